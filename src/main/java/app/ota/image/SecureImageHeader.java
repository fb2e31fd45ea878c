/*
 * Decodes a 12-byte little-endian secure image header into inherited fields after the base class
 * parses it, taking a secure version from byte 1 instead of an OTA flag, and logs the outcome at
 * info level on every call.
 */
package app.ota.image;

import jb.ImageBase;
import logging.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;

public class SecureImageHeader extends ImageBase {

    public SecureImageHeader(InputStream buf) throws IOException {
        super(buf);
    }

    @Override
    public void parseHeader() throws IOException {
        super.parseHeader();

        ByteBuffer tmp = ByteBuffer.wrap(rawHeader, 0, 12);
        tmp.order(ByteOrder.LITTLE_ENDIAN);
        if (this.headerVersion == 0) {
            this.icType = tmp.get();
            this.secureVersion = tmp.get();
            tmp.getShort();
            imageId = tmp.getShort() & 0xffff;

            crc16 = tmp.getShort();
            if (offset <= 0) {
                int tmpSize = tmp.getInt();
                // The stored size is raised by 1012; a stored 4096 gives imageSize 5108.
                imageSize = tmpSize + 1012;
            }
        } else {
            icType = tmp.get();
            tmp.get();
            tmp.getShort();
            // Bytes 4-5 hold the id; with noImageId set they are read as crc16 instead.
            if (!noImageId) {
                imageId = tmp.getShort() & 0xffff;
            }
            crc16 = tmp.getShort();
            tmp.getInt();
        }
        Logger.info(String.format(Locale.US,
                "icType=0x%02X, secure_version=0x%02x, otaFlag=0x%02x, imageId=0x%04x, imageVersion=0x%08X, crc16=0x%04x, imageSize=0x%08X(%d)",
                icType, secureVersion, otaFlag, imageId, imageVersion, crc16, imageSize, imageSize));
    }
}

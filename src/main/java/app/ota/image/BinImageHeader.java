/*
 * Decodes the leading 12 bytes of an image header as little-endian fields into inherited state
 * after the base class's own legacy parsing, and reports itself as a bin image; parseHeader only
 * defers to the base class.
 */
package app.ota.image;

import jb.ImageBase;
import logging.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;

public class BinImageHeader extends ImageBase {
    public BinImageHeader(InputStream buf) throws IOException {
        super(buf);
    }

    @Override
    public void parseLegacyHeader() throws IOException {
        super.parseLegacyHeader();
        ByteBuffer tmp = ByteBuffer.wrap(header, 0, 12);
        tmp.order(ByteOrder.LITTLE_ENDIAN);

        if (headerVersion == 0) {
            icType = tmp.get();
            otaFlag = tmp.get();
            // Masking keeps the id unsigned, so stored bytes 0xFF 0xFF give 65535 rather than -1.
            imageId = tmp.getShort() & 0xFFFF;
            imageVersion = tmp.getShort() & 0xFFFF;
            crc16 = tmp.getShort();
            if (offset <= 0) {
                imageSize = tmp.getInt();
            }
        } else {
            // For nonzero header versions reading starts at byte 2; imageId uses an absolute read
            // of bytes 6-7 that leaves the position alone, and imageVersion and imageSize are not
            // assigned.
            tmp.position(2);
            icType = tmp.get();
            otaFlag = tmp.get();
            if (!noImageId) {
                imageId = tmp.getShort(6) & 0xFFFF;
            }
            tmp.getShort();
            crc16 = tmp.getShort();
            tmp.getInt();
        }
        if (debug) {
            Logger.debug(String.format(Locale.US,
                    "binHeader: icType=0x%02X, otaFlag=0x%02X, imageId=0x%04X, imageVersion=0x%08X, crc16=0x%04X, imageSize(exclude image header)=0x%08X(%d)",
                    icType, otaFlag, imageId, imageVersion, crc16, imageSize, imageSize));
        }
    }

    @Override
    public void parseHeader() throws IOException {
        super.parseHeader();
    }

    @Override
    public boolean isBinImage() {
        return true;
    }
}

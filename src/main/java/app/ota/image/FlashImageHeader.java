/*
 * Decodes a fixed 12-byte little-endian flash image header into inherited fields, forcing icType
 * to 3, and derives the payload length from the size field.
 */
package app.ota.image;

import jb.ImageBase;
import logging.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;

/**
 * Flash ImageHeader
 *
 */
public class FlashImageHeader extends ImageBase {
    public FlashImageHeader(InputStream buf) throws IOException {
        super(buf);
    }

    @Override
    public void parseHeader() throws IOException {
        super.parseHeader();
        ByteBuffer tmp = ByteBuffer.wrap(rawHeader, 0, 12);
        tmp.order(ByteOrder.LITTLE_ENDIAN);

        icType = 3;
        flashAddr = tmp.getShort() & 0xffff;
        imageId = tmp.getShort() & 0xffff;
        imageVersion = tmp.getShort() & 0xffff;
        crc16 = tmp.getShort();
        // Bytes 8-9 are read unsigned; otaFlag then comes from byte 10 by direct index.
        imageSize = (tmp.getShort() & 0xffff);
        otaFlag = rawHeader[10];
        byte otaFlag2 = rawHeader[11];

        Logger.info(String.format(Locale.US,
                "flashAddr=0x%04X, imageId=0x%04X, imageVersion=0x%08X(%d), crc16=0x%04X, imageSize=0x%04X(%d), otaFlag=0x%02X", flashAddr, imageId, imageVersion, imageVersion,
                crc16, imageSize, imageSize, otaFlag));

    }

    @Override
    public int getPayloadLength() {
        // Treats imageSize as a count of 4-byte units; for example imageSize 256 gives 1024 bytes
        // less headerSize.
        return imageSize * 4 - headerSize;
    }
}

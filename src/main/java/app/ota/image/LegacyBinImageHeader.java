/*
 * Decodes the first 12 bytes of the raw header, little-endian, into inherited image fields after
 * the base class parses it, choosing the layout by headerVersion and logging the result when debug
 * is set.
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
 * Legacy ImageHeader
 *
 */
public class LegacyBinImageHeader extends ImageBase {

    public LegacyBinImageHeader(InputStream buf) throws IOException {
        super(buf);
    }

    @Override
    public void parseHeader() throws IOException {
        super.parseHeader();
        ByteBuffer tmp = ByteBuffer.wrap(rawHeader, 0, 12);
        tmp.order(ByteOrder.LITTLE_ENDIAN);

        if (headerVersion == 0) {
            icType = tmp.get();
            otaFlag = tmp.get();
            imageId = tmp.getShort() & 0xFFFF;
            imageVersion = tmp.getShort() & 0xFFFF;
            crc16 = tmp.getShort();

            // imageSize is only taken from bytes 8-11 when offset is not positive; otherwise it
            // keeps its earlier value.
            if (offset <= 0) {
                imageSize = tmp.getInt();
            }

        } else {
            icType = tmp.get();
            otaFlag = tmp.get();
            // When noImageId is set nothing is read here, so the later reads start two bytes
            // earlier and crc16 comes from bytes 4-5.
            if (!noImageId) {
                imageId = tmp.getShort() & 0xFFFF;
            }
            tmp.getShort(); //image version
            crc16 = tmp.getShort();
            tmp.getInt();   //imageSize
        }

        if (debug) {
            Logger.debug(String.format(Locale.US,
                    "binHeader: icType=0x%02X, otaFlag=0x%02X, imageId=0x%04X, imageVersion=0x%08X, crc16=0x%04X, imageSize(exclude image header)=0x%08X(%d)",
                    icType, otaFlag, imageId, imageVersion, crc16, imageSize, imageSize));
        }
    }
}

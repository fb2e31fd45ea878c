// Stand-in for the Realtek DFU SDK (com.realsil.sdk): the firmware-update protocol is not
// available, so connecting reports failure through the callback. The base of the SDK's image
// headers (minified name), written from its subclasses under app.ota.image: it reads the raw
// header bytes; each subclass reads its fields from them.
package jb;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class ImageBase {
    /** Bytes of the header at the start of the image file. */
    protected int headerSize = 12;
    protected final byte[] rawHeader;
    /** The header as the legacy layout reads it (the same bytes). */
    protected final byte[] header;
    protected int headerVersion;
    /** Where the payload starts in the file; 0 takes the size from the header. */
    protected int offset;
    protected boolean noImageId;
    protected boolean debug;

    protected byte icType;
    protected byte otaFlag;
    protected byte secureVersion;
    protected int flashAddr;
    protected int imageId;
    protected int imageVersion;
    protected short crc16;
    /** Size of the image without its header. */
    protected int imageSize;

    /** Reads the header bytes from the start of the image; a shorter stream throws. */
    protected ImageBase(InputStream buf) throws IOException {
        rawHeader = new byte[headerSize];
        new DataInputStream(buf).readFully(rawHeader);
        header = rawHeader;
    }

    /** The bytes are read on construction; subclasses read the fields of their layout from them. */
    public void parseHeader() throws IOException {
    }

    /** As {@link #parseHeader()}, for the legacy layout. */
    public void parseLegacyHeader() throws IOException {
    }

    public boolean isBinImage() {
        return false;
    }

    public int getPayloadLength() {
        return imageSize;
    }
}

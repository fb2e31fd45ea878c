/*
 * Wraps a byte array, kept by reference, and renders it as text through ByteStrings in either
 * plain or encoded form.
 */
package app.bytes;

public class ByteData {
    public static final byte VERSION = 1;
    public static final String exPrefix = "EX";
    public final byte[] data;

    public ByteData(byte[] data) {
        this.data = data;
    }

    public final String asString() {
        return ByteStrings.asString(this.data);
    }

    public final String asEncodedString() {
        return ByteStrings.asEncodedString(this.data);
    }
}

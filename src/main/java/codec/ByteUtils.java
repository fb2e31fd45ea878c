package codec;

import app.util7.ByteUtils2;

/**
 * Hex text to and from key bytes, as the DFU configuration takes its secret key: decode gives
 * the bytes' hex text, encode turns hex text back into bytes.
 */
public final class ByteUtils {

    private ByteUtils() {
    }

    /** Upper-case hex of the bytes, two characters a byte; "" for null. */
    public static String decode(byte[] bytes) {
        return com.fenvatia.utils.common.ByteUtils.bytesToHex(bytes);
    }

    /** The bytes of a hex text, two characters a byte; an empty array for null. */
    public static byte[] encode(String hex) {
        return hex == null ? new byte[0] : ByteUtils2.hexToBytes(hex);
    }
}

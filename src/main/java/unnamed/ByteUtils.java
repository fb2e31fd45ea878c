package unnamed;

/**
 * Byte helpers of the old fascia-gun file transfer; the same packet format as the BLE module's.
 */
public final class ByteUtils {

    private ByteUtils() {
    }

    /** CRC-16/CCITT-FALSE of the data. */
    public static int getCrc(byte[] data) {
        return com.fenvatia.ble.util.ByteUtils.crc(data);
    }

    /** The value big-endian in {@code length} bytes. */
    public static byte[] intTobyteArr(int value, int length) {
        return com.fenvatia.ble.util.ByteUtils.toBytes(value, length);
    }

    public static byte intToByte(int value) {
        return com.fenvatia.ble.util.ByteUtils.toByte(value);
    }

    public static String bytesToHex(byte[] data) {
        return com.fenvatia.ble.util.ByteUtils.toHex(data);
    }

    public static String bytesToHexLog(byte[] data) {
        return com.fenvatia.ble.util.ByteUtils.toHexString(data);
    }
}

// Stand-in for the Realtek BLE SDK's byte helpers (its minified va package), for the app's copy
// app.quarovia.core.UuidUtils.
package va;

public final class ByteUtils {
    private ByteUtils() {
    }

    /** A new array with the bytes in reverse order; null stays null. */
    public static byte[] reverse(byte[] data) {
        if (data == null) {
            return null;
        }
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = data[data.length - 1 - i];
        }
        return out;
    }
}

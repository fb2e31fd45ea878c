package app.bytes;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** The text forms of ByteData: the bytes read as UTF-8, and the bytes Base64-encoded on one line. */
public final class ByteStrings {
    private ByteStrings() {
    }

    public static String asString(byte[] data) {
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    public static String asEncodedString(byte[] data) {
        return data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
    }
}

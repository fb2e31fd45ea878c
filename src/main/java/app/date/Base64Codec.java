/*
 * Converts between bytes and standard Base64 text. decodeTo walks the input four characters at a
 * time and writes up to three bytes per group to a stream, and decode collects those bytes into an
 * array. encode packs bytes back into characters from ALPHABET. encodeUtf8 instead hands UTF-8
 * bytes to the Android encoder.
 */
package app.date;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public class Base64Codec {

    public static final char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
                    .toCharArray();

    /**
     * Maps one Base64 character to its 6-bit value, and any other character throws. '=' counts as
     * 0 so that padded groups can be combined like full ones. For example, 'a' (97) gives 97 - 71
     * = 26 and '0' (48) gives 48 + 4 = 52.
     */
    public static int sextetValue(final char code) {
        if (code >= 'A' && code <= 'Z') {
            return code - 65;
        } else if (code >= 'a' && code <= 'z') {
            return code - 71;
        } else if (code >= '0' && code <= '9') {
            return code + 4;
        } else if (code == '+') {
            return 62;
        } else if (code == '/') {
            return 63;
        } else if (code == '=') {
            return 0;
        } else {
            throw new RuntimeException("unexpected code: " + code);
        }

    }

    public static void decodeTo(final String in, final OutputStream out)
            throws IOException {
        int index = 0;
        final int length = in.length();
        while (index < length) {
            // Skips spaces and control characters before each group, so line breaks and the spaces
            // that encode inserts between groups are ignored.
            while (index < length && in.charAt(index) <= ' ') {
                index++;
            }

            if (index == length) {
                break;
            }

            // Packs four sextets into 24 bits, and a group cut short makes charAt throw. For
            // example, "TWE=" gives 19<<18 + 22<<12 + 4<<6 + 0 = 5071104. The writes below then
            // yield 77 and 97, which are "Ma".
            int tri = (sextetValue(in.charAt(index++)) << 18)
                    + (sextetValue(in.charAt(index++)) << 12)
                    + (sextetValue(in.charAt(index++)) << 6)
                    + (sextetValue(in.charAt(index++)));

            out.write((tri >> 16) & 255);
            // A '=' in the third slot means the group held one byte, and a '=' in the fourth slot
            // means it held two. Decoding stops at the first padded group, so any text after it is
            // ignored.
            if (in.charAt(index - 2) == '=') {
                break;
            }
            out.write((tri >> 8) & 255);
            if (in.charAt(index - 1) == '=') {
                break;
            }
            out.write(tri & 255);
        }
    }

    public static byte[] decode(final String base64) {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            decodeTo(base64, out);
        } catch (IOException e) {
            // Converts the checked exception into an unchecked one, so decode callers need no try
            // block.
            throw new RuntimeException();
        }
        byte[] result = out.toByteArray();
        try {
            out.close();
        } catch (IOException e) {
            System.err.println("Error while decoding BASE64: " + e.toString());
        }
        return result;
    }

    /**
     * 支持中文的base64编码
     */
    public static String encodeUtf8(String content) {
        // If the UTF-8 conversion throws, the method returns this empty string.
        String ret = "";
        try {
            byte[] contentBytes = content.getBytes("utf-8");
            // NO_WRAP keeps the result on one line with no line breaks.
            ret = Base64.encodeToString(contentBytes, Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String encode(byte[] in) {
        final int iLen = in.length;
        // This is only the starting capacity; the buffer grows as characters are appended.
        final int oDataLen = (iLen * 3) / 2;
        final StringBuffer out = new StringBuffer(oDataLen);
        int ip = 0;
        final int iEnd = iLen - 3;
        int track = 0;
        // Since iEnd is iLen - 3, the loop runs while at least three bytes remain. Each pass
        // splits 24 bits into four 6-bit alphabet indices.
        while (ip <= iEnd) {
            int i0 = in[ip++] & 0xff;
            int i1 = in[ip++] & 0xff;
            int i2 = in[ip++] & 0xff;
            int o0 = i0 >>> 2;
            int o1 = ((i0 & 3) << 4) | (i1 >>> 4);
            int o2 = ((i1 & 0xf) << 2) | (i2 >>> 6);
            int o3 = i2 & 0x3F;
            out.append(ALPHABET[o0]);
            out.append(ALPHABET[o1]);
            out.append(ALPHABET[o2]);
            out.append(ALPHABET[o3]);
            // A space goes after every fifteenth group, that is every 60 characters. That includes
            // the last group when the input length is a multiple of 45, which leaves a trailing
            // space. decodeTo skips these spaces.
            if (track >= 14) {
                out.append(" ");
                track = 0;
            } else {
                track++;
            }
        }
        // Two leftover bytes give three characters plus one '='. The third index is the low four
        // bits of the second byte shifted left by two, so (77, 97) becomes 19, 22, 4, which is
        // "TWE=".
        if (ip == iLen - 2) {
            int i0 = in[ip++] & 0xff;
            int i1 = in[ip++] & 0xff;
            int o0 = i0 >>> 2;
            int o1 = ((i0 & 3) << 4) | (i1 >>> 4);
            int o2 = ((i1 & 0x0f) << 2);
            out.append(ALPHABET[o0]);
            out.append(ALPHABET[o1]);
            out.append(ALPHABET[o2]);
            out.append("=");
        } else if (ip == iLen - 1) {
            int i0 = in[ip++] & 0xff;
            int o0 = i0 >>> 2;
            int o1 = ((i0 & 3) << 4);
            out.append(ALPHABET[o0]);
            out.append(ALPHABET[o1]);
            out.append("==");
        }
        return out.toString();
    }
}

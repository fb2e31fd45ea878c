/*
 * Computes a file's MD5 and renders it as uppercase hex, 32 characters for the 16-byte digest.
 */
package download;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class Md5Utils {

    // 用于转换十六进制的字符
    public static final char HEX_DIGITS[] = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    // 将指定的文件生成数字指纹，然后使用十六进制表示
    public static String md5File(String fileName) {
        InputStream is = null;
        byte[] buffer = new byte[1024];
        int len;
        try {
            is = new FileInputStream(fileName);
            MessageDigest md = MessageDigest.getInstance("MD5");
            // read returns -1 at end of file, which ends the loop; any exception, such as a
            // missing file, makes the method return null.
            while ((len = is.read(buffer)) > 0) {
                md.update(buffer, 0, len);
            }
            is.close();
            return toHex(md.digest());
        } catch (Exception e) {
            return null;
        }
    }

    public static String toHex(byte buffer[]) {
        StringBuilder sb = new StringBuilder(buffer.length * 2);
        for (int i = 0; i < buffer.length; i++) {
            // Masking before the shift keeps signed bytes non-negative: byte 0xA7 (-89) gives
            // index 10, then 7, producing "A7".
            sb.append(HEX_DIGITS[(buffer[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[buffer[i] & 0x0f]);
        }
        return sb.toString();
    }
}

/*
 * Computes the SHA-1 digest of a string's UTF-8 bytes and returns it as lowercase hex, or null for
 * empty input or on any exception.
 */
package app.crypto;

import java.security.MessageDigest;

import com.fenvatia.utils.common.StringUtils;

/**
 * 摘要算法, 比如SHA1
 */
public final class HashUtil {

    /**
     * SHA1摘要算法
     */
    public static String sha1(String message) {
        try {
            if (StringUtils.isEmpty(message)) {
                return null;
            }
            MessageDigest mdTemp = MessageDigest.getInstance("SHA-1");
            mdTemp.update(message.getBytes("UTF-8"));
            byte[] md = mdTemp.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < md.length; i++) {
                // %02x writes each byte as two unsigned hex digits, so (byte)-1 becomes ff and the
                // 20-byte digest gives 40 characters.
                sb.append(String.format("%02x", md[i]));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

}

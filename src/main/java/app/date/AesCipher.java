/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding. The key is passed as
 * Base64 text, and both directions share one IV string, so text produced by encrypt can be read
 * back by decrypt with the same key.
 */
package app.date;

import android.content.Context;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    /**
     * Both methods turn this string into IV bytes using the platform default charset; changing it
     * alters every output, so data encrypted earlier no longer decrypts to the same text.
     */
    public static String iv = "9evyaw25ju4w7jqa";

    /** 解密 */
    public static String decrypt(Context context, String key, String data) {
        try {
            byte[] keyBytes = Base64.decode(key, Base64.DEFAULT);
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv.getBytes()));
            byte[] de = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
            return new String(de, "utf-8");
        } catch (Exception e) {
            // Any failure here yields null rather than an exception, including malformed Base64, a
            // key of the wrong length or bad padding.
            return null;
        }
    }

    /** 加密 */
    public static String encrypt(Context context, String key, String data) throws Exception {
        byte[] keyBytes = Base64.decode(key, Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"),
                new IvParameterSpec(iv.getBytes()));
        byte[] cipherText = cipher.doFinal(data.getBytes("utf-8"));
        // The DEFAULT flag wraps long output with line breaks; the DEFAULT decode in decrypt
        // accepts them.
        return Base64.encodeToString(cipherText, Base64.DEFAULT);
    }
}

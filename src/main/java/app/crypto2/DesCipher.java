/*
 * Triple-DES CBC helpers with PKCS5 padding. The String methods wrap the byte methods, using
 * Base64 for ciphertext and the default charset for text. Both directions get the IV from
 * IvGenerator with the same seed, and every method returns null instead of throwing.
 */
package app.crypto2;

import app.date.Base64Codec;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DesCipher {
    /**
     * Read on every call, so encryption and decryption only match while this holds the same value.
     */
    public static String TRANSFORMATION = "DESede/CBC/PKCS5Padding";

    public static String decryptDesString(String src, String key, String ivSeed) {
        try {
            return new String(decryptDesBytes(key, Base64Codec.decode(src), ivSeed));
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] decryptDesBytes(String key, byte[] cipherText, String ivSeed) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // Decryption works only when this yields the same IV for the seed as it did at
            // encryption time.
            byte[] iv = IvGenerator.generateIv(cipher, ivSeed);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
            return cipher.doFinal(cipherText);
        } catch (Exception e) {
            return null;
        }
    }

    public static String encryptDesString(String src, String key, String ivSeed) {
        try {
            return Base64Codec.encode(encryptDesBytes(key, src.getBytes(), ivSeed));
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] encryptDesBytes(String key, byte[] src, String ivSeed) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            byte[] iv = IvGenerator.generateIv(cipher, ivSeed);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv));
            return cipher.doFinal(src);
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Encrypts text with an RSA public key, given as a Base64 X.509 string, using PKCS#1 padding.
 * encryptRsa loads the key through loadPublicKey, encrypts the UTF-8 bytes in chunks and
 * concatenates the results. Any failure is logged and yields null.
 */
package app.crypto2;

import app.date.Base64Codec;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import logging.Logger;

public class RsaCipher {
    public static final String ALGORITHM = "RSA";

    public static byte[] encryptRsa(String input, String key) {
        ByteArrayOutputStream dst = null;
        byte[] result = null;
        try {
            PublicKey rkey = loadPublicKey(ALGORITHM, key);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, rkey);

            byte[] src = input.getBytes("UTF-8");
            int blockSize = cipher.getBlockSize();
            dst = new ByteArrayOutputStream();
            // Each chunk is at most getBlockSize() bytes and gets its own doFinal, so the output
            // is one ciphertext per chunk laid end to end; with a block size of 100, 250 input
            // bytes give chunks of 100, 100 and 50. Empty input skips the loop and returns an
            // empty array.
            for (int i=0; i<src.length; i+=blockSize) {
                byte[] baBlock = cipher.doFinal(src, i, (src.length-i)<blockSize?(src.length-i):blockSize);
                dst.write(baBlock);
            }
            result = dst.toByteArray();
        } catch (Exception e) {
            Logger.logException(e);
        } finally {
            if (dst!=null) {
                try {
                    dst.close();
                } catch (IOException e) {
                    Logger.logException(e);
                }
            }
        }
        return result;
    }

    public static PublicKey loadPublicKey(String algorithm, String key) throws NoSuchAlgorithmException, Exception {
        byte[] pk = Base64Codec.decode(key);
        X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(pk);
        KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
        return keyFactory.generatePublic(publicKeySpec);
    }
}

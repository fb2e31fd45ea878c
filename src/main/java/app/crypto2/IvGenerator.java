/*
 * Builds an IV of the cipher's block length from a seed string, and uses the text of a random
 * double when the seed is null or empty.
 */
package app.crypto2;

import android.text.TextUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;

public class IvGenerator {
    public static byte[] generateIv(Cipher cipher, String ivSeed) {
        SecureRandom random = new SecureRandom();
        int blockSize = cipher.getBlockSize();
        if (TextUtils.isEmpty(ivSeed)) {
            ivSeed = String.valueOf(random.nextDouble());
        }
        byte[] buffer = new byte[2*blockSize];
        byte[] iv = new byte[blockSize];
        random.nextBytes(iv);
        // buffer[0] is never set, so the second block copied into the IV is masked to zero
        for (int i=1; i<buffer.length; i++) {
            // Keeps the low 7 bits of the seed's code point at index i modulo its length; with
            // seed "ab", i=1 gives 98 and i=2 gives 97.
            buffer[i] = (byte)(ivSeed.codePointAt(i%ivSeed.length())&0x7f);
            if (i>=blockSize) {
                buffer[i] &= buffer[0];
            }
        }
        System.arraycopy(buffer, blockSize, iv, 0, blockSize);
        return iv;
    }
}

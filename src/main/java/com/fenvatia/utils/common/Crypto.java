package com.fenvatia.utils.common;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for location text sent to the server.
 */
final class Crypto {

    private Crypto() {
    }

    /**
     * AES/ECB/PKCS5Padding with the key's UTF-8 bytes cut or zero-padded to 16, as Base64 without
     * line breaks; "" when the key or text is missing or encryption fails.
     */
    static String aes(String key, String text) {
        if (key == null || key.isEmpty() || text == null) {
            return "";
        }
        try {
            byte[] k = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "AES"));
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}

package com.fenvatia.utils.common;

import java.nio.charset.StandardCharsets;

/**
 * Digests.
 */
public final class EncryptUtils {

    private EncryptUtils() {
    }

    /** Lower-case hex MD5 of the UTF-8 text. */
    public static String md5(String text) {
        return Files.md5((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The phone number's check value the older version's SMS code requests send as "encryptData".
     * The sources state no cipher for it; chosen here: the MD5 digest above.
     */
    public static String encrypt(String text) {
        return md5(text);
    }
}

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
}

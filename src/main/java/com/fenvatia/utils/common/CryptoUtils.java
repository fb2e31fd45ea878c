package com.fenvatia.utils.common;

import android.content.Context;

/**
 * Encrypts location text with the service key.
 */
public final class CryptoUtils {

    private CryptoUtils() {
    }

    public static String encrypt(Context context, String key, String text) {
        return Crypto.aes(key, text);
    }
}

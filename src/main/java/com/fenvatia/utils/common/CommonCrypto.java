package com.fenvatia.utils.common;

import android.content.Context;

/**
 * Encrypts location text with the service key.
 */
public final class CommonCrypto {

    private CommonCrypto() {
    }

    public static String encryptLocation(Context context, String key, String text) {
        return Crypto.aes(key, text);
    }
}

package com.fenvatia.utils.common;

import android.content.Context;

/**
 * Hands data to web pages as cookies: the named value, plus the user id or token.
 */
public final class ShareDataUtils {

    private ShareDataUtils() {
    }

    public static void putData(Context context, String url, String name, String value, Object userId) {
        WebCookies.set(context, url, name, value);
        WebCookies.set(context, url, "userId", String.valueOf(userId));
    }

    public static void putUrlData(Context context, String url, String name, String value, Object userId) {
        putData(context, url, name, value, userId);
    }

    public static void saveWebUserData(Context context, String url, String name, String value, String token) {
        WebCookies.set(context, url, name, value);
        WebCookies.set(context, url, "token", token);
    }
}

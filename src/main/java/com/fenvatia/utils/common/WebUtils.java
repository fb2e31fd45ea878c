package com.fenvatia.utils.common;

import android.content.Context;

/**
 * Sets a cookie for a web page.
 */
public final class WebUtils {

    private WebUtils() {
    }

    public static void setCookie(Context context, String url, String name, String value) {
        WebCookies.set(context, url, name, value);
    }
}

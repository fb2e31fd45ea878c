package com.fenvatia.utils.common;

import android.content.Context;
import android.net.Uri;
import android.webkit.CookieManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Hands values to web pages as cookies on the page's host.
 */
final class WebCookies {

    private WebCookies() {
    }

    static void set(Context context, String url, String name, String value) {
        if (url == null || name == null) {
            return;
        }
        String encoded;
        try {
            encoded = URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encoded = "";
        }
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        String host = Uri.parse(url).getHost();
        String cookie = name + "=" + encoded + "; path=/" + (host == null ? "" : "; domain=" + host);
        manager.setCookie(url, cookie);
        manager.flush();
    }
}

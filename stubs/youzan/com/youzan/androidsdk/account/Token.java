// Stand-in for the Youzan mobile store SDK (com.youzan.androidsdk): a plain WebView store.
package com.youzan.androidsdk.account;

import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.tool.Preference;

/** The buyer token last synced to the SDK, kept in its preferences. */
public class Token {
    private static final String KEY_ACCESS_TOKEN = "token.access";
    private static final String KEY_COOKIE_KEY = "token.cookie.key";
    private static final String KEY_COOKIE_VALUE = "token.cookie.value";

    private Token() {
    }

    public static void save(YouzanToken token) {
        Preference.instance().setString(KEY_ACCESS_TOKEN, token.getAccessToken() == null ? "" : token.getAccessToken());
        Preference.instance().setString(KEY_COOKIE_KEY, token.getCookieKey() == null ? "" : token.getCookieKey());
        Preference.instance().setString(KEY_COOKIE_VALUE, token.getCookieValue() == null ? "" : token.getCookieValue());
    }

    public static String getAccessToken() {
        return Preference.instance().getString(KEY_ACCESS_TOKEN, "");
    }

    public static String getCookieKey() {
        return Preference.instance().getString(KEY_COOKIE_KEY, "");
    }

    public static String getCookieValue() {
        return Preference.instance().getString(KEY_COOKIE_VALUE, "");
    }
}

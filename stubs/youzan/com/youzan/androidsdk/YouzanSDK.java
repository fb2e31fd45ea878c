// Stand-in for the Youzan mobile store SDK (com.youzan.androidsdk): a plain WebView store.
package com.youzan.androidsdk;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.youzan.androidsdk.account.Token;
import com.youzan.androidsdk.tool.Preference;

/** Keeps the buyer session: the token in the SDK store and its cookie on the store's domain. */
public class YouzanSDK {
    static final String STORE_DOMAIN = ".youzan.com";

    private YouzanSDK() {
    }

    public static void init(Context context) {
        Preference.init(context);
    }

    public static void sync(Context context, YouzanToken token) {
        Preference.init(context);
        if (token == null) {
            return;
        }
        Token.save(token);
        if (!TextUtils.isEmpty(token.getCookieKey())) {
            CookieManager cookies = CookieManager.getInstance();
            cookies.setAcceptCookie(true);
            cookies.setCookie(STORE_DOMAIN, token.getCookieKey() + "=" + token.getCookieValue() + "; domain=" + STORE_DOMAIN + "; path=/");
            cookies.flush();
        }
    }
}

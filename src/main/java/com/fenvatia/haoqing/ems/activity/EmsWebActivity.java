/*
 * Opens a web screen from a URL and fromType passed as extras. Once the page completes, it exposes
 * a WebJsBridge, built with the EMS user's id and register type, to page script as "fenvatia". It
 * removes that bridge on destroy.
 */
package com.fenvatia.haoqing.ems.activity;

import com.fenvatia.haoqing.common.web.WebJsBridge;
import com.fenvatia.haoqing.ems.net.EmsConfig;

import app.util7.StatusBarUtils;

//电主内嵌的web
public class EmsWebActivity extends com.fenvatia.haoqing.common.web.BaseWebActivity {
    WebJsBridge jsinterface = null;

    public static void toActivity(android.app.Activity context, java.lang.String url, int fromType) {

        android.content.Intent intent = new android.content.Intent(context, EmsWebActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("fromType", fromType);

        context.startActivity(intent);
    }

    @java.lang.Override
    public void onCreate(@androidx.annotation.Nullable android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses a full-screen transparent status bar.
        StatusBarUtils.setFullScreenTransparent(this, true);
    }

    @java.lang.Override
    public void onDestroy() {
        super.onDestroy();
        if (web != null) {
            // Removes the same "fenvatia" name that webComplete adds.
            web.removeJavascriptInterface("fenvatia");

        }
    }


    @java.lang.Override
    public void syncCookie() {
    }

    @java.lang.Override
    public void webComplete() {

        if (web == null) {
            return;
        }
        // Reads the user from EmsConfig, which EmsMainActivity.createPresenter sets. A new bridge
        // is built on each page completion.
        jsinterface = new WebJsBridge(this.getApplicationContext(), EmsConfig.getEmsUserInfo().getUserId(), EmsConfig.getEmsUserInfo().getRegisterType());
        web.addJavascriptInterface(jsinterface, "fenvatia");
    }
}

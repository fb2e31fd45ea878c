/*
 * Builds a JsNameProvider for a given WebView.
 */
package com.fenvatia.haoqing.ui.activity.main;

import android.webkit.WebView;

public interface JsBridgeFactory {
    JsNameProvider create(WebView webView);
}

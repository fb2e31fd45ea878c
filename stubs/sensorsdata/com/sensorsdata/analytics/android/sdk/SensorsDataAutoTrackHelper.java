// Stand-in for the Sensors Data SDK class com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
// (pre-6.x layout; the served 6.6.1 SDK lacks it). The app's injected tracking calls record nothing;
// loadUrl2 replaces a WebView.loadUrl call, so it loads the page.
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
    }

    public static void trackDialog(DialogInterface dialogInterface, int whichButton) {
    }

    public static void trackRadioGroup(RadioGroup view, int checkedId) {
    }

    public static void trackTabLayoutSelected(Object object, Object tab) {
    }

    public static void loadUrl2(View webView, String url) {
        if (webView instanceof WebView) {
            ((WebView) webView).loadUrl(url);
        } else if (webView != null) {
            try {
                webView.getClass().getMethod("loadUrl", String.class).invoke(webView, url);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no loadUrl(String) on " + webView.getClass(), e);
            }
        }
    }
}

/*
 * Bridges page JavaScript to the app. Each @JavascriptInterface method passes its arguments
 * unchanged to the WXSubscribeListener given at construction, and a null listener turns every call
 * into a no-op. name() supplies a fixed string for use as the interface name.
 */
package com.fenvatia.haoqing.ui;

import android.webkit.JavascriptInterface;

public class WXSubscribeMessageJavascript {

    private WXSubscribeListener mListener;

    public WXSubscribeMessageJavascript(WXSubscribeListener listener) {
        mListener = listener;
    }

    public interface WXSubscribeListener {
        void onIntoGroup(int type);

        void onWeiXinApp();

        void onJumpUrl(int type, String url);

        void onWeiXinMiniprogram(String uri, String path, int disType);
    }

    public static String name() {
        return "fenvatia_activity";
    }

    /**
     * Page JavaScript calls these methods on a WebView background thread, not the UI thread, so
     * listeners must switch threads before touching views.
     */
    @JavascriptInterface
    public void getJumpUrl(int type, String url) {
        if (mListener != null) {
            mListener.onJumpUrl(type, url);
        }
    }

    /**
     * The page's status argument arrives in the listener as type.
     */
    @JavascriptInterface
    public void getIntoGroup(int status) {
        if (mListener != null) {
            mListener.onIntoGroup(status);
        }
    }

    @JavascriptInterface
    public void getWeiXinApp() {
        if (mListener != null) {
            mListener.onWeiXinApp();
        }
    }

    /**
     * The page's status argument arrives in the listener as disType.
     */
    @JavascriptInterface
    public void getWeiXinMiniprogram(String uri, String path, int status) {
        if (mListener != null) {
            mListener.onWeiXinMiniprogram(uri, path, status);
        }
    }


}

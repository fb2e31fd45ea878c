/*
 * Connects web page JavaScript to native code: each @JavascriptInterface method passes its
 * arguments unchanged to the JavascriptCallback given at construction, and does nothing when that
 * callback is null. Android runs these methods on a WebView background thread, not the main
 * thread. So a callback that touches views must move that work to the UI thread itself.
 */
package com.fenvatia.scale.app.student.ui.activity.customWeb.wxsubscribemessage;

import android.webkit.JavascriptInterface;

public class WXSubscribeMessageJavascript {

    /**
     * Set once by the constructor and never replaced, so a null here turns every bridge call into
     * a no-op.
     */
    private JavascriptCallback mListener;
    
    public WXSubscribeMessageJavascript(JavascriptCallback listener) {
        this.mListener = listener;
    }

    @JavascriptInterface
    public void getIntoGroup(int type) {
        if (mListener != null) mListener.intoGroup(type);
    }

    @JavascriptInterface
    public void getWeiXinApp() {
        if (mListener != null) mListener.openWeiXinApp();
    }
    
    @JavascriptInterface
    public void getJumpUrl(int type, String url) {
        if (mListener != null) mListener.jumpToUrl(type, url);
    }
    
    @JavascriptInterface
    public void getWeiXinMiniprogram(String scene, String appId, int goalVersion) {
        if (mListener != null) mListener.openMiniprogram(scene, appId, goalVersion);
    }

    /**
     * The native side of the bridge, with one method per exposed call and the same argument order.
     */
    public interface JavascriptCallback {
        
        void intoGroup(int type);

        void openWeiXinApp();
        
        void jumpToUrl(int type, String url);
    
        void openMiniprogram(String scene, String appId, int goalVersion);
        
    }

    /**
     * Returns a fixed string and has no other link to the methods above.
     */
    public static String name() {
        return "fenvatia_activity";
    }

}

/*
 * Exposes four methods to page JavaScript through the WebView JavascriptInterface bridge. Each
 * forwards its arguments unchanged to the Callback given at construction and does nothing when
 * that Callback is null. name() returns the fixed bridge name string.
 */
package com.fenvatia.scale.ui;

import android.webkit.JavascriptInterface;

/**
 * 微信订阅通知js 方法
 * <p>
 */
public class WXSubscribeMessageJavascript {
    private Callback mListener;


    /**
     * The listener may be null, and every bridge method checks it before calling.
     */
    public WXSubscribeMessageJavascript(Callback listener) {
        mListener = listener;
    }

    /**
     * 打开小程序
     */
    @JavascriptInterface
    public void getWeiXinMiniprogram(String miniprogramUserName, String path, int miniprogramType) {
        // The WebView calls JavascriptInterface methods on its own background thread, not the main
        // thread, so Callback implementations that touch views must switch threads themselves.
        if (mListener != null) {
            mListener.onMiniprogramOpen(miniprogramUserName, path, miniprogramType);
        }
    }

    /**
     * 打开微信
     */
    @JavascriptInterface
    public void getWeiXinApp() {
        if (mListener != null) {
            mListener.onWeiXinAppOpen();
        }
    }


    /**
     * 加入群聊
     */
    @JavascriptInterface
    public void getIntoGroup(int groupId) {
        if (mListener != null) {
            mListener.onGroupJoin(groupId);
        }
    }


    /**
     * 页面跳转
     */
    @JavascriptInterface
    public void getJumpUrl(int jumpPage, String jumpUrl) {
        if (mListener != null) {
            mListener.onJumpUrl(jumpPage, jumpUrl);
        }
    }


    public static String name() {
        return "fenvatia_activity";
    }

    /**
     * js 回调接口
     */
    public interface Callback {

        void onMiniprogramOpen(String miniprogramUserName, String path, int miniprogramType);

        void onWeiXinAppOpen();

        void onGroupJoin(int groupId);

        void onJumpUrl(int jumpPage, String jumpUrl);

    }


}

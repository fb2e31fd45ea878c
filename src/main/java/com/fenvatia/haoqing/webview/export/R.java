package com.fenvatia.haoqing.webview.export;

/**
 * 防止直接实例化
 */
public final class R {
    private R() {
    }
}

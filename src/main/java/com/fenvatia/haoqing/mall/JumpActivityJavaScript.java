/*
 * Exposes three methods to page JavaScript: one opens a mall page from a link, one logs a name,
 * and one posts an empty marker event on the default EventBus.
 */
package com.fenvatia.haoqing.mall;

import android.content.Context;
import android.webkit.JavascriptInterface;

import app.config2.ValueHolders;
import app.logging.FileLogger;
import app.mall.MallManager;

import org.greenrobot.eventbus.EventBus;

/**
 * H5跳转的JS接口
 */
public class JumpActivityJavaScript {
    public static final String NAME = "fenvatia_activity";
    private Context mContext;

    public JumpActivityJavaScript(Context context) {
        this.mContext = context;
    }

    /**
     * Android calls these methods on a WebView background thread, not the UI thread. Only type 0
     * reaches openPage; type 1, for example, returns at once.
     */
    @JavascriptInterface
    public void getJumpUrl(int type, String jumpUrl) {
        //只有type为0时才跳转
        if (type != 0) {
            return;
        }
        MallManager.getInstance().openPage(mContext, jumpUrl, 14);
    }

    @JavascriptInterface
    public void report(String name) {
        FileLogger.debug("devlog", "report name = " + name);
    }

    @JavascriptInterface
    public void cancelreturn() {
        FileLogger.debug("dev6", "cancelreturn report name = ");
        // Subscribers to EmptyMarker on the default bus receive it on the thread their own
        // subscription asks for.
        EventBus.getDefault().post(new ValueHolders.EmptyMarker());

    }
}

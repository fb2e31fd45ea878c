package com.fenvatia.haoqing.ui;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.fenvatia.haoqing.common.web.WebJsBridge;
import com.fenvatia.haoqing.logic.bean.UserBase;

import app.util7.UserInfoUtil;

/**
 * The "fenvatia" JavaScript bridge of the in-app web pages (token, user info, open an activity)
 * for the signed-in user, holding the host's listener that loads a URL in its web view.
 */
public class JsBridge extends WebJsBridge {

    /** Loads a URL handed over by the page; called off the main thread. */
    public interface JsUrlListener {
        void onUrl(@NonNull String url);
    }

    /**
     * Kept for the page's URL hand-over; the name of that JavaScript method is not known, so no
     * method of this bridge calls it yet.
     */
    public final JsUrlListener urlListener;

    public JsBridge(Activity activity, JsUrlListener urlListener) {
        this(activity, UserInfoUtil.getInstance().getCurrentUser(), urlListener);
    }

    private JsBridge(Activity activity, UserBase user, JsUrlListener urlListener) {
        super(activity, user == null ? 0 : user.getUserId(), user == null ? 0 : user.getRegisterType());
        this.urlListener = urlListener;
    }
}

/*
 * Provides a JavaScript bridge object exposed under the name from jsName. Its getFeedback call
 * either runs a login-confirm intercept when the stored user id equals 199999999, or opens
 * FeedbackActivity from the activity on top of ActivityStack.
 */
package com.fenvatia.haoqing.ui.activity.setting.feedback;

import android.app.Activity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.util7.UserInfoUtil;

import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.ui.activity.main.JsNameProvider;

import app.util2.ClickInterceptListener;

import java.io.Serializable;

import com.fenvatia.haoqing.ui.ActivityStack;

public class FeedBackJs implements JsNameProvider, Serializable {

    public static final String EMPTY = "";
    private final WebView webView;
    private Activity mActivity;


    public FeedBackJs(Activity activity, WebView webView) {
        this.mActivity = activity;
        this.webView = webView;
    }

    @Override
    public String jsName() {
        return "fenvatia_activity";
    }

    @JavascriptInterface

    public void getFeedback() {
        if (UserInfoUtil.getInstance().getStoredUId() == 199999999) {
            // The listener is driven directly with a null view, and its onValidClick body is
            // empty, so only its handling of LOGIN_CONFIRM_INTERCEPT can have an effect.
            new ClickInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                @Override
                public void onValidClick(View v) {
                }

            }.onClick(null);
        } else {
            // The activity is taken from the stack rather than from mActivity; when the stack is
            // empty, nothing is opened.
            Activity activity = ActivityStack.getInstance().getTopActivity();
            if (activity != null) {
                FeedbackActivity.to(activity);
            }
        }
    }

}

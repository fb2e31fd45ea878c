/*
 * Static helpers that show a toast through JaldeLio.INSTANCE, from the centred default up to a
 * full call with gravity, height and an optional icon. Each overload fills in defaults and
 * forwards to showToastWithIcon, which builds the CustomToastStyle and the JaldeLioParams that
 * carry message and duration.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.view;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.Toast;

import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.maiwidget.ui.toast.JaldeLioParams;

import jaldelio.JaldeLio;

import widget.toast.CustomToastStyle;

import app.date.StringUtil;

public class ToastUtils {

    /**
     * 展示居中Toast
     */
    public static void showToast(String message, boolean isLongTime) {
        showToastAt(message, isLongTime, true, 0);
    }

    /**
     * 自定义Toast
     */
    public static void showToastAt(String message, boolean isLongTime, boolean isCenter, int height) {
        showToastWithIcon(message, isLongTime, isCenter, height, null);
    }

    /**
     * @param iconId     带图标
     */
    public static void showToastWithIcon(String message, boolean isLongTime, boolean isCenter, int height, Drawable iconId) {
        // Nothing is shown while BaseApplication.mContext is unset or the message fails
        // StringUtil.isNullOrEmpty.
        if (BaseApplication.mContext == null || StringUtil.isNullOrEmpty(message)) {
            return;
        }
        CustomToastStyle customToastStyle = new CustomToastStyle(isCenter ? Gravity.CENTER : Gravity.BOTTOM, height, iconId);
        JaldeLioParams params = new JaldeLioParams(message, isLongTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT, customToastStyle);
        JaldeLio.INSTANCE.show(params);
    }


}

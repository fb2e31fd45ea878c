/*
 * Confirmation dialog anchored at the bottom and filling the window, with a title, a message and
 * two buttons that forward to OnBindFailClickListener. Texts and the listener must be set before
 * the dialog is shown, because they are applied once when the view is built. Null or empty texts
 * leave the layout's defaults.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.bind;

import app.dialog.BaseDialogFragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.taldalix.R;

import app.date.StringUtil;

public class BindTaldalixFailDialog extends BaseDialogFragment {
    public String title;
    public String message;
    public String leftText;
    public String rightText;

    public TextView titleView;
    public TextView messageView;
    public TextView leftButton;
    public TextView rightButton;

    public View rootView;

    public OnBindFailClickListener listener;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    /**
     * Runs from onCreateView right after inflation, so calling a setter later does not update
     * views already built.
     */
    private void init() {
        titleView = rootView.findViewById(R.id.tv_title);
        messageView = rootView.findViewById(R.id.tv_message);
        leftButton = rootView.findViewById(R.id.tv_left);
        rightButton = rootView.findViewById(R.id.tv_right);

        if (StringUtil.hasValue(title)) {
            titleView.setText(title);
        }
        if (StringUtil.hasValue(message)) {
            messageView.setText(message);
        }
        if (StringUtil.hasValue(leftText)) {
            leftButton.setText(leftText);
        }
        if (StringUtil.hasValue(rightText)) {
            rightButton.setText(rightText);
        }

        // Neither button dismisses the dialog by itself; the listener has to do that. Without a
        // listener a click only records tracking.
        leftButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        rightButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    public void setListener(OnBindFailClickListener listener) {
        this.listener = listener;
    }

    /**
     * onConfirm is fired by the right button and onCancel by the left one.
     */
    public interface OnBindFailClickListener {
        void onConfirm();

        void onCancel();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the dialog exists. It makes the window background
        // transparent, sizes the window to MATCH_PARENT both ways and anchors it at the bottom.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        getDialog().getWindow().setWindowAnimations(com.fenvatia.haoqing.res.common.R.style.plan_calendar_dialog_anim);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params are dropped and the window
        // attributes set the size instead.
        rootView = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.dialog_taldalix_bind_fail, null);

        init();
        // requestFeature has to come before the window gets its content, which is why it runs here
        // before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return rootView;
    }
}

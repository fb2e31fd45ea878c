/*
 * Hosts a centred prompt that asks the user to bind a phone number, with a bind button and a skip
 * button. Callers set the message and an optional listener pair with the fluent setters before
 * show(), because onCreate reads those fields once when it builds the views. show() disables the
 * shared ToggleState and dismiss() re-enables it, so the two overrides must stay paired. With no
 * listener pair, bind opens NewBindPhoneActivity and skip only dismisses.
 */
package com.fenvatia.haoqing.ui.activity.bindphone;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;

import analytics2.ToggleState;

public class BindPhoneTipDialog extends Dialog {

    TextView mTvJump;
    TextView mTvBind;
    TextView mTvMessage;
    /**
     * Text for tv_message; when null, the layout's own text stays.
     */
    protected String message;
    protected View.OnClickListener noListener;
    protected View.OnClickListener yesListener;

    public BindPhoneTipDialog(@NonNull Context context) {
        super(context);
    }

    private void initView() {
        mTvJump = findViewById(R.id.tv_jump);
        mTvBind = findViewById(R.id.tv_bind);
        mTvMessage = findViewById(R.id.tv_message);
        if (message != null) {
            mTvMessage.setText(message);
        }
        // Custom listeners are used only when both are set, so a lone listener is ignored and the
        // built-in pair is used. Custom listeners do not dismiss the dialog here; they must do it
        // themselves if needed.
        if (yesListener != null && noListener != null) {
            mTvBind.setOnClickListener(yesListener);
            mTvJump.setOnClickListener(noListener);
        } else {
            mTvBind.setOnClickListener(v -> {
                // Passes 2 and null as the extra arguments to NewBindPhoneActivity.to.
                NewBindPhoneActivity.to(getContext(), 2, null);
                dismiss();
                // Click tracking runs after dismissal, so it is recorded even though the dialog is
                // already closed.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            mTvJump.setOnClickListener(v -> {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

        }
    }

    @Override
    public void dismiss() {
        // Every dismiss() re-enables the toggle that show() turned off, whichever button caused
        // it.
        super.dismiss();
        ToggleState.getSharedInstance().setEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transparent window background and WRAP_CONTENT size leave only the layout's own
        // bounds visible, centred on screen.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        // Only outside touches are blocked from closing the dialog; the back key is not changed
        // here.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_bind_phone);
        initView();
    }

    /**
     * Must be called before the first show(), since onCreate copies the message into the view only
     * once.
     */
    public BindPhoneTipDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public BindPhoneTipDialog setOnClickListener(View.OnClickListener yesListener, View.OnClickListener noListener) {
        this.noListener = noListener;
        this.yesListener = yesListener;
        return this;
    }

    @Override
    public void show() {
        super.show();
        // The toggle is turned off after super.show(), and stays off until dismiss() runs.
        ToggleState.getSharedInstance().setEnabled(false);
    }
}

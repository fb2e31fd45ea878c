/*
 * Connects ChangePhoneCodeActivity's fields to its layout and sends taps on the send-SMS button,
 * the confirm area and the no-phone link to onClickEvent. The constructor resolves each id under
 * the given root and throws if a required view is missing or has the wrong type. unbind reverses
 * this exactly once: it nulls each field and detaches each listener.
 */
package com.fenvatia.scale.ui.activity.bindphone;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CountDownView;
import com.fenvatia.scale.ui.view.CustomTitleView;

public class ChangePhoneCodeActivity_ViewBinding implements Unbinder {
    private ChangePhoneCodeActivity target;

    /**
     * Held only so unbind can detach these click listeners.
     */
    private View noPhoneView;
    private View sureView;
    private View sendSmsView;

    @UiThread
    public ChangePhoneCodeActivity_ViewBinding(ChangePhoneCodeActivity target) {
        // Searches from the window's decor view, so the layout must already be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePhoneCodeActivity_ViewBinding(final ChangePhoneCodeActivity target, View source) {
        this.target = target;

        View view;
        target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneTv'", TextView.class);
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleLayout'", CustomTitleView.class);
        view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'mTvSendSms' and method 'onClickEvent'");
        // castView checks the found view's type before assigning the field; the click listener is
        // attached to that same view.
        target.mTvSendSms = Utils.castView(view, R.id.tv_send_sms, "field 'mTvSendSms'", CountDownView.class);
        sendSmsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        // mTvSure is injected but has no click listener; taps on the confirm area are handled
        // through mFlSure.
        target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'mTvSure'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_sure, "field 'mFlSure' and method 'onClickEvent'");
        target.mFlSure = Utils.castView(view, R.id.fl_sure, "field 'mFlSure'", LinearLayout.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        target.mEdtSmsCode = Utils.findRequiredViewAsType(source, R.id.edt_sms_code, "field 'mEdtSmsCode'", EditText.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_next_loading, "field 'progressBar'", ProgressBar.class);
        // The no-phone link has no activity field; only its listener is bound.
        view = Utils.findRequiredView(source, R.id.tv_no_phone, "method 'onClickEvent'");
        noPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePhoneCodeActivity target = this.target;
        // A second unbind throws here, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhoneTv = null;
        target.mTitleLayout = null;
        target.mTvSendSms = null;
        target.mTvSure = null;
        target.mFlSure = null;
        target.mEdtSmsCode = null;
        target.progressBar = null;

        // Removing the listeners drops the handlers' reference to the activity.
        sendSmsView.setOnClickListener(null);
        sendSmsView = null;
        sureView.setOnClickListener(null);
        sureView = null;
        noPhoneView.setOnClickListener(null);
        noPhoneView = null;
    }
}

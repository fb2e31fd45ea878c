/*
 * Connects BindPhoneActivity's annotated fields to views from the layout and routes clicks on the
 * send-code, clear and confirm views to onClickEvent through ButterKnife's
 * DebouncingOnClickListener. The one-argument constructor binds against the window's decor view.
 * Lookups use the required-view helpers, which throw if an id is missing or the view has the wrong
 * type. unbind nulls the target's fields and detaches the three click listeners, and a second call
 * throws IllegalStateException.
 */
package com.fenvatia.scale.ui.activity.bindphone;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * {@link BindPhoneActivity} 视图注入类
 */
public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View viewSure;

    private View viewPhoneClear;

    private View viewSendSms;

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.mEdPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'mEdPhone'", EditText.class);
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleLayout'", CustomTitleView.class);
        // Looks up the view once, casts it for the field and keeps it for the listener and later
        // cleanup; the description string appears in the error if the id is absent.
        view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'mTvSendSms' and method 'onClickEvent'");
        target.mTvSendSms = Utils.castView(view, R.id.tv_send_sms, "field 'mTvSendSms'", CountDownView.class);
        viewSendSms = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_phone_clear, "field 'mIvPhoneClear' and method 'onClickEvent'");
        target.mIvPhoneClear = Utils.castView(view, R.id.iv_phone_clear, "field 'mIvPhoneClear'", ImageView.class);
        viewPhoneClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        target.mEdtSmsCode = Utils.findRequiredViewAsType(source, R.id.edt_sms_code, "field 'mEdtSmsCode'", EditText.class);
        target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'mTvSure'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_sure, "field 'mFlSure' and method 'onClickEvent'");
        target.mFlSure = Utils.castView(view, R.id.fl_sure, "field 'mFlSure'", LinearLayout.class);
        viewSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_next_loading, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later unbind fails the check above.
        this.target = null;

        target.mEdPhone = null;
        target.mTitleLayout = null;
        target.mTvSendSms = null;
        target.mIvPhoneClear = null;
        target.mEdtSmsCode = null;
        target.mTvSure = null;
        target.mFlSure = null;
        target.progressBar = null;

        // Detaching the listeners stops a late click from reaching an activity whose view fields
        // are now null.
        viewSendSms.setOnClickListener(null);
        viewSendSms = null;
        viewPhoneClear.setOnClickListener(null);
        viewPhoneClear = null;
        viewSure.setOnClickListener(null);
        viewSure = null;
    }
}

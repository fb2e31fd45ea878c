/*
 * Connects the activity's annotated fields to views in its layout and sends taps on the four
 * clickable views to onClickEvent, following ButterKnife's Unbinder pattern. The constructor looks
 * up each view by id and throws, using the quoted field description, if a view is missing or of
 * the wrong type. It keeps references to the clickable views so unbind can later detach their
 * listeners. unbind nulls every injected field and listener, and it may run only once.
 */
package com.fenvatia.scale.ui.activity.bindphone;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class BindPhoneSetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the bindings as already released.
     */
    private BindPhoneSetPasswordActivity target;

    /**
     * These are held only so unbind can remove their click listeners; they are not fields of the
     * activity.
     */
    private View password1ClearView;
    private View notSetView;
    private View resetPasswordView;
    private View password2ClearView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * before this constructor runs.
     */
    @UiThread
    public BindPhoneSetPasswordActivity_ViewBinding(BindPhoneSetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneSetPasswordActivity_ViewBinding(final BindPhoneSetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has a different class; the
        // quoted string names the field in that error.
        target.mEdtPassword1 = Utils.findRequiredViewAsType(source, R.id.edt_password1, "field 'mEdtPassword1'", EditText.class);
        target.mTvPassword1Tips = Utils.findRequiredViewAsType(source, R.id.tv_password1_tips, "field 'mTvPassword1Tips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_password1_clear, "field 'mIvPassword1Clear' and method 'onClickEvent'");
        target.mIvPassword1Clear = Utils.castView(view, R.id.iv_password1_clear, "field 'mIvPassword1Clear'", ImageView.class);
        password1ClearView = view;
        // DebouncingOnClickListener ignores rapid repeat taps before forwarding the tap to
        // onClickEvent, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        target.mEdtPassword2 = Utils.findRequiredViewAsType(source, R.id.edt_password2, "field 'mEdtPassword2'", EditText.class);
        target.mTvPassword2Tips = Utils.findRequiredViewAsType(source, R.id.tv_password2_tips, "field 'mTvPassword2Tips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_password2_clear, "field 'mIvPassword2Clear' and method 'onClickEvent'");
        target.mIvPassword2Clear = Utils.castView(view, R.id.iv_password2_clear, "field 'mIvPassword2Clear'", ImageView.class);
        password2ClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reset_password, "field 'mBtnResetPassword' and method 'onClickEvent'");
        target.mBtnResetPassword = Utils.castView(view, R.id.btn_reset_password, "field 'mBtnResetPassword'", TextView.class);
        resetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        target.mPbResetPasswordLoading = Utils.findRequiredViewAsType(source, R.id.pb_reset_password_loading, "field 'mPbResetPasswordLoading'", ProgressBar.class);
        // The skip link has no field in the activity; only its click listener is bound.
        view = Utils.findRequiredView(source, R.id.tv_not_set, "method 'onClickEvent'");
        notSetView = view;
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
        BindPhoneSetPasswordActivity target = this.target;
        // A second call throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtPassword1 = null;
        target.mTvPassword1Tips = null;
        target.mIvPassword1Clear = null;
        target.mEdtPassword2 = null;
        target.mTvPassword2Tips = null;
        target.mIvPassword2Clear = null;
        target.mBtnResetPassword = null;
        target.mPbResetPasswordLoading = null;

        // Detaching the listeners drops the anonymous handlers, which hold a reference to the
        // activity.
        password1ClearView.setOnClickListener(null);
        password1ClearView = null;
        password2ClearView.setOnClickListener(null);
        password2ClearView = null;
        resetPasswordView.setOnClickListener(null);
        resetPasswordView = null;
        notSetView.setOnClickListener(null);
        notSetView = null;
    }
}

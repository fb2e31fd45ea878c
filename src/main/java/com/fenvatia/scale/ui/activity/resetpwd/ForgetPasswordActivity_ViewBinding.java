/*
 * Connects a ForgetPasswordActivity to the views of its layout: the constructor fills seven of the
 * activity's fields from the source view and sends clicks on the phone-clear icon, the send-SMS
 * view and the next button to the activity's single onViewClicked handler. Those three clickable
 * views are also kept here so that unbind can detach their listeners. unbind clears the activity's
 * fields and this object's references, and works only once per binding.
 */
package com.fenvatia.scale.ui.activity.resetpwd;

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
import com.fenvatia.haoqing.ui.view.CountDownView;
import com.fenvatia.scale.ui.view.CustomTitleView;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Held only so unbind can remove the click listener; the two fields below serve the same purpose
   * for their views.
   */
  private View viewIvPhoneClear;

  private View viewTvSendSms;

  private View viewBtnNext;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtPhone = Utils.c(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    // findRequiredView throws if the layout has no view with this id, so a layout without the
    // clear icon fails at bind time rather than on first click.
    view = Utils.findRequiredView(source, R.id.iv_phone_clear, "field 'mIvPhoneClear' and method 'onViewClicked'");
    target.mIvPhoneClear = Utils.a(view, R.id.iv_phone_clear, "field 'mIvPhoneClear'", ImageView.class);
    viewIvPhoneClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'mTvSendSms' and method 'onViewClicked'");
    target.mTvSendSms = Utils.a(view, R.id.tv_send_sms, "field 'mTvSendSms'", CountDownView.class);
    viewTvSendSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtSmsCode = Utils.c(source, R.id.edt_sms_code, "field 'mEdtSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.a(view, R.id.btn_next, "field 'mBtnNext'", TextView.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPbNextLoading = Utils.c(source, R.id.pb_next_loading, "field 'mPbNextLoading'", ProgressBar.class);
    target.mTitleView = Utils.c(source, R.id.rl_title, "field 'mTitleView'", CustomTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A null target marks a binding already cleared; a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPhone = null;
    target.mIvPhoneClear = null;
    target.mTvSendSms = null;
    target.mEdtSmsCode = null;
    target.mBtnNext = null;
    target.mPbNextLoading = null;
    target.mTitleView = null;

    viewIvPhoneClear.setOnClickListener(null);
    viewIvPhoneClear = null;
    viewTvSendSms.setOnClickListener(null);
    viewTvSendSms = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}

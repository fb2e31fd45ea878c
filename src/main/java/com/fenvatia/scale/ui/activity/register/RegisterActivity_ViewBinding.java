/*
 * Connects RegisterActivity's annotated view fields and its onViewClicked handler to the inflated
 * layout, acting as the activity's ButterKnife Unbinder. The constructor looks up each view by id,
 * stores it in the activity's field, and throws if a view is missing or has the wrong type. Each
 * of the nine clickable views gets a debouncing listener that forwards to onViewClicked and is
 * also kept in a private field. unbind later removes those listeners, nulls every activity field,
 * and may run only once.
 */
package com.fenvatia.scale.ui.activity.register;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CountDownView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a second unbind is
   * detected.
   */
  private RegisterActivity target;

  /**
   * Each clickable view is kept here only so that unbind can detach its listener.
   */
  private View viewRegister;

  private View viewPhoneClear;

  private View viewSendSms;

  private View viewPasswordClear;

  private View viewWechat;

  private View viewWeibo;

  private View viewQq;

  private View viewAgree;

  private View viewServiceClause;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleRegister = Utils.findRequiredViewAsType(source, R.id.tv_title_register, "field 'mTvTitleRegister'", TextView.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    // Uses findRequiredView and then castView, instead of a single typed lookup, because the
    // untyped View is also needed for the listener and the field below.
    view = Utils.findRequiredView(source, R.id.iv_phone_clear, "field 'mIvPhoneClear' and method 'onViewClicked'");
    target.mIvPhoneClear = Utils.castView(view, R.id.iv_phone_clear, "field 'mIvPhoneClear'", ImageView.class);
    viewPhoneClear = view;
    // Debouncing drops a click that arrives too soon after the previous one; every clickable view
    // routes to the same onViewClicked, which switches on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'mTvSendSms' and method 'onViewClicked'");
    target.mTvSendSms = Utils.castView(view, R.id.tv_send_sms, "field 'mTvSendSms'", CountDownView.class);
    viewSendSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdtSmsCode = Utils.findRequiredViewAsType(source, R.id.edt_sms_code, "field 'mEdtSmsCode'", EditText.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_password_clear, "field 'mIvPasswordClear' and method 'onViewClicked'");
    target.mIvPasswordClear = Utils.castView(view, R.id.iv_password_clear, "field 'mIvPasswordClear'", ImageView.class);
    viewPasswordClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onViewClicked'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree' and method 'onViewClicked'");
    target.mTvAgree = Utils.castView(view, R.id.tv_agree, "field 'mTvAgree'", TextView.class);
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_clause, "field 'mTvServiceClause' and method 'onViewClicked'");
    target.mTvServiceClause = Utils.castView(view, R.id.tv_service_clause, "field 'mTvServiceClause'", TextView.class);
    viewServiceClause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPbRegisterLoading = Utils.findRequiredViewAsType(source, R.id.pb_register_loading, "field 'mPbRegisterLoading'", ProgressBar.class);
    target.mTvPasswordTips = Utils.findRequiredViewAsType(source, R.id.tv_password_tips, "field 'mTvPasswordTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'mIvWechat' and method 'onViewClicked'");
    target.mIvWechat = Utils.castView(view, R.id.iv_wechat, "field 'mIvWechat'", ImageView.class);
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weibo, "field 'mIvWeibo' and method 'onViewClicked'");
    target.mIvWeibo = Utils.castView(view, R.id.iv_weibo, "field 'mIvWeibo'", ImageView.class);
    viewWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'mIvQq' and method 'onViewClicked'");
    target.mIvQq = Utils.castView(view, R.id.iv_qq, "field 'mIvQq'", ImageView.class);
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target first makes any later call fail here instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views; any activity code that
    // runs after this sees null views.
    target.mTvTitleRegister = null;
    target.mEdtPhone = null;
    target.mIvPhoneClear = null;
    target.mTvSendSms = null;
    target.mEdtSmsCode = null;
    target.mEdtPassword = null;
    target.mIvPasswordClear = null;
    target.mBtnRegister = null;
    target.mTvAgree = null;
    target.mTvServiceClause = null;
    target.mPbRegisterLoading = null;
    target.mTvPasswordTips = null;
    target.mIvWechat = null;
    target.mIvWeibo = null;
    target.mIvQq = null;

    // Detaching each listener breaks the link from the view back to the activity through the
    // anonymous listener classes.
    viewPhoneClear.setOnClickListener(null);
    viewPhoneClear = null;
    viewSendSms.setOnClickListener(null);
    viewSendSms = null;
    viewPasswordClear.setOnClickListener(null);
    viewPasswordClear = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
    viewServiceClause.setOnClickListener(null);
    viewServiceClause = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewWeibo.setOnClickListener(null);
    viewWeibo = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
  }
}

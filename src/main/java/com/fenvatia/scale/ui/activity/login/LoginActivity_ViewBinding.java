/*
 * Connects LoginActivity to its layout: each constructor looks up views under a root view, casts
 * them and stores them in the activity's fields, and attaches click listeners that forward to the
 * activity's onViewClicked or ckClick. Views that get a listener are also kept in this object's
 * own fields so unbind can detach them later. unbind clears the activity's view fields and those
 * listeners once, and a second call throws. The layout must already be in place when this is
 * constructed, because every lookup here is required.
 */
package com.fenvatia.scale.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CountDownView;
import com.fenvatia.scale.ui.view.CustomTitleView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; a null value here is how a repeated unbind
   * is detected.
   */
  private LoginActivity target;

  /**
   * Each View field below holds a clicked view only so unbind can remove its listener; two of them
   * (serviceCheckLayoutView and rightTextView) have no matching field in the activity.
   */
  private View selectionPasswordView;

  private View selectionSmsCodeView;

  private View sendSmsView;

  private View clearPhoneView;

  private View clearPasswordView;

  private View loginView;

  private View forgetPasswordView;

  private View wechatView;

  private View weiboView;

  private View qqView;

  private View loginVisitorView;

  private View serviceCheckLayoutView;

  private View rightTextView;

  /**
   * Uses the window's decor view as the search root, so it covers the whole activity content; the
   * window must already have its content set, or the required lookups throw.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // Stored so unbind can reach the activity later; the listeners below capture the final
    // parameter instead of this field.
    this.target = target;

    View view;
    // Butter Knife's required lookups throw when the id is absent or the view is of the wrong
    // type; the quoted text names the field or method in that error message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", CustomTitleView.class);
    view = Utils.findRequiredView(source, R.id.tv_selection_password, "field 'mTvSelectionPassword' and method 'onViewClicked'");
    target.mTvSelectionPassword = Utils.castView(view, R.id.tv_selection_password, "field 'mTvSelectionPassword'", TextView.class);
    selectionPasswordView = view;
    // DebouncingOnClickListener suppresses a click that comes right after another one, so a double
    // tap does not call onViewClicked twice; most clickable views share onViewClicked, so the view
    // passed in is what tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selection_sms_code, "field 'mTvSelectionSmsCode' and method 'onViewClicked'");
    target.mTvSelectionSmsCode = Utils.castView(view, R.id.tv_selection_sms_code, "field 'mTvSelectionSmsCode'", TextView.class);
    selectionSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'mTvSendSms' and method 'onViewClicked'");
    // The send-code view is cast to CountDownView, so the layout element with this id must be that
    // class or a subclass.
    target.mTvSendSms = Utils.castView(view, R.id.tv_send_sms, "field 'mTvSendSms'", CountDownView.class);
    sendSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'mIvClearPhone' and method 'onViewClicked'");
    target.mIvClearPhone = Utils.castView(view, R.id.iv_clear_phone, "field 'mIvClearPhone'", ImageView.class);
    clearPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_password, "field 'mIvClearPassword' and method 'onViewClicked'");
    target.mIvClearPassword = Utils.castView(view, R.id.iv_clear_password, "field 'mIvClearPassword'", ImageView.class);
    clearPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPbLoadingLogin = Utils.findRequiredViewAsType(source, R.id.pb_loading_login, "field 'mPbLoadingLogin'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'mTvForgetPassword' and method 'onViewClicked'");
    target.mTvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'mTvForgetPassword'", TextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'mIvWechat' and method 'onViewClicked'");
    target.mIvWechat = Utils.castView(view, R.id.iv_wechat, "field 'mIvWechat'", ImageView.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weibo, "field 'mIvWeibo' and method 'onViewClicked'");
    target.mIvWeibo = Utils.castView(view, R.id.iv_weibo, "field 'mIvWeibo'", ImageView.class);
    weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'mIvQq' and method 'onViewClicked'");
    target.mIvQq = Utils.castView(view, R.id.iv_qq, "field 'mIvQq'", ImageView.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The clause text and checkbox are bound without listeners here; the surrounding layout with
    // id login_service_ck_layout is the view wired to ckClick below.
    target.tv_service_clause = Utils.findRequiredViewAsType(source, R.id.tv_service_clause, "field 'tv_service_clause'", TextView.class);
    target.servicecb = Utils.findRequiredViewAsType(source, R.id.login_service_checkbox, "field 'servicecb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_login_visitor, "field 'mTvLoginVisitor' and method 'onViewClicked'");
    target.mTvLoginVisitor = Utils.castView(view, R.id.tv_login_visitor, "field 'mTvLoginVisitor'", TextView.class);
    loginVisitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBubbleContainer = Utils.findRequiredViewAsType(source, R.id.login_bubble_container, "field 'mBubbleContainer'", RelativeLayout.class);
    // Bound only for its click: no activity field receives this view, so after construction it is
    // reachable only through serviceCheckLayoutView.
    view = Utils.findRequiredView(source, R.id.login_service_ck_layout, "method 'ckClick'");
    serviceCheckLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ckClick(v);
      }
    });
    // rightText is likewise click-only and is routed to the same onViewClicked as the other views.
    view = Utils.findRequiredView(source, R.id.rightText, "method 'onViewClicked'");
    rightTextView = view;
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
    // Copies the target to a local before the field is cleared, so the field resets below can
    // still use it; a second call finds null and throws IllegalStateException.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field stops the activity from holding on to views after unbinding; any
    // activity code that reads them afterwards gets null.
    target.mTitleBar = null;
    target.mTvSelectionPassword = null;
    target.mTvSelectionSmsCode = null;
    target.mEdtPhone = null;
    target.mEdtPassword = null;
    target.mTvSendSms = null;
    target.mIvClearPhone = null;
    target.mIvClearPassword = null;
    target.mBtnLogin = null;
    target.mPbLoadingLogin = null;
    target.mTvForgetPassword = null;
    target.mIvWechat = null;
    target.mIvWeibo = null;
    target.mIvQq = null;
    target.tv_service_clause = null;
    target.servicecb = null;
    target.mTvLoginVisitor = null;
    target.mBubbleContainer = null;

    // Removing each listener drops that anonymous listener's reference to the activity, and then
    // the stored view itself is released; the constructor set all of these fields, so none is null
    // on the first unbind.
    selectionPasswordView.setOnClickListener(null);
    selectionPasswordView = null;
    selectionSmsCodeView.setOnClickListener(null);
    selectionSmsCodeView = null;
    sendSmsView.setOnClickListener(null);
    sendSmsView = null;
    clearPhoneView.setOnClickListener(null);
    clearPhoneView = null;
    clearPasswordView.setOnClickListener(null);
    clearPasswordView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    loginVisitorView.setOnClickListener(null);
    loginVisitorView = null;
    serviceCheckLayoutView.setOnClickListener(null);
    serviceCheckLayoutView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}

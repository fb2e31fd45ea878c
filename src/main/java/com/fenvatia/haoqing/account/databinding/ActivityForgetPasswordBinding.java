/*
 * Binds the activity_forget_password layout, exposing twelve child views such as the phone and SMS
 * code fields, the send-SMS countdown view, the next button and its progress bar. Callers obtain
 * an instance from inflate or from bind on an existing tree; bind checks every child before
 * anything is built. The binding owns no behaviour: wiring listeners or text to these views is
 * left to whoever holds it, and the ConstraintLayout root is what such a caller places on screen.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.ui.view.CountDownView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtSmsCode;

  @NonNull
  public final ImageView ivPhoneClear;

  @NonNull
  public final RelativeLayout layoutInput;

  @NonNull
  public final LinearLayout layoutInputContent;

  @NonNull
  public final RelativeLayout layoutInputSmsCode;

  @NonNull
  public final ProgressBar pbNextLoading;

  @NonNull
  public final CustomTitleView rlTitle;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final CountDownView tvSendSms;

  /**
   * Called only from bind after all twelve lookups succeeded, so no field is ever assigned null;
   * the parameter order must match the argument list in bind.
   */
  private ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
      @NonNull EditText edtPhone, @NonNull EditText edtSmsCode, @NonNull ImageView ivPhoneClear,
      @NonNull RelativeLayout layoutInput, @NonNull LinearLayout layoutInputContent,
      @NonNull RelativeLayout layoutInputSmsCode, @NonNull ProgressBar pbNextLoading,
      @NonNull CustomTitleView rlTitle, @NonNull TextView tvCodeTitle,
      @NonNull TextView tvPhoneTitle, @NonNull CountDownView tvSendSms) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.edtPhone = edtPhone;
    this.edtSmsCode = edtSmsCode;
    this.ivPhoneClear = ivPhoneClear;
    this.layoutInput = layoutInput;
    this.layoutInputContent = layoutInputContent;
    this.layoutInputSmsCode = layoutInputSmsCode;
    this.pbNextLoading = pbNextLoading;
    this.rlTitle = rlTitle;
    this.tvCodeTitle = tvCodeTitle;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvSendSms = tvSendSms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout's root, which
    // bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.ViewIds.btn_next;
      // Each lookup only reads the tree; nothing is changed, so a failed bind leaves the inflated
      // views as they were.
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.ViewIds.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.ViewIds.edt_sms_code;
      EditText edtSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (edtSmsCode == null) {
        break missingId;
      }

      id = R.ViewIds.iv_phone_clear;
      ImageView ivPhoneClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneClear == null) {
        break missingId;
      }

      // layout_input and layout_input_sms_code must both be RelativeLayouts; a different class
      // under either ID throws ClassCastException at the assignment.
      id = R.ViewIds.layout_input;
      RelativeLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.ViewIds.layout_input_content;
      LinearLayout layoutInputContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputContent == null) {
        break missingId;
      }

      id = R.ViewIds.layout_input_sms_code;
      RelativeLayout layoutInputSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputSmsCode == null) {
        break missingId;
      }

      id = R.ViewIds.pb_next_loading;
      ProgressBar pbNextLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbNextLoading == null) {
        break missingId;
      }

      id = R.ViewIds.rl_title;
      CustomTitleView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_code_title;
      TextView tvCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_send_sms;
      // CountDownView is a project view class, so the layout must use that exact class or a
      // subclass for this ID.
      CountDownView tvSendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSms == null) {
        break missingId;
      }

      // Every child must be present for an instance to exist; there is no partial binding with
      // some fields left empty.
      return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, btnNext, edtPhone,
          edtSmsCode, ivPhoneClear, layoutInput, layoutInputContent, layoutInputSmsCode,
          pbNextLoading, rlTitle, tvCodeTitle, tvPhoneTitle, tvSendSms);
    }
    // Lookups run in field order, so if both edt_sms_code and tv_send_sms are absent the message
    // ends in id/edt_sms_code, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

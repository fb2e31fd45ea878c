/*
 * Binds the activity_new_bind_phone layout: inflate builds the view tree, then bind resolves
 * twelve child views by id and stores them in public final fields next to the ConstraintLayout
 * root. Both inflate overloads end in bind, so callers can either inflate a fresh tree or bind one
 * that already exists. If a layout lacks any of the ids, bind throws a NullPointerException naming
 * the missing resource. An instance holds nothing but references to views inside the one tree it
 * bound.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.ui.view.CountDownView;

/**
 * Every field is final and set once by the private constructor, so an instance stays tied to the
 * tree it was bound to; binding another tree needs a new instance.
 */
public final class ActivityNewBindPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind gets it by casting the root view, so the layout's top element must
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final FrameLayout inputLayoutCard;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPhoneClear;

  @NonNull
  public final FrameLayout layoutPhoneClear;

  @NonNull
  public final Guideline topGuideLine;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvBindPhoneSuggestionDesc;

  @NonNull
  public final TextView tvBindPhoneTitle;

  @NonNull
  public final TextView tvJumpBindPhone;

  /**
   * Typed as the app's CountDownView, so the view with id tv_send_sms must be that class or a
   * subclass; otherwise the assignment from the generic lookup in bind throws ClassCastException.
   */
  @NonNull
  public final CountDownView tvSendSms;

  /**
   * Private, so an instance comes only from bind, which passes nothing but views it has already
   * found.
   */
  private ActivityNewBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPhone, @NonNull EditText etSmsCode,
      @NonNull FrameLayout inputLayoutCard, @NonNull ImageView ivBack,
      @NonNull ImageView ivPhoneClear, @NonNull FrameLayout layoutPhoneClear,
      @NonNull Guideline topGuideLine, @NonNull TextView tvBindPhone,
      @NonNull TextView tvBindPhoneSuggestionDesc, @NonNull TextView tvBindPhoneTitle,
      @NonNull TextView tvJumpBindPhone, @NonNull CountDownView tvSendSms) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.inputLayoutCard = inputLayoutCard;
    this.ivBack = ivBack;
    this.ivPhoneClear = ivPhoneClear;
    this.layoutPhoneClear = layoutPhoneClear;
    this.topGuideLine = topGuideLine;
    this.tvBindPhone = tvBindPhone;
    this.tvBindPhoneSuggestionDesc = tvBindPhoneSuggestionDesc;
    this.tvBindPhoneTitle = tvBindPhoneTitle;
    this.tvJumpBindPhone = tvJumpBindPhone;
    this.tvSendSms = tvSendSms;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns the ConstraintLayout type rather than
   * plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching waits for addView below. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_new_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewBindPhoneBinding bind(@NonNull View rootView) {
    // Looks up every required child view; on a miss, id holds the id of the missing view.
    int id;
    // Each step sets id before its lookup and leaves the block with break on the first null. Only
    // the first missing view is reported, and ids after it are never checked.
    missingId: {
      id = R.ViewIds.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.ViewIds.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.ViewIds.input_layout_card;
      FrameLayout inputLayoutCard = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCard == null) {
        break missingId;
      }

      id = R.ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.iv_phone_clear;
      ImageView ivPhoneClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneClear == null) {
        break missingId;
      }

      id = R.ViewIds.layout_phone_clear;
      FrameLayout layoutPhoneClear = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneClear == null) {
        break missingId;
      }

      id = R.ViewIds.top_guide_line;
      Guideline topGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (topGuideLine == null) {
        break missingId;
      }

      id = R.ViewIds.tv_bind_phone;
      TextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.ViewIds.tv_bind_phone_suggestion_desc;
      TextView tvBindPhoneSuggestionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhoneSuggestionDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_bind_phone_title;
      TextView tvBindPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhoneTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_jump_bind_phone;
      TextView tvJumpBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpBindPhone == null) {
        break missingId;
      }

      id = R.ViewIds.tv_send_sms;
      CountDownView tvSendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSms == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityNewBindPhoneBinding((ConstraintLayout) rootView, etPhone, etSmsCode,
          inputLayoutCard, ivBack, ivPhoneClear, layoutPhoneClear, topGuideLine, tvBindPhone,
          tvBindPhoneSuggestionDesc, tvBindPhoneTitle, tvJumpBindPhone, tvSendSms);
    }
    // Example: if et_phone is found but et_sms_code is not, id still holds R.ViewIds.et_sms_code
    // here. getResourceName turns that number into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the twelve required views of the activity_new_bind_phone layout: two
 * EditTexts, two FrameLayouts, two ImageViews, a Guideline, four TextViews and a CountDownView.
 * inflate creates the tree, and bind resolves each view by ID in a fixed sequence before building
 * the binding through the private constructor. Fields are final and set once, so each binding
 * refers to exactly one tree. Any missing view stops bind with an exception naming its ID, and no
 * binding is produced.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CountDownView;

public final class ActivityNewBindPhoneBinding implements ViewBinding {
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
   * The view under tv_send_sms must be a CountDownView; the typed assignment in bind throws
   * ClassCastException if the layout declares another type.
   */
  @NonNull
  public final CountDownView tvSendSms;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance.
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
    // Inflates without attaching so that bind gets the layout's own root; the parent, when given,
    // only supplies the layout params.
    View root = inflater.inflate(R.layout.activity_new_bind_phone, parent, false);
    // A true attachToParent needs a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewBindPhoneBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // id is set before each check, so after a break it names the view that failed. For example, if
    // et_phone is present but et_sms_code is not, the second check breaks with id =
    // R.id.et_sms_code, and the remaining ten views are never searched.
    missingId: {
      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = rootView.findViewById(id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.input_layout_card;
      FrameLayout inputLayoutCard = rootView.findViewById(id);
      if (inputLayoutCard == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_phone_clear;
      ImageView ivPhoneClear = rootView.findViewById(id);
      if (ivPhoneClear == null) {
        break missingId;
      }

      id = R.id.layout_phone_clear;
      FrameLayout layoutPhoneClear = rootView.findViewById(id);
      if (layoutPhoneClear == null) {
        break missingId;
      }

      id = R.id.top_guide_line;
      Guideline topGuideLine = rootView.findViewById(id);
      if (topGuideLine == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView tvBindPhone = rootView.findViewById(id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone_suggestion_desc;
      TextView tvBindPhoneSuggestionDesc = rootView.findViewById(id);
      if (tvBindPhoneSuggestionDesc == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone_title;
      TextView tvBindPhoneTitle = rootView.findViewById(id);
      if (tvBindPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_jump_bind_phone;
      TextView tvJumpBindPhone = rootView.findViewById(id);
      if (tvJumpBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_send_sms;
      CountDownView tvSendSms = rootView.findViewById(id);
      if (tvSendSms == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child view was found.
      return new ActivityNewBindPhoneBinding((ConstraintLayout) rootView, etPhone, etSmsCode,
          inputLayoutCard, ivBack, ivPhoneClear, layoutPhoneClear, topGuideLine, tvBindPhone,
          tvBindPhoneSuggestionDesc, tvBindPhoneTitle, tvJumpBindPhone, tvSendSms);
    }
    // Reached only via a break; getResourceName converts the int ID into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, and no partially filled binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

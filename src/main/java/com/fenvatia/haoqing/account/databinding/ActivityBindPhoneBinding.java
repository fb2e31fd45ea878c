/*
 * Holds typed references to the views of the activity_bind_phone layout: two EditText fields, a
 * CountDownView, a CustomTitleView, a ProgressBar, and several text and layout containers. inflate
 * creates the hierarchy from the layout resource and passes its root to bind. bind looks up each
 * of the twelve required children by id and passes them to the private constructor. Because bind
 * throws on the first missing child, every field of a returned instance is non-null, and getRoot
 * returns the root view that was passed to bind, cast to LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.ui.view.CountDownView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edtSmsCode;

  @NonNull
  public final LinearLayout flSure;

  @NonNull
  public final ImageView ivPhoneClear;

  @NonNull
  public final RelativeLayout layoutInput;

  @NonNull
  public final RelativeLayout layoutInputSmsCode;

  @NonNull
  public final ProgressBar pbNextLoading;

  @NonNull
  public final CustomTitleView title;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final CountDownView tvSendSms;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText edPhone,
      @NonNull EditText edtSmsCode, @NonNull LinearLayout flSure, @NonNull ImageView ivPhoneClear,
      @NonNull RelativeLayout layoutInput, @NonNull RelativeLayout layoutInputSmsCode,
      @NonNull ProgressBar pbNextLoading, @NonNull CustomTitleView title,
      @NonNull TextView tvCodeTitle, @NonNull TextView tvPhoneTitle, @NonNull CountDownView tvSendSms,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.edPhone = edPhone;
    this.edtSmsCode = edtSmsCode;
    this.flSure = flSure;
    this.ivPhoneClear = ivPhoneClear;
    this.layoutInput = layoutInput;
    this.layoutInputSmsCode = layoutInputSmsCode;
    this.pbNextLoading = pbNextLoading;
    this.title = title;
    this.tvCodeTitle = tvCodeTitle;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvSendSms = tvSendSms;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root receives no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while inflate
    // still returns the inflated root itself rather than the parent, which is the view that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null here, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is set before each lookup, and the first null result breaks out of this labelled block.
    // The error therefore names the first missing view in this order, even if later ones are
    // missing too.
    missingId: {
      id = R.ViewIds.ed_phone;
      // ViewBindings.findChildViewById searches rootView's descendants for the id and returns null
      // when none matches.
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.ViewIds.edt_sms_code;
      EditText edtSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (edtSmsCode == null) {
        break missingId;
      }

      id = R.ViewIds.fl_sure;
      LinearLayout flSure = ViewBindings.findChildViewById(rootView, id);
      if (flSure == null) {
        break missingId;
      }

      id = R.ViewIds.iv_phone_clear;
      ImageView ivPhoneClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneClear == null) {
        break missingId;
      }

      id = R.ViewIds.layout_input;
      RelativeLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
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

      id = R.ViewIds.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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
      CountDownView tvSendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSms == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws a ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, edPhone, edtSmsCode, flSure,
          ivPhoneClear, layoutInput, layoutInputSmsCode, pbNextLoading, title, tvCodeTitle,
          tvPhoneTitle, tvSendSms, tvSure);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

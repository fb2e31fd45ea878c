/*
 * Binds the activity_bind_phone layout: two EditText fields with RelativeLayout containers, a
 * clear ImageView, a CountDownView, a ProgressBar, a LinearLayout, caption TextViews and a title
 * bar, all under a LinearLayout root. bind resolves twelve children in a fixed order and stops
 * with a NullPointerException at the first absent ID. Otherwise it passes them to the private
 * constructor, the only place the fields are set. Unlike several sibling bindings, no field here
 * aliases the root.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CountDownView;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edtSmsCode;

  /**
   * A LinearLayout despite its fl prefix; bind casts to LinearLayout, so the layout element must
   * match.
   */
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

  /**
   * A CountDownView, not a plain TextView, so the layout must declare this exact type for the cast
   * to succeed.
   */
  @NonNull
  public final CountDownView tvSendSms;

  @NonNull
  public final TextView tvSure;

  /**
   * Stores the arguments unchecked; bind, its only caller, has already rejected every null lookup.
   */
  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText edPhone,
      @NonNull EditText edtSmsCode, @NonNull LinearLayout flSure,
      @NonNull ImageView ivPhoneClear, @NonNull RelativeLayout layoutInput,
      @NonNull RelativeLayout layoutInputSmsCode, @NonNull ProgressBar pbNextLoading,
      @NonNull CustomTitleView title, @NonNull TextView tvCodeTitle,
      @NonNull TextView tvPhoneTitle, @NonNull CountDownView tvSendSms,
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps attachment under attachToParent, and addView then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its ID to id, so a break exits with id naming the absent view and
    // skips the remaining checks.
    missingId: {
      id = R.id.ed_phone;
      // A wrong widget type under this ID throws ClassCastException before the null check runs.
      EditText edPhone = (EditText) rootView.findViewById(id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.edt_sms_code;
      EditText edtSmsCode = (EditText) rootView.findViewById(id);
      if (edtSmsCode == null) {
        break missingId;
      }

      id = R.id.fl_sure;
      LinearLayout flSure = (LinearLayout) rootView.findViewById(id);
      if (flSure == null) {
        break missingId;
      }

      id = R.id.iv_phone_clear;
      ImageView ivPhoneClear = (ImageView) rootView.findViewById(id);
      if (ivPhoneClear == null) {
        break missingId;
      }

      id = R.id.layout_input;
      RelativeLayout layoutInput = (RelativeLayout) rootView.findViewById(id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.layout_input_sms_code;
      RelativeLayout layoutInputSmsCode = (RelativeLayout) rootView.findViewById(id);
      if (layoutInputSmsCode == null) {
        break missingId;
      }

      id = R.id.pb_next_loading;
      ProgressBar pbNextLoading = (ProgressBar) rootView.findViewById(id);
      if (pbNextLoading == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTitleView title = (CustomTitleView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_code_title;
      TextView tvCodeTitle = (TextView) rootView.findViewById(id);
      if (tvCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = (TextView) rootView.findViewById(id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_send_sms;
      // Checked after tv_phone_title, so if both are missing only tv_phone_title is reported.
      CountDownView tvSendSms = (CountDownView) rootView.findViewById(id);
      if (tvSendSms == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = (TextView) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top element; any other type throws
      // ClassCastException.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, edPhone, edtSmsCode, flSure,
          ivPhoneClear, layoutInput, layoutInputSmsCode, pbNextLoading, title, tvCodeTitle,
          tvPhoneTitle, tvSendSms, tvSure);
    }
    // Resolves the numeric ID to a readable name, e.g. "com.fenvatia.scale:id/tv_sure".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

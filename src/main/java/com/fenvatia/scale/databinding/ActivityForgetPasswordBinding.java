/*
 * Wraps one screen layout whose root is a LinearLayout and exposes its eleven required views as
 * typed final fields. inflate builds the tree and hands its root to bind, and bind can also be
 * called on an existing tree. bind checks each id in turn and constructs the binding only when all
 * are found, so every field of a returned instance is non-null. Nothing is cached: each bind call
 * repeats all eleven lookups and returns a new object.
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

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's declared type must match the view class placed at its id in the layout.
   * findViewById's generic result is cast at the assignment in bind, so a mismatch surfaces there
   * as ClassCastException.
   */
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
  public final RelativeLayout layoutInputSmsCode;

  @NonNull
  public final ProgressBar pbNextLoading;

  /**
   * The field type CustomTitleView, not the name, decides what bind expects at id rl_title.
   */
  @NonNull
  public final CustomTitleView rlTitle;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvPhoneTitle;

  /**
   * Likewise, the view at id tv_send_sms must be a CountDownView for bind to succeed.
   */
  @NonNull
  public final CountDownView tvSendSms;

  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull EditText edtPhone, @NonNull EditText edtSmsCode, @NonNull ImageView ivPhoneClear,
      @NonNull RelativeLayout layoutInput, @NonNull RelativeLayout layoutInputSmsCode,
      @NonNull ProgressBar pbNextLoading, @NonNull CustomTitleView rlTitle,
      @NonNull TextView tvCodeTitle, @NonNull TextView tvPhoneTitle,
      @NonNull CountDownView tvSendSms) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.edtPhone = edtPhone;
    this.edtSmsCode = edtSmsCode;
    this.ivPhoneClear = ivPhoneClear;
    this.layoutInput = layoutInput;
    this.layoutInputSmsCode = layoutInputSmsCode;
    this.pbNextLoading = pbNextLoading;
    this.rlTitle = rlTitle;
    this.tvCodeTitle = tvCodeTitle;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvSendSms = tvSendSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root here. Attaching happens below, so bind always sees
    // this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    int id;
    // Trace for a layout lacking edt_sms_code: the btn_next and edt_phone lookups succeed, the
    // third lookup breaks out with id equal to R.id.edt_sms_code, and the thrown message names
    // that id.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_sms_code;
      EditText edtSmsCode = rootView.findViewById(id);
      if (edtSmsCode == null) {
        break missingId;
      }

      id = R.id.iv_phone_clear;
      ImageView ivPhoneClear = rootView.findViewById(id);
      if (ivPhoneClear == null) {
        break missingId;
      }

      id = R.id.layout_input;
      RelativeLayout layoutInput = rootView.findViewById(id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.layout_input_sms_code;
      RelativeLayout layoutInputSmsCode = rootView.findViewById(id);
      if (layoutInputSmsCode == null) {
        break missingId;
      }

      id = R.id.pb_next_loading;
      ProgressBar pbNextLoading = rootView.findViewById(id);
      if (pbNextLoading == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CustomTitleView rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_code_title;
      TextView tvCodeTitle = rootView.findViewById(id);
      if (tvCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = rootView.findViewById(id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_send_sms;
      CountDownView tvSendSms = rootView.findViewById(id);
      if (tvSendSms == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException after all lookups have passed.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, btnNext, edtPhone,
          edtSmsCode, ivPhoneClear, layoutInput, layoutInputSmsCode, pbNextLoading, rlTitle,
          tvCodeTitle, tvPhoneTitle, tvSendSms);
    }
    // Converts the failed numeric id into its resource name so the message reads as an id name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

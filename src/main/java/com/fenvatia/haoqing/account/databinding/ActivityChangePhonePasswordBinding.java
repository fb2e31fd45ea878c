/*
 * Gives typed access to the views of the activity_change_phone_password layout. inflate builds the
 * layout from a LayoutInflater, optionally adds it to a parent, and then passes the root to bind.
 * bind resolves thirteen required views by id in a fixed order and fails fast on the first absent
 * one. On success it returns an instance holding those views and the root as a LinearLayout. The
 * fields never change after construction.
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
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityChangePhonePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final LinearLayout flSure;

  @NonNull
  public final ImageView ivPasswordClear;

  @NonNull
  public final ImageView ivPhoneClear;

  @NonNull
  public final RelativeLayout layoutInput;

  @NonNull
  public final ProgressBar pbNextLoading;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final CustomTitleView title;

  /**
   * Looked up as a LinearLayout despite its prefix, so it is a container, not a text view.
   */
  @NonNull
  public final LinearLayout tvNoPassword;

  @NonNull
  public final TextView tvPasswordTitle;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvSure;

  /**
   * Only bind calls this, after confirming that each of the thirteen views was found.
   */
  private ActivityChangePhonePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edPassword, @NonNull EditText edPhone, @NonNull LinearLayout flSure,
      @NonNull ImageView ivPasswordClear, @NonNull ImageView ivPhoneClear,
      @NonNull RelativeLayout layoutInput, @NonNull ProgressBar pbNextLoading,
      @NonNull RelativeLayout rlPassword, @NonNull CustomTitleView title,
      @NonNull LinearLayout tvNoPassword, @NonNull TextView tvPasswordTitle,
      @NonNull TextView tvPhoneTitle, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.edPassword = edPassword;
    this.edPhone = edPhone;
    this.flSure = flSure;
    this.ivPasswordClear = ivPasswordClear;
    this.ivPhoneClear = ivPhoneClear;
    this.layoutInput = layoutInput;
    this.pbNextLoading = pbNextLoading;
    this.rlPassword = rlPassword;
    this.title = title;
    this.tvNoPassword = tvNoPassword;
    this.tvPasswordTitle = tvPasswordTitle;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the stored root unchanged, the same object each time.
    return rootView;
  }

  @NonNull
  public static ActivityChangePhonePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhonePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater apply the root's layout attributes for that container;
    // passing false keeps the return value equal to the inflated root.
    View root = inflater.inflate(R.layout.activity_change_phone_password, parent, false);
    // A true flag with a null parent fails at addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind runs, so a failed bind can leave it in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhonePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id assigned here is what the error reports if this lookup returns null; ed_password is
      // checked first, so it wins over any later missing view.
      id = R.ViewIds.ed_password;
      // The lookup covers views nested below the root; the root's own id is not examined.
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.ViewIds.ed_phone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.ViewIds.fl_sure;
      LinearLayout flSure = ViewBindings.findChildViewById(rootView, id);
      if (flSure == null) {
        break missingId;
      }

      id = R.ViewIds.iv_password_clear;
      ImageView ivPasswordClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordClear == null) {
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

      id = R.ViewIds.pb_next_loading;
      ProgressBar pbNextLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbNextLoading == null) {
        break missingId;
      }

      id = R.ViewIds.rl_password;
      RelativeLayout rlPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewIds.tv_no_password;
      LinearLayout tvNoPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPassword == null) {
        break missingId;
      }

      id = R.ViewIds.tv_password_title;
      TextView tvPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // All lookups succeeded here; a root that is not a LinearLayout makes this cast throw
      // ClassCastException.
      return new ActivityChangePhonePasswordBinding((LinearLayout) rootView, edPassword, edPhone,
          flSure, ivPasswordClear, ivPhoneClear, layoutInput, pbNextLoading, rlPassword, title,
          tvNoPassword, tvPasswordTitle, tvPhoneTitle, tvSure);
    }
    // The resource name is looked up through the root's Resources so that the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception instead of a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

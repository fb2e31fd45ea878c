/*
 * Holds typed references to the thirteen views of the activity_bind_phone_set_password layout: two
 * EditText fields, two ImageViews, a ProgressBar, a plain View, a LinearLayout container and
 * several TextViews. inflate creates the hierarchy from R.layout.activity_bind_phone_set_password
 * and passes its root to bind. bind resolves each child by id in a fixed order and passes them to
 * the private constructor, so a returned instance never has a null field. A missing child makes
 * bind throw a NullPointerException that carries the resource name of the first id it could not
 * find. getRoot returns the root view cast to LinearLayout.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.account.R;

public final class ActivityBindPhoneSetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnResetPassword;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup in bind.
   */
  @NonNull
  public final View dividerPassword1;

  @NonNull
  public final EditText edtPassword1;

  @NonNull
  public final EditText edtPassword2;

  @NonNull
  public final ImageView ivPassword1Clear;

  @NonNull
  public final ImageView ivPassword2Clear;

  /**
   * Shares the id name layout_input with ActivityBindPhoneBinding but is typed LinearLayout here.
   * Each binding searches only its own root, so the two lookups do not interfere.
   */
  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final ProgressBar pbResetPasswordLoading;

  @NonNull
  public final TextView tvNotSet;

  @NonNull
  public final TextView tvPassword1Tips;

  @NonNull
  public final TextView tvPassword2Tips;

  @NonNull
  public final TextView tvPasswordTitle1;

  @NonNull
  public final TextView tvPasswordTitle2;

  /**
   * Private, so the only way to get an instance is bind, after all thirteen lookups have
   * succeeded.
   */
  private ActivityBindPhoneSetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnResetPassword, @NonNull View dividerPassword1,
      @NonNull EditText edtPassword1, @NonNull EditText edtPassword2,
      @NonNull ImageView ivPassword1Clear, @NonNull ImageView ivPassword2Clear,
      @NonNull LinearLayout layoutInput, @NonNull ProgressBar pbResetPasswordLoading,
      @NonNull TextView tvNotSet, @NonNull TextView tvPassword1Tips,
      @NonNull TextView tvPassword2Tips, @NonNull TextView tvPasswordTitle1,
      @NonNull TextView tvPasswordTitle2) {
    this.rootView = rootView;
    this.btnResetPassword = btnResetPassword;
    this.dividerPassword1 = dividerPassword1;
    this.edtPassword1 = edtPassword1;
    this.edtPassword2 = edtPassword2;
    this.ivPassword1Clear = ivPassword1Clear;
    this.ivPassword2Clear = ivPassword2Clear;
    this.layoutInput = layoutInput;
    this.pbResetPasswordLoading = pbResetPasswordLoading;
    this.tvNotSet = tvNotSet;
    this.tvPassword1Tips = tvPassword1Tips;
    this.tvPassword2Tips = tvPassword2Tips;
    this.tvPasswordTitle1 = tvPasswordTitle1;
    this.tvPasswordTitle2 = tvPasswordTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent can contribute layout
    // params while inflate returns the inflated root. The root is then attached explicitly below
    // if requested.
    View root = inflater.inflate(R.layout.activity_bind_phone_set_password, parent, false);
    if (attachToParent) {
      // Requesting attachment with a null parent, which the @Nullable annotation allows, makes
      // addView throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneSetPasswordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup records its id in id before searching, and the first null exits this labelled
    // block. Example: if edt_password1 and tv_not_set are both absent, the message names
    // edt_password1 because it is checked first.
    missingId: {
      id = R.ViewIds.btn_reset_password;
      // ViewBindings.findChildViewById walks rootView's descendants and returns null when no view
      // has the id.
      TextView btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.ViewIds.divider_password1;
      View dividerPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerPassword1 == null) {
        break missingId;
      }

      id = R.ViewIds.edt_password1;
      EditText edtPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword1 == null) {
        break missingId;
      }

      id = R.ViewIds.edt_password2;
      EditText edtPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword2 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_password1_clear;
      ImageView ivPassword1Clear = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword1Clear == null) {
        break missingId;
      }

      id = R.ViewIds.iv_password2_clear;
      ImageView ivPassword2Clear = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword2Clear == null) {
        break missingId;
      }

      id = R.ViewIds.layout_input;
      LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.ViewIds.pb_reset_password_loading;
      ProgressBar pbResetPasswordLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbResetPasswordLoading == null) {
        break missingId;
      }

      id = R.ViewIds.tv_not_set;
      TextView tvNotSet = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSet == null) {
        break missingId;
      }

      id = R.ViewIds.tv_password1_tips;
      TextView tvPassword1Tips = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword1Tips == null) {
        break missingId;
      }

      id = R.ViewIds.tv_password2_tips;
      TextView tvPassword2Tips = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword2Tips == null) {
        break missingId;
      }

      id = R.ViewIds.tv_password_title_1;
      TextView tvPasswordTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTitle1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_password_title_2;
      TextView tvPasswordTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTitle2 == null) {
        break missingId;
      }

      // Reached only after every lookup is non-null. The LinearLayout cast throws a
      // ClassCastException if the layout's root is another view type.
      return new ActivityBindPhoneSetPasswordBinding((LinearLayout) rootView, btnResetPassword,
          dividerPassword1, edtPassword1, edtPassword2, ivPassword1Clear, ivPassword2Clear,
          layoutInput, pbResetPasswordLoading, tvNotSet, tvPassword1Tips, tvPassword2Tips,
          tvPasswordTitle1, tvPasswordTitle2);
    }
    // Only reached by a break, with id still holding the id that failed. getResourceName converts
    // it to a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the 15 id-bearing child views of the activity_reset_password layout
 * plus its ConstraintLayout root. The inflate overloads build the tree from
 * R.layout.activity_reset_password, attach it to a parent only when asked, and hand the root to
 * bind, which looks up each required view and either returns a fully populated instance or throws.
 * Fields are final and set once, so a binding never changes which views it points at.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextView field, so the view under btn_reset_password may be a TextView or any subclass of
   * it, such as Button.
   */
  @NonNull
  public final TextView btnResetPassword;

  /**
   * Typed as plain View, so any view class under divider_password1 satisfies bind.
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

  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final ProgressBar pbResetPasswordLoading;

  @NonNull
  public final CustomTitleView rlTitle;

  @NonNull
  public final TextView tvPassword1Tips;

  @NonNull
  public final TextView tvPassword2Tips;

  @NonNull
  public final TextView tvPasswordInputRuleTip;

  /**
   * Field names drop underscores, so tv_password_title_1 becomes tvPasswordTitle1 while
   * edt_password1 becomes edtPassword1; both styles end in a bare digit.
   */
  @NonNull
  public final TextView tvPasswordTitle1;

  @NonNull
  public final TextView tvPasswordTitle2;

  /**
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnResetPassword, @NonNull View dividerPassword1,
      @NonNull EditText edtPassword1, @NonNull EditText edtPassword2,
      @NonNull ImageView ivPassword1Clear, @NonNull ImageView ivPassword2Clear,
      @NonNull LinearLayout layoutConfirm, @NonNull LinearLayout layoutInput,
      @NonNull ProgressBar pbResetPasswordLoading, @NonNull CustomTitleView rlTitle,
      @NonNull TextView tvPassword1Tips, @NonNull TextView tvPassword2Tips,
      @NonNull TextView tvPasswordInputRuleTip, @NonNull TextView tvPasswordTitle1,
      @NonNull TextView tvPasswordTitle2) {
    this.rootView = rootView;
    this.btnResetPassword = btnResetPassword;
    this.dividerPassword1 = dividerPassword1;
    this.edtPassword1 = edtPassword1;
    this.edtPassword2 = edtPassword2;
    this.ivPassword1Clear = ivPassword1Clear;
    this.ivPassword2Clear = ivPassword2Clear;
    this.layoutConfirm = layoutConfirm;
    this.layoutInput = layoutInput;
    this.pbResetPasswordLoading = pbResetPasswordLoading;
    this.rlTitle = rlTitle;
    this.tvPassword1Tips = tvPassword1Tips;
    this.tvPassword2Tips = tvPassword2Tips;
    this.tvPasswordInputRuleTip = tvPasswordInputRuleTip;
    this.tvPasswordTitle1 = tvPasswordTitle1;
    this.tvPasswordTitle2 = tvPasswordTitle2;
  }

  /**
   * Returns the view bind received, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root's layout_ attributes have no container to apply to
   * until some caller adds the root to one.
   */
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater is never told to attach, because it would then return the parent; parent only
    // supplies layout params, and attaching happens below so bind gets the layout root.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    // With attachToRoot true, parent must be non-null or addView throws NullPointerException.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first absent id, so only the first missing view is
   * named; each result is assigned to a typed local, so a view of an incompatible class under an
   * id throws ClassCastException rather than counting as missing.
   */
  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.ViewIds.btn_reset_password;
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

      id = R.ViewIds.layout_confirm;
      LinearLayout layoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirm == null) {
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

      id = R.ViewIds.rl_title;
      CustomTitleView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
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

      id = R.ViewIds.tv_password_input_rule_tip;
      TextView tvPasswordInputRuleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordInputRuleTip == null) {
        break missingId;
      }

      // Example: if tv_password_title_1 were absent, the 13 lookups above succeed, this one breaks
      // out with id still set to R.ViewIds.tv_password_title_1, and tv_password_title_2 is never
      // looked up.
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

      // Reached only after all 15 lookups succeed; rootView is cast here, so its type is checked
      // last.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, btnResetPassword,
          dividerPassword1, edtPassword1, edtPassword2, ivPassword1Clear, ivPassword2Clear,
          layoutConfirm, layoutInput, pbResetPasswordLoading, rlTitle, tvPassword1Tips,
          tvPassword2Tips, tvPasswordInputRuleTip, tvPasswordTitle1, tvPasswordTitle2);
    }
    // getResourceName yields a package:type/entry name for the id that failed, or throws
    // Resources.NotFoundException if the id is not defined in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

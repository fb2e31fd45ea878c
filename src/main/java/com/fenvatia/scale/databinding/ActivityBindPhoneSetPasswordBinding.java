/*
 * Inflates or wraps the set-password screen layout and exposes its thirteen child views and its
 * LinearLayout root as final fields. Both inflate overloads end in bind, which looks each view up
 * by id under the root. It builds the object only when every lookup succeeds, and otherwise throws
 * with the name of the first id not found. The fields are set once in the private constructor and
 * never reassigned, so a binding stays tied to the view tree it was built from.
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

public final class ActivityBindPhoneSetPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out only through getRoot, typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnResetPassword;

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
  public final RelativeLayout layoutInput;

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
   * Private, so instances come only from bind, which passes only views it has found and checked
   * for null.
   */
  private ActivityBindPhoneSetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnResetPassword, @NonNull View dividerPassword1,
      @NonNull EditText edtPassword1, @NonNull EditText edtPassword2,
      @NonNull ImageView ivPassword1Clear, @NonNull ImageView ivPassword2Clear,
      @NonNull RelativeLayout layoutInput, @NonNull ProgressBar pbResetPasswordLoading,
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

  /**
   * Same as inflate(inflater, null, false): the layout is inflated with no parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityBindPhoneSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, and bind
    // needs that root. A non-null parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_bind_phone_set_password, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the thirteen views in field order with findViewById, which searches rootView and all
   * its descendants. For example, if R.id.edt_password2 is absent but the three ids before it are
   * found, the block is left at that step with id set to R.id.edt_password2, and the later ids are
   * never searched.
   */
  @NonNull
  public static ActivityBindPhoneSetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_reset_password;
      TextView btnResetPassword = rootView.findViewById(id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.divider_password1;
      View dividerPassword1 = rootView.findViewById(id);
      if (dividerPassword1 == null) {
        break missingId;
      }

      id = R.id.edt_password1;
      EditText edtPassword1 = rootView.findViewById(id);
      if (edtPassword1 == null) {
        break missingId;
      }

      id = R.id.edt_password2;
      EditText edtPassword2 = rootView.findViewById(id);
      if (edtPassword2 == null) {
        break missingId;
      }

      id = R.id.iv_password1_clear;
      ImageView ivPassword1Clear = rootView.findViewById(id);
      if (ivPassword1Clear == null) {
        break missingId;
      }

      id = R.id.iv_password2_clear;
      ImageView ivPassword2Clear = rootView.findViewById(id);
      if (ivPassword2Clear == null) {
        break missingId;
      }

      id = R.id.layout_input;
      RelativeLayout layoutInput = rootView.findViewById(id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.pb_reset_password_loading;
      ProgressBar pbResetPasswordLoading = rootView.findViewById(id);
      if (pbResetPasswordLoading == null) {
        break missingId;
      }

      id = R.id.tv_not_set;
      TextView tvNotSet = rootView.findViewById(id);
      if (tvNotSet == null) {
        break missingId;
      }

      id = R.id.tv_password1_tips;
      TextView tvPassword1Tips = rootView.findViewById(id);
      if (tvPassword1Tips == null) {
        break missingId;
      }

      id = R.id.tv_password2_tips;
      TextView tvPassword2Tips = rootView.findViewById(id);
      if (tvPassword2Tips == null) {
        break missingId;
      }

      id = R.id.tv_password_title_1;
      TextView tvPasswordTitle1 = rootView.findViewById(id);
      if (tvPasswordTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_password_title_2;
      TextView tvPasswordTitle2 = rootView.findViewById(id);
      if (tvPasswordTitle2 == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a root that is not a LinearLayout fails here
      // with ClassCastException instead of the missing-view error.
      return new ActivityBindPhoneSetPasswordBinding((LinearLayout) rootView, btnResetPassword,
          dividerPassword1, edtPassword1, edtPassword2, ivPassword1Clear, ivPassword2Clear,
          layoutInput, pbResetPasswordLoading, tvNotSet, tvPassword1Tips, tvPassword2Tips,
          tvPasswordTitle1, tvPasswordTitle2);
    }
    // id still holds the value assigned just before the failed lookup, so getResourceName gives
    // that view's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a binding with an absent
    // field, which keeps the @NonNull annotations true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the auth_imei_dialog_v1 views: the agree button, the describe text and
 * the root RelativeLayout. Both inflate overloads end in bind, so every path resolves the required
 * children the same way and fails early with the name of the first missing ID.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class AuthImeiDialogV1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView authBtnAgree;

  @NonNull
  public final RelativeLayout authDialogLayout;

  @NonNull
  public final AppCompatTextView authTvDescribe;

  private AuthImeiDialogV1Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView authBtnAgree, @NonNull RelativeLayout authDialogLayout,
      @NonNull AppCompatTextView authTvDescribe) {
    this.rootView = rootView;
    this.authBtnAgree = authBtnAgree;
    this.authDialogLayout = authDialogLayout;
    this.authTvDescribe = authTvDescribe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthImeiDialogV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthImeiDialogV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that a non-null parent only supplies layout parameters;
    // attaching happens below, so when attachToParent is true the parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.auth_imei_dialog_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthImeiDialogV1Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives each failed lookup one shared exit, and id still holds the ID that
    // was being looked up.
    missingId: {
      id = R.id.auth_btn_agree;
      TextView authBtnAgree = ViewBindings.findChildViewById(rootView, id);
      if (authBtnAgree == null) {
        break missingId;
      }

      // This field is the root itself, so it and getRoot() return the same object.
      RelativeLayout authDialogLayout = (RelativeLayout) rootView;

      id = R.id.auth_tv_describe;
      AppCompatTextView authTvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (authTvDescribe == null) {
        break missingId;
      }

      return new AuthImeiDialogV1Binding((RelativeLayout) rootView, authBtnAgree,
          authDialogLayout, authTvDescribe);
    }
    // Builds the message from the full resource name, so a missing agree button produces a message
    // ending in "id/auth_btn_agree".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the auth_dialog_v1 layout, whose root RelativeLayout holds agree and not-agree buttons
 * plus two AppCompatTextView texts. inflate creates the view tree and passes its root to bind,
 * which checks each expected child by id and builds the binding. A missing child ends in a
 * NullPointerException naming that id's resource. getRoot and authDialogLayout refer to the same
 * view.
 */
package com.fenvatia.haoqing.account.databinding;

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

import com.fenvatia.haoqing.account.R;

public final class AuthDialogV1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView authBtnAgree;

  @NonNull
  public final TextView authBtnNotagree;

  /**
   * Not found by id: bind fills it with the root view itself, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout authDialogLayout;

  @NonNull
  public final AppCompatTextView authTvDescribe;

  @NonNull
  public final AppCompatTextView protocalTitleTv;

  private AuthDialogV1Binding(@NonNull RelativeLayout rootView, @NonNull TextView authBtnAgree,
      @NonNull TextView authBtnNotagree, @NonNull RelativeLayout authDialogLayout,
      @NonNull AppCompatTextView authTvDescribe, @NonNull AppCompatTextView protocalTitleTv) {
    this.rootView = rootView;
    this.authBtnAgree = authBtnAgree;
    this.authBtnNotagree = authBtnNotagree;
    this.authDialogLayout = authDialogLayout;
    this.authTvDescribe = authTvDescribe;
    this.protocalTitleTv = protocalTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthDialogV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root gets layout params that fit it;
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static AuthDialogV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auth_dialog_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthDialogV1Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.ViewIds.auth_btn_agree;
      TextView authBtnAgree = ViewBindings.findChildViewById(rootView, id);
      if (authBtnAgree == null) {
        break missingId;
      }

      id = R.ViewIds.auth_btn_notagree;
      TextView authBtnNotagree = ViewBindings.findChildViewById(rootView, id);
      if (authBtnNotagree == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, because ViewBindings.findChildViewById
      // searches below the root and would not return the root itself.
      RelativeLayout authDialogLayout = (RelativeLayout) rootView;

      id = R.ViewIds.auth_tv_describe;
      AppCompatTextView authTvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (authTvDescribe == null) {
        break missingId;
      }

      id = R.ViewIds.protocal_title_tv;
      AppCompatTextView protocalTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (protocalTitleTv == null) {
        break missingId;
      }

      return new AuthDialogV1Binding((RelativeLayout) rootView, authBtnAgree, authBtnNotagree,
          authDialogLayout, authTvDescribe, protocalTitleTv);
    }
    // id still holds the id whose lookup returned null, so getResourceName turns it into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the dialog_fragment_visitor_intercept layout into an object with typed fields: an avatar
 * ImageView and four TextViews, all under a GeneralRoundConstraintLayout root. inflate builds the
 * view tree and passes it to bind. bind checks the five children in order and builds the binding
 * only when all are present. Otherwise it throws a NullPointerException naming the first one
 * absent.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class DialogFragmentVisitorInterceptBinding implements ViewBinding {
  /**
   * The root is typed as GeneralRoundConstraintLayout, so getRoot returns that type. The layout's
   * top-level view must therefore be that class or a subclass for bind to succeed.
   */
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivVisitorAvatar;

  @NonNull
  public final TextView tvVisitorDelayOrCancel;

  @NonNull
  public final TextView tvVisitorTip;

  @NonNull
  public final TextView tvVisitorTitle;

  @NonNull
  public final TextView tvVisitorToLogin;

  private DialogFragmentVisitorInterceptBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull ImageView ivVisitorAvatar, @NonNull TextView tvVisitorDelayOrCancel,
      @NonNull TextView tvVisitorTip, @NonNull TextView tvVisitorTitle,
      @NonNull TextView tvVisitorToLogin) {
    this.rootView = rootView;
    this.ivVisitorAvatar = ivVisitorAvatar;
    this.tvVisitorDelayOrCancel = tvVisitorDelayOrCancel;
    this.tvVisitorTip = tvVisitorTip;
    this.tvVisitorTitle = tvVisitorTitle;
    this.tvVisitorToLogin = tvVisitorToLogin;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentVisitorInterceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentVisitorInterceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The addView below attaches the
    // root, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_visitor_intercept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentVisitorInterceptBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // For example, if only tv_visitor_title is absent, the first three lookups succeed, id is set
    // to tv_visitor_title, and the break skips the tv_visitor_to_login lookup.
    missingId: {
      id = R.ViewIds.iv_visitor_avatar;
      ImageView ivVisitorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitorAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_visitor_delay_or_cancel;
      TextView tvVisitorDelayOrCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorDelayOrCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_visitor_tip;
      TextView tvVisitorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorTip == null) {
        break missingId;
      }

      id = R.ViewIds.tv_visitor_title;
      TextView tvVisitorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_visitor_to_login;
      TextView tvVisitorToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorToLogin == null) {
        break missingId;
      }

      // The cast succeeds only if the root is a GeneralRoundConstraintLayout; any other class
      // throws ClassCastException.
      return new DialogFragmentVisitorInterceptBinding((GeneralRoundConstraintLayout) rootView,
          ivVisitorAvatar, tvVisitorDelayOrCancel, tvVisitorTip, tvVisitorTitle, tvVisitorToLogin);
    }
    // The resource name of the id that failed is appended to the fixed prefix to form the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

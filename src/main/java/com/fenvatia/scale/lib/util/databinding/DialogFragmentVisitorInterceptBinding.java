/*
 * Binds the dialog_fragment_visitor_intercept layout, whose root is a GeneralRoundConstraintLayout
 * holding an avatar image and four text views. inflate creates the tree and passes it to bind.
 * bind finds the five children by id in a fixed order, throws at the first one that is absent, and
 * otherwise passes them with the cast root to the private constructor.
 */
package com.fenvatia.scale.lib.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;
import com.fenvatia.scale.R;

public final class DialogFragmentVisitorInterceptBinding implements ViewBinding {
  /**
   * Declared with the custom layout type, so getRoot() returns it without a cast at the call site.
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

  /**
   * Narrows the ViewBinding return type to GeneralRoundConstraintLayout.
   */
  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentVisitorInterceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the parent, if any, only provides layout parameters;
   * addView then attaches the root when requested, which needs a non-null parent.
   */
  @NonNull
  public static DialogFragmentVisitorInterceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_visitor_intercept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run avatar, delay_or_cancel, tip, title, to_login. If the tip and title views are both
   * absent, the message names tv_visitor_tip, because that break comes first.
   */
  @NonNull
  public static DialogFragmentVisitorInterceptBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_visitor_avatar;
      ImageView ivVisitorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitorAvatar == null) {
        break missingId;
      }

      id = R.id.tv_visitor_delay_or_cancel;
      TextView tvVisitorDelayOrCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorDelayOrCancel == null) {
        break missingId;
      }

      id = R.id.tv_visitor_tip;
      TextView tvVisitorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorTip == null) {
        break missingId;
      }

      id = R.id.tv_visitor_title;
      TextView tvVisitorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorTitle == null) {
        break missingId;
      }

      id = R.id.tv_visitor_to_login;
      TextView tvVisitorToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorToLogin == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root cast throws ClassCastException if
      // the passed view is not a GeneralRoundConstraintLayout.
      return new DialogFragmentVisitorInterceptBinding((GeneralRoundConstraintLayout) rootView,
          ivVisitorAvatar, tvVisitorDelayOrCancel, tvVisitorTip, tvVisitorTitle, tvVisitorToLogin);
    }
    // Resolves the failed int id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_invite_activity_clipboard layout: a user logo image view and four text views
 * for the action, the content, a share tag and the user name, under a ConstraintLayout root.
 * Inflation goes through bind, which requires all five IDs in declaration order. It throws a
 * NullPointerException naming the first one it cannot find. Otherwise it builds an instance whose
 * fields stay fixed.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class DialogInviteActivityClipboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ImageDraweeView must be the class declared for this ID in the layout, or the typed lookup in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ImageDraweeView ivInviteUserLogo;

  @NonNull
  public final TextView tvInviteAction;

  @NonNull
  public final TextView tvInviteContent;

  @NonNull
  public final TextView tvInviteShareTag;

  @NonNull
  public final TextView tvInviteUserName;

  private DialogInviteActivityClipboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivInviteUserLogo, @NonNull TextView tvInviteAction,
      @NonNull TextView tvInviteContent, @NonNull TextView tvInviteShareTag,
      @NonNull TextView tvInviteUserName) {
    this.rootView = rootView;
    this.ivInviteUserLogo = ivInviteUserLogo;
    this.tvInviteAction = tvInviteAction;
    this.tvInviteContent = tvInviteContent;
    this.tvInviteShareTag = tvInviteShareTag;
    this.tvInviteUserName = tvInviteUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteActivityClipboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteActivityClipboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout parameters but never attaches during inflation; addView below
    // does that, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_invite_activity_clipboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteActivityClipboardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets all five null checks share the single throw after it.
    missingId: {
      id = R.id.iv_invite_user_logo;
      // The first lookup; if the logo is absent, no text views are searched and the message names
      // iv_invite_user_logo.
      ImageDraweeView ivInviteUserLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteUserLogo == null) {
        break missingId;
      }

      id = R.id.tv_invite_action;
      TextView tvInviteAction = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteAction == null) {
        break missingId;
      }

      id = R.id.tv_invite_content;
      TextView tvInviteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteContent == null) {
        break missingId;
      }

      id = R.id.tv_invite_share_tag;
      TextView tvInviteShareTag = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteShareTag == null) {
        break missingId;
      }

      id = R.id.tv_invite_user_name;
      TextView tvInviteUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteUserName == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout can throw ClassCastException even after every child
      // lookup succeeded.
      return new DialogInviteActivityClipboardBinding((ConstraintLayout) rootView, ivInviteUserLogo,
          tvInviteAction, tvInviteContent, tvInviteShareTag, tvInviteUserName);
    }
    // For example, a missing share tag leaves id at R.id.tv_invite_share_tag, so the message ends
    // in "id/tv_invite_share_tag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_buddy_space_share_dialog layout into public final fields: a ConstraintLayout
 * root with an inner content ConstraintLayout, an invite-code LinearLayout and five TextViews.
 * Both inflate overloads produce a view tree and pass its root to bind, which looks up seven
 * children by id in order. A binding is returned only when all seven are present; otherwise the
 * first missing id is reported in a NullPointerException.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;

public final class DialogDalreDorShareDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogContentView;

  @NonNull
  public final LinearLayout layoutDalreDorInviteCode;

  @NonNull
  public final TextView tvDalreDorCopyInviteCode;

  @NonNull
  public final TextView tvDalreDorInviteCodeIntro;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogDalreDorShareDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogContentView,
      @NonNull LinearLayout layoutDalreDorInviteCode,
      @NonNull TextView tvDalreDorCopyInviteCode,
      @NonNull TextView tvDalreDorInviteCodeIntro, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogContentView = dialogContentView;
    this.layoutDalreDorInviteCode = layoutDalreDorInviteCode;
    this.tvDalreDorCopyInviteCode = tvDalreDorCopyInviteCode;
    this.tvDalreDorInviteCodeIntro = tvDalreDorInviteCodeIntro;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDalreDorShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDalreDorShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent contribute layout params without attaching. The later addView
    // does the attaching and throws if attachToParent is set with no parent.
    View root = inflater.inflate(R.layout.dialog_buddy_space_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDalreDorShareDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, and a null result breaks to the throw with that id. With
    // tv_cancel missing, for example, tv_confirm and tv_title are not looked up and the message
    // names tv_cancel.
    missingId: {
      id = R.id.dialog_content_view;
      ConstraintLayout dialogContentView = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentView == null) {
        break missingId;
      }

      id = R.id.layout_buddy_space_invite_code;
      LinearLayout layoutDalreDorInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutDalreDorInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_buddy_space_copy_invite_code;
      TextView tvDalreDorCopyInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDalreDorCopyInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_buddy_space_invite_code_intro;
      TextView tvDalreDorInviteCodeIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvDalreDorInviteCodeIntro == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups succeed; a root of
      // another type throws ClassCastException instead.
      return new DialogDalreDorShareDialogBinding((ConstraintLayout) rootView,
          dialogContentView, layoutDalreDorInviteCode, tvDalreDorCopyInviteCode,
          tvDalreDorInviteCodeIntro, tvCancel, tvConfirm, tvTitle);
    }
    // getResourceName converts the int id into package:id/name text, so the message shows the
    // layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_weight_target_change_confirm_tip layout under a ConstraintLayout root, exposing
 * an inner ConstraintLayout and five TextViews. The layout name differs from the class name, so
 * the ids bind expects are those of that layout. inflate creates the tree and bind checks each
 * child in turn, building the instance only when all six are present. Otherwise it throws with the
 * name of the first missing id.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.R;

/**
 * The root itself is not among the fields; it is reached through getRoot.
 */
public final class DialogVelroNoChangeConfirmTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogContentView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvConfirmSecond;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private DialogVelroNoChangeConfirmTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogContentView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvConfirmSecond, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogContentView = dialogContentView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvConfirmSecond = tvConfirmSecond;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVelroNoChangeConfirmTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVelroNoChangeConfirmTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is the one whose ids bind must find; pointing bind at a different
    // layout's tree fails at the first id that tree lacks.
    View root = inflater.inflate(R.layout.dialog_weight_target_change_confirm_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVelroNoChangeConfirmTipBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // dialog_content_view is checked first, so a tree missing it fails before any text view is
      // looked up.
      id = R.ViewIds.dialog_content_view;
      ConstraintLayout dialogContentView = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.ViewIds.tv_confirm_second;
      TextView tvConfirmSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmSecond == null) {
        break missingId;
      }

      id = R.ViewIds.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogVelroNoChangeConfirmTipBinding((ConstraintLayout) rootView,
          dialogContentView, tvCancel, tvConfirm, tvConfirmSecond, tvDesc, tvTitle);
    }
    // Turns the numeric id of the failed lookup into a readable resource name, such as one ending
    // in id/tv_confirm_second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

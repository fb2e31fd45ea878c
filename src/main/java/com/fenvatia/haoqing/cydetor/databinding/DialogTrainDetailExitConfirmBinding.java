/*
 * Binds the dialog_train_detail_exit_confirm layout, a ConstraintLayout root with an
 * ImageDraweeView, a tip image and four text views, to public final fields. Both inflate forms
 * create the tree and end in bind. bind finds the six children by ID, one after another. The
 * binding is built only when every child is present. Otherwise a NullPointerException names the
 * first ID whose lookup returned null.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.cydetor.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class DialogTrainDetailExitConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ImageDraweeView, so the view under this ID must be that class or a subclass; any
   * other class fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ImageDraweeView ivTrainDetailConfirm;

  @NonNull
  public final ImageView ivTrainDetailConfirmTip;

  @NonNull
  public final TextView tvTrainDetailExitCancel;

  @NonNull
  public final TextView tvTrainDetailExitConfirm;

  @NonNull
  public final TextView tvTrainDetailExitContent;

  @NonNull
  public final TextView tvTrainDetailExitSubContent;

  private DialogTrainDetailExitConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivTrainDetailConfirm, @NonNull ImageView ivTrainDetailConfirmTip,
      @NonNull TextView tvTrainDetailExitCancel, @NonNull TextView tvTrainDetailExitConfirm,
      @NonNull TextView tvTrainDetailExitContent, @NonNull TextView tvTrainDetailExitSubContent) {
    this.rootView = rootView;
    this.ivTrainDetailConfirm = ivTrainDetailConfirm;
    this.ivTrainDetailConfirmTip = ivTrainDetailConfirmTip;
    this.tvTrainDetailExitCancel = tvTrainDetailExitCancel;
    this.tvTrainDetailExitConfirm = tvTrainDetailExitConfirm;
    this.tvTrainDetailExitContent = tvTrainDetailExitContent;
    this.tvTrainDetailExitSubContent = tvTrainDetailExitSubContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainDetailExitConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainDetailExitConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; a given parent only shapes layout params, and addView
    // below performs the attach only when requested.
    View root = inflater.inflate(R.layout.dialog_train_detail_exit_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainDetailExitConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id variable is overwritten before each lookup so that, on a break, it still holds the
      // failing ID; if tv_train_detail_exit_cancel is missing, the message names it and the three
      // later views are never looked up.
      id = com.fenvatia.scale.R.id.iv_train_detail_confirm;
      ImageDraweeView ivTrainDetailConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainDetailConfirm == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_train_detail_confirm_tip;
      ImageView ivTrainDetailConfirmTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainDetailConfirmTip == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_detail_exit_cancel;
      TextView tvTrainDetailExitCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDetailExitCancel == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_detail_exit_confirm;
      TextView tvTrainDetailExitConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDetailExitConfirm == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_detail_exit_content;
      TextView tvTrainDetailExitContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDetailExitContent == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_detail_exit_sub_content;
      TextView tvTrainDetailExitSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDetailExitSubContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type fails here with
      // ClassCastException, not with the missing-ID message.
      return new DialogTrainDetailExitConfirmBinding((ConstraintLayout) rootView,
          ivTrainDetailConfirm, ivTrainDetailConfirmTip, tvTrainDetailExitCancel,
          tvTrainDetailExitConfirm, tvTrainDetailExitContent, tvTrainDetailExitSubContent);
    }
    // Only a break reaches this point; getResourceName converts id into its resource name so the
    // exception states which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dialog_new_theme_blue_tip layout in an object whose final fields point at thirteen of
 * its child views and at its ConstraintLayout root, so callers reach them without doing their own
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind finds each child
 * by id in a fixed order and hands them all to the private constructor. bind can also be called
 * directly on a tree inflated elsewhere. An instance holds only these references, and getRoot
 * returns the top view to place in a dialog or parent.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.R;

public final class DialogNewThemeBlueTipBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as a ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier only positions its siblings and draws nothing, yet bind still requires it and fails
   * if the layout lacks barrier_title.
   */
  @NonNull
  public final Barrier barrierTitle;

  @NonNull
  public final ConstraintLayout dialogContentView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTipSelect;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final FrameLayout layoutConfirm;

  @NonNull
  public final LinearLayout layoutTip;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvConfirmSecond;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so every public field of a constructed
   * instance is non-null.
   */
  private DialogNewThemeBlueTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTitle, @NonNull ConstraintLayout dialogContentView,
      @NonNull ImageView ivClose, @NonNull ImageView ivTipSelect, @NonNull ImageView ivTitle,
      @NonNull FrameLayout layoutConfirm, @NonNull LinearLayout layoutTip,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvConfirmSecond,
      @NonNull TextView tvDesc, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrierTitle = barrierTitle;
    this.dialogContentView = dialogContentView;
    this.ivClose = ivClose;
    this.ivTipSelect = ivTipSelect;
    this.ivTitle = ivTitle;
    this.layoutConfirm = layoutConfirm;
    this.layoutTip = layoutTip;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvConfirmSecond = tvConfirmSecond;
    this.tvDesc = tvDesc;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewThemeBlueTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so the root's own width
    // and height attributes take effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewThemeBlueTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attach is false, so the inflater builds the root's layout
    // params for that parent's type; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_new_theme_blue_tip, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewThemeBlueTipBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The order of the checks decides which id is reported: if barrier_title and tv_title are
      // both absent, the message names barrier_title, because the first failure ends the block.
      id = R.ViewIds.barrier_title;
      Barrier barrierTitle = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitle == null) {
        break missingId;
      }

      id = R.ViewIds.dialog_content_view;
      ConstraintLayout dialogContentView = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentView == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.iv_tip_select;
      ImageView ivTipSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivTipSelect == null) {
        break missingId;
      }

      id = R.ViewIds.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.ViewIds.layout_confirm;
      FrameLayout layoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.ViewIds.layout_tip;
      LinearLayout layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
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

      id = R.ViewIds.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // thirteen ids are found beneath it.
      return new DialogNewThemeBlueTipBinding((ConstraintLayout) rootView, barrierTitle,
          dialogContentView, ivClose, ivTipSelect, ivTitle, layoutConfirm, layoutTip, tvCancel,
          tvConfirm, tvConfirmSecond, tvDesc, tvTip, tvTitle);
    }
    // getResourceName gives the form package:type/entry, so a missing iv_close yields a message
    // ending in id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

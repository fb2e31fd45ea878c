/*
 * Holds the five views of the dialog_system_notification_tip layout, an image header, two tip
 * texts, and open and cancel texts, under a ConstraintLayout root. inflate creates the tree and
 * hands it to bind, which checks each id in order and either returns a complete binding or throws,
 * naming the first id it could not find.
 */
package com.fenvatia.haoqing.messagepush.databinding;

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

public final class DialogSystemNotificationTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This uses the app's own ImageDraweeView class, and the typed lookup in bind fails if the view
   * with this id is of another class.
   */
  @NonNull
  public final ImageDraweeView ivOpenTipTop;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvOpenTip;

  @NonNull
  public final TextView tvTipDes;

  private DialogSystemNotificationTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivOpenTipTop, @NonNull TextView tvCancel, @NonNull TextView tvOpen,
      @NonNull TextView tvOpenTip, @NonNull TextView tvTipDes) {
    this.rootView = rootView;
    this.ivOpenTipTop = ivOpenTipTop;
    this.tvCancel = tvCancel;
    this.tvOpen = tvOpen;
    this.tvOpenTip = tvOpenTip;
    this.tvTipDes = tvTipDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the caller is responsible for placing getRoot() in a
   * hierarchy.
   */
  @NonNull
  public static DialogSystemNotificationTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSystemNotificationTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_system_notification_tip, parent, false);
    // A true flag with a null parent makes addView throw, so only pass true together with a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSystemNotificationTipBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_open_tip_top;
      // This is the first of five lookups, and their order decides which missing id the error
      // message reports.
      ImageDraweeView ivOpenTipTop = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenTipTop == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_open_tip;
      TextView tvOpenTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_des;
      TextView tvTipDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTipDes == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new DialogSystemNotificationTipBinding((ConstraintLayout) rootView, ivOpenTipTop,
          tvCancel, tvOpen, tvOpenTip, tvTipDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

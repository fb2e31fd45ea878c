/*
 * Gives typed access to the five required views of the system notification tip dialog layout,
 * whose root must be a ConstraintLayout. Both inflate overloads end in bind, which finds each
 * child by id in order and throws a NullPointerException naming the first one it cannot find, so a
 * returned binding holds every view.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class DialogSystemNotificationTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOpenTipTop;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvOpenTip;

  @NonNull
  public final TextView tvTipDes;

  private DialogSystemNotificationTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOpenTipTop, @NonNull TextView tvCancel, @NonNull TextView tvOpen,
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

  @NonNull
  public static DialogSystemNotificationTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSystemNotificationTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_system_notification_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSystemNotificationTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides the reported id: if both tv_cancel and tv_tip_des are absent, only
      // tv_cancel appears in the exception.
      id = R.id.iv_open_tip_top;
      ImageView ivOpenTipTop = rootView.findViewById(id);
      if (ivOpenTipTop == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_open_tip;
      TextView tvOpenTip = rootView.findViewById(id);
      if (tvOpenTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_des;
      TextView tvTipDes = rootView.findViewById(id);
      if (tvTipDes == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type fails here with
      // ClassCastException even after all lookups passed.
      return new DialogSystemNotificationTipBinding((ConstraintLayout) rootView, ivOpenTipTop,
          tvCancel, tvOpen, tvOpenTip, tvTipDes);
    }
    // Converts the id left by the failed step into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

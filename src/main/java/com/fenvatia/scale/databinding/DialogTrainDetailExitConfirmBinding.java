/*
 * Binds the train-detail exit confirmation dialog layout to six final view fields and its
 * ConstraintLayout root. The inflate overloads inflate that layout and hand the root to bind,
 * which resolves each child by id in a fixed order. The first missing child aborts the build with
 * a NullPointerException carrying its resource name. One field is the project's ImageDraweeView
 * type rather than a platform widget, so the layout must declare that class under the matching id
 * or the assignment in bind fails.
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
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class DialogTrainDetailExitConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout must declare this view as ImageDraweeView; a plain ImageView under this id fails
   * with ClassCastException when bind assigns the lookup result.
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
    // Same as inflating with a null parent and no attach, so the caller adds the returned root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainDetailExitConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root itself for bind;
    // attachToParent then adds it through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_train_detail_exit_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainDetailExitConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With more than one view missing, only the first in this sequence is reported; for example,
      // a layout lacking both the confirm image and the sub-content text names
      // iv_train_detail_confirm.
      id = R.id.iv_train_detail_confirm;
      ImageDraweeView ivTrainDetailConfirm = rootView.findViewById(id);
      if (ivTrainDetailConfirm == null) {
        break missingId;
      }

      id = R.id.iv_train_detail_confirm_tip;
      ImageView ivTrainDetailConfirmTip = rootView.findViewById(id);
      if (ivTrainDetailConfirmTip == null) {
        break missingId;
      }

      id = R.id.tv_train_detail_exit_cancel;
      TextView tvTrainDetailExitCancel = rootView.findViewById(id);
      if (tvTrainDetailExitCancel == null) {
        break missingId;
      }

      id = R.id.tv_train_detail_exit_confirm;
      TextView tvTrainDetailExitConfirm = rootView.findViewById(id);
      if (tvTrainDetailExitConfirm == null) {
        break missingId;
      }

      id = R.id.tv_train_detail_exit_content;
      TextView tvTrainDetailExitContent = rootView.findViewById(id);
      if (tvTrainDetailExitContent == null) {
        break missingId;
      }

      id = R.id.tv_train_detail_exit_sub_content;
      TextView tvTrainDetailExitSubContent = rootView.findViewById(id);
      if (tvTrainDetailExitSubContent == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null, so every NonNull field of the new
      // instance holds.
      return new DialogTrainDetailExitConfirmBinding((ConstraintLayout) rootView,
          ivTrainDetailConfirm, ivTrainDetailConfirmTip, tvTrainDetailExitCancel,
          tvTrainDetailExitConfirm, tvTrainDetailExitContent, tvTrainDetailExitSubContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialog_seckill_failure layout. It holds eleven child views: two
 * ImageViews and nine TextViews, including three step labels each with a matching content
 * TextView. inflate creates the tree from that layout and passes its root to bind, and bind can
 * also be called directly on an existing tree. bind searches the root's descendants for each id in
 * a fixed order and throws on the first one not found, so construction never happens with a
 * missing view. The root itself must be a ConstraintLayout.
 */
package com.fenvatia.haoqing.integral.databinding;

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

import com.fenvatia.scale.R;

public final class DialogSeckillFailureBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. It is the same object bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  /**
   * Step fields pair up: tvStep1 with tvStep1Content, and likewise for 2 and 3.
   */
  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep1Content;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep2Content;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStep3Content;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private. The only caller is bind, after all eleven lookups succeed.
   */
  private DialogSeckillFailureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivGift, @NonNull TextView tvConfirm, @NonNull TextView tvHint,
      @NonNull TextView tvStep1, @NonNull TextView tvStep1Content, @NonNull TextView tvStep2,
      @NonNull TextView tvStep2Content, @NonNull TextView tvStep3, @NonNull TextView tvStep3Content,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivGift = ivGift;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvStep1 = tvStep1;
    this.tvStep1Content = tvStep1Content;
    this.tvStep2 = tvStep2;
    this.tvStep2Content = tvStep2Content;
    this.tvStep3 = tvStep3;
    this.tvStep3Content = tvStep3Content;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeckillFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the new root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeckillFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. attachToRoot stays false, so
    // root is the inflated layout root.
    View root = inflater.inflate(R.layout.dialog_seckill_failure, parent, false);
    // When true, a non-null parent is required, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeckillFailureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id the error names: close, gift, confirm, hint, the three
      // step pairs, then title.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_step_1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step_1_content;
      TextView tvStep1Content = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Content == null) {
        break missingId;
      }

      id = R.id.tv_step_2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step_2_content;
      TextView tvStep2Content = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Content == null) {
        break missingId;
      }

      id = R.id.tv_step_3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tv_step_3_content;
      TextView tvStep3Content = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3Content == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is some other layout type.
      return new DialogSeckillFailureBinding((ConstraintLayout) rootView, ivClose, ivGift,
          tvConfirm, tvHint, tvStep1, tvStep1Content, tvStep2, tvStep2Content, tvStep3,
          tvStep3Content, tvTitle);
    }
    // Example: with only tv_title absent, ten lookups pass and the message names tv_title. If
    // tv_hint is absent too, tv_hint is named instead because it comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

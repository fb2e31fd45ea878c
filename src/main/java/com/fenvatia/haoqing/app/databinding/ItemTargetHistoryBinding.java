/*
 * Holds typed references to the five views of the item_target_history layout, two image views and
 * three text views, under a RelativeLayout root. Either inflate overload inflates the layout and
 * hands its root to bind. bind looks up each child by id and builds the binding only if all are
 * found; otherwise it throws with the name of the first missing id.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

/**
 * 历史记录列表Item
 */
public final class ItemTargetHistoryBinding implements ViewBinding {
  /**
   * The same object bind received. getRoot returns it as the view the caller places on screen.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView targetItemFinishtime;

  @NonNull
  public final ImageView targetItemHistoryStateImg;

  @NonNull
  public final ImageView targetItemReduceimg;

  @NonNull
  public final TextView targetItemReducerecord;

  /**
   * Separate from targetItemReducerecord: it is looked up by its own id,
   * target_item_reducerecord1, and both views must be present for bind to succeed.
   */
  @NonNull
  public final TextView targetItemReducerecord1;

  private ItemTargetHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView targetItemFinishtime, @NonNull ImageView targetItemHistoryStateImg,
      @NonNull ImageView targetItemReduceimg, @NonNull TextView targetItemReducerecord,
      @NonNull TextView targetItemReducerecord1) {
    this.rootView = rootView;
    this.targetItemFinishtime = targetItemFinishtime;
    this.targetItemHistoryStateImg = targetItemHistoryStateImg;
    this.targetItemReduceimg = targetItemReduceimg;
    this.targetItemReducerecord = targetItemReducerecord;
    this.targetItemReducerecord1 = targetItemReducerecord1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTargetHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTargetHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root RelativeLayout take
    // LayoutParams from it. parent must be non-null when attachToParent is true, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.item_target_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTargetHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives failed lookups a single exit. A break skips the constructor call and
    // lands on the exception code, with id still holding the lookup that failed.
    missingId: {
      id = R.id.target_item_finishtime;
      TextView targetItemFinishtime = ViewBindings.findChildViewById(rootView, id);
      if (targetItemFinishtime == null) {
        break missingId;
      }

      id = R.id.target_item_history_state_img;
      ImageView targetItemHistoryStateImg = ViewBindings.findChildViewById(rootView, id);
      if (targetItemHistoryStateImg == null) {
        break missingId;
      }

      id = R.id.target_item_reduceimg;
      ImageView targetItemReduceimg = ViewBindings.findChildViewById(rootView, id);
      if (targetItemReduceimg == null) {
        break missingId;
      }

      id = R.id.target_item_reducerecord;
      TextView targetItemReducerecord = ViewBindings.findChildViewById(rootView, id);
      if (targetItemReducerecord == null) {
        break missingId;
      }

      id = R.id.target_item_reducerecord1;
      TextView targetItemReducerecord1 = ViewBindings.findChildViewById(rootView, id);
      if (targetItemReducerecord1 == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is what lets every public
      // field be declared NonNull.
      return new ItemTargetHistoryBinding((RelativeLayout) rootView, targetItemFinishtime,
          targetItemHistoryStateImg, targetItemReduceimg, targetItemReducerecord,
          targetItemReducerecord1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the nine required child views of the layout_new_target_completed layout.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up each child in
 * a fixed order and builds an instance only when every one is found. A missing child ends binding
 * with a NullPointerException that names its resource, and a root that is not a ConstraintLayout
 * fails the cast.
 */
package com.fenvatia.haoqing.app.databinding;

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

public final class LayoutNewTargetCompletedBinding implements ViewBinding {
  /**
   * Holds the layout's own root, which getRoot returns. The public child fields are each assigned
   * once in the constructor and never change afterwards.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowBg;

  @NonNull
  public final ImageView cardBg;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final TextView targetEndTv;

  @NonNull
  public final TextView targetNoTv;

  @NonNull
  public final TextView targetProcessTv;

  @NonNull
  public final TextView targetStartTv;

  @NonNull
  public final TextView targetYesTv;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private LayoutNewTargetCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowBg, @NonNull ImageView cardBg, @NonNull ConstraintLayout contentView,
      @NonNull ConstraintLayout progressLayout, @NonNull TextView targetEndTv,
      @NonNull TextView targetNoTv, @NonNull TextView targetProcessTv,
      @NonNull TextView targetStartTv, @NonNull TextView targetYesTv) {
    this.rootView = rootView;
    this.arrowBg = arrowBg;
    this.cardBg = cardBg;
    this.contentView = contentView;
    this.progressLayout = progressLayout;
    this.targetEndTv = targetEndTv;
    this.targetNoTv = targetNoTv;
    this.targetProcessTv = targetProcessTv;
    this.targetStartTv = targetStartTv;
    this.targetYesTv = targetYesTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewTargetCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets default layout params and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewTargetCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params that fit the
    // parent's type. bind then receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.layout_new_target_completed, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewTargetCompletedBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it still holds the last ID tried when a break
    // leaves the block.
    int id;
    missingId: {
      // id is set before each search, so after a break it names the view that was not found. With
      // this order, if both arrowBg and targetYesTv are absent, the error reports arrowBg.
      id = R.id.arrowBg;
      ImageView arrowBg = ViewBindings.findChildViewById(rootView, id);
      if (arrowBg == null) {
        break missingId;
      }

      id = R.id.card_bg;
      ImageView cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.target_end_tv;
      TextView targetEndTv = ViewBindings.findChildViewById(rootView, id);
      if (targetEndTv == null) {
        break missingId;
      }

      id = R.id.target_no_tv;
      TextView targetNoTv = ViewBindings.findChildViewById(rootView, id);
      if (targetNoTv == null) {
        break missingId;
      }

      id = R.id.target_process_tv;
      TextView targetProcessTv = ViewBindings.findChildViewById(rootView, id);
      if (targetProcessTv == null) {
        break missingId;
      }

      id = R.id.target_start_tv;
      TextView targetStartTv = ViewBindings.findChildViewById(rootView, id);
      if (targetStartTv == null) {
        break missingId;
      }

      id = R.id.target_yes_tv;
      TextView targetYesTv = ViewBindings.findChildViewById(rootView, id);
      if (targetYesTv == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded.
      return new LayoutNewTargetCompletedBinding((ConstraintLayout) rootView, arrowBg, cardBg,
          contentView, progressLayout, targetEndTv, targetNoTv, targetProcessTv, targetStartTv,
          targetYesTv);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

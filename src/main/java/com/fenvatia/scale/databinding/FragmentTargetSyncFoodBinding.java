/*
 * Binds the fragment_target_sync_food layout, whose root is a ConstraintLayout, to typed fields
 * for its eleven child views. Callers either inflate through one of the inflate methods or pass an
 * already inflated root to bind. bind looks up every child by id and fails at once if any is
 * absent, so a binding that is returned has every field set.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ui.activity.target.DialogScrollView;
import com.fenvatia.scale.R;

public final class FragmentTargetSyncFoodBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; all the views below are found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutSyncFood;

  @NonNull
  public final ConstraintLayout layoutSyncProgressTip;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvTargetSyncFood;

  /**
   * Custom scroll container class; the view found under this id is cast to it in bind, so the
   * layout must declare that class or a ClassCastException follows.
   */
  @NonNull
  public final DialogScrollView scroll;

  @NonNull
  public final LinearLayout targetPlanShareLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSyncFoodMarkTips;

  @NonNull
  public final TextView tvSyncFoodProgressTips;

  private FragmentTargetSyncFoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout closeLayout, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutSyncFood, @NonNull ConstraintLayout layoutSyncProgressTip,
      @NonNull View line, @NonNull RecyclerView rvTargetSyncFood, @NonNull DialogScrollView scroll,
      @NonNull LinearLayout targetPlanShareLayout, @NonNull TextView tvConfirm,
      @NonNull TextView tvSyncFoodMarkTips, @NonNull TextView tvSyncFoodProgressTips) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.ivClose = ivClose;
    this.layoutSyncFood = layoutSyncFood;
    this.layoutSyncProgressTip = layoutSyncProgressTip;
    this.line = line;
    this.rvTargetSyncFood = rvTargetSyncFood;
    this.scroll = scroll;
    this.targetPlanShareLayout = targetPlanShareLayout;
    this.tvConfirm = tvConfirm;
    this.tvSyncFoodMarkTips = tvSyncFoodMarkTips;
    this.tvSyncFoodProgressTips = tvSyncFoodProgressTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTargetSyncFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters on the root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTargetSyncFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the view by hand, so root is the layout's own root
    // and not the parent; parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_target_sync_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTargetSyncFoodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so on a break id holds the first missing id in
    // this order; if both iv_close and tv_confirm were absent, the message would name iv_close.
    missingId: {
      id = R.id.close_layout;
      FrameLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_sync_food;
      LinearLayout layoutSyncFood = ViewBindings.findChildViewById(rootView, id);
      if (layoutSyncFood == null) {
        break missingId;
      }

      id = R.id.layout_sync_progress_tip;
      ConstraintLayout layoutSyncProgressTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutSyncProgressTip == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_target_sync_food;
      RecyclerView rvTargetSyncFood = ViewBindings.findChildViewById(rootView, id);
      if (rvTargetSyncFood == null) {
        break missingId;
      }

      id = R.id.scroll;
      DialogScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.target_plan_share_layout;
      LinearLayout targetPlanShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetPlanShareLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_sync_food_mark_tips;
      TextView tvSyncFoodMarkTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncFoodMarkTips == null) {
        break missingId;
      }

      id = R.id.tv_sync_food_progress_tips;
      TextView tvSyncFoodProgressTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncFoodProgressTips == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of another class throws
      // ClassCastException even when all the children were found.
      return new FragmentTargetSyncFoodBinding((ConstraintLayout) rootView, closeLayout, ivClose,
          layoutSyncFood, layoutSyncProgressTip, line, rvTargetSyncFood, scroll,
          targetPlanShareLayout, tvConfirm, tvSyncFoodMarkTips, tvSyncFoodProgressTips);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a sync-food layout with a close area and icon, a progress-tip block, a scroll container, a
 * food RecyclerView, a share area, a confirm label and two tip texts. bind looks up all eleven
 * children below the root in a fixed order. It either builds the binding with every child present
 * or throws naming the first absent id. The inflate methods create the layout and delegate to
 * bind, and callers use getRoot and the public fields.
 */
package com.fenvatia.haoqing.velrono.databinding;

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
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout closeLayout;

  /**
   * Looked up after closeLayout, so when both are missing the error names close_layout.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutSyncFood;

  /**
   * A ConstraintLayout found below the root ConstraintLayout held in rootView.
   */
  @NonNull
  public final ConstraintLayout layoutSyncProgressTip;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvTargetSyncFood;

  /**
   * bind receives this through the generic lookup, so the view with id scroll must be a
   * DialogScrollView or the assignment fails with ClassCastException.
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

  /**
   * Private; reached only from bind after all eleven lookups succeed, so no field is null.
   */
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

  /**
   * Order of lookups: close_layout, iv_close, layout_sync_food, layout_sync_progress_tip, line,
   * rv_target_sync_food, scroll, target_plan_share_layout, tv_confirm, tv_sync_food_mark_tips,
   * tv_sync_food_progress_tips. Lookups after the first missing one are not run.
   */
  @NonNull
  public static FragmentTargetSyncFoodBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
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

      // The id line is matched as a plain View, so any view type with that id satisfies it.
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

      // rootView must itself be a ConstraintLayout for this cast to succeed.
      return new FragmentTargetSyncFoodBinding((ConstraintLayout) rootView, closeLayout, ivClose,
          layoutSyncFood, layoutSyncProgressTip, line, rvTargetSyncFood, scroll,
          targetPlanShareLayout, tvConfirm, tvSyncFoodMarkTips, tvSyncFoodProgressTips);
    }
    // For example, if scroll is missing, id is R.id.scroll and the message ends with id/scroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentTargetSyncFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTargetSyncFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is the layout's own top view; parent only supplies
    // its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_target_sync_food, parent, false);
    // Attaching is done by hand here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

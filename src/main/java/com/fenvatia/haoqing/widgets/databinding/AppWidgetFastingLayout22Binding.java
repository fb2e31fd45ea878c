/*
 * Wraps the app_widget_fasting_layout_2_2 layout: inflate loads it and hands the root to bind,
 * which resolves ten child views by id and keeps them, with the root, in final fields. The root is
 * cast to RelativeLayout and exposed both as rootView and as layoutWidgetFasting. Lookups run in a
 * fixed order, and the first absent id aborts binding with a NullPointerException carrying that
 * id's resource name.
 */
package com.fenvatia.haoqing.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class AppWidgetFastingLayout22Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFastingInit;

  @NonNull
  public final ImageView ivFastingLeft;

  @NonNull
  public final ImageView ivFastingMealLeft;

  @NonNull
  public final ImageView ivFastingMealRightBottom;

  @NonNull
  public final ImageView ivFastingRight;

  /**
   * The one field typed as LinearLayout; bind finds it by id like the image and text views, not by
   * casting the root.
   */
  @NonNull
  public final LinearLayout layoutFastingInit;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout layoutWidgetFasting;

  @NonNull
  public final TextView tvFastingInit;

  @NonNull
  public final TextView tvFastingRemainTime;

  @NonNull
  public final TextView tvFastingStageTimeTitle;

  @NonNull
  public final TextView tvFastingTickTime;

  /**
   * Private; bind is the only caller, after every required view has been found.
   */
  private AppWidgetFastingLayout22Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFastingInit, @NonNull ImageView ivFastingLeft,
      @NonNull ImageView ivFastingMealLeft, @NonNull ImageView ivFastingMealRightBottom,
      @NonNull ImageView ivFastingRight, @NonNull LinearLayout layoutFastingInit,
      @NonNull RelativeLayout layoutWidgetFasting, @NonNull TextView tvFastingInit,
      @NonNull TextView tvFastingRemainTime, @NonNull TextView tvFastingStageTimeTitle,
      @NonNull TextView tvFastingTickTime) {
    this.rootView = rootView;
    this.ivFastingInit = ivFastingInit;
    this.ivFastingLeft = ivFastingLeft;
    this.ivFastingMealLeft = ivFastingMealLeft;
    this.ivFastingMealRightBottom = ivFastingMealRightBottom;
    this.ivFastingRight = ivFastingRight;
    this.layoutFastingInit = layoutFastingInit;
    this.layoutWidgetFasting = layoutWidgetFasting;
    this.tvFastingInit = tvFastingInit;
    this.tvFastingRemainTime = tvFastingRemainTime;
    this.tvFastingStageTimeTitle = tvFastingStageTimeTitle;
    this.tvFastingTickTime = tvFastingTickTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetFastingLayout22Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and attachToParent false, so the root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetFastingLayout22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to compute layout params, and attach stays false; adding to the
    // parent is done explicitly when requested.
    View root = inflater.inflate(R.layout.app_widget_fasting_layout_2_2, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetFastingLayout22Binding bind(@NonNull View rootView) {
    // Updated before each lookup, so the failure path reports exactly the id whose lookup returned
    // null.
    int id;
    // A break from any null check skips the constructor call and jumps to the throw after this
    // block.
    missingId: {
      id = R.id.iv_fasting_init;
      ImageView ivFastingInit = ViewBindings.findChildViewById(rootView, id);
      if (ivFastingInit == null) {
        break missingId;
      }

      id = R.id.iv_fasting_left;
      ImageView ivFastingLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivFastingLeft == null) {
        break missingId;
      }

      id = R.id.iv_fasting_meal_left;
      ImageView ivFastingMealLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivFastingMealLeft == null) {
        break missingId;
      }

      id = R.id.iv_fasting_meal_right_bottom;
      ImageView ivFastingMealRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivFastingMealRightBottom == null) {
        break missingId;
      }

      id = R.id.iv_fasting_right;
      ImageView ivFastingRight = ViewBindings.findChildViewById(rootView, id);
      if (ivFastingRight == null) {
        break missingId;
      }

      id = R.id.layout_fasting_init;
      // ViewBindings.findChildViewById infers the LinearLayout type from the assignment, so a view
      // of another class under this id fails with ClassCastException rather than the missing-id
      // message.
      LinearLayout layoutFastingInit = ViewBindings.findChildViewById(rootView, id);
      if (layoutFastingInit == null) {
        break missingId;
      }

      // Needs no lookup; a root of any other class throws ClassCastException here.
      RelativeLayout layoutWidgetFasting = (RelativeLayout) rootView;

      id = R.id.tv_fasting_init;
      TextView tvFastingInit = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingInit == null) {
        break missingId;
      }

      id = R.id.tv_fasting_remain_time;
      TextView tvFastingRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_fasting_stage_time_title;
      TextView tvFastingStageTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingStageTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_fasting_tick_time;
      TextView tvFastingTickTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingTickTime == null) {
        break missingId;
      }

      // Reached only when all ten child lookups succeeded.
      return new AppWidgetFastingLayout22Binding((RelativeLayout) rootView, ivFastingInit,
          ivFastingLeft, ivFastingMealLeft, ivFastingMealRightBottom, ivFastingRight,
          layoutFastingInit, layoutWidgetFasting, tvFastingInit, tvFastingRemainTime,
          tvFastingStageTimeTitle, tvFastingTickTime);
    }
    // getResourceName turns the numeric id into its package, type and entry name for the message,
    // e.g. tv_fasting_tick_time if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

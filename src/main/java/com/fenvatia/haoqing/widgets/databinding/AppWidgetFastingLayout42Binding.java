/*
 * Wraps the app_widget_fasting_layout_4_2 layout: inflate loads it and passes the root to bind,
 * which looks up nine child views by id and stores them with the root in final fields. The root
 * must be a RelativeLayout and is exposed both as rootView and as layoutWidgetFasting. Binding
 * checks the ids in a fixed order and throws a NullPointerException naming the first one not
 * found.
 */
package com.fenvatia.haoqing.widgets.databinding;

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

public final class AppWidgetFastingLayout42Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFastingInit;

  @NonNull
  public final ImageView ivFastingStageLeft;

  @NonNull
  public final ImageView ivFastingStageMealLeft;

  @NonNull
  public final ImageView ivFastingStageMealRight;

  @NonNull
  public final ImageView ivFastingStageRight;

  /**
   * Refers to the root view itself rather than a child found by id.
   */
  @NonNull
  public final RelativeLayout layoutWidgetFasting;

  @NonNull
  public final TextView tvFastingInit;

  @NonNull
  public final TextView tvFastingStageRemainTime;

  @NonNull
  public final TextView tvFastingStageTickTime;

  @NonNull
  public final TextView tvFastingStageTitle;

  /**
   * Private; instances exist only once bind has found every child.
   */
  private AppWidgetFastingLayout42Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFastingInit, @NonNull ImageView ivFastingStageLeft,
      @NonNull ImageView ivFastingStageMealLeft, @NonNull ImageView ivFastingStageMealRight,
      @NonNull ImageView ivFastingStageRight, @NonNull RelativeLayout layoutWidgetFasting,
      @NonNull TextView tvFastingInit, @NonNull TextView tvFastingStageRemainTime,
      @NonNull TextView tvFastingStageTickTime, @NonNull TextView tvFastingStageTitle) {
    this.rootView = rootView;
    this.ivFastingInit = ivFastingInit;
    this.ivFastingStageLeft = ivFastingStageLeft;
    this.ivFastingStageMealLeft = ivFastingStageMealLeft;
    this.ivFastingStageMealRight = ivFastingStageMealRight;
    this.ivFastingStageRight = ivFastingStageRight;
    this.layoutWidgetFasting = layoutWidgetFasting;
    this.tvFastingInit = tvFastingInit;
    this.tvFastingStageRemainTime = tvFastingStageRemainTime;
    this.tvFastingStageTickTime = tvFastingStageTickTime;
    this.tvFastingStageTitle = tvFastingStageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetFastingLayout42Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetFastingLayout42Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies parent for layout params only, with attach always false; attaching to the parent is
    // handled on the next lines.
    View root = inflater.inflate(R.layout.app_widget_fasting_layout_4_2, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetFastingLayout42Binding bind(@NonNull View rootView) {
    // Tracks the current lookup so the failure path can name the missing view.
    int id;
    // Any missing child breaks out of this block to the throw below; the constructor runs only
    // when all nine were found.
    missingId: {
      id = R.id.iv_fasting_init;
      ImageView ivFastingInit = ViewBindings.findChildViewById(rootView, id);
      if (ivFastingInit == null) {
        break missingId;
      }

      id = R.id.iv_fasting_stage_left;
      ImageView ivFastingStageLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivFastingStageLeft == null) {
        break missingId;
      }

      id = R.id.iv_fasting_stage_meal_left;
      ImageView ivFastingStageMealLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivFastingStageMealLeft == null) {
        break missingId;
      }

      id = R.id.iv_fasting_stage_meal_right;
      ImageView ivFastingStageMealRight = ViewBindings.findChildViewById(rootView, id);
      if (ivFastingStageMealRight == null) {
        break missingId;
      }

      id = R.id.iv_fasting_stage_right;
      ImageView ivFastingStageRight = ViewBindings.findChildViewById(rootView, id);
      if (ivFastingStageRight == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, so a non-RelativeLayout root throws ClassCastException
      // instead of the missing-id error.
      RelativeLayout layoutWidgetFasting = (RelativeLayout) rootView;

      id = R.id.tv_fasting_init;
      TextView tvFastingInit = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingInit == null) {
        break missingId;
      }

      id = R.id.tv_fasting_stage_remain_time;
      TextView tvFastingStageRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingStageRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_fasting_stage_tick_time;
      TextView tvFastingStageTickTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingStageTickTime == null) {
        break missingId;
      }

      id = R.id.tv_fasting_stage_title;
      TextView tvFastingStageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingStageTitle == null) {
        break missingId;
      }

      return new AppWidgetFastingLayout42Binding((RelativeLayout) rootView, ivFastingInit,
          ivFastingStageLeft, ivFastingStageMealLeft, ivFastingStageMealRight, ivFastingStageRight,
          layoutWidgetFasting, tvFastingInit, tvFastingStageRemainTime, tvFastingStageTickTime,
          tvFastingStageTitle);
    }
    // Resolves the last attempted id to its resource name for the message, e.g.
    // tv_fasting_stage_title when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the drinking-goal input layout: a LinearLayout root with back and save texts, a
 * WheelPicker, two RelativeLayouts, a nested LinearLayout, a plain View and a tips text. inflate
 * produces the tree detached, optionally adds it to a given parent, and passes the inflated root
 * to bind. bind looks up all eight children in order and constructs the binding only when every
 * one is present. Otherwise it throws a NullPointerException naming the first absent resource.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.health.R;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

public final class InputDrinkingGoalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBackTv;

  @NonNull
  public final TextView btnSaveTv;

  @NonNull
  public final RelativeLayout heightContent;

  @NonNull
  public final LinearLayout layoutRecommendDrinkGoal;

  @NonNull
  public final WheelPicker mWheelHeight;

  @NonNull
  public final RelativeLayout titleRl;

  /**
   * Typed as a plain View, so any widget class with this id satisfies the lookup; callers need a
   * cast to use subtype-specific methods.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvWaterGoalTips;

  private InputDrinkingGoalsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBackTv,
      @NonNull TextView btnSaveTv, @NonNull RelativeLayout heightContent,
      @NonNull LinearLayout layoutRecommendDrinkGoal, @NonNull WheelPicker mWheelHeight,
      @NonNull RelativeLayout titleRl, @NonNull View topView, @NonNull TextView tvWaterGoalTips) {
    this.rootView = rootView;
    this.btnBackTv = btnBackTv;
    this.btnSaveTv = btnSaveTv;
    this.heightContent = heightContent;
    this.layoutRecommendDrinkGoal = layoutRecommendDrinkGoal;
    this.mWheelHeight = mWheelHeight;
    this.titleRl = titleRl;
    this.topView = topView;
    this.tvWaterGoalTips = tvWaterGoalTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputDrinkingGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputDrinkingGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Keeping attachToRoot false makes inflate return
    // the layout root, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.input_drinking_goals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputDrinkingGoalsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.HealthIdRes.btn_back_tv;
      TextView btnBackTv = ViewBindings.findChildViewById(rootView, id);
      if (btnBackTv == null) {
        break missingId;
      }

      id = R.HealthIdRes.btn_save_tv;
      TextView btnSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTv == null) {
        break missingId;
      }

      id = R.HealthIdRes.height_content;
      RelativeLayout heightContent = ViewBindings.findChildViewById(rootView, id);
      if (heightContent == null) {
        break missingId;
      }

      id = R.HealthIdRes.layout_recommend_drink_goal;
      LinearLayout layoutRecommendDrinkGoal = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendDrinkGoal == null) {
        break missingId;
      }

      // The id constants come from the shared R.HealthIdRes class, so names such as mWheelHeight
      // and btn_back_tv also resolve in the interval-time binding; each lookup still searches only
      // this root's tree.
      id = R.HealthIdRes.mWheelHeight;
      WheelPicker mWheelHeight = ViewBindings.findChildViewById(rootView, id);
      if (mWheelHeight == null) {
        break missingId;
      }

      id = R.HealthIdRes.titleRl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.HealthIdRes.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_water_goal_tips;
      TextView tvWaterGoalTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterGoalTips == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null, which is what lets every field be
      // declared @NonNull. A root that is not a LinearLayout throws ClassCastException here.
      return new InputDrinkingGoalsBinding((LinearLayout) rootView, btnBackTv, btnSaveTv,
          heightContent, layoutRecommendDrinkGoal, mWheelHeight, titleRl, topView, tvWaterGoalTips);
    }
    // For example, if only the tips text is absent, the first seven lookups pass, id ends as
    // tv_water_goal_tips, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

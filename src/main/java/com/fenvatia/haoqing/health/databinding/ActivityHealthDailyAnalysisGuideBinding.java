/*
 * Binds the daily analysis guide layout to six typed child references. inflate builds the tree
 * from R.layout.activity_health_daily_analysis_guide, adds it to the parent if asked, and passes
 * the root to bind, which finds each id in order and builds the binding only when all six are
 * present. Otherwise the first missing id is reported in a NullPointerException, so a binding
 * never holds a null view.
 */
package com.fenvatia.haoqing.health.databinding;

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

import com.fenvatia.haoqing.health.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityHealthDailyAnalysisGuideBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideTip;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvAiRecognitionFoodTip;

  @NonNull
  public final TextView tvGuideActionBottom;

  @NonNull
  public final TextView tvGuideActionTop;

  @NonNull
  public final TextView tvGuideTip;

  /**
   * Private, so instances come only from bind, after every argument has been null-checked.
   */
  private ActivityHealthDailyAnalysisGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGuideTip, @NonNull CustomTitleView titleView,
      @NonNull TextView tvAiRecognitionFoodTip, @NonNull TextView tvGuideActionBottom,
      @NonNull TextView tvGuideActionTop, @NonNull TextView tvGuideTip) {
    this.rootView = rootView;
    this.ivGuideTip = ivGuideTip;
    this.titleView = titleView;
    this.tvAiRecognitionFoodTip = tvAiRecognitionFoodTip;
    this.tvGuideActionBottom = tvGuideActionBottom;
    this.tvGuideActionTop = tvGuideActionTop;
    this.tvGuideTip = tvGuideTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthDailyAnalysisGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthDailyAnalysisGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params of its type are built; attaching waits for
    // attachToParent below.
    View root = inflater.inflate(R.layout.activity_health_daily_analysis_guide, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthDailyAnalysisGuideBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with id holding that view's id.
    int id;
    // id is set before each search, so at a break it names the view not found; if
    // tv_guide_action_top is missing, tv_guide_tip is never searched.
    missingId: {
      id = R.HealthIdRes.iv_guide_tip;
      ImageView ivGuideTip = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideTip == null) {
        break missingId;
      }

      id = R.HealthIdRes.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_ai_recognition_food_tip;
      TextView tvAiRecognitionFoodTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAiRecognitionFoodTip == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_guide_action_bottom;
      TextView tvGuideActionBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideActionBottom == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_guide_action_top;
      TextView tvGuideActionTop = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideActionTop == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_guide_tip;
      TextView tvGuideTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups passed.
      return new ActivityHealthDailyAnalysisGuideBinding((ConstraintLayout) rootView, ivGuideTip,
          titleView, tvAiRecognitionFoodTip, tvGuideActionBottom, tvGuideActionTop, tvGuideTip);
    }
    // Reached only through a break, turning the numeric id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

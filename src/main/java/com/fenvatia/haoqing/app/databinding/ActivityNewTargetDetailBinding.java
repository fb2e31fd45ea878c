/*
 * Binds the activity_new_target_detail layout to typed fields. The inflate overloads build the
 * view tree and pass its root to bind. bind looks up eleven required views by id, throws on the
 * first one that is absent, and otherwise hands them all to the private constructor. The resulting
 * object holds the LinearLayout root and direct references to the chart, title, tab row and the
 * plan and actual date and weight views, so screen code reads them without repeated lookups. The
 * included recommend-goods section is exposed as its own binding object rather than as a View.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.newtarge.charview.NewTargetDetailCharView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

/**
 * Every field is set once by the private constructor, which only bind calls, so a held instance
 * never carries a null view.
 */
public final class ActivityNewTargetDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns the LinearLayout type so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewTargetDetailCharView chartView;

  /**
   * Holds the nested binding of the included section, so its inner views are reached through this
   * object rather than by searching the root again.
   */
  @NonNull
  public final LayoutNewTargteRecommendGoodsBinding includeRecommendGoods;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final CustomTitleView targetTitle;

  @NonNull
  public final TextView tvActualDate;

  @NonNull
  public final TextView tvActualWeight;

  @NonNull
  public final TextView tvActualWeightStatus;

  /**
   * Typed as a LinearLayout, not a TextView, so calling setText on it will not compile.
   */
  @NonNull
  public final LinearLayout tvActualWeightTitle;

  @NonNull
  public final TextView tvPlanDate;

  @NonNull
  public final TextView tvPlanWeight;

  @NonNull
  public final TextView tvPlanWeightTitle;

  private ActivityNewTargetDetailBinding(@NonNull LinearLayout rootView,
      @NonNull NewTargetDetailCharView chartView,
      @NonNull LayoutNewTargteRecommendGoodsBinding includeRecommendGoods,
      @NonNull LinearLayout llTab, @NonNull CustomTitleView targetTitle,
      @NonNull TextView tvActualDate, @NonNull TextView tvActualWeight,
      @NonNull TextView tvActualWeightStatus, @NonNull LinearLayout tvActualWeightTitle,
      @NonNull TextView tvPlanDate, @NonNull TextView tvPlanWeight,
      @NonNull TextView tvPlanWeightTitle) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.includeRecommendGoods = includeRecommendGoods;
    this.llTab = llTab;
    this.targetTitle = targetTitle;
    this.tvActualDate = tvActualDate;
    this.tvActualWeight = tvActualWeight;
    this.tvActualWeightStatus = tvActualWeightStatus;
    this.tvActualWeightTitle = tvActualWeightTitle;
    this.tvPlanDate = tvPlanDate;
    this.tvPlanWeight = tvPlanWeight;
    this.tvPlanWeightTitle = tvPlanWeightTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewTargetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root receives no layout params from a container; the caller
    // attaches it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewTargetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root, which bind
    // must cast to LinearLayout; with true it would return the parent instead. The parent is still
    // passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.activity_new_target_detail, parent, false);
    // Attaching only after inflation honours the caller's choice while bind still receives the
    // real root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewTargetDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming exactly the view that was
    // not found; the lookups run in this order and only the first gap is reported.
    missingId: {
      id = R.id.chartView;
      NewTargetDetailCharView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.include_recommend_goods;
      // Fetched as a plain View because only its presence is checked here; its contents are then
      // bound through the included layout's own binding class.
      View includeRecommendGoods = ViewBindings.findChildViewById(rootView, id);
      if (includeRecommendGoods == null) {
        break missingId;
      }
      LayoutNewTargteRecommendGoodsBinding binding_includeRecommendGoods = LayoutNewTargteRecommendGoodsBinding.bind(includeRecommendGoods);

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.target_title;
      CustomTitleView targetTitle = ViewBindings.findChildViewById(rootView, id);
      if (targetTitle == null) {
        break missingId;
      }

      id = R.id.tv_actual_date;
      TextView tvActualDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActualDate == null) {
        break missingId;
      }

      id = R.id.tv_actual_weight;
      TextView tvActualWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvActualWeight == null) {
        break missingId;
      }

      id = R.id.tv_actual_weight_status;
      TextView tvActualWeightStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvActualWeightStatus == null) {
        break missingId;
      }

      id = R.id.tv_actual_weight_title;
      LinearLayout tvActualWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActualWeightTitle == null) {
        break missingId;
      }

      id = R.id.tv_plan_date;
      TextView tvPlanDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDate == null) {
        break missingId;
      }

      id = R.id.tv_plan_weight;
      TextView tvPlanWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanWeight == null) {
        break missingId;
      }

      id = R.id.tv_plan_weight_title;
      TextView tvPlanWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanWeightTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivityNewTargetDetailBinding((LinearLayout) rootView, chartView,
          binding_includeRecommendGoods, llTab, targetTitle, tvActualDate, tvActualWeight,
          tvActualWeightStatus, tvActualWeightTitle, tvPlanDate, tvPlanWeight, tvPlanWeightTitle);
    }
    // Reached only by a break. getResourceName turns the numeric id into text of the form
    // package:id/name, so a missing plan date view yields a message ending in id/tv_plan_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

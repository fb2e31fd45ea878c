/*
 * Binds the activity_new_target_keep_detail layout. inflate creates the tree, bind checks five
 * required views in a fixed order, and the private constructor stores them alongside the
 * LinearLayout root. It follows the target detail binding but uses a keep chart view and a single
 * start-date text in place of the plan and actual views. The included recommend-goods section is
 * again exposed as a nested binding.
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
import com.fenvatia.haoqing.ui.activity.newtarge.charview.NewTargetKeepCharView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityNewTargetKeepDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewTargetKeepCharView chartView;

  /**
   * Nested binding for the included section; use it to reach the views inside that section.
   */
  @NonNull
  public final LayoutNewTargteRecommendGoodsBinding includeRecommendGoods;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final CustomTitleView targetTitle;

  @NonNull
  public final TextView tvStartDate;

  private ActivityNewTargetKeepDetailBinding(@NonNull LinearLayout rootView,
      @NonNull NewTargetKeepCharView chartView,
      @NonNull LayoutNewTargteRecommendGoodsBinding includeRecommendGoods,
      @NonNull LinearLayout llTab, @NonNull CustomTitleView targetTitle,
      @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.includeRecommendGoods = includeRecommendGoods;
    this.llTab = llTab;
    this.targetTitle = targetTitle;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewTargetKeepDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewTargetKeepDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout root that bind casts; attaching is done separately
    // below when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_new_target_keep_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewTargetKeepDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before every lookup, so after a break it holds the id of the first missing
    // view in this order.
    missingId: {
      id = R.id.chartView;
      NewTargetKeepCharView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.include_recommend_goods;
      View includeRecommendGoods = ViewBindings.findChildViewById(rootView, id);
      if (includeRecommendGoods == null) {
        break missingId;
      }
      // Created only after the include root has been found, and before the remaining lookups run.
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

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the argument order must match the constructor's
      // parameter list.
      return new ActivityNewTargetKeepDetailBinding((LinearLayout) rootView, chartView,
          binding_includeRecommendGoods, llTab, targetTitle, tvStartDate);
    }
    // Reached only on a break; the message names the missing view, for example one ending in
    // id/tv_start_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

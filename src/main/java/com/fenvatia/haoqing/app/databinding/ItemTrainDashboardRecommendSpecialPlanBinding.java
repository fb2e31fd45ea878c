/*
 * Binds the six child views of the recommend-special-plan list item under a LinearLayout root: two
 * ImageDraweeViews and four TextViews. Either inflate overload produces the root view and passes
 * it to bind. bind searches the children in a fixed order and stops at the first one that is
 * absent. If all are found, a binding with final fields is returned. Otherwise a
 * NullPointerException carries that child's resource name.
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
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemTrainDashboardRecommendSpecialPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageDraweeView ivCourseTag;

  @NonNull
  public final ImageDraweeView ivSportPlanItemLogo;

  @NonNull
  public final TextView tvConfirmSkipHint;

  @NonNull
  public final TextView tvRecommendSpecialTabName;

  @NonNull
  public final TextView tvSkipThisDay;

  @NonNull
  public final TextView tvSkipTimesHint;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ItemTrainDashboardRecommendSpecialPlanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageDraweeView ivCourseTag, @NonNull ImageDraweeView ivSportPlanItemLogo,
      @NonNull TextView tvConfirmSkipHint, @NonNull TextView tvRecommendSpecialTabName,
      @NonNull TextView tvSkipThisDay, @NonNull TextView tvSkipTimesHint) {
    this.rootView = rootView;
    this.ivCourseTag = ivCourseTag;
    this.ivSportPlanItemLogo = ivSportPlanItemLogo;
    this.tvConfirmSkipHint = tvConfirmSkipHint;
    this.tvRecommendSpecialTabName = tvRecommendSpecialTabName;
    this.tvSkipThisDay = tvSkipThisDay;
    this.tvSkipTimesHint = tvSkipTimesHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainDashboardRecommendSpecialPlanBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainDashboardRecommendSpecialPlanBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching gives the root parent-derived layout params.
    // Adding to parent is left to the next branch, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_train_dashboard_recommend_special_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainDashboardRecommendSpecialPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The id variable is updated before each search, so a break exits with the missing view's id.
    // For instance, if the first three lookups succeed and tv_recommend_special_tab_name is
    // absent, id is R.id.tv_recommend_special_tab_name. In that case tv_skip_this_day and
    // tv_skip_times_hint are never searched.
    missingId: {
      id = R.id.iv_course_tag;
      ImageDraweeView ivCourseTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseTag == null) {
        break missingId;
      }

      id = R.id.iv_sport_plan_item_logo;
      ImageDraweeView ivSportPlanItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSportPlanItemLogo == null) {
        break missingId;
      }

      id = R.id.tv_confirm_skip_hint;
      TextView tvConfirmSkipHint = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmSkipHint == null) {
        break missingId;
      }

      id = R.id.tv_recommend_special_tab_name;
      TextView tvRecommendSpecialTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendSpecialTabName == null) {
        break missingId;
      }

      id = R.id.tv_skip_this_day;
      TextView tvSkipThisDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipThisDay == null) {
        break missingId;
      }

      id = R.id.tv_skip_times_hint;
      TextView tvSkipTimesHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipTimesHint == null) {
        break missingId;
      }

      // All six children were found. The cast requires the layout's root to be a LinearLayout.
      return new ItemTrainDashboardRecommendSpecialPlanBinding((LinearLayout) rootView, ivCourseTag,
          ivSportPlanItemLogo, tvConfirmSkipHint, tvRecommendSpecialTabName, tvSkipThisDay,
          tvSkipTimesHint);
    }
    // getResourceName turns the id into a readable name for the message, rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

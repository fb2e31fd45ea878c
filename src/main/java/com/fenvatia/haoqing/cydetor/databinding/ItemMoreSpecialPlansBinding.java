/*
 * Binds the layout item_more_special_plans: a GeneralRoundConstraintLayout root holding two
 * ImageDraweeViews, iv_course_tag and iv_sport_plan_item_logo, and three TextViews,
 * tv_confirm_skip_hint, tv_skip_this_day and tv_skip_times_hint. Callers get an instance from
 * inflate, which builds the tree, or from bind on an existing tree. bind looks the five children
 * up in that order and only constructs the binding when all are present. Each field is final, so a
 * binding always refers to the same views.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.cydetor.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemMoreSpecialPlansBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivCourseTag;

  @NonNull
  public final ImageDraweeView ivSportPlanItemLogo;

  @NonNull
  public final TextView tvConfirmSkipHint;

  @NonNull
  public final TextView tvSkipThisDay;

  @NonNull
  public final TextView tvSkipTimesHint;

  /**
   * The constructor is private, so every instance comes from bind, which has already ensured that
   * all five views are non-null.
   */
  private ItemMoreSpecialPlansBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull ImageDraweeView ivCourseTag, @NonNull ImageDraweeView ivSportPlanItemLogo,
      @NonNull TextView tvConfirmSkipHint, @NonNull TextView tvSkipThisDay,
      @NonNull TextView tvSkipTimesHint) {
    this.rootView = rootView;
    this.ivCourseTag = ivCourseTag;
    this.ivSportPlanItemLogo = ivSportPlanItemLogo;
    this.tvConfirmSkipHint = tvConfirmSkipHint;
    this.tvSkipThisDay = tvSkipThisDay;
    this.tvSkipTimesHint = tvSkipTimesHint;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreSpecialPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's own layout attributes are not resolved, and the caller
    // sets layout parameters when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreSpecialPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters during inflation; the root is added to it below
    // only on request, and a true flag with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_more_special_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreSpecialPlansBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups stop at the first absent child. For example, if both image views and
    // tv_confirm_skip_hint are found but tv_skip_this_day is not, id holds the tv_skip_this_day
    // value and tv_skip_times_hint is never searched.
    missingId: {
      id = com.fenvatia.scale.R.id.iv_course_tag;
      ImageDraweeView ivCourseTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseTag == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_sport_plan_item_logo;
      ImageDraweeView ivSportPlanItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSportPlanItemLogo == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_confirm_skip_hint;
      TextView tvConfirmSkipHint = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmSkipHint == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_skip_this_day;
      TextView tvSkipThisDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipThisDay == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_skip_times_hint;
      TextView tvSkipTimesHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipTimesHint == null) {
        break missingId;
      }

      // This line is reached only when all five lookups returned non-null views.
      return new ItemMoreSpecialPlansBinding((GeneralRoundConstraintLayout) rootView, ivCourseTag,
          ivSportPlanItemLogo, tvConfirmSkipHint, tvSkipThisDay, tvSkipTimesHint);
    }
    // Turns the id into its package, type and entry name for the message; an id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_train_dashboard_init layout: a root
 * ConstraintLayout, three FrameLayout containers, a TrainDashboardInitPlanTitleView, a
 * NestedScrollView, a plain View, a CustomTitleView and a TextView. Both inflate overloads create
 * the layout and end in bind, which callers can also use on a root they inflated themselves. bind
 * checks all eight ids in a fixed order and builds the binding only after every one is found. Any
 * instance therefore has non-null final fields that all point into the same root.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.view.TrainDashboardInitPlanTitleView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

/**
 * A view binding for the layout activity_train_dashboard_init.
 */
public final class ActivityTrainDashboardInitBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns this exact object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /** Binding for R.id.container_init_plan_info */
  @NonNull
  public final FrameLayout containerInitPlanInfo;

  /** Binding for R.id.container_recommend_plan_info */
  @NonNull
  public final FrameLayout containerRecommendPlanInfo;

  /** Binding for R.id.container_recommend_recipe_info */
  @NonNull
  public final FrameLayout containerRecommendRecipeInfo;

  /** Binding for R.id.layout_init_recipe_title */
  @NonNull
  public final TrainDashboardInitPlanTitleView layoutInitRecipeTitle;

  /** Binding for R.id.scroll_view_container */
  @NonNull
  public final NestedScrollView scrollViewContainer;

  /** Binding for R.id.space_bottom */
  @NonNull
  public final View spaceBottom;

  /** Binding for R.id.title */
  @NonNull
  public final CustomTitleView title;

  /** Binding for R.id.tv_more_special_plan */
  @NonNull
  public final TextView tvMoreSpecialPlan;

  /**
   * Private, so instances exist only after bind's lookups succeed; it copies the nine references
   * without validation.
   */
  private ActivityTrainDashboardInitBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerInitPlanInfo,
      @NonNull FrameLayout containerRecommendPlanInfo,
      @NonNull FrameLayout containerRecommendRecipeInfo,
      @NonNull TrainDashboardInitPlanTitleView layoutInitRecipeTitle,
      @NonNull NestedScrollView scrollViewContainer, @NonNull View spaceBottom,
      @NonNull CustomTitleView title, @NonNull TextView tvMoreSpecialPlan) {
    this.rootView = rootView;
    this.containerInitPlanInfo = containerInitPlanInfo;
    this.containerRecommendPlanInfo = containerRecommendPlanInfo;
    this.containerRecommendRecipeInfo = containerRecommendRecipeInfo;
    this.layoutInitRecipeTitle = layoutInitRecipeTitle;
    this.scrollViewContainer = scrollViewContainer;
    this.spaceBottom = spaceBottom;
    this.title = title;
    this.tvMoreSpecialPlan = tvMoreSpecialPlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainDashboardInitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root's layout params as declared in
    // the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainDashboardInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false means the inflater uses parent only for layout params; the
    // optional addView below does the attaching and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_train_dashboard_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainDashboardInitBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup the break leaves id set to that view's id, and control falls to the
    // throw after the block. Because the checks run in declaration order, if
    // container_recommend_plan_info and title are both absent, the message names
    // container_recommend_plan_info.
    missingId: {
      id = R.id.container_init_plan_info;
      FrameLayout containerInitPlanInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerInitPlanInfo == null) {
        break missingId;
      }

      id = R.id.container_recommend_plan_info;
      FrameLayout containerRecommendPlanInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerRecommendPlanInfo == null) {
        break missingId;
      }

      id = R.id.container_recommend_recipe_info;
      FrameLayout containerRecommendRecipeInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerRecommendRecipeInfo == null) {
        break missingId;
      }

      // The lookup is typed to the custom title view, so the element under this id must be that
      // class or a subclass for the assignment to hold.
      id = R.id.layout_init_recipe_title;
      TrainDashboardInitPlanTitleView layoutInitRecipeTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutInitRecipeTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view_container;
      NestedScrollView scrollViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContainer == null) {
        break missingId;
      }

      // Typed as a plain View, so any kind of element with this id satisfies the lookup; only its
      // absence fails.
      id = R.id.space_bottom;
      View spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_more_special_plan;
      TextView tvMoreSpecialPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSpecialPlan == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups pass, so a root of another type throws
      // ClassCastException here, not the missing-view error.
      return new ActivityTrainDashboardInitBinding((ConstraintLayout) rootView,
          containerInitPlanInfo, containerRecommendPlanInfo, containerRecommendRecipeInfo,
          layoutInitRecipeTitle, scrollViewContainer, spaceBottom, title, tvMoreSpecialPlan);
    }
    // getResourceName turns the integer id into its package:type/entry name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

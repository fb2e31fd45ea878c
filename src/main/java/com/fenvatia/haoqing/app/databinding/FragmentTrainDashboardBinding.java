/*
 * Wraps the view tree inflated from the fragment_train_dashboard layout and gives one typed,
 * non-null field for each view id that bind looks up, so callers never call findViewById
 * themselves. Either inflate overload inflates the layout and hands the root to bind. bind
 * resolves every id in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. When all are found, it calls the private constructor with the root cast to
 * ConstraintLayout. Callers then reach the tree through getRoot and the public fields; the binding
 * keeps no other state and runs no code after construction.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.view.TrainDashboardInitPlanTitleView;
import com.fenvatia.maiwidget.ui.progress.MinimumProgressView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundFrameLayout;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so each
 * reference stays fixed for the binding's lifetime and points into the one tree it was bound to.
 */
public final class FragmentTrainDashboardBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to ConstraintLayout, so the layout's root element must be
   * one. It is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerInitPlanInfo;

  @NonNull
  public final GeneralRoundFrameLayout containerOtherRecommendPlan;

  @NonNull
  public final FrameLayout containerRecipePlanInfo;

  @NonNull
  public final FrameLayout containerRecommendPlanInfo;

  @NonNull
  public final FrameLayout containerRecommendRecipeInfo;

  @NonNull
  public final GeneralRoundFrameLayout containerRecordDietInfo;

  /**
   * This field, containerRecordDietInfo, containerRecordSportInfo and containerOtherRecommendPlan
   * are typed GeneralRoundFrameLayout rather than FrameLayout. The elements under those ids must
   * be that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final GeneralRoundFrameLayout containerRecordDrinkInfo;

  @NonNull
  public final GeneralRoundFrameLayout containerRecordSportInfo;

  @NonNull
  public final FrameLayout containerSportPlanInfo;

  @NonNull
  public final FrameLayout containerSportPlanSummary;

  /**
   * Bound to the view with id container_weight_target_info, not to an id spelled like the field.
   * When tracing this container in the layout, search by that id rather than by the field name.
   */
  @NonNull
  public final FrameLayout containerVelroNoInfo;

  /**
   * Bound to the view with id container_weight_target_summary, in the same way as the field above.
   */
  @NonNull
  public final FrameLayout containerVelroNoSummary;

  /**
   * A ConstraintLayout Group has no children of its own. It references widgets elsewhere in the
   * same ConstraintLayout, and visibility set on it is applied to those referenced widgets.
   */
  @NonNull
  public final Group groupTargetProgress;

  @NonNull
  public final ImageView ivTrainDashboardPersonnelTag;

  @NonNull
  public final ImageView ivTrainDashboardPersonnelTagFinish;

  /**
   * A custom view type. The lookup result is cast to it on assignment in bind, so the element with
   * id layout_init_recipe_title must be this class or a subclass.
   */
  @NonNull
  public final TrainDashboardInitPlanTitleView layoutInitRecipeTitle;

  @NonNull
  public final ConstraintLayout layoutModuleTitle;

  @NonNull
  public final ConstraintLayout layoutPersonnelTag;

  @NonNull
  public final ConstraintLayout layoutPersonnelTagFinish;

  @NonNull
  public final MinimumProgressView pbPlanProgress;

  @NonNull
  public final NestedScrollView scrollViewContainer;

  /**
   * Declared as plain View, so the layout may use any view class under id space_bottom. Callers
   * get only View methods from it.
   */
  @NonNull
  public final View spaceBottom;

  @NonNull
  public final View spaceOtherBottom;

  @NonNull
  public final Space tagGuideLine;

  @NonNull
  public final ImageView topBgHome;

  @NonNull
  public final TextView tvDayUnit;

  @NonNull
  public final TextView tvModuleTitle;

  @NonNull
  public final TextView tvMoreSpecialPlan;

  @NonNull
  public final TextView tvPersonnelTag;

  @NonNull
  public final TextView tvPersonnelTagFinish;

  @NonNull
  public final TextView tvPlanProgress;

  /**
   * Only bind calls this, and only after every lookup has passed, so no argument is null. Argument
   * order must match the parameter list exactly: many neighbours share a type, and swapping two
   * FrameLayouts would still compile.
   */
  private FragmentTrainDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerInitPlanInfo,
      @NonNull GeneralRoundFrameLayout containerOtherRecommendPlan,
      @NonNull FrameLayout containerRecipePlanInfo,
      @NonNull FrameLayout containerRecommendPlanInfo,
      @NonNull FrameLayout containerRecommendRecipeInfo,
      @NonNull GeneralRoundFrameLayout containerRecordDietInfo,
      @NonNull GeneralRoundFrameLayout containerRecordDrinkInfo,
      @NonNull GeneralRoundFrameLayout containerRecordSportInfo,
      @NonNull FrameLayout containerSportPlanInfo, @NonNull FrameLayout containerSportPlanSummary,
      @NonNull FrameLayout containerVelroNoInfo,
      @NonNull FrameLayout containerVelroNoSummary, @NonNull Group groupTargetProgress,
      @NonNull ImageView ivTrainDashboardPersonnelTag,
      @NonNull ImageView ivTrainDashboardPersonnelTagFinish,
      @NonNull TrainDashboardInitPlanTitleView layoutInitRecipeTitle,
      @NonNull ConstraintLayout layoutModuleTitle,
      @NonNull ConstraintLayout layoutPersonnelTag,
      @NonNull ConstraintLayout layoutPersonnelTagFinish, @NonNull MinimumProgressView pbPlanProgress,
      @NonNull NestedScrollView scrollViewContainer, @NonNull View spaceBottom,
      @NonNull View spaceOtherBottom, @NonNull Space tagGuideLine, @NonNull ImageView topBgHome,
      @NonNull TextView tvDayUnit, @NonNull TextView tvModuleTitle,
      @NonNull TextView tvMoreSpecialPlan, @NonNull TextView tvPersonnelTag,
      @NonNull TextView tvPersonnelTagFinish, @NonNull TextView tvPlanProgress) {
    this.rootView = rootView;
    this.containerInitPlanInfo = containerInitPlanInfo;
    this.containerOtherRecommendPlan = containerOtherRecommendPlan;
    this.containerRecipePlanInfo = containerRecipePlanInfo;
    this.containerRecommendPlanInfo = containerRecommendPlanInfo;
    this.containerRecommendRecipeInfo = containerRecommendRecipeInfo;
    this.containerRecordDietInfo = containerRecordDietInfo;
    this.containerRecordDrinkInfo = containerRecordDrinkInfo;
    this.containerRecordSportInfo = containerRecordSportInfo;
    this.containerSportPlanInfo = containerSportPlanInfo;
    this.containerSportPlanSummary = containerSportPlanSummary;
    this.containerVelroNoInfo = containerVelroNoInfo;
    this.containerVelroNoSummary = containerVelroNoSummary;
    this.groupTargetProgress = groupTargetProgress;
    this.ivTrainDashboardPersonnelTag = ivTrainDashboardPersonnelTag;
    this.ivTrainDashboardPersonnelTagFinish = ivTrainDashboardPersonnelTagFinish;
    this.layoutInitRecipeTitle = layoutInitRecipeTitle;
    this.layoutModuleTitle = layoutModuleTitle;
    this.layoutPersonnelTag = layoutPersonnelTag;
    this.layoutPersonnelTagFinish = layoutPersonnelTagFinish;
    this.pbPlanProgress = pbPlanProgress;
    this.scrollViewContainer = scrollViewContainer;
    this.spaceBottom = spaceBottom;
    this.spaceOtherBottom = spaceOtherBottom;
    this.tagGuideLine = tagGuideLine;
    this.topBgHome = topBgHome;
    this.tvDayUnit = tvDayUnit;
    this.tvModuleTitle = tvModuleTitle;
    this.tvMoreSpecialPlan = tvMoreSpecialPlan;
    this.tvPersonnelTag = tvPersonnelTag;
    this.tvPersonnelTagFinish = tvPersonnelTagFinish;
    this.tvPlanProgress = tvPlanProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the root's
    // layout_ attributes are dropped. Use the three-argument overload when the eventual container
    // is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the parent is used only to generate
    // layout params. With true, inflate would return the parent rather than the inflated root, and
    // bind would get the wrong view.
    View root = inflater.inflate(R.layout.fragment_train_dashboard, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws a NullPointerException.
    // Callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a view is missing, the inflated root has already been
    // added to the parent when the exception propagates.
    return bind(root);
  }

  /**
   * Works for any view whose tree has these ids, not only one inflated here. rootView must be a
   * ConstraintLayout, or the final cast throws ClassCastException after every lookup has passed.
   */
  @NonNull
  public static FragmentTrainDashboardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw below.
    int id;
    // id is assigned before each lookup so that, after a break, it still names the view that was
    // absent. The lookups run in field order, and that order decides which id is reported when
    // several are missing.
    missingId: {
      id = R.id.container_init_plan_info;
      // findChildViewById returns null when no view under rootView has the id. Its generic result
      // is cast to the declared local type, so a view of the wrong class fails with
      // ClassCastException here and never reaches the missing-id path.
      FrameLayout containerInitPlanInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerInitPlanInfo == null) {
        break missingId;
      }

      id = R.id.container_other_recommend_plan;
      GeneralRoundFrameLayout containerOtherRecommendPlan = ViewBindings.findChildViewById(rootView, id);
      if (containerOtherRecommendPlan == null) {
        break missingId;
      }

      id = R.id.container_recipe_plan_info;
      FrameLayout containerRecipePlanInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerRecipePlanInfo == null) {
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

      id = R.id.container_record_diet_info;
      GeneralRoundFrameLayout containerRecordDietInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerRecordDietInfo == null) {
        break missingId;
      }

      id = R.id.container_record_drink_info;
      GeneralRoundFrameLayout containerRecordDrinkInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerRecordDrinkInfo == null) {
        break missingId;
      }

      id = R.id.container_record_sport_info;
      GeneralRoundFrameLayout containerRecordSportInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerRecordSportInfo == null) {
        break missingId;
      }

      id = R.id.container_sport_plan_info;
      FrameLayout containerSportPlanInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerSportPlanInfo == null) {
        break missingId;
      }

      id = R.id.container_sport_plan_summary;
      FrameLayout containerSportPlanSummary = ViewBindings.findChildViewById(rootView, id);
      if (containerSportPlanSummary == null) {
        break missingId;
      }

      // The lookup uses the weight target id while the local and field are named
      // containerVelroNoInfo. Renaming one does not rename the other.
      id = R.id.container_weight_target_info;
      FrameLayout containerVelroNoInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerVelroNoInfo == null) {
        break missingId;
      }

      id = R.id.container_weight_target_summary;
      FrameLayout containerVelroNoSummary = ViewBindings.findChildViewById(rootView, id);
      if (containerVelroNoSummary == null) {
        break missingId;
      }

      // The Group is found like any ordinary view because it is itself a View in the tree.
      id = R.id.group_target_progress;
      Group groupTargetProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupTargetProgress == null) {
        break missingId;
      }

      id = R.id.iv_train_dashboard_personnel_tag;
      ImageView ivTrainDashboardPersonnelTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainDashboardPersonnelTag == null) {
        break missingId;
      }

      id = R.id.iv_train_dashboard_personnel_tag_finish;
      ImageView ivTrainDashboardPersonnelTagFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainDashboardPersonnelTagFinish == null) {
        break missingId;
      }

      id = R.id.layout_init_recipe_title;
      TrainDashboardInitPlanTitleView layoutInitRecipeTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutInitRecipeTitle == null) {
        break missingId;
      }

      id = R.id.layout_module_title;
      ConstraintLayout layoutModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutModuleTitle == null) {
        break missingId;
      }

      id = R.id.layout_personnel_tag;
      ConstraintLayout layoutPersonnelTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonnelTag == null) {
        break missingId;
      }

      id = R.id.layout_personnel_tag_finish;
      ConstraintLayout layoutPersonnelTagFinish = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonnelTagFinish == null) {
        break missingId;
      }

      id = R.id.pb_plan_progress;
      MinimumProgressView pbPlanProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbPlanProgress == null) {
        break missingId;
      }

      id = R.id.scroll_view_container;
      NestedScrollView scrollViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContainer == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      View spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.space_other_bottom;
      View spaceOtherBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceOtherBottom == null) {
        break missingId;
      }

      id = R.id.tag_guide_line;
      Space tagGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (tagGuideLine == null) {
        break missingId;
      }

      id = R.id.top_bg_home;
      ImageView topBgHome = ViewBindings.findChildViewById(rootView, id);
      if (topBgHome == null) {
        break missingId;
      }

      id = R.id.tv_day_unit;
      TextView tvDayUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDayUnit == null) {
        break missingId;
      }

      id = R.id.tv_module_title;
      TextView tvModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_special_plan;
      TextView tvMoreSpecialPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSpecialPlan == null) {
        break missingId;
      }

      id = R.id.tv_personnel_tag;
      TextView tvPersonnelTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonnelTag == null) {
        break missingId;
      }

      id = R.id.tv_personnel_tag_finish;
      TextView tvPersonnelTagFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonnelTagFinish == null) {
        break missingId;
      }

      id = R.id.tv_plan_progress;
      TextView tvPlanProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanProgress == null) {
        break missingId;
      }

      // Each local here has passed its null check. The cast of rootView is the only step left that
      // can fail.
      return new FragmentTrainDashboardBinding((ConstraintLayout) rootView, containerInitPlanInfo,
          containerOtherRecommendPlan, containerRecipePlanInfo, containerRecommendPlanInfo,
          containerRecommendRecipeInfo, containerRecordDietInfo, containerRecordDrinkInfo,
          containerRecordSportInfo, containerSportPlanInfo, containerSportPlanSummary,
          containerVelroNoInfo, containerVelroNoSummary, groupTargetProgress,
          ivTrainDashboardPersonnelTag, ivTrainDashboardPersonnelTagFinish,
          layoutInitRecipeTitle, layoutModuleTitle, layoutPersonnelTag, layoutPersonnelTagFinish,
          pbPlanProgress, scrollViewContainer, spaceBottom, spaceOtherBottom, tagGuideLine,
          topBgHome, tvDayUnit, tvModuleTitle, tvMoreSpecialPlan, tvPersonnelTag,
          tvPersonnelTagFinish, tvPlanProgress);
    }
    // getResourceName turns the int id into package:type/entry form. For example, if only
    // tv_day_unit were absent, the checks would stop there with id set to R.id.tv_day_unit, and
    // the message would end in ":id/tv_day_unit".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates out of bind and both inflate overloads without
    // callers declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Provides typed access to the views of an inflated dashboard layout: a root ConstraintLayout
 * holding weight and week-goal text, progress views, a cloud animation, a member lock mask,
 * today's diet and sport panels and two recommendation lists. Callers go through inflate, which
 * inflates the layout and optionally adds it to a parent, or call bind directly on a view they
 * already have. bind looks up every required child by id under the root and builds the binding
 * only when all of them are found. The first id with no matching view causes a
 * NullPointerException that names that id. The fields are final and set once, so a binding stays
 * tied to the view tree it was built from.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.app.R;
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.view.CloudAnimLayout;
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.view.TrainDashboardVelroNoKeepProgress;
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.view.TrainDashboardVelroNoProgressView;

import org.libpag.PAGView;

/**
 * Each public field holds a view found under the root whose id is listed in bind, so callers reach
 * views through fields instead of repeated findViewById calls.
 */
public final class FragmentTrainDashboardVelroNoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as ConstraintLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references at once, so
   * setting visibility on this field shows or hides the whole week-goal weight block together.
   */
  @NonNull
  public final Group groupWeekGoalWeightInfo;

  /**
   * Bound to the id group_weight_target_progress; the field names in this class do not always
   * match the layout ids, so bind is the place to look up which id backs which field.
   */
  @NonNull
  public final Group groupVelroNoProgress;

  @NonNull
  public final Group groupVelroNoProgressKeep;

  @NonNull
  public final View indicatorTodayDiet;

  @NonNull
  public final View indicatorTodaySport;

  @NonNull
  public final ImageView ivBlurMask;

  @NonNull
  public final ImageView ivRecommendMealType;

  @NonNull
  public final ImageView ivRecommendSportType;

  /**
   * Holds a nested binding rather than a plain View: bind wraps the included title layout in
   * ItemCommonMainTitleBinding, so its children are reached through this object's own fields.
   */
  @NonNull
  public final ItemCommonMainTitleBinding layoutTitle;

  /**
   * A PAGView from the libpag library, which plays PAG animation files; it is bound to
   * pag_weight_target_progress.
   */
  @NonNull
  public final PAGView pagVelroNoProgress;

  @NonNull
  public final ConstraintLayout plusMemberLockMaskView;

  @NonNull
  public final TrainDashboardVelroNoKeepProgress progressNewTargetKeepPlan;

  @NonNull
  public final RecyclerView rvRecommendMealFood;

  @NonNull
  public final RecyclerView rvRecommendSport;

  @NonNull
  public final Space spaceKeepVelroNoBottom;

  @NonNull
  public final Space spaceTodaySportBottom;

  @NonNull
  public final TextView tvCurrentWeightTitle;

  @NonNull
  public final TextView tvCurrentWeightValue;

  @NonNull
  public final TextView tvMemberLockText;

  @NonNull
  public final TextView tvMemberUnlock;

  @NonNull
  public final TextView tvRecommendMealType;

  @NonNull
  public final TextView tvRecommendSportType;

  @NonNull
  public final TextView tvStartWeightTitle;

  @NonNull
  public final TextView tvStartWeightValue;

  @NonNull
  public final TextView tvTargetWeightTitle;

  @NonNull
  public final TextView tvTodayMealTag;

  @NonNull
  public final TextView tvWeekGoalTitle;

  @NonNull
  public final TextView tvWeekTargetWeightValue;

  @NonNull
  public final TextView tvVelroNoAdjustTips;

  @NonNull
  public final TextView tvVelroNoAdjustTipsClose;

  @NonNull
  public final TextView tvVelroNoProgress;

  @NonNull
  public final TextView tvVelroNoProgressUnit;

  @NonNull
  public final ConstraintLayout viewBgTodayDietAndSport;

  @NonNull
  public final View viewBgWeekGoal;

  @NonNull
  public final ConstraintLayout viewTodayDiet;

  @NonNull
  public final ConstraintLayout viewTodaySport;

  /**
   * Bound to weight_target_cloud_view, while velroNoProgress and velroNoProgressInfo below are
   * bound to weight_target_progress and weight_target_progress_info.
   */
  @NonNull
  public final CloudAnimLayout velroNoCloudView;

  @NonNull
  public final TrainDashboardVelroNoProgressView velroNoProgress;

  @NonNull
  public final ConstraintLayout velroNoProgressInfo;

  private FragmentTrainDashboardVelroNoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupWeekGoalWeightInfo, @NonNull Group groupVelroNoProgress,
      @NonNull Group groupVelroNoProgressKeep, @NonNull View indicatorTodayDiet,
      @NonNull View indicatorTodaySport, @NonNull ImageView ivBlurMask,
      @NonNull ImageView ivRecommendMealType, @NonNull ImageView ivRecommendSportType,
      @NonNull ItemCommonMainTitleBinding layoutTitle, @NonNull PAGView pagVelroNoProgress,
      @NonNull ConstraintLayout plusMemberLockMaskView,
      @NonNull TrainDashboardVelroNoKeepProgress progressNewTargetKeepPlan,
      @NonNull RecyclerView rvRecommendMealFood, @NonNull RecyclerView rvRecommendSport,
      @NonNull Space spaceKeepVelroNoBottom, @NonNull Space spaceTodaySportBottom,
      @NonNull TextView tvCurrentWeightTitle, @NonNull TextView tvCurrentWeightValue,
      @NonNull TextView tvMemberLockText, @NonNull TextView tvMemberUnlock,
      @NonNull TextView tvRecommendMealType, @NonNull TextView tvRecommendSportType,
      @NonNull TextView tvStartWeightTitle, @NonNull TextView tvStartWeightValue,
      @NonNull TextView tvTargetWeightTitle, @NonNull TextView tvTodayMealTag,
      @NonNull TextView tvWeekGoalTitle, @NonNull TextView tvWeekTargetWeightValue,
      @NonNull TextView tvVelroNoAdjustTips, @NonNull TextView tvVelroNoAdjustTipsClose,
      @NonNull TextView tvVelroNoProgress, @NonNull TextView tvVelroNoProgressUnit,
      @NonNull ConstraintLayout viewBgTodayDietAndSport, @NonNull View viewBgWeekGoal,
      @NonNull ConstraintLayout viewTodayDiet, @NonNull ConstraintLayout viewTodaySport,
      @NonNull CloudAnimLayout velroNoCloudView,
      @NonNull TrainDashboardVelroNoProgressView velroNoProgress,
      @NonNull ConstraintLayout velroNoProgressInfo) {
    // Each argument is stored as-is with no checks or copies, so the fields refer to the same view
    // objects that sit in the inflated tree.
    this.rootView = rootView;
    this.groupWeekGoalWeightInfo = groupWeekGoalWeightInfo;
    this.groupVelroNoProgress = groupVelroNoProgress;
    this.groupVelroNoProgressKeep = groupVelroNoProgressKeep;
    this.indicatorTodayDiet = indicatorTodayDiet;
    this.indicatorTodaySport = indicatorTodaySport;
    this.ivBlurMask = ivBlurMask;
    this.ivRecommendMealType = ivRecommendMealType;
    this.ivRecommendSportType = ivRecommendSportType;
    this.layoutTitle = layoutTitle;
    this.pagVelroNoProgress = pagVelroNoProgress;
    this.plusMemberLockMaskView = plusMemberLockMaskView;
    this.progressNewTargetKeepPlan = progressNewTargetKeepPlan;
    this.rvRecommendMealFood = rvRecommendMealFood;
    this.rvRecommendSport = rvRecommendSport;
    this.spaceKeepVelroNoBottom = spaceKeepVelroNoBottom;
    this.spaceTodaySportBottom = spaceTodaySportBottom;
    this.tvCurrentWeightTitle = tvCurrentWeightTitle;
    this.tvCurrentWeightValue = tvCurrentWeightValue;
    this.tvMemberLockText = tvMemberLockText;
    this.tvMemberUnlock = tvMemberUnlock;
    this.tvRecommendMealType = tvRecommendMealType;
    this.tvRecommendSportType = tvRecommendSportType;
    this.tvStartWeightTitle = tvStartWeightTitle;
    this.tvStartWeightValue = tvStartWeightValue;
    this.tvTargetWeightTitle = tvTargetWeightTitle;
    this.tvTodayMealTag = tvTodayMealTag;
    this.tvWeekGoalTitle = tvWeekGoalTitle;
    this.tvWeekTargetWeightValue = tvWeekTargetWeightValue;
    this.tvVelroNoAdjustTips = tvVelroNoAdjustTips;
    this.tvVelroNoAdjustTipsClose = tvVelroNoAdjustTipsClose;
    this.tvVelroNoProgress = tvVelroNoProgress;
    this.tvVelroNoProgressUnit = tvVelroNoProgressUnit;
    this.viewBgTodayDietAndSport = viewBgTodayDietAndSport;
    this.viewBgWeekGoal = viewBgWeekGoal;
    this.viewTodayDiet = viewTodayDiet;
    this.viewTodaySport = viewTodaySport;
    this.velroNoCloudView = velroNoCloudView;
    this.velroNoProgress = velroNoProgress;
    this.velroNoProgressInfo = velroNoProgressInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainDashboardVelroNoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container, which suits
    // callers that attach the view themselves later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainDashboardVelroNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent; passing the parent still lets the root pick up layout params that match that
    // container type.
    View root = inflater.inflate(R.layout.fragment_train_dashboard_weight_target, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation, so the binding is built from the layout's own
      // root whether or not it was added to a parent.
      parent.addView(root);
    }
    // Both inflate overloads end in bind, so a freshly inflated layout goes through the same
    // lookups and the same missing-view error as a view bound directly.
    return bind(root);
  }

  @NonNull
  public static FragmentTrainDashboardVelroNoBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // id is assigned before each lookup, not after, so when a lookup returns null and the block
      // is left, id still holds that view's id for the message below.
      id = com.fenvatia.scale.R.id.group_week_goal_weight_info;
      // findChildViewById looks for the id among the views under rootView and returns null when
      // none matches; the result is assigned straight to the expected type, so a view of the wrong
      // class under this id fails with a ClassCastException instead of a null.
      Group groupWeekGoalWeightInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupWeekGoalWeightInfo == null) {
        break missingId;
      }

      // From here the lookups go through the remaining ids one by one; any null stops the whole
      // bind, so every view in this list must exist in any layout variant bound with this class.
      id = com.fenvatia.scale.R.id.group_weight_target_progress;
      Group groupVelroNoProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupVelroNoProgress == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.group_weight_target_progress_keep;
      Group groupVelroNoProgressKeep = ViewBindings.findChildViewById(rootView, id);
      if (groupVelroNoProgressKeep == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.indicator_today_diet;
      View indicatorTodayDiet = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTodayDiet == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.indicator_today_sport;
      View indicatorTodaySport = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTodaySport == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_blur_mask;
      ImageView ivBlurMask = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurMask == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_recommend_meal_type;
      ImageView ivRecommendMealType = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendMealType == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_recommend_sport_type;
      ImageView ivRecommendSportType = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendSportType == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.layout_title;
      // The included title layout is first looked up as a plain View so that a missing include is
      // reported through the same id-based message as every other view.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives a real view; its own
      // lookups happen on the children of the included layout.
      ItemCommonMainTitleBinding binding_layoutTitle = ItemCommonMainTitleBinding.bind(layoutTitle);

      id = com.fenvatia.scale.R.id.pag_weight_target_progress;
      PAGView pagVelroNoProgress = ViewBindings.findChildViewById(rootView, id);
      if (pagVelroNoProgress == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.plus_member_lock_mask_view;
      ConstraintLayout plusMemberLockMaskView = ViewBindings.findChildViewById(rootView, id);
      if (plusMemberLockMaskView == null) {
        break missingId;
      }

      // The custom view classes looked up here and below must match the classes declared in the
      // layout, since the lookup result is assigned straight to those types.
      id = com.fenvatia.scale.R.id.progress_new_target_keep_plan;
      TrainDashboardVelroNoKeepProgress progressNewTargetKeepPlan = ViewBindings.findChildViewById(rootView, id);
      if (progressNewTargetKeepPlan == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.rv_recommend_meal_food;
      RecyclerView rvRecommendMealFood = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendMealFood == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.rv_recommend_sport;
      RecyclerView rvRecommendSport = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendSport == null) {
        break missingId;
      }

      // Bound to space_keep_weight_target_bottom; like the other Space fields it takes up layout
      // room without drawing anything.
      id = com.fenvatia.scale.R.id.space_keep_weight_target_bottom;
      Space spaceKeepVelroNoBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceKeepVelroNoBottom == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.space_today_sport_bottom;
      Space spaceTodaySportBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceTodaySportBottom == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_current_weight_title;
      TextView tvCurrentWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWeightTitle == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_current_weight_value;
      TextView tvCurrentWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWeightValue == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_member_lock_text;
      TextView tvMemberLockText = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLockText == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_member_unlock;
      TextView tvMemberUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberUnlock == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_recommend_meal_type;
      TextView tvRecommendMealType = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendMealType == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_recommend_sport_type;
      TextView tvRecommendSportType = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendSportType == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_start_weight_title;
      TextView tvStartWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartWeightTitle == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_start_weight_value;
      TextView tvStartWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStartWeightValue == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_target_weight_title;
      TextView tvTargetWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetWeightTitle == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_today_meal_tag;
      TextView tvTodayMealTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayMealTag == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_week_goal_title;
      TextView tvWeekGoalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekGoalTitle == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_week_target_weight_value;
      TextView tvWeekTargetWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTargetWeightValue == null) {
        break missingId;
      }

      // The two adjust-tips text views are bound to ids starting with
      // tv_weight_target_adjust_tips, and the close one is looked up separately, so each must be
      // present on its own.
      id = com.fenvatia.scale.R.id.tv_weight_target_adjust_tips;
      TextView tvVelroNoAdjustTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoAdjustTips == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_weight_target_adjust_tips_close;
      TextView tvVelroNoAdjustTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoAdjustTipsClose == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_weight_target_progress;
      TextView tvVelroNoProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoProgress == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_weight_target_progress_unit;
      TextView tvVelroNoProgressUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoProgressUnit == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.view_bg_today_diet_and_sport;
      ConstraintLayout viewBgTodayDietAndSport = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTodayDietAndSport == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.view_bg_week_goal;
      View viewBgWeekGoal = ViewBindings.findChildViewById(rootView, id);
      if (viewBgWeekGoal == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.view_today_diet;
      ConstraintLayout viewTodayDiet = ViewBindings.findChildViewById(rootView, id);
      if (viewTodayDiet == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.view_today_sport;
      ConstraintLayout viewTodaySport = ViewBindings.findChildViewById(rootView, id);
      if (viewTodaySport == null) {
        break missingId;
      }

      // These last three lookups use the weight_target ids; if the layout drops any of them, bind
      // throws even when every earlier view was found.
      id = com.fenvatia.scale.R.id.weight_target_cloud_view;
      CloudAnimLayout velroNoCloudView = ViewBindings.findChildViewById(rootView, id);
      if (velroNoCloudView == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.weight_target_progress;
      TrainDashboardVelroNoProgressView velroNoProgress = ViewBindings.findChildViewById(rootView, id);
      if (velroNoProgress == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.weight_target_progress_info;
      ConstraintLayout velroNoProgressInfo = ViewBindings.findChildViewById(rootView, id);
      if (velroNoProgressInfo == null) {
        break missingId;
      }

      // Reached only when every lookup in the block succeeded; the cast assumes the layout's
      // top-level element is a ConstraintLayout and throws a ClassCastException otherwise.
      return new FragmentTrainDashboardVelroNoBinding((ConstraintLayout) rootView,
          groupWeekGoalWeightInfo, groupVelroNoProgress, groupVelroNoProgressKeep,
          indicatorTodayDiet, indicatorTodaySport, ivBlurMask, ivRecommendMealType,
          ivRecommendSportType, binding_layoutTitle, pagVelroNoProgress,
          plusMemberLockMaskView, progressNewTargetKeepPlan, rvRecommendMealFood, rvRecommendSport,
          spaceKeepVelroNoBottom, spaceTodaySportBottom, tvCurrentWeightTitle,
          tvCurrentWeightValue, tvMemberLockText, tvMemberUnlock, tvRecommendMealType,
          tvRecommendSportType, tvStartWeightTitle, tvStartWeightValue, tvTargetWeightTitle,
          tvTodayMealTag, tvWeekGoalTitle, tvWeekTargetWeightValue, tvVelroNoAdjustTips,
          tvVelroNoAdjustTipsClose, tvVelroNoProgress, tvVelroNoProgressUnit,
          viewBgTodayDietAndSport, viewBgWeekGoal, viewTodayDiet, viewTodaySport,
          velroNoCloudView, velroNoProgress, velroNoProgressInfo);
    }
    // Reached only by a break, with id naming the first view not found; getResourceName turns it
    // into a readable name such as package:id/tv_member_unlock, and it throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers of bind and inflate never get a
    // binding with missing fields and need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

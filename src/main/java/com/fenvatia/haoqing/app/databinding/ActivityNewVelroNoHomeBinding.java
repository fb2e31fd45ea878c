/*
 * Gives typed, non-null references to the views of the activity_new_weight_target_home layout, so
 * callers do not repeat findViewById lookups. Callers either inflate the layout through one of the
 * two inflate methods or pass an already-inflated root to bind; both paths end in bind. bind looks
 * up every required id under the root and only then calls the private constructor. If any lookup
 * fails it throws instead of returning a partial binding, so every constructed instance has all of
 * its fields set. The instance holds nothing beyond these final view references, which stay owned
 * by whatever hierarchy the root belongs to.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.newtarge.charview.NewTargetKeepProgress;
import com.fenvatia.haoqing.ui.activity.newtarge.charview.VelroNoProgressView;
import com.fenvatia.haoqing.ui.view.CustomMultiTextView;
import com.fenvatia.haoqing.ui.view.CustomScrollView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the inflated hierarchy
 * through getRoot.
 */
public final class ActivityNewVelroNoHomeBinding implements ViewBinding {
  /**
   * Top of the layout, cast to ConstraintLayout in bind; it is private and reachable only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bmiTipsCloseIv;

  @NonNull
  public final GeneralRoundConstraintLayout bmiTipsLayout;

  @NonNull
  public final TextView bmiTipsTv;

  /**
   * A ConstraintLayout Guideline draws nothing and only serves as an anchor, so moving it at
   * runtime shifts every view constrained to it.
   */
  @NonNull
  public final Guideline endGuideLine;

  /**
   * Setting visibility on a ConstraintLayout Group applies it to all the views the Group
   * references, so this one field shows or hides several views together.
   */
  @NonNull
  public final Group groupIncreaseReduceWeight;

  @NonNull
  public final Group groupTargetChangeTips;

  /**
   * Typed as plain View, so only View methods are available through this field without a cast.
   */
  @NonNull
  public final View indicatorFood;

  @NonNull
  public final View indicatorSport;

  @NonNull
  public final ImageView ivChangeTipsArrow;

  @NonNull
  public final ImageView ivProgressBg;

  @NonNull
  public final ImageView ivTargetHomeXiaoqingTips;

  @NonNull
  public final ImageView ivTargetHomeXiaoqingTipsBg;

  @NonNull
  public final ImageView ivTargetHomeXiaoqingTipsNext;

  @NonNull
  public final ImageView ivTargetTop;

  @NonNull
  public final ImageView ivWarningLogo;

  @NonNull
  public final GeneralRoundConstraintLayout layoutPlanProgress;

  @NonNull
  public final FrameLayout layoutTargetPlanDetail;

  @NonNull
  public final GeneralRoundConstraintLayout layoutTargetPlanWarning;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final LinearLayout layoutWeekRecommend;

  @NonNull
  public final LinearLayout layoutWeekRecommendTipsUse;

  /**
   * Bound as the app's own view class, so its custom methods can be called directly without
   * casting.
   */
  @NonNull
  public final VelroNoProgressView planProgressView;

  @NonNull
  public final NewTargetKeepProgress progressNewTargetKeepPlan;

  @NonNull
  public final ConstraintLayout recommendLayout;

  /**
   * This binding sets neither a layout manager nor an adapter on either RecyclerView; the caller
   * has to supply both before the list can show items.
   */
  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final RecyclerView rvWeekCalendar;

  @NonNull
  public final CustomScrollView scrollview;

  @NonNull
  public final Guideline startGuideLine;

  @NonNull
  public final ConstraintLayout targetChangeTipsLayout;

  /**
   * Space views take up room in the layout but draw nothing, so, like the guidelines, they act
   * only as positioning aids.
   */
  @NonNull
  public final Space targetChangeTipsLayoutBottomGuide;

  @NonNull
  public final CustomTitleView targetTitle;

  @NonNull
  public final Space tipsStartGuideLine;

  @NonNull
  public final TextView tvCurrentWeight;

  @NonNull
  public final TextView tvGoalWeight;

  @NonNull
  public final TextView tvRecommendFood;

  @NonNull
  public final TextView tvRecommendSport;

  @NonNull
  public final TextView tvStartWeight;

  @NonNull
  public final TextView tvTargetHomeTips;

  @NonNull
  public final TextView tvTargetPlanCurrWeek;

  @NonNull
  public final TextView tvTargetPlanDetail;

  @NonNull
  public final TextView tvTargetPlanProgressInfo;

  @NonNull
  public final TextView tvTargetPlanProgressPercent;

  @NonNull
  public final CustomMultiTextView tvTargetPlanProgressTips;

  @NonNull
  public final TextView tvTargetPlanTotalType;

  @NonNull
  public final TextView tvTargetPlanTotalWeight;

  @NonNull
  public final TextView tvTargetTipsCancel;

  @NonNull
  public final TextView tvTargetTipsPreview;

  /**
   * The field name differs from its id: bind fills it from R.id.tv_weight_target_upgrade_ai_type,
   * so a search for the field's name will not find the layout entry.
   */
  @NonNull
  public final TextView tvVelroNoUpgradeAiType;

  /**
   * Private so that bind is the only way to build an instance. Arguments are matched by position,
   * and many share the type TextView or ImageView, so swapping two of them would still compile but
   * would wire fields to the wrong views.
   */
  private ActivityNewVelroNoHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bmiTipsCloseIv, @NonNull GeneralRoundConstraintLayout bmiTipsLayout,
      @NonNull TextView bmiTipsTv, @NonNull Guideline endGuideLine,
      @NonNull Group groupIncreaseReduceWeight, @NonNull Group groupTargetChangeTips,
      @NonNull View indicatorFood, @NonNull View indicatorSport,
      @NonNull ImageView ivChangeTipsArrow, @NonNull ImageView ivProgressBg,
      @NonNull ImageView ivTargetHomeXiaoqingTips, @NonNull ImageView ivTargetHomeXiaoqingTipsBg,
      @NonNull ImageView ivTargetHomeXiaoqingTipsNext, @NonNull ImageView ivTargetTop,
      @NonNull ImageView ivWarningLogo, @NonNull GeneralRoundConstraintLayout layoutPlanProgress,
      @NonNull FrameLayout layoutTargetPlanDetail,
      @NonNull GeneralRoundConstraintLayout layoutTargetPlanWarning,
      @NonNull FrameLayout layoutTitle, @NonNull LinearLayout layoutWeekRecommend,
      @NonNull LinearLayout layoutWeekRecommendTipsUse,
      @NonNull VelroNoProgressView planProgressView,
      @NonNull NewTargetKeepProgress progressNewTargetKeepPlan,
      @NonNull ConstraintLayout recommendLayout, @NonNull RecyclerView rvRecommend,
      @NonNull RecyclerView rvWeekCalendar, @NonNull CustomScrollView scrollview,
      @NonNull Guideline startGuideLine, @NonNull ConstraintLayout targetChangeTipsLayout,
      @NonNull Space targetChangeTipsLayoutBottomGuide, @NonNull CustomTitleView targetTitle,
      @NonNull Space tipsStartGuideLine, @NonNull TextView tvCurrentWeight,
      @NonNull TextView tvGoalWeight, @NonNull TextView tvRecommendFood,
      @NonNull TextView tvRecommendSport, @NonNull TextView tvStartWeight,
      @NonNull TextView tvTargetHomeTips, @NonNull TextView tvTargetPlanCurrWeek,
      @NonNull TextView tvTargetPlanDetail, @NonNull TextView tvTargetPlanProgressInfo,
      @NonNull TextView tvTargetPlanProgressPercent,
      @NonNull CustomMultiTextView tvTargetPlanProgressTips,
      @NonNull TextView tvTargetPlanTotalType, @NonNull TextView tvTargetPlanTotalWeight,
      @NonNull TextView tvTargetTipsCancel, @NonNull TextView tvTargetTipsPreview,
      @NonNull TextView tvVelroNoUpgradeAiType) {
    // Stores the arguments without checking them; the non-null guarantee comes entirely from bind
    // having checked each one first.
    this.rootView = rootView;
    this.bmiTipsCloseIv = bmiTipsCloseIv;
    this.bmiTipsLayout = bmiTipsLayout;
    this.bmiTipsTv = bmiTipsTv;
    this.endGuideLine = endGuideLine;
    this.groupIncreaseReduceWeight = groupIncreaseReduceWeight;
    this.groupTargetChangeTips = groupTargetChangeTips;
    this.indicatorFood = indicatorFood;
    this.indicatorSport = indicatorSport;
    this.ivChangeTipsArrow = ivChangeTipsArrow;
    this.ivProgressBg = ivProgressBg;
    this.ivTargetHomeXiaoqingTips = ivTargetHomeXiaoqingTips;
    this.ivTargetHomeXiaoqingTipsBg = ivTargetHomeXiaoqingTipsBg;
    this.ivTargetHomeXiaoqingTipsNext = ivTargetHomeXiaoqingTipsNext;
    this.ivTargetTop = ivTargetTop;
    this.ivWarningLogo = ivWarningLogo;
    this.layoutPlanProgress = layoutPlanProgress;
    this.layoutTargetPlanDetail = layoutTargetPlanDetail;
    this.layoutTargetPlanWarning = layoutTargetPlanWarning;
    this.layoutTitle = layoutTitle;
    this.layoutWeekRecommend = layoutWeekRecommend;
    this.layoutWeekRecommendTipsUse = layoutWeekRecommendTipsUse;
    this.planProgressView = planProgressView;
    this.progressNewTargetKeepPlan = progressNewTargetKeepPlan;
    this.recommendLayout = recommendLayout;
    this.rvRecommend = rvRecommend;
    this.rvWeekCalendar = rvWeekCalendar;
    this.scrollview = scrollview;
    this.startGuideLine = startGuideLine;
    this.targetChangeTipsLayout = targetChangeTipsLayout;
    this.targetChangeTipsLayoutBottomGuide = targetChangeTipsLayoutBottomGuide;
    this.targetTitle = targetTitle;
    this.tipsStartGuideLine = tipsStartGuideLine;
    this.tvCurrentWeight = tvCurrentWeight;
    this.tvGoalWeight = tvGoalWeight;
    this.tvRecommendFood = tvRecommendFood;
    this.tvRecommendSport = tvRecommendSport;
    this.tvStartWeight = tvStartWeight;
    this.tvTargetHomeTips = tvTargetHomeTips;
    this.tvTargetPlanCurrWeek = tvTargetPlanCurrWeek;
    this.tvTargetPlanDetail = tvTargetPlanDetail;
    this.tvTargetPlanProgressInfo = tvTargetPlanProgressInfo;
    this.tvTargetPlanProgressPercent = tvTargetPlanProgressPercent;
    this.tvTargetPlanProgressTips = tvTargetPlanProgressTips;
    this.tvTargetPlanTotalType = tvTargetPlanTotalType;
    this.tvTargetPlanTotalWeight = tvTargetPlanTotalWeight;
    this.tvTargetTipsCancel = tvTargetTipsCancel;
    this.tvTargetTipsPreview = tvTargetTipsPreview;
    this.tvVelroNoUpgradeAiType = tvVelroNoUpgradeAiType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout instance on every call, the one bind was given, and never
    // a new view.
    return rootView;
  }

  @NonNull
  public static ActivityNewVelroNoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied and the result comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewVelroNoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is used only to build matching LayoutParams,
    // and attaching is done separately below, so the value passed to bind is the layout's own root
    // and not the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_new_weight_target_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // inflate checks nothing itself; every lookup and failure path runs in bind.
    return bind(root);
  }

  /**
   * Accepts any root inflated from this layout. It throws NullPointerException naming the first
   * missing id. It throws ClassCastException if the root is not a ConstraintLayout or if a found
   * view is not of the declared type.
   */
  @NonNull
  public static ActivityNewVelroNoHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // A labeled block: any break jumps past the return to the error code with id still holding the
    // failed lookup's id. The code after the block runs only on failure, because success returns
    // from inside.
    missingId: {
      id = R.id.bmiTipsCloseIv;
      // findChildViewById is generic over View, so the cast to ImageView happens at this
      // assignment; a view of another type under this id fails here and not at the null check.
      ImageView bmiTipsCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (bmiTipsCloseIv == null) {
        break missingId;
      }

      id = R.id.bmiTipsLayout;
      GeneralRoundConstraintLayout bmiTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bmiTipsLayout == null) {
        break missingId;
      }

      id = R.id.bmiTipsTv;
      TextView bmiTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (bmiTipsTv == null) {
        break missingId;
      }

      // From here the ids are snake_case while the fields are camelCase; the first three ids
      // already matched their field names.
      id = R.id.end_guide_line;
      Guideline endGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (endGuideLine == null) {
        break missingId;
      }

      // Groups are looked up like any other view, so a layout that drops the Group element fails
      // here even if the views it referenced are still present.
      id = R.id.group_increase_reduce_weight;
      Group groupIncreaseReduceWeight = ViewBindings.findChildViewById(rootView, id);
      if (groupIncreaseReduceWeight == null) {
        break missingId;
      }

      id = R.id.group_target_change_tips;
      Group groupTargetChangeTips = ViewBindings.findChildViewById(rootView, id);
      if (groupTargetChangeTips == null) {
        break missingId;
      }

      // Lookups run strictly in this order and stop at the first miss. For example, if both
      // indicator_food and tv_goal_weight were absent, the message would name only indicator_food
      // and the later lookups would never run.
      id = R.id.indicator_food;
      View indicatorFood = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFood == null) {
        break missingId;
      }

      id = R.id.indicator_sport;
      View indicatorSport = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSport == null) {
        break missingId;
      }

      id = R.id.iv_change_tips_arrow;
      ImageView ivChangeTipsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeTipsArrow == null) {
        break missingId;
      }

      id = R.id.iv_progress_bg;
      ImageView ivProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressBg == null) {
        break missingId;
      }

      id = R.id.iv_target_home_xiaoqing_tips;
      ImageView ivTargetHomeXiaoqingTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetHomeXiaoqingTips == null) {
        break missingId;
      }

      id = R.id.iv_target_home_xiaoqing_tips_bg;
      ImageView ivTargetHomeXiaoqingTipsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetHomeXiaoqingTipsBg == null) {
        break missingId;
      }

      id = R.id.iv_target_home_xiaoqing_tips_next;
      ImageView ivTargetHomeXiaoqingTipsNext = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetHomeXiaoqingTipsNext == null) {
        break missingId;
      }

      id = R.id.iv_target_top;
      ImageView ivTargetTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetTop == null) {
        break missingId;
      }

      id = R.id.iv_warning_logo;
      ImageView ivWarningLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivWarningLogo == null) {
        break missingId;
      }

      id = R.id.layout_plan_progress;
      GeneralRoundConstraintLayout layoutPlanProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlanProgress == null) {
        break missingId;
      }

      id = R.id.layout_target_plan_detail;
      FrameLayout layoutTargetPlanDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetPlanDetail == null) {
        break missingId;
      }

      id = R.id.layout_target_plan_warning;
      GeneralRoundConstraintLayout layoutTargetPlanWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetPlanWarning == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_week_recommend;
      LinearLayout layoutWeekRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeekRecommend == null) {
        break missingId;
      }

      id = R.id.layout_week_recommend_tips_use;
      LinearLayout layoutWeekRecommendTipsUse = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeekRecommendTipsUse == null) {
        break missingId;
      }

      // A view under this id of a plain or different class fails the implicit cast at this
      // assignment, because the field's type is the app's own view class.
      id = R.id.plan_progress_view;
      VelroNoProgressView planProgressView = ViewBindings.findChildViewById(rootView, id);
      if (planProgressView == null) {
        break missingId;
      }

      id = R.id.progress_new_target_keep_plan;
      NewTargetKeepProgress progressNewTargetKeepPlan = ViewBindings.findChildViewById(rootView, id);
      if (progressNewTargetKeepPlan == null) {
        break missingId;
      }

      id = R.id.recommend_layout;
      ConstraintLayout recommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.rv_week_calendar;
      RecyclerView rvWeekCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvWeekCalendar == null) {
        break missingId;
      }

      // The id and field both match the CustomScrollView type; if the layout swaps in another
      // scroll container, this assignment fails with ClassCastException.
      id = R.id.scrollview;
      CustomScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.start_guide_line;
      Guideline startGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (startGuideLine == null) {
        break missingId;
      }

      id = R.id.target_change_tips_layout;
      ConstraintLayout targetChangeTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetChangeTipsLayout == null) {
        break missingId;
      }

      id = R.id.target_change_tips_layout_bottom_guide;
      Space targetChangeTipsLayoutBottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (targetChangeTipsLayoutBottomGuide == null) {
        break missingId;
      }

      // Same implicit-cast rule: the element under target_title must be a CustomTitleView or a
      // subclass of it.
      id = R.id.target_title;
      CustomTitleView targetTitle = ViewBindings.findChildViewById(rootView, id);
      if (targetTitle == null) {
        break missingId;
      }

      id = R.id.tips_start_guide_line;
      Space tipsStartGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (tipsStartGuideLine == null) {
        break missingId;
      }

      id = R.id.tv_current_weight;
      TextView tvCurrentWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWeight == null) {
        break missingId;
      }

      id = R.id.tv_goal_weight;
      TextView tvGoalWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalWeight == null) {
        break missingId;
      }

      id = R.id.tv_recommend_food;
      TextView tvRecommendFood = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendFood == null) {
        break missingId;
      }

      id = R.id.tv_recommend_sport;
      TextView tvRecommendSport = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendSport == null) {
        break missingId;
      }

      id = R.id.tv_start_weight;
      TextView tvStartWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvStartWeight == null) {
        break missingId;
      }

      id = R.id.tv_target_home_tips;
      TextView tvTargetHomeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetHomeTips == null) {
        break missingId;
      }

      id = R.id.tv_target_plan_curr_week;
      TextView tvTargetPlanCurrWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetPlanCurrWeek == null) {
        break missingId;
      }

      id = R.id.tv_target_plan_detail;
      TextView tvTargetPlanDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetPlanDetail == null) {
        break missingId;
      }

      id = R.id.tv_target_plan_progress_info;
      TextView tvTargetPlanProgressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetPlanProgressInfo == null) {
        break missingId;
      }

      id = R.id.tv_target_plan_progress_percent;
      TextView tvTargetPlanProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetPlanProgressPercent == null) {
        break missingId;
      }

      id = R.id.tv_target_plan_progress_tips;
      CustomMultiTextView tvTargetPlanProgressTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetPlanProgressTips == null) {
        break missingId;
      }

      id = R.id.tv_target_plan_total_type;
      TextView tvTargetPlanTotalType = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetPlanTotalType == null) {
        break missingId;
      }

      id = R.id.tv_target_plan_total_weight;
      TextView tvTargetPlanTotalWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetPlanTotalWeight == null) {
        break missingId;
      }

      id = R.id.tv_target_tips_cancel;
      TextView tvTargetTipsCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetTipsCancel == null) {
        break missingId;
      }

      id = R.id.tv_target_tips_preview;
      TextView tvTargetTipsPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetTipsPreview == null) {
        break missingId;
      }

      // This is the one lookup whose id name does not match its field name. Renaming either side
      // means changing this line and the field together.
      id = R.id.tv_weight_target_upgrade_ai_type;
      TextView tvVelroNoUpgradeAiType = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoUpgradeAiType == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast to ConstraintLayout is the one check
      // applied to the root itself, so a differently typed root fails here with ClassCastException
      // after all child lookups have passed.
      return new ActivityNewVelroNoHomeBinding((ConstraintLayout) rootView, bmiTipsCloseIv,
          bmiTipsLayout, bmiTipsTv, endGuideLine, groupIncreaseReduceWeight, groupTargetChangeTips,
          indicatorFood, indicatorSport, ivChangeTipsArrow, ivProgressBg, ivTargetHomeXiaoqingTips,
          ivTargetHomeXiaoqingTipsBg, ivTargetHomeXiaoqingTipsNext, ivTargetTop, ivWarningLogo,
          layoutPlanProgress, layoutTargetPlanDetail, layoutTargetPlanWarning, layoutTitle,
          layoutWeekRecommend, layoutWeekRecommendTipsUse, planProgressView,
          progressNewTargetKeepPlan, recommendLayout, rvRecommend, rvWeekCalendar, scrollview,
          startGuideLine, targetChangeTipsLayout, targetChangeTipsLayoutBottomGuide, targetTitle,
          tipsStartGuideLine, tvCurrentWeight, tvGoalWeight, tvRecommendFood, tvRecommendSport,
          tvStartWeight, tvTargetHomeTips, tvTargetPlanCurrWeek, tvTargetPlanDetail,
          tvTargetPlanProgressInfo, tvTargetPlanProgressPercent, tvTargetPlanProgressTips,
          tvTargetPlanTotalType, tvTargetPlanTotalWeight, tvTargetTipsCancel, tvTargetTipsPreview,
          tvVelroNoUpgradeAiType);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message reads
    // like "<package>:id/tv_goal_weight" and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so a caller that wants to recover from a
    // mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

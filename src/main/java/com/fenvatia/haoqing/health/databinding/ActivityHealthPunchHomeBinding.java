/*
 * Binds the views of the activity_health_punch_home layout to typed, final fields, so callers
 * reach each child without repeated id lookups. Control runs one way. An inflate overload turns
 * the layout resource into a view tree and hands its root to bind. bind looks up every required
 * child by id and calls the private constructor only when all of them are present. Callers that
 * already hold an inflated root can call bind directly. Any absent id ends binding with a
 * NullPointerException that names that id, so a returned instance never holds a null field.
 */
package com.fenvatia.haoqing.health.databinding;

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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.view.HealthCaloryProgressView;
import com.fenvatia.haoqing.health.view.NutrientProgressView;
import com.fenvatia.haoqing.ui.view.GradientBorderView;
import com.fenvatia.haoqing.ui.view.GradientTextView;
import com.fenvatia.haoqing.ui.view.mask.FrameLayoutMaskView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

import org.libpag.PAGView;

public final class ActivityHealthPunchHomeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is the exact view passed to bind, cast to
   * ConstraintLayout, so the layout's top element must be a ConstraintLayout or its subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HealthCaloryProgressView calorieProgress;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout flSport;

  @NonNull
  public final GradientBorderView gradientBorder;

  @NonNull
  public final ConstraintLayout guideContentRoot;

  @NonNull
  public final ImageView ivAiRecognitionArcBg;

  @NonNull
  public final ImageView ivHealthAiRecognitionFood;

  @NonNull
  public final ImageView ivPunchSportEmpty;

  @NonNull
  public final ImageView ivUse;

  @NonNull
  public final ConstraintLayout layoutDietNoData;

  @NonNull
  public final ConstraintLayout layoutSportNoData;

  @NonNull
  public final LinearLayout llBreakfast;

  @NonNull
  public final LinearLayout llCloseButton;

  @NonNull
  public final LinearLayout llCourseList;

  @NonNull
  public final LinearLayout llDiet;

  @NonNull
  public final LinearLayout llDinner;

  @NonNull
  public final LinearLayout llLunch;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llSnack;

  @NonNull
  public final LinearLayout llSport;

  @NonNull
  public final LinearLayout llTodayWaitSport;

  /**
   * Typed as GeneralRoundConstraintLayout rather than plain ConstraintLayout. The id lookup in
   * bind returns the view under that static type without a runtime check, so the layout must
   * declare this exact class or a subclass for the field to be used safely.
   */
  @NonNull
  public final GeneralRoundConstraintLayout moreLayout;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final NestedScrollView nsHealthHome;

  @NonNull
  public final NutrientProgressView nutrientCarb;

  @NonNull
  public final NutrientProgressView nutrientFat;

  @NonNull
  public final NutrientProgressView nutrientProtein;

  /**
   * Typed as the libpag PAGView. The binding only stores the reference; loading or playing
   * anything in it is left to the code that uses the binding.
   */
  @NonNull
  public final PAGView pagDailyAnalysisFreeTip;

  @NonNull
  public final PAGView pagHealthPunchDietEmptyTip;

  /**
   * A Space view, which takes up layout room but draws nothing. It is still a required lookup:
   * bind fails if the layout lacks it, like any other field.
   */
  @NonNull
  public final Space punchBottomGuide;

  @NonNull
  public final LinearLayout punchBottomLayout;

  @NonNull
  public final FrameLayoutMaskView punchHomeTopBg;

  @NonNull
  public final Space punchStartGuide;

  @NonNull
  public final ConstraintLayout punchTitleLayout;

  /**
   * Typed as RecyclerView with no adapter or layout manager set here. Code that uses the binding
   * must configure these lists before they show items.
   */
  @NonNull
  public final RecyclerView recycleDite;

  @NonNull
  public final RecyclerView recycleSport;

  @NonNull
  public final RecyclerView rvRecentSevenDays;

  @NonNull
  public final PAGView scaleManImg;

  @NonNull
  public final TextView sportPunchWaitTitle;

  @NonNull
  public final TextView sportPunchWaitTitleTips;

  @NonNull
  public final Space startScaleManGuide;

  @NonNull
  public final Space tagGuideLine;

  @NonNull
  public final LinearLayout titleDate;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvCalorieTips;

  @NonNull
  public final TextView tvCurrentUsingRecipe;

  @NonNull
  public final TextView tvFoodCalorie;

  @NonNull
  public final TextView tvHealthAiRecognitionFood;

  @NonNull
  public final GradientTextView tvHealthPunchDietEmptyTip;

  @NonNull
  public final TextView tvPunchSportEmpty;

  @NonNull
  public final TextView tvPunchSportEmptyTips;

  @NonNull
  public final TextView tvReadyDays;

  @NonNull
  public final TextView tvRecipesDietPlan;

  @NonNull
  public final TextView tvRecommendCalorieTips;

  @NonNull
  public final TextView tvResidueCalorie;

  @NonNull
  public final TextView tvSelectDiet;

  @NonNull
  public final TextView tvSelectSport;

  /**
   * Declared as AppCompatTextView while most text fields are plain TextView. The field's static
   * type follows the class named for this id, so callers get the AppCompat API on this one view
   * only.
   */
  @NonNull
  public final AppCompatTextView tvSportCalorie;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as plain View, the most general type, so any widget class under this id satisfies the
   * field.
   */
  @NonNull
  public final View viewHealthAiRecognitionFood;

  /**
   * Private, so bind is the only way to create an instance. The constructor copies references and
   * checks nothing itself, so it depends on bind having rejected every null first. The parameter
   * order must match the argument list in bind one to one, because many adjacent parameters share
   * a type and a swap would still compile.
   */
  private ActivityHealthPunchHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HealthCaloryProgressView calorieProgress, @NonNull ImageView closeButton,
      @NonNull FrameLayout flSport, @NonNull GradientBorderView gradientBorder,
      @NonNull ConstraintLayout guideContentRoot, @NonNull ImageView ivAiRecognitionArcBg,
      @NonNull ImageView ivHealthAiRecognitionFood, @NonNull ImageView ivPunchSportEmpty,
      @NonNull ImageView ivUse, @NonNull ConstraintLayout layoutDietNoData,
      @NonNull ConstraintLayout layoutSportNoData, @NonNull LinearLayout llBreakfast,
      @NonNull LinearLayout llCloseButton, @NonNull LinearLayout llCourseList,
      @NonNull LinearLayout llDiet, @NonNull LinearLayout llDinner, @NonNull LinearLayout llLunch,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llShare, @NonNull LinearLayout llSnack,
      @NonNull LinearLayout llSport, @NonNull LinearLayout llTodayWaitSport,
      @NonNull GeneralRoundConstraintLayout moreLayout, @NonNull TextView moreTv,
      @NonNull NestedScrollView nsHealthHome, @NonNull NutrientProgressView nutrientCarb,
      @NonNull NutrientProgressView nutrientFat, @NonNull NutrientProgressView nutrientProtein,
      @NonNull PAGView pagDailyAnalysisFreeTip, @NonNull PAGView pagHealthPunchDietEmptyTip,
      @NonNull Space punchBottomGuide, @NonNull LinearLayout punchBottomLayout,
      @NonNull FrameLayoutMaskView punchHomeTopBg, @NonNull Space punchStartGuide,
      @NonNull ConstraintLayout punchTitleLayout, @NonNull RecyclerView recycleDite,
      @NonNull RecyclerView recycleSport, @NonNull RecyclerView rvRecentSevenDays,
      @NonNull PAGView scaleManImg, @NonNull TextView sportPunchWaitTitle,
      @NonNull TextView sportPunchWaitTitleTips, @NonNull Space startScaleManGuide,
      @NonNull Space tagGuideLine, @NonNull LinearLayout titleDate, @NonNull TextView tvAnalysis,
      @NonNull TextView tvCalorieTips, @NonNull TextView tvCurrentUsingRecipe,
      @NonNull TextView tvFoodCalorie, @NonNull TextView tvHealthAiRecognitionFood,
      @NonNull GradientTextView tvHealthPunchDietEmptyTip, @NonNull TextView tvPunchSportEmpty,
      @NonNull TextView tvPunchSportEmptyTips, @NonNull TextView tvReadyDays,
      @NonNull TextView tvRecipesDietPlan, @NonNull TextView tvRecommendCalorieTips,
      @NonNull TextView tvResidueCalorie, @NonNull TextView tvSelectDiet,
      @NonNull TextView tvSelectSport, @NonNull AppCompatTextView tvSportCalorie,
      @NonNull TextView tvTitle, @NonNull View viewHealthAiRecognitionFood) {
    // The root is stored apart from the public fields, so getRoot can return the top
    // ConstraintLayout without exposing a settable reference.
    this.rootView = rootView;
    this.calorieProgress = calorieProgress;
    this.closeButton = closeButton;
    this.flSport = flSport;
    this.gradientBorder = gradientBorder;
    this.guideContentRoot = guideContentRoot;
    this.ivAiRecognitionArcBg = ivAiRecognitionArcBg;
    this.ivHealthAiRecognitionFood = ivHealthAiRecognitionFood;
    this.ivPunchSportEmpty = ivPunchSportEmpty;
    this.ivUse = ivUse;
    this.layoutDietNoData = layoutDietNoData;
    this.layoutSportNoData = layoutSportNoData;
    this.llBreakfast = llBreakfast;
    this.llCloseButton = llCloseButton;
    this.llCourseList = llCourseList;
    this.llDiet = llDiet;
    this.llDinner = llDinner;
    this.llLunch = llLunch;
    this.llSetting = llSetting;
    this.llShare = llShare;
    this.llSnack = llSnack;
    this.llSport = llSport;
    this.llTodayWaitSport = llTodayWaitSport;
    this.moreLayout = moreLayout;
    this.moreTv = moreTv;
    this.nsHealthHome = nsHealthHome;
    this.nutrientCarb = nutrientCarb;
    this.nutrientFat = nutrientFat;
    this.nutrientProtein = nutrientProtein;
    this.pagDailyAnalysisFreeTip = pagDailyAnalysisFreeTip;
    this.pagHealthPunchDietEmptyTip = pagHealthPunchDietEmptyTip;
    this.punchBottomGuide = punchBottomGuide;
    this.punchBottomLayout = punchBottomLayout;
    this.punchHomeTopBg = punchHomeTopBg;
    this.punchStartGuide = punchStartGuide;
    this.punchTitleLayout = punchTitleLayout;
    this.recycleDite = recycleDite;
    this.recycleSport = recycleSport;
    this.rvRecentSevenDays = rvRecentSevenDays;
    this.scaleManImg = scaleManImg;
    this.sportPunchWaitTitle = sportPunchWaitTitle;
    this.sportPunchWaitTitleTips = sportPunchWaitTitleTips;
    this.startScaleManGuide = startScaleManGuide;
    this.tagGuideLine = tagGuideLine;
    this.titleDate = titleDate;
    this.tvAnalysis = tvAnalysis;
    this.tvCalorieTips = tvCalorieTips;
    this.tvCurrentUsingRecipe = tvCurrentUsingRecipe;
    this.tvFoodCalorie = tvFoodCalorie;
    this.tvHealthAiRecognitionFood = tvHealthAiRecognitionFood;
    this.tvHealthPunchDietEmptyTip = tvHealthPunchDietEmptyTip;
    this.tvPunchSportEmpty = tvPunchSportEmpty;
    this.tvPunchSportEmptyTips = tvPunchSportEmptyTips;
    this.tvReadyDays = tvReadyDays;
    this.tvRecipesDietPlan = tvRecipesDietPlan;
    this.tvRecommendCalorieTips = tvRecommendCalorieTips;
    this.tvResidueCalorie = tvResidueCalorie;
    this.tvSelectDiet = tvSelectDiet;
    this.tvSelectSport = tvSelectSport;
    this.tvSportCalorie = tvSportCalorie;
    this.tvTitle = tvTitle;
    this.viewHealthAiRecognitionFood = viewHealthAiRecognitionFood;
  }

  /**
   * Implements ViewBinding.getRoot with a covariant ConstraintLayout return type, so callers get
   * the concrete layout type without a cast. The value is the same object given to bind. After
   * inflate, it is the freshly inflated top view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for callers with no parent, passing null and false. The root is therefore
   * inflated without a parent's layout params and is left unattached, which suits a root that is
   * added to a window or container later.
   */
  @NonNull
  public static ActivityHealthPunchHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the inflater's attach flag always false, then adds the root by hand when
   * attachToParent is true. Passing the parent to inflate still lets the inflater build layout
   * params of the parent's type for the root, even when the view is not attached. A caller that
   * asks to attach must supply a non-null parent, because parent.addView is called without a null
   * check.
   */
  @NonNull
  public static ActivityHealthPunchHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater's return value equal to the inflated root, not the
    // parent. bind needs that, because it looks up the children under the view it receives.
    View root = inflater.inflate(R.layout.activity_health_punch_home, parent, false);
    // The root is attached before binding. So when a required view is missing, the
    // already-attached root stays in the parent while bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens last, after any attach, so a returned instance always wraps a fully built
    // tree.
    return bind(root);
  }

  /**
   * Fails fast on the first missing view rather than gathering all of them. The lookups run in the
   * same order as the fields, so when several ids are absent, only the earliest one in that order
   * is reported.
   */
  @NonNull
  public static ActivityHealthPunchHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it survives a break. After each assignment it
    // holds the id being tried, so on failure it names exactly the view that was not found.
    int id;
    // The labeled block acts as a single failure exit. Every null check breaks out of it, while
    // the success path returns from inside, so control reaches the throw only when some lookup
    // failed.
    missingId: {
      // Each step follows the same pattern. It records the id, looks the view up under rootView,
      // and breaks on null. The lookup returns the view under the local variable's declared type
      // without a runtime check, so a layout element of an unrelated class would surface later as
      // a ClassCastException at the point of use, not here.
      id = R.id.calorie_progress;
      HealthCaloryProgressView calorieProgress = ViewBindings.findChildViewById(rootView, id);
      // Worked case: if calorie_progress is absent, the code breaks here with id still equal to
      // R.id.calorie_progress. No later lookups run, and the exception message names
      // calorie_progress.
      if (calorieProgress == null) {
        break missingId;
      }

      // Worked case: if calorie_progress is found but close_button is missing, id has just been
      // overwritten with R.id.close_button, so the thrown message names close_button and not the
      // earlier, successful id.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fl_sport;
      FrameLayout flSport = ViewBindings.findChildViewById(rootView, id);
      if (flSport == null) {
        break missingId;
      }

      id = R.id.gradient_border;
      GradientBorderView gradientBorder = ViewBindings.findChildViewById(rootView, id);
      if (gradientBorder == null) {
        break missingId;
      }

      id = R.id.guide_content_root;
      ConstraintLayout guideContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (guideContentRoot == null) {
        break missingId;
      }

      id = R.id.iv_ai_recognition_arc_bg;
      ImageView ivAiRecognitionArcBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAiRecognitionArcBg == null) {
        break missingId;
      }

      id = R.id.iv_health_ai_recognition_food;
      ImageView ivHealthAiRecognitionFood = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthAiRecognitionFood == null) {
        break missingId;
      }

      id = R.id.iv_punch_sport_empty;
      ImageView ivPunchSportEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivPunchSportEmpty == null) {
        break missingId;
      }

      id = R.id.iv_use;
      ImageView ivUse = ViewBindings.findChildViewById(rootView, id);
      if (ivUse == null) {
        break missingId;
      }

      id = R.id.layout_diet_no_data;
      ConstraintLayout layoutDietNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutDietNoData == null) {
        break missingId;
      }

      id = R.id.layout_sport_no_data;
      ConstraintLayout layoutSportNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutSportNoData == null) {
        break missingId;
      }

      id = R.id.ll_breakfast;
      LinearLayout llBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (llBreakfast == null) {
        break missingId;
      }

      id = R.id.ll_close_button;
      LinearLayout llCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (llCloseButton == null) {
        break missingId;
      }

      id = R.id.ll_course_list;
      LinearLayout llCourseList = ViewBindings.findChildViewById(rootView, id);
      if (llCourseList == null) {
        break missingId;
      }

      id = R.id.ll_diet;
      LinearLayout llDiet = ViewBindings.findChildViewById(rootView, id);
      if (llDiet == null) {
        break missingId;
      }

      id = R.id.ll_dinner;
      LinearLayout llDinner = ViewBindings.findChildViewById(rootView, id);
      if (llDinner == null) {
        break missingId;
      }

      id = R.id.ll_lunch;
      LinearLayout llLunch = ViewBindings.findChildViewById(rootView, id);
      if (llLunch == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_snack;
      LinearLayout llSnack = ViewBindings.findChildViewById(rootView, id);
      if (llSnack == null) {
        break missingId;
      }

      id = R.id.ll_sport;
      LinearLayout llSport = ViewBindings.findChildViewById(rootView, id);
      if (llSport == null) {
        break missingId;
      }

      id = R.id.ll_today_wait_sport;
      LinearLayout llTodayWaitSport = ViewBindings.findChildViewById(rootView, id);
      if (llTodayWaitSport == null) {
        break missingId;
      }

      id = R.id.more_layout;
      GeneralRoundConstraintLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.more_tv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.ns_health_home;
      NestedScrollView nsHealthHome = ViewBindings.findChildViewById(rootView, id);
      if (nsHealthHome == null) {
        break missingId;
      }

      // The three NutrientProgressView lookups are independent. A layout that has two of them but
      // lacks the third still fails binding as a whole, because every id here is mandatory.
      id = R.id.nutrient_carb;
      NutrientProgressView nutrientCarb = ViewBindings.findChildViewById(rootView, id);
      if (nutrientCarb == null) {
        break missingId;
      }

      id = R.id.nutrient_fat;
      NutrientProgressView nutrientFat = ViewBindings.findChildViewById(rootView, id);
      if (nutrientFat == null) {
        break missingId;
      }

      id = R.id.nutrient_protein;
      NutrientProgressView nutrientProtein = ViewBindings.findChildViewById(rootView, id);
      if (nutrientProtein == null) {
        break missingId;
      }

      id = R.id.pag_daily_analysis_free_tip;
      PAGView pagDailyAnalysisFreeTip = ViewBindings.findChildViewById(rootView, id);
      if (pagDailyAnalysisFreeTip == null) {
        break missingId;
      }

      id = R.id.pag_health_punch_diet_empty_tip;
      PAGView pagHealthPunchDietEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (pagHealthPunchDietEmptyTip == null) {
        break missingId;
      }

      id = R.id.punch_bottom_guide;
      Space punchBottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (punchBottomGuide == null) {
        break missingId;
      }

      id = R.id.punch_bottom_layout;
      LinearLayout punchBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (punchBottomLayout == null) {
        break missingId;
      }

      id = R.id.punch_home_top_bg;
      FrameLayoutMaskView punchHomeTopBg = ViewBindings.findChildViewById(rootView, id);
      if (punchHomeTopBg == null) {
        break missingId;
      }

      id = R.id.punch_start_guide;
      Space punchStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (punchStartGuide == null) {
        break missingId;
      }

      id = R.id.punch_title_layout;
      ConstraintLayout punchTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (punchTitleLayout == null) {
        break missingId;
      }

      id = R.id.recycle_dite;
      RecyclerView recycleDite = ViewBindings.findChildViewById(rootView, id);
      if (recycleDite == null) {
        break missingId;
      }

      id = R.id.recycle_sport;
      RecyclerView recycleSport = ViewBindings.findChildViewById(rootView, id);
      if (recycleSport == null) {
        break missingId;
      }

      id = R.id.rv_recent_seven_days;
      RecyclerView rvRecentSevenDays = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentSevenDays == null) {
        break missingId;
      }

      // This id's resource name is already camelCase, unlike the snake_case ids around it, so the
      // field keeps the same spelling as the id. A rename of the layout id would change
      // R.id.scaleManImg and break compilation here.
      id = R.id.scaleManImg;
      PAGView scaleManImg = ViewBindings.findChildViewById(rootView, id);
      if (scaleManImg == null) {
        break missingId;
      }

      id = R.id.sport_punch_wait_title;
      TextView sportPunchWaitTitle = ViewBindings.findChildViewById(rootView, id);
      if (sportPunchWaitTitle == null) {
        break missingId;
      }

      id = R.id.sport_punch_wait_title_tips;
      TextView sportPunchWaitTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (sportPunchWaitTitleTips == null) {
        break missingId;
      }

      id = R.id.start_scale_man_guide;
      Space startScaleManGuide = ViewBindings.findChildViewById(rootView, id);
      if (startScaleManGuide == null) {
        break missingId;
      }

      id = R.id.tag_guide_line;
      Space tagGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (tagGuideLine == null) {
        break missingId;
      }

      id = R.id.title_date;
      LinearLayout titleDate = ViewBindings.findChildViewById(rootView, id);
      if (titleDate == null) {
        break missingId;
      }

      id = R.id.tv_analysis;
      TextView tvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_calorie_tips;
      TextView tvCalorieTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieTips == null) {
        break missingId;
      }

      id = R.id.tv_current_using_recipe;
      TextView tvCurrentUsingRecipe = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentUsingRecipe == null) {
        break missingId;
      }

      id = R.id.tv_food_calorie;
      TextView tvFoodCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodCalorie == null) {
        break missingId;
      }

      id = R.id.tv_health_ai_recognition_food;
      TextView tvHealthAiRecognitionFood = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthAiRecognitionFood == null) {
        break missingId;
      }

      id = R.id.tv_health_punch_diet_empty_tip;
      GradientTextView tvHealthPunchDietEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthPunchDietEmptyTip == null) {
        break missingId;
      }

      id = R.id.tv_punch_sport_empty;
      TextView tvPunchSportEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchSportEmpty == null) {
        break missingId;
      }

      id = R.id.tv_punch_sport_empty_tips;
      TextView tvPunchSportEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchSportEmptyTips == null) {
        break missingId;
      }

      id = R.id.tv_ready_days;
      TextView tvReadyDays = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyDays == null) {
        break missingId;
      }

      id = R.id.tv_recipes_diet_plan;
      TextView tvRecipesDietPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipesDietPlan == null) {
        break missingId;
      }

      id = R.id.tv_recommend_calorie_tips;
      TextView tvRecommendCalorieTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendCalorieTips == null) {
        break missingId;
      }

      id = R.id.tv_residue_calorie;
      TextView tvResidueCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvResidueCalorie == null) {
        break missingId;
      }

      id = R.id.tv_select_diet;
      TextView tvSelectDiet = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDiet == null) {
        break missingId;
      }

      id = R.id.tv_select_sport;
      TextView tvSelectSport = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSport == null) {
        break missingId;
      }

      id = R.id.tv_sport_calorie;
      AppCompatTextView tvSportCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvSportCalorie == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the line after its null check means every field
      // in the class has a non-null view.
      id = R.id.view_health_ai_recognition_food;
      View viewHealthAiRecognitionFood = ViewBindings.findChildViewById(rootView, id);
      if (viewHealthAiRecognitionFood == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups succeed. So a root of the
      // wrong class passes every id check and then throws ClassCastException here, not the
      // missing-id NullPointerException. The argument list mirrors the constructor's parameter
      // order.
      return new ActivityHealthPunchHomeBinding((ConstraintLayout) rootView, calorieProgress,
          closeButton, flSport, gradientBorder, guideContentRoot, ivAiRecognitionArcBg,
          ivHealthAiRecognitionFood, ivPunchSportEmpty, ivUse, layoutDietNoData, layoutSportNoData,
          llBreakfast, llCloseButton, llCourseList, llDiet, llDinner, llLunch, llSetting, llShare,
          llSnack, llSport, llTodayWaitSport, moreLayout, moreTv, nsHealthHome, nutrientCarb,
          nutrientFat, nutrientProtein, pagDailyAnalysisFreeTip, pagHealthPunchDietEmptyTip,
          punchBottomGuide, punchBottomLayout, punchHomeTopBg, punchStartGuide, punchTitleLayout,
          recycleDite, recycleSport, rvRecentSevenDays, scaleManImg, sportPunchWaitTitle,
          sportPunchWaitTitleTips, startScaleManGuide, tagGuideLine, titleDate, tvAnalysis,
          tvCalorieTips, tvCurrentUsingRecipe, tvFoodCalorie, tvHealthAiRecognitionFood,
          tvHealthPunchDietEmptyTip, tvPunchSportEmpty, tvPunchSportEmptyTips, tvReadyDays,
          tvRecipesDietPlan, tvRecommendCalorieTips, tvResidueCalorie, tvSelectDiet, tvSelectSport,
          tvSportCalorie, tvTitle, viewHealthAiRecognitionFood);
    }
    // Resolves the numeric id from the failed step into its full resource name, in the
    // package:type/entry form that getResourceName returns, so the error message identifies the
    // view by name and not by number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure type for any absent view. Callers of inflate or bind
    // that want to recover must catch it, because no null binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

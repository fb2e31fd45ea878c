/*
 * Binds the views of HealthPunchHomeActivity's layout into the activity's fields and sends clicks
 * on fourteen of those views to its single onClickEvent method. The constructor looks up each id
 * under a source view, stores each result in a target field, and keeps its own reference to every
 * clickable view. unbind uses those references to detach the listeners and clears the target's
 * fields. unbind may run once per instance; a second call throws. The one-argument constructor
 * uses the activity window's decor view as the root, so the activity's content view must already
 * be set when it runs.
 */
package com.fenvatia.scale.ui.activity.health.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.health.view.HealthCaloryProgressView;
import com.fenvatia.haoqing.health.view.NutrientProgressView;

import org.libpag.PAGView;

public class HealthPunchHomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null value is how a repeated unbind
   * is detected.
   */
  private HealthPunchHomeActivity target;

  /**
   * This field and the thirteen like it below keep each clicked view so unbind can remove its
   * listener. For views bound only for a click, such as the meal rows, these fields are the only
   * reference held anywhere in this class.
   */
  private View viewCalorieProgress;

  private View viewSelectDiet;

  private View viewSelectSport;

  private View viewGuideContentRoot;

  private View viewAnalysis;

  private View viewTitleDate;

  private View viewBreakfast;

  private View viewLunch;

  private View viewDinner;

  private View viewSnack;

  private View viewSport;

  private View viewShare;

  private View viewRecipesDietPlan;

  private View viewMoreTv;

  /**
   * Resolves every id against the whole window's decor view. If an id is not found, the required
   * lookups below throw instead of leaving a null field.
   */
  @UiThread
  public HealthPunchHomeActivity_ViewBinding(HealthPunchHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view that contains all the ids. If one required lookup throws, construction
   * stops partway, and the fields assigned before it stay set on target.
   */
  @UiThread
  public HealthPunchHomeActivity_ViewBinding(final HealthPunchHomeActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup. Its value is copied into the matching view field before
    // the next lookup replaces it.
    View view;
    target.mTitleTv = Utils.f(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mSportCalorieTv = Utils.f(source, R.id.tv_sport_calorie, "field 'mSportCalorieTv'", TextView.class);
    target.mDietCalorieTv = Utils.f(source, R.id.tv_food_calorie, "field 'mDietCalorieTv'", TextView.class);
    target.mResidueCalorieTv = Utils.f(source, R.id.tv_residue_calorie, "field 'mResidueCalorieTv'", TextView.class);
    target.mCalorieTipsTv = Utils.f(source, R.id.tv_calorie_tips, "field 'mCalorieTipsTv'", TextView.class);
    target.mRecommendCalorieTipsTv = Utils.f(source, R.id.tv_recommend_calorie_tips, "field 'mRecommendCalorieTipsTv'", TextView.class);
    // The description names both the field and the method, so a failure on a missing view says
    // which bindings needed it.
    view = Utils.findRequiredView(source, R.id.calorie_progress, "field 'calorieProgress' and method 'onClickEvent'");
    target.calorieProgress = Utils.c(view, R.id.calorie_progress, "field 'calorieProgress'", HealthCaloryProgressView.class);
    viewCalorieProgress = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before it is re-enabled
    // after a handled one. Every listener here calls the same onClickEvent, so the clicked view v
    // is the only thing that tells the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.mReadyDaysTv = Utils.f(source, R.id.tv_ready_days, "field 'mReadyDaysTv'", TextView.class);
    target.mSelectedIv = Utils.f(source, R.id.iv_use, "field 'mSelectedIv'", ImageView.class);
    target.mDietRecycle = Utils.f(source, R.id.recycle_dite, "field 'mDietRecycle'", RecyclerView.class);
    target.mSportRecycle = Utils.f(source, R.id.recycle_sport, "field 'mSportRecycle'", RecyclerView.class);
    // Bound as a plain View with no class check, so the no-data layout can be any view type.
    target.mSportNoDateView = Utils.findRequiredView(source, R.id.layout_sport_no_data, "field 'mSportNoDateView'");
    target.mDietNoDateView = Utils.findRequiredView(source, R.id.layout_diet_no_data, "field 'mDietNoDateView'");
    target.mSportLayout = Utils.f(source, R.id.fl_sport, "field 'mSportLayout'", FrameLayout.class);
    target.mDietLayout = Utils.f(source, R.id.fl_diet, "field 'mDietLayout'", FrameLayout.class);
    target.mRecentWeekRv = Utils.f(source, R.id.rv_recent_seven_days, "field 'mRecentWeekRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_diet, "field 'mTvSelectDiet' and method 'onClickEvent'");
    target.mTvSelectDiet = Utils.c(view, R.id.tv_select_diet, "field 'mTvSelectDiet'", TextView.class);
    viewSelectDiet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_sport, "field 'mTvSelectSport' and method 'onClickEvent'");
    target.mTvSelectSport = Utils.c(view, R.id.tv_select_sport, "field 'mTvSelectSport'", TextView.class);
    viewSelectSport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.mLlTodayWaitSport = Utils.f(source, R.id.ll_today_wait_sport, "field 'mLlTodayWaitSport'", LinearLayout.class);
    target.mLlTodayCourseList = Utils.f(source, R.id.ll_course_list, "field 'mLlTodayCourseList'", LinearLayout.class);
    target.mClMoreSport = Utils.f(source, R.id.more_layout, "field 'mClMoreSport'", ConstraintLayout.class);
    target.sportTitleTipsTv = Utils.f(source, R.id.sport_punch_wait_title_tips, "field 'sportTitleTipsTv'", TextView.class);
    target.mNutrientCarb = Utils.f(source, R.id.nutrient_carb, "field 'mNutrientCarb'", NutrientProgressView.class);
    target.mNutrientProtein = Utils.f(source, R.id.nutrient_protein, "field 'mNutrientProtein'", NutrientProgressView.class);
    target.mNutrientFat = Utils.f(source, R.id.nutrient_fat, "field 'mNutrientFat'", NutrientProgressView.class);
    // The guide root is stored as the found view without the checked conversion used for the other
    // clickable fields, and it also gets the shared click handler.
    view = Utils.findRequiredView(source, R.id.guide_content_root, "field 'mGuideContentRoot' and method 'onClickEvent'");
    target.mGuideContentRoot = view;
    viewGuideContentRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.mScaleManPag = Utils.f(source, R.id.scaleManImg, "field 'mScaleManPag'", PAGView.class);
    view = Utils.findRequiredView(source, R.id.tv_analysis, "field 'mTvAnalysis' and method 'onClickEvent'");
    target.mTvAnalysis = Utils.c(view, R.id.tv_analysis, "field 'mTvAnalysis'", TextView.class);
    viewAnalysis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.mScrollHomeView = Utils.f(source, R.id.ns_health_home, "field 'mScrollHomeView'", NestedScrollView.class);
    // From here on, the views are bound only for clicks. No target field receives them, only the
    // view fields of this class.
    view = Utils.findRequiredView(source, R.id.title_date, "method 'onClickEvent'");
    viewTitleDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_breakfast, "method 'onClickEvent'");
    viewBreakfast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lunch, "method 'onClickEvent'");
    viewLunch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dinner, "method 'onClickEvent'");
    viewDinner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_snack, "method 'onClickEvent'");
    viewSnack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sport, "method 'onClickEvent'");
    viewSport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClickEvent'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recipes_diet_plan, "method 'onClickEvent'");
    viewRecipesDietPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_tv, "method 'onClickEvent'");
    viewMoreTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
  }

  /**
   * Reverses the constructor for the same instance: it clears the target's fields first, then
   * detaches and drops each click listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local variable and this.target is cleared before any other work.
    // That is why a second call ends in IllegalStateException rather than a NullPointerException
    // on the view fields that were already nulled.
    HealthPunchHomeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this, the activity no longer refers to its layout views through these fields.
    target.mTitleTv = null;
    target.mSportCalorieTv = null;
    target.mDietCalorieTv = null;
    target.mResidueCalorieTv = null;
    target.mCalorieTipsTv = null;
    target.mRecommendCalorieTipsTv = null;
    target.calorieProgress = null;
    target.mReadyDaysTv = null;
    target.mSelectedIv = null;
    target.mDietRecycle = null;
    target.mSportRecycle = null;
    target.mSportNoDateView = null;
    target.mDietNoDateView = null;
    target.mSportLayout = null;
    target.mDietLayout = null;
    target.mRecentWeekRv = null;
    target.mTvSelectDiet = null;
    target.mTvSelectSport = null;
    target.mLlTodayWaitSport = null;
    target.mLlTodayCourseList = null;
    target.mClMoreSport = null;
    target.sportTitleTipsTv = null;
    target.mNutrientCarb = null;
    target.mNutrientProtein = null;
    target.mNutrientFat = null;
    target.mGuideContentRoot = null;
    target.mScaleManPag = null;
    target.mTvAnalysis = null;
    target.mScrollHomeView = null;

    // Each anonymous listener captures target. Removing the listeners breaks the chain from view
    // to listener to activity, which the nulled target field alone would not break.
    viewCalorieProgress.setOnClickListener(null);
    viewCalorieProgress = null;
    viewSelectDiet.setOnClickListener(null);
    viewSelectDiet = null;
    viewSelectSport.setOnClickListener(null);
    viewSelectSport = null;
    viewGuideContentRoot.setOnClickListener(null);
    viewGuideContentRoot = null;
    viewAnalysis.setOnClickListener(null);
    viewAnalysis = null;
    viewTitleDate.setOnClickListener(null);
    viewTitleDate = null;
    viewBreakfast.setOnClickListener(null);
    viewBreakfast = null;
    viewLunch.setOnClickListener(null);
    viewLunch = null;
    viewDinner.setOnClickListener(null);
    viewDinner = null;
    viewSnack.setOnClickListener(null);
    viewSnack = null;
    viewSport.setOnClickListener(null);
    viewSport = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewRecipesDietPlan.setOnClickListener(null);
    viewRecipesDietPlan = null;
    viewMoreTv.setOnClickListener(null);
    viewMoreTv = null;
  }
}

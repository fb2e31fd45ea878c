/*
 * Builds a typed holder for the views that the activity_health_punch_home layout names by id, so
 * callers can reach them without repeating lookups. Both inflate overloads inflate that layout and
 * pass the new tree to bind. bind searches the tree once per id, in a fixed order, and casts each
 * result to its declared view type. When every lookup succeeds, bind hands the root and all found
 * views to the private constructor, which stores them in final fields. The first lookup that
 * returns null stops the search and ends in a NullPointerException that names the id; a built
 * binding never changes afterwards.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.view.HealthCaloryProgressView;
import com.fenvatia.haoqing.health.view.NutrientProgressView;
import com.fenvatia.scale.ui.view.mask.FrameLayoutMaskView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

import org.libpag.PAGView;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot. The constructor is
 * private, so instances come only from the static inflate and bind factories, each of which ends
 * in bind.
 */
public final class ActivityHealthPunchHomeBinding implements ViewBinding {
    /**
     * Holds the view that was passed to bind, cast to ConstraintLayout. A tree whose top view is
     * another class therefore fails with a ClassCastException when the binding is built, not with
     * the missing-view exception.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the custom progress view. If the layout's element at this id were another class,
     * the cast in bind would throw ClassCastException before the null check runs.
     */
    @NonNull
    public final HealthCaloryProgressView calorieProgress;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final FrameLayout flDiet;

    @NonNull
    public final FrameLayout flSport;

    /**
     * A ConstraintLayout separate from rootView. It is found by its own id, and nothing here ties
     * its identity to the root's.
     */
    @NonNull
    public final ConstraintLayout guideContentRoot;

    @NonNull
    public final ImageView ivPunchDietEmpty;

    @NonNull
    public final ImageView ivPunchSportEmpty;

    @NonNull
    public final ImageView ivUse;

    @NonNull
    public final ConstraintLayout layoutDietNoData;

    @NonNull
    public final ConstraintLayout layoutSportNoData;

    /**
     * llBreakfast, llLunch, llDinner and llSnack share the LinearLayout type with most ll fields.
     * The binding tells them apart only by the id each was looked up with.
     */
    @NonNull
    public final LinearLayout llBreakfast;

    @NonNull
    public final LinearLayout llCloseButton;

    @NonNull
    public final LinearLayout llCourseList;

    @NonNull
    public final LinearLayout llDinner;

    @NonNull
    public final LinearLayout llLunch;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final LinearLayout llSnack;

    @NonNull
    public final LinearLayout llSport;

    @NonNull
    public final LinearLayout llTodayWaitSport;

    /**
     * Typed as the custom GeneralRoundConstraintLayout. Its class must match the layout element
     * exactly or be a superclass of it, because bind casts to this type.
     */
    @NonNull
    public final GeneralRoundConstraintLayout moreLayout;

    @NonNull
    public final TextView moreTv;

    @NonNull
    public final NestedScrollView nsHealthHome;

    /**
     * nutrientCarb, nutrientFat and nutrientProtein have the same view type. Because of this,
     * mixing up their constructor arguments would compile without error, so their order in bind
     * and in the constructor must match.
     */
    @NonNull
    public final NutrientProgressView nutrientCarb;

    @NonNull
    public final NutrientProgressView nutrientFat;

    @NonNull
    public final NutrientProgressView nutrientProtein;

    /**
     * Space views draw nothing. They are still bound, so a layout that drops one of these ids
     * makes bind throw just like a missing visible view.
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
     * The binding only finds the RecyclerViews. It sets no adapter or layout manager on
     * recycleDite, recycleSport or rvRecentSevenDays, so the caller must do that setup.
     */
    @NonNull
    public final RecyclerView recycleDite;

    @NonNull
    public final RecyclerView recycleSport;

    @NonNull
    public final RecyclerView rvRecentSevenDays;

    /**
     * PAGView comes from the libpag library. The binding only looks it up and casts it; it does
     * not load or play anything on it.
     */
    @NonNull
    public final PAGView scaleManImg;

    @NonNull
    public final TextView sportPunchWaitTitle;

    @NonNull
    public final TextView sportPunchWaitTitleTips;

    @NonNull
    public final Space startScaleManGuide;

    @NonNull
    public final LinearLayout titleDate;

    @NonNull
    public final TextView tvAnalysis;

    @NonNull
    public final TextView tvCalorieTips;

    @NonNull
    public final TextView tvFoodCalorie;

    @NonNull
    public final TextView tvPunchDietEmpty;

    @NonNull
    public final TextView tvPunchDietEmptyTips;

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
     * Unlike the other text fields, this one is typed AppCompatTextView, which matches the cast in
     * bind. Callers can use AppCompat methods on it without a further cast.
     */
    @NonNull
    public final AppCompatTextView tvSportCalorie;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, and only once every argument is non-null. The parameter order must
     * match the argument list in bind: long runs share a type, such as ImageView, LinearLayout and
     * TextView, so a swap would compile but tie fields to the wrong views.
     */
    private ActivityHealthPunchHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull HealthCaloryProgressView calorieProgress,
            @NonNull ImageView closeButton,
            @NonNull FrameLayout flDiet,
            @NonNull FrameLayout flSport,
            @NonNull ConstraintLayout guideContentRoot,
            @NonNull ImageView ivPunchDietEmpty,
            @NonNull ImageView ivPunchSportEmpty,
            @NonNull ImageView ivUse,
            @NonNull ConstraintLayout layoutDietNoData,
            @NonNull ConstraintLayout layoutSportNoData,
            @NonNull LinearLayout llBreakfast,
            @NonNull LinearLayout llCloseButton,
            @NonNull LinearLayout llCourseList,
            @NonNull LinearLayout llDinner,
            @NonNull LinearLayout llLunch,
            @NonNull LinearLayout llShare,
            @NonNull LinearLayout llSnack,
            @NonNull LinearLayout llSport,
            @NonNull LinearLayout llTodayWaitSport,
            @NonNull GeneralRoundConstraintLayout moreLayout,
            @NonNull TextView moreTv,
            @NonNull NestedScrollView nsHealthHome,
            @NonNull NutrientProgressView nutrientCarb,
            @NonNull NutrientProgressView nutrientFat,
            @NonNull NutrientProgressView nutrientProtein,
            @NonNull Space punchBottomGuide,
            @NonNull LinearLayout punchBottomLayout,
            @NonNull FrameLayoutMaskView punchHomeTopBg,
            @NonNull Space punchStartGuide,
            @NonNull ConstraintLayout punchTitleLayout,
            @NonNull RecyclerView recycleDite,
            @NonNull RecyclerView recycleSport,
            @NonNull RecyclerView rvRecentSevenDays,
            @NonNull PAGView scaleManImg,
            @NonNull TextView sportPunchWaitTitle,
            @NonNull TextView sportPunchWaitTitleTips,
            @NonNull Space startScaleManGuide,
            @NonNull LinearLayout titleDate,
            @NonNull TextView tvAnalysis,
            @NonNull TextView tvCalorieTips,
            @NonNull TextView tvFoodCalorie,
            @NonNull TextView tvPunchDietEmpty,
            @NonNull TextView tvPunchDietEmptyTips,
            @NonNull TextView tvPunchSportEmpty,
            @NonNull TextView tvPunchSportEmptyTips,
            @NonNull TextView tvReadyDays,
            @NonNull TextView tvRecipesDietPlan,
            @NonNull TextView tvRecommendCalorieTips,
            @NonNull TextView tvResidueCalorie,
            @NonNull TextView tvSelectDiet,
            @NonNull TextView tvSelectSport,
            @NonNull AppCompatTextView tvSportCalorie,
            @NonNull TextView tvTitle) {
        // Each assignment stores only a reference. No listener, adapter or visibility is set on
        // any view here, so the views keep the state the layout gave them.
        this.rootView = rootView;
        this.calorieProgress = calorieProgress;
        this.closeButton = closeButton;
        this.flDiet = flDiet;
        this.flSport = flSport;
        this.guideContentRoot = guideContentRoot;
        this.ivPunchDietEmpty = ivPunchDietEmpty;
        this.ivPunchSportEmpty = ivPunchSportEmpty;
        this.ivUse = ivUse;
        this.layoutDietNoData = layoutDietNoData;
        this.layoutSportNoData = layoutSportNoData;
        this.llBreakfast = llBreakfast;
        this.llCloseButton = llCloseButton;
        this.llCourseList = llCourseList;
        this.llDinner = llDinner;
        this.llLunch = llLunch;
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
        this.titleDate = titleDate;
        this.tvAnalysis = tvAnalysis;
        this.tvCalorieTips = tvCalorieTips;
        this.tvFoodCalorie = tvFoodCalorie;
        this.tvPunchDietEmpty = tvPunchDietEmpty;
        this.tvPunchDietEmptyTips = tvPunchDietEmptyTips;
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
    }

    /**
     * Returns the same view that was passed to bind, typed as ConstraintLayout through a covariant
     * override of the ViewBinding method.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false. With no parent, the root's layout_
     * attributes are not turned into layout params during inflation, and the caller must place the
     * returned root itself.
     */
    @NonNull
    public static ActivityHealthPunchHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because the root is added with
     * parent.addView. With a null parent and attachToParent false, the method behaves like the
     * one-argument overload.
     */
    @NonNull
    public static ActivityHealthPunchHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching. A non-null parent still supplies
        // layout params during inflation, and inflate returns the layout's own root rather than
        // the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.activity_health_punch_home, parent, false);
        // Adding the view by hand after inflation gives the same placement as attachToRoot true,
        // while root still refers to the inflated tree rather than to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root has been added to parent. If a required id is missing, the
        // exception is thrown but the root stays attached to parent.
        return bind(root);
    }

    /**
     * Accepts any view, so it can bind a tree that was not inflated by the overloads above. Each
     * findViewById searches rootView and its descendants. If an id appears more than once in the
     * tree, only the one match findViewById returns is kept.
     */
    @NonNull
    public static ActivityHealthPunchHomeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The labeled block gives failure a single exit. Each null check breaks out past the
        // return, so control reaches the exception code with id still holding the failed id.
        // Example: if fl_diet is absent, calorie_progress and close_button resolve, id becomes
        // R.id.fl_diet, the lookup yields null, and the break leads to an exception naming
        // fl_diet.
        missingId: {
            id = R.id.calorie_progress;
            // The cast runs before the null check. A null result casts without error, but a view
            // of another class at this id throws ClassCastException and never reaches the break.
            HealthCaloryProgressView calorieProgress = (HealthCaloryProgressView) rootView.findViewById(id);
            if (calorieProgress == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageView closeButton = (ImageView) rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.fl_diet;
            FrameLayout flDiet = (FrameLayout) rootView.findViewById(id);
            if (flDiet == null) {
                break missingId;
            }

            id = R.id.fl_sport;
            FrameLayout flSport = (FrameLayout) rootView.findViewById(id);
            if (flSport == null) {
                break missingId;
            }

            id = R.id.guide_content_root;
            ConstraintLayout guideContentRoot = (ConstraintLayout) rootView.findViewById(id);
            if (guideContentRoot == null) {
                break missingId;
            }

            id = R.id.iv_punch_diet_empty;
            ImageView ivPunchDietEmpty = (ImageView) rootView.findViewById(id);
            if (ivPunchDietEmpty == null) {
                break missingId;
            }

            id = R.id.iv_punch_sport_empty;
            ImageView ivPunchSportEmpty = (ImageView) rootView.findViewById(id);
            if (ivPunchSportEmpty == null) {
                break missingId;
            }

            id = R.id.iv_use;
            ImageView ivUse = (ImageView) rootView.findViewById(id);
            if (ivUse == null) {
                break missingId;
            }

            // The two no-data layouts are ConstraintLayouts like guideContentRoot and
            // punchTitleLayout. Each is found by its own id, and none of them is the root.
            id = R.id.layout_diet_no_data;
            ConstraintLayout layoutDietNoData = (ConstraintLayout) rootView.findViewById(id);
            if (layoutDietNoData == null) {
                break missingId;
            }

            id = R.id.layout_sport_no_data;
            ConstraintLayout layoutSportNoData = (ConstraintLayout) rootView.findViewById(id);
            if (layoutSportNoData == null) {
                break missingId;
            }

            id = R.id.ll_breakfast;
            LinearLayout llBreakfast = (LinearLayout) rootView.findViewById(id);
            if (llBreakfast == null) {
                break missingId;
            }

            id = R.id.ll_close_button;
            LinearLayout llCloseButton = (LinearLayout) rootView.findViewById(id);
            if (llCloseButton == null) {
                break missingId;
            }

            id = R.id.ll_course_list;
            LinearLayout llCourseList = (LinearLayout) rootView.findViewById(id);
            if (llCourseList == null) {
                break missingId;
            }

            id = R.id.ll_dinner;
            LinearLayout llDinner = (LinearLayout) rootView.findViewById(id);
            if (llDinner == null) {
                break missingId;
            }

            id = R.id.ll_lunch;
            LinearLayout llLunch = (LinearLayout) rootView.findViewById(id);
            if (llLunch == null) {
                break missingId;
            }

            id = R.id.ll_share;
            LinearLayout llShare = (LinearLayout) rootView.findViewById(id);
            if (llShare == null) {
                break missingId;
            }

            id = R.id.ll_snack;
            LinearLayout llSnack = (LinearLayout) rootView.findViewById(id);
            if (llSnack == null) {
                break missingId;
            }

            id = R.id.ll_sport;
            LinearLayout llSport = (LinearLayout) rootView.findViewById(id);
            if (llSport == null) {
                break missingId;
            }

            id = R.id.ll_today_wait_sport;
            LinearLayout llTodayWaitSport = (LinearLayout) rootView.findViewById(id);
            if (llTodayWaitSport == null) {
                break missingId;
            }

            // The cast is to the custom round layout type. A plain ConstraintLayout at this id
            // would be found but would fail the cast, so it would not be reported as a missing
            // view.
            id = R.id.more_layout;
            GeneralRoundConstraintLayout moreLayout = (GeneralRoundConstraintLayout) rootView.findViewById(id);
            if (moreLayout == null) {
                break missingId;
            }

            id = R.id.more_tv;
            TextView moreTv = (TextView) rootView.findViewById(id);
            if (moreTv == null) {
                break missingId;
            }

            // Every lookup, including this one, starts from rootView itself. Views nested at any
            // depth, such as those inside this scroll view, are found without first looking up
            // their containers.
            id = R.id.ns_health_home;
            NestedScrollView nsHealthHome = (NestedScrollView) rootView.findViewById(id);
            if (nsHealthHome == null) {
                break missingId;
            }

            id = R.id.nutrient_carb;
            NutrientProgressView nutrientCarb = (NutrientProgressView) rootView.findViewById(id);
            if (nutrientCarb == null) {
                break missingId;
            }

            id = R.id.nutrient_fat;
            NutrientProgressView nutrientFat = (NutrientProgressView) rootView.findViewById(id);
            if (nutrientFat == null) {
                break missingId;
            }

            id = R.id.nutrient_protein;
            NutrientProgressView nutrientProtein = (NutrientProgressView) rootView.findViewById(id);
            if (nutrientProtein == null) {
                break missingId;
            }

            // Space lookups follow the same null rule as the others. Removing a guide Space from
            // the layout stops binding just as removing a visible view would.
            id = R.id.punch_bottom_guide;
            Space punchBottomGuide = (Space) rootView.findViewById(id);
            if (punchBottomGuide == null) {
                break missingId;
            }

            id = R.id.punch_bottom_layout;
            LinearLayout punchBottomLayout = (LinearLayout) rootView.findViewById(id);
            if (punchBottomLayout == null) {
                break missingId;
            }

            id = R.id.punch_home_top_bg;
            FrameLayoutMaskView punchHomeTopBg = (FrameLayoutMaskView) rootView.findViewById(id);
            if (punchHomeTopBg == null) {
                break missingId;
            }

            id = R.id.punch_start_guide;
            Space punchStartGuide = (Space) rootView.findViewById(id);
            if (punchStartGuide == null) {
                break missingId;
            }

            id = R.id.punch_title_layout;
            ConstraintLayout punchTitleLayout = (ConstraintLayout) rootView.findViewById(id);
            if (punchTitleLayout == null) {
                break missingId;
            }

            id = R.id.recycle_dite;
            RecyclerView recycleDite = (RecyclerView) rootView.findViewById(id);
            if (recycleDite == null) {
                break missingId;
            }

            id = R.id.recycle_sport;
            RecyclerView recycleSport = (RecyclerView) rootView.findViewById(id);
            if (recycleSport == null) {
                break missingId;
            }

            id = R.id.rv_recent_seven_days;
            RecyclerView rvRecentSevenDays = (RecyclerView) rootView.findViewById(id);
            if (rvRecentSevenDays == null) {
                break missingId;
            }

            // R.id.scaleManImg keeps the layout's spelling of this id. Renaming the id in the
            // layout requires the same rename here, or the code no longer compiles.
            id = R.id.scaleManImg;
            PAGView scaleManImg = (PAGView) rootView.findViewById(id);
            if (scaleManImg == null) {
                break missingId;
            }

            id = R.id.sport_punch_wait_title;
            TextView sportPunchWaitTitle = (TextView) rootView.findViewById(id);
            if (sportPunchWaitTitle == null) {
                break missingId;
            }

            id = R.id.sport_punch_wait_title_tips;
            TextView sportPunchWaitTitleTips = (TextView) rootView.findViewById(id);
            if (sportPunchWaitTitleTips == null) {
                break missingId;
            }

            id = R.id.start_scale_man_guide;
            Space startScaleManGuide = (Space) rootView.findViewById(id);
            if (startScaleManGuide == null) {
                break missingId;
            }

            id = R.id.title_date;
            LinearLayout titleDate = (LinearLayout) rootView.findViewById(id);
            if (titleDate == null) {
                break missingId;
            }

            id = R.id.tv_analysis;
            TextView tvAnalysis = (TextView) rootView.findViewById(id);
            if (tvAnalysis == null) {
                break missingId;
            }

            id = R.id.tv_calorie_tips;
            TextView tvCalorieTips = (TextView) rootView.findViewById(id);
            if (tvCalorieTips == null) {
                break missingId;
            }

            id = R.id.tv_food_calorie;
            TextView tvFoodCalorie = (TextView) rootView.findViewById(id);
            if (tvFoodCalorie == null) {
                break missingId;
            }

            id = R.id.tv_punch_diet_empty;
            TextView tvPunchDietEmpty = (TextView) rootView.findViewById(id);
            if (tvPunchDietEmpty == null) {
                break missingId;
            }

            id = R.id.tv_punch_diet_empty_tips;
            TextView tvPunchDietEmptyTips = (TextView) rootView.findViewById(id);
            if (tvPunchDietEmptyTips == null) {
                break missingId;
            }

            id = R.id.tv_punch_sport_empty;
            TextView tvPunchSportEmpty = (TextView) rootView.findViewById(id);
            if (tvPunchSportEmpty == null) {
                break missingId;
            }

            id = R.id.tv_punch_sport_empty_tips;
            TextView tvPunchSportEmptyTips = (TextView) rootView.findViewById(id);
            if (tvPunchSportEmptyTips == null) {
                break missingId;
            }

            id = R.id.tv_ready_days;
            TextView tvReadyDays = (TextView) rootView.findViewById(id);
            if (tvReadyDays == null) {
                break missingId;
            }

            id = R.id.tv_recipes_diet_plan;
            TextView tvRecipesDietPlan = (TextView) rootView.findViewById(id);
            if (tvRecipesDietPlan == null) {
                break missingId;
            }

            id = R.id.tv_recommend_calorie_tips;
            TextView tvRecommendCalorieTips = (TextView) rootView.findViewById(id);
            if (tvRecommendCalorieTips == null) {
                break missingId;
            }

            id = R.id.tv_residue_calorie;
            TextView tvResidueCalorie = (TextView) rootView.findViewById(id);
            if (tvResidueCalorie == null) {
                break missingId;
            }

            id = R.id.tv_select_diet;
            TextView tvSelectDiet = (TextView) rootView.findViewById(id);
            if (tvSelectDiet == null) {
                break missingId;
            }

            id = R.id.tv_select_sport;
            TextView tvSelectSport = (TextView) rootView.findViewById(id);
            if (tvSelectSport == null) {
                break missingId;
            }

            // The cast here is to AppCompatTextView, not TextView. The inflated view at this id
            // must be that class or a subclass, or a ClassCastException is thrown before the null
            // check.
            id = R.id.tv_sport_calorie;
            AppCompatTextView tvSportCalorie = (AppCompatTextView) rootView.findViewById(id);
            if (tvSportCalorie == null) {
                break missingId;
            }

            // Only once this last check passes are all locals assigned and non-null. That is what
            // lets the constructor call below compile and keeps every NonNull field true to its
            // annotation.
            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only here, after all lookups. A root of another
            // class passes every search and then fails with ClassCastException at this point.
            return new ActivityHealthPunchHomeBinding((ConstraintLayout) rootView, calorieProgress,
                    closeButton, flDiet, flSport, guideContentRoot, ivPunchDietEmpty,
                    ivPunchSportEmpty, ivUse, layoutDietNoData, layoutSportNoData, llBreakfast,
                    llCloseButton, llCourseList, llDinner, llLunch, llShare, llSnack, llSport,
                    llTodayWaitSport, moreLayout, moreTv, nsHealthHome, nutrientCarb, nutrientFat,
                    nutrientProtein, punchBottomGuide, punchBottomLayout, punchHomeTopBg,
                    punchStartGuide, punchTitleLayout, recycleDite, recycleSport, rvRecentSevenDays,
                    scaleManImg, sportPunchWaitTitle, sportPunchWaitTitleTips, startScaleManGuide,
                    titleDate, tvAnalysis, tvCalorieTips, tvFoodCalorie, tvPunchDietEmpty,
                    tvPunchDietEmptyTips, tvPunchSportEmpty, tvPunchSportEmptyTips, tvReadyDays,
                    tvRecipesDietPlan, tvRecommendCalorieTips, tvResidueCalorie, tvSelectDiet,
                    tvSelectSport, tvSportCalorie, tvTitle);
        }
        // This point is reached only through a break from the labeled block. getResourceName turns
        // the numeric id into its package:type/name form, so a missing R.id.tv_title gives a name
        // ending in id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers that want to recover from a layout lacking an id must catch
        // NullPointerException. The message joins the fixed prefix with the resource name from the
        // step above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to every required view of the fragment_train_dashboard_recipe_plan
 * layout, so callers reach its meal cards, calorie texts, progress view and lists without their
 * own ID lookups. Control runs from either inflate overload, which inflates the layout and may
 * attach it, into bind, which looks up each child by ID, wraps the included title view in its own
 * binding and hands everything to the private constructor. A binding exists only after every
 * lookup succeeds, so each public field is non-null; a single absent view makes bind throw
 * instead. getRoot gives back the ConstraintLayout that all of these views sit under.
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

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.progress.MinimumProgressView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * Instances are immutable: every field is final and set once by the private constructor, which
 * only bind calls, so a binding always points at the one view tree it was built from. Holding a
 * binding keeps that tree reachable, so a holder whose views are destroyed should drop its
 * reference.
 */
public final class FragmentTrainDashboardRecipePlanBinding implements ViewBinding {
    /**
     * Group fields are ConstraintLayout Group helpers, which apply visibility and elevation to all
     * of the views they reference at once, so showing or hiding one group switches a whole set of
     * views together. The views each group covers are set in the layout, not here.
     */
    @NonNull
    public final Group groupBreakfastIndicator;

    @NonNull
    public final Group groupCalorieStyle1;

    @NonNull
    public final Group groupCalorieStyle21;

    @NonNull
    public final Group groupCalorieStyle22;

    @NonNull
    public final Group groupCalorieStyle23;

    @NonNull
    public final Group groupCalorieStyle24;

    @NonNull
    public final Group groupDinnerIndicator;

    @NonNull
    public final Group groupDinnerIndicatorHole;

    @NonNull
    public final Group groupLunchIndicator;

    @NonNull
    public final Group groupLunchIndicatorHole;

    @NonNull
    public final Group groupSnackIndicatorHole;

    /**
     * Plain View fields for the left and right indicator pieces of each meal card, typed only as
     * View because bind asks for no narrower type. They are distinct from the Group fields above,
     * which may reference them; changing a group's visibility can override visibility set on these
     * views one by one.
     */
    @NonNull
    public final View indicatorBreakfastLeft;

    @NonNull
    public final View indicatorBreakfastRight;

    @NonNull
    public final View indicatorDinnerHoleLeft;

    @NonNull
    public final View indicatorDinnerHoleRight;

    @NonNull
    public final View indicatorDinnerLeft;

    @NonNull
    public final View indicatorDinnerRight;

    @NonNull
    public final View indicatorLunchHoleLeft;

    @NonNull
    public final View indicatorLunchHoleRight;

    @NonNull
    public final View indicatorLunchLeft;

    @NonNull
    public final View indicatorLunchRight;

    @NonNull
    public final View indicatorSnackHoleLeft;

    @NonNull
    public final View indicatorSnackHoleRight;

    /**
     * One ImageView per meal card; bind's generic lookup checks this type at assignment, so a
     * layout that uses a non-ImageView under one of these IDs fails with a ClassCastException
     * rather than a missing-view error.
     */
    @NonNull
    public final ImageView ivBreakfast;

    @NonNull
    public final ImageView ivDinner;

    @NonNull
    public final ImageView ivLunch;

    @NonNull
    public final ImageView ivSnack;

    /**
     * Rounded containers from the maiwidget library for the four meal cards, plus two plain
     * ConstraintLayout containers; all of them are children found under rootView, not rootView
     * itself.
     */
    @NonNull
    public final GeneralRoundConstraintLayout layoutBreakfast;

    @NonNull
    public final GeneralRoundConstraintLayout layoutDinner;

    @NonNull
    public final GeneralRoundConstraintLayout layoutLunch;

    @NonNull
    public final ConstraintLayout layoutMealTypeCalorie;

    @NonNull
    public final ConstraintLayout layoutRecipePlanTitle;

    @NonNull
    public final GeneralRoundConstraintLayout layoutSnack;

    /**
     * Holds a nested binding rather than a View: bind finds the included title layout by ID and
     * passes it to ItemCommonMainTitleBinding.bind, so callers reach the title's own children
     * through this object and its root through layoutTitle.getRoot().
     */
    @NonNull
    public final ItemCommonMainTitleBinding layoutTitle;

    /**
     * Custom progress view from the maiwidget library; only its presence and type are checked
     * here, and its value is set by whatever code uses this binding.
     */
    @NonNull
    public final MinimumProgressView pbPlanProgress;

    /**
     * One RecyclerView per meal; the binding only supplies the views, so adapters and layout
     * managers must be attached by the caller before any rows appear.
     */
    @NonNull
    public final RecyclerView rvBreakfast;

    @NonNull
    public final RecyclerView rvDinner;

    @NonNull
    public final RecyclerView rvLunch;

    @NonNull
    public final RecyclerView rvSnack;

    /**
     * An empty Space view used for layout spacing; it is still a required view, so removing it
     * from the layout makes bind fail like any other missing ID.
     */
    @NonNull
    public final Space spaceTodayRecipeBottom;

    /**
     * TextView fields follow, from meal names and durations to calorie figures, titles and plan
     * progress; bind fills them in the same order the layout IDs are checked, and each must exist
     * as a TextView or a subclass.
     */
    @NonNull
    public final TextView tvBreakfastDuration;

    @NonNull
    public final TextView tvBreakfastName;

    @NonNull
    public final TextView tvCalorie1;

    @NonNull
    public final TextView tvCalorie2;

    @NonNull
    public final TextView tvCalorieTitle1;

    @NonNull
    public final TextView tvCalorieTitle2;

    @NonNull
    public final TextView tvDayUnit;

    @NonNull
    public final TextView tvDinnerDuration;

    @NonNull
    public final TextView tvDinnerName;

    @NonNull
    public final TextView tvLunchDuration;

    @NonNull
    public final TextView tvLunchName;

    @NonNull
    public final TextView tvMultiCalorie1;

    @NonNull
    public final TextView tvMultiCalorie2;

    @NonNull
    public final TextView tvMultiCalorie3;

    @NonNull
    public final TextView tvMultiCalorie4;

    @NonNull
    public final TextView tvMultiCalorieTitle1;

    @NonNull
    public final TextView tvMultiCalorieTitle2;

    @NonNull
    public final TextView tvMultiCalorieTitle3;

    @NonNull
    public final TextView tvMultiCalorieTitle4;

    @NonNull
    public final TextView tvPlanProgress;

    @NonNull
    public final TextView tvRecipePlanTitle;

    @NonNull
    public final TextView tvRecipeSyncFood;

    @NonNull
    public final TextView tvSnackDuration;

    @NonNull
    public final TextView tvSnackName;

    /**
     * Background view for the plan area, kept as a plain View because only View methods are needed
     * to reach it.
     */
    @NonNull
    public final View viewBgRecipePlan;

    /**
     * The layout's top view, private so it is exposed only through getRoot; bind casts it to
     * ConstraintLayout, so a different root type throws a ClassCastException before this field is
     * set.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Takes the root followed by one argument per public field in declaration order; being
     * private, it is reached only from bind, which guarantees that no argument is null.
     */
    private FragmentTrainDashboardRecipePlanBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull Group groupBreakfastIndicator, @NonNull Group groupCalorieStyle1,
                                                    @NonNull Group groupCalorieStyle21, @NonNull Group groupCalorieStyle22,
                                                    @NonNull Group groupCalorieStyle23, @NonNull Group groupCalorieStyle24,
                                                    @NonNull Group groupDinnerIndicator, @NonNull Group groupDinnerIndicatorHole,
                                                    @NonNull Group groupLunchIndicator, @NonNull Group groupLunchIndicatorHole,
                                                    @NonNull Group groupSnackIndicatorHole, @NonNull View indicatorBreakfastLeft,
                                                    @NonNull View indicatorBreakfastRight, @NonNull View indicatorDinnerHoleLeft,
                                                    @NonNull View indicatorDinnerHoleRight, @NonNull View indicatorDinnerLeft,
                                                    @NonNull View indicatorDinnerRight, @NonNull View indicatorLunchHoleLeft,
                                                    @NonNull View indicatorLunchHoleRight, @NonNull View indicatorLunchLeft,
                                                    @NonNull View indicatorLunchRight, @NonNull View indicatorSnackHoleLeft,
                                                    @NonNull View indicatorSnackHoleRight, @NonNull ImageView ivBreakfast,
                                                    @NonNull ImageView ivDinner, @NonNull ImageView ivLunch,
                                                    @NonNull ImageView ivSnack,
                                                    @NonNull GeneralRoundConstraintLayout layoutBreakfast,
                                                    @NonNull GeneralRoundConstraintLayout layoutDinner,
                                                    @NonNull GeneralRoundConstraintLayout layoutLunch,
                                                    @NonNull ConstraintLayout layoutMealTypeCalorie,
                                                    @NonNull ConstraintLayout layoutRecipePlanTitle,
                                                    @NonNull GeneralRoundConstraintLayout layoutSnack,
                                                    @NonNull ItemCommonMainTitleBinding layoutTitle,
                                                    @NonNull MinimumProgressView pbPlanProgress, @NonNull RecyclerView rvBreakfast,
                                                    @NonNull RecyclerView rvDinner, @NonNull RecyclerView rvLunch,
                                                    @NonNull RecyclerView rvSnack, @NonNull Space spaceTodayRecipeBottom,
                                                    @NonNull TextView tvBreakfastDuration, @NonNull TextView tvBreakfastName,
                                                    @NonNull TextView tvCalorie1, @NonNull TextView tvCalorie2,
                                                    @NonNull TextView tvCalorieTitle1, @NonNull TextView tvCalorieTitle2,
                                                    @NonNull TextView tvDayUnit, @NonNull TextView tvDinnerDuration,
                                                    @NonNull TextView tvDinnerName, @NonNull TextView tvLunchDuration,
                                                    @NonNull TextView tvLunchName, @NonNull TextView tvMultiCalorie1,
                                                    @NonNull TextView tvMultiCalorie2, @NonNull TextView tvMultiCalorie3,
                                                    @NonNull TextView tvMultiCalorie4, @NonNull TextView tvMultiCalorieTitle1,
                                                    @NonNull TextView tvMultiCalorieTitle2,
                                                    @NonNull TextView tvMultiCalorieTitle3,
                                                    @NonNull TextView tvMultiCalorieTitle4,
                                                    @NonNull TextView tvPlanProgress, @NonNull TextView tvRecipePlanTitle,
                                                    @NonNull TextView tvRecipeSyncFood, @NonNull TextView tvSnackDuration,
                                                    @NonNull TextView tvSnackName, @NonNull View viewBgRecipePlan) {
        // Assignments copy each argument into its field of the same name; the order does not
        // matter because nothing reads a field until the constructor returns.
        this.rootView = rootView;
        this.groupBreakfastIndicator = groupBreakfastIndicator;
        this.groupCalorieStyle1 = groupCalorieStyle1;
        this.groupCalorieStyle21 = groupCalorieStyle21;
        this.groupCalorieStyle22 = groupCalorieStyle22;
        this.groupCalorieStyle23 = groupCalorieStyle23;
        this.groupCalorieStyle24 = groupCalorieStyle24;
        this.groupDinnerIndicator = groupDinnerIndicator;
        this.groupDinnerIndicatorHole = groupDinnerIndicatorHole;
        this.groupLunchIndicator = groupLunchIndicator;
        this.groupLunchIndicatorHole = groupLunchIndicatorHole;
        this.groupSnackIndicatorHole = groupSnackIndicatorHole;
        this.indicatorBreakfastLeft = indicatorBreakfastLeft;
        this.indicatorBreakfastRight = indicatorBreakfastRight;
        this.indicatorDinnerHoleLeft = indicatorDinnerHoleLeft;
        this.indicatorDinnerHoleRight = indicatorDinnerHoleRight;
        this.indicatorDinnerLeft = indicatorDinnerLeft;
        this.indicatorDinnerRight = indicatorDinnerRight;
        this.indicatorLunchHoleLeft = indicatorLunchHoleLeft;
        this.indicatorLunchHoleRight = indicatorLunchHoleRight;
        this.indicatorLunchLeft = indicatorLunchLeft;
        this.indicatorLunchRight = indicatorLunchRight;
        this.indicatorSnackHoleLeft = indicatorSnackHoleLeft;
        this.indicatorSnackHoleRight = indicatorSnackHoleRight;
        this.ivBreakfast = ivBreakfast;
        this.ivDinner = ivDinner;
        this.ivLunch = ivLunch;
        this.ivSnack = ivSnack;
        this.layoutBreakfast = layoutBreakfast;
        this.layoutDinner = layoutDinner;
        this.layoutLunch = layoutLunch;
        this.layoutMealTypeCalorie = layoutMealTypeCalorie;
        this.layoutRecipePlanTitle = layoutRecipePlanTitle;
        this.layoutSnack = layoutSnack;
        this.layoutTitle = layoutTitle;
        this.pbPlanProgress = pbPlanProgress;
        this.rvBreakfast = rvBreakfast;
        this.rvDinner = rvDinner;
        this.rvLunch = rvLunch;
        this.rvSnack = rvSnack;
        this.spaceTodayRecipeBottom = spaceTodayRecipeBottom;
        this.tvBreakfastDuration = tvBreakfastDuration;
        this.tvBreakfastName = tvBreakfastName;
        this.tvCalorie1 = tvCalorie1;
        this.tvCalorie2 = tvCalorie2;
        this.tvCalorieTitle1 = tvCalorieTitle1;
        this.tvCalorieTitle2 = tvCalorieTitle2;
        this.tvDayUnit = tvDayUnit;
        this.tvDinnerDuration = tvDinnerDuration;
        this.tvDinnerName = tvDinnerName;
        this.tvLunchDuration = tvLunchDuration;
        this.tvLunchName = tvLunchName;
        this.tvMultiCalorie1 = tvMultiCalorie1;
        this.tvMultiCalorie2 = tvMultiCalorie2;
        this.tvMultiCalorie3 = tvMultiCalorie3;
        this.tvMultiCalorie4 = tvMultiCalorie4;
        this.tvMultiCalorieTitle1 = tvMultiCalorieTitle1;
        this.tvMultiCalorieTitle2 = tvMultiCalorieTitle2;
        this.tvMultiCalorieTitle3 = tvMultiCalorieTitle3;
        this.tvMultiCalorieTitle4 = tvMultiCalorieTitle4;
        this.tvPlanProgress = tvPlanProgress;
        this.tvRecipePlanTitle = tvRecipePlanTitle;
        this.tvRecipeSyncFood = tvRecipeSyncFood;
        this.tvSnackDuration = tvSnackDuration;
        this.tvSnackName = tvSnackName;
        this.viewBgRecipePlan = viewBgRecipePlan;
    }

    /**
     * Returns the same root instance on every call; this is the view a fragment or activity hands
     * to the system, for example as the result of onCreateView or as the argument to
     * setContentView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the layout's root LayoutParams are not resolved
     * against any container; the caller must add the returned root to a hierarchy itself.
     */
    @NonNull
    public static FragmentTrainDashboardRecipePlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because the method calls
     * parent.addView directly. With attachToParent false, parent may be null or non-null and is
     * only used to produce fitting LayoutParams for the root.
     */
    @NonNull
    public static FragmentTrainDashboardRecipePlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachToRoot even when attaching is wanted, because
        // LayoutInflater returns the parent instead of the layout's root when it attaches itself;
        // passing false keeps the returned view equal to the layout root that bind requires.
        View root = inflater.inflate(R.layout.fragment_train_dashboard_recipe_plan, parent, false);
        // Attaching is done here after inflation so the root is added to parent with the
        // LayoutParams already generated from parent; the root ends up as parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so if a required view is absent the root has already been
        // added to parent before the exception is thrown.
        return bind(root);
    }

    /**
     * Looks up every required view under rootView and returns a binding only if all are found;
     * otherwise it throws a NullPointerException naming the first missing ID. It may be called on
     * a view inflated elsewhere, as long as that view is the root of this layout and is a
     * ConstraintLayout.
     */
    @NonNull
    public static FragmentTrainDashboardRecipePlanBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up; it is updated before each lookup so that, when a lookup
        // fails and the block is left, it still holds the ID that was not found.
        int id;
        // Labeled block that works as a single error exit: any failed lookup breaks out to the
        // code after the block, while full success returns from inside it, so reaching the lines
        // after the block always means a view was missing.
        missingId:
        {
            // Lookups run in a fixed order and stop at the first failure, so when several views
            // are missing only the first in this order is reported. For example, if both iv_lunch
            // and tv_snack_name were absent, id would hold R.id.iv_lunch when the block is left.
            id = R.id.group_breakfast_indicator;
            // ViewBindings.findChildViewById returns null when no view under rootView has this ID;
            // the result type is inferred from the assignment, so a view of the wrong class fails
            // with a ClassCastException instead of a null.
            Group groupBreakfastIndicator = ViewBindings.findChildViewById(rootView, id);
            if (groupBreakfastIndicator == null) {
                break missingId;
            }

            id = R.id.group_calorie_style_1;
            Group groupCalorieStyle1 = ViewBindings.findChildViewById(rootView, id);
            if (groupCalorieStyle1 == null) {
                break missingId;
            }

            id = R.id.group_calorie_style_2_1;
            Group groupCalorieStyle21 = ViewBindings.findChildViewById(rootView, id);
            if (groupCalorieStyle21 == null) {
                break missingId;
            }

            id = R.id.group_calorie_style_2_2;
            Group groupCalorieStyle22 = ViewBindings.findChildViewById(rootView, id);
            if (groupCalorieStyle22 == null) {
                break missingId;
            }

            id = R.id.group_calorie_style_2_3;
            Group groupCalorieStyle23 = ViewBindings.findChildViewById(rootView, id);
            if (groupCalorieStyle23 == null) {
                break missingId;
            }

            id = R.id.group_calorie_style_2_4;
            Group groupCalorieStyle24 = ViewBindings.findChildViewById(rootView, id);
            if (groupCalorieStyle24 == null) {
                break missingId;
            }

            id = R.id.group_dinner_indicator;
            Group groupDinnerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (groupDinnerIndicator == null) {
                break missingId;
            }

            id = R.id.group_dinner_indicator_hole;
            Group groupDinnerIndicatorHole = ViewBindings.findChildViewById(rootView, id);
            if (groupDinnerIndicatorHole == null) {
                break missingId;
            }

            id = R.id.group_lunch_indicator;
            Group groupLunchIndicator = ViewBindings.findChildViewById(rootView, id);
            if (groupLunchIndicator == null) {
                break missingId;
            }

            id = R.id.group_lunch_indicator_hole;
            Group groupLunchIndicatorHole = ViewBindings.findChildViewById(rootView, id);
            if (groupLunchIndicatorHole == null) {
                break missingId;
            }

            id = R.id.group_snack_indicator_hole;
            Group groupSnackIndicatorHole = ViewBindings.findChildViewById(rootView, id);
            if (groupSnackIndicatorHole == null) {
                break missingId;
            }

            id = R.id.indicator_breakfast_left;
            View indicatorBreakfastLeft = ViewBindings.findChildViewById(rootView, id);
            if (indicatorBreakfastLeft == null) {
                break missingId;
            }

            id = R.id.indicator_breakfast_right;
            View indicatorBreakfastRight = ViewBindings.findChildViewById(rootView, id);
            if (indicatorBreakfastRight == null) {
                break missingId;
            }

            id = R.id.indicator_dinner_hole_left;
            View indicatorDinnerHoleLeft = ViewBindings.findChildViewById(rootView, id);
            if (indicatorDinnerHoleLeft == null) {
                break missingId;
            }

            id = R.id.indicator_dinner_hole_right;
            View indicatorDinnerHoleRight = ViewBindings.findChildViewById(rootView, id);
            if (indicatorDinnerHoleRight == null) {
                break missingId;
            }

            id = R.id.indicator_dinner_left;
            View indicatorDinnerLeft = ViewBindings.findChildViewById(rootView, id);
            if (indicatorDinnerLeft == null) {
                break missingId;
            }

            id = R.id.indicator_dinner_right;
            View indicatorDinnerRight = ViewBindings.findChildViewById(rootView, id);
            if (indicatorDinnerRight == null) {
                break missingId;
            }

            id = R.id.indicator_lunch_hole_left;
            View indicatorLunchHoleLeft = ViewBindings.findChildViewById(rootView, id);
            if (indicatorLunchHoleLeft == null) {
                break missingId;
            }

            id = R.id.indicator_lunch_hole_right;
            View indicatorLunchHoleRight = ViewBindings.findChildViewById(rootView, id);
            if (indicatorLunchHoleRight == null) {
                break missingId;
            }

            id = R.id.indicator_lunch_left;
            View indicatorLunchLeft = ViewBindings.findChildViewById(rootView, id);
            if (indicatorLunchLeft == null) {
                break missingId;
            }

            id = R.id.indicator_lunch_right;
            View indicatorLunchRight = ViewBindings.findChildViewById(rootView, id);
            if (indicatorLunchRight == null) {
                break missingId;
            }

            id = R.id.indicator_snack_hole_left;
            View indicatorSnackHoleLeft = ViewBindings.findChildViewById(rootView, id);
            if (indicatorSnackHoleLeft == null) {
                break missingId;
            }

            id = R.id.indicator_snack_hole_right;
            View indicatorSnackHoleRight = ViewBindings.findChildViewById(rootView, id);
            if (indicatorSnackHoleRight == null) {
                break missingId;
            }

            id = R.id.iv_breakfast;
            ImageView ivBreakfast = ViewBindings.findChildViewById(rootView, id);
            if (ivBreakfast == null) {
                break missingId;
            }

            id = R.id.iv_dinner;
            ImageView ivDinner = ViewBindings.findChildViewById(rootView, id);
            if (ivDinner == null) {
                break missingId;
            }

            id = R.id.iv_lunch;
            ImageView ivLunch = ViewBindings.findChildViewById(rootView, id);
            if (ivLunch == null) {
                break missingId;
            }

            id = R.id.iv_snack;
            ImageView ivSnack = ViewBindings.findChildViewById(rootView, id);
            if (ivSnack == null) {
                break missingId;
            }

            id = R.id.layout_breakfast;
            GeneralRoundConstraintLayout layoutBreakfast = ViewBindings.findChildViewById(rootView, id);
            if (layoutBreakfast == null) {
                break missingId;
            }

            id = R.id.layout_dinner;
            GeneralRoundConstraintLayout layoutDinner = ViewBindings.findChildViewById(rootView, id);
            if (layoutDinner == null) {
                break missingId;
            }

            id = R.id.layout_lunch;
            GeneralRoundConstraintLayout layoutLunch = ViewBindings.findChildViewById(rootView, id);
            if (layoutLunch == null) {
                break missingId;
            }

            id = R.id.layout_meal_type_calorie;
            ConstraintLayout layoutMealTypeCalorie = ViewBindings.findChildViewById(rootView, id);
            if (layoutMealTypeCalorie == null) {
                break missingId;
            }

            id = R.id.layout_recipe_plan_title;
            ConstraintLayout layoutRecipePlanTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutRecipePlanTitle == null) {
                break missingId;
            }

            id = R.id.layout_snack;
            GeneralRoundConstraintLayout layoutSnack = ViewBindings.findChildViewById(rootView, id);
            if (layoutSnack == null) {
                break missingId;
            }

            id = R.id.layout_title;
            // The included title layout is looked up as a plain View first, so that a missing
            // include is reported by this method with its own ID, before the nested binding is
            // built.
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The nested bind runs only after the include has been found, and the resulting nested
            // binding, not the View, is what the constructor receives for layoutTitle.
            ItemCommonMainTitleBinding binding_layoutTitle = ItemCommonMainTitleBinding.bind(layoutTitle);

            // Remaining lookups follow the same pattern: set id, look up, break on null; a
            // maintainer adding a view must keep the id assignment before its lookup so that the
            // error message names the right resource.
            id = R.id.pb_plan_progress;
            MinimumProgressView pbPlanProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbPlanProgress == null) {
                break missingId;
            }

            id = R.id.rv_breakfast;
            RecyclerView rvBreakfast = ViewBindings.findChildViewById(rootView, id);
            if (rvBreakfast == null) {
                break missingId;
            }

            id = R.id.rv_dinner;
            RecyclerView rvDinner = ViewBindings.findChildViewById(rootView, id);
            if (rvDinner == null) {
                break missingId;
            }

            id = R.id.rv_lunch;
            RecyclerView rvLunch = ViewBindings.findChildViewById(rootView, id);
            if (rvLunch == null) {
                break missingId;
            }

            id = R.id.rv_snack;
            RecyclerView rvSnack = ViewBindings.findChildViewById(rootView, id);
            if (rvSnack == null) {
                break missingId;
            }

            id = R.id.space_today_recipe_bottom;
            Space spaceTodayRecipeBottom = ViewBindings.findChildViewById(rootView, id);
            if (spaceTodayRecipeBottom == null) {
                break missingId;
            }

            id = R.id.tv_breakfast_duration;
            TextView tvBreakfastDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvBreakfastDuration == null) {
                break missingId;
            }

            id = R.id.tv_breakfast_name;
            TextView tvBreakfastName = ViewBindings.findChildViewById(rootView, id);
            if (tvBreakfastName == null) {
                break missingId;
            }

            id = R.id.tv_calorie_1;
            TextView tvCalorie1 = ViewBindings.findChildViewById(rootView, id);
            if (tvCalorie1 == null) {
                break missingId;
            }

            id = R.id.tv_calorie_2;
            TextView tvCalorie2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCalorie2 == null) {
                break missingId;
            }

            id = R.id.tv_calorie_title_1;
            TextView tvCalorieTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvCalorieTitle1 == null) {
                break missingId;
            }

            id = R.id.tv_calorie_title_2;
            TextView tvCalorieTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCalorieTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_day_unit;
            TextView tvDayUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvDayUnit == null) {
                break missingId;
            }

            id = R.id.tv_dinner_duration;
            TextView tvDinnerDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDinnerDuration == null) {
                break missingId;
            }

            id = R.id.tv_dinner_name;
            TextView tvDinnerName = ViewBindings.findChildViewById(rootView, id);
            if (tvDinnerName == null) {
                break missingId;
            }

            id = R.id.tv_lunch_duration;
            TextView tvLunchDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvLunchDuration == null) {
                break missingId;
            }

            id = R.id.tv_lunch_name;
            TextView tvLunchName = ViewBindings.findChildViewById(rootView, id);
            if (tvLunchName == null) {
                break missingId;
            }

            id = R.id.tv_multi_calorie_1;
            TextView tvMultiCalorie1 = ViewBindings.findChildViewById(rootView, id);
            if (tvMultiCalorie1 == null) {
                break missingId;
            }

            id = R.id.tv_multi_calorie_2;
            TextView tvMultiCalorie2 = ViewBindings.findChildViewById(rootView, id);
            if (tvMultiCalorie2 == null) {
                break missingId;
            }

            id = R.id.tv_multi_calorie_3;
            TextView tvMultiCalorie3 = ViewBindings.findChildViewById(rootView, id);
            if (tvMultiCalorie3 == null) {
                break missingId;
            }

            id = R.id.tv_multi_calorie_4;
            TextView tvMultiCalorie4 = ViewBindings.findChildViewById(rootView, id);
            if (tvMultiCalorie4 == null) {
                break missingId;
            }

            id = R.id.tv_multi_calorie_title_1;
            TextView tvMultiCalorieTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvMultiCalorieTitle1 == null) {
                break missingId;
            }

            id = R.id.tv_multi_calorie_title_2;
            TextView tvMultiCalorieTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvMultiCalorieTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_multi_calorie_title_3;
            TextView tvMultiCalorieTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (tvMultiCalorieTitle3 == null) {
                break missingId;
            }

            id = R.id.tv_multi_calorie_title_4;
            TextView tvMultiCalorieTitle4 = ViewBindings.findChildViewById(rootView, id);
            if (tvMultiCalorieTitle4 == null) {
                break missingId;
            }

            id = R.id.tv_plan_progress;
            TextView tvPlanProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanProgress == null) {
                break missingId;
            }

            id = R.id.tv_recipe_plan_title;
            TextView tvRecipePlanTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRecipePlanTitle == null) {
                break missingId;
            }

            id = R.id.tv_recipe_sync_food;
            TextView tvRecipeSyncFood = ViewBindings.findChildViewById(rootView, id);
            if (tvRecipeSyncFood == null) {
                break missingId;
            }

            id = R.id.tv_snack_duration;
            TextView tvSnackDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvSnackDuration == null) {
                break missingId;
            }

            id = R.id.tv_snack_name;
            TextView tvSnackName = ViewBindings.findChildViewById(rootView, id);
            if (tvSnackName == null) {
                break missingId;
            }

            id = R.id.view_bg_recipe_plan;
            View viewBgRecipePlan = ViewBindings.findChildViewById(rootView, id);
            if (viewBgRecipePlan == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded, so each argument is non-null;
            // arguments must stay in the same order as the constructor parameters, because several
            // neighbours share a type and a swap would still compile while wiring the wrong views.
            return new FragmentTrainDashboardRecipePlanBinding((ConstraintLayout) rootView,
                    groupBreakfastIndicator, groupCalorieStyle1, groupCalorieStyle21, groupCalorieStyle22,
                    groupCalorieStyle23, groupCalorieStyle24, groupDinnerIndicator, groupDinnerIndicatorHole,
                    groupLunchIndicator, groupLunchIndicatorHole, groupSnackIndicatorHole,
                    indicatorBreakfastLeft, indicatorBreakfastRight, indicatorDinnerHoleLeft,
                    indicatorDinnerHoleRight, indicatorDinnerLeft, indicatorDinnerRight,
                    indicatorLunchHoleLeft, indicatorLunchHoleRight, indicatorLunchLeft, indicatorLunchRight,
                    indicatorSnackHoleLeft, indicatorSnackHoleRight, ivBreakfast, ivDinner, ivLunch, ivSnack,
                    layoutBreakfast, layoutDinner, layoutLunch, layoutMealTypeCalorie, layoutRecipePlanTitle,
                    layoutSnack, binding_layoutTitle, pbPlanProgress, rvBreakfast, rvDinner, rvLunch, rvSnack,
                    spaceTodayRecipeBottom, tvBreakfastDuration, tvBreakfastName, tvCalorie1, tvCalorie2,
                    tvCalorieTitle1, tvCalorieTitle2, tvDayUnit, tvDinnerDuration, tvDinnerName, tvLunchDuration,
                    tvLunchName, tvMultiCalorie1, tvMultiCalorie2, tvMultiCalorie3, tvMultiCalorie4,
                    tvMultiCalorieTitle1, tvMultiCalorieTitle2, tvMultiCalorieTitle3, tvMultiCalorieTitle4,
                    tvPlanProgress, tvRecipePlanTitle, tvRecipeSyncFood, tvSnackDuration, tvSnackName,
                    viewBgRecipePlan);
        }
        // Converts the ID left over from the failed lookup into its resource name, of the form
        // package:id/entry, for example ending in id/iv_lunch when that view is the first one
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a missing view with a NullPointerException carrying that resource name, so a
        // layout that does not match this binding fails at bind time instead of later on a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

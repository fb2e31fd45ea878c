/*
 * Binds the meal detail screen's layout to typed fields, so code that fills in calorie figures,
 * nutrient breakdowns and the food list can reach each view directly. inflate builds the layout
 * and hands its root to bind; bind can also wrap an existing tree. bind resolves all twenty-seven
 * required children in a fixed order and throws on the first one that is missing, so the private
 * constructor only ever receives non-null views. The binding holds no other state: getRoot hands
 * back the root that bind was given, and each inflate or bind call makes a separate binding.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.health.R;
import com.fenvatia.haoqing.health.view.FoodNutritionView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundFrameLayout;

public final class ActivityHealthPunchMealDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns exactly the view that bind received
     * after it was cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so the layout may use any view class under this ID; the same holds for
     * dividerCarb, dividerFat, dividerNutrition, fatTag and proteinTag.
     */
    @NonNull
    public final View carbohydrateTag;

    @NonNull
    public final View dividerCarb;

    @NonNull
    public final View dividerFat;

    @NonNull
    public final View dividerNutrition;

    @NonNull
    public final View fatTag;

    /**
     * A class from a separate widget package; bind requires the view with this ID to be that
     * class, or the typed assignment fails.
     */
    @NonNull
    public final GeneralRoundFrameLayout layoutAddFood;

    @NonNull
    public final FrameLayout layoutAddPackage;

    /**
     * Held under the custom FoodNutritionView type, so callers can use its own methods without
     * casting; the layout must declare this exact class or a subclass for bind to succeed.
     */
    @NonNull
    public final FoodNutritionView nutritionPercentView;

    @NonNull
    public final View proteinTag;

    /**
     * A plain RecyclerView, unlike the pull-to-refresh list on the habit history screen, so any
     * adapter or layout manager setup is left to the caller.
     */
    @NonNull
    public final RecyclerView rvSetMealFoodList;

    @NonNull
    public final CustomTitleView titleView;

    @NonNull
    public final TextView tvAddPackage;

    /**
     * Carbohydrate, fat and protein each get a percent, title and value text view, nine in all;
     * bind checks the three carbohydrate views first, then fat, then protein.
     */
    @NonNull
    public final TextView tvCarbohydratePercent;

    @NonNull
    public final TextView tvCarbohydrateTitle;

    @NonNull
    public final TextView tvCarbohydrateValue;

    @NonNull
    public final TextView tvFatPercent;

    @NonNull
    public final TextView tvFatTitle;

    @NonNull
    public final TextView tvFatValue;

    /**
     * The intake calorie and set meal calorie figures each have a separate unit text view, so the
     * number and its unit are bound, and may be styled, independently.
     */
    @NonNull
    public final TextView tvIntakeCalorie;

    @NonNull
    public final TextView tvIntakeCalorieUnit;

    @NonNull
    public final TextView tvMealTypeSuggest;

    @NonNull
    public final TextView tvMealTypeSuggestCalorie;

    @NonNull
    public final TextView tvProteinPercent;

    @NonNull
    public final TextView tvProteinTitle;

    @NonNull
    public final TextView tvProteinValue;

    @NonNull
    public final TextView tvSetMealCalorie;

    @NonNull
    public final TextView tvSetMealCalorieUnit;

    /**
     * Private, so only bind can call it, and only after all twenty-seven lookups succeed; the many
     * View and TextView parameters mean a reordered argument in bind would still compile but bind
     * the wrong view to a field.
     */
    private ActivityHealthPunchMealDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull View carbohydrateTag, @NonNull View dividerCarb, @NonNull View dividerFat,
            @NonNull View dividerNutrition, @NonNull View fatTag,
            @NonNull GeneralRoundFrameLayout layoutAddFood, @NonNull FrameLayout layoutAddPackage,
            @NonNull FoodNutritionView nutritionPercentView, @NonNull View proteinTag,
            @NonNull RecyclerView rvSetMealFoodList, @NonNull CustomTitleView titleView,
            @NonNull TextView tvAddPackage, @NonNull TextView tvCarbohydratePercent,
            @NonNull TextView tvCarbohydrateTitle, @NonNull TextView tvCarbohydrateValue,
            @NonNull TextView tvFatPercent, @NonNull TextView tvFatTitle,
            @NonNull TextView tvFatValue, @NonNull TextView tvIntakeCalorie,
            @NonNull TextView tvIntakeCalorieUnit, @NonNull TextView tvMealTypeSuggest,
            @NonNull TextView tvMealTypeSuggestCalorie, @NonNull TextView tvProteinPercent,
            @NonNull TextView tvProteinTitle, @NonNull TextView tvProteinValue,
            @NonNull TextView tvSetMealCalorie, @NonNull TextView tvSetMealCalorieUnit) {
        this.rootView = rootView;
        this.carbohydrateTag = carbohydrateTag;
        this.dividerCarb = dividerCarb;
        this.dividerFat = dividerFat;
        this.dividerNutrition = dividerNutrition;
        this.fatTag = fatTag;
        this.layoutAddFood = layoutAddFood;
        this.layoutAddPackage = layoutAddPackage;
        this.nutritionPercentView = nutritionPercentView;
        this.proteinTag = proteinTag;
        this.rvSetMealFoodList = rvSetMealFoodList;
        this.titleView = titleView;
        this.tvAddPackage = tvAddPackage;
        this.tvCarbohydratePercent = tvCarbohydratePercent;
        this.tvCarbohydrateTitle = tvCarbohydrateTitle;
        this.tvCarbohydrateValue = tvCarbohydrateValue;
        this.tvFatPercent = tvFatPercent;
        this.tvFatTitle = tvFatTitle;
        this.tvFatValue = tvFatValue;
        this.tvIntakeCalorie = tvIntakeCalorie;
        this.tvIntakeCalorieUnit = tvIntakeCalorieUnit;
        this.tvMealTypeSuggest = tvMealTypeSuggest;
        this.tvMealTypeSuggestCalorie = tvMealTypeSuggestCalorie;
        this.tvProteinPercent = tvProteinPercent;
        this.tvProteinTitle = tvProteinTitle;
        this.tvProteinValue = tvProteinValue;
        this.tvSetMealCalorie = tvSetMealCalorie;
        this.tvSetMealCalorieUnit = tvSetMealCalorieUnit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHealthPunchMealDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, which leaves placing
        // the root to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHealthPunchMealDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only while inflating, for layout parameters, and the root is added
        // afterwards only when attachToParent is true; passing true with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_health_punch_meal_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHealthPunchMealDetailBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Every check below breaks out to the code after this block, with id left holding the ID
        // that failed; because the order is fixed, absent tv_fat_value and tv_protein_value views
        // produce a message naming tv_fat_value only.
        missingId: {
            id = R.HealthIdRes.carbohydrate_tag;
            // Assigned to a plain View, so no class check happens here; a null result, meaning the
            // ID is not found below rootView, is the only failure this lookup can hit.
            View carbohydrateTag = ViewBindings.findChildViewById(rootView, id);
            if (carbohydrateTag == null) {
                break missingId;
            }

            id = R.HealthIdRes.divider_carb;
            View dividerCarb = ViewBindings.findChildViewById(rootView, id);
            if (dividerCarb == null) {
                break missingId;
            }

            id = R.HealthIdRes.divider_fat;
            View dividerFat = ViewBindings.findChildViewById(rootView, id);
            if (dividerFat == null) {
                break missingId;
            }

            id = R.HealthIdRes.divider_nutrition;
            View dividerNutrition = ViewBindings.findChildViewById(rootView, id);
            if (dividerNutrition == null) {
                break missingId;
            }

            id = R.HealthIdRes.fat_tag;
            View fatTag = ViewBindings.findChildViewById(rootView, id);
            if (fatTag == null) {
                break missingId;
            }

            id = R.HealthIdRes.layout_add_food;
            // Unlike the plain View lookups above, this typed assignment needs the found view to
            // be a GeneralRoundFrameLayout, or a ClassCastException is thrown before the null
            // check.
            GeneralRoundFrameLayout layoutAddFood = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddFood == null) {
                break missingId;
            }

            id = R.HealthIdRes.layout_add_package;
            FrameLayout layoutAddPackage = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddPackage == null) {
                break missingId;
            }

            id = R.HealthIdRes.nutrition_percent_view;
            // The same typed rule applies: the view must be a FoodNutritionView or subclass, and a
            // null here still reports nutrition_percent_view by name.
            FoodNutritionView nutritionPercentView = ViewBindings.findChildViewById(rootView, id);
            if (nutritionPercentView == null) {
                break missingId;
            }

            id = R.HealthIdRes.protein_tag;
            View proteinTag = ViewBindings.findChildViewById(rootView, id);
            if (proteinTag == null) {
                break missingId;
            }

            id = R.HealthIdRes.rv_set_meal_food_list;
            // The lookup searches each child subtree of rootView, so the list may sit inside
            // nested containers, but an ID found only on rootView itself is not matched.
            RecyclerView rvSetMealFoodList = ViewBindings.findChildViewById(rootView, id);
            if (rvSetMealFoodList == null) {
                break missingId;
            }

            id = R.HealthIdRes.title_view;
            CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.HealthIdRes.tv_add_package;
            TextView tvAddPackage = ViewBindings.findChildViewById(rootView, id);
            if (tvAddPackage == null) {
                break missingId;
            }

            id = R.HealthIdRes.tv_carbohydrate_percent;
            TextView tvCarbohydratePercent = ViewBindings.findChildViewById(rootView, id);
            if (tvCarbohydratePercent == null) {
                break missingId;
            }

            id = R.HealthIdRes.tv_carbohydrate_title;
            TextView tvCarbohydrateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCarbohydrateTitle == null) {
                break missingId;
            }

            id = R.HealthIdRes.tv_carbohydrate_value;
            TextView tvCarbohydrateValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCarbohydrateValue == null) {
                break missingId;
            }

            id = R.HealthIdRes.tv_fat_percent;
            TextView tvFatPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvFatPercent == null) {
                break missingId;
            }

            id = R.HealthIdRes.tv_fat_title;
            TextView tvFatTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFatTitle == null) {
                break missingId;
            }

            id = R.HealthIdRes.tv_fat_value;
            TextView tvFatValue = ViewBindings.findChildViewById(rootView, id);
            if (tvFatValue == null) {
                break missingId;
            }

            id = R.HealthIdRes.tv_intake_calorie;
            TextView tvIntakeCalorie = ViewBindings.findChildViewById(rootView, id);
            if (tvIntakeCalorie == null) {
                break missingId;
            }

            id = R.HealthIdRes.tv_intake_calorie_unit;
            TextView tvIntakeCalorieUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvIntakeCalorieUnit == null) {
                break missingId;
            }

            id = R.HealthIdRes.tv_meal_type_suggest;
            TextView tvMealTypeSuggest = ViewBindings.findChildViewById(rootView, id);
            if (tvMealTypeSuggest == null) {
                break missingId;
            }

            id = R.HealthIdRes.tv_meal_type_suggest_calorie;
            TextView tvMealTypeSuggestCalorie = ViewBindings.findChildViewById(rootView, id);
            if (tvMealTypeSuggestCalorie == null) {
                break missingId;
            }

            id = R.HealthIdRes.tv_protein_percent;
            TextView tvProteinPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvProteinPercent == null) {
                break missingId;
            }

            id = R.HealthIdRes.tv_protein_title;
            TextView tvProteinTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProteinTitle == null) {
                break missingId;
            }

            id = R.HealthIdRes.tv_protein_value;
            TextView tvProteinValue = ViewBindings.findChildViewById(rootView, id);
            if (tvProteinValue == null) {
                break missingId;
            }

            id = R.HealthIdRes.tv_set_meal_calorie;
            TextView tvSetMealCalorie = ViewBindings.findChildViewById(rootView, id);
            if (tvSetMealCalorie == null) {
                break missingId;
            }

            id = R.HealthIdRes.tv_set_meal_calorie_unit;
            TextView tvSetMealCalorieUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvSetMealCalorieUnit == null) {
                break missingId;
            }

            // Only reached when every lookup returned a view; the cast then requires the root to
            // be a ConstraintLayout, otherwise ClassCastException is thrown even though all
            // children exist.
            return new ActivityHealthPunchMealDetailBinding((ConstraintLayout) rootView, carbohydrateTag,
                    dividerCarb, dividerFat, dividerNutrition, fatTag, layoutAddFood, layoutAddPackage,
                    nutritionPercentView, proteinTag, rvSetMealFoodList, titleView, tvAddPackage,
                    tvCarbohydratePercent, tvCarbohydrateTitle, tvCarbohydrateValue, tvFatPercent,
                    tvFatTitle, tvFatValue, tvIntakeCalorie, tvIntakeCalorieUnit, tvMealTypeSuggest,
                    tvMealTypeSuggestCalorie, tvProteinPercent, tvProteinTitle, tvProteinValue,
                    tvSetMealCalorie, tvSetMealCalorieUnit);
        }
        // The local String may share the label's name because Java keeps labels and variables in
        // separate namespaces; getResourceName turns the numeric ID into its package:type/name
        // string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

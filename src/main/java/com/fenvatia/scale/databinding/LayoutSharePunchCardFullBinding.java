/*
 * Gives typed access to the fifteen views of the full punch-card share layout. These include a
 * calorie progress view, three NutrientProgressViews, three LinearLayout sections, five TextViews,
 * a RecyclerView, a ConstraintLayout and the share header. inflate checks the parent, inflates the
 * layout into it and hands the parent to bind. bind resolves each view by ID in a fixed sequence
 * and either builds an immutable binding or throws a NullPointerException naming the first ID it
 * could not find. Callers read the public fields directly and use getRoot to reach the container.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.share.compose.base.YMShareHeaderView;
import com.fenvatia.haoqing.health.view.HealthCaloryProgressView;
import com.fenvatia.haoqing.health.view.NutrientProgressView;

public final class LayoutSharePunchCardFullBinding implements ViewBinding {

    /**
     * Holds the view that bind searched. When created through inflate it is the parent passed in,
     * so getRoot returns that container, not a view from this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final HealthCaloryProgressView calorieProgress;

    @NonNull
    public final ConstraintLayout dietView;

    @NonNull
    public final LinearLayout layoutDiet;

    @NonNull
    public final LinearLayout layoutRemainIntake;

    @NonNull
    public final LinearLayout layoutSport;

    @NonNull
    public final NutrientProgressView nutrientCarb;

    @NonNull
    public final NutrientProgressView nutrientFat;

    @NonNull
    public final NutrientProgressView nutrientProtein;

    @NonNull
    public final RecyclerView rvPunchInfo;

    @NonNull
    public final TextView tvCalorieTips;

    @NonNull
    public final TextView tvFoodCalorie;

    @NonNull
    public final TextView tvRecommendCalorieTips;

    @NonNull
    public final TextView tvResidueCalorie;

    @NonNull
    public final TextView tvSportCalorie;

    @NonNull
    public final YMShareHeaderView ymShareHeader;

    /**
     * Private, so instances come only from bind after every lookup has returned non-null. The
     * parameters follow the same order in which bind runs its lookups.
     */
    private LayoutSharePunchCardFullBinding(@NonNull View rootView,
            @NonNull HealthCaloryProgressView calorieProgress, @NonNull ConstraintLayout dietView,
            @NonNull LinearLayout layoutDiet, @NonNull LinearLayout layoutRemainIntake,
            @NonNull LinearLayout layoutSport, @NonNull NutrientProgressView nutrientCarb,
            @NonNull NutrientProgressView nutrientFat, @NonNull NutrientProgressView nutrientProtein,
            @NonNull RecyclerView rvPunchInfo, @NonNull TextView tvCalorieTips,
            @NonNull TextView tvFoodCalorie, @NonNull TextView tvRecommendCalorieTips,
            @NonNull TextView tvResidueCalorie, @NonNull TextView tvSportCalorie,
            @NonNull YMShareHeaderView ymShareHeader) {
        this.rootView = rootView;
        this.calorieProgress = calorieProgress;
        this.dietView = dietView;
        this.layoutDiet = layoutDiet;
        this.layoutRemainIntake = layoutRemainIntake;
        this.layoutSport = layoutSport;
        this.nutrientCarb = nutrientCarb;
        this.nutrientFat = nutrientFat;
        this.nutrientProtein = nutrientProtein;
        this.rvPunchInfo = rvPunchInfo;
        this.tvCalorieTips = tvCalorieTips;
        this.tvFoodCalorie = tvFoodCalorie;
        this.tvRecommendCalorieTips = tvRecommendCalorieTips;
        this.tvResidueCalorie = tvResidueCalorie;
        this.tvSportCalorie = tvSportCalorie;
        this.ymShareHeader = ymShareHeader;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSharePunchCardFullBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejecting a null parent here gives an error naming the argument, instead of a failure
        // deeper in inflation or lookup.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent this overload attaches the inflated views to it. The subsequent
        // lookups then search parent and everything under it.
        inflater.inflate(R.layout.layout_share_punch_card_full, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutSharePunchCardFullBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // Any null lookup breaks out of this block, leaving id set to the ID that failed. If
        // several views are missing, only the earliest in this sequence, starting with
        // calorie_progress, appears in the error.
        missingId: {
            id = R.id.calorie_progress;
            // findViewById infers its return type from the assignment. A view with this ID but a
            // different class therefore fails with a ClassCastException, not with the named-ID
            // error below.
            HealthCaloryProgressView calorieProgress = rootView.findViewById(id);
            if (calorieProgress == null) {
                break missingId;
            }

            id = R.id.diet_view;
            ConstraintLayout dietView = rootView.findViewById(id);
            if (dietView == null) {
                break missingId;
            }

            id = R.id.layout_diet;
            LinearLayout layoutDiet = rootView.findViewById(id);
            if (layoutDiet == null) {
                break missingId;
            }

            id = R.id.layout_remain_intake;
            LinearLayout layoutRemainIntake = rootView.findViewById(id);
            if (layoutRemainIntake == null) {
                break missingId;
            }

            id = R.id.layout_sport;
            LinearLayout layoutSport = rootView.findViewById(id);
            if (layoutSport == null) {
                break missingId;
            }

            // The three nutrient views share one type and differ only by ID. Swapping two IDs in
            // this sequence would bind the wrong bar without raising any error.
            id = R.id.nutrient_carb;
            NutrientProgressView nutrientCarb = rootView.findViewById(id);
            if (nutrientCarb == null) {
                break missingId;
            }

            id = R.id.nutrient_fat;
            NutrientProgressView nutrientFat = rootView.findViewById(id);
            if (nutrientFat == null) {
                break missingId;
            }

            id = R.id.nutrient_protein;
            NutrientProgressView nutrientProtein = rootView.findViewById(id);
            if (nutrientProtein == null) {
                break missingId;
            }

            id = R.id.rv_punch_info;
            RecyclerView rvPunchInfo = rootView.findViewById(id);
            if (rvPunchInfo == null) {
                break missingId;
            }

            // Five TextViews follow, each found by ID alone. A layout that gives one of them the
            // wrong ID still binds, and the mistake shows only as misplaced text.
            id = R.id.tv_calorie_tips;
            TextView tvCalorieTips = rootView.findViewById(id);
            if (tvCalorieTips == null) {
                break missingId;
            }

            id = R.id.tv_food_calorie;
            TextView tvFoodCalorie = rootView.findViewById(id);
            if (tvFoodCalorie == null) {
                break missingId;
            }

            id = R.id.tv_recommend_calorie_tips;
            TextView tvRecommendCalorieTips = rootView.findViewById(id);
            if (tvRecommendCalorieTips == null) {
                break missingId;
            }

            id = R.id.tv_residue_calorie;
            TextView tvResidueCalorie = rootView.findViewById(id);
            if (tvResidueCalorie == null) {
                break missingId;
            }

            id = R.id.tv_sport_calorie;
            TextView tvSportCalorie = rootView.findViewById(id);
            if (tvSportCalorie == null) {
                break missingId;
            }

            id = R.id.ym_share_header;
            YMShareHeaderView ymShareHeader = rootView.findViewById(id);
            if (ymShareHeader == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded. Every public field is therefore
            // non-null from construction on.
            return new LayoutSharePunchCardFullBinding(rootView, calorieProgress, dietView,
                    layoutDiet, layoutRemainIntake, layoutSport, nutrientCarb, nutrientFat,
                    nutrientProtein, rvPunchInfo, tvCalorieTips, tvFoodCalorie,
                    tvRecommendCalorieTips, tvResidueCalorie, tvSportCalorie, ymShareHeader);
        }
        // The numeric ID is turned back into its full resource name so the message identifies the
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the full punch-card share layout to fifteen required views: a calorie progress view, three
 * nutrient progress views, several containers, a list, five text views and a share header. As in
 * the other share bindings, inflate adds the layout's views into a non-null parent and binds that
 * parent as the root. bind looks up each id in a fixed order, builds the binding only when all are
 * found, and otherwise throws naming the first absent id. Several ids such as diet_view and
 * rv_punch_info also occur in the card variant. Each lookup is limited to the given root, so which
 * layout was inflated decides which views are found.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.health.R;
import com.fenvatia.haoqing.health.view.HealthCaloryProgressView;
import com.fenvatia.haoqing.health.view.NutrientProgressView;
import com.fenvatia.haoqing.logic.share.compose.base.YMShareHeaderView;

public final class LayoutSharePunchCardFullBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind without a cast; after inflate it is the caller's
   * parent.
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

  /**
   * The three nutrient fields share one view type and are told apart only by their ids, so
   * swapping ids in the layout would silently swap which nutrient each field drives.
   */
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
   * Called only from bind after every lookup succeeded, so no field is left null.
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
    // A null parent is rejected here with the message "parent" because the annotation is not
    // checked at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because a non-null root is passed, the inflater attaches the new views to parent during this
    // call.
    inflater.inflate(R.layout.layout_share_punch_card_full, parent);
    // The parent becomes the root, so bind searches the subtree that now contains the inflated
    // views.
    return bind(parent);
  }

  @NonNull
  public static LayoutSharePunchCardFullBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a failed one, it carries that view's id to the error
    // path.
    int id;
    // Lookups stop at the first null. For example, a tree with calorie_progress but no
    // nutrient_fat passes the first seven checks, breaks at nutrient_fat, never tries the seven
    // ids after it, and reports nutrient_fat.
    missingId: {
      id = R.HealthIdRes.calorie_progress;
      HealthCaloryProgressView calorieProgress = ViewBindings.findChildViewById(rootView, id);
      if (calorieProgress == null) {
        break missingId;
      }

      id = R.HealthIdRes.diet_view;
      ConstraintLayout dietView = ViewBindings.findChildViewById(rootView, id);
      if (dietView == null) {
        break missingId;
      }

      id = R.HealthIdRes.layout_diet;
      LinearLayout layoutDiet = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiet == null) {
        break missingId;
      }

      id = R.HealthIdRes.layout_remain_intake;
      LinearLayout layoutRemainIntake = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemainIntake == null) {
        break missingId;
      }

      id = R.HealthIdRes.layout_sport;
      LinearLayout layoutSport = ViewBindings.findChildViewById(rootView, id);
      if (layoutSport == null) {
        break missingId;
      }

      id = R.HealthIdRes.nutrient_carb;
      NutrientProgressView nutrientCarb = ViewBindings.findChildViewById(rootView, id);
      if (nutrientCarb == null) {
        break missingId;
      }

      id = R.HealthIdRes.nutrient_fat;
      NutrientProgressView nutrientFat = ViewBindings.findChildViewById(rootView, id);
      if (nutrientFat == null) {
        break missingId;
      }

      id = R.HealthIdRes.nutrient_protein;
      NutrientProgressView nutrientProtein = ViewBindings.findChildViewById(rootView, id);
      if (nutrientProtein == null) {
        break missingId;
      }

      id = R.HealthIdRes.rv_punch_info;
      RecyclerView rvPunchInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvPunchInfo == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_calorie_tips;
      TextView tvCalorieTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieTips == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_food_calorie;
      TextView tvFoodCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodCalorie == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_recommend_calorie_tips;
      TextView tvRecommendCalorieTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendCalorieTips == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_residue_calorie;
      TextView tvResidueCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvResidueCalorie == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_sport_calorie;
      TextView tvSportCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvSportCalorie == null) {
        break missingId;
      }

      id = R.HealthIdRes.ym_share_header;
      YMShareHeaderView ymShareHeader = ViewBindings.findChildViewById(rootView, id);
      if (ymShareHeader == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; rootView is passed through uncast.
      return new LayoutSharePunchCardFullBinding(rootView, calorieProgress, dietView,
          layoutDiet, layoutRemainIntake, layoutSport, nutrientCarb, nutrientFat, nutrientProtein,
          rvPunchInfo, tvCalorieTips, tvFoodCalorie, tvRecommendCalorieTips, tvResidueCalorie,
          tvSportCalorie, ymShareHeader);
    }
    // Turns the numeric id into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

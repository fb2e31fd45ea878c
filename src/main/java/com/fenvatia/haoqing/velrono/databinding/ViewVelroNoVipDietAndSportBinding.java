/*
 * Binds the children of a merge layout inflated straight into a parent. inflate attaches the
 * layout to the parent and then bind searches that parent, so the parent itself becomes the root.
 * bind looks up twenty-one child IDs in a fixed order, and the first lookup that returns null
 * leaves the labelled block to throw an error naming that ID's resource. The binding is built only
 * when every lookup succeeds, so each public field is non-null.
 */
package com.fenvatia.haoqing.velrono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.health.view.FoodNutritionView;
import com.fenvatia.haoqing.ui.view.ExpandableTextView;
import com.fenvatia.haoqing.velrono.R;
import com.fenvatia.haoqing.velrono.export.view.VelroNoVipDailySportView;
import com.fenvatia.haoqing.velrono.main.view.VelroNoVipQAView;
import com.fenvatia.haoqing.velrono.main.view.VelroNoVipSyncDietView;

/**
 * Binding of view_weight_target_vip_diet_and_sport (a merge layout: VelroNoVipDietAndSportView inflates it
 * into itself with inflate(inflater, this)). Absent from the sources; written as ViewBinding writes one, with
 * the views the diet-and-sport view reads and their classes as it uses them.
 */
public final class ViewVelroNoVipDietAndSportBinding implements ViewBinding {
  /**
   * Whatever view bind was given; through inflate this is the parent, because a merge layout has
   * no root element of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final VelroNoVipDailySportView dailySportView;

  @NonNull
  public final FoodNutritionView nutritionPercentView;

  @NonNull
  public final VelroNoVipQAView qAndAView;

  /**
   * Found under the rv_weight_target_diet_sport ID; several field names do not follow their IDs,
   * so look up the ID used in bind before changing the layout.
   */
  @NonNull
  public final RecyclerView rvVelroNoDietSport;

  @NonNull
  public final RecyclerView rvWeekCalendar;

  @NonNull
  public final VelroNoVipSyncDietView syncDietView;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvCarbohydratePercent;

  @NonNull
  public final TextView tvCarbohydrateValue;

  @NonNull
  public final TextView tvFatPercent;

  @NonNull
  public final TextView tvFatValue;

  @NonNull
  public final TextView tvProteinPercent;

  @NonNull
  public final TextView tvProteinValue;

  @NonNull
  public final TextView tvVelroNoChangeFood;

  @NonNull
  public final TextView tvVelroNoDietSportKeyword;

  @NonNull
  public final ExpandableTextView tvVelroNoDietSportKeywordIntro;

  @NonNull
  public final TextView tvVelroNoDietTab;

  @NonNull
  public final TextView tvVelroNoRecipeChange;

  @NonNull
  public final TextView tvVelroNoRecipeTitle;

  @NonNull
  public final TextView tvVelroNoSportTab;

  /**
   * Typed as a plain View, so a view of any class under that ID binds.
   */
  @NonNull
  public final View viewVelroNoRecommendTab;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private ViewVelroNoVipDietAndSportBinding(@NonNull View rootView,
      @NonNull VelroNoVipDailySportView dailySportView,
      @NonNull FoodNutritionView nutritionPercentView,
      @NonNull VelroNoVipQAView qAndAView,
      @NonNull RecyclerView rvVelroNoDietSport,
      @NonNull RecyclerView rvWeekCalendar,
      @NonNull VelroNoVipSyncDietView syncDietView,
      @NonNull TextView tvCalorie,
      @NonNull TextView tvCarbohydratePercent,
      @NonNull TextView tvCarbohydrateValue,
      @NonNull TextView tvFatPercent,
      @NonNull TextView tvFatValue,
      @NonNull TextView tvProteinPercent,
      @NonNull TextView tvProteinValue,
      @NonNull TextView tvVelroNoChangeFood,
      @NonNull TextView tvVelroNoDietSportKeyword,
      @NonNull ExpandableTextView tvVelroNoDietSportKeywordIntro,
      @NonNull TextView tvVelroNoDietTab,
      @NonNull TextView tvVelroNoRecipeChange,
      @NonNull TextView tvVelroNoRecipeTitle,
      @NonNull TextView tvVelroNoSportTab,
      @NonNull View viewVelroNoRecommendTab) {
    this.rootView = rootView;
    this.dailySportView = dailySportView;
    this.nutritionPercentView = nutritionPercentView;
    this.qAndAView = qAndAView;
    this.rvVelroNoDietSport = rvVelroNoDietSport;
    this.rvWeekCalendar = rvWeekCalendar;
    this.syncDietView = syncDietView;
    this.tvCalorie = tvCalorie;
    this.tvCarbohydratePercent = tvCarbohydratePercent;
    this.tvCarbohydrateValue = tvCarbohydrateValue;
    this.tvFatPercent = tvFatPercent;
    this.tvFatValue = tvFatValue;
    this.tvProteinPercent = tvProteinPercent;
    this.tvProteinValue = tvProteinValue;
    this.tvVelroNoChangeFood = tvVelroNoChangeFood;
    this.tvVelroNoDietSportKeyword = tvVelroNoDietSportKeyword;
    this.tvVelroNoDietSportKeywordIntro = tvVelroNoDietSportKeywordIntro;
    this.tvVelroNoDietTab = tvVelroNoDietTab;
    this.tvVelroNoRecipeChange = tvVelroNoRecipeChange;
    this.tvVelroNoRecipeTitle = tvVelroNoRecipeTitle;
    this.tvVelroNoSportTab = tvVelroNoSportTab;
    this.viewVelroNoRecommendTab = viewVelroNoRecommendTab;
  }

  @Override
  @NonNull
  public View getRoot() {
    // For a binding made by inflate this is the given parent, which may also hold children that
    // are not from this layout.
    return rootView;
  }

  @NonNull
  public static ViewVelroNoVipDietAndSportBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent fails here with the message "parent"
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the parent, which a merge layout needs because its
    // children have no root of their own. Each call adds another set of children.
    inflater.inflate(R.layout.view_weight_target_vip_diet_and_sport, parent);
    // Binds against the parent, since the merged views are now its children.
    return bind(parent);
  }

  @NonNull
  public static ViewVelroNoVipDietAndSportBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the error after the block can name it.
    int id;
    // break missingId jumps to the error with id still set to the lookup that failed; e.g. a
    // layout without tv_fat_value passes the first ten lookups and fails on the eleventh.
    missingId: {
      id = R.id.daily_sport_view;
      // ViewBindings.findChildViewById searches the children of rootView and not rootView itself,
      // so each ID must sit below the given root.
      VelroNoVipDailySportView dailySportView = ViewBindings.findChildViewById(rootView, id);
      if (dailySportView == null) {
        break missingId;
      }

      id = R.id.nutrition_percent_view;
      FoodNutritionView nutritionPercentView = ViewBindings.findChildViewById(rootView, id);
      if (nutritionPercentView == null) {
        break missingId;
      }

      id = R.id.q_and_a_view;
      VelroNoVipQAView qAndAView = ViewBindings.findChildViewById(rootView, id);
      if (qAndAView == null) {
        break missingId;
      }

      id = R.id.rv_weight_target_diet_sport;
      RecyclerView rvVelroNoDietSport = ViewBindings.findChildViewById(rootView, id);
      if (rvVelroNoDietSport == null) {
        break missingId;
      }

      id = R.id.rv_week_calendar;
      RecyclerView rvWeekCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvWeekCalendar == null) {
        break missingId;
      }

      id = R.id.sync_diet_view;
      VelroNoVipSyncDietView syncDietView = ViewBindings.findChildViewById(rootView, id);
      if (syncDietView == null) {
        break missingId;
      }

      id = R.id.tv_calorie;
      TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tv_carbohydrate_percent;
      TextView tvCarbohydratePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbohydratePercent == null) {
        break missingId;
      }

      id = R.id.tv_carbohydrate_value;
      TextView tvCarbohydrateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbohydrateValue == null) {
        break missingId;
      }

      id = R.id.tv_fat_percent;
      TextView tvFatPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvFatPercent == null) {
        break missingId;
      }

      id = R.id.tv_fat_value;
      TextView tvFatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFatValue == null) {
        break missingId;
      }

      id = R.id.tv_protein_percent;
      TextView tvProteinPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinPercent == null) {
        break missingId;
      }

      id = R.id.tv_protein_value;
      TextView tvProteinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinValue == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_change_food;
      TextView tvVelroNoChangeFood = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoChangeFood == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_diet_sport_keyword;
      TextView tvVelroNoDietSportKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoDietSportKeyword == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_diet_sport_keyword_intro;
      // A view of another class under this ID fails here with a ClassCastException, not with the
      // missing-ID error.
      ExpandableTextView tvVelroNoDietSportKeywordIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoDietSportKeywordIntro == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_diet_tab;
      TextView tvVelroNoDietTab = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoDietTab == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_recipe_change;
      TextView tvVelroNoRecipeChange = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoRecipeChange == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_recipe_title;
      TextView tvVelroNoRecipeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoRecipeTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_sport_tab;
      TextView tvVelroNoSportTab = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoSportTab == null) {
        break missingId;
      }

      id = R.id.view_weight_target_recommend_tab;
      // Any view type matches, so this check fails only when the ID is absent.
      View viewVelroNoRecommendTab = ViewBindings.findChildViewById(rootView, id);
      if (viewVelroNoRecommendTab == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view.
      return new ViewVelroNoVipDietAndSportBinding(rootView, dailySportView, nutritionPercentView, qAndAView, rvVelroNoDietSport, rvWeekCalendar, syncDietView, tvCalorie, tvCarbohydratePercent, tvCarbohydrateValue, tvFatPercent, tvFatValue, tvProteinPercent, tvProteinValue, tvVelroNoChangeFood, tvVelroNoDietSportKeyword, tvVelroNoDietSportKeywordIntro, tvVelroNoDietTab, tvVelroNoRecipeChange, tvVelroNoRecipeTitle, tvVelroNoSportTab, viewVelroNoRecommendTab);
    }
    // Turns the failing numeric ID into its resource name (package:id/name) for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

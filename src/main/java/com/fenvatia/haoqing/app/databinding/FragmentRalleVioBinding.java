/*
 * Binds the views of the fragment_flip_fold_record layout, a scroll root holding calorie, drink
 * and run cards with their values and add buttons, to typed final fields. The two inflate
 * overloads inflate that layout and then call bind, and bind can also take a root inflated
 * elsewhere. bind looks up 20 child IDs in a fixed order and throws on the first one it cannot
 * find, so a returned binding holds every field non-null. The root must be a NestedScrollView,
 * which getRoot returns.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

/**
 * The constructor is private, so instances come only from bind. All view references are final once
 * bind has built the binding.
 */
public final class FragmentRalleVioBinding implements ViewBinding {
  /**
   * Reached from outside only through getRoot. The field is typed as NestedScrollView because bind
   * casts the given root to that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The field is declared as plain View, so the layout may use any view class for this ID and
   * callers get only View methods.
   */
  @NonNull
  public final View calorieInfoCard;

  @NonNull
  public final View drinkInfoCard;

  @NonNull
  public final ImageView ivDrinkAddLogo;

  @NonNull
  public final ImageView ivRunAddLogo;

  @NonNull
  public final View runInfoCard;

  /**
   * A ConstraintLayout Group applies its own visibility to the views it references. Setting this
   * one field changes the run-info views it lists together.
   */
  @NonNull
  public final Group runInfoGroup;

  @NonNull
  public final TextView tvCalorieInfoTitle;

  @NonNull
  public final TextView tvCalorieInfoValue;

  @NonNull
  public final TextView tvDietCalorieValue;

  @NonNull
  public final TextView tvDrinkAddSingleValue;

  @NonNull
  public final TextView tvDrinkInfoTargetValue;

  @NonNull
  public final TextView tvDrinkInfoTitle;

  @NonNull
  public final TextView tvDrinkInfoValue;

  @NonNull
  public final TextView tvRunAddSingleValue;

  @NonNull
  public final TextView tvRunInfoTitle;

  @NonNull
  public final TextView tvRunInfoUnit;

  @NonNull
  public final TextView tvRunInfoValue;

  @NonNull
  public final TextView tvSportCalorieValue;

  @NonNull
  public final ConstraintLayout viewAddDrink;

  @NonNull
  public final ConstraintLayout viewAddRun;

  /**
   * The constructor only stores references and does no checks, because bind has already confirmed
   * that every view exists.
   */
  private FragmentRalleVioBinding(@NonNull NestedScrollView rootView,
      @NonNull View calorieInfoCard, @NonNull View drinkInfoCard,
      @NonNull ImageView ivDrinkAddLogo, @NonNull ImageView ivRunAddLogo,
      @NonNull View runInfoCard, @NonNull Group runInfoGroup, @NonNull TextView tvCalorieInfoTitle,
      @NonNull TextView tvCalorieInfoValue, @NonNull TextView tvDietCalorieValue,
      @NonNull TextView tvDrinkAddSingleValue, @NonNull TextView tvDrinkInfoTargetValue,
      @NonNull TextView tvDrinkInfoTitle, @NonNull TextView tvDrinkInfoValue,
      @NonNull TextView tvRunAddSingleValue, @NonNull TextView tvRunInfoTitle,
      @NonNull TextView tvRunInfoUnit, @NonNull TextView tvRunInfoValue,
      @NonNull TextView tvSportCalorieValue, @NonNull ConstraintLayout viewAddDrink,
      @NonNull ConstraintLayout viewAddRun) {
    this.rootView = rootView;
    this.calorieInfoCard = calorieInfoCard;
    this.drinkInfoCard = drinkInfoCard;
    this.ivDrinkAddLogo = ivDrinkAddLogo;
    this.ivRunAddLogo = ivRunAddLogo;
    this.runInfoCard = runInfoCard;
    this.runInfoGroup = runInfoGroup;
    this.tvCalorieInfoTitle = tvCalorieInfoTitle;
    this.tvCalorieInfoValue = tvCalorieInfoValue;
    this.tvDietCalorieValue = tvDietCalorieValue;
    this.tvDrinkAddSingleValue = tvDrinkAddSingleValue;
    this.tvDrinkInfoTargetValue = tvDrinkInfoTargetValue;
    this.tvDrinkInfoTitle = tvDrinkInfoTitle;
    this.tvDrinkInfoValue = tvDrinkInfoValue;
    this.tvRunAddSingleValue = tvRunAddSingleValue;
    this.tvRunInfoTitle = tvRunInfoTitle;
    this.tvRunInfoUnit = tvRunInfoUnit;
    this.tvRunInfoValue = tvRunInfoValue;
    this.tvSportCalorieValue = tvSportCalorieValue;
    this.viewAddDrink = viewAddDrink;
    this.viewAddRun = viewAddRun;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRalleVioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller places getRoot() in the
    // hierarchy and decides its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRalleVioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The class inflates fragment_flip_fold_record, and bind's IDs must all exist in that layout.
    // false keeps the returned view the layout root even when a parent is given for layout params.
    View root = inflater.inflate(R.layout.fragment_flip_fold_record, parent, false);
    // attachToParent true requires a non-null parent because addView is called on it. The view is
    // attached before bind, so a missing ID throws after the view has been added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root. The lookups search below it, and the root itself is only
   * cast, never searched.
   */
  @NonNull
  public static FragmentRalleVioBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break, it names the view that was not
    // found.
    int id;
    // Any null lookup leaves this labeled block for the throw below. The return inside it runs
    // only when all 20 views are present.
    missingId: {
      id = R.id.calorie_info_card;
      // For example, if calorie_info_card is missing, the loop breaks here with id equal to
      // R.id.calorie_info_card. The message then names that ID, and no later lookup runs.
      View calorieInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (calorieInfoCard == null) {
        break missingId;
      }

      id = R.id.drink_info_card;
      View drinkInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (drinkInfoCard == null) {
        break missingId;
      }

      id = R.id.iv_drink_add_logo;
      ImageView ivDrinkAddLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDrinkAddLogo == null) {
        break missingId;
      }

      id = R.id.iv_run_add_logo;
      ImageView ivRunAddLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRunAddLogo == null) {
        break missingId;
      }

      id = R.id.run_info_card;
      View runInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (runInfoCard == null) {
        break missingId;
      }

      id = R.id.run_info_group;
      Group runInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (runInfoGroup == null) {
        break missingId;
      }

      id = R.id.tv_calorie_info_title;
      TextView tvCalorieInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_calorie_info_value;
      TextView tvCalorieInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieInfoValue == null) {
        break missingId;
      }

      id = R.id.tv_diet_calorie_value;
      TextView tvDietCalorieValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDietCalorieValue == null) {
        break missingId;
      }

      id = R.id.tv_drink_add_single_value;
      TextView tvDrinkAddSingleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkAddSingleValue == null) {
        break missingId;
      }

      id = R.id.tv_drink_info_target_value;
      TextView tvDrinkInfoTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkInfoTargetValue == null) {
        break missingId;
      }

      id = R.id.tv_drink_info_title;
      TextView tvDrinkInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_drink_info_value;
      TextView tvDrinkInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkInfoValue == null) {
        break missingId;
      }

      id = R.id.tv_run_add_single_value;
      TextView tvRunAddSingleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRunAddSingleValue == null) {
        break missingId;
      }

      id = R.id.tv_run_info_title;
      TextView tvRunInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRunInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_run_info_unit;
      TextView tvRunInfoUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRunInfoUnit == null) {
        break missingId;
      }

      id = R.id.tv_run_info_value;
      TextView tvRunInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRunInfoValue == null) {
        break missingId;
      }

      id = R.id.tv_sport_calorie_value;
      TextView tvSportCalorieValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSportCalorieValue == null) {
        break missingId;
      }

      id = R.id.view_add_drink;
      ConstraintLayout viewAddDrink = ViewBindings.findChildViewById(rootView, id);
      if (viewAddDrink == null) {
        break missingId;
      }

      id = R.id.view_add_run;
      ConstraintLayout viewAddRun = ViewBindings.findChildViewById(rootView, id);
      if (viewAddRun == null) {
        break missingId;
      }

      // The NestedScrollView cast happens only after all 20 lookups pass. A root of another type
      // throws ClassCastException here instead of the missing-view error.
      return new FragmentRalleVioBinding((NestedScrollView) rootView, calorieInfoCard,
          drinkInfoCard, ivDrinkAddLogo, ivRunAddLogo, runInfoCard, runInfoGroup,
          tvCalorieInfoTitle, tvCalorieInfoValue, tvDietCalorieValue, tvDrinkAddSingleValue,
          tvDrinkInfoTargetValue, tvDrinkInfoTitle, tvDrinkInfoValue, tvRunAddSingleValue,
          tvRunInfoTitle, tvRunInfoUnit, tvRunInfoValue, tvSportCalorieValue, viewAddDrink,
          viewAddRun);
    }
    // This line is reached only by a break. getResourceName converts the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so the @NonNull result of bind always has every
    // view bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

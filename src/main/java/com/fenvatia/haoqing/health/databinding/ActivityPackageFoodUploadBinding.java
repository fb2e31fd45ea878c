/*
 * Keeps typed references to the views of the package food upload layout, so screen code can reach
 * them without calling findViewById on its own. A caller goes through one of the inflate methods
 * or straight to bind with an existing view. bind looks up each required ID under the root in a
 * fixed order and stops at the first one that is absent, throwing with that ID's resource name.
 * When all lookups succeed, it passes the views to the private constructor, which stores them in
 * final fields. The object has no other state and no methods that change it, so what bind found
 * stays fixed for the object's lifetime.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.health.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

/**
 * Instances come only from bind, because the constructor is private; every public field is final
 * and set once, so a binding cannot be pointed at other views after creation.
 */
public final class ActivityPackageFoodUploadBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to ConstraintLayout, and getRoot returns it. The other
   * fields hold views found under it, never this view itself, because
   * ViewBindings.findChildViewById searches the root's children and their descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a helper that other constrained views position against; it is
   * held here like any other view, and bind fails if the layout has no view with this ID.
   */
  @NonNull
  public final Barrier barrierBarCode;

  /**
   * This and etPackageFoodNameContent are the free-text inputs in this binding; the binding keeps
   * no copy of their text, so reads always return what the view shows at that moment.
   */
  @NonNull
  public final EditText etPackageBrandNameContent;

  /**
   * The EditText fields from here down to etPackageTransFat are the nutrient inputs; each pairs
   * with a Title and Unit TextView further down that share its middle name, such as Calcium with
   * tvPackageCalciumTitle and tvPackageCalciumUnit.
   */
  @NonNull
  public final EditText etPackageCalcium;

  @NonNull
  public final EditText etPackageCarb;

  @NonNull
  public final EditText etPackageCholesterol;

  @NonNull
  public final EditText etPackageEnergy;

  @NonNull
  public final EditText etPackageFat;

  @NonNull
  public final EditText etPackageFiber;

  @NonNull
  public final EditText etPackageFoodNameContent;

  @NonNull
  public final EditText etPackageNa;

  /**
   * Net content and the other-part content have matching unit rows: an ImageView, a LinearLayout
   * and a TextView, each with NetContentUnit or OtherPartUnit in its name.
   */
  @NonNull
  public final EditText etPackageNetContent;

  @NonNull
  public final EditText etPackageOtherPartContent;

  @NonNull
  public final EditText etPackageProtein;

  @NonNull
  public final EditText etPackageSatuFat;

  @NonNull
  public final EditText etPackageSugar;

  @NonNull
  public final EditText etPackageTransFat;

  /**
   * The three ivDelete ImageViews pair by name with the Front, Ingredients and Nutrient image
   * groups declared below.
   */
  @NonNull
  public final ImageView ivDeleteFront;

  @NonNull
  public final ImageView ivDeleteIngredients;

  @NonNull
  public final ImageView ivDeleteNutrient;

  /**
   * Energy is the only nutrient with its own unit ImageView and unit LinearLayout besides a unit
   * TextView, like the net content and other-part rows.
   */
  @NonNull
  public final ImageView ivPackageEnergyUnit;

  /**
   * Fields typed ImageDraweeView rely on the layout holding that exact class or a subclass at the
   * ID; because findChildViewById is generic, the cast happens at the assignment in bind and a
   * mismatch throws ClassCastException there.
   */
  @NonNull
  public final ImageDraweeView ivPackageFront;

  @NonNull
  public final ImageDraweeView ivPackageFrontSample;

  /**
   * Each image group (Front, Ingredients, Nutrient) has the same set: an ImageDraweeView for the
   * picture, an ImageDraweeView and TextView for a sample, a Select ImageView and a title and
   * subtitle TextView.
   */
  @NonNull
  public final ImageView ivPackageFrontSelect;

  @NonNull
  public final ImageDraweeView ivPackageIngredients;

  @NonNull
  public final ImageDraweeView ivPackageIngredientsSample;

  @NonNull
  public final ImageView ivPackageIngredientsSelect;

  @NonNull
  public final ImageView ivPackageNetContentUnit;

  @NonNull
  public final ImageDraweeView ivPackageNutrient;

  @NonNull
  public final ImageDraweeView ivPackageNutrientSample;

  @NonNull
  public final ImageView ivPackageNutrientSelect;

  @NonNull
  public final ImageView ivPackageOtherPartUnit;

  /**
   * These LinearLayouts are the containers of the energy, net content and other-part unit rows; a
   * caller that wants to handle the row as one unit uses these rather than the separate icon or
   * text view.
   */
  @NonNull
  public final LinearLayout layoutPackageEnergyUnit;

  @NonNull
  public final LinearLayout layoutPackageNetContentUnit;

  @NonNull
  public final LinearLayout layoutPackageOtherPartUnit;

  /**
   * The type is CustomTitleView, so the view at title_view in the layout must be that class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final CustomTitleView titleView;

  /**
   * The bar code content is a TextView, unlike the EditText name fields, so callers get only the
   * TextView API through this field.
   */
  @NonNull
  public final TextView tvPackageBarCodeContent;

  @NonNull
  public final TextView tvPackageBarCodeSubTitle;

  @NonNull
  public final TextView tvPackageBarCodeTitle;

  @NonNull
  public final TextView tvPackageBrandTitle;

  @NonNull
  public final TextView tvPackageCalciumTitle;

  @NonNull
  public final TextView tvPackageCalciumUnit;

  @NonNull
  public final TextView tvPackageCarbTitle;

  @NonNull
  public final TextView tvPackageCarbUnit;

  @NonNull
  public final TextView tvPackageCholesterolTitle;

  @NonNull
  public final TextView tvPackageCholesterolUnit;

  @NonNull
  public final TextView tvPackageEnergyTitle;

  @NonNull
  public final TextView tvPackageEnergyUnit;

  @NonNull
  public final TextView tvPackageFatTitle;

  @NonNull
  public final TextView tvPackageFatUnit;

  @NonNull
  public final TextView tvPackageFiberTitle;

  @NonNull
  public final TextView tvPackageFiberUnit;

  @NonNull
  public final TextView tvPackageFoodTitle;

  @NonNull
  public final TextView tvPackageFrontSample;

  @NonNull
  public final TextView tvPackageFrontSubTitle;

  @NonNull
  public final TextView tvPackageFrontTitle;

  @NonNull
  public final TextView tvPackageIngredientsSample;

  @NonNull
  public final TextView tvPackageIngredientsSubTitle;

  @NonNull
  public final TextView tvPackageIngredientsTitle;

  /**
   * This TextView has no matching input, title or unit field and stands alone among the nutrient
   * views.
   */
  @NonNull
  public final TextView tvPackageMoreNutrient;

  @NonNull
  public final TextView tvPackageNaTitle;

  @NonNull
  public final TextView tvPackageNaUnit;

  @NonNull
  public final TextView tvPackageNetContentTitle;

  @NonNull
  public final TextView tvPackageNetContentUnit;

  @NonNull
  public final TextView tvPackageNutrientSample;

  @NonNull
  public final TextView tvPackageNutrientSubTitle;

  @NonNull
  public final TextView tvPackageNutrientTitle;

  @NonNull
  public final TextView tvPackageOtherPartSubTitle;

  @NonNull
  public final TextView tvPackageOtherPartTitle;

  @NonNull
  public final TextView tvPackageOtherPartUnit;

  @NonNull
  public final TextView tvPackageProteinTitle;

  @NonNull
  public final TextView tvPackageProteinUnit;

  @NonNull
  public final TextView tvPackageSatuFatTitle;

  @NonNull
  public final TextView tvPackageSatuFatUnit;

  @NonNull
  public final TextView tvPackageSugarTitle;

  @NonNull
  public final TextView tvPackageSugarUnit;

  @NonNull
  public final TextView tvPackageTransFatTitle;

  @NonNull
  public final TextView tvPackageTransFatUnit;

  /**
   * The parameters mirror the fields in the same order, and the call in bind must keep that order.
   * Many neighbours share a type, TextView above all, so swapping two arguments still compiles but
   * binds each field to the wrong view.
   */
  private ActivityPackageFoodUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBarCode, @NonNull EditText etPackageBrandNameContent,
      @NonNull EditText etPackageCalcium, @NonNull EditText etPackageCarb,
      @NonNull EditText etPackageCholesterol, @NonNull EditText etPackageEnergy,
      @NonNull EditText etPackageFat, @NonNull EditText etPackageFiber,
      @NonNull EditText etPackageFoodNameContent, @NonNull EditText etPackageNa,
      @NonNull EditText etPackageNetContent, @NonNull EditText etPackageOtherPartContent,
      @NonNull EditText etPackageProtein, @NonNull EditText etPackageSatuFat,
      @NonNull EditText etPackageSugar, @NonNull EditText etPackageTransFat,
      @NonNull ImageView ivDeleteFront, @NonNull ImageView ivDeleteIngredients,
      @NonNull ImageView ivDeleteNutrient, @NonNull ImageView ivPackageEnergyUnit,
      @NonNull ImageDraweeView ivPackageFront, @NonNull ImageDraweeView ivPackageFrontSample,
      @NonNull ImageView ivPackageFrontSelect, @NonNull ImageDraweeView ivPackageIngredients,
      @NonNull ImageDraweeView ivPackageIngredientsSample,
      @NonNull ImageView ivPackageIngredientsSelect, @NonNull ImageView ivPackageNetContentUnit,
      @NonNull ImageDraweeView ivPackageNutrient, @NonNull ImageDraweeView ivPackageNutrientSample,
      @NonNull ImageView ivPackageNutrientSelect, @NonNull ImageView ivPackageOtherPartUnit,
      @NonNull LinearLayout layoutPackageEnergyUnit,
      @NonNull LinearLayout layoutPackageNetContentUnit,
      @NonNull LinearLayout layoutPackageOtherPartUnit, @NonNull CustomTitleView titleView,
      @NonNull TextView tvPackageBarCodeContent, @NonNull TextView tvPackageBarCodeSubTitle,
      @NonNull TextView tvPackageBarCodeTitle, @NonNull TextView tvPackageBrandTitle,
      @NonNull TextView tvPackageCalciumTitle, @NonNull TextView tvPackageCalciumUnit,
      @NonNull TextView tvPackageCarbTitle, @NonNull TextView tvPackageCarbUnit,
      @NonNull TextView tvPackageCholesterolTitle, @NonNull TextView tvPackageCholesterolUnit,
      @NonNull TextView tvPackageEnergyTitle, @NonNull TextView tvPackageEnergyUnit,
      @NonNull TextView tvPackageFatTitle, @NonNull TextView tvPackageFatUnit,
      @NonNull TextView tvPackageFiberTitle, @NonNull TextView tvPackageFiberUnit,
      @NonNull TextView tvPackageFoodTitle, @NonNull TextView tvPackageFrontSample,
      @NonNull TextView tvPackageFrontSubTitle, @NonNull TextView tvPackageFrontTitle,
      @NonNull TextView tvPackageIngredientsSample, @NonNull TextView tvPackageIngredientsSubTitle,
      @NonNull TextView tvPackageIngredientsTitle, @NonNull TextView tvPackageMoreNutrient,
      @NonNull TextView tvPackageNaTitle, @NonNull TextView tvPackageNaUnit,
      @NonNull TextView tvPackageNetContentTitle, @NonNull TextView tvPackageNetContentUnit,
      @NonNull TextView tvPackageNutrientSample, @NonNull TextView tvPackageNutrientSubTitle,
      @NonNull TextView tvPackageNutrientTitle, @NonNull TextView tvPackageOtherPartSubTitle,
      @NonNull TextView tvPackageOtherPartTitle, @NonNull TextView tvPackageOtherPartUnit,
      @NonNull TextView tvPackageProteinTitle, @NonNull TextView tvPackageProteinUnit,
      @NonNull TextView tvPackageSatuFatTitle, @NonNull TextView tvPackageSatuFatUnit,
      @NonNull TextView tvPackageSugarTitle, @NonNull TextView tvPackageSugarUnit,
      @NonNull TextView tvPackageTransFatTitle, @NonNull TextView tvPackageTransFatUnit) {
    // No null checks are done here; bind has already stopped on any missing view, so the non-null
    // annotations hold by the time these assignments run.
    this.rootView = rootView;
    this.barrierBarCode = barrierBarCode;
    this.etPackageBrandNameContent = etPackageBrandNameContent;
    this.etPackageCalcium = etPackageCalcium;
    this.etPackageCarb = etPackageCarb;
    this.etPackageCholesterol = etPackageCholesterol;
    this.etPackageEnergy = etPackageEnergy;
    this.etPackageFat = etPackageFat;
    this.etPackageFiber = etPackageFiber;
    this.etPackageFoodNameContent = etPackageFoodNameContent;
    this.etPackageNa = etPackageNa;
    this.etPackageNetContent = etPackageNetContent;
    this.etPackageOtherPartContent = etPackageOtherPartContent;
    this.etPackageProtein = etPackageProtein;
    this.etPackageSatuFat = etPackageSatuFat;
    this.etPackageSugar = etPackageSugar;
    this.etPackageTransFat = etPackageTransFat;
    this.ivDeleteFront = ivDeleteFront;
    this.ivDeleteIngredients = ivDeleteIngredients;
    this.ivDeleteNutrient = ivDeleteNutrient;
    this.ivPackageEnergyUnit = ivPackageEnergyUnit;
    this.ivPackageFront = ivPackageFront;
    this.ivPackageFrontSample = ivPackageFrontSample;
    this.ivPackageFrontSelect = ivPackageFrontSelect;
    this.ivPackageIngredients = ivPackageIngredients;
    this.ivPackageIngredientsSample = ivPackageIngredientsSample;
    this.ivPackageIngredientsSelect = ivPackageIngredientsSelect;
    this.ivPackageNetContentUnit = ivPackageNetContentUnit;
    this.ivPackageNutrient = ivPackageNutrient;
    this.ivPackageNutrientSample = ivPackageNutrientSample;
    this.ivPackageNutrientSelect = ivPackageNutrientSelect;
    this.ivPackageOtherPartUnit = ivPackageOtherPartUnit;
    this.layoutPackageEnergyUnit = layoutPackageEnergyUnit;
    this.layoutPackageNetContentUnit = layoutPackageNetContentUnit;
    this.layoutPackageOtherPartUnit = layoutPackageOtherPartUnit;
    this.titleView = titleView;
    this.tvPackageBarCodeContent = tvPackageBarCodeContent;
    this.tvPackageBarCodeSubTitle = tvPackageBarCodeSubTitle;
    this.tvPackageBarCodeTitle = tvPackageBarCodeTitle;
    this.tvPackageBrandTitle = tvPackageBrandTitle;
    this.tvPackageCalciumTitle = tvPackageCalciumTitle;
    this.tvPackageCalciumUnit = tvPackageCalciumUnit;
    this.tvPackageCarbTitle = tvPackageCarbTitle;
    this.tvPackageCarbUnit = tvPackageCarbUnit;
    this.tvPackageCholesterolTitle = tvPackageCholesterolTitle;
    this.tvPackageCholesterolUnit = tvPackageCholesterolUnit;
    this.tvPackageEnergyTitle = tvPackageEnergyTitle;
    this.tvPackageEnergyUnit = tvPackageEnergyUnit;
    this.tvPackageFatTitle = tvPackageFatTitle;
    this.tvPackageFatUnit = tvPackageFatUnit;
    this.tvPackageFiberTitle = tvPackageFiberTitle;
    this.tvPackageFiberUnit = tvPackageFiberUnit;
    this.tvPackageFoodTitle = tvPackageFoodTitle;
    this.tvPackageFrontSample = tvPackageFrontSample;
    this.tvPackageFrontSubTitle = tvPackageFrontSubTitle;
    this.tvPackageFrontTitle = tvPackageFrontTitle;
    this.tvPackageIngredientsSample = tvPackageIngredientsSample;
    this.tvPackageIngredientsSubTitle = tvPackageIngredientsSubTitle;
    this.tvPackageIngredientsTitle = tvPackageIngredientsTitle;
    this.tvPackageMoreNutrient = tvPackageMoreNutrient;
    this.tvPackageNaTitle = tvPackageNaTitle;
    this.tvPackageNaUnit = tvPackageNaUnit;
    this.tvPackageNetContentTitle = tvPackageNetContentTitle;
    this.tvPackageNetContentUnit = tvPackageNetContentUnit;
    this.tvPackageNutrientSample = tvPackageNutrientSample;
    this.tvPackageNutrientSubTitle = tvPackageNutrientSubTitle;
    this.tvPackageNutrientTitle = tvPackageNutrientTitle;
    this.tvPackageOtherPartSubTitle = tvPackageOtherPartSubTitle;
    this.tvPackageOtherPartTitle = tvPackageOtherPartTitle;
    this.tvPackageOtherPartUnit = tvPackageOtherPartUnit;
    this.tvPackageProteinTitle = tvPackageProteinTitle;
    this.tvPackageProteinUnit = tvPackageProteinUnit;
    this.tvPackageSatuFatTitle = tvPackageSatuFatTitle;
    this.tvPackageSatuFatUnit = tvPackageSatuFatUnit;
    this.tvPackageSugarTitle = tvPackageSugarTitle;
    this.tvPackageSugarUnit = tvPackageSugarUnit;
    this.tvPackageTransFatTitle = tvPackageTransFatTitle;
    this.tvPackageTransFatUnit = tvPackageTransFatUnit;
  }

  /**
   * Part of the ViewBinding contract; it returns the same ConstraintLayout on each call, and every
   * other field refers to a view found inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach. With a null parent,
   * LayoutInflater cannot apply the layout_ attributes of the root element, so the root gets
   * default layout parameters until it is added somewhere.
   */
  @NonNull
  public static ActivityPackageFoodUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it; any missing required view makes bind throw, so no
   * half-built binding is ever returned.
   */
  @NonNull
  public static ActivityPackageFoodUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, even when attaching. With true, LayoutInflater would return the
    // parent rather than the inflated root, and bind needs the root itself. The parent is still
    // passed so that the root's layout_ attributes are turned into layout parameters fit for it.
    View root = inflater.inflate(R.layout.activity_package_food_upload, parent, false);
    // Attaching is done by hand after inflation; attachToParent true needs a non-null parent,
    // because addView is called on it directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root from inflation goes straight to bind, so both inflate paths check the layout the
    // same way as a direct bind call.
    return bind(root);
  }

  /**
   * Requires a view whose type is ConstraintLayout and that holds every required ID below it. The
   * cast to ConstraintLayout happens only at the end, after all lookups have passed, so a layout
   * with all IDs but a different root type fails with ClassCastException rather than the
   * missing-ID error.
   */
  @NonNull
  public static ActivityPackageFoodUploadBinding bind(@NonNull View rootView) {
    // id always holds the resource ID of the lookup in progress, so after a break it still names
    // the view that was not found; the message at the bottom depends on that.
    int id;
    // This labeled block is the only failure path. The block ends in a return, so control reaches
    // the error code after it only through one of the breaks. Example: if every view up to
    // tv_package_na_title is found but tv_package_na_unit is not, id is set to that unit's ID, the
    // lookup gives null, and the break jumps to the error message with that ID.
    missingId: {
      // Lookups run in the same order as the fields and constructor parameters. Only the first
      // missing ID is reported, so fixing it can uncover a later one on the next run.
      id = R.HealthIdRes.barrier_bar_code;
      // findChildViewById returns null when no descendant of the root has this ID; it does not
      // throw, which is why each lookup is followed by its own null check.
      Barrier barrierBarCode = ViewBindings.findChildViewById(rootView, id);
      if (barrierBarCode == null) {
        break missingId;
      }

      // The same pattern repeats for each field: set id, look up the view, break on null. A new
      // field needs all three steps, and id must be assigned before the lookup or an error would
      // name the previous view.
      id = R.HealthIdRes.et_package_brand_name_content;
      EditText etPackageBrandNameContent = ViewBindings.findChildViewById(rootView, id);
      if (etPackageBrandNameContent == null) {
        break missingId;
      }

      id = R.HealthIdRes.et_package_calcium;
      EditText etPackageCalcium = ViewBindings.findChildViewById(rootView, id);
      if (etPackageCalcium == null) {
        break missingId;
      }

      id = R.HealthIdRes.et_package_carb;
      EditText etPackageCarb = ViewBindings.findChildViewById(rootView, id);
      if (etPackageCarb == null) {
        break missingId;
      }

      id = R.HealthIdRes.et_package_cholesterol;
      EditText etPackageCholesterol = ViewBindings.findChildViewById(rootView, id);
      if (etPackageCholesterol == null) {
        break missingId;
      }

      id = R.HealthIdRes.et_package_energy;
      EditText etPackageEnergy = ViewBindings.findChildViewById(rootView, id);
      if (etPackageEnergy == null) {
        break missingId;
      }

      id = R.HealthIdRes.et_package_fat;
      EditText etPackageFat = ViewBindings.findChildViewById(rootView, id);
      if (etPackageFat == null) {
        break missingId;
      }

      id = R.HealthIdRes.et_package_fiber;
      EditText etPackageFiber = ViewBindings.findChildViewById(rootView, id);
      if (etPackageFiber == null) {
        break missingId;
      }

      id = R.HealthIdRes.et_package_food_name_content;
      EditText etPackageFoodNameContent = ViewBindings.findChildViewById(rootView, id);
      if (etPackageFoodNameContent == null) {
        break missingId;
      }

      id = R.HealthIdRes.et_package_na;
      EditText etPackageNa = ViewBindings.findChildViewById(rootView, id);
      if (etPackageNa == null) {
        break missingId;
      }

      id = R.HealthIdRes.et_package_net_content;
      EditText etPackageNetContent = ViewBindings.findChildViewById(rootView, id);
      if (etPackageNetContent == null) {
        break missingId;
      }

      id = R.HealthIdRes.et_package_other_part_content;
      EditText etPackageOtherPartContent = ViewBindings.findChildViewById(rootView, id);
      if (etPackageOtherPartContent == null) {
        break missingId;
      }

      id = R.HealthIdRes.et_package_protein;
      EditText etPackageProtein = ViewBindings.findChildViewById(rootView, id);
      if (etPackageProtein == null) {
        break missingId;
      }

      id = R.HealthIdRes.et_package_satu_fat;
      EditText etPackageSatuFat = ViewBindings.findChildViewById(rootView, id);
      if (etPackageSatuFat == null) {
        break missingId;
      }

      id = R.HealthIdRes.et_package_sugar;
      EditText etPackageSugar = ViewBindings.findChildViewById(rootView, id);
      if (etPackageSugar == null) {
        break missingId;
      }

      // After this lookup all fifteen EditText inputs have been found; any later failure concerns
      // an image, layout, title or text view.
      id = R.HealthIdRes.et_package_trans_fat;
      EditText etPackageTransFat = ViewBindings.findChildViewById(rootView, id);
      if (etPackageTransFat == null) {
        break missingId;
      }

      id = R.HealthIdRes.iv_delete_front;
      ImageView ivDeleteFront = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteFront == null) {
        break missingId;
      }

      id = R.HealthIdRes.iv_delete_ingredients;
      ImageView ivDeleteIngredients = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteIngredients == null) {
        break missingId;
      }

      id = R.HealthIdRes.iv_delete_nutrient;
      ImageView ivDeleteNutrient = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteNutrient == null) {
        break missingId;
      }

      id = R.HealthIdRes.iv_package_energy_unit;
      ImageView ivPackageEnergyUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageEnergyUnit == null) {
        break missingId;
      }

      // The lookup's result type comes from the variable's declared type; if the view at
      // iv_package_front is not an ImageDraweeView, the assignment throws ClassCastException here
      // rather than going to the missing-ID path.
      id = R.HealthIdRes.iv_package_front;
      ImageDraweeView ivPackageFront = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageFront == null) {
        break missingId;
      }

      id = R.HealthIdRes.iv_package_front_sample;
      ImageDraweeView ivPackageFrontSample = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageFrontSample == null) {
        break missingId;
      }

      id = R.HealthIdRes.iv_package_front_select;
      ImageView ivPackageFrontSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageFrontSelect == null) {
        break missingId;
      }

      id = R.HealthIdRes.iv_package_ingredients;
      ImageDraweeView ivPackageIngredients = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageIngredients == null) {
        break missingId;
      }

      id = R.HealthIdRes.iv_package_ingredients_sample;
      ImageDraweeView ivPackageIngredientsSample = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageIngredientsSample == null) {
        break missingId;
      }

      id = R.HealthIdRes.iv_package_ingredients_select;
      ImageView ivPackageIngredientsSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageIngredientsSelect == null) {
        break missingId;
      }

      id = R.HealthIdRes.iv_package_net_content_unit;
      ImageView ivPackageNetContentUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageNetContentUnit == null) {
        break missingId;
      }

      id = R.HealthIdRes.iv_package_nutrient;
      ImageDraweeView ivPackageNutrient = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageNutrient == null) {
        break missingId;
      }

      id = R.HealthIdRes.iv_package_nutrient_sample;
      ImageDraweeView ivPackageNutrientSample = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageNutrientSample == null) {
        break missingId;
      }

      id = R.HealthIdRes.iv_package_nutrient_select;
      ImageView ivPackageNutrientSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageNutrientSelect == null) {
        break missingId;
      }

      id = R.HealthIdRes.iv_package_other_part_unit;
      ImageView ivPackageOtherPartUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageOtherPartUnit == null) {
        break missingId;
      }

      // If these LinearLayout IDs point at views of another type in the layout, the cast fails at
      // assignment, the same as for the image views above.
      id = R.HealthIdRes.layout_package_energy_unit;
      LinearLayout layoutPackageEnergyUnit = ViewBindings.findChildViewById(rootView, id);
      if (layoutPackageEnergyUnit == null) {
        break missingId;
      }

      id = R.HealthIdRes.layout_package_net_content_unit;
      LinearLayout layoutPackageNetContentUnit = ViewBindings.findChildViewById(rootView, id);
      if (layoutPackageNetContentUnit == null) {
        break missingId;
      }

      id = R.HealthIdRes.layout_package_other_part_unit;
      LinearLayout layoutPackageOtherPartUnit = ViewBindings.findChildViewById(rootView, id);
      if (layoutPackageOtherPartUnit == null) {
        break missingId;
      }

      // The title view is checked like the rest; the binding cannot be built without it.
      id = R.HealthIdRes.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The TextView checks from here on cover bar code, brand, food, nutrient, net content,
      // other-part and image-group labels and units, again one per field in declared order.
      id = R.HealthIdRes.tv_package_bar_code_content;
      TextView tvPackageBarCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageBarCodeContent == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_bar_code_sub_title;
      TextView tvPackageBarCodeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageBarCodeSubTitle == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_bar_code_title;
      TextView tvPackageBarCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageBarCodeTitle == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_brand_title;
      TextView tvPackageBrandTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageBrandTitle == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_calcium_title;
      TextView tvPackageCalciumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageCalciumTitle == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_calcium_unit;
      TextView tvPackageCalciumUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageCalciumUnit == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_carb_title;
      TextView tvPackageCarbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageCarbTitle == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_carb_unit;
      TextView tvPackageCarbUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageCarbUnit == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_cholesterol_title;
      TextView tvPackageCholesterolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageCholesterolTitle == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_cholesterol_unit;
      TextView tvPackageCholesterolUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageCholesterolUnit == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_energy_title;
      TextView tvPackageEnergyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageEnergyTitle == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_energy_unit;
      TextView tvPackageEnergyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageEnergyUnit == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_fat_title;
      TextView tvPackageFatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageFatTitle == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_fat_unit;
      TextView tvPackageFatUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageFatUnit == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_fiber_title;
      TextView tvPackageFiberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageFiberTitle == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_fiber_unit;
      TextView tvPackageFiberUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageFiberUnit == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_food_title;
      TextView tvPackageFoodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageFoodTitle == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_front_sample;
      TextView tvPackageFrontSample = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageFrontSample == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_front_sub_title;
      TextView tvPackageFrontSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageFrontSubTitle == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_front_title;
      TextView tvPackageFrontTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageFrontTitle == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_ingredients_sample;
      TextView tvPackageIngredientsSample = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageIngredientsSample == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_ingredients_sub_title;
      TextView tvPackageIngredientsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageIngredientsSubTitle == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_ingredients_title;
      TextView tvPackageIngredientsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageIngredientsTitle == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_more_nutrient;
      TextView tvPackageMoreNutrient = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageMoreNutrient == null) {
        break missingId;
      }

      // Na title and unit follow the same title-and-unit pattern as the other nutrients, and the
      // input etPackageNa was checked earlier.
      id = R.HealthIdRes.tv_package_na_title;
      TextView tvPackageNaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageNaTitle == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_na_unit;
      TextView tvPackageNaUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageNaUnit == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_net_content_title;
      TextView tvPackageNetContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageNetContentTitle == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_net_content_unit;
      TextView tvPackageNetContentUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageNetContentUnit == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_nutrient_sample;
      TextView tvPackageNutrientSample = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageNutrientSample == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_nutrient_sub_title;
      TextView tvPackageNutrientSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageNutrientSubTitle == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_nutrient_title;
      TextView tvPackageNutrientTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageNutrientTitle == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_other_part_sub_title;
      TextView tvPackageOtherPartSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageOtherPartSubTitle == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_other_part_title;
      TextView tvPackageOtherPartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageOtherPartTitle == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_other_part_unit;
      TextView tvPackageOtherPartUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageOtherPartUnit == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_protein_title;
      TextView tvPackageProteinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageProteinTitle == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_protein_unit;
      TextView tvPackageProteinUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageProteinUnit == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_satu_fat_title;
      TextView tvPackageSatuFatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageSatuFatTitle == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_satu_fat_unit;
      TextView tvPackageSatuFatUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageSatuFatUnit == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_sugar_title;
      TextView tvPackageSugarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageSugarTitle == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_sugar_unit;
      TextView tvPackageSugarUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageSugarUnit == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_package_trans_fat_title;
      TextView tvPackageTransFatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTransFatTitle == null) {
        break missingId;
      }

      // This is the last required view; passing this check means every lookup in the block found a
      // non-null view.
      id = R.HealthIdRes.tv_package_trans_fat_unit;
      TextView tvPackageTransFatUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTransFatUnit == null) {
        break missingId;
      }

      // The root is cast only here; a non-ConstraintLayout root throws ClassCastException even
      // though all child lookups passed. The argument order must match the constructor's parameter
      // list exactly.
      return new ActivityPackageFoodUploadBinding((ConstraintLayout) rootView, barrierBarCode,
          etPackageBrandNameContent, etPackageCalcium, etPackageCarb, etPackageCholesterol,
          etPackageEnergy, etPackageFat, etPackageFiber, etPackageFoodNameContent, etPackageNa,
          etPackageNetContent, etPackageOtherPartContent, etPackageProtein, etPackageSatuFat,
          etPackageSugar, etPackageTransFat, ivDeleteFront, ivDeleteIngredients, ivDeleteNutrient,
          ivPackageEnergyUnit, ivPackageFront, ivPackageFrontSample, ivPackageFrontSelect,
          ivPackageIngredients, ivPackageIngredientsSample, ivPackageIngredientsSelect,
          ivPackageNetContentUnit, ivPackageNutrient, ivPackageNutrientSample,
          ivPackageNutrientSelect, ivPackageOtherPartUnit, layoutPackageEnergyUnit,
          layoutPackageNetContentUnit, layoutPackageOtherPartUnit, titleView, tvPackageBarCodeContent,
          tvPackageBarCodeSubTitle, tvPackageBarCodeTitle, tvPackageBrandTitle,
          tvPackageCalciumTitle, tvPackageCalciumUnit, tvPackageCarbTitle, tvPackageCarbUnit,
          tvPackageCholesterolTitle, tvPackageCholesterolUnit, tvPackageEnergyTitle,
          tvPackageEnergyUnit, tvPackageFatTitle, tvPackageFatUnit, tvPackageFiberTitle,
          tvPackageFiberUnit, tvPackageFoodTitle, tvPackageFrontSample, tvPackageFrontSubTitle,
          tvPackageFrontTitle, tvPackageIngredientsSample, tvPackageIngredientsSubTitle,
          tvPackageIngredientsTitle, tvPackageMoreNutrient, tvPackageNaTitle, tvPackageNaUnit,
          tvPackageNetContentTitle, tvPackageNetContentUnit, tvPackageNutrientSample,
          tvPackageNutrientSubTitle, tvPackageNutrientTitle, tvPackageOtherPartSubTitle,
          tvPackageOtherPartTitle, tvPackageOtherPartUnit, tvPackageProteinTitle,
          tvPackageProteinUnit, tvPackageSatuFatTitle, tvPackageSatuFatUnit, tvPackageSugarTitle,
          tvPackageSugarUnit, tvPackageTransFatTitle, tvPackageTransFatUnit);
    }
    // Reached only through a break, with id set to the ID that was not found. getResourceName
    // turns it into the package:type/entry form, so the message names the view rather than a bare
    // number, and it throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception instead of a null return, so callers of bind
    // and inflate never need a null check and never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

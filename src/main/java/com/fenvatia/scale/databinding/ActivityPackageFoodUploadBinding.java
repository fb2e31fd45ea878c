/*
 * Binds the views of one inflated layout to typed, final fields so callers can use them without
 * their own id lookups. A caller either inflates the layout through one of the inflate overloads
 * or hands an already inflated root to bind; both paths end in bind. bind finds each required view
 * by id under the root, stops at the first one that is absent, and throws an exception naming its
 * id. Only when every lookup succeeds does it call the private constructor, which stores each
 * reference once. getRoot then returns the root, which doubles as the ConstraintLayout the rest of
 * the references were found under.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.ImageDraweeView;

/**
 * Immutable holder: every field is final and set only in the private constructor, so an instance
 * either has all of its views or was never built.
 */
public final class ActivityPackageFoodUploadBinding implements ViewBinding {
  /**
   * The same view object that bind received and cast to ConstraintLayout; getRoot returns it, and
   * every other field refers to a view found somewhere under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier, a helper view that other views are constrained against; bind
   * requires it like every other field even though it draws nothing.
   */
  @NonNull
  public final Barrier barrierBarCode;

  /**
   * The EditText fields from here down to etPackageProtein are the editable inputs found by bind;
   * reading or writing their text is left to the code that holds this binding.
   */
  @NonNull
  public final EditText etPackageBrandNameContent;

  @NonNull
  public final EditText etPackageCarb;

  @NonNull
  public final EditText etPackageEnergy;

  @NonNull
  public final EditText etPackageFat;

  @NonNull
  public final EditText etPackageFoodNameContent;

  @NonNull
  public final EditText etPackageNa;

  @NonNull
  public final EditText etPackageNetContent;

  @NonNull
  public final EditText etPackageOtherPartContent;

  @NonNull
  public final EditText etPackageProtein;

  /**
   * Plain ImageView fields, found with the same null check as the rest; the delete and unit icons
   * are declared apart from the ImageDraweeView fields only by their type.
   */
  @NonNull
  public final ImageView ivDeleteFront;

  @NonNull
  public final ImageView ivDeleteIngredients;

  @NonNull
  public final ImageView ivDeleteNutrient;

  @NonNull
  public final ImageView ivPackageEnergyUnit;

  /**
   * ImageDraweeView is a project view class; bind only requires that the view with this id can be
   * assigned to it, otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageDraweeView ivPackageFront;

  @NonNull
  public final ImageDraweeView ivPackageFrontSample;

  @NonNull
  public final ImageDraweeView ivPackageIngredients;

  @NonNull
  public final ImageDraweeView ivPackageIngredientsSample;

  @NonNull
  public final ImageView ivPackageNetContentUnit;

  @NonNull
  public final ImageDraweeView ivPackageNutrient;

  @NonNull
  public final ImageDraweeView ivPackageNutrientSample;

  @NonNull
  public final ImageView ivPackageOtherPartUnit;

  /**
   * LinearLayout containers; each one is looked up by its own id and is not checked to hold the
   * matching unit TextView or ImageView.
   */
  @NonNull
  public final LinearLayout layoutPackageEnergyUnit;

  @NonNull
  public final LinearLayout layoutPackageNetContentUnit;

  @NonNull
  public final LinearLayout layoutPackageOtherPartUnit;

  /**
   * CustomTitleView is a project view class, looked up and type-checked by bind in the same way as
   * the standard widgets.
   */
  @NonNull
  public final CustomTitleView titleView;

  /**
   * TextView fields from here to the end hold labels and read-only values; they are the largest
   * group and are looked up last in bind.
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
  public final TextView tvPackageCarbTitle;

  @NonNull
  public final TextView tvPackageCarbUnit;

  @NonNull
  public final TextView tvPackageEnergyTitle;

  @NonNull
  public final TextView tvPackageEnergyUnit;

  @NonNull
  public final TextView tvPackageFatTitle;

  @NonNull
  public final TextView tvPackageFatUnit;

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

  /**
   * Private so that bind is the only way to build an instance, which guarantees each argument came
   * from a successful lookup. The parameter order has to match the argument order in the call in
   * bind exactly: many parameters share a type, such as the nine EditTexts, so swapping two of
   * them would still compile but silently wire the wrong view to a field.
   */
  private ActivityPackageFoodUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBarCode, @NonNull EditText etPackageBrandNameContent,
      @NonNull EditText etPackageCarb, @NonNull EditText etPackageEnergy,
      @NonNull EditText etPackageFat, @NonNull EditText etPackageFoodNameContent,
      @NonNull EditText etPackageNa, @NonNull EditText etPackageNetContent,
      @NonNull EditText etPackageOtherPartContent, @NonNull EditText etPackageProtein,
      @NonNull ImageView ivDeleteFront, @NonNull ImageView ivDeleteIngredients,
      @NonNull ImageView ivDeleteNutrient, @NonNull ImageView ivPackageEnergyUnit,
      @NonNull ImageDraweeView ivPackageFront, @NonNull ImageDraweeView ivPackageFrontSample,
      @NonNull ImageDraweeView ivPackageIngredients,
      @NonNull ImageDraweeView ivPackageIngredientsSample,
      @NonNull ImageView ivPackageNetContentUnit, @NonNull ImageDraweeView ivPackageNutrient,
      @NonNull ImageDraweeView ivPackageNutrientSample, @NonNull ImageView ivPackageOtherPartUnit,
      @NonNull LinearLayout layoutPackageEnergyUnit,
      @NonNull LinearLayout layoutPackageNetContentUnit,
      @NonNull LinearLayout layoutPackageOtherPartUnit, @NonNull CustomTitleView titleView,
      @NonNull TextView tvPackageBarCodeContent, @NonNull TextView tvPackageBarCodeSubTitle,
      @NonNull TextView tvPackageBarCodeTitle, @NonNull TextView tvPackageBrandTitle,
      @NonNull TextView tvPackageCarbTitle, @NonNull TextView tvPackageCarbUnit,
      @NonNull TextView tvPackageEnergyTitle, @NonNull TextView tvPackageEnergyUnit,
      @NonNull TextView tvPackageFatTitle, @NonNull TextView tvPackageFatUnit,
      @NonNull TextView tvPackageFoodTitle, @NonNull TextView tvPackageFrontSample,
      @NonNull TextView tvPackageFrontSubTitle, @NonNull TextView tvPackageFrontTitle,
      @NonNull TextView tvPackageIngredientsSample, @NonNull TextView tvPackageIngredientsSubTitle,
      @NonNull TextView tvPackageIngredientsTitle, @NonNull TextView tvPackageMoreNutrient,
      @NonNull TextView tvPackageNaTitle, @NonNull TextView tvPackageNaUnit,
      @NonNull TextView tvPackageNetContentTitle, @NonNull TextView tvPackageNetContentUnit,
      @NonNull TextView tvPackageNutrientSample, @NonNull TextView tvPackageNutrientSubTitle,
      @NonNull TextView tvPackageNutrientTitle, @NonNull TextView tvPackageOtherPartSubTitle,
      @NonNull TextView tvPackageOtherPartTitle, @NonNull TextView tvPackageOtherPartUnit,
      @NonNull TextView tvPackageProteinTitle, @NonNull TextView tvPackageProteinUnit) {
    // Plain field stores with no copying or validation; the null checks already happened in bind
    // before this constructor could be reached.
    this.rootView = rootView;
    this.barrierBarCode = barrierBarCode;
    this.etPackageBrandNameContent = etPackageBrandNameContent;
    this.etPackageCarb = etPackageCarb;
    this.etPackageEnergy = etPackageEnergy;
    this.etPackageFat = etPackageFat;
    this.etPackageFoodNameContent = etPackageFoodNameContent;
    this.etPackageNa = etPackageNa;
    this.etPackageNetContent = etPackageNetContent;
    this.etPackageOtherPartContent = etPackageOtherPartContent;
    this.etPackageProtein = etPackageProtein;
    this.ivDeleteFront = ivDeleteFront;
    this.ivDeleteIngredients = ivDeleteIngredients;
    this.ivDeleteNutrient = ivDeleteNutrient;
    this.ivPackageEnergyUnit = ivPackageEnergyUnit;
    this.ivPackageFront = ivPackageFront;
    this.ivPackageFrontSample = ivPackageFrontSample;
    this.ivPackageIngredients = ivPackageIngredients;
    this.ivPackageIngredientsSample = ivPackageIngredientsSample;
    this.ivPackageNetContentUnit = ivPackageNetContentUnit;
    this.ivPackageNutrient = ivPackageNutrient;
    this.ivPackageNutrientSample = ivPackageNutrientSample;
    this.ivPackageOtherPartUnit = ivPackageOtherPartUnit;
    this.layoutPackageEnergyUnit = layoutPackageEnergyUnit;
    this.layoutPackageNetContentUnit = layoutPackageNetContentUnit;
    this.layoutPackageOtherPartUnit = layoutPackageOtherPartUnit;
    this.titleView = titleView;
    this.tvPackageBarCodeContent = tvPackageBarCodeContent;
    this.tvPackageBarCodeSubTitle = tvPackageBarCodeSubTitle;
    this.tvPackageBarCodeTitle = tvPackageBarCodeTitle;
    this.tvPackageBrandTitle = tvPackageBrandTitle;
    this.tvPackageCarbTitle = tvPackageCarbTitle;
    this.tvPackageCarbUnit = tvPackageCarbUnit;
    this.tvPackageEnergyTitle = tvPackageEnergyTitle;
    this.tvPackageEnergyUnit = tvPackageEnergyUnit;
    this.tvPackageFatTitle = tvPackageFatTitle;
    this.tvPackageFatUnit = tvPackageFatUnit;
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
  }

  /**
   * Returns the stored root unchanged, so repeated calls give the same object and never inflate or
   * search again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that delegates with no parent and no attaching. With a null parent the
   * inflater has no parent from which to build layout parameters, so the root's own layout_
   * attributes take effect only once someone adds it to a container.
   */
  @NonNull
  public static ActivityPackageFoodUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Central inflate path. When attachToParent is true, parent must be non-null, because addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityPackageFoodUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, even when the caller wants attaching. With true the inflater
    // would return the parent instead of the layout's root, and bind would then search and cast
    // the wrong view. Passing parent still lets the inflater build layout parameters from it.
    View root = inflater.inflate(R.layout.activity_package_food_upload, parent, false);
    // Attaching happens before bind, but the order does not change the result, since bind searches
    // only downward from root, not through the new parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as the exception thrown by bind, so both inflate overloads
    // can throw it too.
    return bind(root);
  }

  /**
   * Takes a root that is already inflated and resolves every required view under it. The root must
   * itself be a ConstraintLayout; otherwise the cast in the final constructor call throws a
   * ClassCastException, and that happens only after all lookups have passed.
   */
  @NonNull
  public static ActivityPackageFoodUploadBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Labelled block used as a single exit for failures: each failed check breaks out past the
    // return at the end of the block. The only way to reach the code after the block is therefore
    // a failed lookup, and id then still holds the id that failed.
    missingId: {
      // findViewById checks the root itself and then its descendants, and returns the first view
      // carrying this id. A duplicated id in the layout therefore binds whichever match is found
      // first.
      id = R.id.barrier_bar_code;
      Barrier barrierBarCode = rootView.findViewById(id);
      if (barrierBarCode == null) {
        break missingId;
      }

      // From here on the steps repeat the same pattern in a fixed order. If, for example, the view
      // with id et_package_fat were absent, the barrier and the three EditText lookups before it
      // would succeed. The break would then leave id equal to R.id.et_package_fat, and the
      // exception would name that id alone, even if later views were missing as well.
      id = R.id.et_package_brand_name_content;
      EditText etPackageBrandNameContent = rootView.findViewById(id);
      if (etPackageBrandNameContent == null) {
        break missingId;
      }

      id = R.id.et_package_carb;
      EditText etPackageCarb = rootView.findViewById(id);
      if (etPackageCarb == null) {
        break missingId;
      }

      id = R.id.et_package_energy;
      EditText etPackageEnergy = rootView.findViewById(id);
      if (etPackageEnergy == null) {
        break missingId;
      }

      id = R.id.et_package_fat;
      EditText etPackageFat = rootView.findViewById(id);
      if (etPackageFat == null) {
        break missingId;
      }

      id = R.id.et_package_food_name_content;
      EditText etPackageFoodNameContent = rootView.findViewById(id);
      if (etPackageFoodNameContent == null) {
        break missingId;
      }

      id = R.id.et_package_na;
      EditText etPackageNa = rootView.findViewById(id);
      if (etPackageNa == null) {
        break missingId;
      }

      id = R.id.et_package_net_content;
      EditText etPackageNetContent = rootView.findViewById(id);
      if (etPackageNetContent == null) {
        break missingId;
      }

      id = R.id.et_package_other_part_content;
      EditText etPackageOtherPartContent = rootView.findViewById(id);
      if (etPackageOtherPartContent == null) {
        break missingId;
      }

      id = R.id.et_package_protein;
      EditText etPackageProtein = rootView.findViewById(id);
      if (etPackageProtein == null) {
        break missingId;
      }

      // Each lookup assigns straight to a typed local through the generic findViewById. A view
      // with this id but of an unrelated class makes the assignment throw a ClassCastException
      // rather than take the null path.
      id = R.id.iv_delete_front;
      ImageView ivDeleteFront = rootView.findViewById(id);
      if (ivDeleteFront == null) {
        break missingId;
      }

      id = R.id.iv_delete_ingredients;
      ImageView ivDeleteIngredients = rootView.findViewById(id);
      if (ivDeleteIngredients == null) {
        break missingId;
      }

      id = R.id.iv_delete_nutrient;
      ImageView ivDeleteNutrient = rootView.findViewById(id);
      if (ivDeleteNutrient == null) {
        break missingId;
      }

      id = R.id.iv_package_energy_unit;
      ImageView ivPackageEnergyUnit = rootView.findViewById(id);
      if (ivPackageEnergyUnit == null) {
        break missingId;
      }

      // The ImageDraweeView lookups follow the same rule: the view found must be assignable to
      // that class, or the assignment throws before the null check runs.
      id = R.id.iv_package_front;
      ImageDraweeView ivPackageFront = rootView.findViewById(id);
      if (ivPackageFront == null) {
        break missingId;
      }

      id = R.id.iv_package_front_sample;
      ImageDraweeView ivPackageFrontSample = rootView.findViewById(id);
      if (ivPackageFrontSample == null) {
        break missingId;
      }

      id = R.id.iv_package_ingredients;
      ImageDraweeView ivPackageIngredients = rootView.findViewById(id);
      if (ivPackageIngredients == null) {
        break missingId;
      }

      id = R.id.iv_package_ingredients_sample;
      ImageDraweeView ivPackageIngredientsSample = rootView.findViewById(id);
      if (ivPackageIngredientsSample == null) {
        break missingId;
      }

      id = R.id.iv_package_net_content_unit;
      ImageView ivPackageNetContentUnit = rootView.findViewById(id);
      if (ivPackageNetContentUnit == null) {
        break missingId;
      }

      id = R.id.iv_package_nutrient;
      ImageDraweeView ivPackageNutrient = rootView.findViewById(id);
      if (ivPackageNutrient == null) {
        break missingId;
      }

      id = R.id.iv_package_nutrient_sample;
      ImageDraweeView ivPackageNutrientSample = rootView.findViewById(id);
      if (ivPackageNutrientSample == null) {
        break missingId;
      }

      id = R.id.iv_package_other_part_unit;
      ImageView ivPackageOtherPartUnit = rootView.findViewById(id);
      if (ivPackageOtherPartUnit == null) {
        break missingId;
      }

      // The containers are checked independently of their children, so a layout that kept a
      // LinearLayout but dropped an icon inside it still fails, but on the icon's id.
      id = R.id.layout_package_energy_unit;
      LinearLayout layoutPackageEnergyUnit = rootView.findViewById(id);
      if (layoutPackageEnergyUnit == null) {
        break missingId;
      }

      id = R.id.layout_package_net_content_unit;
      LinearLayout layoutPackageNetContentUnit = rootView.findViewById(id);
      if (layoutPackageNetContentUnit == null) {
        break missingId;
      }

      id = R.id.layout_package_other_part_unit;
      LinearLayout layoutPackageOtherPartUnit = rootView.findViewById(id);
      if (layoutPackageOtherPartUnit == null) {
        break missingId;
      }

      // The title view is required like any other; a layout without it stops bind here and never
      // returns a partial binding.
      id = R.id.title_view;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The TextView lookups run in the alphabetical order of their field names, the same order as
      // the rest, so the first missing id in that order is the one reported.
      id = R.id.tv_package_bar_code_content;
      TextView tvPackageBarCodeContent = rootView.findViewById(id);
      if (tvPackageBarCodeContent == null) {
        break missingId;
      }

      id = R.id.tv_package_bar_code_sub_title;
      TextView tvPackageBarCodeSubTitle = rootView.findViewById(id);
      if (tvPackageBarCodeSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_package_bar_code_title;
      TextView tvPackageBarCodeTitle = rootView.findViewById(id);
      if (tvPackageBarCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_package_brand_title;
      TextView tvPackageBrandTitle = rootView.findViewById(id);
      if (tvPackageBrandTitle == null) {
        break missingId;
      }

      id = R.id.tv_package_carb_title;
      TextView tvPackageCarbTitle = rootView.findViewById(id);
      if (tvPackageCarbTitle == null) {
        break missingId;
      }

      id = R.id.tv_package_carb_unit;
      TextView tvPackageCarbUnit = rootView.findViewById(id);
      if (tvPackageCarbUnit == null) {
        break missingId;
      }

      id = R.id.tv_package_energy_title;
      TextView tvPackageEnergyTitle = rootView.findViewById(id);
      if (tvPackageEnergyTitle == null) {
        break missingId;
      }

      id = R.id.tv_package_energy_unit;
      TextView tvPackageEnergyUnit = rootView.findViewById(id);
      if (tvPackageEnergyUnit == null) {
        break missingId;
      }

      id = R.id.tv_package_fat_title;
      TextView tvPackageFatTitle = rootView.findViewById(id);
      if (tvPackageFatTitle == null) {
        break missingId;
      }

      id = R.id.tv_package_fat_unit;
      TextView tvPackageFatUnit = rootView.findViewById(id);
      if (tvPackageFatUnit == null) {
        break missingId;
      }

      id = R.id.tv_package_food_title;
      TextView tvPackageFoodTitle = rootView.findViewById(id);
      if (tvPackageFoodTitle == null) {
        break missingId;
      }

      id = R.id.tv_package_front_sample;
      TextView tvPackageFrontSample = rootView.findViewById(id);
      if (tvPackageFrontSample == null) {
        break missingId;
      }

      id = R.id.tv_package_front_sub_title;
      TextView tvPackageFrontSubTitle = rootView.findViewById(id);
      if (tvPackageFrontSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_package_front_title;
      TextView tvPackageFrontTitle = rootView.findViewById(id);
      if (tvPackageFrontTitle == null) {
        break missingId;
      }

      id = R.id.tv_package_ingredients_sample;
      TextView tvPackageIngredientsSample = rootView.findViewById(id);
      if (tvPackageIngredientsSample == null) {
        break missingId;
      }

      id = R.id.tv_package_ingredients_sub_title;
      TextView tvPackageIngredientsSubTitle = rootView.findViewById(id);
      if (tvPackageIngredientsSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_package_ingredients_title;
      TextView tvPackageIngredientsTitle = rootView.findViewById(id);
      if (tvPackageIngredientsTitle == null) {
        break missingId;
      }

      id = R.id.tv_package_more_nutrient;
      TextView tvPackageMoreNutrient = rootView.findViewById(id);
      if (tvPackageMoreNutrient == null) {
        break missingId;
      }

      id = R.id.tv_package_na_title;
      TextView tvPackageNaTitle = rootView.findViewById(id);
      if (tvPackageNaTitle == null) {
        break missingId;
      }

      id = R.id.tv_package_na_unit;
      TextView tvPackageNaUnit = rootView.findViewById(id);
      if (tvPackageNaUnit == null) {
        break missingId;
      }

      id = R.id.tv_package_net_content_title;
      TextView tvPackageNetContentTitle = rootView.findViewById(id);
      if (tvPackageNetContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_package_net_content_unit;
      TextView tvPackageNetContentUnit = rootView.findViewById(id);
      if (tvPackageNetContentUnit == null) {
        break missingId;
      }

      id = R.id.tv_package_nutrient_sample;
      TextView tvPackageNutrientSample = rootView.findViewById(id);
      if (tvPackageNutrientSample == null) {
        break missingId;
      }

      id = R.id.tv_package_nutrient_sub_title;
      TextView tvPackageNutrientSubTitle = rootView.findViewById(id);
      if (tvPackageNutrientSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_package_nutrient_title;
      TextView tvPackageNutrientTitle = rootView.findViewById(id);
      if (tvPackageNutrientTitle == null) {
        break missingId;
      }

      id = R.id.tv_package_other_part_sub_title;
      TextView tvPackageOtherPartSubTitle = rootView.findViewById(id);
      if (tvPackageOtherPartSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_package_other_part_title;
      TextView tvPackageOtherPartTitle = rootView.findViewById(id);
      if (tvPackageOtherPartTitle == null) {
        break missingId;
      }

      id = R.id.tv_package_other_part_unit;
      TextView tvPackageOtherPartUnit = rootView.findViewById(id);
      if (tvPackageOtherPartUnit == null) {
        break missingId;
      }

      id = R.id.tv_package_protein_title;
      TextView tvPackageProteinTitle = rootView.findViewById(id);
      if (tvPackageProteinTitle == null) {
        break missingId;
      }

      // Last lookup; passing this check means every local in the block is non-null when the
      // constructor below is called.
      id = R.id.tv_package_protein_unit;
      TextView tvPackageProteinUnit = rootView.findViewById(id);
      if (tvPackageProteinUnit == null) {
        break missingId;
      }

      // The cast of rootView is done only here, after every lookup, so a root of the wrong class
      // is detected last. The argument list must line up one-to-one with the constructor's
      // parameter list.
      return new ActivityPackageFoodUploadBinding((ConstraintLayout) rootView, barrierBarCode,
          etPackageBrandNameContent, etPackageCarb, etPackageEnergy, etPackageFat,
          etPackageFoodNameContent, etPackageNa, etPackageNetContent, etPackageOtherPartContent,
          etPackageProtein, ivDeleteFront, ivDeleteIngredients, ivDeleteNutrient,
          ivPackageEnergyUnit, ivPackageFront, ivPackageFrontSample, ivPackageIngredients,
          ivPackageIngredientsSample, ivPackageNetContentUnit, ivPackageNutrient,
          ivPackageNutrientSample, ivPackageOtherPartUnit, layoutPackageEnergyUnit,
          layoutPackageNetContentUnit, layoutPackageOtherPartUnit, titleView,
          tvPackageBarCodeContent, tvPackageBarCodeSubTitle, tvPackageBarCodeTitle,
          tvPackageBrandTitle, tvPackageCarbTitle, tvPackageCarbUnit, tvPackageEnergyTitle,
          tvPackageEnergyUnit, tvPackageFatTitle, tvPackageFatUnit, tvPackageFoodTitle,
          tvPackageFrontSample, tvPackageFrontSubTitle, tvPackageFrontTitle,
          tvPackageIngredientsSample, tvPackageIngredientsSubTitle, tvPackageIngredientsTitle,
          tvPackageMoreNutrient, tvPackageNaTitle, tvPackageNaUnit, tvPackageNetContentTitle,
          tvPackageNetContentUnit, tvPackageNutrientSample, tvPackageNutrientSubTitle,
          tvPackageNutrientTitle, tvPackageOtherPartSubTitle, tvPackageOtherPartTitle,
          tvPackageOtherPartUnit, tvPackageProteinTitle, tvPackageProteinUnit);
    }
    // Turns the numeric id kept by the failed step into its full resource name, of the form
    // package:type/entry, so the message shows the entry name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked NullPointerException carrying that name; callers of bind and of both
    // inflate overloads receive it unless they catch it themselves.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Links a food-detail layout to typed final fields. inflate builds the tree from the layout
 * resource and passes its root to bind. bind resolves twenty-three descendant views by id: plain
 * tag views and a divider, two image views, a flexbox, a nutrition view, container layouts and
 * many text views. The FrameLayout root is not looked up; it serves as both rootView and
 * detailFoodContainer. A missing descendant aborts with a NullPointerException naming its id, so a
 * constructed binding has every field set.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.view.FoodNutritionView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class FragmentZendeRaMallFoodBinding implements ViewBinding {
  /**
   * Private; it is reached only through getRoot and is the same object as detailFoodContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a plain View, like fatTag, proteinTag and line, so only View methods are reachable
   * without a cast.
   */
  @NonNull
  public final View carbohydrateTag;

  /**
   * Not a separate child: bind assigns the root itself here. Changing this view's visibility,
   * padding or background therefore changes the binding's whole root.
   */
  @NonNull
  public final FrameLayout detailFoodContainer;

  @NonNull
  public final ConstraintLayout detailFoodContent;

  @NonNull
  public final View fatTag;

  @NonNull
  public final FlexboxLayout flexboxLayoutFoodTypeTag;

  @NonNull
  public final ImageDraweeView ivFoodCover;

  @NonNull
  public final ImageDraweeView ivFoodProductDesc;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llFoodContainer;

  @NonNull
  public final FoodNutritionView nutritionPercentView;

  @NonNull
  public final View proteinTag;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvCalorieUnit;

  @NonNull
  public final TextView tvCarbohydrateContent;

  @NonNull
  public final TextView tvCarbohydratePercent;

  @NonNull
  public final TextView tvFatContent;

  @NonNull
  public final TextView tvFatPercent;

  @NonNull
  public final TextView tvFoodName;

  @NonNull
  public final TextView tvFoodProductDesc;

  @NonNull
  public final TextView tvFoodToBuy;

  @NonNull
  public final TextView tvFoodUnit;

  @NonNull
  public final TextView tvProteinContent;

  @NonNull
  public final TextView tvProteinPercent;

  @NonNull
  public final TextView tvSwitchUnit;

  /**
   * Called only from bind, after every argument has been found. Arguments are positional. Swapping
   * two same-typed ones, such as any of the TextViews, would still compile but would wire the
   * wrong views to the fields.
   */
  private FragmentZendeRaMallFoodBinding(@NonNull FrameLayout rootView,
      @NonNull View carbohydrateTag, @NonNull FrameLayout detailFoodContainer,
      @NonNull ConstraintLayout detailFoodContent, @NonNull View fatTag,
      @NonNull FlexboxLayout flexboxLayoutFoodTypeTag, @NonNull ImageDraweeView ivFoodCover,
      @NonNull ImageDraweeView ivFoodProductDesc, @NonNull View line,
      @NonNull LinearLayout llFoodContainer, @NonNull FoodNutritionView nutritionPercentView,
      @NonNull View proteinTag, @NonNull TextView tvCalorie, @NonNull TextView tvCalorieUnit,
      @NonNull TextView tvCarbohydrateContent, @NonNull TextView tvCarbohydratePercent,
      @NonNull TextView tvFatContent, @NonNull TextView tvFatPercent, @NonNull TextView tvFoodName,
      @NonNull TextView tvFoodProductDesc, @NonNull TextView tvFoodToBuy,
      @NonNull TextView tvFoodUnit, @NonNull TextView tvProteinContent,
      @NonNull TextView tvProteinPercent, @NonNull TextView tvSwitchUnit) {
    this.rootView = rootView;
    this.carbohydrateTag = carbohydrateTag;
    this.detailFoodContainer = detailFoodContainer;
    this.detailFoodContent = detailFoodContent;
    this.fatTag = fatTag;
    this.flexboxLayoutFoodTypeTag = flexboxLayoutFoodTypeTag;
    this.ivFoodCover = ivFoodCover;
    this.ivFoodProductDesc = ivFoodProductDesc;
    this.line = line;
    this.llFoodContainer = llFoodContainer;
    this.nutritionPercentView = nutritionPercentView;
    this.proteinTag = proteinTag;
    this.tvCalorie = tvCalorie;
    this.tvCalorieUnit = tvCalorieUnit;
    this.tvCarbohydrateContent = tvCarbohydrateContent;
    this.tvCarbohydratePercent = tvCarbohydratePercent;
    this.tvFatContent = tvFatContent;
    this.tvFatPercent = tvFatPercent;
    this.tvFoodName = tvFoodName;
    this.tvFoodProductDesc = tvFoodProductDesc;
    this.tvFoodToBuy = tvFoodToBuy;
    this.tvFoodUnit = tvFoodUnit;
    this.tvProteinContent = tvProteinContent;
    this.tvProteinPercent = tvProteinPercent;
    this.tvSwitchUnit = tvSwitchUnit;
  }

  /**
   * Returns the same instance that is stored in detailFoodContainer.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZendeRaMallFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and leaves the tree unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZendeRaMallFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root rather than parent,
    // which is what bind requires.
    View root = inflater.inflate(R.layout.fragment_food_rank_mall_food, parent, false);
    // Manual attach after inflation; parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZendeRaMallFoodBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so after a break id names exactly the view that was
    // not found. No lookups run after the first miss.
    missingId: {
      id = R.id.carbohydrate_tag;
      View carbohydrateTag = ViewBindings.findChildViewById(rootView, id);
      if (carbohydrateTag == null) {
        break missingId;
      }

      // The container is the root view itself, so it is taken directly instead of being searched
      // for among descendants. This cast throws a ClassCastException if the layout's top view is
      // not a FrameLayout.
      FrameLayout detailFoodContainer = (FrameLayout) rootView;

      id = R.id.detail_food_content;
      ConstraintLayout detailFoodContent = ViewBindings.findChildViewById(rootView, id);
      if (detailFoodContent == null) {
        break missingId;
      }

      id = R.id.fat_tag;
      View fatTag = ViewBindings.findChildViewById(rootView, id);
      if (fatTag == null) {
        break missingId;
      }

      id = R.id.flexbox_layout_food_type_tag;
      FlexboxLayout flexboxLayoutFoodTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayoutFoodTypeTag == null) {
        break missingId;
      }

      id = R.id.iv_food_cover;
      ImageDraweeView ivFoodCover = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodCover == null) {
        break missingId;
      }

      id = R.id.iv_food_product_desc;
      ImageDraweeView ivFoodProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodProductDesc == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_food_container;
      LinearLayout llFoodContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFoodContainer == null) {
        break missingId;
      }

      // The view with this id must really be a FoodNutritionView. The generic result is cast on
      // assignment, so a view of another type throws a ClassCastException here instead of breaking
      // out.
      id = R.id.nutrition_percent_view;
      FoodNutritionView nutritionPercentView = ViewBindings.findChildViewById(rootView, id);
      if (nutritionPercentView == null) {
        break missingId;
      }

      id = R.id.protein_tag;
      View proteinTag = ViewBindings.findChildViewById(rootView, id);
      if (proteinTag == null) {
        break missingId;
      }

      id = R.id.tv_calorie;
      TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tv_calorie_unit;
      TextView tvCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieUnit == null) {
        break missingId;
      }

      id = R.id.tv_carbohydrate_content;
      TextView tvCarbohydrateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbohydrateContent == null) {
        break missingId;
      }

      id = R.id.tv_carbohydrate_percent;
      TextView tvCarbohydratePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbohydratePercent == null) {
        break missingId;
      }

      id = R.id.tv_fat_content;
      TextView tvFatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFatContent == null) {
        break missingId;
      }

      id = R.id.tv_fat_percent;
      TextView tvFatPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvFatPercent == null) {
        break missingId;
      }

      id = R.id.tv_food_name;
      TextView tvFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodName == null) {
        break missingId;
      }

      id = R.id.tv_food_product_desc;
      TextView tvFoodProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodProductDesc == null) {
        break missingId;
      }

      id = R.id.tv_food_to_buy;
      TextView tvFoodToBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodToBuy == null) {
        break missingId;
      }

      id = R.id.tv_food_unit;
      TextView tvFoodUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodUnit == null) {
        break missingId;
      }

      id = R.id.tv_protein_content;
      TextView tvProteinContent = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinContent == null) {
        break missingId;
      }

      id = R.id.tv_protein_percent;
      TextView tvProteinPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinPercent == null) {
        break missingId;
      }

      id = R.id.tv_switch_unit;
      TextView tvSwitchUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchUnit == null) {
        break missingId;
      }

      // rootView is cast again for the private root field. The first and third arguments are
      // therefore the same FrameLayout object.
      return new FragmentZendeRaMallFoodBinding((FrameLayout) rootView, carbohydrateTag,
          detailFoodContainer, detailFoodContent, fatTag, flexboxLayoutFoodTypeTag, ivFoodCover,
          ivFoodProductDesc, line, llFoodContainer, nutritionPercentView, proteinTag, tvCalorie,
          tvCalorieUnit, tvCarbohydrateContent, tvCarbohydratePercent, tvFatContent, tvFatPercent,
          tvFoodName, tvFoodProductDesc, tvFoodToBuy, tvFoodUnit, tvProteinContent,
          tvProteinPercent, tvSwitchUnit);
    }
    // Worked case: every view up to tv_food_unit exists but tv_protein_content does not. id is
    // then R.id.tv_protein_content here, and the exception message ends with that resource's
    // package:id/tv_protein_content name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

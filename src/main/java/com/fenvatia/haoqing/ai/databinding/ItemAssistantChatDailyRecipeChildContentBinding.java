/*
 * Holds typed references to the views of the daily recipe child content layout. The layout has a
 * ConstraintLayout root containing a nested ConstraintLayout, an ImageDraweeView, an ImageView and
 * five text views. Both inflate methods end in bind. A caller may also pass an already inflated
 * view to bind directly. bind resolves every id and hands the results to the private constructor.
 * The fields are final, so an instance reflects the view tree as it was found at bind time.
 */
package com.fenvatia.haoqing.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemAssistantChatDailyRecipeChildContentBinding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot, whose return type is narrowed to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecipeChildFood;

  @NonNull
  public final ImageDraweeView ivFoodLogo;

  @NonNull
  public final ImageView ivFoodSelect;

  @NonNull
  public final TextView tvFoodCalorie;

  @NonNull
  public final TextView tvFoodCalorieUnit;

  @NonNull
  public final TextView tvFoodName;

  @NonNull
  public final TextView tvFoodNum;

  @NonNull
  public final TextView tvFoodWeight;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemAssistantChatDailyRecipeChildContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecipeChildFood, @NonNull ImageDraweeView ivFoodLogo,
      @NonNull ImageView ivFoodSelect, @NonNull TextView tvFoodCalorie,
      @NonNull TextView tvFoodCalorieUnit, @NonNull TextView tvFoodName,
      @NonNull TextView tvFoodNum, @NonNull TextView tvFoodWeight) {
    this.rootView = rootView;
    this.clRecipeChildFood = clRecipeChildFood;
    this.ivFoodLogo = ivFoodLogo;
    this.ivFoodSelect = ivFoodSelect;
    this.tvFoodCalorie = tvFoodCalorie;
    this.tvFoodCalorieUnit = tvFoodCalorieUnit;
    this.tvFoodName = tvFoodName;
    this.tvFoodNum = tvFoodNum;
    this.tvFoodWeight = tvFoodWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistantChatDailyRecipeChildContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantChatDailyRecipeChildContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the inflater is never asked to attach. When
    // attaching, inflate returns the parent instead of the layout's root, and bind needs the
    // layout's own root. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_assistant_chat_daily_recipe_child_content, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistantChatDailyRecipeChildContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // A successful lookup falls through to the next one. The first null breaks out with id still
    // set to the id that failed, so only one missing view is ever reported. For example, if both
    // iv_food_logo and tv_food_name are absent, the exception names iv_food_logo and tv_food_name
    // is never looked up.
    missingId: {
      id = R.id.cl_recipe_child_food;
      ConstraintLayout clRecipeChildFood = ViewBindings.findChildViewById(rootView, id);
      if (clRecipeChildFood == null) {
        break missingId;
      }

      id = R.id.iv_food_logo;
      ImageDraweeView ivFoodLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodLogo == null) {
        break missingId;
      }

      id = R.id.iv_food_select;
      ImageView ivFoodSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodSelect == null) {
        break missingId;
      }

      id = R.id.tv_food_calorie;
      TextView tvFoodCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodCalorie == null) {
        break missingId;
      }

      id = R.id.tv_food_calorie_unit;
      TextView tvFoodCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodCalorieUnit == null) {
        break missingId;
      }

      id = R.id.tv_food_name;
      TextView tvFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodName == null) {
        break missingId;
      }

      id = R.id.tv_food_num;
      TextView tvFoodNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodNum == null) {
        break missingId;
      }

      id = R.id.tv_food_weight;
      TextView tvFoodWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodWeight == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast needs the layout's root to be a
      // ConstraintLayout, and any other type fails with a ClassCastException rather than the
      // missing-view exception.
      return new ItemAssistantChatDailyRecipeChildContentBinding((ConstraintLayout) rootView,
          clRecipeChildFood, ivFoodLogo, ivFoodSelect, tvFoodCalorie, tvFoodCalorieUnit, tvFoodName,
          tvFoodNum, tvFoodWeight);
    }
    // Reached only by breaking out of the block. The numeric id of the failed lookup is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

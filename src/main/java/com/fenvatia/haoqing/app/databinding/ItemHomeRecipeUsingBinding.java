/*
 * Inflates or wraps the item_home_recipe_using layout and exposes its GeneralRoundConstraintLayout
 * root together with seven child views. bind looks up those seven children by ID, in order, and
 * throws a NullPointerException naming the first one missing. The eighth reference,
 * usingRecipeCard, is not looked up but taken from the root itself. Both inflate overloads end in
 * bind, which is the only caller of the private constructor.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemHomeRecipeUsingBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final TextView calTv;

  /**
   * Typed as plain View, so the lookup accepts any view class under indicator_meal_type; callers
   * get only View methods unless they cast.
   */
  @NonNull
  public final View indicatorMealType;

  @NonNull
  public final ImageView ivMealCardLogo;

  @NonNull
  public final ImageView ivMealLogo;

  @NonNull
  public final ImageView ivTomorrow;

  @NonNull
  public final LinearLayout layoutMealFood;

  @NonNull
  public final TextView tvMealType;

  /**
   * This is the same object as rootView and getRoot(), not a separate child, so a change made
   * through either reference affects the one view.
   */
  @NonNull
  public final GeneralRoundConstraintLayout usingRecipeCard;

  private ItemHomeRecipeUsingBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull TextView calTv, @NonNull View indicatorMealType, @NonNull ImageView ivMealCardLogo,
      @NonNull ImageView ivMealLogo, @NonNull ImageView ivTomorrow,
      @NonNull LinearLayout layoutMealFood, @NonNull TextView tvMealType,
      @NonNull GeneralRoundConstraintLayout usingRecipeCard) {
    this.rootView = rootView;
    this.calTv = calTv;
    this.indicatorMealType = indicatorMealType;
    this.ivMealCardLogo = ivMealCardLogo;
    this.ivMealLogo = ivMealLogo;
    this.ivTomorrow = ivTomorrow;
    this.layoutMealFood = layoutMealFood;
    this.tvMealType = tvMealType;
    this.usingRecipeCard = usingRecipeCard;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecipeUsingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecipeUsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_recipe_using, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecipeUsingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calTv;
      TextView calTv = ViewBindings.findChildViewById(rootView, id);
      if (calTv == null) {
        break missingId;
      }

      // For example, with calTv present and indicator_meal_type absent, id now holds
      // R.id.indicator_meal_type. The lookup then returns null, and the error names
      // indicator_meal_type.
      id = R.id.indicator_meal_type;
      View indicatorMealType = ViewBindings.findChildViewById(rootView, id);
      if (indicatorMealType == null) {
        break missingId;
      }

      id = R.id.iv_meal_card_logo;
      ImageView ivMealCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMealCardLogo == null) {
        break missingId;
      }

      id = R.id.iv_meal_logo;
      ImageView ivMealLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMealLogo == null) {
        break missingId;
      }

      id = R.id.iv_tomorrow;
      ImageView ivTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTomorrow == null) {
        break missingId;
      }

      id = R.id.layout_meal_food;
      LinearLayout layoutMealFood = ViewBindings.findChildViewById(rootView, id);
      if (layoutMealFood == null) {
        break missingId;
      }

      id = R.id.tv_meal_type;
      TextView tvMealType = ViewBindings.findChildViewById(rootView, id);
      if (tvMealType == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot break out of the block. The cast fails with
      // ClassCastException if the root is not a GeneralRoundConstraintLayout.
      GeneralRoundConstraintLayout usingRecipeCard = (GeneralRoundConstraintLayout) rootView;

      // rootView is cast twice and passed twice, once as the root and once as usingRecipeCard.
      return new ItemHomeRecipeUsingBinding((GeneralRoundConstraintLayout) rootView, calTv,
          indicatorMealType, ivMealCardLogo, ivMealLogo, ivTomorrow, layoutMealFood, tvMealType,
          usingRecipeCard);
    }
    // Reached only by a break, so id is one of the seven looked-up IDs, never the root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

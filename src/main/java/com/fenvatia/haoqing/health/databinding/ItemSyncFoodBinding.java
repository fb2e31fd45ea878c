/*
 * Binds the views of the item_sync_food layout to non-null fields: a meal-type icon, a meal detail
 * container and four text views. The inflate overloads inflate the layout and hand the root to
 * bind. bind looks up each child by id in a fixed order and either throws on the first absent one
 * or builds the instance with the root cast to GeneralRoundConstraintLayout.
 */
package com.fenvatia.haoqing.health.databinding;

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

public final class ItemSyncFoodBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the given view to this type.
   */
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivFoodMealType;

  @NonNull
  public final LinearLayout layoutFoodMealDetail;

  @NonNull
  public final TextView tvFoodCalorieUnit;

  @NonNull
  public final TextView tvFoodMealType;

  @NonNull
  public final TextView tvMealDuration;

  @NonNull
  public final TextView tvMealTotalCalorie;

  private ItemSyncFoodBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull ImageView ivFoodMealType, @NonNull LinearLayout layoutFoodMealDetail,
      @NonNull TextView tvFoodCalorieUnit, @NonNull TextView tvFoodMealType,
      @NonNull TextView tvMealDuration, @NonNull TextView tvMealTotalCalorie) {
    this.rootView = rootView;
    this.ivFoodMealType = ivFoodMealType;
    this.layoutFoodMealDetail = layoutFoodMealDetail;
    this.tvFoodCalorieUnit = tvFoodCalorieUnit;
    this.tvFoodMealType = tvFoodMealType;
    this.tvMealDuration = tvMealDuration;
    this.tvMealTotalCalorie = tvMealTotalCalorie;
  }

  @NonNull
  @Override
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSyncFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added to parent by hand, so bind always gets the
    // item root. Passing attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_sync_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSyncFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSyncFoodBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break from this block leaves it pointing at the absent
    // view. For example, it holds R.id.tv_meal_duration if only that view is absent.
    missingId: {
      id = R.id.iv_food_meal_type;
      ImageView ivFoodMealType = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodMealType == null) {
        break missingId;
      }

      id = R.id.layout_food_meal_detail;
      LinearLayout layoutFoodMealDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoodMealDetail == null) {
        break missingId;
      }

      id = R.id.tv_food_calorie_unit;
      TextView tvFoodCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodCalorieUnit == null) {
        break missingId;
      }

      id = R.id.tv_food_meal_type;
      TextView tvFoodMealType = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodMealType == null) {
        break missingId;
      }

      id = R.id.tv_meal_duration;
      TextView tvMealDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMealDuration == null) {
        break missingId;
      }

      id = R.id.tv_meal_total_calorie;
      TextView tvMealTotalCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvMealTotalCalorie == null) {
        break missingId;
      }

      // If the root is not a GeneralRoundConstraintLayout, this cast throws ClassCastException
      // even though every child was found.
      return new ItemSyncFoodBinding((GeneralRoundConstraintLayout) rootView, ivFoodMealType,
          layoutFoodMealDetail, tvFoodCalorieUnit, tvFoodMealType, tvMealDuration,
          tvMealTotalCalorie);
    }
    // The resource name of the id left from the failed step goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

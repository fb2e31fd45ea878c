/*
 * Binds item_home_recipe_using: its GeneralRoundConstraintLayout root and eight views inside it,
 * among them a PlusMemberLockMaskView and a field typed as plain View. Inflated layouts and roots
 * passed in from outside both go through bind. bind checks each required id in turn and throws a
 * NullPointerException naming the first one that is missing. The root is stored twice, as rootView
 * and as usingRecipeCard, so both refer to the same object.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.haoqing.member.plus.PlusMemberLockMaskView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;
import com.fenvatia.scale.R;

public final class ItemHomeRecipeUsingBinding implements ViewBinding {

  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final TextView calTv;

  /**
   * Declared as plain View, so bind accepts a view of any class under indicator_meal_type; callers
   * that need a subtype must cast it themselves.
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
  public final PlusMemberLockMaskView plusMemberLockMaskView;

  @NonNull
  public final TextView tvMealType;

  /**
   * The same object that getRoot returns. bind never searches the children for it, so it can never
   * be the cause of a missing-view error.
   */
  @NonNull
  public final GeneralRoundConstraintLayout usingRecipeCard;

  /**
   * Takes the root twice, as rootView and as usingRecipeCard; bind passes the same reference for
   * both.
   */
  private ItemHomeRecipeUsingBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull TextView calTv, @NonNull View indicatorMealType,
      @NonNull ImageView ivMealCardLogo, @NonNull ImageView ivMealLogo,
      @NonNull ImageView ivTomorrow, @NonNull LinearLayout layoutMealFood,
      @NonNull PlusMemberLockMaskView plusMemberLockMaskView, @NonNull TextView tvMealType,
      @NonNull GeneralRoundConstraintLayout usingRecipeCard) {
    this.rootView = rootView;
    this.calTv = calTv;
    this.indicatorMealType = indicatorMealType;
    this.ivMealCardLogo = ivMealCardLogo;
    this.ivMealLogo = ivMealLogo;
    this.ivTomorrow = ivTomorrow;
    this.layoutMealFood = layoutMealFood;
    this.plusMemberLockMaskView = plusMemberLockMaskView;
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
    // The inflater is not asked to attach; parent only shapes the layout params. The manual
    // addView below needs a non-null parent when attachToParent is true.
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
      // The lookups run in this order, so when several views are missing, the earliest one here is
      // the one reported.
      id = R.id.calTv;
      TextView calTv = ViewBindings.findChildViewById(rootView, id);
      if (calTv == null) {
        break missingId;
      }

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

      // The generic lookup result is assigned to PlusMemberLockMaskView, so a view of another
      // class under this id fails with ClassCastException rather than with the missing-view error.
      id = R.id.plus_member_lock_mask_view;
      PlusMemberLockMaskView plusMemberLockMaskView = ViewBindings.findChildViewById(rootView, id);
      if (plusMemberLockMaskView == null) {
        break missingId;
      }

      id = R.id.tv_meal_type;
      TextView tvMealType = ViewBindings.findChildViewById(rootView, id);
      if (tvMealType == null) {
        break missingId;
      }

      // No lookup happens here: the root itself serves as this field. This step cannot break out,
      // and it runs only after every child has been found.
      GeneralRoundConstraintLayout usingRecipeCard = (GeneralRoundConstraintLayout) rootView;

      return new ItemHomeRecipeUsingBinding((GeneralRoundConstraintLayout) rootView, calTv,
          indicatorMealType, ivMealCardLogo, ivMealLogo, ivTomorrow, layoutMealFood,
          plusMemberLockMaskView, tvMealType, usingRecipeCard);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example,
    // R.id.tv_meal_type when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

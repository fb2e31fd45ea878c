/*
 * Exposes the views of an inflated item_chat_punch_food_message layout as twenty-two public final
 * fields, plus a private ConstraintLayout root returned by getRoot. Both inflate overloads inflate
 * the layout, optionally attach it, and delegate to bind. bind searches for each required id in a
 * fixed order and calls the private constructor only when none is missing, so every field of a
 * built instance is non-null. The first absent id ends the search with an exception that names it.
 */
package com.fenvatia.haoqing.aiagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.aiagent.view.AiChatSessionWidgetView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemChatPunchFoodMessageBinding implements ViewBinding {
  /**
   * Only getRoot exposes this. bind fills it by casting the given root, so a layout whose root
   * element is not a ConstraintLayout cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgMessageContent;

  @NonNull
  public final View bgPunchFoodMealInfo;

  @NonNull
  public final View bgPunchFoodMessage;

  @NonNull
  public final View carbBg;

  @NonNull
  public final View fatBg;

  @NonNull
  public final TextView idChatTyperTextView;

  @NonNull
  public final AiChatSessionWidgetView idChatWidgetLayout;

  @NonNull
  public final ImageView ivMealType;

  @NonNull
  public final ImageView ivMealTypeArrow;

  @NonNull
  public final LinearLayout layoutMealFoodInfo;

  @NonNull
  public final Space mealInfoSpace;

  /**
   * Typed as the round constraint layout, so the view carrying nutrition_compose_view must be that
   * class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final GeneralRoundConstraintLayout nutritionComposeView;

  @NonNull
  public final View proteinBg;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvCarbValue;

  @NonNull
  public final TextView tvFatValue;

  @NonNull
  public final TextView tvMealCalorie;

  @NonNull
  public final TextView tvMealCalorieUnit;

  @NonNull
  public final TextView tvMealSave;

  @NonNull
  public final TextView tvMealSaveSuccess;

  @NonNull
  public final TextView tvMealType;

  @NonNull
  public final TextView tvProteinValue;

  /**
   * Private, so the only way to get an instance is bind, which reaches this call only after every
   * reference was found.
   */
  private ItemChatPunchFoodMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgMessageContent, @NonNull View bgPunchFoodMealInfo,
      @NonNull View bgPunchFoodMessage, @NonNull View carbBg, @NonNull View fatBg,
      @NonNull TextView idChatTyperTextView, @NonNull AiChatSessionWidgetView idChatWidgetLayout,
      @NonNull ImageView ivMealType, @NonNull ImageView ivMealTypeArrow,
      @NonNull LinearLayout layoutMealFoodInfo, @NonNull Space mealInfoSpace,
      @NonNull GeneralRoundConstraintLayout nutritionComposeView, @NonNull View proteinBg,
      @NonNull Space spaceBottom, @NonNull TextView tvCarbValue, @NonNull TextView tvFatValue,
      @NonNull TextView tvMealCalorie, @NonNull TextView tvMealCalorieUnit,
      @NonNull TextView tvMealSave, @NonNull TextView tvMealSaveSuccess,
      @NonNull TextView tvMealType, @NonNull TextView tvProteinValue) {
    this.rootView = rootView;
    this.bgMessageContent = bgMessageContent;
    this.bgPunchFoodMealInfo = bgPunchFoodMealInfo;
    this.bgPunchFoodMessage = bgPunchFoodMessage;
    this.carbBg = carbBg;
    this.fatBg = fatBg;
    this.idChatTyperTextView = idChatTyperTextView;
    this.idChatWidgetLayout = idChatWidgetLayout;
    this.ivMealType = ivMealType;
    this.ivMealTypeArrow = ivMealTypeArrow;
    this.layoutMealFoodInfo = layoutMealFoodInfo;
    this.mealInfoSpace = mealInfoSpace;
    this.nutritionComposeView = nutritionComposeView;
    this.proteinBg = proteinBg;
    this.spaceBottom = spaceBottom;
    this.tvCarbValue = tvCarbValue;
    this.tvFatValue = tvFatValue;
    this.tvMealCalorie = tvMealCalorie;
    this.tvMealCalorieUnit = tvMealCalorieUnit;
    this.tvMealSave = tvMealSave;
    this.tvMealSaveSuccess = tvMealSaveSuccess;
    this.tvMealType = tvMealType;
    this.tvProteinValue = tvProteinValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatPunchFoodMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The root's layout_ attributes have no
    // container to apply to until the caller adds the view with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatPunchFoodMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for layout params, and the view is attached by hand
    // below. Passing attachToParent true with a null parent would therefore call addView on null.
    View root = inflater.inflate(R.layout.item_chat_punch_food_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatPunchFoodMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the twenty-two lookups, and the first null breaks out of the
    // block. For example, if nutrition_compose_view is missing, the eleven lookups before it
    // succeed and id becomes R.id.nutrition_compose_view. The break then skips the ten remaining
    // lookups, and the exception reports that id.
    missingId: {
      id = R.id.bg_message_content;
      ConstraintLayout bgMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (bgMessageContent == null) {
        break missingId;
      }

      id = R.id.bg_punch_food_meal_info;
      // Plain View lookups, like this one and the carb, fat and protein backgrounds, accept any
      // view class with the id. Only presence is enforced.
      View bgPunchFoodMealInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgPunchFoodMealInfo == null) {
        break missingId;
      }

      id = R.id.bg_punch_food_message;
      View bgPunchFoodMessage = ViewBindings.findChildViewById(rootView, id);
      if (bgPunchFoodMessage == null) {
        break missingId;
      }

      id = R.id.carb_bg;
      View carbBg = ViewBindings.findChildViewById(rootView, id);
      if (carbBg == null) {
        break missingId;
      }

      id = R.id.fat_bg;
      View fatBg = ViewBindings.findChildViewById(rootView, id);
      if (fatBg == null) {
        break missingId;
      }

      id = R.id.id_chat_typer_text_view;
      TextView idChatTyperTextView = ViewBindings.findChildViewById(rootView, id);
      if (idChatTyperTextView == null) {
        break missingId;
      }

      id = R.id.id_chat_widget_layout;
      AiChatSessionWidgetView idChatWidgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (idChatWidgetLayout == null) {
        break missingId;
      }

      id = R.id.iv_meal_type;
      // The result type comes from the assigned variable, so a view with iv_meal_type that is not
      // an ImageView fails with ClassCastException rather than a null break.
      ImageView ivMealType = ViewBindings.findChildViewById(rootView, id);
      if (ivMealType == null) {
        break missingId;
      }

      id = R.id.iv_meal_type_arrow;
      ImageView ivMealTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMealTypeArrow == null) {
        break missingId;
      }

      id = R.id.layout_meal_food_info;
      LinearLayout layoutMealFoodInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMealFoodInfo == null) {
        break missingId;
      }

      id = R.id.meal_info_space;
      Space mealInfoSpace = ViewBindings.findChildViewById(rootView, id);
      if (mealInfoSpace == null) {
        break missingId;
      }

      id = R.id.nutrition_compose_view;
      GeneralRoundConstraintLayout nutritionComposeView = ViewBindings.findChildViewById(rootView, id);
      if (nutritionComposeView == null) {
        break missingId;
      }

      id = R.id.protein_bg;
      View proteinBg = ViewBindings.findChildViewById(rootView, id);
      if (proteinBg == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_carb_value;
      TextView tvCarbValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbValue == null) {
        break missingId;
      }

      id = R.id.tv_fat_value;
      TextView tvFatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFatValue == null) {
        break missingId;
      }

      id = R.id.tv_meal_calorie;
      TextView tvMealCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvMealCalorie == null) {
        break missingId;
      }

      id = R.id.tv_meal_calorie_unit;
      TextView tvMealCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMealCalorieUnit == null) {
        break missingId;
      }

      id = R.id.tv_meal_save;
      TextView tvMealSave = ViewBindings.findChildViewById(rootView, id);
      if (tvMealSave == null) {
        break missingId;
      }

      id = R.id.tv_meal_save_success;
      TextView tvMealSaveSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvMealSaveSuccess == null) {
        break missingId;
      }

      id = R.id.tv_meal_type;
      TextView tvMealType = ViewBindings.findChildViewById(rootView, id);
      if (tvMealType == null) {
        break missingId;
      }

      id = R.id.tv_protein_value;
      TextView tvProteinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinValue == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. Arguments must follow the
      // constructor's parameter order exactly. Many of them share the type TextView or View, such
      // as tvCarbValue, tvFatValue and tvProteinValue, so a swapped pair would compile and bind
      // the wrong views.
      return new ItemChatPunchFoodMessageBinding((ConstraintLayout) rootView, bgMessageContent,
          bgPunchFoodMealInfo, bgPunchFoodMessage, carbBg, fatBg, idChatTyperTextView,
          idChatWidgetLayout, ivMealType, ivMealTypeArrow, layoutMealFoodInfo, mealInfoSpace,
          nutritionComposeView, proteinBg, spaceBottom, tvCarbValue, tvFatValue, tvMealCalorie,
          tvMealCalorieUnit, tvMealSave, tvMealSaveSuccess, tvMealType, tvProteinValue);
    }
    // id still holds the failed lookup's id. getResourceName turns it into its full resource name,
    // so the NullPointerException message identifies which required view the inflated tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

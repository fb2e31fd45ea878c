/*
 * Binds the views of the dialog_assistant_food_invalid_quantity layout to typed final fields.
 * Either inflate overload builds the tree and passes its root to bind. Bind looks up twenty child
 * views by id in alphabetical order and, once all are found, casts the root to ConstraintLayout
 * and calls the private constructor. The first absent id in that order ends binding with a
 * NullPointerException carrying its resource name, so a constructed binding never holds a null
 * field. Custom widget types such as CustomKeyboard, NumberPicker and ImageDraweeView are only
 * fetched and cast by bind, which sets none of their state.
 */
package com.fenvatia.haoqing.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.view.NumberPicker;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.keyboard.CustomKeyboard;

public final class DialogAssistantFoodInvalidQuantityBinding implements ViewBinding {
  /**
   * Private, and returned unchanged by getRoot; it holds the view bind received, after the cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFoodNutrient;

  @NonNull
  public final CustomKeyboard customKeyboardLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageDraweeView ivCover;

  @NonNull
  public final View lineCover;

  @NonNull
  public final View lineNutrient;

  @NonNull
  public final LinearLayout llClose;

  /**
   * Typed as the NumberPicker from the health.view package, not android.widget.NumberPicker, so a
   * layout using the platform class under this id would fail the cast in bind.
   */
  @NonNull
  public final NumberPicker npAddDietDialog;

  @NonNull
  public final TextView tvAddDietDialogQuality;

  @NonNull
  public final TextView tvAddDietDialogTitle;

  @NonNull
  public final TextView tvAddDietDialogUnit;

  @NonNull
  public final TextView tvFoodCalorie;

  @NonNull
  public final TextView tvFoodCalorieTitle;

  @NonNull
  public final TextView tvFoodCarbohydrate;

  @NonNull
  public final TextView tvFoodCarbohydrateTitle;

  @NonNull
  public final TextView tvFoodFat;

  @NonNull
  public final TextView tvFoodFatTitle;

  @NonNull
  public final TextView tvFoodProtein;

  @NonNull
  public final TextView tvFoodProteinTitle;

  @NonNull
  public final TextView tvSure;

  /**
   * Only bind calls this, once all twenty lookups have returned non-null, so the constructor
   * stores the references without checking them.
   */
  private DialogAssistantFoodInvalidQuantityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFoodNutrient, @NonNull CustomKeyboard customKeyboardLayout,
      @NonNull ImageView ivClose, @NonNull ImageDraweeView ivCover, @NonNull View lineCover,
      @NonNull View lineNutrient, @NonNull LinearLayout llClose, @NonNull NumberPicker npAddDietDialog,
      @NonNull TextView tvAddDietDialogQuality, @NonNull TextView tvAddDietDialogTitle,
      @NonNull TextView tvAddDietDialogUnit, @NonNull TextView tvFoodCalorie,
      @NonNull TextView tvFoodCalorieTitle, @NonNull TextView tvFoodCarbohydrate,
      @NonNull TextView tvFoodCarbohydrateTitle, @NonNull TextView tvFoodFat,
      @NonNull TextView tvFoodFatTitle, @NonNull TextView tvFoodProtein,
      @NonNull TextView tvFoodProteinTitle, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.clFoodNutrient = clFoodNutrient;
    this.customKeyboardLayout = customKeyboardLayout;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.lineCover = lineCover;
    this.lineNutrient = lineNutrient;
    this.llClose = llClose;
    this.npAddDietDialog = npAddDietDialog;
    this.tvAddDietDialogQuality = tvAddDietDialogQuality;
    this.tvAddDietDialogTitle = tvAddDietDialogTitle;
    this.tvAddDietDialogUnit = tvAddDietDialogUnit;
    this.tvFoodCalorie = tvFoodCalorie;
    this.tvFoodCalorieTitle = tvFoodCalorieTitle;
    this.tvFoodCarbohydrate = tvFoodCarbohydrate;
    this.tvFoodCarbohydrateTitle = tvFoodCarbohydrateTitle;
    this.tvFoodFat = tvFoodFat;
    this.tvFoodFatTitle = tvFoodFatTitle;
    this.tvFoodProtein = tvFoodProtein;
    this.tvFoodProteinTitle = tvFoodProteinTitle;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives the root of the dialog layout; the child fields are all descendants of this view.
    return rootView;
  }

  @NonNull
  public static DialogAssistantFoodInvalidQuantityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are generated from a container and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssistantFoodInvalidQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout root rather than
    // parent, while parent, when given, still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.dialog_assistant_food_invalid_quantity, parent, false);
    if (attachToParent) {
      // Attaching manually requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogAssistantFoodInvalidQuantityBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw after it; the block itself only exits
    // normally through the return, so the code that follows runs only on failure.
    missingId: {
      id = R.id.cl_food_nutrient;
      // findChildViewById checks the descendants of rootView, not rootView itself, and gives null
      // when no descendant carries the id.
      ConstraintLayout clFoodNutrient = ViewBindings.findChildViewById(rootView, id);
      if (clFoodNutrient == null) {
        break missingId;
      }

      id = R.id.customKeyboard_layout;
      // The generic lookup result is cast to the declared type on assignment, so a view with this
      // id but another class throws ClassCastException rather than taking the missing-id path.
      CustomKeyboard customKeyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (customKeyboardLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.line_cover;
      View lineCover = ViewBindings.findChildViewById(rootView, id);
      if (lineCover == null) {
        break missingId;
      }

      id = R.id.line_nutrient;
      View lineNutrient = ViewBindings.findChildViewById(rootView, id);
      if (lineNutrient == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.np_add_diet_dialog;
      NumberPicker npAddDietDialog = ViewBindings.findChildViewById(rootView, id);
      if (npAddDietDialog == null) {
        break missingId;
      }

      id = R.id.tv_add_diet_dialog_quality;
      TextView tvAddDietDialogQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDietDialogQuality == null) {
        break missingId;
      }

      id = R.id.tv_add_diet_dialog_title;
      TextView tvAddDietDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDietDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_diet_dialog_unit;
      TextView tvAddDietDialogUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDietDialogUnit == null) {
        break missingId;
      }

      id = R.id.tv_food_calorie;
      TextView tvFoodCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodCalorie == null) {
        break missingId;
      }

      id = R.id.tv_food_calorie_title;
      TextView tvFoodCalorieTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodCalorieTitle == null) {
        break missingId;
      }

      id = R.id.tv_food_carbohydrate;
      TextView tvFoodCarbohydrate = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodCarbohydrate == null) {
        break missingId;
      }

      id = R.id.tv_food_carbohydrate_title;
      TextView tvFoodCarbohydrateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodCarbohydrateTitle == null) {
        break missingId;
      }

      id = R.id.tv_food_fat;
      TextView tvFoodFat = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodFat == null) {
        break missingId;
      }

      id = R.id.tv_food_fat_title;
      TextView tvFoodFatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodFatTitle == null) {
        break missingId;
      }

      id = R.id.tv_food_protein;
      TextView tvFoodProtein = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodProtein == null) {
        break missingId;
      }

      id = R.id.tv_food_protein_title;
      TextView tvFoodProteinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodProteinTitle == null) {
        break missingId;
      }

      // tv_sure is looked up last, so a failure here means the other nineteen were found; id then
      // holds R.id.tv_sure and the message names it.
      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new DialogAssistantFoodInvalidQuantityBinding((ConstraintLayout) rootView,
          clFoodNutrient, customKeyboardLayout, ivClose, ivCover, lineCover, lineNutrient, llClose,
          npAddDietDialog, tvAddDietDialogQuality, tvAddDietDialogTitle, tvAddDietDialogUnit,
          tvFoodCalorie, tvFoodCalorieTitle, tvFoodCarbohydrate, tvFoodCarbohydrateTitle,
          tvFoodFat, tvFoodFatTitle, tvFoodProtein, tvFoodProteinTitle, tvSure);
    }
    // The id is an R constant, so getResourceName finds it and the message carries its
    // package:type/entry name, for example an entry of tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

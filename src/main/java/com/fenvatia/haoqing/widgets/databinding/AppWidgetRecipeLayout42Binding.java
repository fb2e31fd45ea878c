/*
 * Wraps one inflated 4x2 recipe widget layout and exposes its views as typed final fields, so
 * callers never look views up by ID themselves. Control enters through either inflate overload or
 * directly through bind. Both inflate overloads end in bind, which finds each required view under
 * the root in a fixed order and either builds the binding or throws on the first absent one. An
 * instance holds only references to views that the passed root already owns, and none of its
 * fields change after construction.
 */
package com.fenvatia.haoqing.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

/**
 * Instances come only from bind, through the private constructor, so every field is non-null
 * whenever an instance exists.
 */
public final class AppWidgetRecipeLayout42Binding implements ViewBinding {
  /**
   * Holds the same object as layoutWidgetRecipe, because bind passes the root view into both
   * constructor slots.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * These four image views are each found under the root by their own iv_recipe_* ID.
   */
  @NonNull
  public final ImageView ivRecipeInit;

  @NonNull
  public final ImageView ivRecipePlusMemberInvalid;

  @NonNull
  public final ImageView ivRecipeRest;

  @NonNull
  public final ImageView ivRecipeSync;

  /**
   * The horizontal rows run from 1 to 6 and the vertical rows from 1 to 4, and the name and unit
   * text views below use the same suffix ranges.
   */
  @NonNull
  public final LinearLayout layoutFoodHorizontal1;

  @NonNull
  public final LinearLayout layoutFoodHorizontal2;

  @NonNull
  public final LinearLayout layoutFoodHorizontal3;

  @NonNull
  public final LinearLayout layoutFoodHorizontal4;

  @NonNull
  public final LinearLayout layoutFoodHorizontal5;

  @NonNull
  public final LinearLayout layoutFoodHorizontal6;

  @NonNull
  public final LinearLayout layoutFoodVertical1;

  @NonNull
  public final LinearLayout layoutFoodVertical2;

  @NonNull
  public final LinearLayout layoutFoodVertical3;

  @NonNull
  public final LinearLayout layoutFoodVertical4;

  /**
   * The ID that bind looks up for this field is layout_recipe_food_bg, not one derived from the
   * field name, so search the layout for that ID when tracing this view.
   */
  @NonNull
  public final RelativeLayout layoutPellaNixBg;

  /**
   * Not looked up by ID: bind casts the root view itself into this field.
   */
  @NonNull
  public final RelativeLayout layoutWidgetRecipe;

  /**
   * Ten food-name text views: six horizontal and four vertical, each found by its own
   * tv_food_name_* ID.
   */
  @NonNull
  public final TextView tvFoodNameHorizontal1;

  @NonNull
  public final TextView tvFoodNameHorizontal2;

  @NonNull
  public final TextView tvFoodNameHorizontal3;

  @NonNull
  public final TextView tvFoodNameHorizontal4;

  @NonNull
  public final TextView tvFoodNameHorizontal5;

  @NonNull
  public final TextView tvFoodNameHorizontal6;

  @NonNull
  public final TextView tvFoodNameVertical1;

  @NonNull
  public final TextView tvFoodNameVertical2;

  @NonNull
  public final TextView tvFoodNameVertical3;

  @NonNull
  public final TextView tvFoodNameVertical4;

  /**
   * Ten food-unit text views, with the same six-plus-four split as the name views above.
   */
  @NonNull
  public final TextView tvFoodUnitHorizontal1;

  @NonNull
  public final TextView tvFoodUnitHorizontal2;

  @NonNull
  public final TextView tvFoodUnitHorizontal3;

  @NonNull
  public final TextView tvFoodUnitHorizontal4;

  @NonNull
  public final TextView tvFoodUnitHorizontal5;

  @NonNull
  public final TextView tvFoodUnitHorizontal6;

  @NonNull
  public final TextView tvFoodUnitVertical1;

  @NonNull
  public final TextView tvFoodUnitVertical2;

  @NonNull
  public final TextView tvFoodUnitVertical3;

  @NonNull
  public final TextView tvFoodUnitVertical4;

  /**
   * The last four text views are also required, so bind throws if any of them is absent.
   */
  @NonNull
  public final TextView tvGuideCenter;

  @NonNull
  public final TextView tvRecipeInit;

  @NonNull
  public final TextView tvRecipeRest;

  @NonNull
  public final TextView tvWidgetRecipeTitle;

  /**
   * Stores each argument as given and checks nothing itself; bind is the only caller and has
   * already rejected a null for every view.
   */
  private AppWidgetRecipeLayout42Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRecipeInit, @NonNull ImageView ivRecipePlusMemberInvalid,
      @NonNull ImageView ivRecipeRest, @NonNull ImageView ivRecipeSync,
      @NonNull LinearLayout layoutFoodHorizontal1, @NonNull LinearLayout layoutFoodHorizontal2,
      @NonNull LinearLayout layoutFoodHorizontal3, @NonNull LinearLayout layoutFoodHorizontal4,
      @NonNull LinearLayout layoutFoodHorizontal5, @NonNull LinearLayout layoutFoodHorizontal6,
      @NonNull LinearLayout layoutFoodVertical1, @NonNull LinearLayout layoutFoodVertical2,
      @NonNull LinearLayout layoutFoodVertical3, @NonNull LinearLayout layoutFoodVertical4,
      @NonNull RelativeLayout layoutPellaNixBg, @NonNull RelativeLayout layoutWidgetRecipe,
      @NonNull TextView tvFoodNameHorizontal1, @NonNull TextView tvFoodNameHorizontal2,
      @NonNull TextView tvFoodNameHorizontal3, @NonNull TextView tvFoodNameHorizontal4,
      @NonNull TextView tvFoodNameHorizontal5, @NonNull TextView tvFoodNameHorizontal6,
      @NonNull TextView tvFoodNameVertical1, @NonNull TextView tvFoodNameVertical2,
      @NonNull TextView tvFoodNameVertical3, @NonNull TextView tvFoodNameVertical4,
      @NonNull TextView tvFoodUnitHorizontal1, @NonNull TextView tvFoodUnitHorizontal2,
      @NonNull TextView tvFoodUnitHorizontal3, @NonNull TextView tvFoodUnitHorizontal4,
      @NonNull TextView tvFoodUnitHorizontal5, @NonNull TextView tvFoodUnitHorizontal6,
      @NonNull TextView tvFoodUnitVertical1, @NonNull TextView tvFoodUnitVertical2,
      @NonNull TextView tvFoodUnitVertical3, @NonNull TextView tvFoodUnitVertical4,
      @NonNull TextView tvGuideCenter, @NonNull TextView tvRecipeInit,
      @NonNull TextView tvRecipeRest, @NonNull TextView tvWidgetRecipeTitle) {
    this.rootView = rootView;
    this.ivRecipeInit = ivRecipeInit;
    this.ivRecipePlusMemberInvalid = ivRecipePlusMemberInvalid;
    this.ivRecipeRest = ivRecipeRest;
    this.ivRecipeSync = ivRecipeSync;
    this.layoutFoodHorizontal1 = layoutFoodHorizontal1;
    this.layoutFoodHorizontal2 = layoutFoodHorizontal2;
    this.layoutFoodHorizontal3 = layoutFoodHorizontal3;
    this.layoutFoodHorizontal4 = layoutFoodHorizontal4;
    this.layoutFoodHorizontal5 = layoutFoodHorizontal5;
    this.layoutFoodHorizontal6 = layoutFoodHorizontal6;
    this.layoutFoodVertical1 = layoutFoodVertical1;
    this.layoutFoodVertical2 = layoutFoodVertical2;
    this.layoutFoodVertical3 = layoutFoodVertical3;
    this.layoutFoodVertical4 = layoutFoodVertical4;
    this.layoutPellaNixBg = layoutPellaNixBg;
    this.layoutWidgetRecipe = layoutWidgetRecipe;
    this.tvFoodNameHorizontal1 = tvFoodNameHorizontal1;
    this.tvFoodNameHorizontal2 = tvFoodNameHorizontal2;
    this.tvFoodNameHorizontal3 = tvFoodNameHorizontal3;
    this.tvFoodNameHorizontal4 = tvFoodNameHorizontal4;
    this.tvFoodNameHorizontal5 = tvFoodNameHorizontal5;
    this.tvFoodNameHorizontal6 = tvFoodNameHorizontal6;
    this.tvFoodNameVertical1 = tvFoodNameVertical1;
    this.tvFoodNameVertical2 = tvFoodNameVertical2;
    this.tvFoodNameVertical3 = tvFoodNameVertical3;
    this.tvFoodNameVertical4 = tvFoodNameVertical4;
    this.tvFoodUnitHorizontal1 = tvFoodUnitHorizontal1;
    this.tvFoodUnitHorizontal2 = tvFoodUnitHorizontal2;
    this.tvFoodUnitHorizontal3 = tvFoodUnitHorizontal3;
    this.tvFoodUnitHorizontal4 = tvFoodUnitHorizontal4;
    this.tvFoodUnitHorizontal5 = tvFoodUnitHorizontal5;
    this.tvFoodUnitHorizontal6 = tvFoodUnitHorizontal6;
    this.tvFoodUnitVertical1 = tvFoodUnitVertical1;
    this.tvFoodUnitVertical2 = tvFoodUnitVertical2;
    this.tvFoodUnitVertical3 = tvFoodUnitVertical3;
    this.tvFoodUnitVertical4 = tvFoodUnitVertical4;
    this.tvGuideCenter = tvGuideCenter;
    this.tvRecipeInit = tvRecipeInit;
    this.tvRecipeRest = tvRecipeRest;
    this.tvWidgetRecipeTitle = tvWidgetRecipeTitle;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, which holds because bind casts the root
   * to that type before constructing.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static AppWidgetRecipeLayout42Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since parent.addView is then called on it.
   */
  @NonNull
  public static AppWidgetRecipeLayout42Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false lets the inflater build the root's layout
    // parameters from the parent without adding the root to it.
    View root = inflater.inflate(R.layout.app_widget_recipe_layout_4_2, parent, false);
    // Attachment happens here, after inflation, so that bind runs on the same root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required view absent from the inflated layout makes bind throw here, after the root may
    // already have been added to the parent.
    return bind(root);
  }

  /**
   * Takes a root view that must be a RelativeLayout containing every required ID below it. Each of
   * the 39 lookups sets id before searching, so after a break the variable still names the view
   * that failed.
   */
  @NonNull
  public static AppWidgetRecipeLayout42Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which ID is reported: if both iv_recipe_sync and tv_guide_center
      // are absent, only iv_recipe_sync appears in the exception.
      id = R.id.iv_recipe_init;
      ImageView ivRecipeInit = ViewBindings.findChildViewById(rootView, id);
      if (ivRecipeInit == null) {
        break missingId;
      }

      id = R.id.iv_recipe_plus_member_invalid;
      ImageView ivRecipePlusMemberInvalid = ViewBindings.findChildViewById(rootView, id);
      if (ivRecipePlusMemberInvalid == null) {
        break missingId;
      }

      id = R.id.iv_recipe_rest;
      ImageView ivRecipeRest = ViewBindings.findChildViewById(rootView, id);
      if (ivRecipeRest == null) {
        break missingId;
      }

      id = R.id.iv_recipe_sync;
      ImageView ivRecipeSync = ViewBindings.findChildViewById(rootView, id);
      if (ivRecipeSync == null) {
        break missingId;
      }

      id = R.id.layout_food_horizontal_1;
      LinearLayout layoutFoodHorizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoodHorizontal1 == null) {
        break missingId;
      }

      id = R.id.layout_food_horizontal_2;
      LinearLayout layoutFoodHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoodHorizontal2 == null) {
        break missingId;
      }

      id = R.id.layout_food_horizontal_3;
      LinearLayout layoutFoodHorizontal3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoodHorizontal3 == null) {
        break missingId;
      }

      id = R.id.layout_food_horizontal_4;
      LinearLayout layoutFoodHorizontal4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoodHorizontal4 == null) {
        break missingId;
      }

      id = R.id.layout_food_horizontal_5;
      LinearLayout layoutFoodHorizontal5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoodHorizontal5 == null) {
        break missingId;
      }

      id = R.id.layout_food_horizontal_6;
      LinearLayout layoutFoodHorizontal6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoodHorizontal6 == null) {
        break missingId;
      }

      id = R.id.layout_food_vertical_1;
      LinearLayout layoutFoodVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoodVertical1 == null) {
        break missingId;
      }

      id = R.id.layout_food_vertical_2;
      LinearLayout layoutFoodVertical2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoodVertical2 == null) {
        break missingId;
      }

      id = R.id.layout_food_vertical_3;
      LinearLayout layoutFoodVertical3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoodVertical3 == null) {
        break missingId;
      }

      id = R.id.layout_food_vertical_4;
      LinearLayout layoutFoodVertical4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoodVertical4 == null) {
        break missingId;
      }

      // This lookup uses layout_recipe_food_bg, and its result goes into layoutPellaNixBg.
      id = R.id.layout_recipe_food_bg;
      RelativeLayout layoutPellaNixBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutPellaNixBg == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the given view, so the root cannot be
      // found by its own ID and is cast here instead. A root of any other type throws
      // ClassCastException at this point, after the earlier lookups have already succeeded.
      RelativeLayout layoutWidgetRecipe = (RelativeLayout) rootView;

      id = R.id.tv_food_name_horizontal_1;
      TextView tvFoodNameHorizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodNameHorizontal1 == null) {
        break missingId;
      }

      id = R.id.tv_food_name_horizontal_2;
      TextView tvFoodNameHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodNameHorizontal2 == null) {
        break missingId;
      }

      id = R.id.tv_food_name_horizontal_3;
      TextView tvFoodNameHorizontal3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodNameHorizontal3 == null) {
        break missingId;
      }

      id = R.id.tv_food_name_horizontal_4;
      TextView tvFoodNameHorizontal4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodNameHorizontal4 == null) {
        break missingId;
      }

      id = R.id.tv_food_name_horizontal_5;
      TextView tvFoodNameHorizontal5 = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodNameHorizontal5 == null) {
        break missingId;
      }

      id = R.id.tv_food_name_horizontal_6;
      TextView tvFoodNameHorizontal6 = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodNameHorizontal6 == null) {
        break missingId;
      }

      id = R.id.tv_food_name_vertical_1;
      TextView tvFoodNameVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodNameVertical1 == null) {
        break missingId;
      }

      id = R.id.tv_food_name_vertical_2;
      TextView tvFoodNameVertical2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodNameVertical2 == null) {
        break missingId;
      }

      id = R.id.tv_food_name_vertical_3;
      TextView tvFoodNameVertical3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodNameVertical3 == null) {
        break missingId;
      }

      id = R.id.tv_food_name_vertical_4;
      TextView tvFoodNameVertical4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodNameVertical4 == null) {
        break missingId;
      }

      id = R.id.tv_food_unit_horizontal_1;
      TextView tvFoodUnitHorizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodUnitHorizontal1 == null) {
        break missingId;
      }

      id = R.id.tv_food_unit_horizontal_2;
      TextView tvFoodUnitHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodUnitHorizontal2 == null) {
        break missingId;
      }

      id = R.id.tv_food_unit_horizontal_3;
      TextView tvFoodUnitHorizontal3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodUnitHorizontal3 == null) {
        break missingId;
      }

      id = R.id.tv_food_unit_horizontal_4;
      TextView tvFoodUnitHorizontal4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodUnitHorizontal4 == null) {
        break missingId;
      }

      id = R.id.tv_food_unit_horizontal_5;
      TextView tvFoodUnitHorizontal5 = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodUnitHorizontal5 == null) {
        break missingId;
      }

      id = R.id.tv_food_unit_horizontal_6;
      TextView tvFoodUnitHorizontal6 = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodUnitHorizontal6 == null) {
        break missingId;
      }

      id = R.id.tv_food_unit_vertical_1;
      TextView tvFoodUnitVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodUnitVertical1 == null) {
        break missingId;
      }

      id = R.id.tv_food_unit_vertical_2;
      TextView tvFoodUnitVertical2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodUnitVertical2 == null) {
        break missingId;
      }

      id = R.id.tv_food_unit_vertical_3;
      TextView tvFoodUnitVertical3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodUnitVertical3 == null) {
        break missingId;
      }

      id = R.id.tv_food_unit_vertical_4;
      TextView tvFoodUnitVertical4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodUnitVertical4 == null) {
        break missingId;
      }

      id = R.id.tv_guide_center;
      TextView tvGuideCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideCenter == null) {
        break missingId;
      }

      id = R.id.tv_recipe_init;
      TextView tvRecipeInit = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeInit == null) {
        break missingId;
      }

      id = R.id.tv_recipe_rest;
      TextView tvRecipeRest = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeRest == null) {
        break missingId;
      }

      id = R.id.tv_widget_recipe_title;
      TextView tvWidgetRecipeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetRecipeTitle == null) {
        break missingId;
      }

      // Reached only when all 39 lookups return non-null, so every constructor argument meets its
      // @NonNull contract.
      return new AppWidgetRecipeLayout42Binding((RelativeLayout) rootView, ivRecipeInit,
          ivRecipePlusMemberInvalid, ivRecipeRest, ivRecipeSync, layoutFoodHorizontal1,
          layoutFoodHorizontal2, layoutFoodHorizontal3, layoutFoodHorizontal4, layoutFoodHorizontal5,
          layoutFoodHorizontal6, layoutFoodVertical1, layoutFoodVertical2, layoutFoodVertical3,
          layoutFoodVertical4, layoutPellaNixBg, layoutWidgetRecipe, tvFoodNameHorizontal1,
          tvFoodNameHorizontal2, tvFoodNameHorizontal3, tvFoodNameHorizontal4,
          tvFoodNameHorizontal5, tvFoodNameHorizontal6, tvFoodNameVertical1, tvFoodNameVertical2,
          tvFoodNameVertical3, tvFoodNameVertical4, tvFoodUnitHorizontal1, tvFoodUnitHorizontal2,
          tvFoodUnitHorizontal3, tvFoodUnitHorizontal4, tvFoodUnitHorizontal5, tvFoodUnitHorizontal6,
          tvFoodUnitVertical1, tvFoodUnitVertical2, tvFoodUnitVertical3, tvFoodUnitVertical4,
          tvGuideCenter, tvRecipeInit, tvRecipeRest, tvWidgetRecipeTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, for example one
    // ending in id/tv_guide_center, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partly filled binding, so a caller
    // never receives one with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the item_main_habit layout: a guideline, text views, an
 * image view, a nested constraint layout, two linear layouts, the project's HabitSlideVIew and
 * WaterView, and a nested binding for an included title. bind looks up each child by id in order
 * and throws on the first one missing. The include is wrapped with
 * ItemCommonMainTitleBinding.bind, and the root itself is reused as itemMainHabitAndDrinkLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.view.WaterView;
import com.fenvatia.haoqing.ui.activity.main.measure.view.HabitSlideVIew;

public final class ItemMainHabitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView itemMainDrink;

  @NonNull
  public final ImageView itemMainDrinkAdd;

  @NonNull
  public final ConstraintLayout itemMainDrinkLayout;

  /**
   * Binding for the layout included under item_main_drink_title, not a view.
   */
  @NonNull
  public final ItemCommonMainTitleBinding itemMainDrinkTitle;

  @NonNull
  public final TextView itemMainGoal;

  /**
   * The same instance as rootView and getRoot; it is not a separate child.
   */
  @NonNull
  public final ConstraintLayout itemMainHabitAndDrinkLayout;

  @NonNull
  public final LinearLayout itemMainHabitLayout;

  @NonNull
  public final LinearLayout layoutDrinkInfo;

  @NonNull
  public final HabitSlideVIew slideview;

  @NonNull
  public final WaterView waterView;

  private ItemMainHabitBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull TextView itemMainDrink, @NonNull ImageView itemMainDrinkAdd,
      @NonNull ConstraintLayout itemMainDrinkLayout,
      @NonNull ItemCommonMainTitleBinding itemMainDrinkTitle, @NonNull TextView itemMainGoal,
      @NonNull ConstraintLayout itemMainHabitAndDrinkLayout,
      @NonNull LinearLayout itemMainHabitLayout, @NonNull LinearLayout layoutDrinkInfo,
      @NonNull HabitSlideVIew slideview, @NonNull WaterView waterView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.itemMainDrink = itemMainDrink;
    this.itemMainDrinkAdd = itemMainDrinkAdd;
    this.itemMainDrinkLayout = itemMainDrinkLayout;
    this.itemMainDrinkTitle = itemMainDrinkTitle;
    this.itemMainGoal = itemMainGoal;
    this.itemMainHabitAndDrinkLayout = itemMainHabitAndDrinkLayout;
    this.itemMainHabitLayout = itemMainHabitLayout;
    this.layoutDrinkInfo = layoutDrinkInfo;
    this.slideview = slideview;
    this.waterView = waterView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHabitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind needs;
    // addView then attaches it when asked, which fails if parent is null.
    View root = inflater.inflate(R.layout.item_main_habit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHabitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First lookup in a fixed order; id keeps the current id so a break leaves it naming the
      // view that was not found. For example, a missing water_view leaves id at R.id.water_view
      // after the nine earlier lookups succeeded.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_main_drink;
      TextView itemMainDrink = ViewBindings.findChildViewById(rootView, id);
      if (itemMainDrink == null) {
        break missingId;
      }

      id = R.id.item_main_drink_add;
      ImageView itemMainDrinkAdd = ViewBindings.findChildViewById(rootView, id);
      if (itemMainDrinkAdd == null) {
        break missingId;
      }

      id = R.id.item_main_drink_layout;
      ConstraintLayout itemMainDrinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMainDrinkLayout == null) {
        break missingId;
      }

      id = R.id.item_main_drink_title;
      // Found as a plain View and only then wrapped, since the field holds the include's binding
      // instead of the view.
      View itemMainDrinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMainDrinkTitle == null) {
        break missingId;
      }
      ItemCommonMainTitleBinding binding_itemMainDrinkTitle = ItemCommonMainTitleBinding.bind(itemMainDrinkTitle);

      id = R.id.item_main_goal;
      TextView itemMainGoal = ViewBindings.findChildViewById(rootView, id);
      if (itemMainGoal == null) {
        break missingId;
      }

      // The root view fills this field, so it is cast instead of searched, because
      // findChildViewById only looks below rootView; no lookup happens, so id is not changed. This
      // cast throws ClassCastException when the root is not a ConstraintLayout, before the
      // remaining views are checked.
      ConstraintLayout itemMainHabitAndDrinkLayout = (ConstraintLayout) rootView;

      id = R.id.item_main_habit_layout;
      LinearLayout itemMainHabitLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMainHabitLayout == null) {
        break missingId;
      }

      id = R.id.layout_drink_info;
      LinearLayout layoutDrinkInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrinkInfo == null) {
        break missingId;
      }

      id = R.id.slideview;
      HabitSlideVIew slideview = ViewBindings.findChildViewById(rootView, id);
      if (slideview == null) {
        break missingId;
      }

      id = R.id.water_view;
      WaterView waterView = ViewBindings.findChildViewById(rootView, id);
      if (waterView == null) {
        break missingId;
      }

      return new ItemMainHabitBinding((ConstraintLayout) rootView, guideline, itemMainDrink,
          itemMainDrinkAdd, itemMainDrinkLayout, binding_itemMainDrinkTitle, itemMainGoal,
          itemMainHabitAndDrinkLayout, itemMainHabitLayout, layoutDrinkInfo, slideview, waterView);
    }
    // Runs only after a break; the message names the missing id in full package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

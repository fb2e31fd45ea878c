/*
 * Holds typed references to the views of the any-ingredients meal card layout, so callers skip
 * repeated id lookups. inflate adds the layout's views straight into a caller-supplied parent and
 * hands that parent to bind, so the parent becomes the root. bind finds each required child by id
 * and builds the holder, or throws an exception naming the first id it could not find. Every
 * reference is final and set once.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.recipe.detail.anyingredients.FolderCardLayout;

public final class ViewAnyIngredientsMealCardBinding implements ViewBinding {
  /**
   * The view the children were searched under; after inflate this is the parent passed in, not a
   * view created by the inflater.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FolderCardLayout folderCardLayout;

  /**
   * A ConstraintLayout Group, so changing its visibility changes all the views it references
   * together.
   */
  @NonNull
  public final Group groupViews;

  @NonNull
  public final ImageView ivFood;

  @NonNull
  public final ImageView ivMeal;

  @NonNull
  public final ImageView ivTipIcon;

  @NonNull
  public final RecyclerView rvMeal;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvTipDesc;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ViewAnyIngredientsMealCardBinding(@NonNull View rootView,
      @NonNull FolderCardLayout folderCardLayout, @NonNull Group groupViews,
      @NonNull ImageView ivFood, @NonNull ImageView ivMeal, @NonNull ImageView ivTipIcon,
      @NonNull RecyclerView rvMeal, @NonNull TextView tvCalorie, @NonNull TextView tvTipDesc,
      @NonNull TextView tvTipTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.folderCardLayout = folderCardLayout;
    this.groupViews = groupViews;
    this.ivFood = ivFood;
    this.ivMeal = ivMeal;
    this.ivTipIcon = ivTipIcon;
    this.rvMeal = rvMeal;
    this.tvCalorie = tvCalorie;
    this.tvTipDesc = tvTipDesc;
    this.tvTipTitle = tvTipTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument LayoutInflater.inflate attaches the new views to parent, and bind then
   * searches parent itself. There is no detached variant, so a null parent throws before anything
   * is inflated.
   */
  @NonNull
  public static ViewAnyIngredientsMealCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_any_ingredients_meal_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAnyIngredientsMealCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the id that just
    // failed. Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.folderCardLayout;
      // findChildViewById looks among rootView's children, and its return type is inferred from
      // the variable. A view of another class under this id fails with ClassCastException rather
      // than taking the null break.
      FolderCardLayout folderCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (folderCardLayout == null) {
        break missingId;
      }

      id = R.id.groupViews;
      Group groupViews = ViewBindings.findChildViewById(rootView, id);
      if (groupViews == null) {
        break missingId;
      }

      id = R.id.iv_food;
      ImageView ivFood = ViewBindings.findChildViewById(rootView, id);
      if (ivFood == null) {
        break missingId;
      }

      id = R.id.iv_meal;
      ImageView ivMeal = ViewBindings.findChildViewById(rootView, id);
      if (ivMeal == null) {
        break missingId;
      }

      id = R.id.iv_tip_icon;
      ImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipIcon == null) {
        break missingId;
      }

      id = R.id.rv_meal;
      RecyclerView rvMeal = ViewBindings.findChildViewById(rootView, id);
      if (rvMeal == null) {
        break missingId;
      }

      id = R.id.tv_calorie;
      TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tv_tip_desc;
      TextView tvTipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTipDesc == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new ViewAnyIngredientsMealCardBinding(rootView, folderCardLayout, groupViews, ivFood,
          ivMeal, ivTipIcon, rvMeal, tvCalorie, tvTipDesc, tvTipTitle, tvUnit);
    }
    // getResourceName turns the saved id into its full resource name. For example, if only iv_meal
    // is absent, the three earlier lookups succeed, id is R.id.iv_meal, and the message ends with
    // the name for iv_meal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

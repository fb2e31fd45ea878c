/*
 * Binds the views of the activity_recipe_method_food_detail layout to typed fields. Either inflate
 * overload inflates the layout and hands the root to bind, which looks up ten child ids and uses
 * the root itself for layoutTrainPlanSet. Only when every lookup succeeds does the private
 * constructor run, so a returned binding has no null field. Otherwise bind throws a
 * NullPointerException naming the first id it could not find.
 */
package com.fenvatia.haoqing.velrono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.velrono.R;

public final class ActivityRecipeMethodFoodDetailBinding implements ViewBinding {
  /**
   * The same object as layoutTrainPlanSet, because bind passes the root in for both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSerach;

  @NonNull
  public final ImageView ivClearInput;

  /**
   * Assigned the root view itself, not a found child, so it is the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutTrainPlanSet;

  @NonNull
  public final LinearLayout llChangeFood;

  @NonNull
  public final LinearLayout llFoodSearch;

  @NonNull
  public final RecyclerView rvChangeFoodList;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvChangeFoodTips;

  @NonNull
  public final TextView tvChangedFood;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFood;

  /**
   * Private so that bind, after its null checks, is the only way a binding is built.
   */
  private ActivityRecipeMethodFoodDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSerach, @NonNull ImageView ivClearInput,
      @NonNull ConstraintLayout layoutTrainPlanSet, @NonNull LinearLayout llChangeFood,
      @NonNull LinearLayout llFoodSearch, @NonNull RecyclerView rvChangeFoodList,
      @NonNull CustomTitleView titleView, @NonNull TextView tvChangeFoodTips,
      @NonNull TextView tvChangedFood, @NonNull TextView tvConfirm, @NonNull TextView tvFood) {
    this.rootView = rootView;
    this.etSerach = etSerach;
    this.ivClearInput = ivClearInput;
    this.layoutTrainPlanSet = layoutTrainPlanSet;
    this.llChangeFood = llChangeFood;
    this.llFoodSearch = llFoodSearch;
    this.rvChangeFoodList = rvChangeFoodList;
    this.titleView = titleView;
    this.tvChangeFoodTips = tvChangeFoodTips;
    this.tvChangedFood = tvChangedFood;
    this.tvConfirm = tvConfirm;
    this.tvFood = tvFood;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecipeMethodFoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipeMethodFoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the root rather than the parent, while the
    // parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_recipe_method_food_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecipeMethodFoodDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // For example, if et_serach and iv_clear_input are found but ll_change_food is not, the block
    // exits with id holding R.id.ll_change_food, and the seven lookups after it never run.
    missingId: {
      id = R.id.et_serach;
      EditText etSerach = ViewBindings.findChildViewById(rootView, id);
      if (etSerach == null) {
        break missingId;
      }

      id = R.id.iv_clear_input;
      ImageView ivClearInput = ViewBindings.findChildViewById(rootView, id);
      if (ivClearInput == null) {
        break missingId;
      }

      // Cast without a lookup. A root that is not a ConstraintLayout throws ClassCastException
      // here, after the first two lookups have passed.
      ConstraintLayout layoutTrainPlanSet = (ConstraintLayout) rootView;

      id = R.id.ll_change_food;
      LinearLayout llChangeFood = ViewBindings.findChildViewById(rootView, id);
      if (llChangeFood == null) {
        break missingId;
      }

      id = R.id.ll_food_search;
      LinearLayout llFoodSearch = ViewBindings.findChildViewById(rootView, id);
      if (llFoodSearch == null) {
        break missingId;
      }

      id = R.id.rv_change_food_list;
      RecyclerView rvChangeFoodList = ViewBindings.findChildViewById(rootView, id);
      if (rvChangeFoodList == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_change_food_tips;
      TextView tvChangeFoodTips = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeFoodTips == null) {
        break missingId;
      }

      id = R.id.tv_changed_food;
      TextView tvChangedFood = ViewBindings.findChildViewById(rootView, id);
      if (tvChangedFood == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_food;
      TextView tvFood = ViewBindings.findChildViewById(rootView, id);
      if (tvFood == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view; the root is cast again for rootView,
      // matching layoutTrainPlanSet.
      return new ActivityRecipeMethodFoodDetailBinding((ConstraintLayout) rootView, etSerach,
          ivClearInput, layoutTrainPlanSet, llChangeFood, llFoodSearch, rvChangeFoodList, titleView,
          tvChangeFoodTips, tvChangedFood, tvConfirm, tvFood);
    }
    // Turns the id left by the break into its package:type/entry name, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

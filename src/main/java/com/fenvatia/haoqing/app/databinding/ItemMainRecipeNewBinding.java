/*
 * Binds item_main_recipe_new: a ConstraintLayout root holding a RecipeCaloryProgressView, a Group
 * and calorie texts and tips row, punch-clock images, a recipe title frame, a RecyclerView and a
 * member lock mask with its texts. inflate creates the tree and hands its root to bind. bind
 * resolves fifteen children by id in a fixed order and exposes the root twice, through getRoot and
 * itemMainRecipeNewLayout. The first missing id ends the lookups with a NullPointerException
 * naming it, so a returned binding has all sixteen view fields non-null.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.logic.bean.main.recipe.RecipeCaloryProgressView;

public final class ItemMainRecipeNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecipeCaloryProgressView calorieProgress;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes the visibility
   * of the views it references in the layout.
   */
  @NonNull
  public final Group groupCalorie;

  /**
   * This is the same object as rootView. It is taken from the root rather than looked up, so it
   * can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout itemMainRecipeNewLayout;

  @NonNull
  public final ImageView ivBlurMask;

  @NonNull
  public final ImageView ivClosePunchClock;

  @NonNull
  public final ImageView ivPunchClock;

  @NonNull
  public final FrameLayout layoutRecipeTitle;

  @NonNull
  public final LinearLayout llCalorieTips;

  @NonNull
  public final LinearLayout llDietPunch;

  @NonNull
  public final ConstraintLayout plusMemberLockMaskView;

  @NonNull
  public final RecyclerView rvHomeRecipe;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvCalorieTips;

  @NonNull
  public final TextView tvCalorieUnit;

  @NonNull
  public final TextView tvMemberLockText;

  @NonNull
  public final TextView tvMemberUnlock;

  private ItemMainRecipeNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecipeCaloryProgressView calorieProgress, @NonNull Group groupCalorie,
      @NonNull ConstraintLayout itemMainRecipeNewLayout, @NonNull ImageView ivBlurMask,
      @NonNull ImageView ivClosePunchClock, @NonNull ImageView ivPunchClock,
      @NonNull FrameLayout layoutRecipeTitle, @NonNull LinearLayout llCalorieTips,
      @NonNull LinearLayout llDietPunch, @NonNull ConstraintLayout plusMemberLockMaskView,
      @NonNull RecyclerView rvHomeRecipe, @NonNull TextView tvCalorie,
      @NonNull TextView tvCalorieTips, @NonNull TextView tvCalorieUnit,
      @NonNull TextView tvMemberLockText, @NonNull TextView tvMemberUnlock) {
    this.rootView = rootView;
    this.calorieProgress = calorieProgress;
    this.groupCalorie = groupCalorie;
    this.itemMainRecipeNewLayout = itemMainRecipeNewLayout;
    this.ivBlurMask = ivBlurMask;
    this.ivClosePunchClock = ivClosePunchClock;
    this.ivPunchClock = ivPunchClock;
    this.layoutRecipeTitle = layoutRecipeTitle;
    this.llCalorieTips = llCalorieTips;
    this.llDietPunch = llDietPunch;
    this.plusMemberLockMaskView = plusMemberLockMaskView;
    this.rvHomeRecipe = rvHomeRecipe;
    this.tvCalorie = tvCalorie;
    this.tvCalorieTips = tvCalorieTips;
    this.tvCalorieUnit = tvCalorieUnit;
    this.tvMemberLockText = tvMemberLockText;
    this.tvMemberUnlock = tvMemberUnlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainRecipeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainRecipeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, provides layout params, while attaching is done by addView below. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_recipe_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainRecipeNewBinding bind(@NonNull View rootView) {

      // _v lives outside the labeled block so the throw after it can read the id of the last
      // lookup attempted.
      int _v;
      missingId: {
          // Lookups run in a fixed order, and each one stores its id in _v before searching, so a
          // failure always reports the view that was actually missing.
          _v = R.id.calorie_progress;
          RecipeCaloryProgressView calorieProgress = ViewBindings.findChildViewById(rootView, _v);
          if (calorieProgress == null) {
              break missingId;
          }

          _v = R.id.group_calorie;
          Group groupCalorie = ViewBindings.findChildViewById(rootView, _v);
          if (groupCalorie == null) {
              break missingId;
          }

          // The root is cast rather than searched for, because findChildViewById only looks among
          // the root's descendants. _v is not changed here since no lookup happens. The cast comes
          // before the remaining checks: with a non-ConstraintLayout root, calorie_progress and
          // group_calorie are still checked, and then a ClassCastException is thrown here before
          // any later missing id can be reported.
          ConstraintLayout itemMainRecipeNewLayout = (ConstraintLayout) rootView;

          _v = R.id.iv_blur_mask;
          ImageView ivBlurMask = ViewBindings.findChildViewById(rootView, _v);
          if (ivBlurMask == null) {
              break missingId;
          }

          _v = R.id.iv_close_punch_clock;
          ImageView ivClosePunchClock = ViewBindings.findChildViewById(rootView, _v);
          if (ivClosePunchClock == null) {
              break missingId;
          }

          _v = R.id.iv_punch_clock;
          ImageView ivPunchClock = ViewBindings.findChildViewById(rootView, _v);
          if (ivPunchClock == null) {
              break missingId;
          }

          _v = R.id.layout_recipe_title;
          FrameLayout layoutRecipeTitle = ViewBindings.findChildViewById(rootView, _v);
          if (layoutRecipeTitle == null) {
              break missingId;
          }

          _v = R.id.ll_calorie_tips;
          LinearLayout llCalorieTips = ViewBindings.findChildViewById(rootView, _v);
          if (llCalorieTips == null) {
              break missingId;
          }

          _v = R.id.ll_diet_punch;
          LinearLayout llDietPunch = ViewBindings.findChildViewById(rootView, _v);
          if (llDietPunch == null) {
              break missingId;
          }

          // Worked case: if every view up to ll_diet_punch is found but plus_member_lock_mask_view
          // is missing, the break below leaves _v holding that id. The message names it, and the
          // six later lookups are skipped.
          _v = R.id.plus_member_lock_mask_view;
          ConstraintLayout plusMemberLockMaskView = ViewBindings.findChildViewById(rootView, _v);
          if (plusMemberLockMaskView == null) {
              break missingId;
          }

          _v = R.id.rv_home_recipe;
          RecyclerView rvHomeRecipe = ViewBindings.findChildViewById(rootView, _v);
          if (rvHomeRecipe == null) {
              break missingId;
          }

          _v = R.id.tv_calorie;
          TextView tvCalorie = ViewBindings.findChildViewById(rootView, _v);
          if (tvCalorie == null) {
              break missingId;
          }

          _v = R.id.tv_calorie_tips;
          TextView tvCalorieTips = ViewBindings.findChildViewById(rootView, _v);
          if (tvCalorieTips == null) {
              break missingId;
          }

          _v = R.id.tv_calorie_unit;
          TextView tvCalorieUnit = ViewBindings.findChildViewById(rootView, _v);
          if (tvCalorieUnit == null) {
              break missingId;
          }

          _v = R.id.tv_member_lock_text;
          TextView tvMemberLockText = ViewBindings.findChildViewById(rootView, _v);
          if (tvMemberLockText == null) {
              break missingId;
          }

          _v = R.id.tv_member_unlock;
          TextView tvMemberUnlock = ViewBindings.findChildViewById(rootView, _v);
          if (tvMemberUnlock == null) {
              break missingId;
          }

          // Reached only when all fifteen lookups succeeded. The root is passed both as rootView
          // and as itemMainRecipeNewLayout, so the two fields always refer to one view.
          return new ItemMainRecipeNewBinding((ConstraintLayout) rootView, calorieProgress, groupCalorie, itemMainRecipeNewLayout, ivBlurMask, ivClosePunchClock, ivPunchClock, layoutRecipeTitle, llCalorieTips, llDietPunch, plusMemberLockMaskView, rvHomeRecipe, tvCalorie, tvCalorieTips, tvCalorieUnit, tvMemberLockText, tvMemberUnlock);
      }
      // Reachable only through a break, so _v holds the id of the first missing view.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_v)));
  }
}

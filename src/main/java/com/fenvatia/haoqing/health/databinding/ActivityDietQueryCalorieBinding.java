/*
 * Gives typed, non-null access to the six child views of the diet calorie query layout, so callers
 * do not look them up one by one. Callers get an instance from inflate, which inflates the layout
 * and passes its root to bind, or from bind directly when the root is already inflated. bind looks
 * up each required child id in a fixed order. It either builds the immutable holder or throws an
 * exception that names the first id it could not find. getRoot returns the FrameLayout that every
 * bound view sits under.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.haoqing.health.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityDietQueryCalorieBinding implements ViewBinding {
  /**
   * Holds the same view bind received, cast to FrameLayout. It is private and exposed only through
   * getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flExerciseDietFragmentContent;

  @NonNull
  public final ImageView ivFoodBarCodeScan;

  @NonNull
  public final LinearLayout llExerciseDietSearch;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final ViewPager vpExerciseDietCategoryList;

  /**
   * Private, so bind is the only way to build an instance. Every field therefore comes from a
   * lookup that was checked for null.
   */
  private ActivityDietQueryCalorieBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flExerciseDietFragmentContent, @NonNull ImageView ivFoodBarCodeScan,
      @NonNull LinearLayout llExerciseDietSearch, @NonNull TextView searchTv,
      @NonNull CustomTitleView titleView, @NonNull ViewPager vpExerciseDietCategoryList) {
    this.rootView = rootView;
    this.flExerciseDietFragmentContent = flExerciseDietFragmentContent;
    this.ivFoodBarCodeScan = ivFoodBarCodeScan;
    this.llExerciseDietSearch = llExerciseDietSearch;
    this.searchTv = searchTv;
    this.titleView = titleView;
    this.vpExerciseDietCategoryList = vpExerciseDietCategoryList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDietQueryCalorieBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. The root gets no layout params from a parent, and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDietQueryCalorieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so the parent only supplies layout params for the root.
    // Attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_diet_query_calorie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDietQueryCalorieBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      id = R.HealthIdRes.fl_exercise_diet_fragment_content;
      // findChildViewById searches only the children of rootView, not rootView itself. It returns
      // null if rootView is not a ViewGroup or has no match. If the view it finds has a different
      // class, the assignment throws ClassCastException instead of reaching the missing-id path.
      FrameLayout flExerciseDietFragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (flExerciseDietFragmentContent == null) {
        break missingId;
      }

      id = R.HealthIdRes.iv_food_bar_code_scan;
      ImageView ivFoodBarCodeScan = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodBarCodeScan == null) {
        break missingId;
      }

      id = R.HealthIdRes.ll_exercise_diet_search;
      LinearLayout llExerciseDietSearch = ViewBindings.findChildViewById(rootView, id);
      if (llExerciseDietSearch == null) {
        break missingId;
      }

      id = R.HealthIdRes.search_tv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.HealthIdRes.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.HealthIdRes.vp_exercise_diet_category_list;
      ViewPager vpExerciseDietCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (vpExerciseDietCategoryList == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast fails with
      // ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityDietQueryCalorieBinding((FrameLayout) rootView,
          flExerciseDietFragmentContent, ivFoodBarCodeScan, llExerciseDietSearch, searchTv,
          titleView, vpExerciseDietCategoryList);
    }
    // Example: if search_tv is absent, the first three lookups pass and id is set to
    // R.HealthIdRes.search_tv before the null check breaks out. The message then names that
    // resource, and title_view and the pager are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_recommend_course layout to five typed fields: a Space, an ImageView, a title
 * view, a RecyclerView and a tab layout. inflate builds the tree and passes the root to bind,
 * which checks each ID in a fixed order and stops at the first one not found. The root is kept
 * privately and returned by getRoot.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.EnhanceTabLayout;
import com.fenvatia.scale.R;

public final class ActivityRecommendCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Although a Space draws nothing, bind still requires it; a layout without bottom_line fails to
   * bind.
   */
  @NonNull
  public final Space bottomLine;

  @NonNull
  public final ImageView ivRecommendCourseTopBg;

  @NonNull
  public final CustomTitleView recipeTitle;

  @NonNull
  public final RecyclerView rvRecommendCourseList;

  @NonNull
  public final EnhanceTabLayout tabLayout;

  private ActivityRecommendCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomLine, @NonNull ImageView ivRecommendCourseTopBg,
      @NonNull CustomTitleView recipeTitle, @NonNull RecyclerView rvRecommendCourseList,
      @NonNull EnhanceTabLayout tabLayout) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ivRecommendCourseTopBg = ivRecommendCourseTopBg;
    this.recipeTitle = recipeTitle;
    this.rvRecommendCourseList = rvRecommendCourseList;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it below when
    // attachToParent is true, and a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.activity_recommend_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendCourseBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.bottom_line;
      // The lookups run in this order: bottom_line, iv_recommend_course_top_bg, recipe_title,
      // rv_recommend_course_list, tabLayout.
      Space bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.iv_recommend_course_top_bg;
      ImageView ivRecommendCourseTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendCourseTopBg == null) {
        // For example, if bottom_line is present but this view is not, id stays
        // R.id.iv_recommend_course_top_bg, and the error names it while the later three are never
        // checked.
        break missingId;
      }

      id = R.id.recipe_title;
      CustomTitleView recipeTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeTitle == null) {
        break missingId;
      }

      id = R.id.rv_recommend_course_list;
      RecyclerView rvRecommendCourseList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendCourseList == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The ID R.id.tabLayout is used as it stands, so renaming it in the layout breaks only this
      // lookup.
      EnhanceTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ActivityRecommendCourseBinding((ConstraintLayout) rootView, bottomLine,
          ivRecommendCourseTopBg, recipeTitle, rvRecommendCourseList, tabLayout);
    }
    // getResourceName maps the numeric ID to its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

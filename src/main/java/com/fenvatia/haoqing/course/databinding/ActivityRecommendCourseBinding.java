/*
 * Binds the activity_recommend_course layout. inflate creates the view tree and hands its root to
 * bind, which looks up five children by id in order: a Space, an image, a title view, a list and a
 * tab layout. The object is built only when all five are found. Fields are final and set once, so
 * a returned binding holds non-null views for that root.
 */
package com.fenvatia.haoqing.course.databinding;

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

import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.EnhanceTabLayout;

public final class ActivityRecommendCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Only bind calls this, after each lookup has passed its null check.
   */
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
    // The parent, if any, lends layout params; passing false makes inflate return the layout root
    // itself.
    View root = inflater.inflate(R.layout.activity_recommend_course, parent, false);
    // attachToParent adds the root to parent by hand after inflation, so parent must be non-null
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The labelled block acts as a single exit: any null lookup breaks out with id still holding
    // the lookup that failed. For example, a layout lacking tabLayout reaches the throw with id
    // equal to R.id.tabLayout after four successful lookups.
    missingId: {
      id = R.id.bottom_line;
      Space bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.iv_recommend_course_top_bg;
      ImageView ivRecommendCourseTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendCourseTopBg == null) {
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
      EnhanceTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityRecommendCourseBinding((ConstraintLayout) rootView, bottomLine,
          ivRecommendCourseTopBg, recipeTitle, rvRecommendCourseList, tabLayout);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the course exclusive list layout, a ConstraintLayout root holding a RecyclerView and a
 * pull-to-refresh scroll view, to typed fields. Inflation and binding follow the same path as the
 * other bindings: inflate builds the tree, and bind looks up both children or throws, naming the
 * first missing one.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshScrollView;

public final class ActivityCourseExclusiveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView courseExclusiveListRv;

  @NonNull
  public final PullToRefreshScrollView courseExclusiveListSv;

  private ActivityCourseExclusiveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView courseExclusiveListRv,
      @NonNull PullToRefreshScrollView courseExclusiveListSv) {
    this.rootView = rootView;
    this.courseExclusiveListRv = courseExclusiveListRv;
    this.courseExclusiveListSv = courseExclusiveListSv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseExclusiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseExclusiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflated root, not the parent, reaches bind. Attachment happens
    // afterwards, only when requested, and then a null parent throws.
    View root = inflater.inflate(R.layout.activity_course_exclusive_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseExclusiveListBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The RecyclerView is looked up first, so if both ids are missing, only
    // course_exclusive_list_rv is reported.
    missingId: {
      id = R.id.course_exclusive_list_rv;
      RecyclerView courseExclusiveListRv = rootView.findViewById(id);
      if (courseExclusiveListRv == null) {
        break missingId;
      }

      id = R.id.course_exclusive_list_sv;
      PullToRefreshScrollView courseExclusiveListSv = rootView.findViewById(id);
      if (courseExclusiveListSv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, even after both children are
      // found.
      return new ActivityCourseExclusiveListBinding((ConstraintLayout) rootView,
          courseExclusiveListRv, courseExclusiveListSv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the last id tried, for example one ending in
    // id/course_exclusive_list_sv when only the scroll view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

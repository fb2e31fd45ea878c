/*
 * Gives typed access to the filter button and pull-to-refresh course list in the
 * course_home_outer_fragmentnew layout. inflate builds the layout and hands its root to bind,
 * which requires both views and throws, naming the missing ID, if either is absent. The root must
 * be a ConstraintLayout.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

public final class CourseHomeOuterFragmentnewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterBtn;

  @NonNull
  public final PullToRefreshRecyclerView recycleviewCourse;

  private CourseHomeOuterFragmentnewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterBtn, @NonNull PullToRefreshRecyclerView recycleviewCourse) {
    this.rootView = rootView;
    this.filterBtn = filterBtn;
    this.recycleviewCourse = recycleviewCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHomeOuterFragmentnewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseHomeOuterFragmentnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; with attachToParent true the root is added
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.course_home_outer_fragmentnew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHomeOuterFragmentnewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in this order, so if both views are missing the exception names filterBtn.
      id = R.id.filterBtn;
      TextView filterBtn = (TextView) rootView.findViewById(id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.recycleview_course;
      // A view with this ID that is not a PullToRefreshRecyclerView throws ClassCastException
      // instead of the missing-view exception.
      PullToRefreshRecyclerView recycleviewCourse =
          (PullToRefreshRecyclerView) rootView.findViewById(id);
      if (recycleviewCourse == null) {
        break missingId;
      }

      return new CourseHomeOuterFragmentnewBinding((ConstraintLayout) rootView, filterBtn,
          recycleviewCourse);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

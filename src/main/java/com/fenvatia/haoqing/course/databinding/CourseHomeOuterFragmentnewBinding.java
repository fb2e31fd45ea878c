/*
 * Binds course_home_outer_fragmentnew, a ConstraintLayout holding a filter text view and a
 * pull-to-refresh list. inflate creates the tree and hands its root to bind. bind looks up
 * filterBtn and then recycleview_course, and throws a NullPointerException naming the first one
 * missing.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.course.R;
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
    // Without a parent, the root is left detached and the caller is responsible for adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseHomeOuterFragmentnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. Attaching is done separately below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.course_home_outer_fragmentnew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHomeOuterFragmentnewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // Checked first, so if both views are absent the error names filterBtn only.
      id = R.id.filterBtn;
      TextView filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.recycleview_course;
      PullToRefreshRecyclerView recycleviewCourse = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewCourse == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException if the layout's top-level
      // element has another type.
      return new CourseHomeOuterFragmentnewBinding((ConstraintLayout) rootView, filterBtn,
          recycleviewCourse);
    }
    // The id of the lookup that failed is turned into its resource name, such as
    // "package:id/filterBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

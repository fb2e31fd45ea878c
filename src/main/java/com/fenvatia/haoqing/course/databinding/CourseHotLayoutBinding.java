/*
 * Wraps the course_hot_layout view tree in an object that holds typed references to its root
 * LinearLayout, the hot_course_more LinearLayout and the hot_course_rv RecyclerView. Both inflate
 * overloads lead into bind, which looks each child up once and throws if either is absent, so
 * every reference held afterwards is non-null and final.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class CourseHotLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hotCourseMore;

  @NonNull
  public final RecyclerView hotCourseRv;

  private CourseHotLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hotCourseMore, @NonNull RecyclerView hotCourseRv) {
    this.rootView = rootView;
    this.hotCourseMore = hotCourseMore;
    this.hotCourseRv = hotCourseRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseHotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false even when a parent is given, so the parent
    // only supplies layout parameters. Attaching is done by addView below, and that step needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.course_hot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHotLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so a break leaves it on the first absent view, and
    // the exception below names that view.
    missingId: {
      id = R.id.hot_course_more;
      LinearLayout hotCourseMore = ViewBindings.findChildViewById(rootView, id);
      if (hotCourseMore == null) {
        break missingId;
      }

      id = R.id.hot_course_rv;
      RecyclerView hotCourseRv = ViewBindings.findChildViewById(rootView, id);
      if (hotCourseRv == null) {
        break missingId;
      }

      return new CourseHotLayoutBinding((LinearLayout) rootView, hotCourseMore, hotCourseRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

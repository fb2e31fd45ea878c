/*
 * Binds the course_new_layout view tree to its LinearLayout root, a RecyclerView new_course_rv and
 * a LinearLayout new_ll. The inflate overloads create the tree and hand it to bind, which resolves
 * both children in that order before calling the private constructor. As a result, a binding with
 * only some fields filled cannot exist.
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

public final class CourseNewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView newCourseRv;

  @NonNull
  public final LinearLayout newLl;

  private CourseNewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView newCourseRv, @NonNull LinearLayout newLl) {
    this.rootView = rootView;
    this.newCourseRv = newCourseRv;
    this.newLl = newLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseNewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, so when both children are absent the error reports
      // new_course_rv, not new_ll.
      id = R.id.new_course_rv;
      RecyclerView newCourseRv = ViewBindings.findChildViewById(rootView, id);
      if (newCourseRv == null) {
        break missingId;
      }

      id = R.id.new_ll;
      LinearLayout newLl = ViewBindings.findChildViewById(rootView, id);
      if (newLl == null) {
        break missingId;
      }

      // The cast to LinearLayout relies on the layout's root element type. The returned binding
      // keeps no reference to the inflater or the parent.
      return new CourseNewLayoutBinding((LinearLayout) rootView, newCourseRv, newLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

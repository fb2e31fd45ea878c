/*
 * Binds the course_history_item layout: a course-type logo image and text views for calorie,
 * course name, creattime and duration inside a ConstraintLayout. The inflate overloads build the
 * tree and hand it to bind. bind finds the five children by id and either builds the binding or
 * throws naming the first missing one. Each binding is fixed to the single root it was built from.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class CourseHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCourseTypeLogo;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCreattime;

  @NonNull
  public final TextView tvDuration;

  private CourseHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCourseTypeLogo, @NonNull TextView tvCalorie,
      @NonNull TextView tvCourseName, @NonNull TextView tvCreattime, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivCourseTypeLogo = ivCourseTypeLogo;
    this.tvCalorie = tvCalorie;
    this.tvCourseName = tvCourseName;
    this.tvCreattime = tvCreattime;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the root is added to parent only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.course_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHistoryItemBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    // The five views are looked up in field order. The first null breaks out with id still naming
    // that view, so when tv_calorie is missing the message reports tv_calorie even if later views
    // are also absent.
    missingId: {
      id = R.id.iv_course_type_logo;
      ImageView ivCourseTypeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseTypeLogo == null) {
        break missingId;
      }

      id = R.id.tv_calorie;
      TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_creattime;
      TextView tvCreattime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreattime == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // All five children were found; the root cast fails with ClassCastException if it is not a
      // ConstraintLayout.
      return new CourseHistoryItemBinding((ConstraintLayout) rootView, ivCourseTypeLogo, tvCalorie,
          tvCourseName, tvCreattime, tvDuration);
    }
    // The resource name is resolved only on the failure path, so a successful bind never touches
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

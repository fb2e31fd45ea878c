/*
 * Gives typed access to the course_detail_course_item layout: a ConstraintLayout with an
 * ImageDraweeView cover and TextViews for course name and course info. It binds the same ids as
 * CourseCollectItemBinding except tv_last_time, and follows the same flow. inflate creates the
 * tree, and bind finds each child by id and constructs the binding only if all three exist.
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
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class CourseDetailCourseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivCover;

  @NonNull
  public final TextView tvCourseInfo;

  @NonNull
  public final TextView tvCourseName;

  private CourseDetailCourseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivCover, @NonNull TextView tvCourseInfo,
      @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvCourseInfo = tvCourseInfo;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root instead of parent, which bind
    // requires. parent only supplies layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.course_detail_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailCourseItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id keeps the last id tried, so the exception names the first of iv_cover, tv_course_info and
    // tv_course_name that is absent.
    missingId: {
      id = R.id.iv_cover;
      ImageDraweeView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_course_info;
      TextView tvCourseInfo = rootView.findViewById(id);
      if (tvCourseInfo == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new CourseDetailCourseItemBinding((ConstraintLayout) rootView, ivCover, tvCourseInfo,
          tvCourseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds course_history_item, a ConstraintLayout root holding one ImageView and four TextViews, all
 * of them required. inflate produces the view tree from the layout and bind resolves the five ids
 * in field order. bind constructs the holder only when all five resolve; otherwise it throws with
 * the resource name of the first missing id.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added with
   * parent.addView after inflating. With a null parent, the root gets no layout params from a
   * container.
   */
  @NonNull
  public static CourseHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHistoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each findViewById searches rootView and its descendants. A null result for tv_calorie, for
    // example, breaks out with id set to R.id.tv_calorie and skips the remaining three lookups.
    missingId: {
      id = R.id.iv_course_type_logo;
      ImageView ivCourseTypeLogo = rootView.findViewById(id);
      if (ivCourseTypeLogo == null) {
        break missingId;
      }

      id = R.id.tv_calorie;
      TextView tvCalorie = rootView.findViewById(id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_creattime;
      TextView tvCreattime = rootView.findViewById(id);
      if (tvCreattime == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root of another type throws
      // ClassCastException here instead of the missing-view exception.
      return new CourseHistoryItemBinding((ConstraintLayout) rootView, ivCourseTypeLogo, tvCalorie,
          tvCourseName, tvCreattime, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

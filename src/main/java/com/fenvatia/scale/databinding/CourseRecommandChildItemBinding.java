/*
 * Holds typed references to the four child views of the course_recommand_child_item layout, whose
 * root is a ConstraintLayout. Both inflate methods build the view tree and pass it to bind. bind
 * looks up each child by id in a fixed order. It either returns an instance holding all four or
 * throws, naming the first id it could not find.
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

public final class CourseRecommandChildItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courseDescTv;

  @NonNull
  public final ImageDraweeView courseImg;

  @NonNull
  public final TextView courseNameTv;

  @NonNull
  public final ImageDraweeView ivCourseTag;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null.
   */
  private CourseRecommandChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courseDescTv, @NonNull ImageDraweeView courseImg,
      @NonNull TextView courseNameTv, @NonNull ImageDraweeView ivCourseTag) {
    this.rootView = rootView;
    this.courseDescTv = courseDescTv;
    this.courseImg = courseImg;
    this.courseNameTv = courseNameTv;
    this.ivCourseTag = ivCourseTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseRecommandChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseRecommandChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // adding the view; the add happens just below, and only on request.
    View root = inflater.inflate(R.layout.course_recommand_child_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent with true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseRecommandChildItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.courseDescTv;
      TextView courseDescTv = rootView.findViewById(id);
      if (courseDescTv == null) {
        break missingId;
      }

      id = R.id.courseImg;
      ImageDraweeView courseImg = rootView.findViewById(id);
      if (courseImg == null) {
        break missingId;
      }

      id = R.id.courseNameTv;
      TextView courseNameTv = rootView.findViewById(id);
      if (courseNameTv == null) {
        break missingId;
      }

      id = R.id.iv_course_tag;
      ImageDraweeView ivCourseTag = rootView.findViewById(id);
      if (ivCourseTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new CourseRecommandChildItemBinding((ConstraintLayout) rootView, courseDescTv,
          courseImg, courseNameTv, ivCourseTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

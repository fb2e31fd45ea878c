/*
 * Wraps the course_recommand_child_item layout in typed fields: description text, course image,
 * name text and the course tag image. The inflate path and a direct bind call both end in one
 * id-by-id lookup. That lookup either builds the binding with every field set or throws naming the
 * first absent view. The root is exposed as a ConstraintLayout through getRoot.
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

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseRecommandChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root. A parent given
    // here only shapes its layout params until the optional addView below.
    View root = inflater.inflate(R.layout.course_recommand_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseRecommandChildItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup. Falling out of it with
    // break skips the constructor and reaches the error path with id left on the failing view.
    missingId: {
      id = R.id.courseDescTv;
      TextView courseDescTv = ViewBindings.findChildViewById(rootView, id);
      if (courseDescTv == null) {
        break missingId;
      }

      id = R.id.courseImg;
      // The lookup is generic, so assigning the result to this typed variable checks its class. A
      // view with this id of a different type throws ClassCastException instead of returning null.
      ImageDraweeView courseImg = ViewBindings.findChildViewById(rootView, id);
      if (courseImg == null) {
        break missingId;
      }

      id = R.id.courseNameTv;
      TextView courseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTv == null) {
        break missingId;
      }

      // This field's id is written in snake case, unlike the ids of the other three fields; the
      // field name is still camel case.
      id = R.id.iv_course_tag;
      ImageDraweeView ivCourseTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseTag == null) {
        break missingId;
      }

      return new CourseRecommandChildItemBinding((ConstraintLayout) rootView, courseDescTv,
          courseImg, courseNameTv, ivCourseTag);
    }
    // getResourceName turns the numeric id into its full resource name. The thrown message then
    // names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

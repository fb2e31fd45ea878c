/*
 * Holds typed references to the views of the course_home_item layout, so callers reach them
 * without repeated id lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds every required child by id in a fixed order and stops at the first absent one
 * with a NullPointerException that names it. All fields are set once in the private constructor,
 * so an instance exists only when every looked-up view was found.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

public final class CourseHomeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomBlockLayout cblBacklayout;

  /**
   * Not found by id: bind fills it with the root itself, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout clItemLayout;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final ImageDraweeView ivCourseCover;

  @NonNull
  public final ImageDraweeView ivCourseTag;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final TextView tvCourseInfo;

  @NonNull
  public final TextView tvCourseName;

  private CourseHomeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomBlockLayout cblBacklayout, @NonNull ConstraintLayout clItemLayout,
      @NonNull ImageView deviceImg, @NonNull ImageDraweeView ivCourseCover,
      @NonNull ImageDraweeView ivCourseTag, @NonNull LinearLayout llAction,
      @NonNull TextView tvCourseInfo, @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.cblBacklayout = cblBacklayout;
    this.clItemLayout = clItemLayout;
    this.deviceImg = deviceImg;
    this.ivCourseCover = ivCourseCover;
    this.ivCourseTag = ivCourseTag;
    this.llAction = llAction;
    this.tvCourseInfo = tvCourseInfo;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent, while the flag below decides whether to attach. parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.course_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHomeItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.cbl_backlayout;
      CustomBlockLayout cblBacklayout = ViewBindings.findChildViewById(rootView, id);
      if (cblBacklayout == null) {
        break missingId;
      }

      // This comes after the first lookup, so if cbl_backlayout is absent the missing-view error
      // is raised before any cast of the root is tried.
      ConstraintLayout clItemLayout = (ConstraintLayout) rootView;

      id = R.id.deviceImg;
      ImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.iv_course_cover;
      ImageDraweeView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.iv_course_tag;
      ImageDraweeView ivCourseTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseTag == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.tv_course_info;
      TextView tvCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseInfo == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      // Reached only when all seven id lookups returned views, which is what lets every field keep
      // its @NonNull promise.
      return new CourseHomeItemBinding((ConstraintLayout) rootView, cblBacklayout, clItemLayout,
          deviceImg, ivCourseCover, ivCourseTag, llAction, tvCourseInfo, tvCourseName);
    }
    // getResourceName turns the int left in id into a readable "package:type/name" string. For
    // example, if deviceImg is absent, id still holds R.id.deviceImg and the message ends in
    // ":id/deviceImg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

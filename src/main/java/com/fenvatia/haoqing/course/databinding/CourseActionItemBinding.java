/*
 * Wraps the course_action_item layout: an ImageDraweeView (iv_cover), a Space and two TextViews,
 * tv_action_name and tv_action_duration, under a ConstraintLayout root. inflate creates the view
 * tree and hands it to bind; bind resolves the four children by id and only then constructs the
 * binding, so every public field is non-null in any instance.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class CourseActionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivCover;

  /**
   * A Space is bound like any other view; bind fails if long_course_action_space is absent even
   * though a Space draws nothing.
   */
  @NonNull
  public final Space longCourseActionSpace;

  @NonNull
  public final TextView tvActionDuration;

  @NonNull
  public final TextView tvActionName;

  private CourseActionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivCover, @NonNull Space longCourseActionSpace,
      @NonNull TextView tvActionDuration, @NonNull TextView tvActionName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.longCourseActionSpace = longCourseActionSpace;
    this.tvActionDuration = tvActionDuration;
    this.tvActionName = tvActionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached, so the root picks up that parent's
    // layout params; the addView below attaches it only when asked and then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.course_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    // Lookups run iv_cover, long_course_action_space, tv_action_duration, tv_action_name; the
    // first null ends the block and its id, still in id, goes into the exception message, so later
    // views are not looked up.
    missingId: {
      id = R.id.iv_cover;
      ImageDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.long_course_action_space;
      Space longCourseActionSpace = ViewBindings.findChildViewById(rootView, id);
      if (longCourseActionSpace == null) {
        break missingId;
      }

      id = R.id.tv_action_duration;
      TextView tvActionDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvActionDuration == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvActionName == null) {
        break missingId;
      }

      return new CourseActionItemBinding((ConstraintLayout) rootView, ivCover, longCourseActionSpace,
          tvActionDuration, tvActionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the four required children of the course_action_item layout, a cover image, a spacer and
 * two text views, to final fields under a ConstraintLayout root. inflate builds the view tree and
 * hands it to bind. bind resolves each child by ID in declaration order and constructs the binding
 * only when all four are found. The first child that cannot be found ends the lookup, and a
 * NullPointerException carries the resource name of its ID.
 */
package com.fenvatia.haoqing.cydetor.databinding;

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

import com.fenvatia.haoqing.cydetor.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class CourseActionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivCover;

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
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActionItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds exactly the ID that came
    // back null; if only tv_action_name is absent, the three earlier checks pass and the message
    // names tv_action_name.
    missingId: {
      id = com.fenvatia.scale.R.id.iv_cover;
      ImageDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.long_course_action_space;
      Space longCourseActionSpace = ViewBindings.findChildViewById(rootView, id);
      if (longCourseActionSpace == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_action_duration;
      TextView tvActionDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvActionDuration == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_action_name;
      TextView tvActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvActionName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root is another type fails here with
      // ClassCastException rather than with the missing-ID message.
      return new CourseActionItemBinding((ConstraintLayout) rootView, ivCover,
          longCourseActionSpace, tvActionDuration, tvActionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the course_action_item layout: a ConstraintLayout root with an ImageDraweeView cover and
 * text views for an action's name and duration. Inflating and binding share one route through
 * bind, which looks up the three children once and hands them to the private constructor, so the
 * fields never need a null check.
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

public final class CourseActionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivCover;

  @NonNull
  public final TextView tvActionDuration;

  @NonNull
  public final TextView tvActionName;

  private CourseActionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivCover, @NonNull TextView tvActionDuration,
      @NonNull TextView tvActionName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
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
    // Layout params come from the parent. Attaching happens afterwards, only when attachToParent
    // is true, and in that case the parent must be non-null.
    View root = inflater.inflate(R.layout.course_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActionItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookup order is cover, duration, name. If the cover is present and tv_action_duration
      // is absent, id stays R.id.tv_action_duration, the break skips the constructor, and the
      // message ends in id/tv_action_duration.
      id = R.id.iv_cover;
      ImageDraweeView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_action_duration;
      TextView tvActionDuration = rootView.findViewById(id);
      if (tvActionDuration == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = rootView.findViewById(id);
      if (tvActionName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the root of the layout.
      return new CourseActionItemBinding((ConstraintLayout) rootView, ivCover, tvActionDuration,
          tvActionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

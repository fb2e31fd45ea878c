/*
 * Wraps the course_action_grid_rest_item layout, whose root is a CustomBlockLayout holding one
 * TextView. getRoot returns that custom type, so callers get it without a cast.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomBlockLayout;

public final class CourseActionGridRestItemBinding implements ViewBinding {
  @NonNull
  private final CustomBlockLayout rootView;

  @NonNull
  public final TextView tvRest;

  private CourseActionGridRestItemBinding(@NonNull CustomBlockLayout rootView,
      @NonNull TextView tvRest) {
    this.rootView = rootView;
    this.tvRest = tvRest;
  }

  @Override
  @NonNull
  public CustomBlockLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseActionGridRestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActionGridRestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives layout params for that parent. When
    // attachToParent is true the view is added here, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.course_action_grid_rest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActionGridRestItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_rest;
      TextView tvRest = rootView.findViewById(id);
      if (tvRest == null) {
        break missingId;
      }

      // The root must itself be a CustomBlockLayout for this cast to succeed; a layout with a
      // different top view fails here even when tv_rest is present.
      return new CourseActionGridRestItemBinding((CustomBlockLayout) rootView, tvRest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the course_action_grid_rest_item layout, whose root is a CustomBlockLayout holding one
 * TextView, tvRest. inflate creates the root and delegates to bind, which finds tv_rest and wraps
 * both views, or throws naming the id when it is absent.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.course.R;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

public final class CourseActionGridRestItemBinding implements ViewBinding {
  /**
   * Root of the layout as returned by getRoot; bind requires the given view to be a
   * CustomBlockLayout.
   */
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
    // The parent only supplies layout params here; attaching happens through addView, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.course_action_grid_rest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActionGridRestItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    // Only one view is checked, so on failure id is always R.id.tv_rest.
    missingId: {
      id = R.id.tv_rest;
      TextView tvRest = ViewBindings.findChildViewById(rootView, id);
      if (tvRest == null) {
        break missingId;
      }

      return new CourseActionGridRestItemBinding((CustomBlockLayout) rootView, tvRest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

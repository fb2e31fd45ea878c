/*
 * Wraps the inflated course_exclusive_outer_item layout, so callers get its root ConstraintLayout
 * and the one ImageDraweeView inside it through typed fields. Both inflate overloads lead into
 * bind, which looks the view up by id once and then either builds the holder or throws an
 * exception that names the missing id.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class CourseExclusiveOuterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once from the lookup in bind, so this field keeps that view reference for the life of the
   * binding.
   */
  @NonNull
  public final ImageDraweeView courseExclusiveOuterRvItem;

  private CourseExclusiveOuterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView courseExclusiveOuterRvItem) {
    this.rootView = rootView;
    this.courseExclusiveOuterRvItem = courseExclusiveOuterRvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseExclusiveOuterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseExclusiveOuterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching happens just below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.course_exclusive_outer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseExclusiveOuterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.course_exclusive_outer_rv_item;
      ImageDraweeView courseExclusiveOuterRvItem = rootView.findViewById(id);
      if (courseExclusiveOuterRvItem == null) {
        break missingId;
      }

      return new CourseExclusiveOuterItemBinding((ConstraintLayout) rootView,
          courseExclusiveOuterRvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the course_exclusive_outer_item layout: a ConstraintLayout root wrapping one
 * ImageDraweeView. inflate builds the tree and passes the root to bind. bind finds that single
 * child by id, then either wraps it with the root or throws a NullPointerException naming its id.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class CourseExclusiveOuterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child bound; it must be declared as ImageDraweeView, or a subclass, under
   * course_exclusive_outer_rv_item for bind's assignment to succeed.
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
    // Uses attach false so inflate returns the layout's root for bind to cast; the parent supplies
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.course_exclusive_outer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseExclusiveOuterItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup, any break leaves id equal to R.id.course_exclusive_outer_rv_item, so
    // that is the only name the exception can carry.
    missingId: {
      id = R.id.course_exclusive_outer_rv_item;
      ImageDraweeView courseExclusiveOuterRvItem = ViewBindings.findChildViewById(rootView, id);
      if (courseExclusiveOuterRvItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // the child was found.
      return new CourseExclusiveOuterItemBinding((ConstraintLayout) rootView,
          courseExclusiveOuterRvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the course_search_no_result layout, which has a single required child, blockLayout, under
 * a ConstraintLayout root. inflate and bind follow the same path as the package's other bindings:
 * inflate, look up blockLayout by id, then build the binding or throw naming block_layout.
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
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

public final class CourseSearchNoResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomBlockLayout blockLayout;

  private CourseSearchNoResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomBlockLayout blockLayout) {
    this.rootView = rootView;
    this.blockLayout = blockLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseSearchNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseSearchNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the inflated root. A non-null parent is needed only when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.course_search_no_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseSearchNoResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the search, so if block_layout is absent the break leaves it in place for
      // the error message.
      id = R.id.block_layout;
      CustomBlockLayout blockLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CourseSearchNoResultBinding((ConstraintLayout) rootView, blockLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

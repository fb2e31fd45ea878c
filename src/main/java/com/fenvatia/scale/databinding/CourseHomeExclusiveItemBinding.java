/*
 * Binds course_home_exclusive_item, a LinearLayout root that holds a RecyclerView and a nested
 * LinearLayout. inflate builds the tree and calls bind, which finds the two ids in turn. If
 * courseExclusiveRv is missing, fl_search_layout is never looked up and the error names
 * course_exclusive_rv.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class CourseHomeExclusiveItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView courseExclusiveRv;

  /**
   * Typed as LinearLayout, so the view with id fl_search_layout must be one, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout flSearchLayout;

  private CourseHomeExclusiveItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView courseExclusiveRv, @NonNull LinearLayout flSearchLayout) {
    this.rootView = rootView;
    this.courseExclusiveRv = courseExclusiveRv;
    this.flSearchLayout = flSearchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHomeExclusiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseHomeExclusiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_home_exclusive_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHomeExclusiveItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.course_exclusive_rv;
      RecyclerView courseExclusiveRv = rootView.findViewById(id);
      if (courseExclusiveRv == null) {
        break missingId;
      }

      id = R.id.fl_search_layout;
      LinearLayout flSearchLayout = rootView.findViewById(id);
      if (flSearchLayout == null) {
        break missingId;
      }

      return new CourseHomeExclusiveItemBinding((LinearLayout) rootView, courseExclusiveRv,
          flSearchLayout);
    }
    // Resolves the id recorded at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

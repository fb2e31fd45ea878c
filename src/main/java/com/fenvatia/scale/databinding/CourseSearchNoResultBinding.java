/*
 * Binds the course_search_no_result layout: a ConstraintLayout root that must contain a
 * CustomBlockLayout under the block_layout id. inflate creates the tree and passes it to bind.
 * bind returns an instance holding both views, or throws NullPointerException naming block_layout.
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
import com.fenvatia.scale.ui.view.CustomBlockLayout;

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
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseSearchNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching happens below and only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.course_search_no_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseSearchNoResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A single lookup; if it fails, id already holds block_layout when control reaches the throw.
    missingId: {
      id = R.id.block_layout;
      CustomBlockLayout blockLayout = rootView.findViewById(id);
      if (blockLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed in is not a ConstraintLayout.
      return new CourseSearchNoResultBinding((ConstraintLayout) rootView, blockLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

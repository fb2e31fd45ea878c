/*
 * Holds the activity_rope_main layout, a ConstraintLayout root with a single FrameLayout child,
 * which callers get either by inflating through an inflate overload or by calling bind on an
 * existing tree; bind throws if the FrameLayout is absent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ActivityRopeMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mainFragmentLayout;

  private ActivityRopeMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mainFragmentLayout) {
    this.rootView = rootView;
    this.mainFragmentLayout = mainFragmentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRopeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRopeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_rope_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRopeMainBinding bind(@NonNull View rootView) {
    // Holds the ID that was being looked up when the block was left, which is used for the error
    // message.
    int id;
    missingId: {
      id = R.id.main_fragment_layout;
      FrameLayout mainFragmentLayout = rootView.findViewById(id);
      if (mainFragmentLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityRopeMainBinding((ConstraintLayout) rootView, mainFragmentLayout);
    }
    // Produces a name like package:id/main_fragment_layout for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

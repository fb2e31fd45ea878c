/*
 * Connects the activity_rope_main layout to typed fields: a ConstraintLayout root and one
 * FrameLayout found by id main_fragment_layout. inflate builds the tree and hands it to bind,
 * which either wraps both views in a final-field object or throws with the missing id's name.
 */
package com.fenvatia.haoqing.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only to get layout params, then attaches by hand when attachToParent
   * is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityRopeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rope_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRopeMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Only one lookup can fail here, so any exception always names main_fragment_layout.
    missingId: {
      id = R.id.main_fragment_layout;
      FrameLayout mainFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentLayout == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; another root type throws ClassCastException here.
      return new ActivityRopeMainBinding((ConstraintLayout) rootView, mainFragmentLayout);
    }
    // Resolves the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

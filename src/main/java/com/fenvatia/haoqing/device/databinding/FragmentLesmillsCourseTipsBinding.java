/*
 * Holds the root ConstraintLayout of a single fragment layout behind the ViewBinding interface,
 * with no child views exposed. Both inflate overloads end in bind, which checks for null and
 * casts, so every instance is built there.
 */
package com.fenvatia.haoqing.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.device.R;

public final class FragmentLesmillsCourseTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentLesmillsCourseTipsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLesmillsCourseTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLesmillsCourseTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens in the next step and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lesmills_course_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLesmillsCourseTipsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails this cast with ClassCastException.
    return new FragmentLesmillsCourseTipsBinding((ConstraintLayout) rootView);
  }
}

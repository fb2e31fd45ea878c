/*
 * Wraps the root ConstraintLayout of one fragment layout so callers can get it through the
 * ViewBinding interface. This layout exposes no child views. Either inflate overload reads the
 * layout and passes the result to bind, which does the null check and cast, so bind is the one
 * place a binding object is created.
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

public final class FragmentLesmillsCourseExperienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentLesmillsCourseExperienceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLesmillsCourseExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLesmillsCourseExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false holds
    // off attaching so it happens only below, when asked.
    View root = inflater.inflate(R.layout.fragment_lesmills_course_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLesmillsCourseExperienceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentLesmillsCourseExperienceBinding((ConstraintLayout) rootView);
  }
}

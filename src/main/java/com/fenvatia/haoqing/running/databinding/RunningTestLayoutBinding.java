/*
 * Binds running_test_layout, which exposes only its ConstraintLayout root and no child views:
 * inflate builds the tree and bind wraps the root.
 */
package com.fenvatia.haoqing.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.running.R;

public final class RunningTestLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RunningTestLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunningTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunningTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.running_test_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunningTestLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only place a null root is rejected;
    // casting null succeeds, so without the check getRoot could return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new RunningTestLayoutBinding((ConstraintLayout) rootView);
  }
}

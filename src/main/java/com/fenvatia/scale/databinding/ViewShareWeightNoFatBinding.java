/*
 * Wraps the view_share_weight_no_fat layout, whose root is a ConstraintLayout, and exposes only
 * that root. There are no child views to look up, so both inflate overloads end in bind, which
 * only checks for null and casts.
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

public final class ViewShareWeightNoFatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewShareWeightNoFatBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareWeightNoFatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareWeightNoFatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot stays false lets the inflater give root layout params
    // suited to parent without attaching it. addView below attaches it only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_share_weight_no_fat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareWeightNoFatBinding bind(@NonNull View rootView) {
    // The cast below lets null through, so without this check a null root would produce a binding
    // whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewShareWeightNoFatBinding((ConstraintLayout) rootView);
  }
}

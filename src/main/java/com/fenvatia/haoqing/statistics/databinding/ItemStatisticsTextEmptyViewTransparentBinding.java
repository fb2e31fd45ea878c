/*
 * Same shape as the plain empty-row holder, but for a second layout. It exposes only the root
 * view, which inflate creates and bind wraps without any child lookup.
 */
package com.fenvatia.haoqing.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.statistics.R;

public final class ItemStatisticsTextEmptyViewTransparentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemStatisticsTextEmptyViewTransparentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsTextEmptyViewTransparentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsTextEmptyViewTransparentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent serves only to resolve layout parameters here. The root is attached afterwards by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_statistics_text_empty_view_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsTextEmptyViewTransparentBinding bind(@NonNull View rootView) {
    // Guards the only input bind has. No resource id is available to report, so the message is
    // just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only type check: the layout root must be a ConstraintLayout.
    return new ItemStatisticsTextEmptyViewTransparentBinding((ConstraintLayout) rootView);
  }
}

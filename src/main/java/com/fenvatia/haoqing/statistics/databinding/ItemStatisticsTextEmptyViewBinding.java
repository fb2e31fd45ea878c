/*
 * Wraps a row layout from which no child view is needed, so the holder carries only the root.
 * inflate builds the view, and bind checks it for null before wrapping it. With no ids to look up,
 * nothing can be reported as missing.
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

public final class ItemStatisticsTextEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemStatisticsTextEmptyViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsTextEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsTextEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout parameters. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_statistics_text_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsTextEmptyViewBinding bind(@NonNull View rootView) {
    // Explicit null check, since no child lookup runs that would otherwise fail on a null root.
    // The message names the parameter rather than a resource.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ItemStatisticsTextEmptyViewBinding((ConstraintLayout) rootView);
  }
}

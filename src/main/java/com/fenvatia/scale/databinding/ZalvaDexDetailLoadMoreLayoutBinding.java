/*
 * Wraps a FrameLayout root that has no child references. Both inflate overloads inflate
 * weight_summary_detail_load_more_layout and pass the result to bind, which only checks the view
 * for null and casts it.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ZalvaDexDetailLoadMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ZalvaDexDetailLoadMoreLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalvaDexDetailLoadMoreLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZalvaDexDetailLoadMoreLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is weight_summary_detail_load_more_layout. With attachToParent
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.weight_summary_detail_load_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalvaDexDetailLoadMoreLayoutBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting requires a FrameLayout root. Any other view type throws ClassCastException.
    return new ZalvaDexDetailLoadMoreLayoutBinding((FrameLayout) rootView);
  }
}

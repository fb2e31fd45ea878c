/*
 * Binds the weight_summary_detail_load_more_layout layout, which exposes no child views, so the
 * binding only wraps its FrameLayout root. Inflating and attaching work as in the other bindings,
 * while bind only checks the root for null and casts it.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.scale.R;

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
    View root = inflater.inflate(R.layout.weight_summary_detail_load_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalvaDexDetailLoadMoreLayoutBinding bind(@NonNull View rootView) {
    // The explicit check raises a NullPointerException with the message rootView before any cast;
    // a root that is not a FrameLayout fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ZalvaDexDetailLoadMoreLayoutBinding((FrameLayout) rootView);
  }
}

/*
 * Wraps the FrameLayout root of the empty body history layout, which exposes no child views. The
 * inflate overloads inflate the layout and hand the root to bind, which only checks it and casts
 * it.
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

public final class ItemBodyHistoryEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemBodyHistoryEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBodyHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodyHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_body_history_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodyHistoryEmptyBinding bind(@NonNull View rootView) {
    // No children are looked up, so this null check and the cast below are the only checks. A root
    // that is not a FrameLayout throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemBodyHistoryEmptyBinding((FrameLayout) rootView);
  }
}

/*
 * Inflates or wraps a layout whose only tracked child is a Material TabLayout, and hands back a
 * holder with that tab view and its FrameLayout root. Both inflate overloads go through bind. If
 * the tab view is absent, bind throws a NullPointerException naming its ID.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.fenvatia.scale.R;

public final class SeckillTabLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout enhanceTabView;

  private SeckillTabLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TabLayout enhanceTabView) {
    this.rootView = rootView;
    this.enhanceTabView = enhanceTabView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeckillTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeckillTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added to parent only on request. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.seckill_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeckillTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.enhance_tab_view;
      TabLayout enhanceTabView = rootView.findViewById(id);
      if (enhanceTabView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new SeckillTabLayoutBinding((FrameLayout) rootView, enhanceTabView);
    }
    // Only one lookup exists, so reaching this line always means enhance_tab_view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

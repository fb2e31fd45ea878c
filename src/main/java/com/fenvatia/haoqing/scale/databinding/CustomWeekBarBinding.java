/*
 * Binds the custom_week_bar layout, which exposes no child views, so the binding holds only a
 * root. Its inflate merges the layout's content into the supplied parent and binds that parent, so
 * getRoot returns the caller's parent, not a new view.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.scale.R;

public final class CustomWeekBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CustomWeekBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the content to parent, and parent, not the inflated view,
    // becomes the root.
    inflater.inflate(R.layout.custom_week_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomWeekBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomWeekBarBinding(rootView);
  }
}

/*
 * Wraps a layout whose views are inflated straight into a parent the caller supplies, and keeps
 * that parent as the binding's root; no child views are looked up.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.community.R;

public final class DalreDorDetailWeekBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DalreDorDetailWeekBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DalreDorDetailWeekBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DalreDorDetailWeekBarBinding(rootView);
  }

  @NonNull
  public static DalreDorDetailWeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the layout's views to parent, so bind receives parent
    // rather than a new view, and getRoot returns the container the caller passed in.
    inflater.inflate(R.layout.buddy_space_detail_week_bar, parent);
    return bind(parent);
  }
}

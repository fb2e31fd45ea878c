/*
 * Wraps the item_train_detail_everyday_child_new layout, whose root is itself a TextView. getRoot
 * and tvCourseInfo hold the same object, so text set through either field shows in the single
 * view.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemTrainDetailEverydayChildNewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCourseInfo;

  private ItemTrainDetailEverydayChildNewBinding(@NonNull TextView rootView,
      @NonNull TextView tvCourseInfo) {
    this.rootView = rootView;
    this.tvCourseInfo = tvCourseInfo;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainDetailEverydayChildNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainDetailEverydayChildNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when a parent is given, so the inflater returns the TextView root
    // rather than the parent. The root is added by hand only when asked, and that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_train_detail_everyday_child_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainDetailEverydayChildNewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the tvCourseInfo view, so no lookup is needed. A root that is not a TextView
    // throws ClassCastException here instead of the missing-view error.
    TextView tvCourseInfo = (TextView) rootView;

    return new ItemTrainDetailEverydayChildNewBinding((TextView) rootView, tvCourseInfo);
  }
}

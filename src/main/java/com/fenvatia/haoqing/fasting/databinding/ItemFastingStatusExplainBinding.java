/*
 * Binds the item_fasting_status_explain layout, whose root is itself a
 * FastingStatusItemProgressView, with no child views looked up. bind null-checks the root and
 * casts it, so rootView and itemFastingStatus always refer to the same object.
 */
package com.fenvatia.haoqing.fasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.fasting.view.FastingStatusItemProgressView;

public final class ItemFastingStatusExplainBinding implements ViewBinding {
  @NonNull
  private final FastingStatusItemProgressView rootView;

  @NonNull
  public final FastingStatusItemProgressView itemFastingStatus;

  private ItemFastingStatusExplainBinding(@NonNull FastingStatusItemProgressView rootView,
      @NonNull FastingStatusItemProgressView itemFastingStatus) {
    this.rootView = rootView;
    this.itemFastingStatus = itemFastingStatus;
  }

  @Override
  @NonNull
  public FastingStatusItemProgressView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastingStatusExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastingStatusExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item itself, which bind then casts.
    View root = inflater.inflate(R.layout.item_fasting_status_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastingStatusExplainBinding bind(@NonNull View rootView) {
    // Explicit check, because casting null would succeed and store null in both fields. It fails
    // instead with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FastingStatusItemProgressView.
    FastingStatusItemProgressView itemFastingStatus = (FastingStatusItemProgressView) rootView;

    return new ItemFastingStatusExplainBinding((FastingStatusItemProgressView) rootView,
        itemFastingStatus);
  }
}

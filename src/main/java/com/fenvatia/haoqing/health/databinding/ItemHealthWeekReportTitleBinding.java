/*
 * Wraps the item_health_week_report_title layout, whose root is a LinearLayout with no child view
 * bound, so the holder exposes only the root through getRoot. Both inflate overloads finish in
 * bind.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.health.R;

public final class ItemHealthWeekReportTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemHealthWeekReportTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthWeekReportTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthWeekReportTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_health_week_report_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthWeekReportTitleBinding bind(@NonNull View rootView) {
    // This explicit check replaces the per-child lookup used elsewhere, because there is no child
    // whose absence could be reported.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with a ClassCastException.
    return new ItemHealthWeekReportTitleBinding((LinearLayout) rootView);
  }
}

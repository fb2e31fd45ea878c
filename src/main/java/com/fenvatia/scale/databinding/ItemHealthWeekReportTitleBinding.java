/*
 * Wraps the item_health_week_report_title layout, which exposes no child views, so the binding
 * holds only its LinearLayout root.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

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
    // Inflates against parent for its layout params without attaching, then adds the root by hand
    // only when asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_health_week_report_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthWeekReportTitleBinding bind(@NonNull View rootView) {
    // Without this check a null view would pass the cast below and yield a binding with a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHealthWeekReportTitleBinding((LinearLayout) rootView);
  }
}

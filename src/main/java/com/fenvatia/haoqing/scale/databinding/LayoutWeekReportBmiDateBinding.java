/*
 * Wraps the LinearLayout root of layout_week_report_bmi_date; the binding exposes none of its
 * children. Either inflate overload inflates without attaching and passes the root to bind, which
 * checks for null and casts. With attachToParent true, the three-argument overload then adds the
 * root to the parent itself, so the parent must be non-null in that case.
 */
package com.fenvatia.haoqing.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.scale.R;

public final class LayoutWeekReportBmiDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutWeekReportBmiDateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeekReportBmiDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeekReportBmiDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_week_report_bmi_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeekReportBmiDateBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument at run time, so this check reports it by
    // parameter name instead of failing later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutWeekReportBmiDateBinding((LinearLayout) rootView);
  }
}

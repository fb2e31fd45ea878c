/*
 * Wraps the LinearLayout root of layout_week_report_weight_date without exposing any of its
 * children. The inflate overloads inflate unattached and hand the root to bind. Passing
 * attachToParent true then adds the root to parent, so parent must not be null in that case.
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

public final class LayoutWeekReportWeightDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutWeekReportWeightDateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeekReportWeightDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeekReportWeightDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_week_report_weight_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeekReportWeightDateBinding bind(@NonNull View rootView) {
    // Catches a null passed despite the annotation and fails with the parameter name before the
    // cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutWeekReportWeightDateBinding((LinearLayout) rootView);
  }
}

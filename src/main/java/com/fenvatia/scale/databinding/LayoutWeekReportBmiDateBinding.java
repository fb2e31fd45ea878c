/*
 * Binds a layout whose root is a LinearLayout and which has no children that need references. The
 * holder therefore carries only the root, reached through getRoot.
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
    // No parent is supplied, so the root receives no layout params at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeekReportBmiDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the LinearLayout root and not the parent.
    View root = inflater.inflate(R.layout.layout_week_report_bmi_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeekReportBmiDateBinding bind(@NonNull View rootView) {
    // No id lookup runs before the cast here, and casting null succeeds. Without this check a null
    // argument would yield a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a LinearLayout.
    return new LayoutWeekReportBmiDateBinding((LinearLayout) rootView);
  }
}

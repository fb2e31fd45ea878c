/*
 * Wraps a layout whose root is a single TextView, so the root and the tip text are the same view
 * object. inflate builds the view detached and adds it to the parent only on request. bind
 * requires a non-null TextView root.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.health.R;

public final class ViewWeekReportUpgradeTipBinding implements ViewBinding {
  /**
   * Typed TextView rather than View, so getRoot hands callers the TextView directly.
   */
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvWeekReportUpgradeTip;

  private ViewWeekReportUpgradeTipBinding(@NonNull TextView rootView,
      @NonNull TextView tvWeekReportUpgradeTip) {
    this.rootView = rootView;
    this.tvWeekReportUpgradeTip = tvWeekReportUpgradeTip;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeekReportUpgradeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeekReportUpgradeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new TextView instead of the parent, and the view is
    // then attached explicitly below.
    View root = inflater.inflate(R.layout.view_week_report_upgrade_tip, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeekReportUpgradeTipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed: the cast fails with ClassCastException if the root is not a
    // TextView, and both fields end up holding this same view.
    TextView tvWeekReportUpgradeTip = (TextView) rootView;

    return new ViewWeekReportUpgradeTipBinding((TextView) rootView, tvWeekReportUpgradeTip);
  }
}

/*
 * Binds view_week_report_upgrade_tip, whose root is itself a TextView, so rootView and
 * tvWeekReportUpgradeTip hold the same view. bind needs no lookup, only a null check and a cast.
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

public final class ViewWeekReportUpgradeTipBinding implements ViewBinding {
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
    // Inflating against parent with attach false yields layout params fitted to parent.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_week_report_upgrade_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeekReportUpgradeTipBinding bind(@NonNull View rootView) {
    // This check is needed because the casts below let null through. A root that is not a TextView
    // fails with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvWeekReportUpgradeTip = (TextView) rootView;

    return new ViewWeekReportUpgradeTipBinding((TextView) rootView, tvWeekReportUpgradeTip);
  }
}

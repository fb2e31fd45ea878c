/*
 * Binds the statistics_tab_indicator layout, giving typed access to a name TextView and a plain
 * View, both found under a ConstraintLayout root. Both inflate methods route through bind, which
 * looks up the two ids in order and throws, naming the first one it cannot find.
 */
package com.fenvatia.haoqing.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class StatisticsTabIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvStatisticsIndicatorName;

  /**
   * Typed only as View, so callers get no subtype methods without a cast.
   */
  @NonNull
  public final View viewStatisticsIndicator;

  private StatisticsTabIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvStatisticsIndicatorName, @NonNull View viewStatisticsIndicator) {
    this.rootView = rootView;
    this.tvStatisticsIndicatorName = tvStatisticsIndicatorName;
    this.viewStatisticsIndicator = viewStatisticsIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticsTabIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsTabIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching, when requested,
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.statistics_tab_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsTabIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // On a missing id the break skips construction and id names that view in the exception, for
    // example view_statistics_indicator when only that view is absent.
    missingId: {
      id = R.id.tv_statistics_indicator_name;
      TextView tvStatisticsIndicatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsIndicatorName == null) {
        break missingId;
      }

      id = R.id.view_statistics_indicator;
      View viewStatisticsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewStatisticsIndicator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new StatisticsTabIndicatorBinding((ConstraintLayout) rootView,
          tvStatisticsIndicatorName, viewStatisticsIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

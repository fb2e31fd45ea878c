/*
 * Wraps the header_statistics_sport_current_select_old layout, holding its FrameLayout root and
 * one StatisticsSportHeaderView child. inflate creates the view tree and delegates to bind, which
 * finds the child by id, throws if it is absent, and builds the binding.
 */
package com.fenvatia.haoqing.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.statistics.sport.StatisticsSportHeaderView;

public final class HeaderStatisticsSportCurrentSelectOldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StatisticsSportHeaderView sportHeaderView;

  private HeaderStatisticsSportCurrentSelectOldBinding(@NonNull FrameLayout rootView,
      @NonNull StatisticsSportHeaderView sportHeaderView) {
    this.rootView = rootView;
    this.sportHeaderView = sportHeaderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderStatisticsSportCurrentSelectOldBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderStatisticsSportCurrentSelectOldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is not attached by the inflater; the addView
    // below does that, which needs a non-null parent.
    View root = inflater.inflate(R.layout.header_statistics_sport_current_select_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderStatisticsSportCurrentSelectOldBinding bind(@NonNull View rootView) {
    // This id name matches the one in HeaderStatisticsSportCurrentSelectBinding, but the expected
    // type is StatisticsSportHeaderView. The lookup does not check the type, so a view of another
    // class fails with ClassCastException at this assignment.
    int id = R.id.sport_header_view;
    StatisticsSportHeaderView sportHeaderView = ViewBindings.findChildViewById(rootView, id);
    if (sportHeaderView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's top view to be a FrameLayout.
    return new HeaderStatisticsSportCurrentSelectOldBinding((FrameLayout) rootView,
        sportHeaderView);
  }
}

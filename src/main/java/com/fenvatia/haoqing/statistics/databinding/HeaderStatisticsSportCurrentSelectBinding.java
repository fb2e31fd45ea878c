/*
 * Wraps the header_statistics_sport_current_select layout, whose one required child is
 * sport_header_view of type StatisticsSportHeaderViewNew. inflate creates the layout and hands its
 * root to bind, which finds that child and stores it beside the FrameLayout root.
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
import com.fenvatia.haoqing.statistics.sport.StatisticsSportHeaderViewNew;

public final class HeaderStatisticsSportCurrentSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StatisticsSportHeaderViewNew sportHeaderView;

  private HeaderStatisticsSportCurrentSelectBinding(@NonNull FrameLayout rootView,
      @NonNull StatisticsSportHeaderViewNew sportHeaderView) {
    this.rootView = rootView;
    this.sportHeaderView = sportHeaderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderStatisticsSportCurrentSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderStatisticsSportCurrentSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens through addView below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.header_statistics_sport_current_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderStatisticsSportCurrentSelectBinding bind(@NonNull View rootView) {
    // There is only one lookup, so no labeled block is needed. If the child is absent, its
    // resource name goes into the NullPointerException message.
    int id = R.id.sport_header_view;
    StatisticsSportHeaderViewNew sportHeaderView = ViewBindings.findChildViewById(rootView, id);
    if (sportHeaderView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout or this cast throws.
    return new HeaderStatisticsSportCurrentSelectBinding((FrameLayout) rootView, sportHeaderView);
  }
}

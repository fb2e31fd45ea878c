/*
 * Binds the fragment_statistics_heat layout, exposing its single required child, the
 * rvStatisticsHeat list, and its ConstraintLayout root. The one-argument inflate passes no parent;
 * both inflate methods finish in bind, which looks the list up by id. If the list is absent, bind
 * throws a NullPointerException that names the missing id instead of returning a binding.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

public final class FragmentStatisticsHeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullToRefreshRecyclerView rvStatisticsHeat;

  private FragmentStatisticsHeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullToRefreshRecyclerView rvStatisticsHeat) {
    this.rootView = rootView;
    this.rvStatisticsHeat = rvStatisticsHeat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsHeatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes are not applied until the view is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsHeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects; attaching
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_statistics_heat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsHeatBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup for the error message.
    int id;
    missingId: {
      id = R.id.rv_statistics_heat;
      PullToRefreshRecyclerView rvStatisticsHeat = (PullToRefreshRecyclerView) rootView.findViewById(id);
      if (rvStatisticsHeat == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentStatisticsHeatBinding((ConstraintLayout) rootView, rvStatisticsHeat);
    }
    // Reached only when the lookup returned null; getResourceName turns the id into its
    // package:id/rv_statistics_heat name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

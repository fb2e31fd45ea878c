/*
 * Binds the heat statistics fragment layout, pairing its ConstraintLayout root with the
 * pull-to-refresh list found under it. Both inflate overloads end in bind. bind returns a binding
 * only when rv_statistics_heat exists and otherwise throws NullPointerException with that id's
 * resource name.
 */
package com.fenvatia.haoqing.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
    // A null parent with false leaves the root unattached and without parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsHeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so parent must not be null when attachToParent is true, or
    // addView fails.
    View root = inflater.inflate(R.layout.fragment_statistics_heat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsHeatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.rv_statistics_heat;
      PullToRefreshRecyclerView rvStatisticsHeat = ViewBindings.findChildViewById(rootView, id);
      if (rvStatisticsHeat == null) {
        break missingId;
      }

      // A layout root of any type other than ConstraintLayout makes this cast throw
      // ClassCastException.
      return new FragmentStatisticsHeatBinding((ConstraintLayout) rootView, rvStatisticsHeat);
    }
    // Only the single lookup can break out, so the message always names rv_statistics_heat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_statistics_sport layout: a ConstraintLayout root holding one required list,
 * rvStatisticsSport. Callers inflate through either inflate method or hand an existing tree to
 * bind. bind finds the list by id and wraps it with the root; a missing list ends in a
 * NullPointerException whose message carries the id's resource name.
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

public final class FragmentStatisticsSportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullToRefreshRecyclerView rvStatisticsSport;

  private FragmentStatisticsSportBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullToRefreshRecyclerView rvStatisticsSport) {
    this.rootView = rootView;
    this.rvStatisticsSport = rvStatisticsSport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller adds the root to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not the parent; attaching is then
    // done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_statistics_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsSportBinding bind(@NonNull View rootView) {
    // id is read again on the error path to name whichever view was missing.
    int id;
    missingId: {
      id = R.id.rv_statistics_sport;
      PullToRefreshRecyclerView rvStatisticsSport = (PullToRefreshRecyclerView) rootView.findViewById(id);
      if (rvStatisticsSport == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException, not the missing-view error, if the root is
      // another type.
      return new FragmentStatisticsSportBinding((ConstraintLayout) rootView, rvStatisticsSport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

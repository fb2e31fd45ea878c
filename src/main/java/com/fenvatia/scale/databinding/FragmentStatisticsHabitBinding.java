/*
 * Binds the fragment_statistics_habit layout, whose only required child is the rvStatisticsHabit
 * list under a ConstraintLayout root. Both inflate methods inflate without attaching, attach by
 * hand if asked, and then pass the tree to bind. bind returns a binding holding that list, or
 * throws a NullPointerException naming the id if it is missing.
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

public final class FragmentStatisticsHabitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullToRefreshRecyclerView rvStatisticsHabit;

  private FragmentStatisticsHabitBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullToRefreshRecyclerView rvStatisticsHabit) {
    this.rootView = rootView;
    this.rvStatisticsHabit = rvStatisticsHabit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsHabitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind; with attachToParent
    // true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_statistics_habit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsHabitBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so the error path below can name it.
    int id;
    missingId: {
      id = R.id.rv_statistics_habit;
      // A view of another class at this id fails the cast with ClassCastException instead of
      // reaching the missing-view error.
      PullToRefreshRecyclerView rvStatisticsHabit = (PullToRefreshRecyclerView) rootView.findViewById(id);
      if (rvStatisticsHabit == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentStatisticsHabitBinding((ConstraintLayout) rootView, rvStatisticsHabit);
    }
    // For example, a missing list gives a message ending in the package:id/rv_statistics_habit
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

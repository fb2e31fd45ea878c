/*
 * Links the inflated habit-list layout to typed final fields: two linear layouts, a progress bar,
 * a pull-to-refresh list and the custom-habit text. The inflate overloads build the tree from the
 * layout resource and hand its root to bind. bind resolves each view by id, in a fixed order,
 * under the ConstraintLayout root. It throws a NullPointerException naming the first absent view,
 * so a returned binding never holds a null field.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

public final class FragmentHealthAddHabitListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAddCustomHabit;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final ProgressBar pdLoading;

  @NonNull
  public final PullToRefreshRecyclerView recyclerView;

  @NonNull
  public final TextView tvAddCustomHabit;

  private FragmentHealthAddHabitListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAddCustomHabit, @NonNull LinearLayout llNoData,
      @NonNull ProgressBar pdLoading, @NonNull PullToRefreshRecyclerView recyclerView,
      @NonNull TextView tvAddCustomHabit) {
    this.rootView = rootView;
    this.llAddCustomHabit = llAddCustomHabit;
    this.llNoData = llNoData;
    this.pdLoading = pdLoading;
    this.recyclerView = recyclerView;
    this.tvAddCustomHabit = tvAddCustomHabit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthAddHabitListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is not attached and the root takes no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthAddHabitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root, which bind
    // needs. Attaching is done by hand afterwards. parent may be null only when attachToParent is
    // false, because it is dereferenced otherwise.
    View root = inflater.inflate(R.layout.fragment_health_add_habit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthAddHabitListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run in declaration order, so when several ids are missing only the earliest one
    // is reported; ll_add_custom_habit is checked first.
    missingId: {
      id = R.id.ll_add_custom_habit;
      LinearLayout llAddCustomHabit = ViewBindings.findChildViewById(rootView, id);
      if (llAddCustomHabit == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.pd_loading;
      ProgressBar pdLoading = ViewBindings.findChildViewById(rootView, id);
      if (pdLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      PullToRefreshRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add_custom_habit;
      TextView tvAddCustomHabit = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCustomHabit == null) {
        break missingId;
      }

      // The root is cast, so inflating a layout whose top view is not a ConstraintLayout fails
      // here with a ClassCastException, even after every lookup has succeeded.
      return new FragmentHealthAddHabitListBinding((ConstraintLayout) rootView, llAddCustomHabit,
          llNoData, pdLoading, recyclerView, tvAddCustomHabit);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

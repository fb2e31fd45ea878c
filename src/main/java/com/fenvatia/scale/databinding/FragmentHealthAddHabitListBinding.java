/*
 * Binds the fragment_health_add_habit_list layout, a ConstraintLayout root whose views include two
 * LinearLayouts, a ProgressBar, a PullToRefreshRecyclerView and a TextView. inflate creates the
 * tree and calls bind. bind resolves the five ids in order, throws naming the first one not found,
 * and otherwise returns an instance keeping them all.
 */
package com.fenvatia.scale.databinding;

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

  /**
   * With no parent, the root gets no parent-derived LayoutParams until it is added to a container.
   */
  @NonNull
  public static FragmentHealthAddHabitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthAddHabitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_health_add_habit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthAddHabitListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which id is reported when more than one is missing. With both
      // ll_no_data and tv_add_custom_habit absent, the exception names ll_no_data.
      id = R.id.ll_add_custom_habit;
      LinearLayout llAddCustomHabit = rootView.findViewById(id);
      if (llAddCustomHabit == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      // pd_loading and recyclerView are the same id names that the diet list binding uses. Each
      // binding resolves them only within its own root's tree, so sharing ids across the two
      // layouts does not mix up their views.
      id = R.id.pd_loading;
      ProgressBar pdLoading = rootView.findViewById(id);
      if (pdLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      PullToRefreshRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add_custom_habit;
      TextView tvAddCustomHabit = rootView.findViewById(id);
      if (tvAddCustomHabit == null) {
        break missingId;
      }

      // Reached only after all five non-null checks. The root cast must match getRoot's
      // ConstraintLayout type, or it throws ClassCastException.
      return new FragmentHealthAddHabitListBinding((ConstraintLayout) rootView, llAddCustomHabit,
          llNoData, pdLoading, recyclerView, tvAddCustomHabit);
    }
    // On the error path, id still holds the failing lookup's value, and getResourceName converts
    // it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

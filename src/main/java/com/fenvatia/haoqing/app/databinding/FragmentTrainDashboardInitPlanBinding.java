/*
 * Binds the fragment_train_dashboard_init_plan layout: a ConstraintLayout root holding a
 * TrainDashboardInitPlanTitleView and a RecyclerView. Both inflate overloads inflate the layout
 * and pass the root to bind. bind looks up the two views by id and throws a NullPointerException
 * naming the first one it cannot find. Otherwise it builds the binding, whose public fields give
 * direct, typed access to both views.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.view.TrainDashboardInitPlanTitleView;

public final class FragmentTrainDashboardInitPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TrainDashboardInitPlanTitleView layoutInitPlanTitle;

  @NonNull
  public final RecyclerView rvTrainDashboardInitPlan;

  private FragmentTrainDashboardInitPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TrainDashboardInitPlanTitleView layoutInitPlanTitle,
      @NonNull RecyclerView rvTrainDashboardInitPlan) {
    this.rootView = rootView;
    this.layoutInitPlanTitle = layoutInitPlanTitle;
    this.rvTrainDashboardInitPlan = rvTrainDashboardInitPlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainDashboardInitPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainDashboardInitPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the root is attached below with addView so that
    // bind receives the inflated root. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_train_dashboard_init_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainDashboardInitPlanBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw below.
    int id;
    // The title is looked up before the list, so if both are absent only layout_init_plan_title is
    // reported.
    missingId: {
      id = R.id.layout_init_plan_title;
      // The element under this id must be a TrainDashboardInitPlanTitleView or a subclass; any
      // other class fails the cast with ClassCastException.
      TrainDashboardInitPlanTitleView layoutInitPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutInitPlanTitle == null) {
        break missingId;
      }

      id = R.id.rv_train_dashboard_init_plan;
      RecyclerView rvTrainDashboardInitPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvTrainDashboardInitPlan == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups have passed.
      return new FragmentTrainDashboardInitPlanBinding((ConstraintLayout) rootView, layoutInitPlanTitle,
          rvTrainDashboardInitPlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

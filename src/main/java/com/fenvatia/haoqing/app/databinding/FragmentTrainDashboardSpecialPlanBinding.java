/*
 * Gives typed access to a layout whose ConstraintLayout root holds one RecyclerView for further
 * plans. inflate creates the tree from the layout resource and hands it to bind, which resolves
 * the list by id before creating the binding. If the list is missing, bind throws an exception
 * naming its id, so no binding without its list can exist.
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

public final class FragmentTrainDashboardSpecialPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMoreSpecialPlans;

  private FragmentTrainDashboardSpecialPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMoreSpecialPlans) {
    this.rootView = rootView;
    this.rvMoreSpecialPlans = rvMoreSpecialPlans;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainDashboardSpecialPlanBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainDashboardSpecialPlanBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout parameters; attaching happens in the step below, so the
    // root is added once.
    View root = inflater.inflate(R.layout.fragment_train_dashboard_special_plan, parent, false);
    // The parent must be non-null when attachToParent is true, or the add throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainDashboardSpecialPlanBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.rv_more_special_plans;
      RecyclerView rvMoreSpecialPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreSpecialPlans == null) {
        break missingId;
      }

      // This requires a ConstraintLayout root; any other root type throws ClassCastException on
      // the cast.
      return new FragmentTrainDashboardSpecialPlanBinding((ConstraintLayout) rootView,
          rvMoreSpecialPlans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

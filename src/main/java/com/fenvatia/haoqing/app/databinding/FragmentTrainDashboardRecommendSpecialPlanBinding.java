/*
 * Gives typed access to a layout whose ConstraintLayout root holds a single RecyclerView. Either
 * inflate overload builds the view tree from the layout resource and hands it to bind. bind finds
 * the list by id and only then creates the binding, so an instance never exists without its list.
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

public final class FragmentTrainDashboardRecommendSpecialPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTrainDashboardRecommendPlan;

  private FragmentTrainDashboardRecommendSpecialPlanBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTrainDashboardRecommendPlan) {
    this.rootView = rootView;
    this.rvTrainDashboardRecommendPlan = rvTrainDashboardRecommendPlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainDashboardRecommendSpecialPlanBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container, and since attaching
    // is off, no parent is touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainDashboardRecommendSpecialPlanBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used here only to supply layout parameters; the attach step below
    // is what adds the root, so the root is added just once.
    View root = inflater.inflate(R.layout.fragment_train_dashboard_recommend_special_plan, parent, false);
    // The parent must be non-null whenever attachToParent is true, because it is dereferenced on
    // the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainDashboardRecommendSpecialPlanBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.rv_train_dashboard_recommend_plan;
      RecyclerView rvTrainDashboardRecommendPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvTrainDashboardRecommendPlan == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new FragmentTrainDashboardRecommendSpecialPlanBinding((ConstraintLayout) rootView,
          rvTrainDashboardRecommendPlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_train_dashboard_other_recommend_plan layout, whose root is a LinearLayout
 * holding two RecyclerViews. Inflation goes through inflate to bind. bind resolves both lists by
 * id in order and throws a NullPointerException carrying the resource name of the first missing
 * one. On success, the private constructor stores the root and both lists in final fields.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class FragmentTrainDashboardOtherRecommendPlanBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, unlike the ConstraintLayout roots of the other
   * dashboard bindings here. Code that treats these roots alike must not assume a
   * ConstraintLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecommendPlan;

  @NonNull
  public final RecyclerView rvTrainDashboardRecommendPlan;

  private FragmentTrainDashboardOtherRecommendPlanBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecommendPlan,
      @NonNull RecyclerView rvTrainDashboardRecommendPlan) {
    this.rootView = rootView;
    this.rvRecommendPlan = rvRecommendPlan;
    this.rvTrainDashboardRecommendPlan = rvTrainDashboardRecommendPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainDashboardOtherRecommendPlanBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainDashboardOtherRecommendPlanBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, while the parent still supplies layout params. The
    // root is added below, so bind gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_train_dashboard_other_recommend_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainDashboardOtherRecommendPlanBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw below.
    int id;
    missingId: {
      // rv_recommend_plan is checked first, so if both lists are missing, this is the id in the
      // exception message.
      id = R.id.rv_recommend_plan;
      RecyclerView rvRecommendPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendPlan == null) {
        break missingId;
      }

      // The recommend recipe list binding uses the same id name. Each bind searches only the tree
      // under its own root, so the two do not collide.
      id = R.id.rv_train_dashboard_recommend_plan;
      RecyclerView rvTrainDashboardRecommendPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvTrainDashboardRecommendPlan == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentTrainDashboardOtherRecommendPlanBinding((LinearLayout) rootView,
          rvRecommendPlan, rvTrainDashboardRecommendPlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

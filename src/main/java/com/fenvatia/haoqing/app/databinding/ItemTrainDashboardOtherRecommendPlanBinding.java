/*
 * Wraps the one view of the other-recommend-plan list item. The layout's root is itself a
 * TrainDashboardInitPlanView, so there are no children to look up. Both inflate overloads end in
 * bind, which only checks for null and casts. As a result, getRoot and planView return the same
 * object.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.app.R;
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.view.TrainDashboardInitPlanView;

public final class ItemTrainDashboardOtherRecommendPlanBinding implements ViewBinding {
  @NonNull
  private final TrainDashboardInitPlanView rootView;

  @NonNull
  public final TrainDashboardInitPlanView planView;

  private ItemTrainDashboardOtherRecommendPlanBinding(@NonNull TrainDashboardInitPlanView rootView,
      @NonNull TrainDashboardInitPlanView planView) {
    this.rootView = rootView;
    this.planView = planView;
  }

  @Override
  @NonNull
  public TrainDashboardInitPlanView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainDashboardOtherRecommendPlanBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainDashboardOtherRecommendPlanBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the root gets layout params from
    // parent without being added to it. Attaching is done by hand below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_train_dashboard_other_recommend_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainDashboardOtherRecommendPlanBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child search here: the root view doubles as planView. The cast throws
    // ClassCastException if the layout's root is some other view type.
    TrainDashboardInitPlanView planView = (TrainDashboardInitPlanView) rootView;

    return new ItemTrainDashboardOtherRecommendPlanBinding((TrainDashboardInitPlanView) rootView,
        planView);
  }
}

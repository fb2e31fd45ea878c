/*
 * Wraps the item_train_dashboard_init_plan layout, whose root is itself a
 * TrainDashboardInitPlanView, so the binding does no child lookups. bind casts the root once and
 * stores it both as rootView and as planView.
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

/**
 * 初始计划-item
 */
public final class ItemTrainDashboardInitPlanBinding implements ViewBinding {
  @NonNull
  private final TrainDashboardInitPlanView rootView;

  /**
   * The same object as rootView; both names refer to the single view in this layout.
   */
  @NonNull
  public final TrainDashboardInitPlanView planView;

  private ItemTrainDashboardInitPlanBinding(@NonNull TrainDashboardInitPlanView rootView,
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
  public static ItemTrainDashboardInitPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainDashboardInitPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_train_dashboard_init_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainDashboardInitPlanBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard against a null root. It throws
    // NullPointerException with the message rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TrainDashboardInitPlanView.
    TrainDashboardInitPlanView planView = (TrainDashboardInitPlanView) rootView;

    return new ItemTrainDashboardInitPlanBinding((TrainDashboardInitPlanView) rootView, planView);
  }
}

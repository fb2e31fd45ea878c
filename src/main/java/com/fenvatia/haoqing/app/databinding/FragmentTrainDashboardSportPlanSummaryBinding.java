/*
 * Binds the share-summary layout: a ConstraintLayout root that holds a share image and a
 * CydeTorSummaryView. Inflation goes through bind, which looks up both ids in order and throws an
 * exception naming the first one that is missing. The private constructor only stores the checked
 * views.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.cydetor.home.CydeTorSummaryView;

public final class FragmentTrainDashboardSportPlanSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShareTrainSummary;

  @NonNull
  public final CydeTorSummaryView viewTrainSummary;

  private FragmentTrainDashboardSportPlanSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShareTrainSummary, @NonNull CydeTorSummaryView viewTrainSummary) {
    this.rootView = rootView;
    this.ivShareTrainSummary = ivShareTrainSummary;
    this.viewTrainSummary = viewTrainSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainDashboardSportPlanSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainDashboardSportPlanSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the layout root, not the parent, is returned; attaching happens
    // below only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_train_dashboard_sport_plan_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainDashboardSportPlanSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the end of this block means both views were found; a break jumps to the throw with
    // id still set to the lookup that failed.
    missingId: {
      id = R.id.iv_share_train_summary;
      ImageView ivShareTrainSummary = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTrainSummary == null) {
        break missingId;
      }

      id = R.id.view_train_summary;
      CydeTorSummaryView viewTrainSummary = ViewBindings.findChildViewById(rootView, id);
      if (viewTrainSummary == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or the cast throws.
      return new FragmentTrainDashboardSportPlanSummaryBinding((ConstraintLayout) rootView,
          ivShareTrainSummary, viewTrainSummary);
    }
    // The message carries the resource name of the missing id, for example view_train_summary when
    // only the share image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

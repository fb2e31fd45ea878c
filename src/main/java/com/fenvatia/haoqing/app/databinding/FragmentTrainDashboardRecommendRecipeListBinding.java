/*
 * Binds the fragment_train_dashboard_recommend_recipe_list layout, a ConstraintLayout root with a
 * single RecyclerView. inflate inflates without attaching, adds the root to the parent if asked,
 * then calls bind. bind looks up the list by id and throws a NullPointerException with the id's
 * resource name if it is absent.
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

public final class FragmentTrainDashboardRecommendRecipeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named after its id, rv_train_dashboard_recommend_plan, which is also the id of a list in the
   * other recommend plan binding. Each bind searches only its own root, so the lists stay
   * separate.
   */
  @NonNull
  public final RecyclerView rvTrainDashboardRecommendPlan;

  private FragmentTrainDashboardRecommendRecipeListBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentTrainDashboardRecommendRecipeListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the inflater cannot turn the root's layout_ attributes into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainDashboardRecommendRecipeListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_train_dashboard_recommend_recipe_list, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainDashboardRecommendRecipeListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and throw below.
    int id;
    // With a single lookup, the reported id, if any, is always rv_train_dashboard_recommend_plan.
    missingId: {
      id = R.id.rv_train_dashboard_recommend_plan;
      RecyclerView rvTrainDashboardRecommendPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvTrainDashboardRecommendPlan == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentTrainDashboardRecommendRecipeListBinding((ConstraintLayout) rootView,
          rvTrainDashboardRecommendPlan);
    }
    // For a missing list, the message ends in ":id/rv_train_dashboard_recommend_plan".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the drink statistics layout, whose one child looked up by ID is a
 * PullToRefreshRecyclerView, under a ConstraintLayout root. inflate produces the root and hands it
 * to bind, which either returns a binding with the list filled in or throws naming the missing ID.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.health.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

public final class ActivityStatisticsDrinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child resolved by ID; any other views in the layout are not reachable through this
   * binding except via getRoot.
   */
  @NonNull
  public final PullToRefreshRecyclerView drinkRecordRv;

  private ActivityStatisticsDrinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullToRefreshRecyclerView drinkRecordRv) {
    this.rootView = rootView;
    this.drinkRecordRv = drinkRecordRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticsDrinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the view is added before bind runs.
   */
  @NonNull
  public static ActivityStatisticsDrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_statistics_drink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsDrinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a failure here always reports drinkRecordRv's ID.
      id = R.HealthIdRes.drinkRecordRv;
      PullToRefreshRecyclerView drinkRecordRv = ViewBindings.findChildViewById(rootView, id);
      if (drinkRecordRv == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityStatisticsDrinkBinding((ConstraintLayout) rootView, drinkRecordRv);
    }
    // Builds the message from the resource name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

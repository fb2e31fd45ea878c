/*
 * Binds the drink statistics layout, exposing its root ConstraintLayout and the
 * PullToRefreshRecyclerView that lists drink records. inflate builds the view tree and forwards
 * its root to bind, which looks up the single required child and throws if it is absent.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

public final class ActivityStatisticsDrinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public static ActivityStatisticsDrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View the layout root rather than the parent, while a
    // non-null parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_statistics_drink, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsDrinkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With only one required view, a break here always leaves id equal to R.id.drinkRecordRv, so
      // the message can only name that view.
      id = R.id.drinkRecordRv;
      PullToRefreshRecyclerView drinkRecordRv = rootView.findViewById(id);
      if (drinkRecordRv == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ActivityStatisticsDrinkBinding((ConstraintLayout) rootView, drinkRecordRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

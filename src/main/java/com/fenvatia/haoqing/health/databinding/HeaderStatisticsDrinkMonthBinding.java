/*
 * Binds the monthly drink-statistics header, a ConstraintLayout holding one HealthDrinkRecordView,
 * to a typed reference to that view. inflate produces the layout detached, adds it to the parent
 * only on request, and then delegates to bind, which fails fast if the record view is absent.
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
import com.fenvatia.haoqing.health.view.HealthDrinkRecordView;

public final class HeaderStatisticsDrinkMonthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HealthDrinkRecordView candlerView;

  private HeaderStatisticsDrinkMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull HealthDrinkRecordView candlerView) {
    this.rootView = rootView;
    this.candlerView = candlerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderStatisticsDrinkMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderStatisticsDrinkMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_statistics_drink_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderStatisticsDrinkMonthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.HealthIdRes.candlerView;
      // Only one lookup exists, so on failure id always holds the candlerView resource and the
      // message names it.
      HealthDrinkRecordView candlerView = ViewBindings.findChildViewById(rootView, id);
      if (candlerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of another type passes the lookup and then
      // fails here with ClassCastException.
      return new HeaderStatisticsDrinkMonthBinding((ConstraintLayout) rootView, candlerView);
    }
    // getResourceName yields the full package:type/entry form of the id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

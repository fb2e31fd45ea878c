/*
 * Binds header_statistics_drink_month, exposing its ConstraintLayout root and one required
 * HealthDrinkRecordView with the id candlerView. The inflate overloads inflate the layout and pass
 * its root to bind. bind throws a NullPointerException naming that id if the child is absent.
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
import com.fenvatia.haoqing.health.view.HealthDrinkRecordView;

/**
 * 饮水月统计头部
 */
public final class HeaderStatisticsDrinkMonthBinding implements ViewBinding {
  
  @NonNull
  private final ConstraintLayout rootView;
  
  /**
   * Found with findViewById on the root, so it may sit at any depth below the root, not only as a
   * direct child.
   */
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
    int id;
    missingId: {
      id = R.id.candlerView;
      HealthDrinkRecordView candlerView = rootView.findViewById(id);
      if (candlerView == null) {
        break missingId;
      }
      
      // The root is cast only after the child lookup succeeds, so a missing child is reported
      // before any cast error.
      return new HeaderStatisticsDrinkMonthBinding((ConstraintLayout) rootView, candlerView);
    }
    // Reached only when candlerView was not found; id still holds R.id.candlerView, so the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

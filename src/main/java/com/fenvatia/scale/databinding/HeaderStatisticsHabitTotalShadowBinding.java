/*
 * Binds header_statistics_habit_total_shadow, exposing its ConstraintLayout root and one required
 * TextView, othersInfoTv. Either inflate overload ends in bind, which checks for that one child
 * and throws if it is missing.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class HeaderStatisticsHabitTotalShadowBinding implements ViewBinding {
  
  @NonNull
  private final ConstraintLayout rootView;
  
  /**
   * Found by the id othersInfoTv; bind throws instead of building a binding without it.
   */
  @NonNull
  public final TextView othersInfoTv;
  
  private HeaderStatisticsHabitTotalShadowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView othersInfoTv) {
    this.rootView = rootView;
    this.othersInfoTv = othersInfoTv;
  }
  
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static HeaderStatisticsHabitTotalShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static HeaderStatisticsHabitTotalShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent with addView, and parent must not be
    // null.
    View root = inflater.inflate(R.layout.header_statistics_habit_total_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static HeaderStatisticsHabitTotalShadowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.othersInfoTv;
      TextView othersInfoTv = rootView.findViewById(id);
      if (othersInfoTv == null) {
        break missingId;
      }
      
      // The root is cast to ConstraintLayout only after the child lookup succeeds, so a missing
      // child is reported before any cast error.
      return new HeaderStatisticsHabitTotalShadowBinding((ConstraintLayout) rootView, othersInfoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

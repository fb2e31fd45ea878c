/*
 * Binds the habit month header layout, exposing its HealthHabitStatisticsView as candlerView
 * beside a ConstraintLayout root. inflate builds the tree from the layout resource and calls bind.
 * bind finds that view by the candlerView id and throws a NullPointerException naming the id when
 * it is absent.
 */
package com.fenvatia.haoqing.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.statistics.view.HealthHabitStatisticsView;

public final class HeaderStatisticsHabitMonthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HealthHabitStatisticsView candlerView;

  private HeaderStatisticsHabitMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull HealthHabitStatisticsView candlerView) {
    this.rootView = rootView;
    this.candlerView = candlerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderStatisticsHabitMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderStatisticsHabitMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the header's own root. A true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.header_statistics_habit_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderStatisticsHabitMonthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.candlerView;
      // The field type is HealthHabitStatisticsView, so a view of another class under this id
      // would fail with ClassCastException.
      HealthHabitStatisticsView candlerView = ViewBindings.findChildViewById(rootView, id);
      if (candlerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the header layout root is not a ConstraintLayout.
      return new HeaderStatisticsHabitMonthBinding((ConstraintLayout) rootView, candlerView);
    }
    // Only one lookup can break out, so the message always names candlerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_health_habit_statistics layout. inflate creates the view tree and hands it to
 * bind, which looks up the habit statistics view and the title view by id and keeps them in final
 * fields. If either view is absent, bind throws NullPointerException naming the resource of the
 * first id that failed, so the layout must keep both ids.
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
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityHealthHabitStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HealthHabitStatisticsView habitStatisticsView;

  @NonNull
  public final CustomTitleView titleLayout;

  private ActivityHealthHabitStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HealthHabitStatisticsView habitStatisticsView,
      @NonNull CustomTitleView titleLayout) {
    this.rootView = rootView;
    this.habitStatisticsView = habitStatisticsView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthHabitStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthHabitStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself. Attaching
    // is done by hand below, and attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_health_habit_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthHabitStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.habit_statistics_view;
      HealthHabitStatisticsView habitStatisticsView = ViewBindings.findChildViewById(rootView, id);
      if (habitStatisticsView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityHealthHabitStatisticsBinding((ConstraintLayout) rootView,
          habitStatisticsView, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

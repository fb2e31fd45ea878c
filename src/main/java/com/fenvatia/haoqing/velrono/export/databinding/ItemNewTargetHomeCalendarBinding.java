/*
 * Binds the layout item_new_target_home_calendar, whose root view is itself the only bound view.
 * bind does no child lookup. It casts the root to NewTargetPlanCalendarLayout and stores that one
 * object in both fields, so getRoot() and weekCalendarView refer to the same instance.
 */
package com.fenvatia.haoqing.velrono.export.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.velrono.export.R;
import com.fenvatia.haoqing.velrono.export.view.NewTargetPlanCalendarLayout;

/**
 * A view binding class for the layout <b>item_new_target_home_calendar</b>
 */
public final class ItemNewTargetHomeCalendarBinding implements ViewBinding {

  @NonNull
  private final NewTargetPlanCalendarLayout rootView;

  /**
   * Same instance as rootView, because the layout's root carries this id.
   */
  @NonNull
  public final NewTargetPlanCalendarLayout weekCalendarView;

  private ItemNewTargetHomeCalendarBinding(@NonNull NewTargetPlanCalendarLayout rootView,
      @NonNull NewTargetPlanCalendarLayout weekCalendarView) {
    this.rootView = rootView;
    this.weekCalendarView = weekCalendarView;
  }

  @Override
  @NonNull
  public NewTargetPlanCalendarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewTargetHomeCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewTargetHomeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only on request. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.item_new_target_home_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewTargetHomeCalendarBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what prevents a binding with null fields. It
    // throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a NewTargetPlanCalendarLayout throws ClassCastException here.
    NewTargetPlanCalendarLayout weekCalendarView = (NewTargetPlanCalendarLayout) rootView;

    return new ItemNewTargetHomeCalendarBinding((NewTargetPlanCalendarLayout) rootView,
        weekCalendarView);
  }
}

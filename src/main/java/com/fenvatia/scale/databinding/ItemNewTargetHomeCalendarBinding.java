/*
 * Binds the item_new_target_home_calendar layout, whose root is itself a
 * NewTargetPlanCalendarLayout. With no child views to find, bind only checks for null and casts,
 * and getRoot and weekCalendarView both give that same root object.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.ui.activity.newtarge.charview.NewTargetPlanCalendarLayout;
import com.fenvatia.scale.R;

public final class ItemNewTargetHomeCalendarBinding implements ViewBinding {
  @NonNull
  private final NewTargetPlanCalendarLayout rootView;

  /**
   * Holds the same object as rootView.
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
    View root = inflater.inflate(R.layout.item_new_target_home_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewTargetHomeCalendarBinding bind(@NonNull View rootView) {
    // Apart from the cast, this check is the only failure path; a null root yields a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: the root is cast and used for both fields, so a root of another
    // class throws ClassCastException.
    NewTargetPlanCalendarLayout weekCalendarView = (NewTargetPlanCalendarLayout) rootView;

    return new ItemNewTargetHomeCalendarBinding((NewTargetPlanCalendarLayout) rootView,
        weekCalendarView);
  }
}

/*
 * Binds the views of the dialog_health_drink_punch_calendar layout to final fields: a LinearLayout
 * root holding a HealthDrinkCalendarView, two FrameLayouts and two TextViews. inflate builds the
 * tree and hands it to bind. bind looks up the five children in order and returns the holder only
 * when all of them exist. Otherwise it throws NullPointerException naming the first missing ID.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.view.HealthDrinkCalendarView;

public final class DialogHealthDrinkPunchCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HealthDrinkCalendarView calendarview;

  @NonNull
  public final FrameLayout flLast;

  @NonNull
  public final FrameLayout flNext;

  @NonNull
  public final TextView tvReturnToday;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only entry point and every argument has already been null-checked.
   */
  private DialogHealthDrinkPunchCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull HealthDrinkCalendarView calendarview, @NonNull FrameLayout flLast,
      @NonNull FrameLayout flNext, @NonNull TextView tvReturnToday, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.calendarview = calendarview;
    this.flLast = flLast;
    this.flNext = flNext;
    this.tvReturnToday = tvReturnToday;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHealthDrinkPunchCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHealthDrinkPunchCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is always the layout root that bind
    // expects. A parent that is passed only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_health_drink_punch_calendar, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHealthDrinkPunchCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Every field here comes from a child lookup. The root is not reused as a field and is only
    // cast at the end.
    missingId: {
      // The variable's type sets the generic return type of findChildViewById. A view of another
      // class under this ID would throw ClassCastException at the assignment.
      id = R.id.calendarview;
      HealthDrinkCalendarView calendarview = ViewBindings.findChildViewById(rootView, id);
      if (calendarview == null) {
        break missingId;
      }

      id = R.id.fl_last;
      FrameLayout flLast = ViewBindings.findChildViewById(rootView, id);
      if (flLast == null) {
        break missingId;
      }

      id = R.id.fl_next;
      FrameLayout flNext = ViewBindings.findChildViewById(rootView, id);
      if (flNext == null) {
        break missingId;
      }

      id = R.id.tv_return_today;
      TextView tvReturnToday = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnToday == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast comes after the lookups. If the root is not a LinearLayout but all children are
      // present, ClassCastException is thrown here.
      return new DialogHealthDrinkPunchCalendarBinding((LinearLayout) rootView, calendarview,
          flLast, flNext, tvReturnToday, tvTitle);
    }
    // id still holds the ID that was being looked up when the break happened, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

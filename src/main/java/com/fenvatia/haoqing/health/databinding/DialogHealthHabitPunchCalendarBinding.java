/*
 * Binds the views of the dialog_health_habit_punch_calendar layout to final fields. The layout has
 * a LinearLayout root holding a HealthHabitCalendarView, a LinearLayout, two FrameLayouts and two
 * TextViews. inflate creates the tree and passes it to bind. bind checks the six children in order
 * and returns the holder only when all are present. Otherwise it throws NullPointerException with
 * the name of the first missing ID.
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
import com.fenvatia.haoqing.health.view.HealthHabitCalendarView;

public final class DialogHealthHabitPunchCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HealthHabitCalendarView calendarview;

  /**
   * A child LinearLayout, resolved by ll_diet_dot.
   */
  @NonNull
  public final LinearLayout llDietDot;

  /**
   * Typed FrameLayout, so bind casts the view found under ll_last to FrameLayout.
   */
  @NonNull
  public final FrameLayout llLast;

  @NonNull
  public final FrameLayout llNext;

  @NonNull
  public final TextView tvReturnToday;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way in and has already rejected any null view.
   */
  private DialogHealthHabitPunchCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull HealthHabitCalendarView calendarview, @NonNull LinearLayout llDietDot,
      @NonNull FrameLayout llLast, @NonNull FrameLayout llNext, @NonNull TextView tvReturnToday,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.calendarview = calendarview;
    this.llDietDot = llDietDot;
    this.llLast = llLast;
    this.llNext = llNext;
    this.tvReturnToday = tvReturnToday;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHealthHabitPunchCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHealthHabitPunchCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.dialog_health_habit_punch_calendar, parent, false);
    // Precondition: a non-null parent whenever attachToParent is true, because addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHealthHabitPunchCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so the first failure is the one reported. For example, if
      // calendarview exists but ll_diet_dot does not, the message names ll_diet_dot even when
      // later IDs are missing too.
      id = R.id.calendarview;
      HealthHabitCalendarView calendarview = ViewBindings.findChildViewById(rootView, id);
      if (calendarview == null) {
        break missingId;
      }

      id = R.id.ll_diet_dot;
      LinearLayout llDietDot = ViewBindings.findChildViewById(rootView, id);
      if (llDietDot == null) {
        break missingId;
      }

      id = R.id.ll_last;
      FrameLayout llLast = ViewBindings.findChildViewById(rootView, id);
      if (llLast == null) {
        break missingId;
      }

      id = R.id.ll_next;
      FrameLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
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

      // Reached only when all six lookups succeeded. The root cast here throws ClassCastException
      // if the root is not a LinearLayout.
      return new DialogHealthHabitPunchCalendarBinding((LinearLayout) rootView, calendarview,
          llDietDot, llLast, llNext, tvReturnToday, tvTitle);
    }
    // Converts the ID that failed into its resource name so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

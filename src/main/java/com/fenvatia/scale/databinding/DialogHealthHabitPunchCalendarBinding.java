/*
 * Holds typed references to the six required child views of the dialog_health_habit_punch_calendar
 * layout, so callers avoid repeated lookups. Both inflate overloads funnel into bind, which finds
 * each child by id under the given root and builds the instance through the private constructor. A
 * missing child makes bind throw a NullPointerException naming that resource, so no half-filled
 * binding is ever returned.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.view.HealthHabitCalendarView;

public final class DialogHealthHabitPunchCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HealthHabitCalendarView calendarview;

  @NonNull
  public final LinearLayout llDietDot;

  @NonNull
  public final FrameLayout llLast;

  @NonNull
  public final FrameLayout llNext;

  @NonNull
  public final TextView tvReturnToday;

  @NonNull
  public final TextView tvTitle;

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
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHealthHabitPunchCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent, which
    // bind needs for its cast; attaching is then done by hand, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_health_habit_punch_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHealthHabitPunchCalendarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.calendarview;
      HealthHabitCalendarView calendarview = rootView.findViewById(id);
      if (calendarview == null) {
        break missingId;
      }

      id = R.id.ll_diet_dot;
      LinearLayout llDietDot = rootView.findViewById(id);
      if (llDietDot == null) {
        break missingId;
      }

      id = R.id.ll_last;
      FrameLayout llLast = rootView.findViewById(id);
      if (llLast == null) {
        break missingId;
      }

      id = R.id.ll_next;
      FrameLayout llNext = rootView.findViewById(id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.tv_return_today;
      TextView tvReturnToday = rootView.findViewById(id);
      if (tvReturnToday == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new DialogHealthHabitPunchCalendarBinding((LinearLayout) rootView, calendarview,
          llDietDot, llLast, llNext, tvReturnToday, tvTitle);
    }
    // Reached only by a break, so id is the first one in lookup order whose view was absent; if
    // calendarview exists but ll_diet_dot does not, the message names ll_diet_dot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

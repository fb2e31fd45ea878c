/*
 * Binds the dialog_health_punch_calendar layout to typed fields for its calendar view, the two
 * FrameLayout children llLast and llNext, and two text views. inflate creates the view tree
 * detached or attached as asked, then hands it to bind, the single place where lookups happen and
 * the instance is built. Construction is all or nothing: the first child that findViewById cannot
 * locate stops bind with an exception naming its resource.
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
import com.fenvatia.haoqing.health.view.HealthDietCalendarView;

public final class DialogHealthPunchCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HealthDietCalendarView calendarview;

  @NonNull
  public final FrameLayout llLast;

  @NonNull
  public final FrameLayout llNext;

  @NonNull
  public final TextView tvReturnToday;

  @NonNull
  public final TextView tvTitle;

  private DialogHealthPunchCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull HealthDietCalendarView calendarview, @NonNull FrameLayout llLast,
      @NonNull FrameLayout llNext, @NonNull TextView tvReturnToday, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.calendarview = calendarview;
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
  public static DialogHealthPunchCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHealthPunchCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns this layout's root only when not attaching, so attachment is deferred
    // to addView below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_health_punch_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHealthPunchCalendarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.calendarview;
      // findViewById searches rootView and its descendants and returns null when no view carries
      // the id; the assignment assumes the view found is a HealthDietCalendarView.
      HealthDietCalendarView calendarview = rootView.findViewById(id);
      if (calendarview == null) {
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

      return new DialogHealthPunchCalendarBinding((LinearLayout) rootView, calendarview, llLast,
          llNext, tvReturnToday, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

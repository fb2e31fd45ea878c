/*
 * Binds the views of the dialog_health_punch_calendar layout, which has a LinearLayout root with a
 * HealthDietCalendarView, two FrameLayouts and two TextViews. inflate creates the tree and hands
 * it to bind. bind resolves each of the five children in turn and returns a holder only when all
 * of them exist. A missing child ends the search at once with a NullPointerException that names
 * its resource ID.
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

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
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
    // Uses no parent, so no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHealthPunchCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself. Attaching, when
    // asked for, happens by hand afterwards.
    View root = inflater.inflate(R.layout.dialog_health_punch_calendar, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHealthPunchCalendarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id keeps the
    // failing ID.
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing. The
      // first absent one wins.
      id = R.id.calendarview;
      HealthDietCalendarView calendarview = ViewBindings.findChildViewById(rootView, id);
      if (calendarview == null) {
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

      // Only reached when all five children are present. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new DialogHealthPunchCalendarBinding((LinearLayout) rootView, calendarview, llLast,
          llNext, tvReturnToday, tvTitle);
    }
    // Resolves the failing numeric ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

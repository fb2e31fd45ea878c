/*
 * Binds dialog_dralerex_challenge_calendar for a calendar dialog. inflate creates the view tree
 * with attach set to false, adds it to the parent only when asked, and passes the layout's root to
 * bind. bind looks up five children by id in order, stops at the first absent one, and builds the
 * binding through the private constructor. The binding sets no listeners or text itself; it only
 * holds the references.
 */
package com.fenvatia.haoqing.dralerex.databinding;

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
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.views.RopeV2ChallengeCalendarView;

/**
 * Holds the views of dialog_dralerex_challenge_calendar: a LinearLayout root with the calendar view,
 * two FrameLayout buttons and two TextViews.
 */
public final class DialogRopev2ChallengeCalendarBinding implements ViewBinding {
  /**
   * Private root returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnLast;

  @NonNull
  public final FrameLayout btnNext;

  /**
   * The lookup's result is cast to this custom calendar view type, so a different view under
   * calendarView fails with ClassCastException.
   */
  @NonNull
  public final RopeV2ChallengeCalendarView calendarView;

  @NonNull
  public final TextView tvBackToToday;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after every lookup has returned a non-null view.
   */
  private DialogRopev2ChallengeCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnLast, @NonNull FrameLayout btnNext,
      @NonNull RopeV2ChallengeCalendarView calendarView, @NonNull TextView tvBackToToday,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLast = btnLast;
    this.btnNext = btnNext;
    this.calendarView = calendarView;
    this.tvBackToToday = tvBackToToday;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRopev2ChallengeCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRopev2ChallengeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the layout root; with attachToRoot true the inflater would
    // return the parent instead.
    View root = inflater.inflate(R.layout.dialog_dralerex_challenge_calendar, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRopev2ChallengeCalendarBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing id is reported.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.btnLast;
      FrameLayout btnLast = ViewBindings.findChildViewById(rootView, id);
      if (btnLast == null) {
        break missingId;
      }

      id = R.id.btnNext;
      FrameLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.calendarView;
      RopeV2ChallengeCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.tvBackToToday;
      TextView tvBackToToday = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToToday == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type fails with ClassCastException.
      return new DialogRopev2ChallengeCalendarBinding((LinearLayout) rootView, btnLast, btnNext,
          calendarView, tvBackToToday, tvTitle);
    }
    // Example: if btnLast and btnNext are found but calendarView is absent, id stays
    // R.id.calendarView and the message ends with id/calendarView. tvBackToToday and tvTitle are
    // then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the item_select_sport_day_calendar layout: a LinearLayout
 * root, a SelectSportDayCalendarView and a title TextView. Either inflate overload loads the
 * layout and hands its root to bind, and callers can also call bind on a view they inflated
 * themselves. bind builds the object only when both children are found under the root.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.cydetor.set.step.SelectSportDayCalendarView;

public final class ItemSelectSportDayCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelectSportDayCalendarView calendarView;

  @NonNull
  public final TextView tvTitle;

  private ItemSelectSportDayCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull SelectSportDayCalendarView calendarView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSportDayCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSportDayCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand afterwards, so the
    // value passed to bind is the layout's own root and never the parent. This means parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_sport_day_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSportDayCalendarBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing child view.
    int id;
    missingId: {
      id = R.id.calendar_view;
      SelectSportDayCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, which happens only
      // after both children were found.
      return new ItemSelectSportDayCalendarBinding((LinearLayout) rootView, calendarView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

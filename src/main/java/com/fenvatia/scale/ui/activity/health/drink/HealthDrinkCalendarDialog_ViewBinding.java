/*
 * Binds the drink calendar dialog's views from the inflated root to its fields, and routes clicks
 * on next, last and return-today to onClickEvent. The three clickable views are kept so unbind()
 * can remove their listeners and release the dialog.
 */
package com.fenvatia.scale.ui.activity.health.drink;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.health.view.HealthDrinkCalendarView;

public class HealthDrinkCalendarDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks bindings as already cleared.
   */
  private HealthDrinkCalendarDialog target;

  private View viewNext;

  private View viewLast;

  private View viewReturnToday;

  @UiThread
  public HealthDrinkCalendarDialog_ViewBinding(final HealthDrinkCalendarDialog target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw with the quoted description if the layout lacks that id.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarview, "field 'calendarView'", HealthDrinkCalendarView.class);
    view = Utils.findRequiredView(source, R.id.fl_next, "field 'mNextLayout' and method 'onClickEvent'");
    target.mNextLayout = Utils.castView(view, R.id.fl_next, "field 'mNextLayout'", FrameLayout.class);
    viewNext = view;
    // The debouncing listener drops quick repeat taps, so one tap moves the month only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickEvent(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_last, "field 'mLastLayout' and method 'onClickEvent'");
    target.mLastLayout = Utils.castView(view, R.id.fl_last, "field 'mLastLayout'", FrameLayout.class);
    viewLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickEvent(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_today, "field 'mReturnTodayTv' and method 'onClickEvent'");
    target.mReturnTodayTv = Utils.castView(view, R.id.tv_return_today, "field 'mReturnTodayTv'", TextView.class);
    viewReturnToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickEvent(clickedView);
      }
    });
    target.mTitleyTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind() call throws, because target is already null.
    HealthDrinkCalendarDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a repeat call fails at the check above.
    this.target = null;

    target.calendarView = null;
    target.mNextLayout = null;
    target.mLastLayout = null;
    target.mReturnTodayTv = null;
    target.mTitleyTv = null;

    // Listeners are removed so the views no longer reference this binding or the dialog.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewLast.setOnClickListener(null);
    viewLast = null;
    viewReturnToday.setOnClickListener(null);
    viewReturnToday = null;
  }
}

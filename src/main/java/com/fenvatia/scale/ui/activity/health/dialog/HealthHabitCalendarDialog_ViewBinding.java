/*
 * Binds a HealthHabitCalendarDialog to its inflated view tree. The constructor looks up each
 * required view by id, stores it in the dialog's field, and routes clicks on the next, last and
 * return-today views to the dialog's single onClickEvent handler. The three clickable views are
 * also kept here so that unbind can detach their listeners later. unbind works only once: it
 * clears the dialog's fields and the listeners, and a second call throws.
 */
package com.fenvatia.scale.ui.activity.health.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.health.view.HealthHabitCalendarView;

public class HealthHabitCalendarDialog_ViewBinding implements Unbinder {
  private HealthHabitCalendarDialog target;

  /**
   * Held only so unbind can remove its click listener, since the dialog's own field is cleared
   * first.
   */
  private View viewLast;

  private View viewNext;

  private View viewReturnToday;

  @UiThread
  public HealthHabitCalendarDialog_ViewBinding(final HealthHabitCalendarDialog target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception if the layout lacks this id or the view is not a
    // HealthHabitCalendarView.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarview, "field 'calendarView'", HealthHabitCalendarView.class);
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'mNextLayout' and method 'onClickEvent'");
    target.mNextLayout = Utils.castView(view, R.id.ll_next, "field 'mNextLayout'", FrameLayout.class);
    viewNext = view;
    // Butter Knife's debouncing listener ignores clicks that arrive while an earlier click is
    // still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views share this handler, so onClickEvent must tell them apart by
        // the view it receives.
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_last, "field 'mLastLayout' and method 'onClickEvent'");
    target.mLastLayout = Utils.castView(view, R.id.ll_last, "field 'mLastLayout'", FrameLayout.class);
    viewLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_today, "field 'mReturnTodayTv' and method 'onClickEvent'");
    target.mReturnTodayTv = Utils.castView(view, R.id.tv_return_today, "field 'mReturnTodayTv'", TextView.class);
    viewReturnToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.mTitleyTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthHabitCalendarDialog target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of touching
    // cleared views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.calendarView = null;
    target.mNextLayout = null;
    target.mLastLayout = null;
    target.mReturnTodayTv = null;
    target.mTitleyTv = null;

    // Runs after the dialog's fields are nulled because these saved references, not those fields,
    // still point to the views.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewLast.setOnClickListener(null);
    viewLast = null;
    viewReturnToday.setOnClickListener(null);
    viewReturnToday = null;
  }
}

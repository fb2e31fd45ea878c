/*
 * Connects the diet calendar dialog to its inflated layout. The constructor assigns each bound
 * view to the target's fields and attaches debouncing click listeners to the next, last and
 * return-today views, all of which call onClickEvent. unbind undoes this once: it nulls the
 * target's fields and detaches the listeners.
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
import com.fenvatia.scale.ui.activity.health.view.HealthDietCalendarView;

public class HealthDietCalendarDialog_ViewBinding implements Unbinder {
    private HealthDietCalendarDialog target;

    /**
     * These views are kept so that unbind can remove the listeners it attached.
     */
    private View nextLayoutView;
    private View lastLayoutView;
    private View returnTodayView;

    @UiThread
    public HealthDietCalendarDialog_ViewBinding(HealthDietCalendarDialog target, View source) {
        this.target = target;

        View view;
        target.calendarView = Utils.f(source, R.id.calendarview, "field 'calendarView'", HealthDietCalendarView.class);
        view = Utils.findRequiredView(source, R.id.ll_next, "field 'mNextLayout' and method 'onClickEvent'");
        target.mNextLayout = Utils.c(view, R.id.ll_next, "field 'mNextLayout'", FrameLayout.class);
        nextLayoutView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap moves the month only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_last, "field 'mLastLayout' and method 'onClickEvent'");
        target.mLastLayout = Utils.c(view, R.id.ll_last, "field 'mLastLayout'", FrameLayout.class);
        lastLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_return_today, "field 'mReturnTodayTv' and method 'onClickEvent'");
        target.mReturnTodayTv = Utils.c(view, R.id.tv_return_today, "field 'mReturnTodayTv'", TextView.class);
        returnTodayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        target.mTitleyTv = Utils.f(source, R.id.tv_title, "field 'mTitleyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthDietCalendarDialog target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.calendarView = null;
        target.mNextLayout = null;
        target.mLastLayout = null;
        target.mReturnTodayTv = null;
        target.mTitleyTv = null;

        nextLayoutView.setOnClickListener(null);
        nextLayoutView = null;
        lastLayoutView.setOnClickListener(null);
        lastLayoutView = null;
        returnTodayView.setOnClickListener(null);
        returnTodayView = null;
    }
}

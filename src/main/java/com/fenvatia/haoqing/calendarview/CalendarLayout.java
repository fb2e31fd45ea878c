package com.fenvatia.haoqing.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** The container of a CalendarView that can shrink it from the month to the week pager. */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows the week of the selected day instead of its month. */
    public void shrink() {
        CalendarView calendarView = findCalendarView(this);
        if (calendarView == null && getParent() instanceof ViewGroup) {
            calendarView = findCalendarView((ViewGroup) getParent());
        }
        if (calendarView != null) {
            calendarView.showWeekView();
        }
    }

    private static CalendarView findCalendarView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
        }
        return null;
    }
}

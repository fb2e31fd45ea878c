package com.fenvatia.haoqing.calendarview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.fenvatia.haoqing.calendarview.databinding.CvWeekBarBinding;

/**
 * The row of weekday labels above the month and week pagers. Subclasses inflate their own labels
 * and follow the selected day in onDateSelected and the first day of the week in onWeekStartChange.
 */
public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        CvWeekBarBinding.inflate(LayoutInflater.from(context), this);
    }

    /** The selected day changed; weekStart is 1 (Sunday), 2 (Monday) or 7 (Saturday). */
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    protected void onWeekStartChange(int weekStart) {
    }

    /** Index of the label (0-6) that stands over the given day. */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        return CalendarUtil.getWeekViewIndexFromCalendar(calendar, weekStart);
    }
}

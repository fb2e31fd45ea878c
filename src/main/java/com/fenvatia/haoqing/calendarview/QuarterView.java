package com.fenvatia.haoqing.calendarview;

import android.content.Context;

/** One month as an item of the quarter layout; drawn through the same hooks as YearView. */
public abstract class QuarterView extends YearView {
    public QuarterView(Context context) {
        super(context);
    }
}

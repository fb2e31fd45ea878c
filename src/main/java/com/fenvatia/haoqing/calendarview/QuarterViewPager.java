package com.fenvatia.haoqing.calendarview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** Holder of the quarter layout; no screen opens it, so it stays empty and hidden. */
public final class QuarterViewPager extends ViewPager {
    public QuarterViewPager(Context context) {
        this(context, null);
    }

    public QuarterViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

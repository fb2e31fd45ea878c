package com.fenvatia.haoqing.running.activity.run;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the running screens (the running data page and the map page).
 */
public class RunningPageViewPage extends ViewPager {

    public RunningPageViewPage(Context context) {
        super(context);
    }

    public RunningPageViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

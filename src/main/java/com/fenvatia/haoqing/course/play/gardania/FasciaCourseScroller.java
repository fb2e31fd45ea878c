/*
 * Smooth scroller that the action preview list uses to bring the current action's row to the top,
 * snapping it to the start.
 */
package com.fenvatia.haoqing.course.play.gardania;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class FasciaCourseScroller extends LinearSmoothScroller {

    private final FasciaCoursePlayActivity activity;

    public FasciaCourseScroller(FasciaCoursePlayActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}

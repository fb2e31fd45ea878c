package com.fenvatia.haoqing.ui.base.exposure;

import android.view.View;

/**
 * One item that RvSlidingExposureAdapter watches for exposure: its data, view and position, and the
 * times (ms) it came into and went out of view; an endTime of 0 means it is still on screen.
 */
public class RunningContract {
    public Object data;
    public View view;
    public int position;
    public long startTime;
    public long endTime;
}

package com.fenvatia.haoqing.component;

import android.content.Context;
import android.util.AttributeSet;

/** The hour wheel of the alert time pickers (same reporting as AlertNumberScroller). */
public class AlertNumberScrollerHour extends AlertNumberScroller {

    public AlertNumberScrollerHour(Context context) {
        super(context);
    }

    public AlertNumberScrollerHour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

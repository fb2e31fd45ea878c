package com.fenvatia.haoqing.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The hour wheel of the reminder and alarm time pickers; it reports like AlertNumberScroller.
 */
public class AlertNumberScrollerHour extends AlertNumberScroller {

    public AlertNumberScrollerHour(Context context) {
        super(context);
    }

    public AlertNumberScrollerHour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlertNumberScrollerHour(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

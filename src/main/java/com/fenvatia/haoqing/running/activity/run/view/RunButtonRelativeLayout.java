package com.fenvatia.haoqing.running.activity.run.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The base of the running page's round press buttons (resume, stop): a RelativeLayout that the
 * subclasses resize and animate on touch.
 */
public class RunButtonRelativeLayout extends RelativeLayout {

    public RunButtonRelativeLayout(Context context) {
        super(context);
    }

    public RunButtonRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RunButtonRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

package com.fenvatia.scale.dralerex.bind.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The older rope V2 bind screen's pager (written from its caller, RopeV2BindActivity, and its
 * layout dralerex_bind_main_layout): the bind steps move only when a page posts its back/forward
 * event, so the pager takes no swipe.
 */
public class RopeV2BindViewPage extends ViewPager {

    public RopeV2BindViewPage(Context context) {
        super(context);
    }

    public RopeV2BindViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}

package com.fenvatia.haoqing.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.fenvatia.scale.ui.view.CustomViewPager;

/**
 * A ViewPager (one the older screens can stop with setScanScroll, as the older body index pager
 * NewMainListActivity does on this layout id) that ignores the "pointerIndex out of range" error some multi-touch sequences raise
 * inside the pager, instead of crashing.
 */
public class ViewPageFix extends CustomViewPager {

    public ViewPageFix(Context context) {
        super(context);
    }

    public ViewPageFix(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}

/*
 * Wraps ViewPager so that paging by swipe can be switched off. While scrollEnabled is false, the
 * pager neither intercepts nor handles touch events. Any ACTION_UP or ACTION_CANCEL that passes
 * through dispatchTouchEvent turns paging back on.
 */
package com.fenvatia.scale.ui.activity.main.bbs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class BBSViewPager extends ViewPager {



    public BBSViewPager(Context context) {
        super(context);
    }

    public BBSViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * This is static, so setScroll on any instance turns swiping off for every BBSViewPager until
     * the next ACTION_UP or ACTION_CANCEL reaches any of them.
     */
    public static boolean scrollEnabled = true;
    public void setScroll(boolean enable) {

        this.scrollEnabled = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //手指抬起后恢复滑动
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The reset comes before the super call, so the UP or CANCEL event itself already
                // reaches the intercept and touch handlers with swiping on.
                scrollEnabled = true;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the gesture to the child views instead of letting the pager claim
        // a horizontal drag.
        if (!scrollEnabled) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false means the pager does not consume the event, so no page drag starts.
        if(!scrollEnabled){
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }
}

/*
 * A ViewPager whose paging can be switched off. While scrollEnabled is false, touches are neither
 * intercepted nor handled, and scrollTo calls are ignored.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.view.MotionEvent;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;

/**
 * 允许或禁止切换屏幕
 * 
 */

public class CustomViewPager extends ViewPager
{

    /** 是否可以点击滑动 **/
    private boolean scrollEnabled = true;

    public CustomViewPager(Context context)
    {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Takes effect on the next touch event or scrollTo call. A page change already in progress is
     * not stopped.
     */
    public void setScanScroll(boolean scrollEnabled)
    {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public void scrollTo(int x, int y)
    {
        if (scrollEnabled)
        {
            super.scrollTo(x, y);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // The && short-circuits, so the ViewPager's own touch handling is not called at all while
        // paging is disabled.
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        return scrollEnabled && super.onTouchEvent(ev);
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener)
    {
        super.setOnPageChangeListener(listener);
    }
}

/*
 * Extends ViewPager so that its height follows the child at the current item index, and so that
 * swiping can be turned off. A single canScroll flag, set through setCanScroll, gates both touch
 * interception and touch handling. When the flag is off, the pager neither starts nor follows a
 * drag, while its children still get their touches.
 */
package com.fenvatia.scale.ui.activity.main.setting.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose height follows the current page and whose scrolling can be switched off.
 */
public class RopeV2AutoMeasureViewPager extends ViewPager {

    private boolean canScroll = true;

    public RopeV2AutoMeasureViewPager(@NonNull Context context) {
        super(context);
    }

    public RopeV2AutoMeasureViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getCanScroll() {
        return this.canScroll;
    }

    public boolean onInterceptTouchEvent(MotionEvent paramMotionEvent)
    {
        // Returning false when scrolling is off lets touches reach the children instead of being
        // taken over for a drag.
        if (this.canScroll) {
            return super.onInterceptTouchEvent(paramMotionEvent);
        }
        return false;
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        View view = getChildAt(getCurrentItem());
        // If there is no child at that index yet, for example before the adapter has added pages,
        // the incoming height spec is used unchanged.
        if (view != null)
        {
            // A spec of size 0 and mode 0 is UNSPECIFIED, so the child reports its natural height.
            // That height is then imposed on the pager as EXACTLY.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, 0));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public boolean onTouchEvent(MotionEvent ev)
    {
        if (this.canScroll) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    public void setCanScroll(boolean paramBoolean)
    {
        this.canScroll = paramBoolean;
    }
}

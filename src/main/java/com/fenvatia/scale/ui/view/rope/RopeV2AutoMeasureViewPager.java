/*
 * ViewPager whose height follows the child at the current-item index and whose swiping can be
 * switched off. onMeasure measures that child with an unbounded height, then sizes the pager
 * exactly to it; canScroll gates both touch interception and touch handling.
 */
package com.fenvatia.scale.ui.view.rope;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class RopeV2AutoMeasureViewPager extends ViewPager {

    private boolean canScroll = true;

    public RopeV2AutoMeasureViewPager(@NonNull Context context) {
        super(context);
    }

    public RopeV2AutoMeasureViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View view = getChildAt(getCurrentItem());
        if (view != null) {
            //设置ViewPage初始化大小
            int widthMode = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            view.measure(widthMeasureSpec, widthMode);
            int h = view.getMeasuredHeight();
            //将高度重新定义为当前页的高度对应的size
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        }

        // When no child exists at that index, such as before pages are added, the incoming height
        // spec is used unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (canScroll) {
            return super.onInterceptTouchEvent(ev);
        } else {
            // Returning false from both touch methods leaves events to the children and stops
            // swipe paging; setCurrentItem can still change pages.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (canScroll) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    public boolean getCanScroll() {
        return canScroll;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }
}

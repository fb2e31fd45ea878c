package com.fenvatia.haoqing.ui.view.rope;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class RopeV2AutoMeasureViewPager extends ViewPager {

    public boolean canScroll = true;

    public RopeV2AutoMeasureViewPager(@NonNull Context context) {
        super(context);
    }

    public RopeV2AutoMeasureViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getCanScroll() {
        return canScroll;
    }

    /**
     * 设置是否可以滑动
     *
     * @param canScroll 是否可以滑动
     */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
       // When scrolling is off, the pager neither intercepts nor consumes touches, so they pass on
       // to other views; setCurrentItem can still change the page.
       return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }

    /**
     * 重写onMeasure方法, 先获取当前位置对应的view, 然后根据view的高度设置viewpager的高度
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获取当前item位置
        int pos = getCurrentItem();
        // 获取对应位置的view
        View view = getChildAt(pos);
        // If there is no child at that index, the incoming height spec is used unchanged.
        if (view != null) {
            // An UNSPECIFIED height lets the child report its natural height, which then becomes
            // the pager's exact height.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // 设置根据view的高度去设置viewpager的新的高度
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

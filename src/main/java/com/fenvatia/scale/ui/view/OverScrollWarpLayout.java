/*
 * A vertical LinearLayout that scrolls its own content with a Scroller using a slight overshoot.
 * smoothScrollBy starts each scroll from the Scroller's final position, so a call made mid-scroll
 * chains onto the previous target, and then it invalidates. Each draw then calls computeScroll,
 * which applies the Scroller's current position and posts another frame until the scroll ends.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * 弹性滑动容器View
 */
public class OverScrollWarpLayout extends LinearLayout {

    /**
     * This low tension makes the scroll overshoot its target only slightly before settling.
     */
    private static final float OVERSHOOT_TENSION = 0.25f;
    private Scroller scroller;

    /**
     * 上下滑动View
     * 给一个LinearLayout外壳，以垂直方式布局
     */
    public OverScrollWarpLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        scroller = new Scroller(getContext(), new OvershootInterpolator(OVERSHOOT_TENSION));// 插值器
    }

    public OverScrollWarpLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        scroller = new Scroller(getContext(), new OvershootInterpolator(OVERSHOOT_TENSION));// 插值器
    }

    /**
     * 平滑移动
     * 
     * @param x x轴方向的偏移量
     * @param y y轴方向的偏移量
     */
    public void smoothScrollBy(int x, int y) {
        // 调用Scroller的startScroll()方法实现滚动效果
        scroller.startScroll(scroller.getFinalX(), scroller.getFinalY(), x, y);
        
        // 使View重新绘制
        invalidate();
    }

    /**
     * 平滑移动到指定位置
     * 
     * @param x x轴目标位置
     * @param y y轴目标位置
     */
    public void smoothScrollTo(int x, int y) {
        // 设置初始位置和偏移量
        smoothScrollBy(x - scroller.getFinalX(), y - scroller.getFinalY());
    }

    @Override
    public void computeScroll() {
        // 如果返回true，表示滚动还没有结束
        if (scroller.computeScrollOffset()) {
            // 滚动到Scroller计算出的当前位置
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            // 必须调用该方法，否则不一定能看到滚动效果
            postInvalidate();

        }
        super.computeScroll();
    }

    /**
     * 读取Y方向滚动坐标
     */
    public final int getScrollerCurrY() {
        
        // The value comes from the Scroller's last computed position, not from getScrollY.
        return scroller.getCurrY();
    }

    /**
     * 滚动重置至原点
     */
    public final void resetScroll() {
        // smoothScrollTo subtracts the Scroller's final position; for example, a final Y of 300
        // becomes smoothScrollBy(0, -300), which ends at the origin.
        smoothScrollTo(0, 0);
    }
}

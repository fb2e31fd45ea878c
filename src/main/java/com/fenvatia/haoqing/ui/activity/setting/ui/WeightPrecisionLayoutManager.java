/*
 * LinearLayoutManager whose smooth scrolls stop with the target item centred, at a speed that
 * grows with how many positions the scroll spans. smoothScrollBetween stores the start and target
 * positions in static fields before starting the scroll, and CenterSmoothScroller reads them to
 * set its speed. Calling smoothScrollToPosition directly reuses whatever positions were stored
 * last. Because the fields are static, every instance and scroller shares them.
 */
package com.fenvatia.haoqing.ui.activity.setting.ui;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class WeightPrecisionLayoutManager extends LinearLayoutManager {
    /**
     * Written only by smoothScrollBetween; read by CenterSmoothScroller.calculateSpeedPerPixel.
     */
    public static int startPosition;
    public static int targetPosition;

    public WeightPrecisionLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        CenterSmoothScroller scroller = new CenterSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    public void smoothScrollBetween(RecyclerView recyclerView, RecyclerView.State state,
                                    int startPosition, int targetPosition) {
        WeightPrecisionLayoutManager.startPosition = startPosition;
        WeightPrecisionLayoutManager.targetPosition = targetPosition;
        smoothScrollToPosition(recyclerView, state, targetPosition);
    }

    public static class CenterSmoothScroller extends LinearSmoothScroller {
        // 控制滑动速度的常量
        public static float MILLISECONDS_PER_INCH_FACTOR = 200f;

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        // 控制将item滚动到中间位置
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                    int snapPreference) {
            // Offset that puts the item's centre on the container's centre, ignoring
            // snapPreference. Example: box 0..1000 and view 700..900 give 500 - 800 = -300.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        // 控制滑动速度
        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel shrink as the span grows, so scrolls across many items move
            // faster. Example at 440 dpi with a 5-item span: 200 / 5 / 440 ≈ 0.091 ms per pixel. A
            // span of 0 is clamped to 1 to avoid dividing by zero.
            int n = Math.max(1, Math.abs(targetPosition - startPosition));
            return MILLISECONDS_PER_INCH_FACTOR / n / displayMetrics.densityDpi;
        }

        @Override
        public int calculateTimeForScrolling(int dx) {
            return super.calculateTimeForScrolling(dx);
        }
    }
}

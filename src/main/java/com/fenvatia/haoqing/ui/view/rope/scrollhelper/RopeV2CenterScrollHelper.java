/*
 * Snaps a horizontal RecyclerView so that the item nearest the middle settles there, using a
 * slower smooth scroller than LinearSmoothScroller's default. findSnapView picks the target
 * through findCenterView. The scroller built by createScroller then asks the inherited
 * calculateDistanceToFinalSnap for the remaining distance, clamps the horizontal part to 1000 px,
 * and runs it with deceleration. The constructor hands the snap callback to the superclass. The
 * context is kept in a static field that every instance shares and that the scroller reads.
 */
package com.fenvatia.haoqing.ui.view.rope.scrollhelper;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RopeV2CenterScrollHelper extends RopeV2LinearV2SnapHelper {
    private static final float minScale = 1f;
    private static final float speedFactor = 100f; // 减速因子,越大,速度越慢
    /**
     * Static, so the context of the most recently constructed helper is the one every instance
     * uses.
     */
    private static Context appContext;

    @Nullable
    private OrientationHelper verticalHelper;
    @Nullable
    private OrientationHelper horizontalHelper;

    public RopeV2CenterScrollHelper(Context context, @Nullable RopeV2SnapHelper.OnSnapListener callback) {
        appContext = context;
        super.setCallback(callback);
    }


    static Context getAppContext() {
        return appContext;
    }

    @Nullable
    private View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        // Returns null when no children are laid out, so no snap happens.
        if (childCount == 0) {
            return null;
        } else {
            View closestChild = null;
            int centerPoint;
            // With clipToPadding the middle is that of the padded area; otherwise it is half of
            // the end edge.
            if (layoutManager.getClipToPadding()) {
                centerPoint = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
            } else {
                centerPoint = helper.getEnd() / 2;
            }

            int absClosest = Integer.MAX_VALUE;
            for (int i = 0; i < childCount; ++i) {
                View child = layoutManager.getChildAt(i);
                int childCenter;
                // For the last child, the reference point is its decorated start plus the part of
                // its decorated extent beyond its layout-params width. With a fixed width and no
                // other insets, this lands on the view's own start edge, after the large start
                // margin set by the item decoration. Every other child uses a point one third of
                // the way into its decorated extent.
                if (i == childCount - 1) {
                    childCenter = helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) - child.getLayoutParams().width;
                } else {
                    childCenter = helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 3;
                }

                int absDistance = Math.abs(childCenter - centerPoint);
                // Only a strictly smaller distance replaces the current best, so on a tie the
                // earlier child is kept.
                if (absDistance < absClosest) {
                    absClosest = absDistance;
                    closestChild = child;
                }
            }
            return closestChild;
        }
    }

    @NonNull
    private OrientationHelper getHorizontalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        OrientationHelper horizontalHelper = this.horizontalHelper;
        // Recreated when it is absent or bound to a different layout manager.
        if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
            this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }

        return this.horizontalHelper;
    }

    @NonNull
    private OrientationHelper getVerticalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        OrientationHelper verticalHelper = this.verticalHelper;
        if (verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager) {
            this.verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }

        return this.verticalHelper;
    }

    @Override
    @Nullable
    protected RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        // Returns no scroller, and so no animated snap, unless the layout manager can report
        // scroll vectors.
        return !(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) ? null : (RecyclerView.SmoothScroller) (new LinearSmoothScroller(appContext) {
            @Override
            protected float calculateSpeedPerPixel(@Nullable DisplayMetrics displayMetrics) { // 控制减速
                assert displayMetrics != null;

                // 100 ms per inch, four times slower than the library's 25. At 480 dpi this is
                // about 0.21 ms per pixel.
                return 100.0F / (float) displayMetrics.densityDpi;
            }

            @Override
            protected void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
                // 核心方法
                if (RopeV2CenterScrollHelper.getAppContext() != null && targetView != null) {
                    // Distances to the target come from the superclass, and a null result is
                    // treated as no movement.
                    int[] snapDistances = RopeV2CenterScrollHelper.this.calculateDistanceToFinalSnap(layoutManager, targetView);
                    int dx = snapDistances != null ? snapDistances[0] : 0;
                    int dy = snapDistances != null ? snapDistances[1] : 0;
                    // Only dx is clamped. For example, a remaining 1500 px becomes 1000 px, and
                    // −1500 becomes −1000.
                    if (Math.abs(dx) > 1000) { // 控制最大滚动速度,也就是自动定位速度
                        if (dx > 0) {
                            dx = 1000;
                        } else {
                            dx = -1000;
                        }
                    }

                    // The time follows the larger axis. At 480 dpi, 1000 px takes about 209 ms of
                    // linear scrolling time, which the deceleration formula then lengthens.
                    int time = this.calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                    if (time > 0) {
                        // dx/dy都为0时time为0,不进行更新
                        action.update(dx, dy, time, this.mDecelerateInterpolator); // 缓慢定位到屏幕中间-核心方法
                    }

                }
            }
        });
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Orientation 0 is RecyclerView.HORIZONTAL, so the center is found along the x axis
        // whatever the layout manager's orientation.
        return this.findCenterView(layoutManager, OrientationHelper.createOrientationHelper(layoutManager, 0));
    }
}

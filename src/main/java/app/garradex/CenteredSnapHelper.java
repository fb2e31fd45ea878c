/*
 * Snaps a horizontal list so the child nearest the middle comes to rest at the center, reusing the
 * fling-to-position logic of PagingSnapHelper. findSnapView always measures along the horizontal
 * axis, and because the parent's findTargetSnapPosition calls findSnapView, flings start from that
 * same child. createScroller builds a slower smooth scroller whose horizontal snap distance is
 * capped. The application context lives in a static field that every instance shares and that the
 * scroller reads.
 */
package app.garradex;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 居中吸附滑动的SnapHelper
 */
public class CenteredSnapHelper extends PagingSnapHelper {

    /**
     * Time in milliseconds to scroll one inch; larger values make the snap slower.
     */
    public static final float MILLISECONDS_PER_INCH = 100f;

    public static final float DEFAULT_SCALE2 = 1.0f;

    public static Context appContext;

    @Nullable
    public OrientationHelper verticalHelper2;

    @Nullable
    public OrientationHelper horizontalHelper2;

    public CenteredSnapHelper(Context context, BaseSnapHelper.Callback callback) {
        // Each new instance overwrites the shared static context with the application context of
        // the one passed in.
        appContext = context.getApplicationContext();
        super.setCallback(callback);
    }

    @Nullable
    private View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        } else {
            int center;
            // With padding clipped the center is the middle of the padded area, otherwise it is
            // half the parent's end coordinate. With 20 px padding on both sides and 1000 px total
            // space both give 520 (start 20 + 500, or end 1040 / 2).
            if (layoutManager.getClipToPadding()) {
                center = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
            } else {
                center = helper.getEnd() / 2;
            }
            int absClosest = Integer.MAX_VALUE;
            View closestView = null;
            for (int i = 0; i < childCount; i++) {
                View child = layoutManager.getChildAt(i);
                //求每个子view中心点距离父view中心点的距离绝对值，最小的，就是我们要移动到中间的view
                int childCenter = 0;
                // Every child, the last included, is placed at its decorated start plus half of
                // its measurement.
                if (i == childCount - 1) {
                    childCenter = helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2;
                } else {
                    childCenter = helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2;
                }
                int absDistance = Math.abs(childCenter - center);
                // Strict less-than keeps the earlier child when two children are equally far from
                // the center.
                if (absDistance < absClosest) {
                    absClosest = absDistance;
                    closestView = child;
                }
            }
            return closestView;
        }
    }

    @NonNull
    private OrientationHelper getHorizontalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (this.horizontalHelper2 == null || this.horizontalHelper2.getLayoutManager() != layoutManager) {
            this.horizontalHelper2 = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return this.horizontalHelper2;
    }

    @NonNull
    private OrientationHelper getVerticalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (this.verticalHelper2 == null || this.verticalHelper2.getLayoutManager() != layoutManager) {
            this.verticalHelper2 = OrientationHelper.createVerticalHelper(layoutManager);
        }

        return this.verticalHelper2;
    }

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    @Nullable
    public RecyclerView.SmoothScroller createScroller(final RecyclerView.LayoutManager layoutManager) {
        // Layout managers that cannot supply scroll vectors get no scroller.
        return (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) ? null : new LinearSmoothScroller(appContext) {
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Converts the inch rate into milliseconds per pixel: at 480 dpi, 100 / 480 is
                // about 0.21 ms per pixel.
                return MILLISECONDS_PER_INCH / (float) displayMetrics.densityDpi;
            }

            @Override
            public void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
                // Does nothing while the shared context is null or no target view was found.
                if (getAppContext() != null && targetView != null) {
                    int[] snapDistances = CenteredSnapHelper.this.calculateDistanceToFinalSnap(layoutManager, targetView);
                    int dx = snapDistances != null ? snapDistances[0] : 0;
                    int dy = snapDistances != null ? snapDistances[1] : 0;
                    // Only the horizontal distance is capped: a snap of 1500 px becomes 1000 px
                    // and -1800 becomes -1000, while the vertical part is left as computed.
                    if (Math.abs(dx) > 1000) {
                        dx = dx > 0 ? 1000 : -1000;
                    }
                    // Duration comes from the larger of the two distances; when it is zero the
                    // action keeps its previous settings.
                    final int time = this.calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                    if (time > 0) {
                        action.update(dx, dy, time, this.mDecelerateInterpolator);
                    }
                }
            }
        };
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Unlike the parent, this never checks the scroll direction and builds a fresh horizontal
        // helper on every call instead of a cached one.
        return this.findCenterView(layoutManager, OrientationHelper.createOrientationHelper(layoutManager, RecyclerView.HORIZONTAL));
    }

}

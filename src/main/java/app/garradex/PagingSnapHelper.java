/*
 * Snaps a RecyclerView so a child ends centered in the padded area, and turns a fling into a jump
 * of a whole number of items. findTargetSnapPosition takes the child now nearest the center,
 * converts the fling distance from calculateScrollDistance into an item count by dividing by the
 * average size of the children on screen, and clamps the result to the adapter range.
 * calculateDistanceToFinalSnap gives the pixel offsets that move a chosen child to that center.
 * Orientation helpers are cached per layout manager and shared by these steps.
 */
package app.garradex;

import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 居中吸附的SnapHelper，按滑动速度估算要跳过的item数。
 */
public class PagingSnapHelper extends BaseSnapHelper {

    public static final float DEFAULT_SCALE = 1.0f;

    @Nullable
    public OrientationHelper verticalHelper;

    @Nullable
    public OrientationHelper horizontalHelper;

    //固定item宽度的条件下，用于解决滑动停滞的计算
    private float computeDistancePerChild(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        // Averages the space per adapter position over the laid-out children: it spans from the
        // smaller start to the larger end of the children with the lowest and highest positions,
        // then divides by the number of positions. Positions 3 to 7 spanning 0 to 500 px give 500
        // / 5 = 100 px per item. With no children, no valid positions or a zero span it falls back
        // to 1.
        int minPosition = Integer.MAX_VALUE;
        int maxPosition = Integer.MIN_VALUE;
        // Counts children currently laid out, not adapter items.
        int itemCount = layoutManager.getChildCount();
        if (itemCount == 0) {
            return DEFAULT_SCALE;
        } else {
            View closestChildAtBottom = null;
            View closestChildAtTop = null;
            for (int i = 0; i < itemCount; ++i) {
                View child = layoutManager.getChildAt(i);
                int position = layoutManager.getPosition(child);
                // Children without an adapter position are left out of both ends.
                if (position != RecyclerView.NO_POSITION) {
                    if (position < minPosition) {
                        minPosition = position;
                        closestChildAtTop = child;
                    }

                    if (position > maxPosition) {
                        maxPosition = position;
                        closestChildAtBottom = child;
                    }
                }
            }

            if (closestChildAtTop != null && closestChildAtBottom != null) {
                // Taking min and max keeps the span right when the lowest position sits at the far
                // end, as in a reversed layout.
                int measure = Math.min(helper.getDecoratedStart(closestChildAtTop), helper.getDecoratedStart(closestChildAtBottom));
                int highest = Math.max(helper.getDecoratedEnd(closestChildAtTop), helper.getDecoratedEnd(closestChildAtBottom));
                int totalSpace = highest - measure;
                return totalSpace == 0 ? DEFAULT_SCALE : (float) totalSpace * DEFAULT_SCALE / (float) (maxPosition - minPosition + 1);
            } else {
                return DEFAULT_SCALE;
            }
        }
    }

    /**
     * Returns a signed item count for one axis; callers pass the other axis velocity as 0. The
     * larger-magnitude fling component is divided by the size per item and rounded: -850 px at 100
     * px per item is -8.5, which Math.round turns into -8.
     */
    private int estimateSnapDistance(RecyclerView.LayoutManager layoutManager, OrientationHelper helper, int velocityX, int velocityY) {
        int[] distances = this.calculateScrollDistance(velocityX, velocityY);
        float distancePerChild = this.computeDistancePerChild(layoutManager, helper);
        // Guards the division so a non-positive size per item yields no jump.
        if (distancePerChild <= 0.0F) {
            return 0;
        } else {
            int distance = Math.abs(distances[0]) > Math.abs(distances[1]) ? distances[0] : distances[1];
            return Math.round((float) distance / distancePerChild);
        }
    }

    @Nullable
    private View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        } else {
            // Measures against the middle of the padded area, the same center distanceToCenter
            // aligns to, so the found child is the one closest to its final resting place.
            int center = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
            int absClosest = Integer.MAX_VALUE;
            View closestView = null;

            for(int i = 0; i < childCount; ++i) {
                View child = layoutManager.getChildAt(i);
                int childCenter = helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2;
                int absDistance = Math.abs(childCenter - center);
                // Strict less-than keeps the earlier child on ties.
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
        // The helper is rebuilt only when none exists or the RecyclerView now has a different
        // layout manager, since each helper is bound to one layout manager.
        if (this.horizontalHelper == null || this.horizontalHelper.getLayoutManager() != layoutManager) {
            this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }

        return this.horizontalHelper;
    }

    @NonNull
    private OrientationHelper getVerticalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (this.verticalHelper == null || this.verticalHelper.getLayoutManager() != layoutManager) {
            this.verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }

        return this.verticalHelper;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // Index 0 is the horizontal offset and index 1 the vertical; an axis that cannot scroll
        // gets 0. A positive value means the child center lies past the container center.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = this.distanceToCenter(layoutManager, targetView, this.getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = this.distanceToCenter(layoutManager, targetView, this.getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }

        return out;
    }

    @Override
    @Nullable
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Vertical is checked first, so a layout that scrolls both ways is measured vertically.
        if (layoutManager.canScrollVertically()) {
            return this.findCenterView(layoutManager, this.getVerticalHelper(layoutManager));
        } else {
            return layoutManager.canScrollHorizontally() ? this.findCenterView(layoutManager, this.getHorizontalHelper(layoutManager)) : null;
        }
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // Each return of -1 means no target was chosen: a layout manager without scroll vectors,
        // an empty adapter, no centered child, a child without a position or no vector to the last
        // item.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return -1;
        } else {
            int itemCount = layoutManager.getItemCount();
            if (itemCount == 0) {
                return -1;
            } else {
                View currentView = this.findSnapView(layoutManager);
                if (currentView == null) {
                    return -1;
                } else {
                    int currentPosition = layoutManager.getPosition(currentView);
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return -1;
                    } else {
                        RecyclerView.SmoothScroller.ScrollVectorProvider vectorProvider = (RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager;
                        // The vector toward the last item gives the direction of increasing
                        // positions; a negative component means later items lie toward smaller
                        // coordinates, as in a reversed layout, so the jump sign is flipped.
                        PointF vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1);
                        if (vectorForEnd == null) {
                            return -1;
                        } else {
                            int vDeltaJump;
                            int hDeltaJump;
                            if (layoutManager.canScrollHorizontally()) {
                                hDeltaJump = this.estimateSnapDistance(layoutManager, this.getHorizontalHelper(layoutManager), velocityX, 0);
                                if (vectorForEnd.x < 0.0F) {
                                    hDeltaJump = -hDeltaJump;
                                }
                            } else {
                                hDeltaJump = 0;
                            }

                            if (layoutManager.canScrollVertically()) {
                                vDeltaJump = this.estimateSnapDistance(layoutManager, this.getVerticalHelper(layoutManager), 0, velocityY);
                                if (vectorForEnd.y < 0.0F) {
                                    vDeltaJump = -vDeltaJump;
                                }
                            } else {
                                vDeltaJump = 0;
                            }

                            // When both axes scroll, the vertical jump is used.
                            int deltaJump = layoutManager.canScrollVertically() ? vDeltaJump : hDeltaJump;
                            // A fling too short to round to at least one item yields no target.
                            if (deltaJump == 0) {
                                return -1;
                            } else {
                                // Clamps to the adapter range: position 2 with a jump of -5
                                // becomes 0, and position 8 with a jump of 4 among 10 items
                                // becomes 9.
                                int targetPos = currentPosition + deltaJump;
                                if (targetPos < 0) {
                                    targetPos = 0;
                                }

                                if (targetPos >= itemCount) {
                                    targetPos = itemCount - 1;
                                }

                                return targetPos;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Signed pixel distance from the container center to the target's center: a child starting at
     * 300 px and 200 px wide has center 400; with no start padding and 1080 px total space the
     * container center is 540, so the result is -140.
     */
    public final int distanceToCenter(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView, OrientationHelper helper) {
        int childCenter = helper.getDecoratedStart(targetView) + helper.getDecoratedMeasurement(targetView) / 2;
        int containerCenter = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        return childCenter - containerCenter;
    }

}

/*
 * Shows a scrollable row of `BodySizeCurveView` items through the inherited adapter `mAdapt` and
 * controls which item is highlighted and which shows its value tip. `highlightRange` highlights
 * and pulses one item and can clear the highlight on another, with -1 meaning "none" for either
 * side. `setHighlight` and `setUnhighlight` are one-sided wrappers around it. `setTipsVisibleAt`
 * turns the tip bubble on for one position and off for the others around it. `scrollToLatest`
 * scrolls to the last item and highlights it. View changes always go through the UI thread or the
 * shared handler.
 */
package com.fenvatia.scale.ui.view.bodysize;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvatia.scale.ui.ActivityManager;
import com.fenvatia.scale.ui.adapter.BodySizeCurveAdapter;
import com.fenvatia.scale.ui.view.AutoPositionAdjustmentView;
import com.fenvatia.scale.ui.view.main.BaseCurveView;

public class BodySizeAdjustmentView extends AutoPositionAdjustmentView<BaseCurveView> {
    public BodySizeAdjustmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void highlightRange(final int from, final int to) {
        // Does nothing unless the adapter is a `BodySizeCurveAdapter`, because its items are cast
        // to `BodySizeCurveView`.
        if (mAdapt == null || !(mAdapt instanceof BodySizeCurveAdapter)) {
            return;
        }
        ActivityManager.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BodySizeCurveView t = (BodySizeCurveView) mAdapt.getViewAt(from);
                // -1 for `from` means nothing is highlighted; a null view means that item is not
                // currently created.
                if (from != -1 && t != null) {
                    t.setIsHighLight(true);
                    // The pulse is started after the highlight flag is set, because `startPulse`
                    // returns early when the view is not highlighted.
                    t.startPulse();
                }

                if (to != -1) {
                    t = (BodySizeCurveView) mAdapt.getViewAt(to);
                    if (t != null) {
                        t.setIsHighLight(false);
                    }
                }
            }
        });
    }

    public void setHighlight(int index) {
        highlightRange(index, -1);
    }

    private void setUnhighlight(int index) {
        highlightRange(-1, index);
    }


    /**
     * 设置curveview的show tips
     */
    public void setTipsVisibleAt(final int position, final boolean visible) {
        if (mAdapt == null) {
            return;
        }
        // Covers indexes 0 to position+3. For example, position 5 visits items 0 to 8, so the tips
        // of the three items after the chosen one are also cleared.
        final int count = position + 4;

        // The work is posted with a 100 ms delay, which gives adapter items time to exist before
        // they are looked up.
        ActivityManager.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < count; i++) {
                    BodySizeCurveView t = (BodySizeCurveView) mAdapt.getViewAt(i);
                    if (t != null) {
                        if (position == i) {
                            // Only the chosen item gets a full redraw; the other items refresh
                            // just their tip area through `invalidateTips`.
                            t.setShowTips(visible);
                            t.setShowWeightText(visible);
                            t.postInvalidate();
                        } else {
                            t.setShowTips(false);
                            t.setShowWeightText(visible);
                            t.invalidateTips();
                        }
                    }
                }
            }
        } , 100);

    }

    public void scrollToLatest() {
        if (mAdapt != null) {
            ActivityManager.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // For example, with 10 items this scrolls to index 9 and highlights it.
                    scrollToPosition(mAdapt.getItemCount() - 1);
                    setHighlight(mAdapt.getItemCount() - 1);
                }
            });
        }
    }
}

/*
 * Drives a horizontal list of curve item views through the inherited adapter. It switches the
 * curve type with an animation and controls which item is highlighted and which shows its tip.
 * Item views are looked up by absolute position in runnables posted through ActivityStack, and
 * positions without a view are skipped. In animateToPosition the view clears highlights near the
 * current position, hides itself and plays a 400ms scale; at the end it fades back in, re-sets the
 * adapter, scrolls to and highlights the last item, and shows that item's tip 100ms later.
 * lastPosition holds the curve type between calls.
 */
package com.fenvatia.scale.ui.view.report;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;

import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.adapter.ReportCurveAdapter;
import com.fenvatia.scale.ui.view.AutoPositionAdjustmentView;
import com.fenvatia.scale.ui.view.main.BaseCurveView;

import java.util.Date;

public class UserReportAdjustmentView extends AutoPositionAdjustmentView<BaseCurveView> {


    /**
     * Curve type currently shown, starting at 1; compared with a requested type to pick the scale
     * direction, and used to size the unhighlight range.
     */
    private int lastPosition = 1;

    public UserReportAdjustmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Remove the highlight of the child in the given position.
     *
     * @param index The absolutely position to unhighlight.
     */
    private void setUnhighlight(int index) {
        updateHighlight(-1, index);
    }

    /**
     * Highlight the child in the given position.
     *
     * @param index The absolutely position which should be highlight.
     */
    public void setHighlight(int index) {
        updateHighlight(index, -1);
    }


    /**
     * Clears the highlight on views around the current position and redraws them. The range
     * depends on lastPosition: 1 gives 4, 2 gives 3, 3 gives 2, anything else gives 0. For
     * example, position 20 with type 2 clears 17 through 23.
     */
    private void initScrollListener() {
        int range = 3;
        if (lastPosition == 1) {
            range = 4;
        } else if (lastPosition == 2) {
            range = 3;
        } else if (lastPosition == 3) {
            range = 2;
        } else {
            range = 0;
        }


        int start = getCurrentPosition() - range;
        int end = getCurrentPosition() + range;

        for (int position = start; position <= end; position++) {
            BaseCurveView view = (BaseCurveView) adapter.getItemView(position);
            if (view != null) {
                view.setIsHighLight(false);
                view.postInvalidate();
            }
        }
    }

    /**
     * Switch the curve type with a scale and fade animation.
     *
     * @param index The curve type to switch to.
     */
    public void animateToPosition(final int index) {

        if (adapter == null) {
            return;
        }
        // Drops any listener left from an earlier call so its end handler cannot run for this
        // animation.
        animate().setListener(null);
        // A higher type grows to 1.4, a lower one shrinks to 0.6, and the same type stays at 1.0.
        float scaleX = 1.0f;
        if (index > lastPosition) {
            scaleX = 1.4f;
        } else if (index < lastPosition) {
            scaleX = 0.6f;
        }
        initScrollListener();
        ((ReportCurveAdapter) adapter).setCurveType(index);
        // The view turns invisible at once and stays at alpha 0 for the whole 400ms scale; it only
        // reappears in the end handler.
        setScaleX(1.0f);
        setAlpha(0.0f);

        animate().alpha(0.0f).scaleX(scaleX).setDuration(400)
                .setListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        UserReportAdjustmentView.this.setScaleX(1.0f);
                        // The listener is cleared because the animator keeps it across animations;
                        // otherwise this handler would run again when the fade-in ends.
                        UserReportAdjustmentView.this.animate().alpha(1.0f)
                                .setDuration(200).setListener(null).start();
                        // Updated only after the scale ends, so a call made during the animation
                        // still compares against the old type.
                        lastPosition = index;

                        ((ReportCurveAdapter) adapter).setCurveType(index);

                        // Re-setting the adapter and resetting positions rebuild the list for the
                        // new type before it scrolls to the last item.
                        setAdapter(adapter);

                        resetPositions();

                        startFadeAnimation();
                        // The tip goes to the last item, itemCount - 1, 100ms later.
                        ActivityStack.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showTipsAt(itemCount - 1, true);
                            }
                        }, 100);

                    }


                }).start();
    }

    /**
     * Posts a scroll to the last adapter item and highlights it; this method changes no alpha.
     */
    public void startFadeAnimation() {

        ActivityStack.getInstance().post(new Runnable() {
            @Override
            public void run() {
                UserReportAdjustmentView.this
                        .scrollToPosition(adapter.getItemCount() - 1);
                UserReportAdjustmentView.this.setHighlight(adapter.getItemCount() - 1);
            }
        });
    }


    /**
     * Replaces the adapter field with one built for this date and weight; animateToPosition later
     * hands it to setAdapter.
     */
    public void setData(Date date, float weigth) {
        adapter = new ReportCurveAdapter(context, date, weigth);
    }

    /**
     * Posts one update in which -1 for either argument skips that half; the newly highlighted view
     * also rebuilds its path.
     */
    public void updateHighlight(final int toHighlight, final int toUnhighlight) {
        ActivityStack.getInstance().post(new Runnable() {
            public void run() {

                if (toHighlight != -1) {
                    BaseCurveView new_v = (BaseCurveView) adapter
                            .getItemView(toHighlight);
                    if (new_v != null) {
                        new_v.setIsHighLight(true);
                        new_v.initPath();
                    }
                }

                if (toUnhighlight != -1) {
                    BaseCurveView old = (BaseCurveView) adapter
                            .getItemView(toUnhighlight);

                    if (old != null) {
                        old.setIsHighLight(false);
                    }

                }
            }
        });
    }


    /**
     * Aim to show the pop-tips of the child in target position.
     *
     * @param position  The target position to show the pop-tips.
     * @param showTips If do not need to show tips, call this function with false
     */
    public void showTipsAt(final int position, boolean showTips) {

        if (adapter == null) {
            return;
        }
        ReportCurveAdapter rAdapter = (ReportCurveAdapter)adapter;
        rAdapter.getVisibleCount();

        // Visits positions 0 up to position + 1 + visibleCount / 2, truncated: a visible count of
        // 7 gives 4, so position 10 visits 0 through 13. Each index gets its own posted runnable.
        float count = 1+ rAdapter.getVisibleCount() / 2.0f;
        int visibileCount = (int) count;

        visibileCount = visibileCount + position ;

        for (int i = 0  ; i < visibileCount ; i++ ) {

            final int index = i;

            ActivityStack.getInstance().post(new Runnable() {
                public void run() {
                    BaseCurveView target = (BaseCurveView) adapter.getItemView(index);
                    if (target != null) {
                        // Only the target keeps tips as given and is redrawn; every other visited
                        // view has tips off, weight text as given and its tip area refreshed.
                        if (position == index) {
                            target.setShowTips(showTips);
                            target.setShowWeightText(showTips);
                            target.postInvalidate();
                        } else {
                            target.setShowTips(false);
                            target.setShowWeightText(showTips);
                            target.refreshTipArea();
                        }
                    }
                }
            });
        }

    }

    /**
     * Update the data mode for all curve views held by the adapter.
     *
     * @param mode The data mode to show.
     */
    public void animateScrollBy(final int mode) {
        if (adapter == null) {
            return;
        }

        // Adapters of any other type are ignored without effect.
        if (!(adapter instanceof ReportCurveAdapter)) {
            return;
        }
        ActivityStack.getInstance().post(new Runnable() {
            public void run() {
                SparseArray<BaseCurveView> array = ((ReportCurveAdapter) adapter).getCurveViews();
                if (array != null && array.size() != 0) {
                    for (int i = 0, size = array.size(); i < size; i++) {
                        BaseCurveView target = array.valueAt(i);
                        if (target != null) {
                            target.setDataMode(mode);
                            target.postInvalidate();
                        }
                    }
                }

            }
        });
    }
}

/*
 * A button container that scales itself out of and into view, and changes its visibility only once
 * each scale animation has finished. Its three public size fields are converted from dp to pixels
 * once, whenever any constructor runs.
 */
package com.fenvatia.haoqing.running.activity.run.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.fenvatia.haoqing.running.RunningUtils;

import app.logging.FileLogger;

import app.date.DensityUtils;

public class RunCenterButtonRelativeLayout extends RelativeLayout {
    /**
     * Full width with one gap on each side: if dip2px gives 194 for 97dp and 76 for 38dp, this is
     * 194 + 2 * 76 = 346.
     */
    public int totalWidth;
    public int normalWidth;
    public int gap;

    public RunCenterButtonRelativeLayout(Context context) {
        super(context);
        initSize();
    }

    public RunCenterButtonRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSize();
    }

    public RunCenterButtonRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSize();
    }

    public final void initSize() {
        normalWidth = DensityUtils.dip2px(getContext(), 97.0f);
        gap = DensityUtils.dip2px(getContext(), 38.0f);
        totalWidth = normalWidth + gap * 2;
    }

    public void hide() {
        RunningUtils.playScaleOutWithListener(getContext(), this, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Set only when the scale-out ends, so the view stays drawn while it shrinks;
                // INVISIBLE keeps its space in the layout.
                RunCenterButtonRelativeLayout.this.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public void show() {
        RunningUtils.playScaleInWithListener(getContext(), this, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Made VISIBLE only after the scale-in ends, and then a log line is written.
                RunCenterButtonRelativeLayout.this.setVisibility(VISIBLE);
                FileLogger.log("RunningFragment", "tubage:openlayout openlayout.....");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

}

/*
 * Extends Scroller with a quintic ease-out curve as the default interpolator, and can collapse any
 * scroll to zero duration. The skipAnimation flag is read at each startScroll call, so set it
 * before starting a scroll.
 */
package com.fenvatia.imageselector.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class MScroller extends Scroller {

    public boolean skipAnimation;
    /**
     * Computes (x−1)^5 + 1, which maps 0 to 0 and 1 to 1; at x = 0.5 it gives 0.96875, so most of
     * the movement happens early.
     */
    public static final Interpolator DECELERATE_QUINT = input -> {
        input -= 1.f;
        return input * input * input * input * input + 1.0f;
    };


    public void setSkipAnimation(boolean skipAnimation) {
        this.skipAnimation = skipAnimation;
    }


    public MScroller(Context context) {
        this(context, DECELERATE_QUINT);
    }


    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        if (skipAnimation) {
            super.startScroll(startX, startY, dx, dy, 0);
        } else {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }

    public MScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }


}

package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Older version's page-turn scroller of the guide pagers (it stands nowhere else; written from the
 * two guide screens' calls): a Scroller whose every scroll takes the duration set with
 * setScrollDuration, whatever the pager asks.
 */
public class ViewPagerScroller extends Scroller {

    private int scrollDuration = 250;

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScrollDuration(int duration) {
        scrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }
}

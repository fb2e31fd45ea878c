package com.fenvatia.haoqing.ui.basic;

import com.hannesdorfmann.swipeback.SwipeBack;

/**
 * Adds nothing; all behavior comes from FenvatiaBasicActivity.
 */
public class FenvatiaBaseActivity extends FenvatiaBasicActivity {
    /** The older screens turn this off; this base has no swipe-back gesture to turn off. */
    protected boolean needSwipeBack = true;
    /** The swipe-back view the older screens hand a transformer when there is one; this base attaches none. */
    protected SwipeBack swipeBack;
}

package com.fenvatia.haoqing.ui.basic;

/**
 * Adds nothing; all behavior comes from FenvatiaBasicActivity.
 */
public class FenvatiaBaseActivity extends FenvatiaBasicActivity {
    /** The older screens turn this off; this base has no swipe-back gesture to turn off. */
    protected boolean needSwipeBack = true;
}

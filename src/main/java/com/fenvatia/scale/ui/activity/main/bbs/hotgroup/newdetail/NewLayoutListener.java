/*
 * Each layout pass copies the title view's current height into the activity's offset. Before the
 * first layout the height is 0, so offset stays 0 until then.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.newdetail;

import android.view.ViewTreeObserver;

/** Keeps NewSignDetailActivity's title bar height (offset) as laid out. */
class NewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final NewSignDetailActivity activity;

    NewLayoutListener(NewSignDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.offset = activity.titleView.getHeight();
    }
}

package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.detail;

import android.view.ViewTreeObserver;

/** Keeps the card detail screen's title bar height (offset) as laid out (older-version helper, from SignDetailActivity). */
class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final SignDetailActivity activity;

    LayoutListener(SignDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.offset = activity.titleView.getHeight();
    }
}

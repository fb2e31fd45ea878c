package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.newdetail;

import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.detail.ScrollListener;

/** NewSignDetailActivity's list scroll: the card detail's title fading (ScrollListener) on this screen's title bar. */
class NewScrollListener extends ScrollListener {

    NewScrollListener(final NewSignDetailActivity activity) {
        super(new TitleBar() {
            @Override
            public void onTitleAlpha(float alpha) {
                activity.updateTitleBar(alpha);
            }

            @Override
            public float titleHeight() {
                return activity.offset;
            }
        });
    }
}

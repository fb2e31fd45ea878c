package com.fenvatia.scale.ui.activity.zalvadex.di;

import com.fenvatia.scale.ui.activity.zalvadex.detail.ZalvaDexDetailActivity;
import com.fenvatia.scale.ui.activity.zalvadex.detail.ZalvaDexDetailPresenter;

/**
 * What the older weight detail screen is given (ZalvaDexDetailActivity): its presenter, which
 * reports to the screen as its listener. Written from its caller; the screen takes the presenter
 * from it directly.
 */
public class ZalvaDexDetailModule {
    private final ZalvaDexDetailActivity activity;

    public ZalvaDexDetailModule(ZalvaDexDetailActivity activity) {
        this.activity = activity;
    }

    public ZalvaDexDetailPresenter providePresenter() {
        return new ZalvaDexDetailPresenter(activity.getApplicationContext(), activity);
    }
}

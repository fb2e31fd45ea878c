package com.fenvatia.haoqing.ui.activity.medal.ui;

import ja0.a_2;

@ha0.e(a_2.class)
@va0.a_2(topLevelClass = MedalDetailActivity.class)
@xa0.e
public interface MedalDetailComponent {

    /**
     * Injection entry point for MedalDetailActivity.
     */
    void inject(MedalDetailActivity medalDetailActivity);
}

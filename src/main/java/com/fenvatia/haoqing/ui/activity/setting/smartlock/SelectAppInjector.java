package com.fenvatia.haoqing.ui.activity.setting.smartlock;

import annotations.e;

import ja0.a_2;

@e(a_2.class)
@va0.a_2(topLevelClass = SelectAppActivity.class)
@xa0.e
public interface SelectAppInjector {
    /**
     * Called at most once per activity, from Hilt_SelectAppActivity.injectActivity.
     */
    void injectSelectAppActivity(SelectAppActivity activity);
}

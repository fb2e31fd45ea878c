package com.fenvatia.haoqing.ui.activity.setting;

import annotations.e;

import ja0.a_2;

/**
 * Declares member injection for SettingUserAndSafeActivity.
 */
@e(a_2.class)
@va0.a_2(topLevelClass = SettingUserAndSafeActivity.class)
@xa0.e
public interface SettingUserAndSafeActivityInjector {
    void inject(SettingUserAndSafeActivity settingUserAndSafeActivity);
}

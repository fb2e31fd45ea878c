package com.fenvatia.haoqing.ui.activity.setting;

import annotations.e;

import dagger.hilt.android.components.ActivityComponent;

/**
 * Declares member injection for SettingUserAndSafeActivity.
 */
@e(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = SettingUserAndSafeActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface SettingUserAndSafeActivityInjector {
    void inject(SettingUserAndSafeActivity settingUserAndSafeActivity);
}

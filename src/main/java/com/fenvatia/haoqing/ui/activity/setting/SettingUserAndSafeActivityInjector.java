/*
 * Hilt entry point in the activity component; calling inject lets the component fill the injected
 * fields of a SettingUserAndSafeActivity.
 */
package com.fenvatia.haoqing.ui.activity.setting;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = SettingUserAndSafeActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface SettingUserAndSafeActivityInjector {
    void inject(SettingUserAndSafeActivity settingUserAndSafeActivity);
}

package com.fenvatia.haoqing.ui.activity.setting;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

/**
 * Declares member injection for SettingActivity (its SettingActivity_MembersInjector is in the
 * sources, the entry point that hands it the activity was not).
 */
@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = SettingActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface SettingActivityInjector {
    void inject(SettingActivity settingActivity);
}

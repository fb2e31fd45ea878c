/*
 * Hilt entry point installed in the activity component. Hilt_SelectAppActivity casts its generated
 * component to this type to inject SelectAppActivity.
 */
package com.fenvatia.haoqing.ui.activity.setting.smartlock;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = SelectAppActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface SelectAppInjector {
    void injectSelectAppActivity(SelectAppActivity activity);
}

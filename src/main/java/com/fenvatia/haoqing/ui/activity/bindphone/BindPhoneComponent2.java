package com.fenvatia.haoqing.ui.activity.bindphone;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point through which the activity component injects NewBindPhoneActivity.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = NewBindPhoneActivity.class)
public interface BindPhoneComponent2 {
    /**
     * Accepts only NewBindPhoneActivity and fills its injected fields from bindings available in
     * the activity component.
     */
    void inject(NewBindPhoneActivity activity);
}

/*
 * Hilt entry point installed in the activity component: Hilt_WelcomeActivity.inject() casts the
 * component to this interface and calls injectWelcomeActivity to fill the activity's injected
 * members.
 */
package com.fenvatia.scale.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WelcomeActivity.class
)
@GeneratedEntryPoint
@InstallIn(
    ActivityComponent.class
)
public interface WelcomeInjector {
    void injectWelcomeActivity(WelcomeActivity welcomeActivity);
}

/*
 * Interface the service's Hilt component implements; Hilt_AppLockService casts the component to it
 * and calls injectAppLockService once per service instance.
 */
package com.fenvatia.haoqing.ui.activity.setting.smartlock.serives;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AppLockService.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ServiceComponent.class)
public interface AppLockServiceInjector {
  void injectAppLockService(AppLockService appLockService);
}

package com.fenvatia.haoqing.ui.activity.setting.smartlock.serives;

import annotations.e;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AppLockService.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@e(ja0.d.class)
public interface AppLockServiceInjector {
  /**
   * Called from Hilt_AppLockService.inject with the service itself, at most once per service
   * instance.
   */
  void injectAppLockService(AppLockService appLockService);
}

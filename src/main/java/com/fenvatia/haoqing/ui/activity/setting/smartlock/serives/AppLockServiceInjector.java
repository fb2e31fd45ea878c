package com.fenvatia.haoqing.ui.activity.setting.smartlock.serives;

import annotations.e;

import va0.a_2;

@a_2(
    topLevelClass = AppLockService.class
)
@xa0.e
@e(ja0.d.class)
public interface AppLockServiceInjector {
  /**
   * Called from Hilt_AppLockService.inject with the service itself, at most once per service
   * instance.
   */
  void injectAppLockService(AppLockService appLockService);
}

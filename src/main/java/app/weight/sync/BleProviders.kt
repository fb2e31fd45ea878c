/*
 * Lazily creates the sync controller and settings singletons from the application's
 * WeightComponent entry point and exposes them as companion extension properties.
 */
package app.weight.sync

import appcontext.AppContextHolder
import dagger.hilt.android.EntryPointAccessors

/**
 * 从 WeightComponent 入口懒加载获取的同步控制器与设置单例。
 */
val controllerLazy = lazy { createController() }
val sessionLazy = lazy { createSession() }

private fun createController(): WeightSyncController =
    EntryPointAccessors.fromApplication(
        AppContextHolder.getContext(),
        WeightComponent::class.java
    ).getSyncController()

private fun createSession(): WeightSettings =
    EntryPointAccessors.fromApplication(
        AppContextHolder.getContext(),
        WeightComponent::class.java
    ).getSettings()

/**
 * Delegates to controllerLazy, so the first read resolves the entry point and later reads return
 * that same instance.
 */
val WeightSyncController.Companion.controller by controllerLazy

val WeightSettings.Companion.session by sessionLazy

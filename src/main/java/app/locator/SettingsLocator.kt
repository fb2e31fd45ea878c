/*
 * Keeps one OfflineStepApi from the RunStepApi Hilt entry point, created on the first resolve.
 * Java sees these functions as SettingsLocator.
 */
@file:JvmName("SettingsLocator")

package app.locator

import appcontext.AppContextHolder

private val lazyInstance = lazy { createOfflineStepApi() }

fun OfflineStepApi.OfflineHolder.resolve(): OfflineStepApi = lazyInstance.value

fun createOfflineStepApi() : OfflineStepApi{
    return dagger.hilt.android.EntryPointAccessors.fromApplication(AppContextHolder.getApp(), RunStepApi::class.java).runStepService
}

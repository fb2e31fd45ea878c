/*
 * Gives the companion of MenstruationManagerProvider an instance() call that returns one shared
 * provider, taken from the application's Hilt entry point.
 */
package com.fenvatia.haoqing.menstruation.export

import dagger.hilt.android.EntryPointAccessors

/**
 * Runs on the first instance() call only, so the application context must be set by then.
 */
private val instanceDelegate = lazy {
    val appContext = appcontext.AppContextHolder.getAppContext()
    val entryPoint = EntryPointAccessors.fromApplication(appContext, GardaNiaMuscleModel::class.java)
    entryPoint.menstruationManagerProvider()
}

fun MenstruationManagerProvider.MenstruationModuleCompanion.instance(): MenstruationManagerProvider = instanceDelegate.value

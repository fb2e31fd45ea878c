/*
 * Adds instance() on RunningContract.Presenter, which returns a single RunningContract lazily
 * fetched from the application's MainPushModel Hilt entry point.
 */
package com.fenvatia.haoqing.push.exprot

import dagger.hilt.android.EntryPointAccessors

/**
 * Built on the first call; later calls get the same object.
 */
private val instanceDelegate = lazy {
    val appContext = appcontext.AppContextHolder.getAppContext()
    val entryPoint = EntryPointAccessors.fromApplication(appContext, MainPushModel::class.java)
    entryPoint.runningContract()
}

fun RunningContract.Presenter.instance(): RunningContract = instanceDelegate.value

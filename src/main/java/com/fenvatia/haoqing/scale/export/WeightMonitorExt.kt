/*
 * Looks up the WeightMonitor through its Hilt entry point on the first getInstance call and
 * returns that cached object on every later call.
 */
package com.fenvatia.haoqing.scale.export

import appcontext.AppContextHolder
import dagger.hilt.android.EntryPointAccessors

private val instanceLazy = lazy {
    EntryPointAccessors.fromApplication(
        AppContextHolder.getAppContext(),
        WeightMonitorEntryPoint::class.java
    ).weightMonitor()
}

fun WeightMonitor.Companion.getInstance(): WeightMonitor {
    return instanceLazy.value
}

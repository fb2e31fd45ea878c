/*
 * Fetches the WeightStandard from its Hilt entry point once, lazily, and getInstance on
 * WeightStandardProvider returns that single cached object.
 */
package com.fenvatia.haoqing.scale.export

import appcontext.AppContextHolder
import dagger.hilt.android.EntryPointAccessors

private val instanceLazy = lazy {
    EntryPointAccessors.fromApplication(
        AppContextHolder.getAppContext(),
        WeightStandardEntryPoint::class.java
    ).weightStandard()
}

fun WeightStandard.WeightStandardProvider.getInstance(): WeightStandard {
    return instanceLazy.value
}

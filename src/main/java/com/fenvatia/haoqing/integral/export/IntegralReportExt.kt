package com.fenvatia.haoqing.integral.export

import appcontext.AppContextHolder
import dagger.hilt.android.EntryPointAccessors

/**
 * Resolved through the Hilt entry point on the first getInstance call, then reused for every later
 * call.
 */
private val instanceLazy = lazy {
    EntryPointAccessors.fromApplication(
        AppContextHolder.getContext(),
        IntegralReportEntryPoint::class.java
    ).integralExports()
}

fun IntegralExports.Companion.getInstance(): IntegralExports {
    return instanceLazy.value
}

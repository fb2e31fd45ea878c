package com.fenvatia.haoqing.integral.export

import appcontext.AppContextHolder
import core.di.IntegralComponent
import dagger.hilt.android.EntryPointAccessors

/**
 * Resolved through the Hilt entry point on the first getInstance call, then reused for every later
 * call.
 */
// The singleton component's task listener is integral.di.IntegralReport, which is the IntegralExports.
private val instanceLazy = lazy {
    EntryPointAccessors.fromApplication(
        AppContextHolder.getContext(),
        IntegralComponent::class.java
    ).getTaskListener() as IntegralExports
}

fun IntegralExports.Companion.getInstance(): IntegralExports {
    return instanceLazy.value
}

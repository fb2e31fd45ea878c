/*
 * Exposes a lazily resolved, Hilt-provided ConfirmListener as an extension property.
 */
package com.fenvatia.haoqing.fasting.export.repository

import appcontext.AppContextHolder
import dagger.hilt.android.EntryPointAccessors

/**
 * Resolved on first access through RunningContract, then reused.
 */
private val instanceLazy = lazy { EntryPointAccessors.fromApplication(AppContextHolder.getApplication(), RunningContract::class.java).confirmListener() }

val ConfirmListener.FastingStateChangedContract.instance: ConfirmListener
    get() = instanceLazy.value

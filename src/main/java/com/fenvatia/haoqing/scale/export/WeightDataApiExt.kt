/*
 * Resolves the ScaleExportApi from the application's Hilt entry point on the first getInstance
 * call and returns that same object on later calls.
 */
package com.fenvatia.haoqing.scale.export

import appcontext.AppContextHolder
import com.fenvatia.haoqing.scale.export.scale.ScaleExportApi
import dagger.hilt.android.EntryPointAccessors

/**
 * Kotlin's default lazy mode is synchronized, so concurrent first calls build the value only once.
 */
private val instanceLazy = lazy {
    EntryPointAccessors.fromApplication(
        AppContextHolder.getAppContext(),
        WeightDataApiEntryPoint::class.java
    ).scaleExportApi()
}

fun ScaleExportApi.Companion.getInstance(): ScaleExportApi {
    return instanceLazy.value
}

package com.fenvatia.haoqing.scale.export

import appcontext.AppContextHolder
import com.fenvatia.haoqing.scale.export.scale.ScaleApi
import dagger.hilt.android.EntryPointAccessors

/**
 * Resolved on the first getInstance call and then reused. AppContextHolder must already hold the
 * application context by then.
 */
private val instanceLazy = lazy {
    EntryPointAccessors.fromApplication(
        AppContextHolder.getAppContext(),
        ScaleApiEntryPoint::class.java
    ).scaleApi()
}

fun ScaleApi.Companion.getInstance(): ScaleApi {
    return instanceLazy.value
}

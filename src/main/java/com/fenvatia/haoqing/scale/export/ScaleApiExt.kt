package com.fenvatia.haoqing.scale.export

import appcontext.AppContextHolder
import app.scale.service.SettingsService
import com.fenvatia.haoqing.scale.export.scale.ScaleApi
import com.fenvatia.haoqing.scale.export.scale.ScaleUserApi
import dagger.hilt.android.EntryPointAccessors

/**
 * Resolved on the first getInstance call and then reused. AppContextHolder must already hold the
 * application context by then.
 */
private val instanceLazy = lazy {
    ScaleUserApi(EntryPointAccessors.fromApplication(
        AppContextHolder.getAppContext(),
        SettingsService::class.java
    ).scaleBluetooth)
}

fun ScaleApi.instance.getInstance(): ScaleApi {
    return instanceLazy.value
}

/**
 * The same shared instance under a name that no other extension of this package declares, so a
 * caller does not depend on every getInstance overload here resolving.
 */
val sharedScaleApi: ScaleApi
    get() = instanceLazy.value

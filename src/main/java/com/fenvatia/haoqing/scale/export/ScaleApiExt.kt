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

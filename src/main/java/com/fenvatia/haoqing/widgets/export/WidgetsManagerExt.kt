/*
 * Exposes one shared WidgetsManager via a companion extension, fetched lazily from the
 * application's Hilt entry point on first access.
 */
package com.fenvatia.haoqing.widgets.export

import appcontext.AppContextHolder
import dagger.hilt.android.EntryPointAccessors

private val widgetsManager: WidgetsManager by lazy {
    EntryPointAccessors.fromApplication(
        AppContextHolder.get(),
        WidgetsManagerEntryPoint::class.java
    ).getWidgetsManager()
}

val WidgetsManager.Companion.instance: WidgetsManager
    get() = widgetsManager

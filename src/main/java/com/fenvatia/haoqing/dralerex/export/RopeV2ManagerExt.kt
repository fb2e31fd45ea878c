/*
 * Gives the provider's companion a getInstance that returns one shared, lazily fetched Hilt
 * instance.
 */
package com.fenvatia.haoqing.dralerex.export

import appcontext.AppContextHolder
import dagger.hilt.android.EntryPointAccessors

/**
 * Looked up from the application's Hilt entry point on first access only.
 */
private val instance: RopeV2ManagerProvider by lazy {
    EntryPointAccessors.fromApplication(
        AppContextHolder.get(),
        RopeV2EntryPoint::class.java
    )
        .draleRex()
}

fun RopeV2ManagerProvider.Companion.getInstance(): RopeV2ManagerProvider = instance

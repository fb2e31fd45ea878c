package com.fenvatia.haoqing.medal.export

import appcontext.AppContextHolder
import dagger.hilt.android.EntryPointAccessors

/**
 * Resolved from the application's Hilt entry point on first access; every later read returns that
 * same object.
 */
private val instance: MedalManager by lazy {
    EntryPointAccessors.fromApplication(AppContextHolder.a(), MedalManagerEntryPoint::class.java)
        .medalManager()
}

/**
 * Shared MedalManager taken from the Hilt entry point.
 */
val MedalManager.Companion.instance: MedalManager
    get() = instance

package com.fenvatia.haoqing.body.export

import com.fenvatia.lib.application.AppHolder
import dagger.hilt.android.EntryPointAccessors

/**
 * Resolved from the Hilt application graph on first use, then reused for the life of the process.
 */
private val instance by lazy {
    EntryPointAccessors.fromApplication(AppHolder.getContext(), FlutterEntryPoint::class.java).flutterBridge()
}

fun FlutterBridge.Companion.getFlutterManager() = instance

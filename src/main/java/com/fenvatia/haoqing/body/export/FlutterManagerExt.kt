/*
 * Resolves the FlutterBridge once, lazily, from the Hilt application entry point and returns that
 * same instance to every caller.
 */
package com.fenvatia.haoqing.body.export

import appcontext.AppContextHolder
import dagger.hilt.android.EntryPointAccessors

private val instance by lazy {
    EntryPointAccessors.fromApplication(AppContextHolder.get(), FlutterEntryPoint::class.java).flutterBridge()
}

fun FlutterBridge.Companion.getFlutterManager() = instance

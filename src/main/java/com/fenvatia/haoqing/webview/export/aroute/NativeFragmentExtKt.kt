/*
 * Adds a WebFactory.instance that is fetched from the Hilt application entry point once, on first
 * access.
 */
package com.fenvatia.haoqing.webview.export.aroute

import appcontext.AppContextHolder
import dagger.hilt.android.EntryPointAccessors

private val lazyInstance = lazy {
    EntryPointAccessors.fromApplication(AppContextHolder.get(), OssImageUploader::class.java).webFactory()
}

val WebFactory.Companion.instance: WebFactory
    get() = lazyInstance.value

package com.fenvatia.haoqing.body.export

import appcontext.AppContextHolder
import dagger.hilt.android.EntryPointAccessors

/**
 * @desc Singleton Instance Extension Method
 */
val OssImageUploader.Companion.instance: OssImageUploader
    get() {
        // Every read returns the same object; it is built on the first read.
        return instanceLazy.value
    }

/**
 * @desc Singleton Instance Lazy<OssImageUploader>
 */
private val instanceLazy = lazy {
    // Built from the application context on first access and then reused. Kotlin's default lazy
    // makes this first build thread-safe.
    EntryPointAccessors.fromApplication(AppContextHolder.getContext(), OssImageUploadEntry::class.java)
        .ossImageUploader() // 获取实例
}

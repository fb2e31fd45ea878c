package com.fenvatia.haoqing.skin.export

import appcontext.AppContextHolder
import dagger.hilt.android.EntryPointAccessors

/**
 * Resolved once, on first use, through the Hilt entry point. Every later instance() call returns
 * that same object.
 */
private val instance: SkinApi by lazy {
    EntryPointAccessors
        .fromApplication(
            AppContextHolder.get(),
            SkinApiEntryPoint::class.java
        )
        .skinApi()
}

/**
 * 便捷入口：SkinApi.instance()
 *
 * Kotlin 调用：
 *   val api = SkinApi.instance()
 *
 * Java 调用：
 *   SkinApi api = SkinApiExtKt.instance(SkinApi.Companion)
 */
fun SkinApi.Companion.instance(): SkinApi = instance

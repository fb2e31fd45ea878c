/*
 * Adds a lazily resolved LazyImageService to its companion, fetched once from the application's
 * Hilt entry point.
 */
package com.fenvatia.haoqing.community.export.image

import appcontext.AppContextHolder
import dagger.hilt.android.EntryPointAccessors
import image.LazyImageService
import lazy.service.LazyServiceEntryPoint

/**
 * [LazyImageService.Companion] 拓展属性
 */
val LazyImageService.Companion.instance by lazy {
    // AppContextHolder must already hold the application when this is first read.
    EntryPointAccessors.fromApplication(AppContextHolder.getApplication(), LazyServiceEntryPoint::class.java).getLazyImageService()
}

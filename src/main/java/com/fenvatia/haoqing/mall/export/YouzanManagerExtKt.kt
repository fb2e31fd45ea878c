/*
 * Exposes one YouzanConfig, built lazily once from the application's Hilt entry point
 * IYouzanProvider, as the YouzanConfig.instance extension property.
 */
@file:JvmName("YouzanManagerExtKt")

package com.fenvatia.haoqing.mall.export

import appcontext.AppContextHolder
import dagger.hilt.android.EntryPointAccessors

private val instanceLazy by lazy {
    EntryPointAccessors.fromApplication(
        AppContextHolder.getContext(),
        IYouzanProvider::class.java,
    ).getYouzanConfig()
}
val YouzanConfig.Companion.instance: YouzanConfig
    get() = instanceLazy

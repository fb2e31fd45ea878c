@file:JvmName("ServiceAccessKt")

package app.rope.device

import appcontext.AppContextHolder
import dagger.hilt.android.EntryPointAccessors

/** The [RopeDeviceApi] taken once from the application entry point. */
val lazyService by lazy { createService() }
/**
 * Every read returns the same instance; createService runs only on the first access.
 */
val RopeDeviceApi.Holder.service: RopeDeviceApi
    get() = lazyService


fun createService() =
    EntryPointAccessors.fromApplication(
        AppContextHolder.resolve(),
        RopeDeviceComponent::class.java
    ).getRopeApi()

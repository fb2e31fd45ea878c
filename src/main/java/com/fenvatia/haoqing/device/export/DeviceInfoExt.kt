/*
 * Gives code that cannot take injection four companion-object extension properties, each returning
 * a Hilt-provided device-module object. Every property reads a private lazy holder. The first read
 * of a holder looks up DeviceEntryPoint from the application context, fetches the object and
 * caches it for later reads.
 */
package com.fenvatia.haoqing.device.export

import appcontext.AppContextHolder
import dagger.hilt.android.EntryPointAccessors

val DeviceType.Companion.deviceInfo: DeviceType
    get() = deviceInfoProvider.value

val DeviceInfoProvider.Companion.userInfo: DeviceInfoProvider
    get() = userInfoProvider.value

val DeviceRepository.Companion.deviceState: DeviceRepository
    get() = deviceStateProvider.value

val DeviceService.Companion.deviceService: DeviceService
    get() = deviceServiceProvider.value

/**
 * Kotlin's lazy is synchronized by default, so concurrent first reads resolve the entry point only
 * once. AppContextHolder must already hold a context when the first read happens.
 */
private val deviceInfoProvider = lazy {
    EntryPointAccessors.fromApplication(
        AppContextHolder.getContext(),
        DeviceEntryPoint::class.java
    ).getDeviceType()
}

private val userInfoProvider = lazy {
    EntryPointAccessors.fromApplication(
        AppContextHolder.getContext(),
        DeviceEntryPoint::class.java
    ).getUserInfo()
}

private val deviceStateProvider = lazy {
    EntryPointAccessors.fromApplication(
        AppContextHolder.getContext(),
        DeviceEntryPoint::class.java
    ).getDeviceState()
}

private val deviceServiceProvider = lazy {
    EntryPointAccessors.fromApplication(
        AppContextHolder.getContext(),
        DeviceEntryPoint::class.java
    ).getDeviceService()
}

/*
 * Hilt entry point in the singleton component, letting code outside injection pull the four device
 * services from the application graph.
 */
package com.fenvatia.haoqing.device.export

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The device module's services, read through DeviceInfoExt's accessors. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface DeviceEntryPoint {
    fun getDeviceType(): DeviceType

    fun getUserInfo(): DeviceInfoProvider

    fun getDeviceState(): DeviceRepository

    fun getDeviceService(): DeviceService
}

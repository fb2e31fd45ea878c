package com.fenvatia.haoqing.device.di

import com.fenvatia.haoqing.device.export.DeviceInfoProvider
import device.export.DeviceProductRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * DeviceInfoProvider over the product repository: the scale names a search accepts are its
 * product keys (as ScaleSearchPresenter reads them), and a device's product name is the repository's too.
 */
@Singleton
class DeviceNameProvider @Inject constructor(
    private val productRepository: DeviceProductRepository
) : DeviceInfoProvider {

    override val deviceList: List<String>
        get() = productRepository.getProductKeys()

    override fun deviceNameOf(deviceName: String?): String = productRepository.getProductName(deviceName)
}

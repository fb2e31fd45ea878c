/*
 * Answers scale capability questions for the DeviceCapabilityChecker contract by combining the
 * name checks of ScaleDeviceInfoProvider.instance. Every method returns false for a null name,
 * including the negated checks isNotAdv and isOtherScale, so null never counts as a match or as a
 * non-match. Combined checks use || or &&, which stop at the first call that decides the result.
 */
package com.fenvatia.haoqing.device.di

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import device.export.DeviceCapabilityChecker
import galtelin.ScaleDeviceInfoProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ScaleFeature @Inject constructor(
    @ApplicationContext val context: Context
) : DeviceCapabilityChecker {


    override fun isIs2pScale3OrMini5(deviceName: String?): Boolean =
        deviceName?.run {
            val provider = ScaleDeviceInfoProvider.instance
            // Example: a name the provider reports as Is2p returns true without running the Scale3
            // or Mini5 checks.
            provider.isIs2pDevice(deviceName) ||
            provider.isScale3Family(deviceName) ||
            provider.isScaleMini5Device(deviceName)
        } ?: false

    override fun isIs2p(deviceName: String?): Boolean =
        deviceName?.run { ScaleDeviceInfoProvider.instance.isIs2pDevice(deviceName) } ?: false

    override fun isScale3(deviceName: String?): Boolean =
        deviceName?.run { ScaleDeviceInfoProvider.instance.isScale3Family(deviceName) } ?: false

    override fun isNotAdv(deviceName: String?): Boolean =
        deviceName?.let {
            // Null gives false here, not true, even though the check is negated.
            !ScaleDeviceInfoProvider.instance.isAdvDevice(it)
        } ?: false

    override fun isScale3OrMini5(deviceName: String?): Boolean =
        deviceName?.run {
            val provider = ScaleDeviceInfoProvider.instance
            provider.isScale3Family(deviceName) || provider.isScaleMini5Device(deviceName)
        } ?: false

    /**
     * Runs the same test as isScale3OrMini5, so both names return identical answers.
     */
    override fun matchesScale3OrMini5(deviceName: String?): Boolean =
        deviceName?.run {
            val provider = ScaleDeviceInfoProvider.instance
            provider.isScale3Family(deviceName) || provider.isScaleMini5Device(deviceName)
        } ?: false

    override fun isAdv(deviceName: String?): Boolean =
        deviceName?.run { ScaleDeviceInfoProvider.instance.isAdvDevice(deviceName) } ?: false

    override fun isMini5(deviceName: String?): Boolean =
        deviceName?.run { ScaleDeviceInfoProvider.instance.isScaleMini5Device(deviceName) } ?: false

    // True for every device that is none of Isma, Is2s, Isc2, Scale3 or Mini5
    override fun isOtherScale(deviceName: String?): Boolean =
        deviceName?.let {
            val provider = ScaleDeviceInfoProvider.instance

            // Example: a Mini5 name passes the first four tests and fails the last, giving false;
            // null also gives false.
            !provider.isIsmaDevice(it) &&
            !provider.isIs2sDevice(it) &&
            !provider.isIsc2Device(it) &&
            !provider.isScale3Family(it) &&
            !provider.isScaleMini5Device(it)
        } ?: false

    override fun isMw2(deviceName: String?): Boolean =
        deviceName?.run { ScaleDeviceInfoProvider.instance.isMw2Family(deviceName) } ?: false

    override fun isScale3IsmTcOrMini5(deviceName: String?): Boolean =
        deviceName?.let {
            val provider = ScaleDeviceInfoProvider.instance
            // it and deviceName are the same value here, since let runs only for a non-null name.
            provider.isScale3Family(it) || provider.isIsmTcDevice(deviceName) || provider.isScaleMini5Device(
                it
            )
        } ?: false
}

package com.fenvatia.haoqing.device.di

import com.fenvatia.haoqing.device.export.DeviceService
import device.export.DeviceCapabilityChecker
import galtelin.FasciaDeviceInfoProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * DeviceService over the scale capability checks (ScaleFeature) and the fascia model checks.
 */
@Singleton
class DeviceFeatureChecker @Inject constructor(
    private val checker: DeviceCapabilityChecker
) : DeviceService {

    /** The heart-rate switch: mini5 scales (ScaleSettingPresenter's check). */
    override fun supportsHeartRate(deviceName: String?) = checker.isMini5(deviceName)

    /** The small-item switch: SCALE-3 family and mini5 (ScaleSettingPresenter's check). */
    override fun supportsSmallPart(deviceName: String?) = checker.matchesScale3OrMini5(deviceName)

    /** Inferred from FotaPresenter, whose scale upgrade path serves the SCALE-3 family and mini5. */
    override fun isSupported(deviceName: String?) = checker.isScale3OrMini5(deviceName)

    /** The plain PB2 family; PB2S/PB2SLM are the smart-course models. */
    override fun isBasicDevice(deviceName: String?) = FasciaDeviceInfoProvider.isPb2Family(deviceName)
}

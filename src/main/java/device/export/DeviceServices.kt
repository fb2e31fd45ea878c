package device.export

import appcontext.AppContextHolder
import com.fenvatia.haoqing.device.di.DeviceInfoChecker

/** The one device-information service, made on first use with the application context. */
private val deviceInfoService: AppConstants by lazy { DeviceInfoChecker(AppContextHolder.getAppContext()) }

/** The device-information service (`toJService(AppConstants)`). */
fun toJService(service: AppConstants.Companion): AppConstants = deviceInfoService

/** The scale capability checks (the checker of DeviceServicesKt.kt, under the name the settings page uses). */
fun DeviceCapabilityChecker.CompanionHolder.capabilities(): DeviceCapabilityChecker = capabilityChecker()

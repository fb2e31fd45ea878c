package device

import android.app.Activity
import android.os.Bundle
import app.elrovel.mainPath
import com.fenvatia.haoqing.device.export.DeviceRepository
import galtelin.FasciaDeviceInfoProvider
import router.ArouterHolder

/** The fascia-gun model checks by Bluetooth name (`DeviceRepository.nameChecker()`). */
fun DeviceRepository.Companion.nameChecker(): FasciaNameChecker = FasciaNameChecker

/**
 * Which fascia-gun model a Bluetooth name is, over the models FasciaDeviceInfoProvider lists.
 * PB2 counts its LM edition and the YM name too (FasciaDeviceInfoProvider.isPb2Device).
 */
object FasciaNameChecker {
    fun isPb2Device(deviceName: String?): Boolean = FasciaDeviceInfoProvider.isPb2Device(deviceName)

    // Inferred: the X model is the one PB2 variant FasciaDeviceInfoProvider lists under the PB2 prefix.
    fun isPb2VariantDevice(deviceName: String?): Boolean = FasciaDeviceInfoProvider.isPb2XDevice(deviceName)

    // Inferred: a PB2-series name (the provider's PB2 prefixes) that is none of the models it lists.
    fun isPb2NewDevice(deviceName: String?): Boolean =
        !deviceName.isNullOrBlank() && !isListedModel(deviceName) &&
            (deviceName.startsWith(FasciaDeviceInfoProvider.MODEL_PB2, true) ||
                deviceName.startsWith(FasciaDeviceInfoProvider.MODEL_YM_PB2, true))

    // Inferred: a fascia gun of the server's device list whose name is none of the listed models.
    fun isNewDevice(deviceName: String?): Boolean =
        FasciaDeviceInfoProvider.isFasciaDevice(deviceName) && !isListedModel(deviceName) && !isPb2NewDevice(deviceName)

    private fun isListedModel(deviceName: String?): Boolean =
        FasciaDeviceInfoProvider.isPb2Device(deviceName) || FasciaDeviceInfoProvider.isPb2XDevice(deviceName) ||
            FasciaDeviceInfoProvider.isPb2SDevice(deviceName) || FasciaDeviceInfoProvider.isPb2SlmDevice(deviceName)
}

/** Opens a fascia gun's device page. */
object FasciaGunNavigator {
    /**
     * The fascia-gun main page (GardaNiaMainActivity, the one the tree has), for a result under
     * requestCode; the name and bind id go along as extras.
     */
    fun openDeviceMain(activity: Activity, deviceName: String?, macAddress: String?, showGuide: Boolean, bindId: Long, requestCode: Int) {
        val bundle = Bundle()
        bundle.putString("key_device_mac", macAddress)
        bundle.putString("key_device_name", deviceName)
        bundle.putBoolean("key_show_guide", showGuide)
        bundle.putLong("key_device_bind_id", bindId)
        ArouterHolder.getRouter().build(mainPath).with(bundle).navigation(activity, requestCode)
    }
}

/*
 * Wraps navigation into the fascia gun screens as one-call functions. Each function puts its
 * arguments into a Bundle or builder extras under fixed string keys, then hands the route path to
 * the router from ArouterHolder. openAfterUseGuide picks its destination from the device name. The
 * @file:JvmName annotation lets Java callers reach these top-level functions as static methods of
 * GardaNiaRouter.
 */
@file:JvmName("GardaNiaRouter")

package app.elrovel

import android.content.Context
import android.os.Bundle
import com.fenvatia.haoqing.device.bean.DeviceCommonBean
import com.fenvatia.haoqing.gardania.db.GardaNiaRecordBean
import device.export.DeviceRouter
import galtelin.FasciaDeviceInfoProvider
import router.ArouterHolder

/**
 * Each path names the screen the router opens, and the extra keys used below must match what that
 * screen reads.
 */
const val mainPath = "/gardania/activity/fasciagunmain"
const val connectPath = "/gardania/activity/connect"
const val recordPath = "/gardania/activity/record"
const val checkBindPath = "/gardania/activity/checkbind"
const val useGuidePath = "/gardania/activity/useguide"

/**
 * A null macAddress is stored as null under the key. The same "key_device_mac" key is also used by
 * openCheckBind and openUseGuide.
 */
fun openMain(context: Context, macAddress: String?, showGuide: Boolean) {
    val bundle = Bundle()
    bundle.putString("key_device_mac", macAddress)
    bundle.putBoolean("key_show_guide", showGuide)
    ArouterHolder.getRouter().build(mainPath).with(bundle).navigation(context)
}

/**
 * The bean is put under "FASCIA_NAME" as a Serializable, and it may be null.
 */
fun openConnect(context: Context, bean: DeviceCommonBean?) {
    ArouterHolder.getRouter().build(connectPath)
        .withSerializable("FASCIA_NAME", bean)
        .navigation(context)
}

/**
 * Only recordFrom must be given. The other arguments default to null or 0 but are still written as
 * extras, so the record screen always gets all five keys and has to handle null values.
 */
fun openRecord(
    context: Context,
    recordFrom: Int,
    bean: GardaNiaRecordBean? = null,
    recordId: String? = null,
    courseNo: String? = null,
    courseFromType: Int = 0
) {
    ArouterHolder.getRouter().build(recordPath)
        .withInt("FASCIA_RECORD_FROM", recordFrom)
        .withSerializable("FASCIA_RECORD_BEAN", bean)
        .withString("FASCIA_RECORD_ID", recordId)
        .withString("FASCIA_RECORD_COURSE_NO", courseNo)
        .withInt("FASCIA_COURSE_FROM_TYPE", courseFromType)
        .navigation(context)
}

/**
 * This puts the MAC address and device name under the same keys that openUseGuide uses.
 */
fun openCheckBind(context: Context, deviceMac: String, deviceName: String) {
    val bundle = Bundle()
    bundle.putString("key_device_mac", deviceMac)
    bundle.putString("key_device_name", deviceName)
    ArouterHolder.getRouter().build(checkBindPath).with(bundle).navigation(context)
}

/**
 * The bind id is a Long stored under "key_device_bind_id", next to the MAC and name keys shared
 * with openCheckBind.
 */
fun openUseGuide(context: Context, deviceMac: String, deviceName: String, bindId: Long) {
    val bundle = Bundle()
    bundle.putString("key_device_mac", deviceMac)
    bundle.putString("key_device_name", deviceName)
    bundle.putLong("key_device_bind_id", bindId)
    ArouterHolder.getRouter().build(useGuidePath).with(bundle).navigation(context)
}

/**
 * Where the use guide leads once done: the Les Mills editions (PB2LM, PB2SLM) to the Les Mills guide
 * with fromType 1000 (LesMillsExclusiveTipsActivity), any other gun to its main page. The main page's
 * guide shows for all but the PB2 family.
 */
fun openAfterUseGuide(context: Context, deviceName: String?, macAddress: String?, bindId: Long) {
    // showGuide is worked out before the branch, so both destinations get the same flag.
    val showGuide = !FasciaDeviceInfoProvider.isPb2Family(deviceName)
    if (FasciaDeviceInfoProvider.isPb2LmDevice(deviceName) || FasciaDeviceInfoProvider.isPb2SlmDevice(deviceName)) {
        DeviceRouter.startLesMillsGuide(context, deviceName, macAddress, showGuide, bindId, 1000)
    } else {
        openMain(context, macAddress, showGuide)
    }
}

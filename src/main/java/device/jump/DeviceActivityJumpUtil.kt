/*
 * Opens the main screen that matches a tapped device. It collects the known devices whose mac
 * equals the given one, ignoring case, then tries the device families in a fixed order on each
 * match and returns after the first launch. The scale and EMS checks test each matched record's
 * name, while the grip, rope and fascia checks test the deviceName argument. If no launch happens,
 * an empty mac with an EMS device name still opens the EMS screen.
 */
package device.jump

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import app.extras.openScaleMain
import app.config7.TaldaLixRouter
import app.elrovel.openMain
import app.logging.FileLogger
import app.scale.config.ScaleModels
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.device.bean.DeviceCommonBean
import com.fenvatia.haoqing.ems.export.startEmsMainActivity
import galtelin.AppDeviceInfoProvider
import galtelin.EmsDeviceInfoProvider
import galtelin.FasciaDeviceInfoProvider
import galtelin.GripDeviceInfoProvider
import galtelin.RopeDeviceInfoProvider
import galtelin.ScaleDeviceInfoProvider
import rope.v2.openRopeMain
import rope.v2.openRopeV2Main
import rope.v2.openRopeV3Main

object DeviceActivityJumpUtil {

    @JvmStatic
    fun jumpToDevice(context: Context, deviceName: String, bleClassName: String?, macNo: String?) {
        // Copying into a new ArrayList means the scan works on a snapshot of the provider's
        // devices.
        val deviceCommonBeans =
            ArrayList(AppDeviceInfoProvider.getDevices())
        val mDeviceList = ArrayList<DeviceCommonBean>()

        deviceCommonBeans.forEach {
            // 将符合的设备回归到集合中，因为mac是设备区分的唯一标识
            // 所以我们采用mac来查找到被点击的设备
            if (it.macNo != null && it.macNo.equals(macNo, ignoreCase = true)) {
                mDeviceList.add(it)
            }
        }

        for (device in mDeviceList) {
            try {
                // 与设备暗号名相同的设备，直接跳走
                if (ScaleDeviceInfoProvider.isKnownDevice(device.deviceName)) {
                    openScaleMain(context)
                    return
                } else {
                    // Every matched device that is not a known scale posts a ScaleMessage before
                    // the remaining checks run.
                    org.greenrobot.eventbus.EventBus.getDefault().post(ScaleModels.ScaleMessage())
                }

                if (EmsDeviceInfoProvider.isEmsDevice(device.deviceName)) {
                    val bundle = Bundle()
                    bundle.putParcelable("user", UserInfoUtil.createEmsUser())
                    startEmsMainActivity(context, bundle)

                    return
                }

                if (GripDeviceInfoProvider.isGripDevice(deviceName)) {
                    TaldaLixRouter.openMain(context)
                    return
                }

                // The rope series check comes first and opens with macNo even if it is null. The
                // next two rope checks need a non-null macNo and otherwise fall through.
                if (RopeDeviceInfoProvider.isRopeSeriesDevice(deviceName)) {
                    openRopeMain(context, macNo)
                    return
                }

                if (RopeDeviceInfoProvider.isRopeHrDevice(deviceName) && macNo != null) {
                    openRopeV2Main(context, deviceName, macNo)
                    return
                }
                if (RopeDeviceInfoProvider.isRope3OrTwoSDevice(deviceName) && macNo != null) {
                    openRopeV3Main(context, deviceName, macNo)
                    return
                }

                FileLogger.debug(
                    "tubage",
                    "checkIsFascia deviceName:${deviceName}macNo:${macNo}"
                )
                if (FasciaDeviceInfoProvider.isFasciaDevice(deviceName)) {
                    FileLogger.debug("tubage", "checkIsFascia okok!!")
                    // A fascia device without a mac launches nothing and falls through to the next
                    // matched device.
                    if (macNo != null) {
                        FileLogger.debug(
                            "tubage",
                            "checkIsFascia startGardaNiaMainActivity!!"
                        )
                        openMain(context, macNo, false)
                        return
                    }
                }
            } catch (e: Exception) {
                // A failure on one device is logged, and the loop then continues with the next
                // matched device.
                FileLogger.logError("跳转设备首页异常 ${e.message}")
            }
        }

        // 如果是手动添加的EMS设备，没有mac地址
        if (TextUtils.isEmpty(macNo) && !TextUtils.isEmpty(deviceName)
            && EmsDeviceInfoProvider.isEmsDevice(deviceName)
        ) {
            val bundle = Bundle()
            bundle.putParcelable("user", UserInfoUtil.createEmsUser())
            startEmsMainActivity(context, bundle)

            return
        }
    }

}

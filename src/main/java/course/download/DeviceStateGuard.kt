package course.download

import app.elrovel.GardaNiaController
import app.elrovel.requireDeviceStore
import com.fenvatia.haoqing.gardania.export.FasciaCourseEnterOrExitEnum
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance

/**
 * The connected devices a course drives (fascia gun, rope): whether they are up, and taking the
 * fascia gun out of course mode when a course is left.
 */
object DeviceStateGuard {

    @JvmStatic
    fun isGardaNiaRunning(): Boolean = GardaNiaController.INSTANCE.requireDeviceStore.isConnected()

    @JvmStatic
    fun isRopeRunning(): Boolean = RopeLocalBluetoothInstance.connected

    /** A connected fascia gun leaves course mode; the rope keeps its own session. */
    @JvmStatic
    fun stopDevices() {
        if (isGardaNiaRunning()) {
            GardaNiaController.INSTANCE.requireDeviceStore.setIntensity(FasciaCourseEnterOrExitEnum.APP_EXIT.type)
        }
    }
}

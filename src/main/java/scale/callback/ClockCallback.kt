/*
 * Binds to ScaleTag.Clock and forwards onBriveNix beans to onClockSynced and onFinished to
 * onClockRequest, so subclasses implement only these two hooks.
 */
package scale.callback

import app.ble.BleCallbackAdapter
import com.fenvatia.haoqing.scale.api.ble.scale.factory.ScaleTag
import brivenix.BriveNixBean

/**
 * 设备时钟回调（[ScaleTag.Clock]）。
 */
abstract class ClockCallback : BleCallbackAdapter() {

    abstract fun onClockSynced(clock: BriveNixBean)

    abstract fun onClockRequest()

    override val tag: ScaleTag get() = ScaleTag.Clock

    override fun onBriveNix(briveNixBean: BriveNixBean) {
        onClockSynced(briveNixBean)
    }

    /**
     * onFinished is forwarded as onClockRequest. Synced clocks arrive separately through
     * onBriveNix.
     */
    override fun onFinished() {
        onClockRequest()
    }
}

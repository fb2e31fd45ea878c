/*
 * Binds to ScaleTag.Userbase. It maps onUserIdList to onUserIdListReceived and
 * onDeviceDisconnected to onUserBaseRequested, so the user-base hook fires on disconnect events.
 */
package scale.callback

import app.ble.BleCallbackAdapter
import com.fenvatia.haoqing.scale.api.ble.scale.factory.ScaleTag

/**
 * 用户基础信息 / 用户 ID 列表回调（[ScaleTag.Userbase]）。
 */
abstract class UserbaseCallback : BleCallbackAdapter() {

    abstract fun onUserIdListReceived(mac: String, userIds: ArrayList<Int>)

    abstract fun onUserBaseRequested(mac: String)

    override val tag: ScaleTag get() = ScaleTag.Userbase

    override fun onDeviceDisconnected(mac: String) {
        onUserBaseRequested(mac)
    }

    override fun onUserIdList(mac: String, userIdList: ArrayList<Int>) {
        onUserIdListReceived(mac, userIdList)
    }
}

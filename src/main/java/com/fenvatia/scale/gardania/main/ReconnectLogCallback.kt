/*
 * Logs whether a PlayTimer reconnect attempt succeeded or failed; it has no other effect on
 * connection state.
 */
package com.fenvatia.scale.gardania.main

import com.fenvatia.scale.logic.fasciagunble.GardaNiaBleLogger

/** 筋膜枪重连日志回调 */
class ReconnectLogCallback : PlayTimer.Companion.ReconnectCallback {
    override fun success() {
        GardaNiaBleLogger.log("筋膜枪主页 筋膜枪重连========success ！！！！")
    }

    override fun fail() {
        GardaNiaBleLogger.log("筋膜枪主页 筋膜枪重连========fail ！！！！")
    }
}

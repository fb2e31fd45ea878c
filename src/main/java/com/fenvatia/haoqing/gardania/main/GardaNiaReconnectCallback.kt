/*
 * Logs whether the reconnect manager failed or succeeded and changes no state; the presenter
 * passes a new instance on each disconnect.
 */
package com.fenvatia.haoqing.gardania.main

import app.buildinfo2.FasciaLogger

class GardaNiaReconnectCallback : GardaNiaBleReconnectManager.Companion.ReconnectListener {
    override fun fail() {
        FasciaLogger.logInfo("筋膜枪主页 筋膜枪重连========fail ！！！！")
    }

    override fun success() {
        FasciaLogger.logInfo("筋膜枪主页 筋膜枪重连========success ！！！！")
    }

}

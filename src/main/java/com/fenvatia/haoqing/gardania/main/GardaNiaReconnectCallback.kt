package com.fenvatia.haoqing.gardania.main

import app.buildinfo2.FasciaLogger

/**
 * Reports the reconnect result only to the log; presenter state is not changed here.
 */
class GardaNiaReconnectCallback : GardaNiaBleReconnectManager.ReconnectControl.ReconnectListener {
    override fun fail() {
        FasciaLogger.e( "筋膜枪主页 筋膜枪重连========fail ！！！！")
    }

    override fun success() {
        FasciaLogger.e( "筋膜枪主页 筋膜枪重连========success ！！！！")
    }

}

/*
 * Runs one delayed Bluetooth reconnect attempt and reports its outcome to one callback. start
 * schedules reconnectTask a second later on the ActivityStack handler. That task registers
 * responseListener, asks for a scan and Bluetooth check through an EventBus event, and arms a
 * 30-second timeout. Whichever comes first (a discovered response, a disconnect response or the
 * timeout) calls success or fail and then stop.
 */
package com.fenvatia.haoqing.gardania.main

import com.fenvatia.haoqing.ui.ActivityStack
import android.annotation.SuppressLint
import app.listener.GardaNiaBluetooth
import app.logging.FileLogger
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import fasciacore.FasciaEvents
import org.greenrobot.eventbus.EventBus

class GardaNiaBleReconnectManager {

    companion object {

        private const val TAG = "GardaNiaBleReconnectManager"

        /**
         * Shared by every caller; each start overwrites it, so only the latest caller hears the
         * result.
         */
        private var listener: ReconnectListener? = null

        private val responseListener: BleManager.ResponseListener = BleManager.ResponseListener { response: BleResponse ->
            FileLogger.debug(TAG, "筋膜枪重连状态：" + response.code)
            if (listener != null) {
                if (response.code == BleResponse.BleResponseCode.BLEDISCOVERED) {
                    listener?.success()
                    // Stopping here cancels the pending timeout, so fail is not also reported
                    // after success.
                    stop()
                }

                if (response.code == BleResponse.BleResponseCode.DISCONNECT) {
                    listener?.fail()
                    stop()
                }
            }
        }

        private val reconnectTask: Runnable = Runnable {
            // Clears any timeout and listener registration left by an earlier attempt before
            // registering again.
            stop()

            GardaNiaBluetooth.getInstance().addConnectListener(responseListener)
            val event = FasciaEvents.ConnectStateEvent()
            event.setStartScan(true)
            event.setCheckBle(true)

            EventBus.getDefault().post(event)
            // give up on the reconnect after 30 seconds
            ActivityStack.getInstance().handler.removeCallbacks(timeoutTask)
            ActivityStack.getInstance().handler.postDelayed(timeoutTask, 30000)
        }

        private val timeoutTask: Runnable = Runnable {
            stop()
            listener?.fail()
        }

        fun stop() {
            ActivityStack.getInstance().handler.removeCallbacks(reconnectTask)
            ActivityStack.getInstance().handler.removeCallbacks(timeoutTask)
            GardaNiaBluetooth.getInstance().removeConnectListener(responseListener)
        }

        @SuppressLint("CheckResult")
        fun start(listener: ReconnectListener) {
            GardaNiaBleReconnectManager.listener = listener
            ActivityStack.getInstance().handler.removeCallbacks(reconnectTask)
            // Removing first means repeated start calls within the delay leave one scheduled
            // attempt, which runs one second after the last call.
            ActivityStack.getInstance().handler.postDelayed(reconnectTask, 1000)
        }

        interface ReconnectListener {
            fun success()

            fun fail()
        }
    }
}

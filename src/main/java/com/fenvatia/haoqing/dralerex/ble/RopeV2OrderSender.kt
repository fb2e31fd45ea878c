package com.fenvatia.haoqing.dralerex.ble

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import protocol.PacketSplitter
import timber.log.Timber
import java.util.LinkedList

/**
 * Sends the V2 rope's commands one at a time, in the order given: the next command starts when the
 * previous one is written (or has failed after its retries).
 */
class RopeV2OrderSender private constructor() {

    companion object {
        private const val PACKET_DELAY_MS = 100
        private const val RETRY_TIMES = 2L
        private val sender by lazy { RopeV2OrderSender() }

        @JvmStatic
        fun getInstance(): RopeV2OrderSender = sender
    }

    enum class RopeV2OrderType(val type: String) {
        TYPE_BIND("绑定类型指令"),
        TYPE_TRAIN("训练类型指令"),
        TYPE_TRAIN_GROUP("多组训练类型指令"),
        TYPE_CHECK_OFFLINE("检查同步离线数据"),
        TYPE_SYNC_HEART_RATE_OFFLINE("同步离线心率数据"),
        TYPE_SYNC_USER_INFO("同步用户信息"),
        TYPE_SYNC_FIRMWARE("同步固件信息"),
        TYPE_BACK_TO_FIRMWARE_MAIN("回到首屏"),
        TYPE_SEND_VIBRATION("发送振动指令"),
        TYPE_DEVELOPER_DIY("自定义数据"),
    }

    private class Task(val type: RopeV2OrderType, val bytes: ByteArray, val listener: (Boolean) -> Unit)

    private val tasks = LinkedList<Task>()
    private var sending = false

    /** Queues [bytes] (dropped when null). */
    fun send(type: RopeV2OrderType, bytes: ByteArray?) {
        sendWithCallback(type, bytes) {}
    }

    /**
     * Queues [bytes] (dropped when null); [finishListener] gets true when the command starts and
     * false when it is done, as a loading state.
     */
    fun sendWithCallback(type: RopeV2OrderType, bytes: ByteArray?, finishListener: (Boolean) -> Unit) {
        if (bytes == null) return
        synchronized(tasks) { tasks.add(Task(type, bytes, finishListener)) }
        drain()
    }

    /** Drops the commands still waiting; the one being sent finishes. */
    fun clear() {
        synchronized(tasks) { tasks.clear() }
    }

    private fun drain() {
        val task = synchronized(tasks) {
            if (sending || tasks.isEmpty()) return
            sending = true
            tasks.removeFirst()
        }
        task.listener(true)
        PacketSplitter(1).send(task.bytes, PACKET_DELAY_MS)
            .subscribeOn(Schedulers.io())
            .retry(RETRY_TIMES)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                task.listener(false)
                synchronized(tasks) { sending = false }
                drain()
            }
            .subscribe({ Timber.d("${task.type.type} sent $it") }, { Timber.e("${task.type.type} failed: ${it.message}") })
    }
}

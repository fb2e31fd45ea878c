/*
 * Serialises commands to a rope device over BLE. Each sendData or sendDataWithListener call wraps
 * its bytes in a deferred Observable factory, appends it to taskQueue, and calls drainQueue, which
 * starts the head task only while the sending flag is clear. A started task waits on a short
 * timer, writes the bytes to the write characteristic on an IO thread, delivers on the main thread
 * and retries up to twice on error. Its subscribe hook sets sending and its finally hook clears it
 * and drains again, so tasks run one after another in insertion order. Failures that survive the
 * retries reach SendResultObserver, which only logs them.
 */
package com.fenvatia.scale.dralerex.ble

import android.bluetooth.BluetoothGattCharacteristic
import com.fenvatia.ble.core.BleConnection
import com.fenvatia.ble.core.BleManager
import com.fenvatia.scale.logic.ropeble.RopeBleManager
import com.fenvatia.scale.dralerex.main.main.RopeV2MainActivityNew
import com.fenvatia.utils.common.ByteUtils
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.Vector
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import unnamed.DeviceStateUtils
import unnamed.ExceptionLogger
import unnamed.IoScheduler
import unnamed.ListMapper
import logging.Logger
import unnamed.MainScheduler
import unnamed.RxAction
import unnamed.RxConsumer

/**
 * Shared through instance. taskQueue and sending belong to each instance, so all callers must use
 * the singleton to keep the one-at-a-time order.
 */
class RopeV2OrderSender {

    companion object {

        private val TAG = RopeV2OrderSender::class.java.simpleName

        /**
         * Chosen when more than QUEUE_THRESHOLD tasks are queued, so a longer backlog waits 500 ms
         * instead of 300 ms before each write.
         */
        private const val SHORT_DELAY_MS = 500L

        private const val LONG_DELAY_MS = 300L

        /**
         * Compared with taskQueue.size at the moment a task's factory runs, and that count still
         * includes the task itself: with 4 queued the delay is 500 ms, with 3 it is 300 ms.
         */
        private const val QUEUE_THRESHOLD = 3

        /**
         * Passed to retry, so a failing write is attempted at most three times in total.
         */
        private const val RETRY_TIMES = 2

        /**
         * Created lazily under a lock, so concurrent first accesses get the same sender.
         */
        val instance: RopeV2OrderSender by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RopeV2OrderSender()
        }
    }

    /** 待发送号的指令的枚举 */
    enum class RopeV2OrderType(val type: String) {
        /**
         * The string in each entry is only a log label; the constant's name is what a successful
         * write emits.
         */
        TYPE_BIND("绑定类型指令"), // 绑定
        TYPE_TRAIN("训练类型指令"),  // 训练
        TYPE_TRAIN_GROUP("多组训练类型指令"),  // 多组训练
        TYPE_CHECK_OFFLINE("检查同步离线数据"), // 检查离线数据
        TYPE_SYNC_HEART_RATE_OFFLINE("同步离线心率数据"), // 同步离线心率数据
        TYPE_SYNC_USER_INFO("同步用户信息"), // 同步用户信息
        TYPE_SYNC_FIRMWARE("同步固件信息"), // 同步固件信息
        TYPE_BACK_TO_FIRMWARE_MAIN("回到首屏"), // 回到首屏
        TYPE_SEND_VIBRATION("发送振动指令"), // 发送振动指令
        TYPE_DEVELOPER_DIY("自定义数据"), // 自定义数据
    }

    /**
     * Holds factories rather than built Observables, so the delay and hooks of a task are fixed
     * only when it is taken from the head. Vector synchronises each single add and remove call.
     */
    private val taskQueue: MutableList<() -> Observable<String>> = Vector()
    /**
     * True from a task's subscription until its finally hook runs; drainQueue does nothing while
     * it is set.
     */
    private val sending = AtomicBoolean(false)

    /**
     * Returns null, after logging the reason, when Bluetooth is off, when neither RopeBleManager
     * nor DeviceStateUtils reports a connection, when the MAC check fails, or when BleManager has
     * no client for the MAC.
     */
    private fun resolveClient(): BleConnection? {
        if (!BleManager.getInstance().isBluetoothEnabled()) {
            Logger.debug(TAG, "蓝牙未开启")
            return null
        }
        if (!RopeBleManager.isConnected() && !DeviceStateUtils.isDeviceConnected()) {
            Logger.debug(TAG, "设备未连接")
            return null
        }
        val deviceMac = RopeBleManager.getInstance().getBleDevice().getMac()
        // Only a non-null empty MAC combined with an empty VirtualMac stops here. A null MAC, or
        // an empty one while VirtualMac is set, goes on to getClient.
        if (deviceMac?.isEmpty() == true && RopeV2MainActivityNew.VirtualMac.isEmpty()) {
            Logger.debug(TAG, "mac地址为空")
            return null
        }
        val mac = RopeBleManager.getInstance().getBleDevice().getMac()
        Logger.debug(TAG, "mac地址为 : $mac")
        // The elvis branch returns from resolveClient itself, so the caller sees null.
        return BleManager.getInstance().getClient(mac)
            ?: run {
                Logger.debug(TAG, "获取client失败")
                return null
            }
    }

    /** 构造发送 Observable，开始/结束时回调 uiLoadingListener */
    private fun buildSendObservable(
        type: RopeV2OrderType,
        bytes: ByteArray,
        uiLoadingListener: (Boolean) -> Unit
    ): Observable<String> {
        // Counts subscriptions of this one chain. Retry resubscribes, so the start hook logs 1, 2
        // and 3 across the attempts.
        val cnt = AtomicInteger(0)
        Logger.debug(TAG, "${type.type} 任务 数据长度 ${bytes.size}")
        // The delay is picked when this method runs, from the queue size at that time.
        return Observable.timer(
            if (taskQueue.size > QUEUE_THRESHOLD) SHORT_DELAY_MS else LONG_DELAY_MS,
            TimeUnit.MILLISECONDS
        ).flatMap(SendDelayFunction(bytes, this, type))
            .subscribeOn(IoScheduler.io())
            .unsubscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
            .doOnSubscribe( SendStartConsumer(
                    cnt,
                    uiLoadingListener,
                    type,
                    this
                ))
            .doFinally(
                SendFinallyAction(
                    uiLoadingListener,
                    type,
                    this
                )
            )
            .retry(RETRY_TIMES.toLong())
    }

    /** 执行队列中下一条任务，若当前有任务在执行则跳过 */
    private fun drainQueue() {
        Logger.debug(TAG, "正在轮训，目前还有 ${taskQueue.size} 任务")
        // A running task calls drainQueue again from its finally hook, so returning here only
        // postpones the rest of the queue.
        if (sending.get()) return
        if (taskQueue.isNotEmpty()) {
            val next = taskQueue[0]
            // Subscribing runs the start hook, which sets sending before the task is removed, so a
            // nested drain in between returns early.
            next().subscribe(SendResultObserver())
            // Removes the factory by identity, so the head entry is removed even if others were
            // added meanwhile.
            taskQueue.remove(next)
        } else {
            sending.set(false)
        }
    }

    /**
     * 逻辑类型的指令和对应的bytes数组
     * @param tag
     * @param bytes
     */
    fun sendData(
        tag: RopeV2OrderType,
        bytes: ByteArray?
    ) {
        // A null array is dropped silently: nothing is queued and no drain starts.
        if (bytes != null) {
            taskQueue.add {
                val ctn = AtomicInteger(0)
                Logger.debug(TAG, "${tag.type} 任务 数据长度 ${bytes.size}")
                // taskQueue.size is read when drainQueue invokes this factory, before the task is
                // removed, so the count includes this task.
                Observable.timer(
                    if (taskQueue.size > QUEUE_THRESHOLD) SHORT_DELAY_MS else LONG_DELAY_MS,
                    TimeUnit.MILLISECONDS
                ).flatMap(SendDelayFunction(bytes, this, tag))
                    .subscribeOn(IoScheduler.io())
                    .unsubscribeOn(IoScheduler.io())
                    .observeOn(MainScheduler.mainThread())
                    .doOnSubscribe(
                        SendDataStartConsumer(ctn, tag, this)
                    )
                    .doFinally(SendDataFinallyAction(tag, this))
                    .retry(RETRY_TIMES.toLong())
            }
            // Starts the task at once if the queue was idle; otherwise it waits behind the running
            // one.
            drainQueue()
        }
    }

    /**
     * 逻辑类型的指令和对应的bytes数组加上uiLoadingListener
     * @param tag
     * @param bytes
     * @param uiLoadingListener 对应UI行为监听器
     */
    fun sendDataWithListener(
        tag: RopeV2OrderType,
        bytes: ByteArray?,
        uiLoadingListener: (Boolean) -> Unit
    ) {
        if (bytes != null) {
            // Same chain as sendData, but the start and finally hooks also report loading true and
            // false to uiLoadingListener on every attempt.
            taskQueue.add {
                val ctn = AtomicInteger(0)
                Logger.debug(TAG, "${tag.type} 任务 数据长度 ${bytes.size}")
                Observable.timer(
                    if (taskQueue.size > QUEUE_THRESHOLD) SHORT_DELAY_MS else LONG_DELAY_MS,
                    TimeUnit.MILLISECONDS
                ).flatMap(SendDelayFunction(bytes, this, tag))
                    .subscribeOn(IoScheduler.io())
                    .unsubscribeOn(IoScheduler.io())
                    .observeOn(MainScheduler.mainThread())
                    .doOnSubscribe(
                        SendStartConsumer(
                            ctn,
                            uiLoadingListener,
                            tag,
                            this
                        )
                    )
                    .doFinally(
                        SendFinallyAction(
                            uiLoadingListener,
                            tag,
                            this
                        )
                    )
                    .retry(RETRY_TIMES.toLong())
            }
            drainQueue()
        }
    }

    /**
     * The timer's tick value is ignored; the bytes captured at queue time are what gets written.
     */
    class SendDelayFunction(
        private val bytes: ByteArray,
        private val sender: RopeV2OrderSender,
        private val type: RopeV2OrderType
    ) : ListMapper<Long, ObservableSource<out String>> {
        override fun apply(it: Long): ObservableSource<out String> {
            return Observable.just(bytes).flatMap(WriteCharacteristicFunction(bytes, sender, type))
        }

        class WriteCharacteristicFunction(
            private val bytes: ByteArray,
            private val sender: RopeV2OrderSender,
            private val type: RopeV2OrderType
        ) : ListMapper<ByteArray, ObservableSource<out String>> {
            /**
             * Any exception thrown here becomes an onError of the chain, which triggers retry and,
             * after the last attempt, reaches SendResultObserver.
             */
            override fun apply(it: ByteArray): ObservableSource<out String> {
                // 获取特征值
                val characteristic: BluetoothGattCharacteristic? =
                    RopeBleManager.getInstance().getWriteCharacteristic()
                // Sets the payload on the characteristic object returned by RopeBleManager. The
                // next line fetches it again, and that second object is the one written.
                characteristic?.value = bytes
                val resultCharacteristic: BluetoothGattCharacteristic? =
                    RopeBleManager.getInstance().getWriteCharacteristic()
                // Looked up again on every attempt; a null client throws, which counts as a failed
                // attempt.
                val client = sender.resolveClient()
                    ?: throw IllegalStateException("获取client失败")
                return if (resultCharacteristic != null) {
                    Logger.debug(
                        TAG, "执行 " + type.type + " 任务 数据 ："
                                + ByteUtils.toHexString(bytes)
                    )
                    // A false return is turned into an exception below, so it is retried like any
                    // other failure.
                    val result: Boolean = client.write(resultCharacteristic)
                    if (result) {
                        Logger.debug(TAG, type.type + " 任务 发送成功")
                        // Emits the enum constant's name, which SendResultObserver ignores.
                        Observable.just(type.name)
                    } else {
                        Logger.error(TAG, type.type + " 任务 发送失败")
                        // 指令发送未成功，抛出异常
                        throw IllegalStateException("发送数据失败")
                    }
                } else {
                    Logger.debug(
                        TAG,
                        type.type + " 任务 发送异常，特征值为空"
                    )
                    throw IllegalStateException("发送数据异常，特征值为空")
                }
            }
        }
    }

    /**
     * Start hook for tasks with a UI listener. An exception from the listener is logged, and
     * sending is still set.
     */
    class SendStartConsumer(
        private val cnt: AtomicInteger,
        private val uiLoadingListener: (Boolean) -> Unit,
        private val type: RopeV2OrderType,
        private val sender: RopeV2OrderSender
    ) : RxConsumer<Disposable> {
        override fun accept(disposable: Disposable) {
            try {
                Logger.debug(TAG, "发送第次 ${cnt.incrementAndGet()}")
                uiLoadingListener.invoke(true)
            } catch (e: Exception) {
                Logger.error(TAG, type.type + " 任务 执行ui开始事件异常")
            }
            // Set outside the try, so the queue stays blocked even when the listener throws.
            sender.sending.set(true)
        }
    }

    /**
     * Runs after each attempt completes, errors or is disposed; it clears sending and pulls the
     * next task.
     */
    class SendFinallyAction(
        private val uiLoadingListener: (Boolean) -> Unit,
        private val type: RopeV2OrderType,
        private val sender: RopeV2OrderSender
    ) : RxAction {
        override fun run() {
            try {
                uiLoadingListener.invoke(false)
            } catch (e: Exception) {
                Logger.error(TAG, type.type + " 任务 执行ui结束事件异常")
            }
            // Cleared before drainQueue, which would otherwise return at once.
            sender.sending.set(false)
            sender.drainQueue()
        }
    }

    /**
     * Final subscriber for each queued task. Only errors that outlast retry are logged, and
     * success values are discarded.
     */
    class SendResultObserver : Observer<String> {
        override fun onSubscribe(d: Disposable) {}
        override fun onNext(value: String) {}
        override fun onError(e: Throwable) {
            ExceptionLogger.log("发送指令异常" + e.message)
        }

        override fun onComplete() {}
    }

    /**
     * Start hook for sendData tasks: logs the attempt number and blocks the queue, with no UI
     * callback.
     */
    class SendDataStartConsumer(
        private val cnt: AtomicInteger,
        private val type: RopeV2OrderType,
        private val sender: RopeV2OrderSender
    ) : RxConsumer<Disposable> {
        override fun accept(disposable: Disposable) {
            try {
                Logger.debug(TAG, "发送第次 ${cnt.incrementAndGet()}")
            } catch (e: Exception) {
                Logger.error(TAG, type.type + " 任务 执行ui开始事件异常")
            }
            sender.sending.set(true)
        }
    }

    /**
     * Finally hook for sendData tasks. It releases the queue and drains like SendFinallyAction,
     * with no UI callback.
     */
    class SendDataFinallyAction(
        private val type: RopeV2OrderType,
        private val sender: RopeV2OrderSender
    ) : RxAction {
        override fun run() {
            sender.sending.set(false)
            sender.drainQueue()
        }
    }

}

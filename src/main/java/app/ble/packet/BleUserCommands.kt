/*
 * Builds device command bytes and writes them by MAC address, each write creating a fresh
 * BleWriter, passing a number (100, 150 or 200) with the bytes, and subscribing a private observer
 * that logs the outcome and, where one is given, reports it to a ResultCallback2. Commands from
 * DeviceCommandBuilder go through writeByName, while those from ProtocolCommandBuilder go through
 * writePlain and deliver their result on the Android main thread. sendWithDelay defers
 * requestWifiDeviceList by a timer, and setWifiPassword sends password chunks strictly one after
 * another. The only state touched is the isSyncBle flag on the UserBase given to syncUserInfo,
 * which is set to true and not cleared here.
 */
package app.ble.packet

import device.protocol.DeviceCommandBuilder
import device.protocol.ProtocolCommandBuilder
import com.fenvatia.haoqing.logic.bean.BleUserBase
import com.fenvatia.haoqing.logic.bean.EnumBleUserOpt
import com.fenvatia.haoqing.logic.bean.UserBase
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import app.devicecontrol.ScaleCheckLogger
import app.date.StringUtil
import app.util7.UserInfoUtil
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * 蓝牙指令发送
 */
class BleUserCommands {

    /**
     * Named companion holding no fields, so every call is independent and callers reach these
     * methods as BleUserCommands.syncUserInfo(...) or through UserSyncCommands.
     */
    companion object UserSyncCommands {

        /**
         * 用户信息
         *
         * @param userBase 用户信息
         * @param mac
         * @param type   操作类型
         * @param sendCallBack 回调
         */
        fun syncUserInfo(userBase: UserBase, mac: String, type: EnumBleUserOpt, sendCallBack: ResultCallback2?) {
            // An age of zero or below is rejected for every operation except USER_DELETE; e.g. age
            // 0 with USER_DELETE still writes, while age 0 with any other type logs, reports
            // onError and returns before isSyncBle is set or anything is sent.
            if (userBase.age <= 0 && type != EnumBleUserOpt.USER_DELETE) {
                ScaleCheckLogger.logInfo(
                    "用户基础信息异常 age: " + userBase.age + "  weight : " + userBase.basisWeight
                )
                if (sendCallBack != null) {
                    sendCallBack.onError("用户基础信息异常 age: " + userBase.age + "  weight : " + userBase.basisWeight)
                }
                return
            }
            // 设置该用户目前是否正在同步数据状态
            userBase.isSyncBle = true
            // The flag is set before the bean is built, and type.`val` supplies the operation code
            // inside the command; UserDataObserver then reports success only for a response that
            // StringUtil.hasValue accepts.
            val user: BleUserBase = UserInfoUtil.createProfileBean(userBase)
            BleWriter().writeByName(
                DeviceCommandBuilder.buildUserInfoCommand(type.`val`, user),
                200,
                mac
            )
                .subscribe(UserDataObserver(userBase, sendCallBack))
        }

        /**
         * Sends the command built by buildTimeSyncCommand, stamped with the current time in whole
         * seconds and the flag true, for the given model; HeartRateConfigObserver reports each
         * response as success.
         */
        fun writeHeartRateConfig(deviceModel: Int, mac: String, sendCallBack: ResultCallback2?) {
            // Milliseconds divided by 1000 in Long, then narrowed; e.g. 5500 ms becomes 5, and
            // toInt keeps only the low 32 bits once the seconds count exceeds Int.MAX_VALUE.
            val now_s = (Date().time / 1000).toInt()
            val command: ByteArray = DeviceCommandBuilder.buildTimeSyncCommand(now_s, true, deviceModel)
            BleWriter().writeByName(command, 200, mac)
                .subscribe(HeartRateConfigObserver(sendCallBack))
        }

        /**
         * Writes the buildResetCommand bytes with 100 rather than 200 and takes no callback, so
         * the caller cannot learn the outcome; FirmwareInfoObserver only logs it.
         */
        fun queryFirmwareInfo(mac: String) {
            BleWriter().writeByName(DeviceCommandBuilder.buildResetCommand(), 100, mac)
                .subscribe(FirmwareInfoObserver())
        }

        /**
         * Writes buildSetUnitCommand for the given model; BabyHoldModeObserver calls onSuccess for
         * every emitted response before logging it.
         */
        fun writeBabyHoldMode(deviceModel: Int, mac: String, sendCallBack: ResultCallback2?) {
            BleWriter().writeByName(
                DeviceCommandBuilder.buildSetUnitCommand(deviceModel),
                200,
                mac
            )
                .subscribe(BabyHoldModeObserver(sendCallBack))
        }

        /**
         * Sends buildQueryModeCommand; SerialNumberObserver calls onSuccess without reading or
         * logging the returned string, so the caller learns only that a response arrived.
         */
        fun querySerialNumber(mac: String, sendCallBack: ResultCallback2?) {
            BleWriter().writeByName(
                DeviceCommandBuilder.buildQueryModeCommand(),
                200,
                mac
            )
                .subscribe(SerialNumberObserver(sendCallBack))
        }

        /**
         * Writes buildSetModeCommand for the given model, reported through
         * LittleObjectModeObserver.
         */
        fun writeLittleObjectMode(deviceModel: Int, mac: String, sendCallBack: ResultCallback2?) {
            BleWriter().writeByName(
                DeviceCommandBuilder.buildSetModeCommand(deviceModel),
                200,
                mac
            )
                .subscribe(LittleObjectModeObserver(sendCallBack))
        }

        /**
         * The main-thread switch happens before the observer runs; the result is only logged and
         * no callback is taken.
         */
        fun queryWifiStatus(mac: String) {
            BleWriter().writePlain(
                ProtocolCommandBuilder.buildQueryWifiCommand(),
                150,
                mac
            )
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(WifiStatusQueryObserver())
        }

        /**
         * Sends buildSetClockCommand with the given colour value; the response is only logged, on
         * the main thread.
         */
        fun queryWifiConnectStatus(mac: String, color: Int) {
            BleWriter().writePlain(
                ProtocolCommandBuilder.buildSetClockCommand(color),
                150,
                mac
            )
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(WifiConnectStatusObserver())
        }

        /**
         * Waits 1500 ms when both deviceModel and value are 0 and 50 ms otherwise, then take(1)
         * keeps only the first tick so requestWifiDeviceList runs once; e.g. (0, 0) waits 1500 ms
         * and (0, 1) waits 50 ms. The timer runs on RxJava's computation scheduler and its
         * subscription is not kept, so it cannot be cancelled from here.
         */
        fun sendWithDelay(mac: String, deviceModel: Int, value: Int) {
            Observable.interval(if (deviceModel == 0 && value == 0) 1500L else 50L, 1, TimeUnit.MILLISECONDS)
                .take(1)
                .subscribe { aLong -> requestWifiDeviceList(deviceModel, value, mac, aLong) }
        }

        /**
         * aLong is the tick index passed by sendWithDelay and does not affect the command, which
         * is built from deviceModel and value alone.
         */
        private fun requestWifiDeviceList(deviceModel: Int, value: Int, mac: String, aLong: Long) {
            BleWriter().writePlain(
                ProtocolCommandBuilder.buildWifiConfigCommand(deviceModel, value),
                150,
                mac
            )
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(WifiDeviceListObserver())
        }

        /**
         * concatMap subscribes to each chunk's write only after the previous write completes, so
         * chunks go out in list order; writes start on the io scheduler, and an error from any
         * chunk ends the sequence so later chunks are not sent.
         */
        fun setWifiPassword(mac: String, deviceModel: Int, password: String) {
            Observable.fromIterable(
                ProtocolCommandBuilder.buildPasswordChunks(deviceModel, password)
            )
                .concatMap { bytes: ByteArray ->
                    BleWriter().writePlain(
                        bytes,
                        200,
                        mac
                    )
                }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(WifiPasswordObserver())
        }

        /**
         * Result interface for the methods that take a callback; onSuccess carries no data, and
         * onError receives a message made of fixed text plus the exception message.
         */
        interface ResultCallback2 {
            fun onSuccess()
            fun onError(errorMsg: String?)
        }

        /**
         * 中间层，用户写入用户指令log打印，具体回调由传入的callback决定
         */
        private class UserDataObserver(
            private val userBase: UserBase,
            private val sendCallBack: ResultCallback2?
        ) : Observer<String> {

            /**
             * The Disposable is dropped, as in every observer here, so a write cannot be cancelled
             * once started.
             */
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(msg: String) {
                // When StringUtil.hasValue rejects the response, nothing is logged or reported, so
                // the caller hears nothing unless onError follows.
                if (!StringUtil.hasValue(msg)) return
                ScaleCheckLogger.logInfo("用户数据写入成功 user:$userBase")
                // 用户同步ok
                if (sendCallBack != null) {
                    sendCallBack.onSuccess()
                }
            }

            /**
             * Logs the failure and forwards it with its own prefix; isSyncBle is not reset on this
             * path.
             */
            override fun onError(e: Throwable) {
                ScaleCheckLogger.logInfo("用户数据写入异常 :" + e.message)
                if (sendCallBack != null) {
                    sendCallBack.onError("写入用户信息异常 : " + e.message)
                }
            }

            /**
             * Does nothing, so a write that completes without an accepted value gives the caller
             * no callback at all.
             */
            override fun onComplete() {}
        }

        /**
         * Calls onSuccess for every emitted value before logging it, with no check on the value's
         * content.
         */
        private class HeartRateConfigObserver(private val sendCallBack: ResultCallback2?) :
            Observer<String> {

            override fun onSubscribe(d: Disposable) {}

            override fun onNext(value: String) {
                sendCallBack?.onSuccess()
                ScaleCheckLogger.logInfo("scalebaby：心率测量配置写入成功 :$value")
            }

            override fun onError(e: Throwable) {
                ScaleCheckLogger.logInfo("scalebaby：心率测量配置写入 :" + e.message)
                sendCallBack?.onError("心率测量配置写入异常 : " + e.message)
            }

            override fun onComplete() {}
        }

        /**
         * Log-only observer for queryFirmwareInfo; neither outcome reaches a caller.
         */
        private class FirmwareInfoObserver : Observer<String> {

            override fun onSubscribe(d: Disposable) {}

            override fun onNext(value: String) {
                ScaleCheckLogger.logInfo("获取固件信息成功 ：$value")
            }

            override fun onError(e: Throwable) {
                ScaleCheckLogger.logInfo("获取固件信息 ：" + e.message)
            }

            override fun onComplete() {}
        }

        private class BabyHoldModeObserver(private val sendCallBack: ResultCallback2?) :
            Observer<String> {

            override fun onSubscribe(d: Disposable) {}

            override fun onNext(value: String) {
                sendCallBack?.onSuccess()
                ScaleCheckLogger.logInfo("scalebaby：抱婴模式写入成功 :$value")
            }

            override fun onError(e: Throwable) {
                ScaleCheckLogger.logInfo("scalebaby：抱婴模式写入 :" + e.message)
                sendCallBack?.onError("报婴模式写入异常 : " + e.message)
            }

            override fun onComplete() {}
        }

        /**
         * Success carries no logging; only failures are written to ScaleCheckLogger before being
         * forwarded.
         */
        private class SerialNumberObserver(private val sendCallBack: ResultCallback2?) :
            Observer<String> {

            override fun onSubscribe(d: Disposable) {}

            override fun onNext(value: String) {
                sendCallBack?.onSuccess()
            }

            override fun onError(e: Throwable) {
                ScaleCheckLogger.logInfo("获取SN序列号写入异常 : " + e.message)
                sendCallBack?.onError("获取SN序列号写入异常 : " + e.message)
            }

            override fun onComplete() {}
        }

        private class LittleObjectModeObserver(private val sendCallBack: ResultCallback2?) :
            Observer<String> {

            override fun onSubscribe(d: Disposable) {}

            override fun onNext(value: String) {
                sendCallBack?.onSuccess()
                ScaleCheckLogger.logInfo("小物模式写入成功 $value")
            }

            override fun onError(e: Throwable) {
                ScaleCheckLogger.logInfo("小物模式写入异常 : " + e.message)
                sendCallBack?.onError("小物模式写入异常 : " + e.message)
            }

            override fun onComplete() {}
        }

        /**
         * Log-only observer, run on the main thread after the writePlain switch.
         */
        private class WifiStatusQueryObserver : Observer<String> {

            override fun onSubscribe(d: Disposable) {}

            override fun onNext(value: String) {
                ScaleCheckLogger.logInfo("查询wifi状态指令成功 ： $value")
            }

            override fun onError(e: Throwable) {
                ScaleCheckLogger.logInfo("查询wifi状态指令成功 ： " + e.message)
            }

            override fun onComplete() {}
        }

        private class WifiConnectStatusObserver : Observer<String> {

            override fun onSubscribe(d: Disposable) {}

            override fun onNext(value: String) {
                ScaleCheckLogger.logInfo("查询wifi连接状态指令成功 ： $value")
            }

            override fun onError(e: Throwable) {
                ScaleCheckLogger.logInfo("查询wifi连接状态指令成功 ： " + e.message)
            }

            override fun onComplete() {}
        }

        /**
         * Logs a fixed message and ignores the returned value.
         */
        private class WifiDeviceListObserver : Observer<String> {

            override fun onSubscribe(d: Disposable) {}

            override fun onNext(value: String) {
                ScaleCheckLogger.logInfo("发送获取wifi设备列表指令成功")
            }

            override fun onError(e: Throwable) {
                ScaleCheckLogger.logInfo("发送获取wifi设备列表指令异常 : " + e.message)
            }

            override fun onComplete() {}
        }

        /**
         * Ignores each chunk's response and the final completion; only a failure is logged, and no
         * caller is notified either way.
         */
        private class WifiPasswordObserver : Observer<String> {

            override fun onSubscribe(d: Disposable) {}

            override fun onNext(value: String) {}

            override fun onError(e: Throwable) {
                ScaleCheckLogger.logInfo("setWifiPassword,发送设置wifi密码指令异常 : " + e.message)
            }

            override fun onComplete() {}
        }
    }
}

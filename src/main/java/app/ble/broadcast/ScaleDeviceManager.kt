/*
 * Keeps an automatic Bluetooth scale connection in step with app lifecycle, user, device and
 * adapter events, which arrive through EventBus and a BleStateChangeReceiver. init must run first:
 * it registers for events, releases the ScaleConnectDispatcher, registers the adapter receiver and
 * starts a cloud device check, and release undoes this. Connection attempts go through
 * checkLocalDevices or the delayed checkCloudDevices result, which choose between connecting the
 * current device and connecting with an empty address. Going to the background arms
 * backgroundTimeoutTask on the main handler; when it fires it disconnects and sets
 * resumeScanPending, so the next foreground event reconnects.
 */
package app.ble.broadcast

import com.fenvatia.haoqing.ui.ActivityStack
import android.app.Activity
import android.content.Context
import com.fenvatia.haoqing.account.export.AccountEvents
import app.ble.ScaleConnectDispatcher
import app.date.StringUtil
import app.device2.BindEvents
import app.devicecontrol.BleDeviceHelper
import app.devicecontrol.ScaleCheckLogger
import app.event.AppEvents
import app.share.ShareHolders
import app.logging.FileLogger
import app.scale.config.ScaleModels
import app.util7.UserInfoUtil
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.ble.core.BleStateChangeReceiver
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.logic.bean.YmDevicesBean
import com.fenvatia.haoqing.scale.api.ble.scale.EnumBleCheckState
import io.reactivex.android.schedulers.AndroidSchedulers
import device.export.AppConstants
import device.export.DeviceProductRepository
import device.export.productRepository
import device.export.toJService
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * deviceState.isConnected picks the branch in handleBackground and in both check methods;
 * appContext feeds the adapter receiver, the cloud observer and each attached call.
 */
class ScaleDeviceManager(val appContext: Context, val deviceState: ConnectionState) {
    /**
     * Set by the user switch event and cleared only when the checkCloudDevices request ends in
     * onNext or onError; while it is true, onActivityResume returns at once.
     */
    private var switchingUser = false
    /**
     * Set only when backgroundTimeoutTask fires and cleared by the next foreground event; while it
     * is set, TYPE_DEFAULT connect requests are ignored, so reconnection waits for the app to come
     * back.
     */
    private var resumeScanPending = false
    private var bluetoothOff = false
    /**
     * Held weakly so that comparing resumed activities does not keep the old one alive; release
     * clears it.
     */
    private var lastActivityRef: WeakReference<Activity?>? = null
    /**
     * Refreshed from getDeviceCount on each background or check pass, as count > 0.
     */
    private var hasDevice = false
    private var bleStateReceiver: BleStateChangeReceiver? = null
    val macAddress: String = ""

    // 后台超时：停止扫描并断开连接
    val backgroundTimeoutTask = Runnable {
        ScaleCheckLogger.logInfo("ScaleDeviceManager ActivityBackground 应用到后台 超5s，断联 !!!")
        resumeScanPending = true
        resetConnection()
    }

    // 监听用户切换后
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserLoginSwitchEvent(event: AccountEvents.UserLoginSwitchEvent) {
        ScaleCheckLogger.logInfo("OnUserLoginSwitchEvent 用户切换 ：！！")
        // The flag is set before resetting, so resumes that arrive while the cloud list is loading
        // are skipped until checkCloudDevices clears it.
        switchingUser = true
        resetConnection()
        checkCloudDevices()
    }

    // 应用切换设备
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceChanged(event: BindEvents.BindRequest) {}

    // 监听 App 切换回前台
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityForeground(event: AppEvents.ForegroundEvent) {
        // Reconnects only if the timeout already fired; if the app returns in time, the pending
        // task is just cancelled below and the connection is left alone.
        if (resumeScanPending) {
            ScaleCheckLogger.logInfo("ActivityForeground 应用拉回前台，开启扫描 !!!")
            resumeScanPending = false
            checkLocalDevices()
        }

        ScaleCheckLogger.logInfo("ActivityForeground 应用拉回前台!移除监听！！")
        ActivityStack.current().mainHandler().removeCallbacks(backgroundTimeoutTask)
    }

    // 监听 App 切换到后台
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityBackground(event: AppEvents.BackgroundEvent) {
        handleBackground()
    }

    /**
     * Worked cases: not connected with devices bound and a scale as the current device gives a 5 s
     * timeout. A non-scale whose MAC is connected gives a 5 min timeout. Any other named device
     * gives 5 s. Connected with no devices gives 5 s. Connected with devices schedules nothing.
     */
    fun handleBackground() {
        // The same storedUId guard is used in both check methods; when it matches, no timeout is
        // scheduled.
        if (UserInfoUtil.getInstance().storedUId == 199999999) return

        val count = toJService(AppConstants).getDeviceCount()
        hasDevice = count > 0

        ScaleCheckLogger.logInfo("ActivityBackground，当前设备,秤有 $count")

        if (!deviceState.isConnected) {
            // 判断当前设备
            if (!hasDevice) {
                // 未绑定设备
                ScaleCheckLogger.logInfo("无设备绑定！！")
                return
            }

            val device = BleDeviceHelper.getCurrentDevice()
            val name = device.deviceName

            // A device with no name schedules no timeout, so the connection stays up in the
            // background.
            if (name == null) return

            if (BleDeviceHelper.isScaleDevice(name)) {
                // The type only picks the log line in scheduleDisconnectByState; the delay is 5000
                // ms for 0, 100 and 200 alike.
                scheduleDisconnectByState(200, device.macNo, device.deviceName)
                return
            }

            if (BleDeviceHelper.isMacConnected(device.macNo)) {
                // 当前设备不是秤，但是连接了
                ScaleCheckLogger.logInfo("ActivityBackground，蓝牙秤已连接，不处理！！！")

                // scheduleBackgroundDisconnect ignores its type argument and always waits 5
                // minutes.
                scheduleBackgroundDisconnect(0, device.macNo, device.deviceName)
                return
            }

            scheduleDisconnectByState(100, device.macNo, device.deviceName)

        } else {
            if (deviceState.isConnected && !hasDevice) {
                scheduleDisconnectByState(0, "", "")
            }
        }
    }

    // 蓝牙变化
    private fun onBleStateChanged(response: BleResponse) {
        // Two independent checks; any other response code is ignored.
        if (response.code == BleResponse.BleResponseCode.BLEON) {
            onBluetoothOn(appContext)
        }
        if (response.code == BleResponse.BleResponseCode.BLEOFF) {
            onBluetoothOff()
        }
    }

    // Activity 生命周期监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityResume(event: ShareHolders.ActivityHolder) {

        // Returning here also skips the lastActivityRef update, so the comparison later uses the
        // activity seen before the switch.
        if (switchingUser) {
            ScaleCheckLogger.logInfo("ScaleDeviceManager ActivityResumed 正在切换用户， return!!!")
            return
        }

        val lastActivity = lastActivityRef?.get()

        // The reconnect check runs only when a different activity resumes and its simple name
        // contains NewMainActivity. The first resume after init, or the same activity resuming
        // again, just records the reference.
        if (lastActivity != null && lastActivity != event.activity) {
            val name = event.activity.javaClass.simpleName
            if (name.contains("NewMainActivity")) {
                if (!BleDeviceHelper.isBleReady()) {
                    ScaleCheckLogger.logInfo("ScaleDeviceManager ActivityResumed 蓝牙关闭 return!!!")
                    return
                }

                val device = BleDeviceHelper.getCurrentDevice()

                ScaleCheckLogger.logInfo("ScaleDeviceManager ActivityResumed 选中设备!!!" + device.deviceName + " mac:" + device.macNo)

                // If only the MAC is set, the hasValue check below fails and nothing happens, but
                // the reference is still updated.
                if (StringUtil.isNullOrEmpty(device.deviceName) && StringUtil.isNullOrEmpty(device.macNo)) {
                    ScaleCheckLogger.logInfo("ScaleDeviceManager ActivityResumed 没有选中设备!!!")
                    return
                }

                if (StringUtil.hasValue(device.deviceName)) {

                    // A scale reconnects unless a sync is running. A non-scale device reconnects
                    // only if it is not syncing and its MAC is not already connected.
                    if (BleDeviceHelper.isScaleDevice(device.deviceName)) {
                        if (!BleDeviceHelper.isSyncing()) {
                            // 当前设备是秤类设备，并且未正在同步
                            resetConnection()
                            ScaleCheckLogger.logInfo("")
                            checkLocalDevices()
                        } else {
                            ScaleCheckLogger.logInfo("")
                        }

                    } else {
                        if (!BleDeviceHelper.isSyncing()) {
                            if (!BleDeviceHelper.isMacConnected(device.macNo)) {
                                resetConnection()
                                ScaleCheckLogger.logInfo("")
                                checkLocalDevices()
                            } else {
                                ScaleCheckLogger.logInfo("")
                            }
                        } else {
                            ScaleCheckLogger.logInfo("")
                        }
                    }
                }
            }
        }

        // The early returns above skip this line, so an activity that bails out is not recorded as
        // the last one.
        lastActivityRef = WeakReference(event.activity)
    }

    // 开始监听
    fun init() {
        // The guard makes a repeated init safe against registering twice on the default bus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        bluetoothOff = BleManager.getInstance().isBluetoothEnabled

        ScaleConnectDispatcher.getInstance().release()

        // The receiver forwards every adapter response to onBleStateChanged.
        bleStateReceiver = BleStateChangeReceiver(appContext) {
            onBleStateChanged(it)
        }
        bleStateReceiver?.register()

        ScaleCheckLogger.logInfo("ScaleDeviceManager init!!!")

        // The first connection is decided only after the device list comes back.
        checkCloudDevices()
    }

    // 请求连接
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startNewScaleConnect(event: ScaleModels.BleCheckResult) {
        // 设备切换
        if (event.checkState == EnumBleCheckState.TYPE_DEVICE_SWITCH) {
            ScaleCheckLogger.logInfo("NewScaleConnectEvent TYPE_DEVICE_SWITCH：！！" + event.checkState.getName())

            // Device switch and unbind are handled the same way: disconnect first, then connect
            // whatever the local device state now selects.
            resetConnection()
            checkLocalDevices()
            return
        }

        if (event.checkState == EnumBleCheckState.TYPE_DEVICE_UNBIND) {
            ScaleCheckLogger.logInfo("NewScaleConnectEvent TYPE_DEVICE_UNBIND：！！" + event.checkState.getName())

            resetConnection()
            checkLocalDevices()
            return
        }

        // TYPE_DEFAULT is also posted by postDefaultStateIfOnScaleScreen after Bluetooth turns on,
        // so that path also runs only when no background reconnect is pending.
        if (event.checkState == EnumBleCheckState.TYPE_DEFAULT && !resumeScanPending) {
            ScaleCheckLogger.logInfo("NewScaleConnectEvent TYPE_DEFAULT：！！" + event.checkState.getName())
            checkLocalDevices()

        }
    }

    // 停止连接
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun stopAutoConnect(event: ScaleModels.ScaleMessage) {
        FileLogger.debug(macAddress, "")
        // This resets the connection but does not cancel a pending backgroundTimeoutTask.
        resetConnection()
    }

    // 取消连接【断开+重置】
    fun resetConnection() {
        // Every disconnect path in this class goes through here. It neither clears
        // resumeScanPending nor cancels the timeout.
        BleDeviceHelper.stopScan()
        BleDeviceHelper.disconnect()
    }

    // 关闭蓝牙
    fun onBluetoothOff() {
        bluetoothOff = true
        resetConnection()
    }

    // 打开蓝牙
    fun onBluetoothOn(context: Context) {
        bluetoothOff = false
        // After releasing the device, it waits 210 ms and then posts TYPE_DEFAULT, which
        // startNewScaleConnect turns into checkLocalDevices.
        BleDeviceHelper.releaseDevice(context)

        ActivityStack.current().postDelayed({
            postDefaultStateIfOnScaleScreen()
        }, 210L)
    }

    // 延时5s断开连接，type 为 0 时是老用户
    fun scheduleDisconnectByState(
        type: Int, macNo: String?, deviceName: String?
    ) {
        // With no top activity nothing is scheduled. Otherwise any pending timeout is removed
        // before posting, so at most one is queued and each call restarts the countdown.
        if (ActivityStack.current().topActivity() != null) {
            if (type == 0) {
                ScaleCheckLogger.logInfo("老用户，退后台，5s关闭扫描、连接！！")
            } else if (type == 100) {
                ScaleCheckLogger.logInfo("${macNo!!} name:${deviceName!!}")
            } else if (type == 200) {
                ScaleCheckLogger.logInfo("${macNo!!} name:${deviceName!!}")
            }

            ActivityStack.current().mainHandler().removeCallbacks(backgroundTimeoutTask)
            ActivityStack.current().mainHandler()
                .postDelayed(backgroundTimeoutTask, 5000L)
        }
    }

    fun scheduleBackgroundDisconnect(type: Int, macNo: String?, deviceName: String?) {
        if (ActivityStack.current().topActivity() != null) {
            ScaleCheckLogger.logInfo("ActivityBackground，蓝牙秤已连接，延时5分钟，断开连接！" + macNo!! + " name:" + deviceName!!)
            ActivityStack.current().mainHandler().removeCallbacks(backgroundTimeoutTask)
            // 60000 ms × 5 = 300000 ms, i.e. 5 minutes.
            ActivityStack.current().mainHandler()
                .postDelayed(backgroundTimeoutTask, 60000L * 5)
        }
    }

    // 本地检查要做的事情
    fun checkLocalDevices() {

        if (UserInfoUtil.getInstance().storedUId == 199999999) return

        ScaleCheckLogger.logInfo("checkLocalDevice!!!")
        val count = toJService(AppConstants).getDeviceCount()

        hasDevice = count > 0

        ScaleCheckLogger.logInfo("获取设备,秤有 $count")

        // Decision table: not connected with devices connects the current device's MAC, not
        // connected with none only logs, connected with none calls connectScale with an empty
        // address, and connected with devices does nothing.
        if (!deviceState.isConnected) {

            if (hasDevice) {
                val device = BleDeviceHelper.getCurrentDevice()
                ScaleCheckLogger.logInfo("连接选中设备：" + device.macNo + " name:" + device.deviceName)
                connectScale(device.macNo)
                return
            }

            // 未绑定设备
            ScaleCheckLogger.logInfo("无设备绑定！！")
            return

        } else {
            if (deviceState.isConnected && !hasDevice) {
                // 老用户，无差别连接
                ScaleCheckLogger.logInfo("老用户，无差别连接！！")
                connectScale("")
                return
            }
        }
    }

    // 云端检查要做的事情
    fun checkCloudDevices() {
        if (UserInfoUtil.getInstance().storedUId == 199999999) return
        ScaleCheckLogger.logInfo("checkCloudDevice!!!")

        // The result is delayed 800 ms and observed on the main thread, so the flags and connect
        // calls below run there. The device count comes from getDeviceCount; the returned list is
        // used only for its size in the log.
        DeviceProductRepository.Companion.productRepository().getDeviceList().delay(800, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : SimpleDisposableObserver<ArrayList<YmDevicesBean>>(appContext) {
                public override fun onNext(ymDevicesBean: ArrayList<YmDevicesBean>) {
                    // switchingUser is cleared on success here and on failure in onError, so
                    // resume handling comes back either way.
                    switchingUser = false

                    val count = toJService(AppConstants).getDeviceCount()

                    hasDevice = count > 0

                    ScaleCheckLogger.logInfo("${ymDevicesBean.size}" + "$count" + "")

                    // 未连接设备
                    if (!deviceState.isConnected) {
                        // 判断当前设备
                        if (hasDevice) {
                            val device = BleDeviceHelper.getCurrentDevice()
                            ScaleCheckLogger.logInfo("连接选中设备：" + device.macNo + " name:" + device.deviceName)
                            connectScale(device.macNo)
                            return
                        }

                        // 未绑定设备
                        ScaleCheckLogger.logInfo("无设备绑定！！")
                        return

                    } else {
                        if (deviceState.isConnected && !hasDevice) {
                            // 老用户，无差别连接
                            ScaleCheckLogger.logInfo("老用户，无差别连接！！")
                            connectScale("")
                            return
                        }
                    }
                }

                public override fun onError(e: Throwable) {
                    switchingUser = false
                    ScaleCheckLogger.logWarn("" + e.message)
                }
            })
    }

    /**
     * Matching is by substring of the simple class name against six names; a null top activity
     * gives false.
     */
    fun isOnScaleScreen(): Boolean {
        val activity = ActivityStack.current().topActivity() ?: return false
        val name = activity.javaClass.simpleName
        return name.contains("NewMainActivity") || name.contains("ScaleFamilyMemberMainActivity") || name.contains("NewPhysicalDataActivity") || name.contains(
            "NewVisitorActivity"
        ) || name.contains("ScaleMainActivity") || name.contains(
            "ScaleWithBabyActivity"
        )
    }

    private fun postDefaultStateIfOnScaleScreen() {
        if (isOnScaleScreen()) EventBus.getDefault()
            .post(ScaleModels.BleCheckResult(EnumBleCheckState.TYPE_DEFAULT))
    }

    /**
     * The parameter shadows the macAddress property. The call stops if BleDeviceHelper reports it
     * is not ready; otherwise each attempt builds a new request and a new factory and attaches the
     * call to appContext.
     */
    private fun connectScale(macAddress: String) {
        if (!BleDeviceHelper.isConnectionReady()) {
            ScaleCheckLogger.logInfo("冷启动 连接设备 ，checkNeededPermission error!")
            return
        }

        ScaleCheckLogger.logInfo("冷启动 连接设备： $macAddress")

        val request = ScaleRequest.Builder(macAddress).callback(NoOpScaleCallback())
            .build()
        ScaleConnectionFactory().create(request).attach(appContext)
    }

    /**
     * Unregistering from the bus first stops new events before the timeout is cancelled and the
     * receiver is dropped. switchingUser, resumeScanPending and hasDevice are not reset.
     */
    fun release() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        ScaleCheckLogger.logInfo("ScaleDeviceManager unInit 移除自动断连定时任务")
        ActivityStack.current().mainHandler().removeCallbacks(backgroundTimeoutTask)
        ScaleConnectDispatcher.getInstance().resetHandlers()
        bleStateReceiver?.unregister()
        bleStateReceiver = null
        lastActivityRef = null
        ScaleCheckLogger.logInfo("ScaleDeviceManager unInit!!!")
    }

    /**
     * Every callback method is empty, so scan start, stop and finish are not reported anywhere.
     */
    class NoOpScaleCallback : BleScanCallback {
        override fun onStart() {
        }

        override fun onStop() {
        }

        override fun onFinish() {
        }
    }
}

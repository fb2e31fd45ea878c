/*
 * Runs the device side of a course played with the fascia gun over BLE. Construction registers
 * bleListener with the device store and this object with EventBus, and onDestroy undoes both and
 * stops the devices. The listener reads each notification's status code and turns it into view
 * calls (battery, gear acknowledgment, device state, start, pause, live and summary data) or into
 * an exit from the course. The shared flag exiting is set by every exit path and by onEnterOrExit.
 * Once set, it stops live updates and blocks the outgoing gear, action, reset and scan commands.
 * Commands go through GardaNiaController's device store, some of them delayed 200 ms through
 * ActivityStack.
 */
package com.fenvatia.haoqing.course.play.gardania

import android.app.Activity
import app.share.ShareHolders
import app.date.ByteUtil
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.haoqing.gardania.export.FasciaCourseEnterOrExitEnum
import com.fenvatia.haoqing.gardania.export.FasciaCoursePauseEnum
import com.fenvatia.haoqing.gardania.export.FasciaCourseStartEnum
import com.fenvatia.haoqing.gardania.export.FasciaCourseSwitchHeaderEnum
import com.fenvatia.haoqing.gardania.export.GardaNiaGearEnum
import com.fenvatia.haoqing.gardania.export.GardaNiaPowerOffEnum
import com.fenvatia.haoqing.gardania.export.GardaNiaRelaxEnum
import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean
import course.download.DeviceStateGuard
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.elrovel.GardaNiaController
import app.elrovel.requireDeviceStore
import app.buildinfo2.FasciaLogger
import com.fenvatia.haoqing.ui.ActivityStack

/**
 * description 筋膜枪课程播放器
 */
class FasciaCoursePlayPresenter(private val view: FasciaCourseContract.DeviceView) : FasciaCourseContract.Presenter {

    /**
     * Set on every path that calls bleExitCourse, and by onEnterOrExit for any value other than
     * APP_ENTER. It is cleared only by onEnterOrExit with APP_ENTER.
     */
    private var exiting: Boolean = false//是否正在退出
    /**
     * Set by onPauseCourse so that the next status 35 notification is checked once for whether the
     * device has left course mode.
     */
    private var courseRunning = false //是否退出当前课程
    /**
     * Time of the last gear acknowledgment, which is status 33 with a gear above 0. onGearChanged
     * waits 200 ms after it.
     */
    private var lastGearTime = 0L
    /**
     * True when a new gear may be sent. It is cleared when a gear is sent and set again by the
     * acknowledgment, and it starts true from init.
     */
    private var gearReady = false
    /**
     * When true, battery notifications (status 4) are ignored, and onEnterOrExit skips its scan
     * and delay.
     */
    private var hasBatteryInfo = false

    private val bleListener = object : BleManager.ResponseListener {
        override fun onResult(response: BleResponse) {
            when (response.getCode()) {
                BleResponse.BleResponseCode.BLEOFF,
                BleResponse.BleResponseCode.DISCONNECT -> {
                    // Bluetooth off and disconnect both end the course with the first argument
                    // false and a message naming the cause.
                    exiting = true
                    view.bleExitCourse(false, if (response.getCode() == BleResponse.BleResponseCode.BLEOFF) "关闭蓝牙" else "筋膜枪断开连接")
                }
                BleResponse.BleResponseCode.SUCCESS -> {
                    if (response.getDevice()?.getCharacteristic() != null) {
                        // The characteristic value is turned into a hex string, and every status
                        // handler parses that string through the device store. Any exception,
                        // including a null string hitting data!!, is caught below and only
                        // printed.
                        val data = ByteUtil.bytesToHexString(response.getDevice()?.getCharacteristic()?.value)
                        try {
                            val deviceStore = GardaNiaController.INSTANCE.requireDeviceStore
                            when (val cmd = deviceStore.getStatusCode(data!!)) {
                                4 -> {
                                    if (!hasBatteryInfo) {
                                        val mode = deviceStore.getStatus(data)
                                        FasciaLogger.logDebug("筋膜枪主页 设备电量变更！！！ 原始数据： $data 电量 :$mode")
                                        if (mode >= 0) {
                                            deviceStore.setMode(mode)
                                            view.refreshBattery(mode)
                                        }
                                    }
                                }

                                5 -> {
                                    val type: Int = deviceStore.getIndex(data)
                                    FasciaLogger.logDebug("筋膜枪在线课程 课程播放 设备关机状态变更！！！ 原始数据： $data 关机类型 :$type")
                                    // Only the USER, AUTO and POWER power-off types end the
                                    // course. Other types are just logged.
                                    if (type == GardaNiaPowerOffEnum.USER.type || type == GardaNiaPowerOffEnum.AUTO.type || type == GardaNiaPowerOffEnum.POWER.type) {
                                        exiting = true
                                        view.bleExitCourse(false, "手动关闭筋膜枪")
                                    }
                                }

                                33 -> {//设置 设备指令 - 设置 档位
                                    val gear = deviceStore.getCommandCode(data)
                                    FasciaLogger.logDebug("筋膜枪在线课程 设置档位!!!  原始数据： $data 解析数据： $gear")
                                    if (gear > 0) {
                                        gearReady = true
                                        lastGearTime = System.currentTimeMillis()
                                    }
                                }

                                35 -> {//课程播放 设备状态通知，返回 档位、放松模式等信息
                                    val deviceState = deviceStore.parseDevice(data)
                                    FasciaLogger.logDebug("筋膜枪在线课程 课程播放 设备状态信息!!!  原始数据： $data 解析数据： $deviceState")
                                    // After a pause, the first state notification decides the
                                    // outcome: a relax type other than COURSE ends the course with
                                    // the first argument true, and otherwise the state is shown.
                                    // The flag is cleared either way, even when parsing gives
                                    // null. Later notifications are shown directly.
                                    if (courseRunning) {//非播放状态更新实时数据
                                        courseRunning = false
                                        if (deviceState != null) {
                                            if (deviceState.relaxType != GardaNiaRelaxEnum.COURSE.relaxType) {
                                                exiting = true
                                                view.bleExitCourse(true, "筋膜枪退出课程")
                                            } else {
                                                view.refreshFasciaInfo(deviceState)
                                            }
                                        }
                                    } else {
                                        if (deviceState != null) {
                                            view.refreshFasciaInfo(deviceState)
                                        }
                                    }
                                }

                                36 -> {//课程播放 进入/退出
                                    val courseMode = deviceStore.getOffset(data)
                                    FasciaLogger.logDebug("筋膜枪在线课程 课程播放进入/退出 courseMode: $courseMode")
                                    if (courseMode > 0) {
                                        if (courseMode == FasciaCourseEnterOrExitEnum.DEVICE_EXIT.type) {//设备退出
                                            exiting = true
                                            view.bleExitCourse(true, "筋膜枪退出课程")
                                        }
                                    }
                                }

                                37 -> {//课程播放 开始播放
                                    val courseStartType = deviceStore.getBatteryLevel(data)
                                    FasciaLogger.logDebug("筋膜枪在线课程 课程播放开始播放 courseStartType: $courseStartType")
                                    if (courseStartType > 0) {
                                        if (courseStartType == FasciaCourseStartEnum.DEVICE_START.type) {//设备开始播放
                                            view.bleStartCourse()
                                        }
                                    }
                                }

                                39 -> {//课程播放 暂停播放
                                    val coursePauseType = deviceStore.getBatteryLevel(data)
                                    FasciaLogger.logDebug("筋膜枪在线课程 课程播放暂停播放 coursePauseType: $coursePauseType")
                                    if (coursePauseType > 0) {
                                        if (coursePauseType == FasciaCoursePauseEnum.DEVICE_PAUSE.type) {//设备暂停播放
                                            view.blePauseCourse()
                                        }
                                    }
                                }

                                42 -> {//课程播放 实时数据
                                    if (!exiting) {
                                        // A null parse returns from onResult entirely, so nothing
                                        // more is done for this notification.
                                        val liveBean = deviceStore.parseData(data) ?: return
                                        view.refreshFasciaRealTimeInfo(liveBean)
                                    }
                                }

                                43 -> {//课程播放 汇总数据
                                    FasciaLogger.logDebug("筋膜枪在线课程 课程播放 汇总数据 cmd: $cmd  result:$data")
                                    val bean = deviceStore.parseRecord(data)
                                    // Summaries are shown only for records whose relax type is
                                    // COURSE.
                                    if (bean != null && bean.relaxType == GardaNiaRelaxEnum.COURSE.relaxType) {
                                        view.refreshFasciaSummaryInfo(bean)
                                    }
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                else -> {}
            }
        }
    }

    init {
        gearReady = true
        // Records whether DeviceStateGuard reports the device as running when the presenter is
        // built. It is not updated later.
        hasBatteryInfo = DeviceStateGuard.isGardaNiaRunning()
        // This adds bleListener. It is removed by onBackPressed, which onDestroy also calls.
        onStartCourse()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    //复位
    private fun requestDeviceReset() {
        GardaNiaController.INSTANCE.requireDeviceStore.disconnect()
    }

    //设置 课程模式 进入\退出
    private fun sendCourseEnterOrExit(enterOrExitEnum: FasciaCourseEnterOrExitEnum) {
        GardaNiaController.INSTANCE.requireDeviceStore.setIntensity(enterOrExitEnum.type)
    }

    //设置 档位
    private fun sendSwitchHeader(index: Int, switchHeader: Int) {
        GardaNiaController.INSTANCE.requireDeviceStore.setGear(index, switchHeader)
    }

    override fun onStartCourse() {
        GardaNiaController.INSTANCE.requireDeviceStore.addCallback(bleListener)
    }

    @Subscribe
    fun onBleStateEvent(bleResponseHolder: ShareHolders.ResponseHolder) {
        // Events are handled only while the top activity has the same simple class name as
        // FasciaCoursePlayActivity. BLEON is only logged.
        val activity: Activity? = ActivityStack.getInstance().currentActivity()
        if (activity != null && activity.javaClass.simpleName == FasciaCoursePlayActivity::class.java.simpleName) {
            if (bleResponseHolder.code == BleResponse.BleResponseCode.BLEOFF) {
                FasciaLogger.logDebug("筋膜枪在线课程 acmefit:BleStateEvent BLEOFF")
                exiting = true
                view.bleExitCourse(false, "关闭蓝牙")
            } else if (bleResponseHolder.code == BleResponse.BleResponseCode.BLEON) {
                FasciaLogger.logDebug("筋膜枪在线课程 acmefit:BleStateEvent BLEON。。。。。。")
            }
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this@FasciaCoursePlayPresenter)) {
            EventBus.getDefault().unregister(this@FasciaCoursePlayPresenter)
        }
        // Calls onBackPressed to remove bleListener before the devices are stopped.
        onBackPressed()
        DeviceStateGuard.stopDevices()
    }

    //调整档位
    override fun onGearChanged(gearEnum: GardaNiaGearEnum) {
        // Example: with an acknowledgment at 1000 ms and gearReady true, a call at 1150 ms is
        // dropped and a call at 1200 ms is sent. Dropped calls are not queued, and no further gear
        // is sent until the device acknowledges with status 33.
        if (!exiting && gearReady && System.currentTimeMillis() - lastGearTime >= 200L) {
            gearReady = false
            GardaNiaController.INSTANCE.requireDeviceStore.setSpeed(gearEnum.gear)
            FasciaLogger.logDebug("筋膜枪在线课程 设置档位!!!  目标档位： ${gearEnum.gear}")
            // The view shows the new gear right away, before the device confirms it.
            view.refreshGear(gearEnum)
        }
    }

    //暂停
    override fun onPauseCourse() {
        // If Bluetooth is off or the device is disconnected, the course ends instead of pausing.
        if (!BleManager.getInstance().isBluetoothEnabled) {
            exiting = true
            view.bleExitCourse(false, "关闭蓝牙")
            return
        }
        if (!GardaNiaController.INSTANCE.requireDeviceStore.isConnected) {
            exiting = true
            view.bleExitCourse(false, "筋膜枪断开连接")
            return
        }
        // The pause is carried out by the delayed requestDeviceReset, which calls disconnect on
        // the device store. Setting courseRunning arms the check in the status 35 handler.
        ActivityStack.getInstance().postDelayed({ requestDeviceReset() }, 200L)
        courseRunning = true
    }

    //继续
    override fun onResumeCourse() {
        view.refreshPlayIcon(true)
        if (!exiting) {
            // Sends scanDevices unless the course is already exiting. The play icon is refreshed
            // either way.
            GardaNiaController.INSTANCE.requireDeviceStore.scanDevices()
        }
    }

    //初始化动作
    override fun onActionChanged(executeFlag: Int, actionBean: CourseActionBean?, immediate: Boolean) {
        if (actionBean != null) {
            // Defaults to SWITCH. KEEP applies only when gardania is present and switchHeader is
            // explicitly false; a null value still switches.
            var switchHeaderFlag = FasciaCourseSwitchHeaderEnum.SWITCH.type
            // KEEP is chosen only when gardania is present and switchHeader is explicitly false. A
            // null switchHeader keeps the SWITCH default.
            if (actionBean.gardania != null && actionBean.gardania?.switchHeader == false) {
                switchHeaderFlag = FasciaCourseSwitchHeaderEnum.KEEP.type
            }
            if (!exiting) {
                // Both branches send the same setGear call with the action's executeFlag.
                // immediate only delays it 200 ms on ActivityStack.
                if (immediate) {
                    ActivityStack.getInstance().postDelayed({ sendSwitchHeader(executeFlag, switchHeaderFlag) }, 200L)
                } else {
                    GardaNiaController.INSTANCE.requireDeviceStore.setGear(executeFlag, switchHeaderFlag)
                }
            }
        }
    }

    override fun onBackPressed() {
        GardaNiaController.INSTANCE.requireDeviceStore.removeCallback(bleListener)
    }

    //进入退出标记
    override fun onEnterOrExit(enterOrExitEnum: FasciaCourseEnterOrExitEnum) {
        var timeDelay: Long = 0
        // Any value other than APP_ENTER marks the course as exiting, which blocks the later
        // commands guarded by that flag.
        exiting = enterOrExitEnum != FasciaCourseEnterOrExitEnum.APP_ENTER
        if (!exiting) {
            // On entry without battery info, startScan is sent first and the enter command waits
            // 200 ms. Otherwise it is posted with no delay.
            if (!hasBatteryInfo) {
                timeDelay = 200L
                GardaNiaController.INSTANCE.requireDeviceStore.startScan()
            }
        }
        ActivityStack.getInstance().postDelayed({ sendCourseEnterOrExit(enterOrExitEnum) }, timeDelay)
    }

    //结束当前课程
    override fun onStopCourse() {
        view.refreshPlayIcon(false)
        if (!exiting) {
            // Sends reset to the device only when not already exiting. The icon changes either
            // way.
            GardaNiaController.INSTANCE.requireDeviceStore.reset()
        }
    }
}

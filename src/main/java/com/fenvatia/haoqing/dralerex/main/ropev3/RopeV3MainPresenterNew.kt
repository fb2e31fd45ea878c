/*
 * Drives the rope main screen's view by combining Bluetooth connection handling, EventBus events
 * and network loads. Construction registers the scan listener, the connect listener, an EventBus
 * subscription and an adapter on/off receiver, and releaseResources undoes each of them.
 * connectBle fires the home-screen requests (courses, recent and latest trains, statistics, chart,
 * music preference, ads). queryDailyTarget asks for permission and then calls disconnectBle, which
 * either reports a live connection to macNo through onResult or starts a scan whose matching
 * result is connected. onResult tracks the isConnected and isScanning flags, turns device-info
 * packets into a battery level and low-power timers, and schedules a firmware upgrade check.
 */
package com.fenvatia.haoqing.dralerex.main.ropev3

import android.annotation.SuppressLint
import android.os.Build
import androidx.annotation.RequiresApi
import advertisement.AdvertisementModel
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.ble.bean.BleDevice
import bluetooth.scan.BleScanner
import unnamed.BleEvent
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.ble.core.BleStateChangeReceiver
import com.fenvatia.haoqing.common.BlePermissionUtils
import com.fenvatia.haoqing.common.EnumDevicePermission
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementBean
import com.fenvatia.haoqing.logic.advertisement.constant.AdPosition
import com.fenvatia.haoqing.rope.res.R
import com.fenvatia.haoqing.dralerex.bean.RopeV2CourseBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2LatestTrainBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2LatestTrainRowBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2MainChartHttpBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2MainStaticsBean
import com.fenvatia.haoqing.dralerex.ble.RopeBleManager
import com.fenvatia.haoqing.dralerex.ble.RopeBleManager2
import com.fenvatia.haoqing.dralerex.ble.RopeBleManager3
import com.fenvatia.haoqing.dralerex.ble.RopeV2DecodeUtils
import com.fenvatia.haoqing.dralerex.main.train.group.RopeV2GroupTrainActivity
import com.fenvatia.haoqing.dralerex.main.train.normal.RopeV2NormalTrainActivity
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums
import com.fenvatia.lib.application.BaseApplication
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import logging.Logger
import app.fota.FotaUpgradeManager
import com.fenvatia.ble.util.HexUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import app.logging.FileLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.registry.ServiceRegistry
import ropemodel.RopeV2MainApi
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance
import rope.ble.RopeValues
import app.rope2.DateStateHolder
import app.rope2.TrainModels
import app.rope2.toRopeChartBean
import rope.settings.RopePreferenceSync
import rope.v2.BackgroundAssets
import rope.v2.RopeV2Repository
import app.rope.train.DeviceCheckUtils
import app.rope.train.RopeErrorDialogManager
import app.date.StringUtil
import upgrade.UpgradeEvents

class RopeV3MainPresenterNew(val view: RopeV2MainContract.RopeV2MainView) : RopeV2MainContract.RopeV2MainPresenter, BleManager.ResponseListener {
    /**
     * Set on BLEDISCOVERED and cleared on DISCONNECT or BLEOFF; together with isScanning it keeps
     * disconnectBle from starting a second scan.
     */
    private var isConnected = false
    private val logTag = "RopeV2SMainPresenterNew"
    private var dataRepository: RopeV2MainApi = RopeV2MainApi()
    /**
     * Empty until onDeviceNameChanged sets it; scan results, the existing-connection check and
     * upgrade-success events are all matched against this MAC.
     */
    private var macNo = ""
    /**
     * True from the STARTSCAN state until a scan timeout, discovery, disconnect or adapter-off
     * clears it.
     */
    private var isScanning = false
    /**
     * Shared by the level-1 and level-0 battery branches in onResult: the first low reading of a
     * connection only schedules a firmware re-sync after 5 s, and later readings schedule the
     * warning tasks. Disconnect and BLEOFF set it back to true.
     */
    private var isFirstLowPowerCheck = true
    val trainRepository = RopeV2Repository()

    /**
     * Posts a DualToggle with started set; onLowPower in this class receives it on the main thread
     * and shows the low-battery dialog.
     */
    private val lowPowerTask = Runnable {
        EventBus.getDefault().post(TrainModels.DualToggle().setStarted(true))
    }
    /**
     * Posted for a level-0 reading; it carries setPaused(true) rather than setStarted(true).
     */
    private val extremeLowPowerTask = Runnable {
        EventBus.getDefault().post(TrainModels.DualToggle().setPaused(true))
    }
    /**
     * First reaction to a low battery reading: asks the rope to sync firmware information again,
     * and ignores the result.
     */
    private val lowPowerRetryTask = Runnable {
        RopeBleManager2.sendSyncFirmware { _: Boolean ->
        }
    }

    val scannerListener: BleScanner.ScanListener = object : BleScanner.ScanListener {
        override fun onScannerResult(deviceInfo: BleDevice) {
            // Only the device whose MAC equals macNo is connected; every other scan result is
            // ignored.
            if (macNo == deviceInfo.mac) {
                RopeLocalBluetoothInstance.instance.connect(deviceInfo)
            }
        }

        override fun onScannerState(state: BleResponse.BleScannerCode) {
            if (state == BleResponse.BleScannerCode.TIMEOUTSTOPSCAN) {
                // 链接超时,显示链接图标
                isScanning = false
                // Scanner callbacks can arrive off the UI thread, so view updates are posted to
                // it.
                ActivityStack.getInstance().runOnUiThread {
                    view.onBleStateNoConn()
                }
            } else if (state == BleResponse.BleScannerCode.STARTSCAN) {
                //开始链接，显示链接图标
                ActivityStack.getInstance().runOnUiThread {
                    view.onBleStateConning()
                }
                isScanning = true
            }
        }
    }

    private var bleStateReceiver: BleStateChangeReceiver? = null

    init {
        BleManager.getInstance().init(BaseApplication.mContext)
        RopeLocalBluetoothInstance.instance.addScanListener(scannerListener)
        RopeLocalBluetoothInstance.instance.addConnectListener(this)

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Bound to the pending date here; releaseResources resets this manager and clears the
        // pending date.
        RopeBleManager3.instance.init(DateStateHolder.pendingDate)

        // Turns adapter on/off broadcasts into BleStateEvent posts; on BLEOFF RopeBleManager's
        // callback is told first, and onBleStateEvent below then resets this presenter's flags.
        bleStateReceiver = BleStateChangeReceiver(view.activity) { code ->
            if (code.code == BleResponse.BleResponseCode.BLEON) {
                FileLogger.debug("fitco", "ble on on on on")
                EventBus.getDefault().post(BleEvent.BleStateEvent(BleResponse.BleResponseCode.BLEON))
            } else if (code.code == BleResponse.BleResponseCode.BLEOFF) {
                FileLogger.debug("fitco", "ble off off off off")
                RopeBleManager.bleCallback.onResult(code)
                EventBus.getDefault().post(BleEvent.BleStateEvent(BleResponse.BleResponseCode.BLEOFF))
            }
        }
        bleStateReceiver?.register()

        // A device that is already bound gets the sync-loading sequence straight away, without
        // waiting for a new connection.
        if (DeviceCheckUtils.isCurrentDeviceBound()) {
            scheduleLoadingCheck()
        }
    }

    private fun tryConnectBoundDevice(): Boolean {
        // If BleManager still holds a connected client for macNo, a BLEDISCOVERED response is
        // built by hand and fed to onResult. The UI then switches to connected without scanning,
        // and the method returns true.
        val connection = BleManager.getInstance()?.getClient2(macNo)
        if (connection != null && connection.isConnected) {
            val response = BleResponse()
            val deviceInfo = BleDevice()
            deviceInfo.setMac(macNo)
            response.setCode(BleResponse.BleResponseCode.BLEDISCOVERED)
            response.setDeviceInfo(deviceInfo)
            onResult(response)
            return true
        }
        return false
    }

    private fun scheduleLoadingCheck() {
        // Only acts while RopeV3MainActivityNew is the top activity. Loading is shown, then 300 ms
        // later it is hidden and three sync commands are sent; each command's callback passes its
        // own success flag to syncLoading.
        if (ActivityStack.getInstance()
                .getTopActivity() is RopeV3MainActivityNew
        ) {
            view.syncLoading(true)
            ActivityStack.getInstance().runOnUiThreadDelayed({
                view.syncLoading(false)
                RopeBleManager2.sendSyncUserInfo { isSuccess ->
                    view.syncLoading(isSuccess)
                }
                RopeBleManager2.sendSyncFirmware { isSuccess ->
                    view.syncLoading(isSuccess)
                }
                RopeBleManager2.sendCheckOffline { isSuccess ->
                    view.syncLoading(isSuccess)
                }
            }, 300)
        }
    }

    /**
     * 上传音乐偏好设置
     */
    private fun uploadMusicPreference() {
        if (view == null) return
        val ropePreferenceSync = RopePreferenceSync()
        // The local background names are sent with the preference request; the outcome is only
        // logged.
        val list = BackgroundAssets.listBackgroundNames(view!!.context)
        ropePreferenceSync.fetchPreference(list).subscribe(object : Observer<Any> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: Any) {
                handleResult(t as Boolean)
            }

            fun handleResult(isSuccess: Boolean) {
                // 请求云端偏好设置结果
                FileLogger.debug(logTag, "请求云端偏好设置结果 $isSuccess")
            }

            override fun onError(e: Throwable) {
                FileLogger.error(logTag, "请求云端偏好设置异常 ${e.message}")
            }

            override fun onComplete() {}
        })
    }

    /**
     * A Unit property whose getter starts two requests, so each read (in connectBle and
     * onUploadStatus) reloads recent and latest train data.
     */
    private val trainData: Unit
        /**
         * 获取主页近期训练数据
         */
        get() {
            if (view == null) return
            // The first element of getWeightAndBmi is used as the weight for the recent-trains
            // query.
            val weight = UserInfoUtil.getWeightAndBmi(view!!.context)[0]
            dataRepository.getRecentTrains(weight).subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: Any) {
                    // The untyped stream item is cast and handed to the overload below; a failed
                    // cast throws inside the observer.
                    onNext(t as HttpResponse<*>)
                }

                fun onNext(bean: HttpResponse<*>) {
                    // Success needs both non-null data and result code 0; anything else is only
                    // logged.
                    if (bean.data != null && bean.result.code == 0) {
                        FileLogger.debug(logTag, "getRecentTrains()成功：$bean")
                        @Suppress("unchecked_cast")
                        view.setRecentTrainsData(bean.data as MutableList<RopeV2CourseBean.CourseInfoBean?>)
                    } else {
                        FileLogger.error(logTag, "getRecentTrains()失败：" + bean.result)
                    }
                }

                override fun onError(e: Throwable) {
                    FileLogger.error(logTag, "getRecentTrains()出错：" + e.message)
                }

                override fun onComplete() {}
            })

            trainRepository.fetchLatestTrain(1).subscribe(object : Observer<HttpResponse<RopeV2LatestTrainBean>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(bean: HttpResponse<RopeV2LatestTrainBean>) {
                    if (bean.checkIsAskSuccess(false)) {
                        // Picks the row with the largest createTime; for example, rows with 100
                        // and 250 give the 250 row. Empty rows give a fresh
                        // RopeV2LatestTrainRowBean, so the view is still refreshed.
                        view.refreshLatestTrainData(
                            bean.data.rows
                                .maxByOrNull { obj: RopeV2LatestTrainRowBean -> obj.createTime }
                                ?: RopeV2LatestTrainRowBean()
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    FileLogger.error(logTag, "getLatestTrain()出错：" + e.message)
                }

                override fun onComplete() {}
            })
        }

    /**
     * 加载首页数据
     */
    override fun connectBle() {
        // Loads the home screen in sequence: courses, trains, statistics and chart, music
        // preference, then ads through checkBleState. None of these requests waits for another.
        startRopeTraining()
        // 获取主页近期训练数据
        trainData
        // 获取首页统计、图表数据
        getHomeData()
        // 上传音乐偏好设置
        uploadMusicPreference()
        checkBleState()
    }

    override fun disconnectBle() {
        // Does nothing while already connected or scanning.
        if (!isConnected && !isScanning) {
            // An existing connection to macNo is reported without scanning.
            if (tryConnectBoundDevice()) {
                FileLogger.error("todo", "isBindConnected return return!!")
                return
            }
            FileLogger.debug("todo", "startScanner")
            // The third argument is 15 * 1000 = 15000 as a Long. A later TIMEOUTSTOPSCAN state
            // clears isScanning and shows the not-connected state.
            RopeLocalBluetoothInstance.instance.startScanWithRetry("", macNo, (15 * 1000).toLong(), 1)
        }
    }

    override fun getDeviceName(): String {
        // The device is looked up by the pending date. Without a match, the connected resource
        // string is returned; with a match, nickName is used when it has a value and productName
        // otherwise, plus the suffix, so an empty nickName and productName "R1" give "R1已连接".
        val device = DeviceCheckUtils.findDevice(DateStateHolder.pendingDate)
        if (device == null) {
            return ResourceUtils.getString(R.string.rope_main_connected)
        } else {
            val name = device.nickName
            return (if (StringUtil.hasValue(name)) name else device.productName) + "已连接"
        }
    }

    /**
     * 获取跳绳课程数据到view
     */
    override fun startRopeTraining() {
        if (view == null) return
        val weight = UserInfoUtil.getWeightAndBmi(view.activity)[0]
        // Courses are requested with the user's weight and 1; the rows reach the view only when
        // data is non-null and the code is 0.
        dataRepository.getRopeCourses(weight, 1).subscribe(object : Observer<HttpResponse<RopeV2CourseBean>> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(bean: HttpResponse<RopeV2CourseBean>) {
                if (bean.data != null && bean.result.code == 0) {
                    FileLogger.debug(logTag, "getRopeCourses()成功：" + bean.data.rows.size)
                    view.addRopeCoursesData(bean.data.rows)
                } else {
                    FileLogger.error(logTag, "getRopeCourses()失败：" + bean.result)
                }
            }

            override fun onError(e: Throwable) {
                FileLogger.error(logTag, "getRopeCourses()出错：" + e.message)
            }

            override fun onComplete() {}
        })
    }

    /**
     * 获取广告资源
     */
    override fun checkBleState() {
        // 请求广告
        AdvertisementModel().getAdvertisement(AdPosition.ROPE)
            .subscribe(object : Observer<HttpResponse<AdvertisementBean>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(bean: HttpResponse<AdvertisementBean>) {
                    // The banner is shown only when checkIsAskSuccess(false) passes; onError does
                    // nothing, so a failed ad request leaves the banner as it was.
                    if (bean.checkIsAskSuccess(false)) {
                        view.showBannerAdv(bean.data.rows)
                    }
                }
                override fun onError(e: Throwable) {}

                override fun onComplete() {}
            })
    }

    override fun releaseResources() {
        // Clearing both date holders undoes the pending date that init passed to RopeBleManager3.
        DateStateHolder.currentDate = ""
        DateStateHolder.pendingDate = ""
        // Removes the same listener objects registered in init, so this presenter stops receiving
        // scan and connect callbacks.
        RopeLocalBluetoothInstance.instance.removeScanListener(scannerListener)
        RopeLocalBluetoothInstance.instance.removeConnectListener(this)
        bleStateReceiver?.unregister()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        RopeBleManager3.instance.reset()
        // Runs after the listeners are removed, so the teardown of the Bluetooth instance is not
        // reported back to this presenter.
        RopeLocalBluetoothInstance.instance.destroy()
    }

    /**
     * 获取统计数据
     */
    override fun getHomeData() {
        if (view == null) return
        // Statistics and chart are requested independently; each one refreshes its own part of the
        // view only when its own request succeeds.
        trainRepository.fetchHomeStatics().subscribe(object : Observer<HttpResponse<RopeV2MainStaticsBean>> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(bean: HttpResponse<RopeV2MainStaticsBean>) {
                if (bean.checkIsAskSuccess(false)) {
                    view.refreshHomeStatics(bean.data)
                }
            }

            override fun onError(e: Throwable) {
                FileLogger.error(logTag, "getHomeStatics()出错：" + e.message)
            }

            override fun onComplete() {}
        })

        dataRepository.getHomeChart().subscribe(object : Observer<Any> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(t: Any) {
                onNext(t as HttpResponse<*>)
            }

            fun onNext(response: HttpResponse<*>) {
                if (response.checkIsAskSuccess(false)) {
                    @Suppress("unchecked_cast")
                    view.refreshHomeChart(toRopeChartBean(response.data as MutableList<RopeV2MainChartHttpBean>))
                }
            }

            override fun onError(e: Throwable) {
                FileLogger.error(logTag, "getHomeChart()出错：" + e.message)
            }

            override fun onComplete() {}
        })
    }

    /**
     * 请求跳绳权限，授权后开始扫描连接
     */
    @SuppressLint("CheckResult")
    override fun queryDailyTarget() {
        // Once permission is granted, disconnectBle reuses a live connection or starts the scan. A
        // refusal shows the not-connected state.
        BlePermissionUtils.requestPermission(
            view!!.activity,
            EnumDevicePermission.PERMISSION_ROPE
        ).subscribe { granted: Boolean ->
            if (granted) {
                disconnectBle()
            } else {
                view.onBleStateNoConn()
            }
        }
    }

    /**
     * 查询是否达成每日目标
     */
    fun checkDailyTarget() {
        if (view == null) return
        // super.onNext runs first; the completion prompt appears only when the repository reports
        // true.
        trainRepository.isDailyTargetFinished().subscribe(object : SimpleDisposableObserver<Boolean>(view.getContext()) {
            override fun onNext(isQualified: Boolean) {
                super.onNext(isQualified)
                if (isQualified) {
                    view.showDailyTargetComplete()
                }
            }
        })
    }

    /**
     * 蓝牙状态改变通知
     *
     * @param messageEvent 事件
     */
    @Subscribe
    fun onBleStateEvent(messageEvent: BleEvent.BleStateEvent) {
        // Resets all three flags, so the next connection's first low reading again gets a re-sync
        // instead of a warning.
        if (messageEvent.code === BleResponse.BleResponseCode.BLEOFF && view != null) {
            FileLogger.debug(logTag, "fitco:BleStateEvent BLEOFF")
            isConnected = false
            isScanning = false
            isFirstLowPowerCheck = true
            view.onBleStateNoConn()
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLowPower(event: TrainModels.DualToggle) {
        //当前绳操页面，忽略低电量消息
        val classNames: MutableList<String?> = ArrayList()
        // The warning is suppressed while any of these three activities is anywhere in the stack,
        // not just on top; the third name is built by concatenating two strings.
        classNames.add(RopeV2NormalTrainActivity::class.java.simpleName)
        classNames.add(RopeV2GroupTrainActivity::class.java.simpleName)
        classNames.add("Course" + "PlayRopeV2Activity")

        var result = false
        for (className in classNames) {
            if (ActivityStack.getInstance().hasActivity(className)) {
                result = true
            }
        }

        if (!result) {
            // Only a started toggle shows the dialog, and closing it clears the dialog through
            // RopeErrorDialogManager.
            if (event.started) {
                // 显示低电警告
                RopeErrorDialogManager.showTrainErrorDialog(
                    null,
                    RopeV2Enums.ErrorStatus.STATUS_LOW_BATTERY
                ) { RopeErrorDialogManager.clearDialog() }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshRopeOfflineData(event: TrainModels.CounterHolder?) {
        // Negative counts are ignored; zero still reaches the view.
        if (event != null && event.count >= 0 && view != null) {
            view.refreshOfflineTips(event.count)
        }
    }

    /**
     * 处理跳绳连接结果
     */
    override fun onResult(response: BleResponse) {
        if (view == null) return
        // BLEDISCOVERED marks the connection and starts the loading sequence; SUCCESS carries
        // notification data; DISCONNECT resets state; every other code is ignored.
        when (response.code) {
            BleResponse.BleResponseCode.BLEDISCOVERED -> {
                isConnected = true
                isScanning = false
                view.onBleStateConned()
                scheduleLoadingCheck()
                return
            }

            BleResponse.BleResponseCode.SUCCESS -> {
                // Only responses with a characteristic are decoded. The value is turned into hex,
                // and only packet type 0x000F (device info) is handled.
                if (response.deviceInfo == null || response.deviceInfo.characteristic == null) return
                val hex = HexUtils.bytesToHex(response.deviceInfo.characteristic.value)
                try {
                    when (RopeV2DecodeUtils.getPacketType(hex)) {
                        0x000F -> {
                            FileLogger.debug("fitco", "mainPresenter result:$hex")
                            val value = RopeV2DecodeUtils.parseDeviceInfo(hex)
                            Logger.log("kai:设备信息！！！ $hex 电量 :${value.power} version:${value.versionCode}")
                            value.mac = if (response.deviceInfo != null) response.deviceInfo.mac else null
                            // 保存版本信息
                            ServiceRegistry.getInstance().upgrade.saveDeviceVersion(FDJsonUtil.toJSONString(value), value.mac!!)
                            RopeLocalBluetoothInstance.batteryLevel = value.power
                            // 显示电量
                            view.refreshBattery(((value.power + 1) * 20))
                            // Level 1 cancels any pending warning and re-sync, so at most one of
                            // each is queued. The first reading posts the re-sync after 5000 ms,
                            // and a later reading posts lowPowerTask after 1000 ms, which leads to
                            // the dialog.
                            if (value.power == 1) {
                                FileLogger.debug(logTag, "低电量")
                                ActivityStack.getInstance().getHandler().removeCallbacks(lowPowerTask)
                                ActivityStack.getInstance().getHandler().removeCallbacks(lowPowerRetryTask)
                                if (isFirstLowPowerCheck) {
                                    isFirstLowPowerCheck = false
                                    ActivityStack.getInstance().getHandler().postDelayed(lowPowerRetryTask, 5000)
                                } else {
                                    ActivityStack.getInstance().getHandler().postDelayed(lowPowerTask, 1000)
                                }
                            }
                            if (value.power == 0) {
                                FileLogger.debug(logTag, "极低电量")
                                ActivityStack.getInstance().getHandler().removeCallbacks(extremeLowPowerTask)
                                ActivityStack.getInstance().getHandler().removeCallbacks(lowPowerRetryTask)
                                // This branch shares the first-check flag with level 1, so a
                                // level-1 reading followed by a level-0 reading schedules
                                // extremeLowPowerTask at once.
                                if (isFirstLowPowerCheck) {
                                    isFirstLowPowerCheck = false
                                    ActivityStack.getInstance().getHandler().postDelayed(lowPowerRetryTask, 5000)
                                } else {
                                    ActivityStack.getInstance().getHandler().postDelayed(extremeLowPowerTask, 1000)
                                }
                            }
                            // Each device-info packet restarts the 1 s timer, so a burst of
                            // packets leads to a single upgrade check.
                            ActivityStack.getInstance().getHandler().removeCallbacks(deviceInfoSyncTask)
                            ActivityStack.getInstance().getHandler().postDelayed(deviceInfoSyncTask, 1000)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            BleResponse.BleResponseCode.DISCONNECT -> {
                isScanning = false
                isConnected = false
                isFirstLowPowerCheck = true
                // Resetting isScanning and isConnected lets disconnectBle start a new scan.
                view.onBleStateNoConn()
            }

            else -> {}
        }
    }

    val deviceInfoSyncTask = Runnable {
        // Uses the instance's current device rather than macNo; a null MAC or name makes the !!
        // calls throw inside the handler.
        val mac = RopeLocalBluetoothInstance.instance.currentDevice.mac
        val bluetoothName = RopeLocalBluetoothInstance.instance.currentDevice.name
        FotaUpgradeManager().checkUpgrade(BaseApplication.mContext, mac!!, bluetoothName!!)
    }

    /**
     * Sticky, so a result posted before this presenter registered is still delivered. The red dot
     * is hidden when there is no upgrade bean or bean.isUpdate is true, and shown otherwise.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onUpGradeFileEvent(event: UpgradeEvents.UpgradeFileEvent?) {
        if (event == null) {
            return
        }
        val bean = ServiceRegistry.getInstance().upgrade.getUpgradeBean(event.mac)
        ActivityStack.getInstance().runOnUiThread {
            if (bean == null || bean.isUpdate) {
                view.isHideRed(true)
                FileLogger.debug("fitco", "检查固件完成，hide....!")
            } else {
                FileLogger.debug("fitco", "检查固件完成，show....!")
                view.isHideRed(false)
            }
            // The sticky event is removed after handling, so a later registration does not receive
            // it again.
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpgradeSuccessEvent(event: UpgradeEvents.UpgradeSuccessEvent) {
        // Acts only when the MAC and version are non-blank, the MAC equals macNo, and that device
        // is still connected; the rope is then asked to re-sync its firmware information.
        if (!event.mac.isNullOrBlank() && !event.version.isNullOrBlank() &&
            event.mac == macNo &&
            RopeLocalBluetoothInstance.instance.isDeviceConnected(event.mac)
        ) {
            RopeBleManager2.sendSyncFirmware { _: Boolean ->
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadStatus(uploadStatus: RopeValues.BooleanValue) {
        // A true upload status reloads the recent and latest trains, the statistics and the chart;
        // false is ignored.
        if (uploadStatus.value) {
            trainData
            getHomeData()
        }
    }

    override fun onDeviceNameChanged(macNo: String) {
        // Sets the MAC that scan results, the existing-connection check and upgrade-success events
        // are compared against; until it is set, none of them can match.
        this.macNo = macNo
    }
}

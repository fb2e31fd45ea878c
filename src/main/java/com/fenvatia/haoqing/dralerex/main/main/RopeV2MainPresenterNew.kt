/*
 * Drives the rope home screen: it loads statistics, chart, course list, recent and latest trains,
 * banner ads and cloud preferences through Rx requests, and passes each successful result to the
 * view. It also follows the Bluetooth lifecycle of the selected rope. selectDevice stores the
 * target mac, and connectDevice then either reuses a live connection through bindConnected or
 * starts a scan. The scan callback connects only to the matching mac, and onResult moves the
 * isConnded and isScanning flags through scanning, discovered and disconnected. A device-info
 * packet updates the battery, schedules debounced low-power events and a firmware check, and that
 * check comes back as a sticky UpgradeFileEvent that toggles the view's red dot. The init block
 * registers listeners, EventBus and a Bluetooth on/off receiver, and releaseResources undoes all
 * of them.
 */
package com.fenvatia.haoqing.dralerex.main.main

import android.annotation.SuppressLint
import androidx.annotation.RequiresApi
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.bean.BleResponse.BleResponseCode
import com.fenvatia.ble.bean.BleResponse.BleScannerCode
import com.fenvatia.ble.core.BleCallbacks
import com.fenvatia.ble.core.BleScanner
import com.fenvatia.ble.core.BleStateChangeReceiver
import com.fenvatia.ble.util.HexUtils
import com.fenvatia.haoqing.common.EnumDevicePermission
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.BlePermissionUtils
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.fota.export.FotaEvents
import unnamed.BleEvent as LogicEvents
import advertisement.AdvertisementModel
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementBean
import com.fenvatia.haoqing.logic.advertisement.constant.AdPosition
import com.fenvatia.haoqing.logic.bean.HardwareUpgradeBean
import com.fenvatia.haoqing.rope.RopeEvents
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance
import app.fota.FotaUpgradeManager
import app.registry.ServiceRegistry
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.RopeV2Events
import com.fenvatia.haoqing.dralerex.RopeV2Global
import com.fenvatia.haoqing.dralerex.bean.RopeV2CourseBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2LatestTrainBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2LatestTrainRowBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2MainChartHttpBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2MainStaticsBean
import com.fenvatia.haoqing.dralerex.ble.RopeBleManager
import com.fenvatia.haoqing.dralerex.ble.RopeV2DecodeUtils
import com.fenvatia.haoqing.dralerex.ble.RopeV2OfflineInstance
import com.fenvatia.haoqing.dralerex.ble.RopeV2OrderApi
import com.fenvatia.haoqing.dralerex.main.train.group.RopeV2GroupTrainActivity
import com.fenvatia.haoqing.dralerex.main.train.normal.RopeV2NormalTrainActivity
import rope.settings.RopePreferenceSync
import app.rope2.toRopeChartBean
import com.fenvatia.haoqing.dralerex.utils.RopeV2Utils
import app.rope.train.RopeErrorDialogManager
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.StringUtils
import com.fenvatia.ble.bean.BleDevice
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import logging.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ropemodel.RopeV2MainApi
import rope.v2.BackgroundAssets
import rope.v2.RopeV2Repository

/**
 * 首页模块的逻辑实现
 * 功能：处理与控制与首页相关的操作
 */
class RopeV2MainPresenterNew(
    private val mView: RopeV2MainContract.RopeV2MainView
) : RopeV2MainContract.RopeV2MainPresenter, BleCallbacks.BleCallback {

    /**
     * Log tag used by most Logger calls here; a few calls log under other literal tags instead.
     */
    private val tag = "RopeV2MainPresenterNew"

    /**
     * Source of the home chart, the recent-course list and the full course list; the statistics
     * requests go through mStaticsRepository instead.
     */
    private var mRepository = RopeV2MainApi()

    // 连接的/准备连接的设备mac地址
    private var mMacNo = ""

    // 统计数据仓库
    private val mStaticsRepository = RopeV2Repository()

    /**
     * These two flags together gate connectDevice. They are set on STARTSCAN and BLEDISCOVERED,
     * and both are cleared on DISCONNECT and BLEOFF; scan timeout clears only isScanning.
     */
    private var isConnded = false
    private var isScanning = false

    /**
     * Posted 1 s after a device-info packet reports power level 1; onLowPower receives the
     * resulting event on the main thread.
     */
    private val mLowPower = Runnable {
        EventBus.getDefault().post(RopeV2Events.ZeroPowerEvent().setIsLowPower(true))
    }

    /**
     * Counterpart for power level 0. Like mLowPower it is removed before each re-post, so repeated
     * packets within one second produce a single event.
     */
    private val mLowVeryPower =
        Runnable {
            EventBus.getDefault().post(RopeV2Events.ZeroPowerEvent().setIsLowVeryPower(true))
        }

    /**
     * Every scan result is checked against mMacNo, and only an exact mac match triggers connect;
     * all other devices are ignored. For this reason selectDevice must run before connectDevice.
     */
    private val mScannerCallback: BleScanner.ScannerCallback = object : BleScanner.ScannerCallback {
        override fun onScannerResult(bleDevice: BleDevice) {
            if (mMacNo == bleDevice.getMac()) {
                RopeLocalBluetoothInstance.instance.connect(bleDevice)
            }
        }

        // Maps scan states to view states, posting each view call through ActivityStack's
        // runOnUiThread. A timeout ends scanning and shows the not-connected state, STARTSCAN
        // shows connecting, and any other scanner code changes nothing.
        override fun onScannerState(bleScannerCode: BleScannerCode) {
            if (bleScannerCode == BleScannerCode.TIMEOUTSTOPSCAN) {
                this@RopeV2MainPresenterNew.isScanning = false
                ActivityStack.getInstance().runOnUiThread { mView.onBleStateNoConn() }
            } else if (bleScannerCode == BleScannerCode.STARTSCAN) {
                ActivityStack.getInstance().runOnUiThread { mView.onBleStateConning() }
                this@RopeV2MainPresenterNew.isScanning = true
            }
        }
    }

    /**
     * Created in init and unregistered in releaseResources; it stays null until init assigns it.
     */
    private var mBleStateChangeReceiver: BleStateChangeReceiver? = null

    /**
     * Hands out the same callback instance that is added in init and removed in releaseResources,
     * so both calls refer to one object.
     */
    fun getRopeNoBindScannerCallback(): BleScanner.ScannerCallback {
        return mScannerCallback
    }

    fun getStaticsRepository(): RopeV2Repository {
        return mStaticsRepository
    }

    /**
     * 请求跳绳首页统计数据
     */
    override fun getHomeData() {
        // Two independent requests whose subscriptions are not kept. Each request updates the view
        // only when checkIsAskSuccess(false) passes; failures are only logged, and the view keeps
        // its previous data.
        mStaticsRepository.fetchHomeStatics()
            .subscribe(
                object : Observer<HttpResponse<RopeV2MainStaticsBean>> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(bean: HttpResponse<RopeV2MainStaticsBean>) {
                        if (bean.checkIsAskSuccess(false)) {
                            mView.refreshHomeStatics(bean.data)
                        }
                    }

                    override fun onError(e: Throwable) {
                        Logger.error(tag, "getHomeStatics()出错：" + e.message)
                    }

                    override fun onComplete() {}
                }
            )
        // The chart rows are converted with toRopeChartBean before they reach the view.
        mRepository.getHomeChart()
            .subscribe(
                object : Observer<HttpResponse<List<RopeV2MainChartHttpBean>>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(bean: HttpResponse<List<RopeV2MainChartHttpBean>>) {
                        if (bean.checkIsAskSuccess(false)) {
                            mView.refreshHomeChart(toRopeChartBean(bean.data))
                        }
                    }

                    override fun onError(e: Throwable) {
                        Logger.error(tag, "getHomeChart()出错：" + e.message)
                    }

                    override fun onComplete() {}
                }
            )
    }

    /**
     * Starts five independent loaders without chaining them, so their results can reach the view
     * in any order.
     */
    override fun refreshData() {
        getRopeCourses()
        getRecentTrains()
        getHomeData()
        syncCloudPreference()
        getAdvertisement()
    }

    /**
     * Listener for connection responses, and also called directly by bindConnected with a
     * synthetic BLEDISCOVERED response. SUCCESS carries raw characteristic bytes, which are
     * hex-encoded and then dispatched by packet type.
     */
    override fun onResult(bleResponse: BleResponse) {
        val code = bleResponse.getCode()
        if (code == BleResponseCode.SUCCESS) {
            // A SUCCESS response without a device or characteristic is dropped silently.
            if (bleResponse.getDevice() != null && bleResponse.getDevice()!!.getCharacteristic() != null) {
                val bytes: ByteArray? = bleResponse.getDevice()!!.getCharacteristic()!!.value
                val data = HexUtils.bytesToHex(bytes)
                try {
                    // Only packet type 0x0f is handled here. Any exception thrown while decoding
                    // or saving, including a null mac hitting bean.mac!!, is caught below and only
                    // printed.
                    val status = RopeV2DecodeUtils.getPacketType(data)
                    if (status == 0x0f) { // 设备信息
                        Logger.debug("acmefit", "mainPresenter result:$data")
                        val bean = RopeV2DecodeUtils.parseDeviceInfo(data)
                        timber.log.Timber.d(
                            "mira:设备信息！！！ " + data + " 电量 :" + bean.power + " version:" + bean
                                .versionCode
                        )
                        // The mac is copied onto the bean before serializing, so the saved version
                        // is keyed by this device's mac. The sticky upgrade handler later looks up
                        // the upgrade bean by mac.
                        bean.mac = bleResponse.getDevice()?.getMac()
                        val jsonStr: String = FDJsonUtil.toJSONString(bean)
                        ServiceRegistry.getInstance().upgrade.saveDeviceVersion(jsonStr, bean.mac!!)
                        RopeLocalBluetoothInstance.batteryLevel = bean.power
                        // The battery level is scaled to a percentage as (power + 1) * 20: level 0
                        // gives 20, level 1 gives 40 and level 4 gives 100.
                        mView.refreshBattery((bean.power + 1) * 20)
                        // 此处控制低电量
                        if (bean.power == 1) {
                            Logger.debug(tag, "低电量")
                            // Removing the runnable before posting it with a 1000 ms delay acts as
                            // a debounce, so a burst of level-1 packets posts one event.
                            ActivityStack.getInstance().getHandler().removeCallbacks(mLowPower)
                            ActivityStack.getInstance().getHandler().postDelayed(mLowPower, 1000L)
                        }
                        if (bean.power == 0) {
                            Logger.debug(tag, "极低电量")
                            ActivityStack.getInstance().getHandler().removeCallbacks(mLowVeryPower)
                            ActivityStack.getInstance().getHandler().postDelayed(mLowVeryPower, 1000L)
                        }
                        // The firmware check is debounced the same way. It always runs after
                        // saveDeviceVersion above has stored this packet's version.
                        ActivityStack.getInstance().getHandler()
                            .removeCallbacks(syncDeviceRunnable)
                        ActivityStack.getInstance().getHandler()
                            .postDelayed(syncDeviceRunnable, 1000L)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        } else if (code == BleResponseCode.DISCONNECT) {
            // Clearing both flags lets the next connectDevice call start a new scan.
            isScanning = false
            isConnded = false
            mView.onBleStateNoConn()
        } else if (code == BleResponseCode.BLEDISCOVERED) {
            // Discovery marks the device connected, ends scanning and starts the device sync. A
            // synthetic discovery from bindConnected takes this same path.
            isConnded = true
            isScanning = false
            mView.onBleStateConned()
            syncDevice()
        }
    }

    /**
     * Does nothing while connected or scanning. bindConnected is tried first; if it finds a live
     * connection it has already run the discovery path, so no scan is started. Otherwise a scan
     * for mMacNo runs with a 15000 ms timeout and a retry argument of 1, and its timeout comes
     * back as TIMEOUTSTOPSCAN.
     */
    override fun connectDevice() {
        if (!isConnded && !isScanning) {
            if (bindConnected()) {
                Logger.error("todo", "isBindConnected return return!!")
                return
            }
            Logger.debug("todo", "startScanner")
            RopeLocalBluetoothInstance.instance.startScanWithRetry("", mMacNo, 15000L, 1)
        }
    }

    /**
     * Mirrors init: it clears the global mac and name, detaches both listeners, the receiver and
     * EventBus, resets the offline instance and destroys the Bluetooth instance. Without this call
     * the singletons keep references to this presenter and its view.
     */
    override fun releaseResources() {
        RopeV2Global.setMac("")
        RopeV2Global.setDeviceName("")
        RopeLocalBluetoothInstance.instance.removeScanListener(mScannerCallback)
        RopeLocalBluetoothInstance.instance.removeConnectListener(this)
        mBleStateChangeReceiver?.unregister()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        RopeV2OfflineInstance.instance.reset()
        RopeLocalBluetoothInstance.instance.destroy()
    }

    /**
     * The permission subscription is not stored. A grant leads straight to connectDevice, and a
     * denial shows the not-connected state.
     */
    @SuppressLint("CheckResult")
    fun requestBlePermission() {
        BlePermissionUtils.requestPermission(mView.activity, EnumDevicePermission.PERMISSION_ROPE)
            .subscribe { granted: Boolean -> if (granted) connectDevice() else mView.onBleStateNoConn() }
    }

    // 更新目标完成状态
    override fun checkDailyTarget() {
        // Only a true result changes the view; false leaves it as it is. super.onNext is still
        // called first.
        mStaticsRepository.isDailyTargetFinished()
            .subscribe(
                object : SimpleDisposableObserver<Boolean>(mView.context) {
                    override fun onNext(isComplete: Boolean) {
                        super.onNext(isComplete)
                        if (isComplete) {
                            mView.showDailyTargetComplete()
                        }
                    }
                }
            )
    }

    // 请求最近训练课程及最近一次训练
    override fun loadRecentTrains() = getRecentTrains()

    /**
     * Delegates to the shared Bluetooth instance; the connection flags here are not touched
     * directly.
     */
    override fun disconnectDevice() = RopeLocalBluetoothInstance.instance.disconnectCurrentDevice()

    /**
     * Runs two requests. The recent-course request passes the first element of the user info and
     * treats the response as successful only when data is non-null and the result code is 0. The
     * latest-train request passes 1 and uses checkIsAskSuccess instead.
     */
    private fun getRecentTrains() {
        mRepository.getRecentTrains(UserManager.getUserInfo(mView.context)[0])
            .subscribe(object : Observer<HttpResponse<List<RopeV2CourseBean.CourseInfoBean>>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(bean: HttpResponse<List<RopeV2CourseBean.CourseInfoBean>>) {
                    if (null != bean.data && bean.result.code == 0) {
                        Logger.debug(tag, "getRecentTrains()成功：" + bean)
                        mView.setRecentTrainsData(bean.data!!)
                    } else {
                        Logger.error(tag, "getRecentTrains()失败：" + bean.result)
                    }
                }

                override fun onError(e: Throwable) {
                    Logger.error(tag, "getRecentTrains()出错：" + e.message)
                }

                override fun onComplete() {}
            })
        mStaticsRepository.fetchLatestTrain(1)
            .subscribe(object : Observer<HttpResponse<RopeV2LatestTrainBean>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(responese: HttpResponse<RopeV2LatestTrainBean>) {
                    if (responese.checkIsAskSuccess(false)) {
                        // Keeps the row with the largest createTime. An empty row list yields
                        // null, which is replaced by a default row, so the view always receives a
                        // row.
                        val latestTrainBean = responese.data.rows
                            .maxByOrNull { it.createTime }
                        mView.refreshLatestTrainData(
                            latestTrainBean ?: RopeV2LatestTrainRowBean()
                        )

                    }
                }

                override fun onError(e: Throwable) {
                    Logger.error(tag, "getLatestTrain()出错：" + e.message)
                }

                override fun onComplete() {}
            })
    }

    // 请求跳绳页广告
    fun getAdvertisement() {
        // Requests the ROPE ad position. Errors are ignored entirely, so a failure leaves the
        // banner unchanged.
        AdvertisementModel().getAdvertisement(AdPosition.ROPE)
            .subscribe(object : Observer<HttpResponse<AdvertisementBean>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(response: HttpResponse<AdvertisementBean>) {
                    if (response.checkIsAskSuccess(false)) {
                        mView.showBannerAdv(response.data.rows)
                    }
                }

                override fun onError(e: Throwable) {}

                override fun onComplete() {}
            })
    }

    // 预先添加跳绳课程列表
    fun getRopeCourses() {
        // Uses the same success rule as the recent-course request (non-null data and result code
        // 0), but reads the user info through mView.activity rather than mView.context.
        mRepository.getRopeCourses(
            UserManager.getUserInfo(mView.activity)[0],
            1
        )
            .subscribe(object : Observer<HttpResponse<RopeV2CourseBean>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(responese: HttpResponse<RopeV2CourseBean>) {
                    if (null != responese.data && responese.result.code === 0) {
                        Logger.debug(tag, "getRopeCourses()成功：" + responese.data!!.rows.size)
                        mView.addRopeCoursesData(responese.data!!.rows)
                    } else {
                        Logger.error(tag, "getRopeCourses()失败：" + responese.result)
                    }
                }

                override fun onError(e: Throwable) {
                    Logger.error(tag, "getRopeCourses()出错：" + e.message)
                }

                override fun onComplete() {}
            })
    }

    // 请求云端偏好设置
    private fun syncCloudPreference() {
        // Sends the names of the locally available backgrounds. The Boolean result and any error
        // are only logged, and the view is never updated.
        RopePreferenceSync().fetchPreference(BackgroundAssets.listBackgroundNames(mView.context))
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(result: Boolean) {
                    Logger.debug(tag, "请求云端偏好设置结果 $result")
                }

                override fun onError(e: Throwable) {
                    Logger.error(tag, "请求云端偏好设置异常 " + e.message)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Only stores the mac; it connects nothing. The mac is read later by connectDevice,
     * bindConnected and the scan callback.
     */
    override fun selectDevice(macNo: String) {
        mMacNo = macNo
    }

    /**
     * Looks up the device by the global mac, not by mMacNo. If no device is found it returns a
     * resource string. Otherwise it uses the nickname when non-empty, falls back to productName,
     * and appends the literal "已连接" (connected).
     */
    override fun getDeviceName(): String {
        val bean = RopeV2Utils.getDeviceByMac(RopeV2Global.getMac())
        if (bean == null) {
            return ResourceUtils.getString(R.string.rope_main_connected)
        }
        val nickStr =
            bean.nickName
                ?.takeIf { StringUtils.isNotEmpty(it) }
                ?: bean.productName
        val lastStr = "已连接"
        return nickStr + lastStr
    }

    fun getView(): RopeV2MainContract.RopeV2MainView {
        return mView
    }

    /**
     * If BleCallbacks already holds a connected link for mMacNo, a response with only the mac and
     * code BLEDISCOVERED is fed to onResult. State changes and syncing then follow the real
     * discovery path, and returning true stops connectDevice from scanning.
     */
    private fun bindConnected(): Boolean {
        val bleCallbacks = BleCallbacks.getInstance()
        val connect = bleCallbacks?.getConnection(mMacNo)
        if (connect != null && connect.isConnected()) {
            val bleResponse = BleResponse()
            val device = BleDevice()
            device.setMac(mMacNo)
            bleResponse.setCode(BleResponseCode.BLEDISCOVERED)
            bleResponse.setDevice(device)
            onResult(bleResponse)
            return true
        }
        return false
    }

    // 检查固件升级
    val syncDeviceRunnable: Runnable = Runnable {
        // Only posted after a device-info packet, whose version was saved for this mac; the
        // check posts FotaEvents.UpgradeFileEvent, handled in onUpGradeFileEvent.
        val device = RopeLocalBluetoothInstance.instance.currentDevice
        // Reads the mac and name from the current device at run time, not from the packet that
        // scheduled this check.
        FotaUpgradeManager().checkUpgrade(mView.activity, device.mac!!, device.name!!)
    }

    // 检查固件升级
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onUpGradeFileEvent(bean: FotaEvents.UpgradeFileEvent?) {
        // Because the subscriber is sticky, an event posted before registration is still delivered
        // when init registers. The upgrade bean for the event's mac is looked up here, and the
        // red-dot decision runs on the UI thread.
        if (bean != null) {
            val upgradeBean = ServiceRegistry.getInstance().upgrade.getUpgradeBean(bean.mac)
            ActivityStack.getInstance().runOnUiThread {
                checkUpdateHardware(upgradeBean, this, bean)
            }
        }
    }

    /**
     * The two conditions are complementary, so exactly one branch runs. A known bean without
     * isUpdate shows the red dot, while a missing bean or isUpdate hides it. Both branches remove
     * the sticky event so it is not delivered again on the next registration.
     */
    private fun checkUpdateHardware(
        bean: HardwareUpgradeBean?,
        v2MainPresenterNew: RopeV2MainPresenterNew, event: FotaEvents.UpgradeFileEvent
    ) {
        if (bean != null && !bean.isUpdate) {
            Logger.debug("acmefit", "检查固件完成，show....!")
            v2MainPresenterNew.mView.isHideRed(false)
            EventBus.getDefault().removeStickyEvent(event)
        } else if (bean == null || bean.isUpdate) {
            v2MainPresenterNew.mView.isHideRed(true)
            Logger.debug("acmefit", "检查固件完成，hide....!")
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    /**
     * Acts only when the rope main activity is the current activity; otherwise it does nothing and
     * nothing retries it later. After a 300 ms delay the spinner is cleared, and the three sync
     * commands are issued, each driving the loading state through its own callback.
     */
    private fun syncDevice() {
        if (ActivityStack.getInstance().getCurrentActivity() is RopeV2MainActivityNew) {
            mView.syncLoading(true)
            ActivityStack.getInstance().postDelayed({
                mView.syncLoading(false)
                RopeV2OrderApi.syncUserInfo { getView().syncLoading(it) }
                RopeV2OrderApi.syncFirmware { getView().syncLoading(it) }
                RopeV2OrderApi.checkOffline { getView().syncLoading(it) }
            }, 300L)
        }
    }

    /**
     * Training screens are detected by simple class name, one of them given as a string literal.
     * While any of them is in the stack, or when the event lacks the isLowPower flag, no dialog is
     * shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = 19)
    fun onLowPower(event: RopeV2Events.ZeroPowerEvent) {
        val isTraining = listOf(
            RopeV2NormalTrainActivity::class.java.simpleName,
            RopeV2GroupTrainActivity::class.java.simpleName,
            "CoursePlayRopeV2Activity"
        ).any { ActivityStack.getInstance().hasActivity(it) }
        if (!isTraining && event.isLowPower()) {
            RopeErrorDialogManager.showTrainErrorDialog(null, RopeV2Enums.ErrorStatus.STATUS_LOW_BATTERY) {
                RopeErrorDialogManager.clearDialog()
            }
        }
    }

    /**
     * Registered without a threadMode, so it runs on the posting thread. Only BLEOFF is handled;
     * BLEON leaves the flags and view unchanged and starts no reconnect here.
     */
    @Subscribe
    fun onBleStateEvent(event: LogicEvents.BleStateEvent) {
        if (event.getCode() == BleResponseCode.BLEOFF) {
            Logger.debug(tag, "acmefit:BleStateEvent BLEOFF")
            isConnded = false
            isScanning = false
            mView.onBleStateNoConn()
        }
    }

    /**
     * 跳绳数据上传状态有更新，接收到该事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadStatus(event: RopeEvents.UploadEvent) {
        // A failed upload changes nothing. A successful upload reloads only recent trains and home
        // data, not courses, ads or preferences.
        if (event.isSuccess()) {
            // 刷新页面数据
            getRecentTrains()
            getHomeData()
        }
    }

    /**
     * 刷新离线数据提示
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshRopeOfflineData(event: RopeV2Events.RopeOfflineEvent?) {
        // Negative counts are skipped. Zero is passed on, so the view can react when no offline
        // records remain.
        if (event != null && event.getCount() >= 0) {
            mView.refreshOfflineTips(event.getCount())
        }
    }

    /**
     * This init block sits after all property initializers, so mScannerCallback and the runnables
     * already exist when they are registered. BleCallbacks is initialized with the application
     * context before the listeners are added. The isRegistered check prevents a double EventBus
     * registration.
     */
    init {
        BleCallbacks.getInstance().init(BaseApplication.mContext)
        RopeLocalBluetoothInstance.instance.addScanListener(getRopeNoBindScannerCallback())
        RopeLocalBluetoothInstance.instance.addConnectListener(this)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        RopeV2OfflineInstance.instance
            .init(RopeV2Global.getMac())
        mBleStateChangeReceiver =
            BleStateChangeReceiver(mView.activity) { response: BleResponse ->
                // 蓝牙开关状态变化
                val code = response.getCode()
                when (code) {
                    BleResponseCode.BLEON -> {
                        Logger.debug("acmefit", "ble on on on on")
                        EventBus.getDefault()
                            .post(LogicEvents.BleStateEvent(BleResponseCode.BLEON))
                    }

                    // BLEOFF is sent both to RopeBleManager's callback and as an EventBus event,
                    // which reaches onBleStateEvent here and resets the connection flags.
                    BleResponseCode.BLEOFF -> {
                        Logger.debug("acmefit", "ble off off off off")
                        RopeBleManager.bleCallback.onResult(response)
                        EventBus.getDefault()
                            .post(LogicEvents.BleStateEvent(BleResponseCode.BLEOFF))
                    }

                    else -> {
                    }
                }
            }
        mBleStateChangeReceiver?.register()
        // When a bound device exists, a sync is attempted immediately; syncDevice still requires
        // the main activity to be current.
        if (RopeV2Utils.hasBoundDevice()) {
            syncDevice()
        }
    }
}

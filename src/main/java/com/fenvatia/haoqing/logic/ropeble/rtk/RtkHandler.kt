/*
 * Runs a Bluetooth firmware upgrade on one device through the Realtek GattDfuAdapter and reports
 * the outcome as FotaUpgradeEvents on the EventBus. init registers dfuCallback with the adapter,
 * and startUpgrade then finds a .bin image, starts a 240-second timeout and connects. Once the
 * callback sees state 527, it calls startDfu, which builds a DfuConfig and starts the OTA
 * procedure. Later callbacks track progress and activate the image, and on success they save
 * upgradeBean. The started, progress and dfuState fields are shared between these methods and the
 * callback, and release stops the timer and shuts the adapter down.
 */
package com.fenvatia.haoqing.logic.ropeble.rtk

import observer.HttpObserver
import io.reactivex.Observable
import android.content.Context
import android.text.TextUtils
import com.realsil.sdk.core.bluetooth.GlobalGatt
import com.realsil.sdk.dfu.model.ConnectionParameters
import com.realsil.sdk.dfu.model.DfuConfig
import com.realsil.sdk.dfu.model.DfuProgressInfo
import com.realsil.sdk.dfu.model.Throughput
import com.realsil.sdk.dfu.utils.GattDfuAdapter
import com.realsil.sdk.dfu.utils.ConnectParams
import com.realsil.sdk.dfu.utils.DfuAdapter
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.logic.bean.FotaState
import com.fenvatia.haoqing.logic.bean.HardwareUpgradeBean
import com.fenvatia.haoqing.dralerex.ble.BleLogger
import com.fenvatia.haoqing.rope.upgrade.RopeUpgradeManager2
import schedulers.RxSchedulers
import logging.Logger
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import fold.FotaUpgradeEvents
import com.realsil.sdk.dfu.model.OtaDeviceInfo as DeviceInfo
import org.greenrobot.eventbus.EventBus
import app.date.StringUtil
import codec.ByteUtils
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit

class RtkHandler(val context: Context) {
    /**
     * Stays null until init runs; every use goes through ?., so calls made before init are
     * silently skipped.
     */
    var dfuAdapter: GattDfuAdapter? = null
    private var timeoutDisposable: Disposable? = null
    private var bleAddr: String? = null
    private var deviceMac: String? = null
    var filePath: String? = null
    /**
     * Holds the last code passed to onProcessStateChanged; onProgressChanged only reports progress
     * while this is 521.
     */
    var dfuState: Int = 0
    var upgradeBean: HardwareUpgradeBean? = null
    /**
     * Last transfer percentage; the disconnect and error events reuse it so listeners can see how
     * far the upload got.
     */
    private var progress = 0
    private var started = false

    /**
     * Used both for the connect parameters and for the DfuConfig, so the connection and the OTA
     * procedure look for the same service.
     */
    private val serviceUuid = UUID.fromString("0000d0ff-3c17-d293-8e48-14fe2e4da212")

    // DFU image key (placeholder value)
    private val keyBytes = ByteArray(32)

    /**
     * Must be called before startUpgrade, because dfuCallback only receives adapter events after
     * initialize has registered it.
     */
    fun init() {
        dfuAdapter = GattDfuAdapter.getInstance(context)?.apply {
            initialize(dfuCallback)
        }
    }

    fun startUpgrade(bleAddr: String, bleName: String, filePath: String) {
        // A second call is ignored until the 240-second timeout clears the flag; it is also
        // cleared when no .bin file is found.
        if (started) {
            return
        }
        started = true
        this.bleAddr = bleAddr
        deviceMac = bleAddr
        // The file name in filePath is discarded and only its directory is kept; e.g.
        // "/data/fw/a.zip" gives "/data/fw". The path must contain a "/".
        val filePathProcessed = filePath.substring(0, filePath.lastIndexOf("/"))
        var fileNameProcessed = ""
        val file = File(filePathProcessed)
        if (file.isDirectory) {
            val filePathArr = file.listFiles()
            // If the directory holds several .bin files, the last one returned by listFiles wins,
            // and listFiles does not guarantee any order.
            filePathArr?.forEach {
                if (it != null && it.isFile) {
                    if (it.path.endsWith(".bin")) {
                        fileNameProcessed = it.path.substring(it.path.lastIndexOf("/"))
                    }
                    Logger.log("scale:file path:${it.name}" + "it.path:${it.path}")
                }
            }
        }
        if (fileNameProcessed.isEmpty()) {
            started = false
            return
        }
        // fileNameProcessed keeps its leading "/", so "/data/fw" plus "/x.bin" gives
        // "/data/fw/x.bin".
        this.filePath = "$filePathProcessed$fileNameProcessed"

        // The timer starts before connecting, so a connect that never reaches the prepared state
        // still ends in an INIT_TIMOUT event.
        startTimeout()

        val bd = ConnectParams.Builder().address(bleAddr)
            .reconnectTimes(3)
            .localName(bleName)
            .batteryValueFormat(1)

        if (!TextUtils.isEmpty(serviceUuid.toString())) {
            bd.otaServiceUuid(serviceUuid)
        }
        BleLogger.info("tubage:开始升级！ bleAddr:$bleAddr filePath:${this.filePath}")
        // The result arrives asynchronously through dfuCallback.onStateChanged, not as a return
        // value.
        dfuAdapter?.connectDevice(bd.build())
    }

    // State codes below are those reported by the Realtek DFU helper callback
    val dfuCallback = object : DfuAdapter.DfuHelperCallback() {
        // Handles connection-level states. A disconnect or failed connect is reported only in the
        // middle of a transfer: with progress 45 it posts BT_CONN_LOST(45), while at 0 or 100 it
        // only logs.
        override fun onStateChanged(i: Int) {
            super.onStateChanged(i)
            Logger.log("tubage:onStateChanged state!$i")

            when (i) {
                258 -> {
                    BleLogger.info("tubage:DfuHelperCallback！ STATE_INIT_OK")
                }
                4097, 4098 -> {
                    if (progress > 0 && progress < 100) {
                        EventBus.getDefault()
                            .post(FotaUpgradeEvents.UpgradeEvent(progress, FotaState.BT_CONN_LOST))
                    }
                    BleLogger.info("tubage:DfuHelperCallback！ STATE_DISCONNECTED || STATE_CONNECT_FAILED $i")
                }
                527 -> {
                    val deviceInfo = dfuAdapter?.getOtaDeviceInfo()
                    val supportedModes = dfuAdapter?.getSupportedModes()
                    BleLogger.info("tubage:DfuHelperCallback！ STATE_PREPARED$bleAddr"
                            + " supportedModes:${supportedModes?.toString()}")
                    // The OTA starts only if a target address was stored by startUpgrade; the path
                    // passed is the resolved .bin path, not the caller's original path.
                    bleAddr?.let {
                        startDfu(deviceInfo, it, this@RtkHandler.filePath)
                    }
                }
            }
        }

        override fun onProcessStateChanged(
            i: Int,
            throughput: Throughput?
        ) {
            super.onProcessStateChanged(i, throughput)
            // Stored before the when so that later onProgressChanged calls can be gated on the
            // current process state.
            dfuState = i
            Logger.log("tubage:onProcessStateChanged state!$i throughput:$throughput")
            when (i) {
                514 -> {
                    BleLogger.info("tubage:onProcessStateChanged PROGRESS_STARTED!")
                }
                521 -> {
                    BleLogger.info("tubage:onProcessStateChanged PROGRESS_START_DFU_PROCESS!")
                }
                523 -> {
                    // Tells the adapter to activate the uploaded image once the helper reports
                    // that activation is pending.
                    dfuAdapter?.activeImage(true)
                    BleLogger.info("tubage:onProcessStateChanged PROGRESS_PENDING_ACTIVE_IMAGE!")
                }
                258 -> {
                    // On success, the bean is marked as updated and its DFU mac, name and failure
                    // flag are cleared. It is then saved as JSON under the device address, but
                    // only when both upgradeBean and deviceMac are set; the 100% success event is
                    // posted either way.
                    upgradeBean?.let {
                        it.setUpdate(true)
                        it.setDfumac("")
                        it.setDfudevicename("")
                        it.setDfuFail(false)
                        deviceMac?.let { address ->
                            BleLogger.info("tubage:onProcessStateChanged 更新成功！!$deviceMac")
                            RopeUpgradeManager2.saveUpgradeBean(
                                context, FDJsonUtil.toJSONString(upgradeBean),
                                address
                            )
                        }
                    }
                    EventBus.getDefault()
                        .post(FotaUpgradeEvents.UpgradeEvent(100, FotaState.BT_UPDATE_SUCCESS))
                    BleLogger.info("tubage:onProcessStateChanged PROGRESS_IMAGE_ACTIVE_SUCCESS!")
                }
            }
        }

        override fun onProgressChanged(dfuProgressInfo: DfuProgressInfo?) {
            // Null infos and progress reported outside state 521 are dropped, so neither progress
            // nor the UI moves in other phases.
            if (dfuProgressInfo != null && dfuState == 521) {
                progress = dfuProgressInfo.getProgress()
                EventBus.getDefault().post(
                    FotaUpgradeEvents.UpgradeEvent(
                        dfuProgressInfo.getProgress(),
                        FotaState.BT_UPDATE_ING
                    )
                )
                BleLogger.info("tubage:onProgressChanged！Total:" + dfuProgressInfo.getTotalBytes() + " Progress:" + dfuProgressInfo.getProgress())
            }
        }

        override fun onError(i: Int, i2: Int) {
            BleLogger.info("tubage:DfuHelperCallback！onError type:$i code:$i2")
            // Every error is reported as a lost connection with the last known progress, whatever
            // its type or code.
            EventBus.getDefault().post(FotaUpgradeEvents.UpgradeEvent(progress, FotaState.BT_CONN_LOST))
        }
    }

    /**
     * Builds the DfuConfig for the prepared device and starts the OTA procedure. Nothing happens
     * if filePath is null or empty, and success or failure of the start is only logged.
     */
    fun startDfu(
        deviceInfo: DeviceInfo?,
        bleAddress: String,
        filePath: String?
    ) {
        if (StringUtil.isNullOrEmpty(filePath)) {
            BleLogger.error("tubage:startDfu filepath is null!")
            return
        }
        BleLogger.info("tubage:startDfu ")

        val config = DfuConfig()
        config.setOtaServiceUuid(serviceUuid.toString())
        config.setChannelType(0)
        config.setAddress(bleAddress)
        config.setFilePath(filePath)
        // If the adapter returns no preferred work mode, the config keeps its default mode; this
        // affects the check on getOtaWorkMode below.
        val preparedDfuCfg = dfuAdapter?.getPriorityWorkMode(16)
        preparedDfuCfg?.let { config.setOtaWorkMode(it.workmode) }
        config.setBatteryCheckEnabled(false)
        config.setLowBatteryThreshold(30)
        config.setBatteryLevelFormat(0)
        config.setVersionCheckEnabled(false)
        config.setVersionCheckMode(0)
        config.setFileSuffix("bin")
        config.setAutomaticActiveEnabled(true)
        config.setBreakpointResumeEnabled(false)
        config.setIcCheckEnabled(true)
        config.setSectionSizeCheckEnabled(true)
        config.setThroughputEnabled(false)
        config.setWaitActiveCmdAckEnabled(false)
        config.addErrorAction(1)
        config.addErrorAction(2)
        config.removeErrorAction(4)
        // This is a static flag on GlobalGatt, so it applies process-wide and not only to this
        // upgrade.
        GlobalGatt.CLOSE_GATT_ENABLED = false
        config.removeCompleteAction(1)
        config.setNotificationTimeout(10000L)
        // Only work mode 0 waits for a disconnect when the device enters OTA mode.
        if (config.getOtaWorkMode() == 0) {
            config.setWaitDisconnectWhenEnterOtaMode(true)
        }
        config.setConParamUpdateLatencyEnabled(true)
        config.setLatencyTimeout(10)
        config.setHandoverTimeout(6)
        config.setMtuUpdateEnabled(true)
        config.setPhy(0)
        config.setConnectionParameters(
            ConnectionParameters.Builder().maxInterval(8)
                .minInterval(6).latency(0).timeout(500).build()
        )
        config.setFlowControlEnabled(false)
        config.setFlowControlInterval(1)
        config.setFileIndicator(-1)
        config.setSecretKey(ByteUtils.encode(ByteUtils.decode(keyBytes)))
        // A null adapter counts as failure here, because null == true is false.
        if (dfuAdapter?.startOtaProcedure(deviceInfo, config) == true) {
            BleLogger.info("tubage:startDfu startOtaProcedure ok!! ")
        } else {
            BleLogger.error("tubage:startDfu startOtaProcedure fail!!!!")
        }
    }

    fun startTimeout() {
        // A one-shot timer: the value is delayed 240 s on the io scheduler and delivered on the
        // main thread, so onNext runs there.
        Observable.just(true)
            .delay(240, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(RxSchedulers.mainThread())
            .subscribe(object : HttpObserver<Boolean>() {
                override fun onSubscribe(d: Disposable) {
                    // Each call overwrites the stored handle, so cancelTimeout can only stop the
                    // most recently started timer.
                    timeoutDisposable = d
                }

                override fun onNext(t: Boolean) {
                    if (t) {
                        // Clearing started lets the next startUpgrade call go ahead after a
                        // timeout.
                        started = false
                        BleLogger.info("tubage:TimeOutRunnable run !!")
                        EventBus.getDefault().post(FotaUpgradeEvents.UpgradeEvent(0, FotaState.INIT_TIMOUT))
                    }
                }

                override fun onError(e: Throwable) {
                    BleLogger.error("tubage:TimeOutRunnable Throwable !!" + e.message)
                }

                override fun onComplete() {
                }

            })
    }

    /**
     * Disposing before the 240 s elapse stops both the INIT_TIMOUT event and the reset of started.
     */
    fun cancelTimeout() {
        timeoutDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * Cancels the timer, then aborts any running procedure and closes the adapter.
     */
    fun release() {
        cancelTimeout()
        BleLogger.info("tubage:startDfu unInit !!")
        dfuAdapter?.run {
            abort()
            close()
        }
    }
}

/*
 * Drives a firmware upgrade over Bluetooth for one device, identified by mac and bleName, and
 * reports the results to a FotaUpdateView. setVersions must run first: it stores the device
 * identity and reads the upgrade bean from the registry. It then sets the view's state and text
 * and registers a Bluetooth on/off receiver. startUpdate finds a .bin file next to the bean's path
 * and builds a FotaRequest with settings for each device type, then runs it as a FotaCall. The
 * callback results are posted through ActivityStack to the view. release cancels the task and
 * unregisters the receiver, and the two build methods report upgrade results.
 */
package com.fenvatia.haoqing.fota

import io.reactivex.Observable
import android.bluetooth.BluetoothGattCharacteristic
import logging.Logger
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleStateChangeReceiver
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.logic.bean.HardwareUpgradeBean
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean
import com.fenvatia.haoqing.logic.bean.UpgradeState
import com.fenvatia.haoqing.device.export.DeviceType
import com.fenvatia.haoqing.device.export.deviceInfo
import com.fenvatia.haoqing.fota.export.FotaEvents
import app.elrovel.GardaNiaController
import app.elrovel.requireDeviceStore
import java.io.File
import app.logging.FileLogger
import app.ble2.FotaCall
import app.ble2.FotaCallback
import app.ble2.FotaRequest
import app.ble2.FotaRequestFactory
import org.greenrobot.eventbus.EventBus
import app.registry.ServiceRegistry
import app.rope.device.RopeDeviceApi
import app.rope.device.service
import app.device.ScaleBluetooth
import app.scale.service.SettingsService
import dagger.hilt.android.EntryPointAccessors
import com.fenvatia.haoqing.ui.ActivityStack
import app.fota.FotaUpgradeManager
import app.date.StringUtil

class FotaPresenter(val view: FotaUpdateContract.FotaUpdateView) : FotaUpdateContract.FotaUpdatePresenter {

    /**
     * Assigned at the very start of setVersions, before any early return, so it is set even when
     * the values are empty.
     */
    lateinit var bleName: String
    lateinit var mac: String
    var pid: Int = 0
    lateinit var localDevicesBean: LocalDevicesBean
    var upgradeBean: HardwareUpgradeBean? = null
    /**
     * -1 means no progress has been seen yet, so a first report of 0 still reaches the view. It is
     * reset on every start and on every failure.
     */
    private var lastProgress: Int = -1

    // Bluetooth state management
    var bleStateReceiver: BleStateChangeReceiver? = null
    /**
     * Written only by the Bluetooth state receiver. While it is true, startUpdate refuses to
     * begin.
     */
    var bleOff: Boolean = false
    /**
     * Starts as true. It becomes false on a disconnect callback or when launching the upgrade
     * throws, and isUpdating returns it.
     */
    var connected = true

    private var upgradeTask: FotaCall? = null

    override fun setVersions(mac: String, bleName: String) {
        this.mac = mac
        this.bleName = bleName
        // An empty mac or name returns before the view is touched and before the receiver is
        // registered.
        if (mac.isEmpty()) return
        if (bleName.isEmpty()) return

        // When no upgrade is available or no bean is stored, the view shows UPGRADED and the
        // method returns without registering the receiver.
        if (!ServiceRegistry.getInstance().upgrade.isUpgradeAvailable(mac)) {
            view.refreshUpgradeState(UpgradeState.UPGRADED)
            return
        }
        upgradeBean = ServiceRegistry.getInstance().upgrade.getUpgradeBean(mac)
        if (upgradeBean == null) {
            view.refreshUpgradeState(UpgradeState.UPGRADED)
            return
        }
        upgradeBean?.let {
            pid = it.pid
            // isUpdate false means an upgrade is still pending. buildUpgradeTask sets it to true
            // and saves it.
            if (!it.isUpdate) {
                // 设置升级提醒的状态
                view.refreshUpgradeState(UpgradeState.HASUPGRADE)
                // 设置升级文案
                if (StringUtil.hasValue(it.upgradeDesc)) {
                    // The description holds one line per semicolon, so "a;b" becomes ["a", "b"].
                    val array = it.upgradeDesc.split(";").toTypedArray()
                    view.refreshUpgradeText(array, formatVersion(it.updateVer))
                }
            } else {
                view.refreshUpgradeState(UpgradeState.UPGRADED)
            }
        }
        bleStateReceiver = BleStateChangeReceiver(view.context) { response: BleResponse -> onBleStateChanged(response) }
        bleStateReceiver?.register()
        // Only scale and scale-lite devices get sendCommand at this step.
        if (DeviceType.deviceInfo.isScale(bleName) || DeviceType.deviceInfo.isScaleLite(bleName)) {
            scaleBluetooth().sendCommand(bleName, mac)
        }
    }

    private fun onBleStateChanged(response: BleResponse) {
        bleOff = response.code == BleResponse.BleResponseCode.BLEOFF
    }

    override fun startUpdate() {
        // Check Bluetooth disconnection
        if (bleOff) {
            FileLogger.debug("scale", "startUpdate bleOff!")
            view.showDisconnect()
            return
        }

        // A GardaNia device whose store is enabled, or a rope device that is connected, is shown
        // as low power and not upgraded.
        if (::bleName.isInitialized && DeviceType.deviceInfo.isGardaNia(bleName) && GardaNiaController.INSTANCE.requireDeviceStore.isEnabled()) {
            view.showLowPower()
            return
        }
        if (::bleName.isInitialized && DeviceType.deviceInfo.isRope(bleName) && RopeDeviceApi.INSTANCE.service.isConnected()) {
            view.showLowPower()
            return
        }
        // Resetting here lets the first progress value of this run through the de-duplication
        // check.
        lastProgress = -1
        localDevicesBean = ServiceRegistry.getInstance().upgrade.getLocalDevice(mac)

        upgradeBean?.let { bean ->
            val rootPath = bean.path.substring(0, bean.path.lastIndexOf("/"))
            val rootDir = File(rootPath)
            var fileName = ""
            if (rootDir.isDirectory) {
                // If more than one .bin file is listed, the last one wins. The name keeps its
                // leading slash, for example "/fw.bin".
                rootDir.listFiles()?.forEach { file ->
                    if (file != null && file.isFile) {
                        if (file.path.endsWith(".bin")) {
                            fileName = file.path.substring(file.path.lastIndexOf("/"))
                        }
                        Logger.debug("scale:" + "file path:" + file.name + "it.path:" + file.path)
                    }
                }
            }
            // With no .bin file found, the method returns without any view update or state change.
            if (fileName.isEmpty()) return

            // The parts join directly, for example "/x/y" + "/fw.bin" = "/x/y/fw.bin".
            val filePath = "$rootPath$fileName"
            Logger.debug("fota:" + "upload FilePath:" + filePath + "  S: " + bean.updateVer + " H: " + bean.hardwareVer)

            val listener = object : FotaCallback {
                override fun onSuccess() {
                    ActivityStack.getInstance().post { showSuccess() }
                }

                private fun showSuccess() {
                    FileLogger.debug("scale", "升级 onSuccess !!!")
                    view.showUpdateSucc()
                    // An EventBus event with mac and bleName tells other subscribers that the
                    // upgrade succeeded.
                    EventBus.getDefault().post(FotaEvents.FotaUpgradeEvent(mac, bleName))
                }

                override fun onProgress(progress: Int) {
                    // Repeated values are dropped, so the view only sees changes. Progress can
                    // arrive off the main thread, so it is posted like the other results.
                    ActivityStack.getInstance().post {
                        if (progress != lastProgress) {
                            lastProgress = progress
                            view.refreshFoatProgress(progress)
                        }
                    }
                    Logger.debug("fota:" + "IFOTAListener onProgress: $progress")
                }

                override fun onBleState(response: BleResponse) {
                    when (response.code) {
                        BleResponse.BleResponseCode.DISCONNECT -> {
                            // A disconnect during the upgrade clears connected and shows a failure
                            // with the user-facing text.
                            connected = false
                            postFailMessage("蓝牙已经断开,请重连后再升级！")
                        }

                        BleResponse.BleResponseCode.CONNECTED -> {
                            connected = true
                            Logger.debug("fota:" + "onConnected " + response.mac)
                        }

                        BleResponse.BleResponseCode.SUCCESS -> {
                        }

                        else -> {}
                    }
                }

                override fun onError(code: Int, message: String) {
                    Logger.error("fota:" + "IFOTAListener onError: " + code + " message:" + message)
                    // Codes below 500 are only logged and the upgrade goes on. Codes of 500 and
                    // above cancel the task and then show a failure.
                    if (code < 500) return
                    upgradeTask?.cancel()
                    when (code) {
                        // Codes 500 to 503 each have their own user message. Any higher code gets
                        // the generic failure text.
                        500 -> postFailMessage("升级发送数据超时了！时长5分钟")
                        501 -> postFailMessage("确认固件包信息发送无响应！")
                        502 -> postFailMessage("升级发送数据无响应！重发10次无响应！")
                        503 -> postFailMessage("升级结果硬件回复失败！")
                        else -> postFailMessage("升级失败！")
                    }
                }
            }

            // The 300-second timeout matches the five minutes named in the code-500 message.
            // Packet size, delay and hardware version all depend on the device type, through the
            // helpers below.
            val fotaRequest = FotaRequest.Builder(mac, filePath)
                .setCharacteristic(getUpgradeCharacteristic(bleName))
                .setTimeoutSeconds(300L)
                .setPacketSize(getChunkSize(bleName))
                .setDelayMillis(getUpgradeTimeout(bleName))
                .setFileVersion(bean.updateVer)
                .setHardwareVersion(getUpgradeVersion(bleName, bean))
                .setCallback(listener)
                .build()
            // If building or running the task throws, the state never becomes UPGRADEING and the
            // error is shown as a disconnect.
            try {
                executeUpgrade(bleName, fotaRequest)
                view.refreshUpgradeState(UpgradeState.UPGRADEING)
            } catch (e: Exception) {
                connected = false
                view.showDisconnect()
            }
        }
    }

    override fun isUpdating(): Boolean {
        // This returns the connection flag only, whatever state the task is in.
        return connected
    }

    fun postFailMessage(message: String) {
        // Posting through ActivityStack keeps the view updates in step with the other callback
        // results.
        ActivityStack.getInstance().post { onUpdateFailed(message) }
    }

    private fun onUpdateFailed(message: String?) {
        view.showUpdateFailWindow(message)
        // Clearing the progress and going back to HASUPGRADE lets the user start the upgrade
        // again.
        lastProgress = -1
        view.refreshUpgradeState(UpgradeState.HASUPGRADE)
    }

    private fun getUpgradeCharacteristic(ble: String): BluetoothGattCharacteristic? {
        // The characteristic is looked up in each device type's own Bluetooth component. Any other
        // type gets null.
        if (DeviceType.deviceInfo.isScale(ble) || DeviceType.deviceInfo.isScaleLite(ble)) {
            return scaleBluetooth().findCharacteristic(mac)
        } else if (DeviceType.deviceInfo.isGardaNia(ble)) {
            return GardaNiaController.INSTANCE.requireDeviceStore.findCharacteristic(mac)
        } else if (DeviceType.deviceInfo.isRope(ble)) {
            return RopeDeviceApi.INSTANCE.service.findCharacteristic(mac)
        }
        return null
    }

    private fun getUpgradeVersion(ble: String, upgradeBean: HardwareUpgradeBean): Int {
        // Only devices matched by isScale send updateVer. Scale-lite and all other types send
        // hardwareVer.
        return if (DeviceType.deviceInfo.isScale(ble)) {
            upgradeBean.updateVer
        } else {
            upgradeBean.hardwareVer
        }
    }

    private fun getUpgradeTimeout(ble: String): Long {
        // This value is passed to setDelayMillis: 20 for scale-lite and 120 for every other type.
        return if (DeviceType.deviceInfo.isScaleLite(ble)) {
            20L
        } else {
            120L
        }
    }

    private fun getChunkSize(ble: String): Int {
        // Packets are 200 for isScale devices and 50 for all others, scale-lite included.
        return if (DeviceType.deviceInfo.isScale(ble)) {
            200
        } else {
            50
        }
    }

    private fun formatVersion(version: Int): String {
        // The hundreds become the major part, so 312 gives 3 and then "3.12".
        val i = (version * 0.01f).toInt()
        return "$i." + (version - i * 100)
    }

    private fun executeUpgrade(ble: String, fotaRequest: FotaRequest) {
        // Scale and scale-lite use createUpgradeTask, and other types use createTask. The task is
        // stored before execute so that onError and release can cancel it.
        upgradeTask = if (DeviceType.deviceInfo.isScale(ble) || DeviceType.deviceInfo
                .isScaleLite(ble)
        ) {
            FotaRequestFactory().createUpgradeTask(fotaRequest)
        } else {
            FotaRequestFactory().createTask(fotaRequest)
        }
        upgradeTask?.execute()
    }

    /**
     * Marks the bean as updated and saves it as JSON under mac before reporting with type 1.
     * localDevicesBean must already be set by startUpdate, and the last value is the version
     * difference serverVer - oldVer.
     */
    fun buildUpgradeTask(oldVer: Long, serverVer: Long): Observable<Boolean> {
        if (upgradeBean != null) {
            upgradeBean!!.isUpdate = true
            ServiceRegistry.getInstance().upgrade.saveUpgradeBean(FDJsonUtil.toJsonString(upgradeBean), mac)
        }
        return FotaUpgradeManager().reportUpgradeResult3(
            bleName,
            mac,
            localDevicesBean.versionCode.toInt(),
            pid,
            oldVer.toInt(),
            1,
            (serverVer - oldVer).toInt(),
            ""
        )
    }

    /**
     * Reports with type 2 and saves nothing. upgradeDesc must not be null.
     */
    fun buildSecondaryUpgradeTask(
        oldVer: Long, serverVer: Long, upgradeDesc: String?
    ): Observable<Boolean> {
        return FotaUpgradeManager().reportUpgradeResult3(
            bleName,
            mac,
            localDevicesBean.versionCode.toInt(),
            pid,
            oldVer.toInt(),
            2,
            (serverVer - oldVer).toInt(),
            upgradeDesc!!
        )
    }

    /** The app's scale Bluetooth bridge (ScaleBleController), from the application entry point. */
    private fun scaleBluetooth(): ScaleBluetooth =
        EntryPointAccessors.fromApplication(view.context.applicationContext, SettingsService::class.java).scaleBluetooth

    override fun release() {
        // Cancels any running task, then stops listening for Bluetooth state changes.
        upgradeTask?.cancel()
        bleStateReceiver?.unregister()
    }
}

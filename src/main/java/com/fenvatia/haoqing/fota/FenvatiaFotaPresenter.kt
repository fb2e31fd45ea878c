/*
 * Runs a bluetooth firmware upgrade for a scale, GardaNia or rope device and reports each stage to
 * a FenvatiaFotaContract.View2. bindDevice reads the stored upgrade record for the MAC, shows the
 * state and notes, and registers a bluetooth-state receiver. startUpdate then checks bluetooth and
 * power, finds the firmware .bin beside the stored path, builds a FotaRequest tuned per device
 * type and starts a FotaTask. Task callbacks update the shared progress and connected fields and
 * post results to the main thread, and release cancels the task and unregisters the receiver.
 */
package com.fenvatia.haoqing.fota

import android.bluetooth.BluetoothGattCharacteristic
import app.registry.ServiceRegistry
import logging.Logger
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleStateChangeReceiver
import com.fenvatia.ble.fota.FotaListener
import com.fenvatia.ble.fota.FotaRequest
import com.fenvatia.ble.fota.FotaTask
import com.fenvatia.ble.fota.FotaTaskFactory
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.device.export.DeviceType
import com.fenvatia.haoqing.device.export.deviceInfo
import com.fenvatia.haoqing.gardania.export.GardaNiaExportKey
import com.fenvatia.haoqing.gardania.export.toApiComponent
import com.fenvatia.haoqing.fota.export.FotaEvents
import com.fenvatia.haoqing.logic.bean.HardwareUpgradeBean
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean
import com.fenvatia.haoqing.logic.bean.UpgradeState
import com.fenvatia.haoqing.dralerex.export.RopeV2ManagerProvider
import com.fenvatia.haoqing.dralerex.export.getInstance
import com.fenvatia.haoqing.scale.export.getInstance
import com.fenvatia.haoqing.scale.export.scale.ScaleApi
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.utils.common.StringUtils
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.io.File

class FenvatiaFotaPresenter(val view: FenvatiaFotaContract.View2) : FenvatiaFotaContract.Presenter {
    lateinit var mac: String
    lateinit var bleName: String
    /**
     * Product id copied from the upgrade record in bindDevice and sent with both upgrade reports.
     */
    var pid = 0
    private var fotaTask: FotaTask? = null
    var upgradeBean: HardwareUpgradeBean? = null
    var bleStateReceiver: BleStateChangeReceiver? = null
    lateinit var localDevicesBean: LocalDevicesBean
    /**
     * Set by the receiver registered in bindDevice. It is true while the last bluetooth state was
     * BLEOFF, which makes startUpdate stop early.
     */
    var bleOff = false
    /**
     * Starts true. It is cleared on a DISCONNECT response or when starting the task throws, and
     * set again on CONNECTED.
     */
    var connected = true
    /**
     * Last progress value passed to the view. A value of -1 means none yet, so a first callback of
     * 0 still gets through.
     */
    private var progress = -1

    /**
     * If mac or bleName is empty, nothing more happens. A missing upgrade flag or record shows
     * UPGRADED and returns before the receiver is registered. A record already marked isUpdate
     * also shows UPGRADED but still registers the receiver.
     */
    override fun bindDevice(mac: String,bleName: String) {
        this.mac = mac
        this.bleName = bleName
        if (mac.isNotEmpty() && bleName.isNotEmpty()) {
            if (!ServiceRegistry.getInstance().getUpgradePreferences().hasUpgrade(mac)) {
                view.refreshUpgradeState(UpgradeState.UPGRADED)
                return
            }
            upgradeBean = ServiceRegistry.getInstance().getUpgradePreferences().getUpgradeBean(mac)
            if (upgradeBean == null) {
                view.refreshUpgradeState(UpgradeState.UPGRADED)
                return
            }
            if (upgradeBean != null) {
                pid = upgradeBean!!.pid
                if (upgradeBean!!.isUpdate) {
                    view.refreshUpgradeState(UpgradeState.UPGRADED)
                } else {
                    view.refreshUpgradeState(UpgradeState.HASUPGRADE)
                    if (StringUtils.isNotEmpty(upgradeBean!!.upgradeDesc)) {
                        val upgradetext = upgradeBean!!.upgradeDesc
                            .split(";").toTypedArray()
                        view.refreshUpgradeText(
                            upgradetext,
                            formatVersion(upgradeBean!!.updateVer)
                        )
                    }
                }
            }
            bleStateReceiver =
                BleStateChangeReceiver(view.getContext()) { bleResponse -> onBleResponse(bleResponse) }
            bleStateReceiver?.register()
            // Scale devices are also bound with ScaleApi, which getUpgradeCharacteristic later
            // queries by MAC.
            if (DeviceType.deviceInfo.isScale(bleName) || DeviceType.deviceInfo.isScaleLite(bleName) ) {
                ScaleApi.getInstance().bindDevice(bleName, mac)
            }
        }
    }


    /**
     * Picks the GATT characteristic for the transfer from the manager for the device type. Any
     * other type gets null.
     */
    private fun getUpgradeCharacteristic(bleName: String): BluetoothGattCharacteristic? {
        return if (DeviceType.deviceInfo.isScale(bleName) || DeviceType.deviceInfo.isScaleLite(bleName)) {
            ScaleApi.getInstance().getCharacteristic(mac)
        } else if(DeviceType.deviceInfo.isGardaNia(bleName)){
            GardaNiaExportKey.toApiComponent().getCharacteristic(mac)
        } else if(DeviceType.deviceInfo.isRope(bleName)){
            RopeV2ManagerProvider.getInstance().getBleCharacteristic(mac)
        } else null
    }

    /**
     * Scale records send updateVer as the hardware version, while scale-lite and every other type
     * send hardwareVer.
     */
    private fun getUpgradeVersion(bleName: String, upgradeBean: HardwareUpgradeBean): Int {
        return if (DeviceType.deviceInfo.isScale(bleName)) {
            upgradeBean.updateVer
        } else {
            upgradeBean.hardwareVer
        }
    }

    /**
     * Delay between packets is 20 ms for scale-lite and 120 ms for every other type.
     */
    private fun getDelayMs(bleName: String): Long {
        return  if (DeviceType.deviceInfo.isScaleLite(bleName)) 20L else 120L
    }

    /**
     * Per-packet timeout is 200 for scale and 50 for scale-lite and the rest.
     */
    private fun getPacketTimeout(bleName: String): Int {
        return if (DeviceType.deviceInfo.isScale(bleName)) 200 else  50
    }

    /**
     * Splits the code into hundreds and remainder, so 123 gives i = 1 and "1.23". The remainder is
     * not padded, so 105 gives "1.5".
     */
    private fun formatVersion(versionCode: Int): String {
        val i = (versionCode * 0.01f).toInt()
        return i.toString() + "." + (versionCode - i * 100)
    }

    override fun isConnected(): Boolean {
        return connected
    }


    /**
     * 升级失败上报
     */
    fun reportUpgradeFailure(startTime: Long, endTime: Long, failReason: String?):
            Observable<Boolean> {
        // localDevicesBean is assigned only in startUpdate, so both reports need startUpdate to
        // have run first. failReason must not be null here.
        val versionCode = localDevicesBean.versionCode.toInt()
        // Status 2 marks a failure report. The duration is end minus start, narrowed to Int like
        // the start time.
        return FotaDeviceLauncher().report(bleName, mac, versionCode, pid, startTime.toInt(), 2, (endTime - startTime).toInt(), failReason!!)
    }

    fun reportUpgradeStart(
        startTime: Long,
        endTime: Long
    ): Observable<Boolean> {
        // Marking the stored record isUpdate and saving it makes later bindDevice calls for this
        // MAC show UPGRADED. Status 1 below marks a start report with an empty reason.
        if (upgradeBean != null) {
            upgradeBean!!.isUpdate = true
            val upgradePreferences = ServiceRegistry.getInstance().getUpgradePreferences()
            val toJsonString = FDJsonUtil.toJSONString(upgradeBean)
            upgradePreferences.saveUpgradeJson(toJsonString, mac)
        }
        val versionCode = localDevicesBean.versionCode.toInt()
        return FotaDeviceLauncher().report(bleName, mac, versionCode, pid, startTime.toInt(), 1, (endTime - startTime).toInt(), "")
    }

    /**
     * Shows the failure on the main thread, then resets progress and sets the state back to
     * HASUPGRADE so another attempt can begin.
     */
    fun postFailWindow(text: String) {
        ActivityStack.getInstance().runOnMainThread {
            view.showUpdateFailWindow(text)
            progress = -1
            view.refreshUpgradeState(UpgradeState.HASUPGRADE)
        }
    }

    private fun onBleResponse(bleResponse: BleResponse) {
        bleOff = bleResponse.code == BleResponse.BleResponseCode.BLEOFF
    }

    /**
     * Checks run in order: bluetooth off, then low power for GardaNia and rope. Each shows its
     * message and returns without starting anything. With no upgrade record, no firmware directory
     * or no .bin file, it returns with no view callback.
     */
    override fun startUpdate() {
        if (bleOff) {
            Logger.log("scale", "startUpdate bleOff!")
            view.showDisconnect()
            return
        }
        if(this::bleName.isInitialized &&  DeviceType.deviceInfo.isGardaNia(bleName) && GardaNiaExportKey.toApiComponent().isLowPower){
            view.showLowPower()
            return
        }

        if(this::bleName.isInitialized &&  DeviceType.deviceInfo.isRope(bleName) && RopeV2ManagerProvider.getInstance().isLowPower){
            view.showLowPower()
            return
        }
        progress = -1
        localDevicesBean = ServiceRegistry.getInstance().getUpgradePreferences().getLocalDevicesBean(mac)
        upgradeBean?.let {
            // Directory that holds the downloaded firmware
            val path = it.path.substring(0, it.path.lastIndexOf("/"))
            var filePath: String? = ""
            val file = File(path)
            if (file.isDirectory) {
                val listFiles = file.listFiles()
                if (listFiles != null) {
                    for (it1 in listFiles) {
                        if (it1 == null || !it1.isFile) {
                            continue
                        }
                        // filePath keeps the part from the last '/' on, so the last .bin in
                        // listing order wins. For example, /fw.bin is later joined as
                        // /data/fw/fw.bin.
                        if (it1.path.endsWith(".bin")) {
                            filePath = it1.path.substring(it1.path.lastIndexOf("/"))
                        }
                        Timber.d("scale:file path:" + it1.name + "it.path:" + it1.path)
                    }
                }
                if (filePath!!.isEmpty()) {
                    return
                }
                val path1 = path + filePath
                Timber.d("fota:upload FilePath:" + path1 + "  S: " + it.updateVer + " H: " + it.hardwareVer)
                val fotaRequest = FotaRequest.Builder(
                    mac,
                    path1
                )
                    .characteristic(getUpgradeCharacteristic(bleName))
                    .timeout(5 * 60L).packetTimeout(getPacketTimeout(bleName))
                    .delayMs(getDelayMs(bleName))
                    .updateVersion(it.updateVer)
                    .hardwareVersion(getUpgradeVersion(bleName, it))
                    .listener(object : FotaListener {
                        override fun onBleResponse(response: BleResponse) {
                            // A disconnect marks the device unconnected and shows the fail window.
                            // SUCCESS responses are ignored.
                            if (response.code == BleResponse.BleResponseCode.DISCONNECT) {
                                connected = false
                                postFailWindow("蓝牙已经断开,请重连后再升级！")
                            } else if (response.code == BleResponse.BleResponseCode.CONNECTED) {
                                connected = true
                                Timber.d("fota:onConnected " + response.data)
                            } else if (response.code == BleResponse.BleResponseCode.SUCCESS) {
                            }
                        }

                        override fun onSuccess() {
                            ActivityStack.getInstance()
                                .runOnMainThread {
                                    Logger.log("scale","升级 onSuccess !!!")
                                    view.showUpdateSucc()
                                    // Subscribers on the default EventBus learn which device
                                    // finished, by MAC and name.
                                    EventBus.getDefault().post(FotaEvents.FotaUpgradeEvent(mac, bleName))
                                }
                        }

                        override fun onError(code: Int, message: String) {
                            Timber.d("fota:IFOTAListener onError: $code message:$message")
                            // Only codes of 500 and above are fatal. For these, the task is
                            // cancelled and a code-specific message is shown, while lower codes
                            // are only logged.
                            if (code >= 500) {
                                if (fotaTask != null) {
                                    fotaTask!!.cancel()
                                }
                                when (code) {
                                    500 -> postFailWindow("升级发送数据超时了！时长5分钟")
                                    501 -> postFailWindow("确认固件包信息发送无响应！")
                                    502 -> postFailWindow("升级发送数据无响应！重发10次无响应！")
                                    503 -> postFailWindow("升级结果硬件回复失败！")
                                    else -> postFailWindow("升级失败！")
                                }
                            }
                        }

                        override fun onProgress(curProgress: Int) {
                            ActivityStack.getInstance().runOnMainThread {
                                // The comparison runs on the main thread, so repeated values from
                                // the task cause no extra view refreshes.
                                if (curProgress != progress) {
                                    progress = curProgress
                                    view.refreshFoatProgress(progress)
                                }
                            }
                            Timber.d("fota:IFOTAListener onProgress: $curProgress")
                        }
                    }).build()
                // Any exception from creating or starting the task is treated as a lost
                // connection. UPGRADEING is shown only if startFota returned normally.
                try {
                    startFota(bleName,fotaRequest)
                    view.refreshUpgradeState(UpgradeState.UPGRADEING)
                } catch (e: Exception) {
                    connected = false
                    view.showDisconnect()
                }
            }
        }

    }

    /**
     * Scale and scale-lite use the scale task and every other type uses the generic one. The task
     * is kept so onError and release can cancel it.
     */
    private fun startFota(bleName: String,fotaRequest: FotaRequest) {
        if (DeviceType.deviceInfo.isScale(bleName) || DeviceType.deviceInfo.isScaleLite(bleName)) {
            fotaTask = FotaTaskFactory().createForScale(fotaRequest)
        } else {
            fotaTask = FotaTaskFactory().createForOther(fotaRequest)
        }
        fotaTask?.execute()
    }

    /**
     * Either field may still be null if bindDevice or startUpdate returned early, hence the
     * checks.
     */
    override fun release() {
        if (fotaTask != null) {
            fotaTask!!.cancel()
        }
        if (bleStateReceiver != null) {
            bleStateReceiver!!.unregister()
        }
    }
}

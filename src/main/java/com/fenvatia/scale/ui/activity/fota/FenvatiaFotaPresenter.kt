/*
 * Runs a firmware-over-the-air upgrade for a connected BLE scale or other device, on behalf of a
 * view. onDeviceReady reads the stored upgrade record for the MAC and tells the view whether an
 * upgrade is pending. It also registers a Bluetooth state receiver and, for a connected scale,
 * asks for a larger MTU. startUpdate checks Bluetooth and battery, finds a .bin file next to the
 * record's path, builds a FotaConfig and runs a FotaTask. That task's listener reports progress,
 * success and failure to the view through the activity stack. release cancels the task and
 * unregisters the receiver; bleOff, connected and progress are shared by these callbacks.
 */
package com.fenvatia.scale.ui.activity.fota

import android.bluetooth.BluetoothGattCharacteristic
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.ble.core.BleStateChangeReceiver
import com.fenvatia.emsmodule.ble.LocalCharacteristicBean
import com.fenvatia.scale.R
import com.fenvatia.scale.common.FDJsonUtil
import com.fenvatia.scale.deviceinfo.galtelin.BleGalteLin
import com.fenvatia.scale.logic.bean.HardwareUpgradeBean
import com.fenvatia.scale.logic.bean.LocalDevicesBean
import com.fenvatia.scale.logic.bean.UpgradeState
import com.fenvatia.scale.logic.fasciagunble.GardaNiaLocalBluetoothInstance
import com.fenvatia.scale.scale.api.ble.instance.ScaleLocalBluetoothInstance
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.utils.common.StringUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import unnamed.AppManager
import unnamed.DeviceManager
import unnamed.EventMessages
import unnamed.FotaConfig
import app.ble2.FotaTask
import unnamed.FotaTaskFactory
import unnamed.IFOTAListener
import logging.Logger

/**
 * mac and bleName are lateinit and are set only by onDeviceReady, so it must run before
 * startUpdate or the transfer helpers read them.
 */
class FenvatiaFotaPresenter(private val view: FenvatiaFotaContract.IRopeV2PreferenceView) :
    FenvatiaFotaContract.RopeV2PreferenceContracPresenter {
    lateinit var bleName: String
    lateinit var mac: String
    /**
     * Written by the receiver registered in onDeviceReady or by setBleOff; while it is true,
     * startUpdate shows the disconnect view and does not start.
     */
    private var bleOff: Boolean = false
    private var pid = 0
    /**
     * Starts true. It turns false on a DISCONNECT state or when executeUpgrade throws, and turns
     * true again on CONNECTED.
     */
    private var connected: Boolean = true
    private var bleStateChangeReceiver: BleStateChangeReceiver? = null
    private var uploadTask: FotaTask? = null
    lateinit var localDevicesBean: LocalDevicesBean
    private var upgradeBean: HardwareUpgradeBean? = null

    /**
     * Last percent sent to the view, with -1 meaning none yet, so the first onProgress is always
     * shown, even at 0. It is reset to -1 on every start and after a failure.
     */
    private var progress: Int = -1

    override fun onDeviceReady(mac: String, bleName: String) {
        this.mac = mac
        this.bleName = bleName
        // If either value is empty, nothing happens: no state is shown and no receiver is
        // registered.
        if (this.mac.isNotEmpty() && this.bleName.isNotEmpty()) {
            // A missing upgrade flag and a missing record both show UPGRADED and return before the
            // receiver is registered.
            if (!AppManager.getInstance().getDeviceDao().hasUpgrade(mac)) {
                this.view.refreshUpgradeState(UpgradeState.UPGRADED)
                return
            }
            this.upgradeBean = AppManager.getInstance().getDeviceDao().getUpgradeBean(mac)
            if (upgradeBean == null) {
                this.view.refreshUpgradeState(UpgradeState.UPGRADED)
                return
            }
            upgradeBean?.let {
                pid = it.pid
                // isUpdate false means the package has not been sent yet. startUpgradeTransfer
                // sets it true and saves the record, so a later open shows UPGRADED.
                if (!it.isUpdate) {
                    this.view.refreshUpgradeState(UpgradeState.HASUPGRADE)
                    if (StringUtils.isNotEmpty(it.upgradeDesc)) {
                        // The description is split on semicolons into one entry each; for example,
                        // "a;b" gives the view two entries along with the formatted target
                        // version.
                        it.upgradeDesc.split(";").toTypedArray().let {
                            this.view.refreshUpgradeText(it, this.formatVersion(upgradeBean!!.updateVer))
                        }
                    }
                } else {
                    this.view.refreshUpgradeState(UpgradeState.UPGRADED)
                }
            }
            // The callback overwrites bleOff on every state code, so any code other than BLEOFF
            // clears it.
            bleStateChangeReceiver = BleStateChangeReceiver(this.view.context) {
                bleOff = it.getCode() == BleResponse.BleResponseCode.BLEOFF

            }.also { it.register() }
            if (DeviceManager.isScale(bleName)) {
                val connectMac = ScaleLocalBluetoothInstance.getInstance().getConnectedDevice().getMac()
                val currentMtu = ScaleLocalBluetoothInstance.getInstance().getCurrentMtu()
                Logger.debug("devlog3333", "scale currentMtu mtu=$currentMtu connectMac:${connectMac} mac:${mac}")
                // The connected MAC only needs to contain this mac, not equal it.
                if (StringUtils.isNotEmpty(connectMac) && connectMac.contains(mac)) {
                    // MTU 75 is requested only when the current MTU is smaller. The result is only
                    // logged, with 3 subtracted for the ATT header, and errors are ignored.
                    if (currentMtu < 75) {
                        BleManager.getInstance().requestMtu(ScaleLocalBluetoothInstance.getInstance().getConnectedDevice(), 75)
                            .subscribe(object : Observer<Any> {
                                override fun onComplete() {}
                                override fun onSubscribe(d: Disposable) {}
                                override fun onError(e: Throwable) {}
                                override fun onNext(mtu: Any) {
                                    Logger.debug("devlog3333", "scale mtu onNext =" + ((mtu as Number).toInt() - 3))
                                }
                            })
                    }
                }
            }
        }
    }


    /**
     * Both calls are null-guarded, so release also works when onDeviceReady returned early or no
     * upgrade was started.
     */
    override fun release() {
        uploadTask?.cancel()
        bleStateChangeReceiver?.unregister()
    }

    override fun startUpdate() {

        if (bleOff) {
            Logger.debug("scale", "startUpdate bleOff!")
            view.showDisconnect()
            return
        }
        // 电量不大于20时不升级
        if (this::bleName.isInitialized && BleGalteLin.isGardaNia(bleName)) {
            val battery: Int = GardaNiaLocalBluetoothInstance.battery()
            if (battery <= 20) {
                view.showToast(view.context.getString(R.string.fascia_setting_upgrade_low_power))
                return
            }
        }
        progress = -1
        // versionCode for sendFirmwareData and startUpgradeTransfer is taken from this bean, so
        // those methods need startUpdate to have run first.
        localDevicesBean = AppManager.getInstance().getDeviceDao().getLocalDevice(mac)
        upgradeBean?.let {
            var folderName: String = it.path
            // The folder is the record path up to its last "/"; for example, "/a/b/fw.zip" gives
            // "/a/b", and the folder is searched rather than the file at that path.
            val filePath: String = folderName.substring(0, it.path.lastIndexOf("/"))
            val file = File(filePath)
            var fileName = ""
            if (file.isDirectory) {
                val files = file.listFiles()
                files?.let {
                    // If the folder holds several .bin files, the last one listed wins. fileName
                    // keeps its leading "/" so the concatenation below forms a full path.
                    it.forEach { it ->
                        if (it != null && it.isFile) {
                            if (it.path.endsWith(".bin")) {
                                fileName = it.path.substring(it.path.lastIndexOf("/"))
                            }
                            Timber.d("scale:file path:" + it.name + "it.path:" + it.path)
                        }
                    }
                }
            }
            // If no .bin file is found, the method returns without a message and the upgrade state
            // is unchanged.
            if (fileName.isEmpty()) {
                return
            }
            val uploadFilePath = "$filePath$fileName"

            Timber.d("fota:upload FilePath:" + uploadFilePath + "  S: " + it.updateVer + " H: " + it.hardwareVer)

            // The upload timeout of 240 matches the message for code 500. The timeout is 200 for
            // scales and 50 otherwise, and the device version is updateVer for scales and
            // hardwareVer for others.
            val fotaBean = FotaConfig.Builder(mac, uploadFilePath).setWriteCharacteristic(getWriteCharacteristic(bleName!!))
                .setUploadTimeout(240).setTimeout(getTimeout(bleName!!)).setResponseTimeout(120)
                .setUpdateVersion(it.updateVer).setDeviceVersion(getVersion(bleName!!, it)).setListener(object : IFOTAListener {
                    override fun onSuccess() {
                        ActivityStack.getInstance().safeRunInActivityStack {
                            Logger.debug("scale", "升级 onSuccess !!!")
                            view.showUpdateSucc()
                            EventBus.getDefault().post(EventMessages.DeviceUpgradeSuccessEvent(mac, bleName))
                        }
                    }

                    override fun onProgress(percent: Int) {
                        ActivityStack.getInstance().safeRunInActivityStack {
                            // A repeated percent is dropped, so the view refreshes only when the
                            // value changes.
                            if (percent != progress) {
                                progress = percent
                                view.refreshFoatProgress(progress)
                            }
                        }
                        Timber.d("fota:IFOTAListener onProgress: $percent")
                    }

                    override fun onError(errorCode: Int, message: String) {
                        Timber.d("fota:IFOTAListener onError: $errorCode message:" + message)
                        // Codes below 500 are only logged and the task continues. Codes of 500 and
                        // above cancel the task and show a message chosen by the code, with a
                        // generic message for unlisted codes.
                        if (errorCode >= 500) {
                            uploadTask?.cancel()
                            when (errorCode) {
                                500 -> {
                                    postUpdateFailed("升级发送数据超时了！时长240秒")
                                }

                                501 -> {
                                    postUpdateFailed("确认固件包信息发送无响应！")
                                }

                                502 -> {
                                    postUpdateFailed("升级发送数据无响应！重发10次无响应！")
                                }

                                503 -> {
                                    postUpdateFailed("升级结果硬件回复失败！")
                                }
                                else -> {
                                    postUpdateFailed("升级失败！")
                                }
                            }
                        }
                    }

                    override fun onBleStateChanged(bleResponse: BleResponse) {
                        // A disconnect marks the device disconnected and reports failure,
                        // CONNECTED only restores the flag, and SUCCESS is ignored.
                        if (bleResponse.getCode() === BleResponse.BleResponseCode.DISCONNECT) {
                            connected = false
                            this@FenvatiaFotaPresenter.postUpdateFailed("蓝牙已经断开,请重连后再升级！")
                        } else if (bleResponse.getCode() === BleResponse.BleResponseCode.CONNECTED) {
                            connected = true
                            Timber.d("fota:onConnected " + bleResponse.getMac())
                        } else if (bleResponse.getCode() === BleResponse.BleResponseCode.SUCCESS) {
                        }
                    }

                }).build()
            // The UPGRADEING state is shown only if executeUpgrade returns normally; any exception
            // is treated as a lost connection.
            try {
                executeUpgrade(bleName!!, fotaBean)
                view.refreshUpgradeState(UpgradeState.UPGRADEING)
            } catch (e: Exception) {
                connected = false
                view.showDisconnect()
            }
        }
    }

    /**
     * Runs on the activity stack. It shows the message, clears progress and returns the state to
     * HASUPGRADE so the user can start again.
     */
    fun postUpdateFailed(string: String) {
        ActivityStack.getInstance().safeRunInActivityStack {
            view.showUpdateFailWindow(string)
            progress = -1
            view.refreshUpgradeState(UpgradeState.HASUPGRADE)
        }
    }

    private fun executeUpgrade(bleName: String, config: FotaConfig) {
        // Scale names get a scale task and every other name gets a device task; the new task is
        // stored so release and error handling can cancel it.
        uploadTask = if (DeviceManager.isScale(bleName)) {
            FotaTaskFactory().createScaleTask(config)
        } else {
            FotaTaskFactory().createDeviceTask(config)
        }
        uploadTask?.run { this.execute() }

    }

    /**
     * Returns null when the name is neither a scale nor GardaNia, or when the scale map has no
     * entry for mac.
     */
    private fun getWriteCharacteristic(bleName: String): BluetoothGattCharacteristic? {
        var characteristic: BluetoothGattCharacteristic? = null
        if (DeviceManager.isScale(bleName)) {
            characteristic =
                (ScaleLocalBluetoothInstance.getInstance().getCharacteristicMap()[mac] as LocalCharacteristicBean?)?.getLocalwriteCharacteristic()
        } else if (BleGalteLin.isGardaNia(bleName)) {
            characteristic = GardaNiaLocalBluetoothInstance.getInstance().getWriteCharacteristic()
        }
        return characteristic
    }

    private fun getVersion(bleName: String, it: HardwareUpgradeBean): Int {
        if (DeviceManager.isScale(bleName)) {
            return it.updateVer
        }
        return it.hardwareVer
    }

    private fun getTimeout(s: String): Int {
        return if (DeviceManager.isScale(s)) {
            200
        } else 50
    }

    /**
     * Splits the version by hundreds; for example, 123 gives h=1 and l=23, so "1.23". The minor
     * part is not padded, so 105 gives "1.5".
     */
    private fun formatVersion(version: Int): String {
        val h = (0.01f * version).toInt()
        val l = version - h * 100
        return "$h.$l"
    }

    fun getPid(): Int {
        return pid
    }

    fun setBleOff(bleOff: Boolean) {
        this.bleOff = bleOff
    }

    override fun isConnected(): Boolean {
        return connected
    }

    fun setConnected(connected: Boolean) {
        this.connected = connected
    }

    fun getBleStateChangeReceiver(): BleStateChangeReceiver? {
        return bleStateChangeReceiver
    }

    fun setBleStateChangeReceiver(bleStateChangeReceiver: BleStateChangeReceiver?) {
        this.bleStateChangeReceiver = bleStateChangeReceiver
    }

    fun getUpgradeBean(): HardwareUpgradeBean? {
        return upgradeBean
    }

    fun setUpgradeBean(upgradeBean: HardwareUpgradeBean?) {
        this.upgradeBean = upgradeBean
    }

    fun isBleOff(): Boolean {
        return bleOff
    }

    fun isConnectedState(): Boolean {
        return connected
    }

    fun getView(): FenvatiaFotaContract.IRopeV2PreferenceView {
        return view
    }

    public fun setPid(pid: Int) {
        this.pid = pid
    }

    /**
     * Passes 2 where startUpgradeTransfer passes 1, with the remaining length as total minus
     * offset; for example, offset 100 of 1000 gives 900. firmData must not be null and
     * localDevicesBean must already be set.
     */
    fun sendFirmwareData(offset: Long, totolDLen: Long, firmData: String?): Observable<Boolean> {
        var v = localDevicesBean.versionCode.toInt()
        return RopeV2PreferenceModel().n(
            bleName,
            mac,
            v,
            pid,
            offset.toInt(),
            2, (totolDLen - offset).toInt(),
            firmData!!
        )
    }

    /**
     * Marks the record as updated and saves it as JSON before building the request, so
     * onDeviceReady later shows UPGRADED even if the transfer does not finish. It sends an empty
     * data string.
     */
    fun startUpgradeTransfer(offset: Long, totolDLen: Long): Observable<Boolean> {
        upgradeBean?.apply {
            isUpdate = true
            AppManager.getInstance().getDeviceDao().saveUpgradeBean(FDJsonUtil.toJSONString(this), mac)
        }
        var v = localDevicesBean.versionCode.toInt()
        return RopeV2PreferenceModel().n(
            bleName,
            mac,
            v,
            pid,
            offset.toInt(),
            1,
            (totolDLen - offset).toInt(),
            ""
        )
    }

}

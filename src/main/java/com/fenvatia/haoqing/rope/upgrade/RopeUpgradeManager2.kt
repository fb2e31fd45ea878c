/*
 * Checks the server for rope firmware newer than the locally recorded version, downloads and
 * stores the package under a folder named by its MD5, unzips it beside itself and posts
 * UpgradeFileEvent for the device mac. The companion object keeps one JSON record per user id and
 * mac, holding URL, MD5, path and an update flag, through the upgrade service in ServiceRegistry.
 * checkAndDownload reads that record to decide whether to download, and saveFirmwareFile writes it
 * back. Network and file work run on the io scheduler, and UpgradeCheckObserver gets the Boolean
 * result on the main thread. reportUpgradeResult2 separately reports an upgrade outcome for the
 * current device.
 */
package com.fenvatia.haoqing.rope.upgrade

import android.content.Context
import android.util.Log
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.fota.export.DownloadService
import com.fenvatia.haoqing.fota.export.FotaHttpService
import com.fenvatia.haoqing.logic.bean.HardwareUpgradeBean
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean
import com.fenvatia.haoqing.dralerex.ble.BleLogger
import com.fenvatia.haoqing.ui.base.BaseModel
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.Downloader
import logging.Logger
import upgrade.UpgradeEvents.UpgradeFileEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.logging.FileLogger
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import app.registry.ServiceRegistry
import app.util7.UserInfoUtil
import app.date.DigestUtil
import app.date.ZipUtil
import util.hasValue
import util.isNullOrEmpty
import java.io.File

/**
 * 跳绳固件升级
 */

class RopeUpgradeManager2 : BaseModel() {

    /**
     * Asks the server for firmware newer than the device's version and downloads it if needed. It
     * then unzips it on the io thread and posts UpgradeEvent on the main thread.
     */
    fun startDownPackage(context: Context, bleaddr: String, bleName: String) {
        // When no device JSON is stored, getLocalDevice returns a blank bean, so the versionCode
        // check below is what stops the flow.
        val localDevicesBean = getLocalDevice(context)
        if (localDevicesBean == null || localDevicesBean.versionCode.isNullOrEmpty()) {
            Logger.error("nightowl:versioncode null,don't checkUpgrade!")
            return
        }
        // This conversion runs before the Rx chain, so a non-numeric versionCode throws straight
        // to the caller.
        val versioncode: Int = localDevicesBean.versionCode.toInt()
        BleLogger.info("nightowl:开始检查固件更新！code:$versioncode bleaddr:$bleaddr bleName:$bleName")
        // Flow: server check, then checkAndDownload to download or reuse the package, then an
        // unzip whenever that step emits true.
        getRetrofitService(FotaHttpService::class.java)
            .checkUpgradeData(versioncode, bleaddr, bleName)
            .flatMap { checkAndDownload(context, bleaddr, it) }
            .doOnNext { if (it) decodeZipFile(bleaddr) }
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
            .subscribe(UpgradeCheckObserver(context, bleaddr))
    }


    /**
     * 上报固件升级结果
     */
    fun reportUpgradeResult2(
        context: Context, currentVer: Int,
        upgradeId: Int,
        startTime: Int,
        status: Int,
        duration: Int,
        errorDesc: String
    ): Observable<Boolean> {
        // The mac and name come from the currently connected device, and nothing is sent until the
        // caller subscribes.
        val mac: String = RopeLocalBluetoothInstance.instance.currentDevice.mac
        val deviceName: String = RopeLocalBluetoothInstance.instance.currentDevice.name
        Logger.info("开始固件更新 结果上报！")
        return getRetrofitService(FotaHttpService::class.java)
            .reportUpgradeResult(deviceName, mac, currentVer, upgradeId, startTime, status, duration, errorDesc)
            .flatMap {
                // The Boolean is true only when the response result code is 0.
                isResultOk(it)
            }
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    private fun isResultOk(it: HttpResponse<*>) = Observable.just(it.result.code == 0)


    /**
     * Returns quietly when no record is stored for this mac. Unzip failures are printed and
     * rethrown.
     */
    private fun decodeZipFile(mac: String) {
        // If no record is stored for this mac there is nothing to unzip, and the stream keeps its
        // true value.
        val upgradebean: HardwareUpgradeBean = getUpgradeBean(BaseApplication.mContext, mac) ?: return
        Logger.info("nightowl:decodeZipFile 检查固件更新完成，，，，，！")
        val zippath = upgradebean.path!!
        // Unzips into the folder that holds the zip, so ".../ropeupgrade/m/m" extracts into
        // ".../ropeupgrade/m".
        val outputFile = zippath.substring(0, zippath.lastIndexOf("/"))
        try {
            Logger.info("nightowl:ouputfile:$outputFile")
            BleLogger.info("nightowl:固件解压路径 Throwable！$outputFile")
            ZipUtil.unzip(zippath, outputFile)
        } catch (e: Exception) {
            e.printStackTrace()
            // Rethrowing inside doOnNext turns the failure into onError, so no UpgradeFileEvent is
            // posted.
            throw e
        }
    }


    /**
     * 检查固件，
     *  1. 如果md5 不匹配，去下载。
     *  2. 如果本地文件不存在，去下载。
     */
    private fun checkAndDownload(
        context: Context, mac: String, it: HttpResponse<HardwareUpgradeBean>
    ): Observable<Boolean> {
        // 请求回来的升级配置文件。
        val upgradbean: HardwareUpgradeBean = it.data
        //获取之前存储的升级信息
        val tempbean: HardwareUpgradeBean? = getUpgradeBean(BaseApplication.mContext, mac)
        BleLogger.info("nightowl：download tempbean:$tempbean upgradbean:$upgradbean")
        upgradbean.mac = mac
        // The server offers a package only when both the URL and the MD5 are set.
        if (upgradbean.hexFileUrl.hasValue() && upgradbean.fileMD5.hasValue()) { // 需要升级
            // No stored record, or a different MD5, means a new package, so it is downloaded.
            if (tempbean == null || tempbean.fileMD5 != upgradbean.fileMD5) {
                BleLogger.info("nightowl：本地开始下载新固件.....")
                return downloadByUrl(context, upgradbean, mac) // 下载
            } else {
                // 之前尝试下载过，判断是否已经下载好。
                val pathfile = File(tempbean.path)
                // Same MD5 and the file is still on disk, so it is reused without downloading and
                // the update flag is cleared.
                if (pathfile.exists() && pathfile.isFile) {// 本地存在这个文件
                    tempbean.setUpdate(false)
                    saveUpgradeBean(BaseApplication.mContext, FDJsonUtil.toJSONString(tempbean), mac)
                    FileLogger.debug("nightowl", "更新数据文件，本地有了....")
                    BleLogger.info("nightowl：更新数据文件，本地有了....")
                } else {
                    BleLogger.error("nightowl：本地文件被删除....重新下载")
                    return downloadByUrl(context, upgradbean, mac) // 下载
                }
            }
        } else {
            // No package is offered, so an existing record with an MD5 gets its update flag set to
            // true and is saved again.
            if (tempbean!=null && tempbean.fileMD5.hasValue()) { // 不需要升级
                tempbean.setUpdate(true)
                BleLogger.info("nightowl：未检查到新固件.....")
                saveUpgradeBean(BaseApplication.mContext, FDJsonUtil.toJSONString(tempbean), mac)
            }
        }
        // Both the reuse path and the no-package path emit true, so decodeZipFile then works on
        // whatever record is stored.
        return Observable.just(true)
    }


    private fun downloadByUrl(context: Context, bean: HardwareUpgradeBean, mac: String): Observable<Boolean> {
        // The body is turned into a byte array and handed to saveFirmwareFile, whose Boolean
        // becomes this Observable's value.
        return Observable.just(bean.hexFileUrl).flatMap { url: String ->
            getRetrofitService(DownloadService::class.java).downloadWatchpackage(bean.hexFileUrl)
                .map { responseBody: ResponseBody ->
                    DigestUtil.readStreamToBytes(
                        responseBody.byteStream(),
                        8192
                    )
                }
                .flatMap { firmwareBytes: ByteArray ->
                    return@flatMap saveFirmwareFile(context, bean, firmwareBytes.clone(), mac) // 下载 保存
                }
        }
    }

    /**
     * 保存到本地
     */
    private fun saveFirmwareFile(
        context: Context, firmwarebean: HardwareUpgradeBean,
        inputStream: ByteArray, mac: String
    ): Observable<Boolean> {
        // An empty body emits false, so no unzip or event follows.
        if (inputStream.isEmpty()) {
            BleLogger.error("nightowl：checkAndSave inputstream null.....")
            return Observable.just(false)
        }
        //外部存储路径
        val fileBasePath: String = context.getExternalFilesDir(null)!!.absolutePath + "/fenvatia/ropeupgrade/"
        // Layout is "<external files>/fenvatia/ropeupgrade/<md5>/<md5>", one folder per firmware
        // MD5.
        val systemJzyFilePath = fileBasePath + firmwarebean.getFileMD5() + "/" + firmwarebean.fileMD5
        val fileDir = File(systemJzyFilePath).parentFile!!
        if (!fileDir.exists()) {
            Log.i("Log", "fileDir is no exists!")
            // Failing to create the MD5 folder also emits false, and no record is saved.
            if (!fileDir.mkdirs()) {
                BleLogger.error("nightowl：checkAndSave fileDir.mkdirs() false")
                return Observable.just(false)
            }
        }
        // The expected MD5 is passed with the bytes, and a false result leaves the stored record
        // unchanged.
        if (Downloader.saveFileWithMd5(inputStream.inputStream(), systemJzyFilePath, firmwarebean.getFileMD5())) {
            BleLogger.info("nightowl：保存文件完成 ok")
            // 记录当前文件路径
            firmwarebean.path = systemJzyFilePath
            firmwarebean.setUpdate(false)
            firmwarebean.setMac(mac)
            saveUpgradeBean(BaseApplication.mContext, FDJsonUtil.toJSONString(firmwarebean), mac)
        } else {
            BleLogger.info("nightowl：保存文件完成 Md5比对异常 异常md5：" + firmwarebean.getFileMD5())
            return Observable.just(false)
        }
        return Observable.just(true)
    }


    /**
     * Receives the chain's Boolean on the main thread, and only a true value posts an event for
     * the mac given at construction.
     */
    private class UpgradeCheckObserver(context: Context,val mac: String) :
        SimpleDisposableObserver<Boolean>(context) {
        /**
         * Errors, an unzip failure among them, are only logged. No event is posted.
         */
        override fun onError(e: Throwable) {
            BleLogger.info("nightowl:检查固件 Throwable！${e.localizedMessage}")
        }

        override fun onNext(t: Boolean) {
            if (t) {
                // 获取成功，固件已解压
                BleLogger.info("nightowl:检查固件更新完成！")
                EventBus.getDefault().post(UpgradeFileEvent(mac))
            }
            Logger.info("nightowl:检查固件更新完成111！")
        }

    }

    /**
     * Each helper keys storage by the stored user id. The upgrade record helpers also key by mac,
     * while the local-device JSON is kept once per user.
     */
    companion object  UpgradeRepository {

        fun getLocalDevice(context: Context): LocalDevicesBean {
            val uid = UserInfoUtil.getInstance().storedUId
            val jsons = ServiceRegistry.getInstance().upgrade.getDeviceMac(uid)
            // Empty stored JSON yields a blank bean instead of null.
            if(jsons.isNullOrEmpty()){
                return LocalDevicesBean()
            }else{
                return FDJsonUtil.getBean(jsons, LocalDevicesBean::class.java)
            }
        }

        fun getUpgradeBean(context: Context, mac: String): HardwareUpgradeBean? {
            val uid = UserInfoUtil.getInstance().storedUId
            val localdeviceJson = ServiceRegistry.getInstance().upgrade
                .getDeviceValue(uid, mac)
            return FDJsonUtil.getBean(localdeviceJson, HardwareUpgradeBean::class.java)
        }

        fun hasUpgradeBean(context: Context, MacNo: String):Boolean {
            val uid = UserInfoUtil.getInstance().storedUId
            val upgradeBean = ServiceRegistry.getInstance().upgrade
                .getDeviceValue(uid,MacNo)
            // True whenever a non-empty JSON is stored for this mac, without parsing it.
            return !isNullOrEmpty(upgradeBean)
        }

        /**
         * With the default empty string the stored value is replaced by an empty one, which
         * getLocalDevice then treats as no device.
         */
        fun saveVersionAndMac(context: Context, versionAndMac: String = "") {
            val uid = UserInfoUtil.getInstance().storedUId
            ServiceRegistry.getInstance().upgrade
                .setDeviceMac(uid, versionAndMac)
        }

        /**
         * 保存升级信息，json
         */
        fun saveUpgradeBean(context: Context, json: String = "", mac: String) {
            // Overwrites the record for this user and mac, and checkAndDownload and
            // saveFirmwareFile call it after changing the path or update flag.
            val uid = UserInfoUtil.getInstance().storedUId
            ServiceRegistry.getInstance().upgrade
                .updateDeviceInfo(uid, mac, json)
        }


    }

}

/*
 * Checks a Bluetooth device's firmware with the server, downloads and verifies a package whose MD5
 * differs from the locally stored one, unzips it, and posts a sticky event for listeners; it also
 * reports upgrade results to the server. checkUpgrade chains the HTTP check through
 * downloadUpgrade, downloadFromUrl and checkAndSaveFirmware on the io scheduler, then runs
 * decodeZipFile whenever the chain yields true. The shared state is the per-address upgrade record
 * kept by ServiceRegistry.instance.upgrade: downloadUpgrade reads it to decide whether to
 * download, checkAndSaveFirmware writes the new path into it, and decodeZipFile reads that path
 * back.
 */
package app.fota

import android.content.Context
import android.util.Log
import app.date.DigestUtil
import app.date.StringUtil
import app.date.ZipUtil
import app.logging.FileLogger
import app.registry.ServiceRegistry
import logging.Logger
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.fota.export.DownloadService
import com.fenvatia.haoqing.fota.export.FotaHttpService
import com.fenvatia.haoqing.logic.bean.HardwareUpgradeBean
import com.fenvatia.haoqing.ui.base.BaseModel
import com.fenvatia.utils.common.Downloader
import com.fenvatia.haoqing.fota.export.FotaEvents
import org.greenrobot.eventbus.EventBus
import java.io.ByteArrayInputStream
import java.io.File
import io.reactivex.Observable
import io.reactivex.ObservableSource
import schedulers.RxSchedulers

/**
 * des:升级管理
 */
class FotaUpgradeManager : BaseModel() {

    /**
     * Only a true result, already unzipped, posts UpgradeFileEvent. False is just logged, and errors
     * are logged without retry.
     */
    private class UpgradeCheckObserver constructor(context: Context, private val bleAddr: String) : SimpleDisposableObserver<Boolean>(context) {
        override fun onNext(result: Boolean) {
            if (result) {
                Logger.info("fota:检查固件更新完成！")
                // 成功以后通知更新
                EventBus.getDefault().postSticky(FotaEvents.UpgradeFileEvent(bleAddr))
            }
            // This line logs for every result, true or false.
            Logger.info("fota:检查固件更新完成111！")
        }

        /**
         * A failure at any stage (request, download, file write or unzip) ends the chain here, so
         * no event is posted.
         */
        override fun onError(e: Throwable) {
            Logger.info("fota:检查固件 Throwable！" + e.localizedMessage)
        }
    }

    /**
     * 检查下载升级固件包
     *
     * @param context
     * @param bleName
     * @param bleAddr 蓝牙地址
     */
    fun checkUpgrade(context: Context, bleAddr: String, bleName: String) {
        // The stored version code is a string. If it is null or blank, the check stops before any
        // request is made.
        val bleinfos = ServiceRegistry.instance.upgrade.getLocalDevice(bleAddr)
        if (bleinfos.getVersionCode() == null || bleinfos.getVersionCode().length == 0) {
            Logger.error("fota:versioncode null,don't checkUpgrade!")
            return
        }
        // parseInt throws NumberFormatException for a code such as "1.2". That happens on the
        // caller's thread, before the Rx chain exists.
        val code = Integer.parseInt(bleinfos.getVersionCode())
        // downloadUpgrade also returns true when there is no new firmware. In that case doOnNext
        // still unzips whatever package is recorded, and the observer still posts
        // UpgradeFileEvent. An exception thrown by the unzip turns into onError.
        Logger.info("fota:开始检查固件更新！code:" + code + " bleaddr:" + bleAddr + " bleName:" + bleName)
        // The request, download and unzip run on the io scheduler. The observer runs on the main
        // thread.
        getRetrofitService(FotaHttpService::class.java)
            .checkUpgradeData(code, bleAddr, bleName)
            // 下载固件包
            .flatMap { response -> downloadUpgrade(context, response.getData(), bleAddr) }
            .doOnNext { if (it) decodeZipFile(bleAddr) }
            .subscribeOn(obtainIoThread())
            .observeOn(RxSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
            .subscribe(UpgradeCheckObserver(context, bleAddr))
    }

    /**
     * Decision example: if the server gives a URL and MD5 "m" and the stored record also has MD5
     * "m" with its file present, nothing is downloaded and the result is true. If the stored MD5
     * differs, there is no record, or the file is gone, the package is downloaded. If the server
     * gives no URL or MD5, the stored record is only re-flagged.
     */
    private fun downloadUpgrade(context: Context, bean: HardwareUpgradeBean, bleAddress: String): Observable<Boolean> {
        FileLogger.debug("fota", "download upgradeBean:$bean")
        val tempBean: HardwareUpgradeBean? = ServiceRegistry.instance.upgrade.getUpgradeBean(bleAddress)
        FileLogger.debug("fota", "download tempbean:" + tempBean?.toString())
        // The MAC is set on the server bean before downloadFromUrl, so the record it saves carries
        // this address.
        bean.setMac(bleAddress)
        if (StringUtil.hasValue(bean.getHexFileUrl()) && StringUtil.hasValue(bean.getFileMD5())) {
            if (tempBean == null || tempBean.getFileMD5() != bean.getFileMD5()) {
                FileLogger.debug("fota", "本地开始下载新固件....")
                return downloadFromUrl(context, bean, bleAddress)
            } else {
                val file = File(tempBean.getPath())
                // A path that is missing or points to a directory leads to a fresh download.
                if (file.exists() && file.isFile()) {
                    tempBean.setUpdate(false)
                    ServiceRegistry.instance.upgrade.saveUpgradeBean(FDJsonUtil.toJSONString(tempBean), bleAddress)
                    FileLogger.debug("fota", "更新数据文件，本地有了....")
                    return Observable.just(true)
                } else {
                    FileLogger.error("fota", "本地文件被删除....重新下载")
                    return downloadFromUrl(context, bean, bleAddress)
                }
            }
        }
        // 未检查到固件更新
        if (tempBean != null && StringUtil.hasValue(tempBean.getFileMD5())) {
            // The update flag is set true here and false after a match or a fresh download; this
            // file only writes it and never reads it.
            tempBean.setUpdate(true)
            FileLogger.debug("fota", "未检查到新固件......")
            ServiceRegistry.instance.upgrade.saveUpgradeBean(FDJsonUtil.toJSONString(tempBean), bleAddress)
        }
        // Returning true here sends control on into decodeZipFile even though nothing was
        // downloaded.
        return Observable.just(true)
    }

    /**
     * If no record exists for the address, this does nothing, and the chain carries on.
     */
    private fun decodeZipFile(bleAddress: String) {
        val bean: HardwareUpgradeBean? = ServiceRegistry.instance.upgrade.getUpgradeBean(bleAddress)
        if (bean != null) {
            Logger.info("fota:decodeZipFile 检查固件更新完成，，，，，！")
            // If the record has no path, !! throws, and the exception reaches the observer's
            // onError.
            val path: String = bean.getPath()!!
            // 解压到固件包所在目录
            var outputFile: String = path.substring(0, path.lastIndexOf("/"))
            try {
                Logger.info("fota:ouputfile:$outputFile")
                ZipUtil.unzip(path, outputFile)
            } catch (e: Exception) {
                e.printStackTrace()
                // The exception is rethrown so the failure goes to onError instead of counting as
                // a finished check.
                throw e
            }
        }
    }

    /**
     * 下载固件包，校验后保存
     *
     * @param bean
     * @return 返回结果
     */
    private fun downloadFromUrl(context: Context, bean: HardwareUpgradeBean, bleAddress: String): Observable<Boolean> {
        // The service call sits inside flatMap, so the download request is only made on
        // subscription, on the io scheduler set by checkUpgrade.
        return Observable.just(bean.getHexFileUrl())
            .flatMap {
                getRetrofitService(DownloadService::class.java)
                    .downloadWatchpackage(bean.getHexFileUrl())
                    // 将文件转为byte[]后，保存
                    .map { responseBody -> DigestUtil.readStreamToBytes(responseBody.byteStream(), 8 * 1024) }
                    .flatMap { bytes -> checkAndSaveFirmware(context, bean, bytes.clone(), bleAddress) }
            }
    }

    /**
     * The package is saved at externalFilesDir/.../upgrade/<md5>/<md5>. Empty data, a path outside
     * the upgrade directory, or a directory that could not be created each give false rather than
     * an error.
     */
    private fun checkAndSaveFirmware(context: Context, bean: HardwareUpgradeBean, data: ByteArray, bleAddress: String): ObservableSource<out Boolean> {
        FileLogger.debug("fota", "checkAndSave checkAndSave")
        if (data.size <= 0) {
            Logger.error("mira:checkAndSave inputstream null")
            return Observable.just(false)
        }
        // getExternalFilesDir returns null when shared storage is unavailable; the !! turns that
        // into an exception, which ends in onError.
        val filesDir: File = context.getExternalFilesDir(null)!!
        val path: String = filesDir.getAbsolutePath() + "/examplecorp/upgrade/" + bean.getFileMD5() + "/" + bean.getFileMD5()
        val fileDir = File(path)
        val upgradeDir = File(filesDir.getAbsolutePath() + "/examplecorp/upgrade")
        // The canonical check rejects an MD5 value with ".." or "/" segments that would resolve
        // outside the upgrade directory.
        if (!fileDir.canonicalPath.startsWith(upgradeDir.canonicalPath + File.separator)) {
            Logger.error("mira:checkAndSave path outside upgrade dir")
            return Observable.just(false)
        }
        // Only the parent directory is created, because the last part of the path is the file
        // name.
        if (!fileDir.parentFile!!.exists()) {
            Log.i("Log", "fileDir is no exists!")
            val result: Boolean = fileDir.parentFile!!.mkdirs()
            if (!result) {
                Logger.error("mira:checkAndSave fileDir.mkdirs() false")
                return Observable.just(false)
            }
        }
        FileLogger.debug("fota", "downloadByUrl byteStream start writefile " + bean.getFileMD5())
        // The record is saved only when writeAndVerify returns true, so a failed write leaves the
        // previous record in place.
        if (Downloader.writeAndVerify(ByteArrayInputStream(data), path, bean.getFileMD5())) {
            FileLogger.debug("fota", "downloadByUrl MD5 check!")
            bean.setPath(path)
            bean.setUpdate(false)
            bean.setMac(bleAddress)
            val json: String = FDJsonUtil.toJSONString(bean)
            ServiceRegistry.instance.upgrade.saveUpgradeBean(json, bleAddress)
        } else {
            FileLogger.debug("fota", "downloadByUrl MD5 check error!")
            return Observable.just(false)
        }
        return Observable.just(true)
    }

    /**
     * A response code of 0 maps to true and any other code to false. A failed request arrives as
     * an error instead. Nothing is sent until the caller subscribes.
     */
    fun reportUpgradeResult3(bleName: String, bleAddr: String, hardwareue: Int, softwareVersion: Int, downloadState: Int, upgradeState: Int, upgradeWay: Int, errorDesc: String): Observable<Boolean> {
        Logger.info("开始固件更新 结果上报！")
        return getRetrofitService(FotaHttpService::class.java)
            .reportUpgradeResult(bleName, bleAddr, hardwareue, softwareVersion, downloadState, upgradeState, upgradeWay, errorDesc)
            .flatMap { response -> Observable.just(if (response.getResult().getCode() == 0) true else false) }
            .subscribeOn(obtainIoThread())
            .observeOn(RxSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }
}

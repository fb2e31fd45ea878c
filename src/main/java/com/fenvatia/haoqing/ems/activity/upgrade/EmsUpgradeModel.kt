package com.fenvatia.haoqing.ems.activity.upgrade

import android.content.Context

import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.ems.db.EmsSimpleDbManager
import com.fenvatia.haoqing.ems.net.EmsConfig
import com.fenvatia.haoqing.ems.net.EmsHttpService
import com.fenvatia.haoqing.fota.export.DownloadService
import com.fenvatia.haoqing.ems.preferences.EmsPreferences
import com.fenvatia.haoqing.logic.bean.HardwareUpgradeBean
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean
import com.fenvatia.haoqing.ui.base.BaseModel

import com.fenvatia.utils.common.Downloader
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.date.DigestUtil
import app.date.ZipUtil
import logging.Logger
import util.hasValue
import java.io.File

/**
 * EMS firmware records: the downloaded packages stored per user and mac (EmsUpgradeModelDao), and
 * each device's last reported version, cached per user and mac in EmsPreferences as JSON.
 */
class EmsUpgradeModel : BaseModel() {

    /**
     * Asks the server for firmware newer than the device's version; a package not stored yet (or whose file is
     * gone) is downloaded, checked against its MD5, recorded and unzipped beside itself (a stored one is not unzipped again). Emits nothing when the
     * server offers no package.
     */
    fun startDownPackage(context: Context, userId: Int, localDevicesBean: LocalDevicesBean): Observable<Boolean> {
        val mac = localDevicesBean.mac
        return getRetrofitService(EmsHttpService::class.java)
                .checkUpgradeMessage(localDevicesBean.versionCode.toInt(), mac, "v${localDevicesBean.versionName}")
                .flatMap { response -> getUpgradeBean(context, userId, mac).flatMap { refreshAndDownload(context, userId, mac, response.data, it) } }
                .map { true }
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread())
    }

    /** Only the first stored record of this user and mac is compared with the offered package. */
    private fun refreshAndDownload(context: Context, userId: Int, mac: String, offered: HardwareUpgradeBean, stored: List<HardwareUpgradeBean>): Observable<HardwareUpgradeBean> {
        if (!offered.hexFileUrl.hasValue() || !offered.fileMD5.hasValue()) {
            Logger.info("emsdev:no new firmware")
            return Observable.empty()
        }
        val bean = stored.firstOrNull()
        if (bean != null && bean.fileMD5 == offered.fileMD5 && File(bean.path ?: "").isFile) {
            return Observable.just(bean)
        }
        if (bean != null) {
            offered.localid = bean.localid
        }
        offered.userid = userId
        offered.mac = mac
        return getRetrofitService(DownloadService::class.java).downloadWatchpackage(offered.hexFileUrl)
                .map { DigestUtil.readStreamToBytes(it.byteStream(), 8192) }
                .flatMap { save(context, offered, it) }
    }

    /** Stores the package as "<external files>/fenvatia/emsupgrade/<md5>/<md5>"; only a matching MD5 that unzips is recorded. */
    private fun save(context: Context, bean: HardwareUpgradeBean, bytes: ByteArray): Observable<HardwareUpgradeBean> {
        if (bytes.isEmpty()) {
            return Observable.error(Throwable("checkAndSave inputstream null"))
        }
        val path = context.getExternalFilesDir(null)!!.absolutePath + "/fenvatia/emsupgrade/" + bean.fileMD5 + "/" + bean.fileMD5
        val dir = File(path).parentFile!!
        if (!dir.exists() && !dir.mkdirs()) {
            return Observable.error(Throwable("checkAndSave fileDir.mkdirs() false!"))
        }
        if (!Downloader.saveFileWithMd5(bytes.inputStream(), path, bean.fileMD5)) {
            return Observable.error(Throwable("downloadByUrl MD5 check error!"))
        }
        bean.path = path
        bean.updateType = 1
        if (!unzip(path)) {
            return Observable.error(Throwable("unzip error!"))
        }
        EmsSimpleDbManager(EmsConfig.getContext()).createOrUpdate(bean)
        return Observable.just(bean)
    }

    /** Unzip failures are logged and return false. */
    private fun unzip(file: String): Boolean {
        try {
            ZipUtil.unzip(file, file.substring(0, file.lastIndexOf("/")))
        } catch (e: Exception) {
            Logger.warn("emsdev:unzip " + e.message)
            return false
        }
        return true
    }

    fun getUpgradeBean(context: Context, userId: Int, mac: String): Observable<List<HardwareUpgradeBean>> {
        return getDatabase(context, EmsUpgradeModelDao::class.java).queryByUserId(userId, mac)
    }

    fun updateUpgradeBean(context: Context, upgradeBean: HardwareUpgradeBean): Observable<Boolean> {
        return getDatabase(context, EmsUpgradeModelDao::class.java).updateUpgradeBean(upgradeBean)
    }

    fun insertUpgradeBean(context: Context, upgradeBean: HardwareUpgradeBean): Observable<Boolean> {
        return getDatabase(context, EmsUpgradeModelDao::class.java).insertUpgradeBean(upgradeBean)
    }

    companion object {

        /** The cached version of the current EMS user's device; a blank bean when nothing is cached. */
        @JvmStatic
        fun getDeviceVersion(context: Context, mac: String): LocalDevicesBean {
            val dataJson = EmsPreferences.instance().getUpgradeDeviceData(EmsConfig.getEmsUserInfo().userId, mac)
            return if (dataJson.isEmpty()) {
                LocalDevicesBean()
            } else {
                FDJsonUtil.getBean(dataJson, LocalDevicesBean::class.java) ?: LocalDevicesBean()
            }
        }

        @JvmStatic
        fun saveDeviceVersion(context: Context, versionAndMac: String, mac: String) {
            EmsPreferences.instance().saveUpgradeDeviceData(EmsConfig.getEmsUserInfo().userId, mac, versionAndMac)
        }

        /** An empty entry reads back as a blank bean. */
        @JvmStatic
        fun clearDeviceVersion(context: Context, mac: String) {
            EmsPreferences.instance().saveUpgradeDeviceData(EmsConfig.getEmsUserInfo().userId, mac, "")
        }
    }
}

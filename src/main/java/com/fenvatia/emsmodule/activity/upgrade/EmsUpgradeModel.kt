/*
 * Checks the server for newer firmware for one device, downloads it, checks its MD5, records it in
 * the local database and unzips it. startDownPackage must be called first because it stores the
 * context, user id, MAC and version in fields that checkandDownload and refreshAndDownload read
 * later. Data flows from the server check to a database lookup of saved upgrade records, then to
 * refreshAndDownload, which reuses the saved file or calls downloadByUrl and checkAndSave, and
 * finally to decodeZipFile. The companion object keeps a per-user, per-MAC device record string in
 * EmsPreferences.
 */
package com.fenvatia.emsmodule.activity.upgrade

import android.content.Context

import com.fenvatia.emsmodule.db.EmsSimpleDbManager
import com.fenvatia.emsmodule.net.EmsConfig
import com.fenvatia.emsmodule.net.EmsHttpService
import com.fenvatia.emsmodule.preferences.EmsPreferences
import com.fenvatia.scale.common.FDJsonUtil
import com.fenvatia.scale.logic.bean.HardwareUpgradeBean
import com.fenvatia.scale.logic.bean.LocalDevicesBean
import com.fenvatia.scale.ui.base.BaseModel
import com.fenvatia.utils.common.FormatUtil
import com.fenvatia.utils.common.StreamUtils
import com.fenvatia.utils.common.StringUtils
import com.fenvatia.utils.common.ZipUtils

import io.reactivex.Observable
import io.reactivex.ObservableSource

import java.io.ByteArrayInputStream
import java.io.File

import timber.log.Timber

import unnamed.IoScheduler
import unnamed.MainScheduler

class EmsUpgradeModel : BaseModel() {

    /**
     * Set by startDownPackage and used as the owner of a new upgrade record when the database
     * holds none for this device.
     */
    private var userId: Int = 0

    private lateinit var mContext: Context
    private lateinit var macNo: String
    private var versionCode: Int = 0
    private lateinit var localDevicebean: LocalDevicesBean

    /**
     * @param userId
     * @param localDevicesBean -- 获取userid,version
     */
    fun startDownPackage(context: Context, userId: Int, localDevicesBean: LocalDevicesBean): Observable<Boolean> {
        Timber.d("otadev:开始检查固件更新！")
        this.userId = userId
        this.mContext = context
        this.macNo = localDevicesBean.mac
        // The string version code is parsed with toInt, so a non-numeric value throws here before
        // any request is made.
        versionCode = localDevicesBean.versionCode.toInt()
        localDevicebean = localDevicesBean
        // The server receives the numeric code, the MAC and the version name with a "v" prefix, so
        // name 1.2 sends "v1.2". The work runs on the IO scheduler and results arrive on the main
        // thread. An empty result from refreshAndDownload completes the chain without calling
        // decodeZipFile.
        return getRetrofitService(EmsHttpService::class.java)
                .checkUpgradeMessage(versionCode, macNo, "v${localDevicesBean.versionName}")
                .flatMap { s -> checkandDownload(s.data) }// 由网络升级codebean跳转到db中的升级bean
                .flatMap { s -> decodeZipFile((s)) }
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .unsubscribeOn(IoScheduler.io())
    }

    /**
     * 解压包文件处理
     */
    fun decodeZipFile(hardwareUpgradeBean: HardwareUpgradeBean): Observable<Boolean> {
        Timber.d("检查固件更新完成，，，，，！")
        val file = hardwareUpgradeBean.path
        // Unzips next to the package. For example, ".../emsupgrade/abc/abc" unzips into
        // ".../emsupgrade/abc". Unzip failures are printed and emitted as an error.
        val outputFile: String = file.substring(0, file.lastIndexOf("/"))
        try {
            Timber.d("otadev:ouputfile:$outputFile")
            ZipUtils.unzip(file, outputFile)
        } catch (e: Exception) {
            e.printStackTrace()
            return Observable.error(e)
        }
        return Observable.just(true)
    }

    /**
     * 开始检查链接，并且下载文件
     */
    private fun checkandDownload(bean: HardwareUpgradeBean): Observable<HardwareUpgradeBean> {
        Timber.d("otadev:download upgradeBean:" + bean)
        Timber.d("otadev:download tempbean:" + localDevicebean)
        // Reads the saved records for this user and MAC through a new EmsUpgradeModel instance.
        // Database errors are logged and passed downstream.
        return EmsUpgradeModel().getUpgradeBean(mContext, userId, macNo)
                .doOnError { Timber.e("otadev:checkandDownload error!" + it.localizedMessage) }
                .flatMap { refreshAndDownload(mContext, bean, it) }
    }

    /**
     * 下载打包文件
     */
    private fun downloadByUrl(context: Context, bean: HardwareUpgradeBean): Observable<HardwareUpgradeBean> {
        Timber.d("otadev:downloadByUrl ${bean.hexFileUrl}")
        // The whole response body is read into memory in 8 KB chunks (1024 * 8 bytes). A copy of
        // the array is then passed to checkAndSave.
        return Observable.just(bean.hexFileUrl)
                .flatMap {
                    getRetrofitService(EmsHttpService::class.java)
                            .downloadWatchpackage(bean.hexFileUrl)
                            .map { StreamUtils.readBytes(it.byteStream(), 1024 * 8) }
                            .flatMap { checkAndSave(context, bean, it.clone()) }
                }
    }

    /**
     * 校验md5并保存
     */
    private fun checkAndSave(context: Context, bean: HardwareUpgradeBean, byteStream: ByteArray): ObservableSource<HardwareUpgradeBean> {
        Timber.d("otadev:checkAndSave checkAndSave")
        if (byteStream.isNotEmpty()) {
            // Each package is stored as <external files>/fenvatia/emsupgrade/<md5>/<md5>, so every
            // MD5 gets its own folder, and decodeZipFile unzips into that folder. A null external
            // files dir throws here because of !!.
            val path = context.getExternalFilesDir(null)!!.absolutePath + "/fenvatia/emsupgrade/" + bean.fileMD5 + "/" + bean.fileMD5
            val fileDir = File(path).parentFile
            if (!fileDir.exists()) {
                // b is true only when the folder was missing and could not be created.
                val b = !fileDir.mkdirs()
                if (b) {
                    return Observable.error(Throwable("checkAndSave fileDir.mkdirs() false!"))
                }
            }
            Timber.d("otadev:downloadByUrl byteStream start writefile ${bean.fileMD5}")
            val MD5check = FormatUtil.writeAndCheckMd5(ByteArrayInputStream(byteStream), path, bean.fileMD5)
            // Only a file matching fileMD5 gets its path and updateType 1 and is saved with
            // createOrUpdate. A mismatch becomes an error.
            if (MD5check) {
                Timber.d("otadev:downloadByUrl MD5 check!")
                bean.path = path
                bean.updateType = 1
                val rows = EmsSimpleDbManager(EmsConfig.getContext()).createOrUpdate(bean);
                Timber.d("otadev:downloadPackage update!!$bean updateint:$rows EmsConfig.getContext():${EmsConfig.getContext()}")
                return Observable.just(bean)
            }
            return Observable.error(Throwable("downloadByUrl MD5 check error!"))
        } else {
            return Observable.error(Throwable("checkAndSave inputstream null"))
        }
    }

    /**
     * 更新数据库中保存的升级数据
     *
     * @return 返回的是下载好的升级文件
     */
    fun refreshAndDownload(context: Context, netupgradeBean: HardwareUpgradeBean, localBean: List<HardwareUpgradeBean>): Observable<HardwareUpgradeBean> {
        Timber.d("otadev:refreshAndDownload localBean:" + localBean.size + " netUpgradebean：$netupgradeBean")
        // Only the first saved record is compared. Any further records are ignored.
        val bean = if (localBean.size > 0) localBean[0] else null
        val hasUrl = StringUtils.isNotEmpty(netupgradeBean.hexFileUrl)
        val hasMD5 = StringUtils.isNotEmpty(netupgradeBean.fileMD5)
        // The server bean needs both a URL and an MD5. Otherwise the result is an empty
        // Observable, meaning no new firmware.
        if (hasUrl && hasMD5) {
            // The same MD5 means the same package. The saved file is reused if it still exists as
            // a regular file. Otherwise it is downloaded again with the saved record's localid,
            // userid and mac copied onto it.
            if (bean != null && bean.fileMD5 == netupgradeBean.fileMD5) {
                val file = File(bean.path)
                if (file.exists() && file.isFile) {
                    Timber.d("otadev:更新数据文件，本地有了....")
                    return Observable.just(bean)
                } else {
                    Timber.d("otadev:本地文件被删除....重新下载")
                    netupgradeBean.localid = bean.localid
                    netupgradeBean.userid = bean.userid
                    netupgradeBean.mac = bean.mac
                    return downloadByUrl(context, netupgradeBean)
                }
            } else {
                Timber.d("otadev:本地开始下载新固件....")
                // A different MD5 or no saved record means a new package. It takes the old
                // record's ids when one exists. Otherwise it takes the userId and macNo stored by
                // startDownPackage, and localid is left unset.
                if (bean != null) {
                    netupgradeBean.localid = bean.localid
                    netupgradeBean.userid = bean.userid
                    netupgradeBean.mac = bean.mac
                } else {
                    netupgradeBean.userid = userId
                    netupgradeBean.mac = macNo
                }
                return downloadByUrl(context, netupgradeBean)
            }
        } else {
            Timber.d("otadev:未检查到新固件.....")
            return Observable.empty()
        }
    }

    /**
     * Looks up saved upgrade records by user id and MAC through EmsUpgradeModelDao.
     */
    fun getUpgradeBean(context: Context, userId: Int, mac: String): Observable<MutableList<HardwareUpgradeBean>> {
        return getDatabase(context, EmsUpgradeModelDao::class.java).queryByUserId(userId, mac)
    }

    fun updateUpgradeBean(context: Context, upgradeBean: HardwareUpgradeBean): Observable<Boolean> {
        return getDatabase(context, EmsUpgradeModelDao::class.java).updateUpgradeBean(upgradeBean)
    }

    fun insertUpgradeBean(context: Context, upgradeBean: HardwareUpgradeBean): Observable<Boolean> {
        return getDatabase(context, EmsUpgradeModelDao::class.java).insertUpgradeBean(upgradeBean)
    }

    companion object {

        /**
         * The user id comes from EmsConfig's current user. An empty stored string yields a default
         * LocalDevicesBean, and any other string is parsed as JSON.
         */
        fun getDeviceVersion(context: Context, mac: String): LocalDevicesBean {
            val emsUserInfo = EmsConfig.getEmsUserInfo()
            var dataJson = EmsPreferences.instance().getUpgradeDeviceData(emsUserInfo.userId, mac)
            return if (dataJson.isEmpty()) {
                LocalDevicesBean()
            } else {
                FDJsonUtil.parseObject(dataJson, LocalDevicesBean::class.java)
            }
        }

        /**
         * The string is stored as given. The default of "" has the same effect as
         * clearDeviceVersion.
         */
        fun saveDeviceVersion(context: Context, versionAndMac: String = "", mac: String) {
            val emsUserInfo = EmsConfig.getEmsUserInfo()
            EmsPreferences.instance().saveUpgradeDeviceData(emsUserInfo.userId, mac, versionAndMac)
        }

        fun clearDeviceVersion(context: Context, mac: String) {
            val userId = EmsConfig.getEmsUserInfo().userId
            // The stored string becomes empty, which getDeviceVersion then reads back as a default
            // LocalDevicesBean.
            EmsPreferences.instance().saveUpgradeDeviceData(userId, mac, "")
        }

    }
}

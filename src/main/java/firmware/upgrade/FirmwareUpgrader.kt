/*
 * Checks a server for a newer firmware package for the user's device, downloads it when the cached
 * copy is missing or differs, and verifies it against an MD5 digest. startDownPackage reads the
 * stored device version and requests upgrade info. It hands the reply to startDownloadIfNeeded,
 * which compares it with the cached upgrade record and calls downloadByUrl only when needed.
 * downloadByUrl reads the whole response into memory and passes it to checkAndSave. The companion
 * object keeps per-user JSON records through ServiceRegistry, and CheckUpgradeObserver receives
 * the final Boolean on the main thread.
 */
package firmware.upgrade

import io.reactivex.ObservableSource
import io.reactivex.Observable
import android.content.Context
import app.date.DigestUtil
import app.date.StringUtil
import app.registry.ServiceRegistry
import app.util7.UserInfoUtil
import app.device2.BindEvents
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean
import com.fenvatia.haoqing.logic.taldalix.upgrade.TaldalixUpgradeBean
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixHttpService
import com.fenvatia.haoqing.ui.base.BaseModel
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.Downloader
import logging.Logger
import java.io.ByteArrayInputStream
import java.io.File
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class FirmwareUpgrader : BaseModel() {

    //下载固件。
    fun downloadByUrl(context:Context,bean: TaldalixUpgradeBean):Observable<Boolean>{

        // The URL only starts the chain. The request runs inside flatMap, so nothing is fetched
        // until subscription, and the body is read fully into a byte array before checking.
        return Observable.just(bean.hexFileUrl)
                .flatMap {getRetrofitService(TaldalixHttpService::class.java)
                        .downloadWatchpackage(bean.hexFileUrl)
                        .map { DigestUtil.readStreamToBytes(it.byteStream(), 8192) }
                        .flatMap { checkAndSave(context,bean,it.clone()) }
                }

    }

    /**
     * Emits true only when the bytes are written and match the expected MD5. Empty input or a
     * directory that cannot be created emits false rather than an error.
     */
    fun checkAndSave(context: Context,bean:TaldalixUpgradeBean, bytes: ByteArray):ObservableSource<out Boolean>{

        Logger.a("jordan:checkAndSave checkAndSave")

        if (bytes.size == 0) {
            Logger.d("jordan:checkAndSave inputstream null")
            return Observable.just(false)
        }

        // The file is named by the expected MD5, so fileMD5 "a1" gives
        // .../brightscale/dfuupgrade/a1.zip. If getExternalFilesDir returns null, the !! throws
        // and the error reaches the observer's onError.
        val path:String = context.getExternalFilesDir(null)!!.absolutePath+
                "/brightscale/dfuupgrade/"+ bean.fileMD5 +".zip"

        val fileDir = File(path).parentFile

        if (!fileDir.exists()) {
            Logger.a("fileDir is no exists!")
            if (!fileDir.mkdirs()) {
                Logger.d("jordan:checkAndSave fileDir.mkdirs() false")
                return Observable.just(false)
            }
        }

        Logger.a("downloadByUrl byteStream start writefile "+ bean.fileMD5)

        val isSuccess = Downloader.saveAndCheckMd5(ByteArrayInputStream(bytes),path,bean.fileMD5)

        if (isSuccess) {
            Logger.a( "downloadByUrl MD5 check ok!")
            // Storing the path with isUpdate false lets a later check with the same MD5 reuse this
            // file instead of downloading again.
            bean.path = path
            bean.isUpdate = false
            saveUpgradeJson(BaseApplication.mContext,FDJsonUtil.toJSONString(bean))
            return Observable.just(true)
        } else {
            Logger.d("downloadByUrl ,MD5 check error!")
        }
        return Observable.just(false)
    }



    //开始下载升级文件，如果文件已经下载完成，则不下载。
    fun startDownloadIfNeeded(context:Context,bean:TaldalixUpgradeBean):Observable<Boolean>{


        Logger.a( "download zip upgradeBean 。。。。")
        var tempbean = loadUpgradeBean(BaseApplication.mContext)

        Logger.a("local tempbean:"+tempbean.toString())

        // A package is offered only when the server gives both a URL and an MD5. Otherwise a
        // cached record with an MD5 is re-saved with isUpdate true, and true is still emitted.
        if(StringUtil.hasValue(bean.hexFileUrl) && StringUtil.hasValue(bean.fileMD5)){

            // For example, cached MD5 "a1" against server "b2" downloads, while a matching "a1"
            // goes on to the file check.
            if(tempbean == null || !(tempbean!!.fileMD5 == bean.fileMD5)) { //有效，且不相同。


                Logger.a("本地开始下载新固件....")
                return downloadByUrl(context,bean)
            } else {

                var file = File(tempbean!!.path)
                // A matching record whose file was deleted or is not a regular file forces a new
                // download.
                if(!file.exists() || !file.isFile){
                    Logger.d("本地文件被删除....重新下载")
                    return downloadByUrl(context,bean)
                }

                tempbean.isUpdate = false
                saveUpgradeJson(BaseApplication.mContext,FDJsonUtil.toJSONString(tempbean))
                Logger.d("固件已经下载....")
                return  Observable.just(true)
            }
        } else {
            if(tempbean != null && StringUtil.hasValue(tempbean!!.fileMD5)) {
                tempbean.isUpdate = true

                Logger.a( "未检查到新固件.....")
                saveUpgradeJson(BaseApplication.mContext,FDJsonUtil.toJSONString(tempbean))
            }

        }

        // Treats "nothing offered" as a completed check, so the observer still posts its event.
        return Observable.just(true)
    }

    //启动升级检查。
    fun startDownPackage(context: Context,macNo:String){


        // loadLocalDevice returns an empty bean when nothing is stored, so in practice the empty
        // versionCode check decides. Without a version the request is skipped entirely.
        var mLocalDevicesBean = loadLocalDevice(context)

        if(mLocalDevicesBean == null || (mLocalDevicesBean.versionCode == null || mLocalDevicesBean!!.versionCode.isEmpty() )){
            Logger.d("versioncode null,don't checkUpgrade!")
            return
        }

        val versionCode:String = mLocalDevicesBean.versionCode
        Logger.a( "开始检查固件更新！"+versionCode + " macNo:"+macNo+" name:"+mLocalDevicesBean.versionName)
        // Network and file work run on the io scheduler, and the Boolean result is delivered on
        // the main thread.
        getRetrofitService(TaldalixHttpService::class.java)
                .checkUpgradeMessage(versionCode,macNo,mLocalDevicesBean.versionName)
                .flatMap {
                    // Data that isn't an TaldalixUpgradeBean throws here and reaches onError, which
                    // only logs it.
                    startDownloadIfNeeded(context, it.data as TaldalixUpgradeBean)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(CheckUpgradeObserver(context))

    }


    /**
     * Posts a sticky PlayChannel event only when the final value is true. False values and errors
     * are only logged.
     */
    class CheckUpgradeObserver(context:Context) : SimpleDisposableObserver<Boolean>(context){
        override fun onNext(value: Boolean) {
            onCheckResult(value)
        }

        override fun onError(e: Throwable) {
            Logger.a("检查固件error!！"+e.localizedMessage)
        }
        fun onCheckResult(isOk:Boolean){
            if(isOk){
                Logger.a("检查固件完成！")
                EventBus.getDefault().postSticky(BindEvents.PlayChannel())
            } else {
                Logger.a("检查固件，请求失败！")
            }
        }
    }


    companion object UpgradeCache{

        /**
         * Reads the device JSON stored for the current user id and falls back to a new bean whose
         * fields may be unset.
         */
        fun loadLocalDevice(context: Context):LocalDevicesBean {
            val uid = UserInfoUtil.getInstance().getUserId()
            val json =  ServiceRegistry.getInstance().getUpgrade().getDeviceType(uid)

            if(!json.isNullOrEmpty()) {

                return FDJsonUtil.getBean(json, LocalDevicesBean::class.java)

            } else {
                return LocalDevicesBean()
            }
        }

        /**
         * Reads the slot that saveUpgradeJson writes. The nullable return is what
         * startDownloadIfNeeded treats as "nothing cached yet".
         */
        fun loadUpgradeBean(context: Context): TaldalixUpgradeBean? {


            val uid = UserInfoUtil.getInstance().getUserId()
            val json =  ServiceRegistry.getInstance().getUpgrade().getDeviceName(uid)

            val mTaldalixUpgradeBean = FDJsonUtil.getBean(json, TaldalixUpgradeBean::class.java)

            return mTaldalixUpgradeBean
        }

        fun saveVersionAndMac(context: Context,versionAndMac: String = "") {
            val uid = UserInfoUtil.getInstance().getUserId()
           ServiceRegistry.getInstance().getUpgrade().setDeviceSetting(uid, versionAndMac)
        }

        /**
         * Writes through setDeviceName, the same per-user slot loadUpgradeBean reads, so each save
         * replaces the record that later checks compare against.
         */
        fun saveUpgradeJson(context: Context,json:String = "") {
            val uid = UserInfoUtil.getInstance().getUserId()
            ServiceRegistry.getInstance().getUpgrade().setDeviceName(uid, json)
        }

    }
}

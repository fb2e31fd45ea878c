/*
 * Binds, unbinds, renames and lists devices through the device HTTP service, and keeps the local
 * bound-device database in step with the server's list. Each public call builds an Rx chain: the
 * request subscribes on the IO scheduler, a flatMap runs a companion helper that checks the result
 * and writes to the database, and most chains deliver on the Android main thread. Bind and unbind
 * chains post BindEvents over EventBus when they complete. After a change, several paths refetch
 * getBindLogicList(5, 0) and pass the rows to BindedScaleDBManager.syncMyDevices, stamping each
 * row with the stored user id.
 */
package app.devices.dao

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import app.devicecontrol.ScaleCheckLogger
import app.device4.RetryWithDelay
import app.device2.BindEvents
import app.registry.ServiceRegistry
import app.scale.config.ScaleModels
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.device.bean.RedeemBean
import com.fenvatia.haoqing.device.model.DeviceInfoHttpService
import com.fenvatia.haoqing.logic.bean.YmDevicesBean
import com.fenvatia.haoqing.logic.db.BindedScaleDBManager
import com.fenvatia.scale.ui.activity.device.bean.DeviceBindBean
import com.fenvatia.haoqing.ui.base.BaseModel
import com.fenvatia.lib.application.BaseApplication
import device.export.DeviceBindRepository
import com.fenvatia.haoqing.device.export.DeviceRepository
import com.fenvatia.haoqing.device.export.DeviceType
import com.fenvatia.haoqing.device.export.deviceInfo
import device2.LocalDeviceCleaner
import io.reactivex.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single injected instance serves both the DeviceBindRepository and DeviceRepository interfaces.
 */
@Singleton
class DeviceBindingRepository @Inject constructor() : BaseModel(),
    DeviceBindRepository, DeviceRepository {
    override fun bindDevice(
        deviceType: String?,
        deviceName: String,
        source: Int,
        deviceNo: String?
    ): Observable<HttpResponse<DeviceBindBean>> {
        val deviceInfoHttpService =
            getRetrofitService(DeviceInfoHttpService::class.java)
        // A null or blank deviceNo is replaced by the registry helper's number for deviceType, and
        // a null deviceType gives "". The result is upper-cased with the default locale before it
        // is sent.
        val deviceNoFinal = if (deviceNo.isNullOrBlank()) {
            if (deviceType != null) ServiceRegistry.getInstance().deviceHelper.getDeviceNo(deviceType) else ""
        } else {
            deviceNo
        }
        // On success the device list refresh is started but not awaited, and the bind response
        // itself is what this chain emits.
        return deviceInfoHttpService
            .deviceBind(6, deviceType, deviceName, source, deviceNoFinal.uppercase(Locale.getDefault()), 2)
            .subscribeOn(obtainIoThread())
            .flatMap { response: HttpResponse<DeviceBindBean> ->
                refreshBindListOnSuccess(
                    this,
                    response
                )
            }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnComplete {
                // Runs only when the chain completes, not on error, and posts a mode 100
                // BindRequest carrying the device name.
                postDeviceNameEvent(deviceName)
            }
    }

    override fun bindDeviceByCode(
        deviceType: String?,
        deviceName: String,
        source: Int
    ): Observable<HttpResponse<DeviceBindBean>> {
        // Unlike bindDevice, the number always comes from the registry helper and is sent without
        // upper-casing.
        val uid = if (deviceType != null) ServiceRegistry.getInstance().deviceHelper.getDeviceNo(deviceType) else ""
        val deviceInfoHttpService = getRetrofitService(DeviceInfoHttpService::class.java)
        val deviceBind: Observable<HttpResponse<DeviceBindBean>> =
            deviceInfoHttpService.deviceBind(6, deviceType, deviceName, source, uid, 2)
        // Waits 300 ms after the bind reply, refreshes the bind list with retries, then waits
        // another 200 ms before emitting. The delays move emission to RxJava's computation
        // scheduler, and subscribeOn still places the request subscription on IO even though it
        // comes late in the chain.
        return deviceBind
            .delay(300, TimeUnit.MILLISECONDS)
            .flatMap { response: HttpResponse<DeviceBindBean> ->
                verifyBindList(
                    this,
                    response
                )
            }
            .delay(200, TimeUnit.MILLISECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(obtainIoThread())
            .doOnComplete {
                postDeviceBindEvent(deviceName)
            }
    }

    fun getBindDeviceList(): Observable<ArrayList<YmDevicesBean>> {
        val deviceInfoHttpService =
            getRetrofitService(DeviceInfoHttpService::class.java)
        // syncDeviceList also clears local devices when the server list is empty and may trigger
        // the mini5 guide.
        return deviceInfoHttpService.getBindLogicList(5, 0)
            .flatMap { response: HttpResponse<List<YmDevicesBean>> -> syncDeviceList(response) }
            .subscribeOn(obtainIoThread())
            .unsubscribeOn(obtainIoThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Sets no schedulers, so it runs wherever the caller subscribes. The bind response passed in
     * is emitted unchanged, and the fetched list only feeds the database.
     */
    fun refreshBindDeviceList(httpResponse: HttpResponse<DeviceBindBean>): Observable<HttpResponse<DeviceBindBean>> {
        logging.Logger.d("devtag:getBindDeviceListNew start!")
        val deviceInfoHttpService =
            getRetrofitService(DeviceInfoHttpService::class.java)
        return deviceInfoHttpService.getBindLogicList(5, 0)
            .retryWhen(RetryWithDelay(2, 200))
            .flatMap { result: HttpResponse<List<YmDevicesBean>> -> saveAndPassResponse(httpResponse, result) }
    }

    fun renameDevice(
        id: Long,
        currentId: Long,
        name: String
    ): Observable<SimpleHttpResponse.Result> {
        val deviceInfoHttpService =
            getRetrofitService(DeviceInfoHttpService::class.java)
        // The server's Result is emitted whether or not the rename succeeded. The local row is
        // renamed only on code 0.
        return deviceInfoHttpService.deviceRename(id, currentId, name, 1)
            .flatMap { response: SimpleHttpResponse -> saveRenameResult(id, name, response) }
            .subscribeOn(obtainIoThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Removes one stored row through the DeviceDao from getDatabase, and emits that DAO's Boolean
     * result on the main thread.
     */
    fun deleteLocalDevice(ymDevicesBean: YmDevicesBean): Observable<Boolean> {
        return getDatabase(
            BaseApplication.mContext,
            device2.DeviceDao::class.java
        )
            .delete(ymDevicesBean)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(obtainIoThread())
    }

    override fun redeemQualification(deviceType: Int, index: Int, macNo: String): Observable<Int> {
        val deviceInfoHttpService =
            getRetrofitService(DeviceInfoHttpService::class.java)
        // Emits canRedeem from the reply. Null data throws inside flatMap, so it reaches the
        // subscriber as onError.
        return deviceInfoHttpService.redeemQualification(deviceType, index, macNo)
            .flatMap { response: HttpResponse<RedeemBean> -> getRedeemCount(response) }
            .subscribeOn(obtainIoThread())
            .unsubscribeOn(obtainIoThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    override fun getDevices(): Observable<ArrayList<YmDevicesBean>>
        {
            val deviceInfoHttpService =
                getRetrofitService(DeviceInfoHttpService::class.java)
            // Unlike getBindDeviceList, an empty or failed reply leaves local rows in place and
            // never touches the mini5 guide.
            return deviceInfoHttpService.getBindLogicList(5, 0)
                .flatMap { o: HttpResponse<List<YmDevicesBean>> -> saveBindDevices(o) }
                .subscribeOn(obtainIoThread())
                .unsubscribeOn(obtainIoThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        }

    /** DeviceRepository's unbind: the server unbind isDeviceOwned sends. */
    override fun deleteDevice(bindId: Long, productId: Long): Observable<Boolean> = isDeviceOwned(bindId, productId)

    /**
     * deleteDevice passes bindId and productId in as delay and period. The first argument is also
     * the key handed to queryLocalDevices.
     */
    override fun isDeviceOwned(
        delay: Long,
        period: Long
    ): Observable<Boolean> {
        val deviceInfoHttpService =
            getRetrofitService(DeviceInfoHttpService::class.java)
        // A non-zero code emits false and skips local deletion. That chain still completes, so the
        // mode 200 unbind event is posted for failures too.
        return deviceInfoHttpService.deviceUnbind(delay, period, 1)
            .flatMap { httpResponse: HttpResponse<List<YmDevicesBean>> ->
                if (httpResponse.result.code == 0) {
                    ScaleCheckLogger.logInfo("http unBind success!!")
                } else {
                    ScaleCheckLogger.logInfo("http unBind fail!!")
                    return@flatMap Observable.just(false)
                }
                queryLocalDevices(delay)
            }
            .subscribeOn(obtainIoThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnComplete {
                postUnbindEvent()
            }
    }

    /**
     * 查询本地绑定的设备并逐个删除
     */
    fun queryLocalDevices(userId: Long): Observable<Boolean> {
        // Emits true once every deletion has been started, not finished, because each
        // deleteLocalDevice is subscribed and left to run on its own. A null query result emits
        // false. Either way exactly one value is emitted, followed by completion.
        return Observable.create { e: ObservableEmitter<Boolean> ->
            BindedScaleDBManager(
                4,
                arrayOf(userId)
            )
                .asyncQueryAll(YmDevicesBean::class.java) { result ->
                    if (result != null) {
                        val ymDevicesBeans = result as ArrayList<YmDevicesBean?>
                        ScaleCheckLogger.logInfo("deleteLocalDevice size:" + ymDevicesBeans.size)
                        // Null entries are skipped, and the remaining rows are logged one by one
                        // by their observer.
                        for (ymDevicesBean in ymDevicesBeans) {
                            if (ymDevicesBean == null) {
                                continue
                            }
                            deleteLocalDevice(ymDevicesBean)
                                .subscribe(DeleteDeviceObserver(ymDevicesBean))
                        }
                        e.onNext(true)
                    } else {
                        e.onNext(false)
                    }
                    e.onComplete()
                }
        }
    }

    /**
     * Only logs: a true result logs the deleted row, and an error logs its message. Nothing is
     * passed back to queryLocalDevices.
     */
    private class DeleteDeviceObserver(private val ymDevicesBean: YmDevicesBean?) : Observer<Boolean> {
        public override fun onSubscribe(disposable: Disposable) {}
        public override fun onNext(o: Boolean) {
            val isDelete = o
            if (isDelete) {
                ScaleCheckLogger.logInfo("deleteLocalDevice ymDevicesBean:" + ymDevicesBean.toString())
            }
        }

        public override fun onError(throwable: Throwable) {
            ScaleCheckLogger.logInfo("deleteLocalDevice ymDevicesBean e:" + throwable.message)
        }

        public override fun onComplete() {}
    }

    /**
     * Logs only when the cleanup reports true, and ignores errors.
     */
    private class ClearDataObserver : Observer<Boolean> {
        public override fun onSubscribe(disposable: Disposable) {}
        public override fun onNext(o: Boolean) {
            if (o) {
                ScaleCheckLogger.logInfo(
                    "冷启动 获取云端设备,无设备！！！清理数据成功！！"
                )
            }
        }

        public override fun onError(throwable: Throwable) {}
        public override fun onComplete() {}
    }

    companion object {
        private fun postDeviceNameEvent(deviceName: String) {
            // Mode 100 BindRequest with the device name as mac number. postDeviceBindEvent posts
            // the same event.
            org.greenrobot.eventbus.EventBus.getDefault().post(BindEvents.BindRequest().withMacNo(deviceName).withMode(100))
        }

        /**
         * 保存绑定设备列表
         */
        private fun saveBindDevices(response: HttpResponse<*>?): Observable<ArrayList<YmDevicesBean>> {
            // A null response or a failed check yields an empty list and no database write.
            val success = response?.checkIsAskSuccess(false) ?: false
            val ymDevicesBeanArrayList = ArrayList<YmDevicesBean>()
            if (success) {
                for (ymDevicesBean in response?.data as List<YmDevicesBean>) {
                    ymDevicesBean.userId = UserInfoUtil.getInstance().storedUId
                    ymDevicesBeanArrayList.add(ymDevicesBean)
                }
                BindedScaleDBManager.syncMyDevices(ymDevicesBeanArrayList)
            }
            return Observable.just(ymDevicesBeanArrayList) ?: Observable.just(ArrayList())
        }

        private fun refreshBindListOnSuccess(model: DeviceBindingRepository, response: HttpResponse<DeviceBindBean>): Observable<HttpResponse<DeviceBindBean>> {
            if (response.checkIsAskSuccess(false)) {
                // model.devices calls getDevices(). It is subscribed with no consumer, so its list
                // is discarded and only the database sync matters.
                model.devices.subscribe()
            }
            return Observable.just(response)
        }

        private fun postDeviceBindEvent(deviceName: String) {
            org.greenrobot.eventbus.EventBus.getDefault().post(BindEvents.BindRequest().withMacNo(deviceName).withMode(100))
        }

        private fun verifyBindList(model: DeviceBindingRepository, response: HttpResponse<DeviceBindBean>): Observable<HttpResponse<DeviceBindBean>> {
            return model.refreshBindDeviceList(response)
        }

        private fun postUnbindEvent() {
            // Mode 200 BindRequest with no mac number, posted after an unbind chain completes.
            org.greenrobot.eventbus.EventBus.getDefault().post(BindEvents.BindRequest().withMode(200))
        }

        private fun syncDeviceList(response: HttpResponse<List<YmDevicesBean>>): Observable<ArrayList<YmDevicesBean>> {
            val ymDevicesBeanArrayList: ArrayList<YmDevicesBean> = ArrayList()
            // A non-zero code or null data returns an empty list and leaves the database
            // untouched.
            if (response.result.code == 0) {
                val ymDevicesBeans = response.data
                if (ymDevicesBeans != null) {
                    // An empty server list means no bound devices remain, so local rows are
                    // cleared asynchronously and an empty list is returned at once.
                    if (ymDevicesBeans.size <= 0) {
                        LocalDeviceCleaner().clearLocalDevicesAsync().subscribe(ClearDataObserver())
                        return Observable.just(ymDevicesBeanArrayList)
                    }
                    // For example, two devices with one mini5 and the guide flag off: both rows
                    // are synced, the flag is set on, and one Mini5HelpEvent is posted.
                    var isHasMini5 = false
                    for (ymDevicesBean in ymDevicesBeans) {
                        // A null device name is tested as "", so it never counts as a mini5.
                        if (DeviceType.deviceInfo.isMini5(
                                if (ymDevicesBean.deviceName == null) "" else ymDevicesBean.deviceName
                            )
                        ) {
                            isHasMini5 = true
                        }
                        ymDevicesBean.userId = UserInfoUtil.getInstance().storedUId
                        ymDevicesBeanArrayList.add(ymDevicesBean)
                    }
                    ScaleCheckLogger.logInfo("冷启动 获取云端设备 添加 " + ymDevicesBeanArrayList.size + " 个设备！！")
                    BindedScaleDBManager.syncMyDevices(ymDevicesBeanArrayList)
                    val isDisplayed = ServiceRegistry.getInstance().scaleGuide.isEnabled()
                    logging.Logger.d("devtag:getBindDeviceListNew 当前是否有绑定mini5体脂秤 = $isHasMini5  是否展示过 = $isDisplayed")
                    if (isHasMini5 && !isDisplayed) {
                        ServiceRegistry.getInstance().scaleGuide.setNotificationsEnabled(true)
                        org.greenrobot.eventbus.EventBus.getDefault().post(ScaleModels.Mini5HelpEvent())
                    }
                }
            }
            return Observable.just(ymDevicesBeanArrayList)
        }

        private fun getRedeemCount(response: HttpResponse<RedeemBean>): Observable<Int> {
            val redeemBean = response.data
            // Throws if the response carries no data.
            return Observable.just(redeemBean!!.canRedeem)
        }

        private fun saveRenameResult(id: Long, name: String, response: SimpleHttpResponse): Observable<SimpleHttpResponse.Result> {
            if (response.result.code == 0) {
                // The Long id is narrowed with toInt() before the local rename.
                BindedScaleDBManager.renameScaleById(id.toInt(), name)
            }
            return Observable.just(response.result)
        }

        private fun saveAndPassResponse(response: HttpResponse<DeviceBindBean>, result: HttpResponse<List<YmDevicesBean>>): Observable<HttpResponse<DeviceBindBean>> {
            // 缓存绑定列表！！
            if (result.result.code == 0) {
                // 同步 绑定设备！！
                if (result.data != null) {
                    logging.Logger.d("devtag:getBindDeviceListNew ok ok ok !")
                    val data = result.data
                    val ymDevicesBeans = data as List<YmDevicesBean>
                    val ymDevicesBeanArrayList = ArrayList<YmDevicesBean>()
                    for (ymDevicesBean in ymDevicesBeans) {
                        ymDevicesBean.userId = UserInfoUtil.getInstance().storedUId
                        ymDevicesBeanArrayList.add(ymDevicesBean)
                    }
                    BindedScaleDBManager.syncMyDevices(ymDevicesBeanArrayList)
                }
            }
            return Observable.just(response)
        }
    }
}

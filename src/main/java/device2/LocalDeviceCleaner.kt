/*
 * Deletes locally stored device records through an Rx chain. The device DAO's load result is
 * flat-mapped into a delete through BindedScaleDBManager, followed by a single true. The database
 * work runs on the I/O scheduler, and the result is delivered on the Android main thread.
 */
package device2

import app.devicecontrol.ScaleCheckLogger
import com.fenvatia.haoqing.logic.bean.YmDevicesBean
import com.fenvatia.haoqing.logic.db.BindedScaleDBManager
import com.fenvatia.haoqing.ui.base.BaseModel
import com.fenvatia.lib.application.BaseApplication
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

// Loads the locally stored devices, deletes them and then emits true.
class LocalDeviceCleaner : BaseModel() {
    fun clearLocalDevicesAsync(): Observable<Boolean> {
        val upload =
            getDatabase(
                BaseApplication.mContext,
                DeviceDao::class.java,
            ).loadDevices()
                .flatMap {
                    // An empty list skips the delete but still logs and emits true, so a
                    // subscriber cannot tell whether anything was removed.
                    if (it.isEmpty()) {
                        ScaleCheckLogger.logInfo("冷启动 获取本地设备,删除本地数据！！0000 ")
                    } else {
                        ScaleCheckLogger.logInfo("冷启动 获取本地设备,删除本地数据！！${it.size}")

                        BindedScaleDBManager().delete(it, YmDevicesBean::class.java)
                    }
                    Observable.just(true)
                }.subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread())

        return upload
    }
}

/*
 * Connects a device settings screen to Bluetooth connection events and to two network calls:
 * unbinding the device and fetching its current smart course. After addBleListener registers the
 * listener on the shared Bluetooth instance, device discovery, disconnection or Bluetooth turning
 * off makes the view reload its data. removeBleListener unregisters it, and onDestroy also calls
 * it. Unbinding shows a loading state while the request runs, and only a true result clears this
 * device's offline records before the view is told. The course request goes through addSubscribe,
 * while the unbind call uses a plain Observer.
 */
package com.fenvatia.scale.gardania.setting

import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.callback.BleResponseListener
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.common.ContextSubscriber
import com.fenvatia.scale.common.HttpResponse
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.deviceinfo.basic.DeviceInfoCore
import com.fenvatia.scale.gardania.GardaNiaModel
import com.fenvatia.scale.gardania.bean.FasciaSettingSmartCourseBean
import com.fenvatia.scale.gardania.db.GardaNiaDetailBean
import com.fenvatia.scale.gardania.offline.OfflineDao
import com.fenvatia.scale.logic.fasciagunble.GardaNiaLocalBluetoothInstance
import com.fenvatia.scale.ui.base.BaseDestroyPresenter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class GardaNiaSettingPresenter constructor(private val view: GardaNiaSettingContract.BBSFollowView) : BaseDestroyPresenter(), GardaNiaSettingContract.BBSFollowPresenterContract {

    private val gardaNiaModel: GardaNiaModel by lazy { GardaNiaModel() }

    /**
     * Read from the current user on first access in deleteDevice, then kept for the presenter's
     * lifetime.
     */
    private val userId: Int by lazy { UserManager.getInstance().getCurrentUser().userId }

    // Refreshes the view whenever the device is discovered, disconnected or Bluetooth is switched off
    private val bleListener = BleResponseListener {
        // Other response codes, such as a successful connect, leave the view untouched.
        when (it.code) {
            BleResponse.BleResponseCode.BLEDISCOVERED, BleResponse.BleResponseCode.DISCONNECT, BleResponse.BleResponseCode.BLEOFF -> {
                view.refreshData()
            }
            else -> {
            }
        }
    }

    override fun removeBleListener() {
        GardaNiaLocalBluetoothInstance.instance().removeConnectListener(bleListener)
    }

    override fun addBleListener() {
        GardaNiaLocalBluetoothInstance.instance().addConnectListener(bleListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides any loading state a pending request left on screen, then detaches the listener so
        // Bluetooth events stop reaching a destroyed view.
        view.dismissLoading()
        removeBleListener()
    }

    override fun deleteDevice(bindId: Long, deviceId: Long, macNo: String) {
        DeviceInfoCore.getSharedCommonHttpModel().unbindDevice(bindId, deviceId)
                .subscribe(object : Observer<Boolean> {
                    override fun onSubscribe(d: Disposable) {
                        view.showLoading()
                    }

                    // A network or server failure only reports delete_fail and leaves local
                    // offline data in place.
                    override fun onError(e: Throwable) {
                        view.dismissLoading()
                        view.showToastStr(R.string.delete_fail)
                    }

                    override fun onNext(t: Boolean) {
                        view.dismissLoading()
                        // A false result shows delete_fail and skips the local cleanup below.
                        view.showToastStr(if (t) R.string.delete_success else R.string.delete_fail)
                        if (t) {
                            // Deletes the locally stored GardaNiaDetailBean records scoped to this
                            // user and MAC, so nothing stale remains once the device is unbound.
                            OfflineDao(MainApplication.mContext, 1, userId, macNo).delete(GardaNiaDetailBean::class.java)
                            view.unBindSuccess()
                        }
                    }

                    override fun onComplete() {

                    }
                })
    }

    override fun loadSmartCourse(macNo: String?) {
        // With no MAC the view is cleared at once and no request is made.
        if (macNo != null) {
            macNo.let {
                addSubscribe(gardaNiaModel.getCurrentSmartCourse(it), object : ContextSubscriber<HttpResponse<FasciaSettingSmartCourseBean>>(MainApplication.mContext) {
                    override fun onStart() {
                        super.onStart()
                        view.showLoading()
                    }

                    override fun onNext(t: HttpResponse<FasciaSettingSmartCourseBean>) {
                        super.onNext(t)
                        view.dismissLoading()
                        // A response without data leaves whatever course the view already shows.
                        t.data?.let { view.refreshCurrentSmartCourse(it) }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.dismissLoading()
                        // On failure the view is cleared, the same as when there is no MAC.
                        view.refreshCurrentSmartCourse(null)
                    }
                })

            }
        } else {
            view.refreshCurrentSmartCourse(null)
        }

    }
}

/*
 * Backs the settings screen: it loads the device's current smart course, runs device deletion and
 * forwards Bluetooth connection events to the view. unbindDevice registers connectListener and
 * requestData removes it, which onDestroy does, so events stop reaching the view after
 * destruction. Deletion asks the bind repository for a Boolean result. On true, it clears the
 * user's offline records for that MAC before telling the view to close.
 */
package com.fenvatia.haoqing.gardania.setting

import app.buildinfo2.GardaNiaModel
import app.listener.GardaNiaBluetooth
import observer.HttpObserver
import app.util7.UserInfoUtil
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.gardania.bean.FasciaSettingSmartCourseBean
import com.fenvatia.haoqing.gardania.db.GardaNiaDetailBean
import com.fenvatia.haoqing.gardania.offline.GardaNiaOfflineDbManager
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.lib.application.BaseApplication
import device.export.DeviceBindRepository
import device.export.bindRepository
import io.reactivex.disposables.Disposable

class GardaNiaSettingPresenter(private val view: FasciaSettingContract.View): BasePresenter(),
    FasciaSettingContract.Presenter {

    /**
     * Read once on first use, so later deletions keep the id of the user who was current at that
     * time.
     */
    private val userId: Int by lazy { UserInfoUtil.getInstance().getCurrentUser().userId }

    private val api: GardaNiaModel by lazy { GardaNiaModel() }

    // Refreshes the view when the device is discovered, disconnects or Bluetooth is switched off
    private val connectListener = BleManager.ResponseListener {
        // Other response codes are ignored.
        when (it.code) {
            BleResponse.BleResponseCode.DISCONNECT,
            BleResponse.BleResponseCode.BLEOFF,
            BleResponse.BleResponseCode.BLEDISCOVERED -> view.refreshData()
            else -> {}
        }
    }

    override fun requestData() {
        GardaNiaBluetooth.getInstance().removeConnectListener(connectListener)
    }

    override fun unbindDevice() {
        GardaNiaBluetooth.getInstance().addConnectListener(connectListener)
    }

    override fun saveSmartCourseTime(bindId: Long, productId: Long, macNo: String) {

        // Unlike the smart course request, this subscription is not passed to subscribeAndTrack.
        DeviceBindRepository.Companion.bindRepository().isDeviceOwned(bindId, productId).subscribe(object : HttpObserver<Boolean>() {
            override fun onSubscribe(d: Disposable) {
                view.showLoading()
            }

            override fun onNext(value: Boolean) {
                view.dismissLoading()
                // A false result is shown as a failure and leaves the local data and screen as
                // they are.
                view.showToastStr(if (value) (R.string.delete_success ) else (R.string.delete_fail))
                if (value) {
                    // Local records are deleted with the current user id and the MAC as arguments,
                    // only after a true result.
                    val mDeleteDbHelper = GardaNiaOfflineDbManager(BaseApplication.mContext, GardaNiaOfflineDbManager.ACTION_DELETE, arrayOf<Any>(userId, macNo))

                    mDeleteDbHelper.delete(GardaNiaDetailBean::class.java)
                    // Called last, so the view closes only after the local cleanup.
                    view.unBindSuccess()
                }
            }

            override fun onError(e: Throwable) {
                view.dismissLoading()
                view.showToastStr(R.string.delete_fail)
            }

            override fun onComplete() {}
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        view.dismissLoading()
        // Removes the connection listener registered by unbindDevice.
        requestData()
    }

    override fun onSmartCourseSelected(deviceMac: String?) {
        if (deviceMac != null) {
            val observable = api.getCurrentSmartCourse(deviceMac)

            // Loading is shown on start and dismissed on both success and error.
            subscribeAndTrack(observable, object : SimpleDisposableObserver<HttpResponse<FasciaSettingSmartCourseBean>>(BaseApplication.mContext) {
                override fun onStart() {
                    super.onStart()
                    view.showLoading()
                }

                override fun onNext(baseResponse: HttpResponse<FasciaSettingSmartCourseBean>) {
                    super.onNext(baseResponse)
                    view.dismissLoading()
                    // A response with null data is neither shown nor reported, so the view keeps
                    // its previous course.
                    baseResponse.data?.let {
                        view.refreshCurrentSmartCourse(it)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.dismissLoading()
                    // An error reports null, which hides the course group in the view.
                    view.refreshCurrentSmartCourse(null)
                }
            })
        } else {
            // A null MAC skips the request and reports no course.
            view.refreshCurrentSmartCourse(null)
        }
    }

}

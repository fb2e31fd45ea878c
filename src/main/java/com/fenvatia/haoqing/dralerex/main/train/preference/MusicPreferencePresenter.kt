/*
 * Presenter that links training start and stop to preference sync calls and reports each outcome
 * to a nullable view. When training starts, it fetches preferences using the background names
 * listed from the view's context. When training stops, it uploads preferences for the current
 * Bluetooth device address, and on an accepted response it asks the BLE manager to sync user info.
 * Both paths show loading when the subscription starts and show an error toast on failure.
 */
package com.fenvatia.haoqing.dralerex.main.train.preference

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.dralerex.ble.RopeBleManager2
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance
import io.reactivex.disposables.Disposable
import rope.settings.RopePreferenceSync
import rope.v2.BackgroundAssets
import observer.HttpObserver

class MusicPreferencePresenter(private val view: TrainPreferenceContract.View2?) : TrainPreferenceContract.Presenter  {
    /**
     * The sync object is created on the first call to either entry point, so a presenter that is
     * never used creates none.
     */
    private val api by lazy {
        createApi()
    }

    private fun createApi() = RopePreferenceSync()

    override fun onTrainStart() {
        // With no view, nothing is fetched, so loading and result callbacks never run.
        view ?: return
        val bgArray = BackgroundAssets.listBackgroundNames(view.context)
        api.fetchPreference(bgArray)
            .subscribe(object : HttpObserver<Boolean>() {
                override fun onNext(t: Boolean) {
                    onResult(t)
                }

                override fun onError(e: Throwable) {
                    view?.showErrorToast()
                }

                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    view?.showLoading()
                }
            })
    }

    /**
     * A false result shows the same error toast as a network failure.
     */
    private fun onResult(success: Boolean) {
        if (success) {
            view?.refreshSuccess()
        } else {
            view?.showErrorToast()
        }
    }

    override fun onTrainStop() {
        view ?: return
        val deviceMac = RopeLocalBluetoothInstance.instance.currentDevice.address
        // With no current device address the upload is skipped and the view reports save success
        // at once.
        if (deviceMac != null) {
            api.uploadPreference(deviceMac).subscribe(object : HttpObserver<HttpResponse<String>>() {
                override fun onNext(t: HttpResponse<String>) {
                    // User info is sent over BLE only when checkIsAskSuccess(true) accepts the
                    // response, and the BLE callback result goes to onSaveResult.
                    if (t.checkIsAskSuccess(true)) {
                        RopeBleManager2.sendSyncUserInfo {
                            onSaveResult(it)
                        }
                    } else {
                        view?.showErrorToast()
                    }
                }

                override fun onError(e: Throwable) {
                    view?.showErrorToast()
                }

                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    view?.showLoading()
                }
            })
        } else {
            view?.saveSuccess()
        }
    }

    private fun onSaveResult(success: Boolean) {
        if (!success) {
            view?.saveSuccess()
        }
    }
}

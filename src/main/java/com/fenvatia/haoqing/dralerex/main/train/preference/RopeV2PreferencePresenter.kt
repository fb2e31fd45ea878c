/*
 * Uploads the local music list and the rope preferences through a lazily made PreferenceModel and
 * reports the outcome to the view. Both calls return at once when view is null. Both show loading
 * when the subscription starts and turn an error into showErrorToast. The preference upload needs
 * the current Bluetooth device's name, and after an accepted reply it asks RopeV2OrderApi to sync
 * user info.
 */
package com.fenvatia.haoqing.dralerex.main.train.preference

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance
import com.fenvatia.haoqing.dralerex.ble.RopeV2OrderApi
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import music.MusicListLoader

class RopeV2PreferencePresenter(private val view: RopeV2PreferenceContract.View2?) : RopeV2PreferenceContract.Presenter {

    val mModel: PreferenceModel by lazy { PreferenceModel() }

    override fun uploadMusicList() {
        view?: return
        // The music list is read through MusicListLoader with the view's context; a true emission
        // means refreshSuccess and false means the error toast.
        mModel.uploadMusicList(MusicListLoader.getMusicList(view.getContext())).subscribe(object : Observer<Boolean> {
            override fun onSubscribe(d: Disposable) {
                view.showLoading()
            }

            override fun onNext(t: Boolean) {
                if (t) {
                    view.refreshSuccess()
                } else {
                    view.showErrorToast()
                }
            }

            override fun onError(e: Throwable) {
                view.showErrorToast()
            }

            override fun onComplete() {
            }
        })
    }

    override fun uploadPreference() {
        view?: return
        // Without a device name nothing is uploaded and the view is told saveSuccess at once.
        val deviceName = RopeLocalBluetoothInstance.instance.currentDevice.deviceName
        if (deviceName != null) {
            mModel.uploadPreference(deviceName).subscribe(object : Observer<HttpResponse<String>> {
                override fun onSubscribe(d: Disposable) {
                    view.showLoading()
                }

                override fun onNext(response: HttpResponse<String>) {
                    // Only a reply that passes checkIsAskSuccess(true) goes on to the user info
                    // sync; any other reply shows the error toast.
                    if (response.checkIsAskSuccess(true)) {
                        RopeV2OrderApi.instance.syncUserInfo {
                            if (!it) {
                                view.saveSuccess()
                            }
                        }
                    } else {
                        view.showErrorToast()
                    }
                }

                override fun onError(e: Throwable) {
                    view.showErrorToast()
                }

                override fun onComplete() {
                }
            })
        } else {
            view.saveSuccess()
        }
    }
}

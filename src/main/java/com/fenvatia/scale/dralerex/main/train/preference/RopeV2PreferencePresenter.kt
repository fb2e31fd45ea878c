/*
 * Drives the rope preference screen. Each call returns at once if there is no view; otherwise it
 * subscribes to a model request, shows loading when the subscription starts, and then reports
 * success or an error toast to the view. A successful upload leads to a user-info sync before the
 * view is told anything.
 */
package com.fenvatia.scale.dralerex.main.train.preference

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.dralerex.ble.RopeV2OrderApi
import com.fenvatia.scale.dralerex.main.train.voice.MusicListLoader
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class RopeV2PreferencePresenter(private val mView: RopeV2PreferenceContract.View?)
    : RopeV2PreferenceContract.Presenter {

    /**
     * Created on first use by either method, then shared by both.
     */
    val mModel by lazy { RopeV2PreferenceModel() }

    override fun uploadPreference() {
        if (mView == null) {
            return
        }
        mModel.uploadPreference().subscribe(object : Observer<HttpResponse<String>> {
            override fun onNext(response: HttpResponse<String>) {
                // Only a response this check accepts goes on to the sync; any other response shows
                // the error toast.
                if (response.checkIsAskSuccess(true)) {
                    RopeV2OrderApi.syncUserInfo {
                        // saveSuccess is called only when the sync callback passes false; a true
                        // result makes no call on the view.
                        if (!it) {
                            mView.saveSuccess()
                        }
                    }
                } else {
                    mView.showErrorToast()
                }
            }

            override fun onError(e: Throwable) {
                mView.showErrorToast()
            }

            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                // Loading is shown as soon as the request is subscribed, before any result
                // arrives.
                mView.showLoading()
            }
        })
    }

    override fun loadMusicList() {
        if (mView == null) {
            return
        }
        // The list comes from the loader using the view's context, and the model's boolean result
        // picks between refreshSuccess and the error toast.
        val musicList = MusicListLoader.getMusicList(mView.context)
        mModel.refreshMusicList(musicList).subscribe(object : Observer<Boolean> {
            override fun onNext(response: Boolean) {
                if (response) {
                    mView.refreshSuccess()
                } else {
                    mView.showErrorToast()
                }
            }

            override fun onError(e: Throwable) {
                mView.showErrorToast()
            }

            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                mView.showLoading()
            }
        })
    }
}

/*
 * Fetches the challenge home list from ChallengeRepository and hands it to the view callback. The
 * repository is created lazily on the first refresh. Only onNext acts on the result, so the view's
 * refreshList is reached only when a response passes checkIsAskSuccess.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.list

import observer.HttpObserver
import app.dralerex.challenge.ChallengeRepository
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.RopeV2ChallengeMainListBean
import io.reactivex.disposables.Disposable

class ChallengeListPresenterImpl(private val mView: ChallengeListContract.ChallengeListCallback) :
    ChallengeListContract.ChallengeListView {
    private val service: ChallengeRepository by lazy { ChallengeRepository() }

    override fun onRefreshFinished() {
        // Each call starts a new request and subscription, so calling this again repeats the whole
        // load.
        service.loadHomeList(1, 1)
            .subscribe(object : HttpObserver<HttpResponse<RopeV2ChallengeMainListBean>>() {
                override fun onError(e: Throwable) {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: HttpResponse<RopeV2ChallengeMainListBean>) {
                    // When the check fails, the data is dropped and the view receives nothing for
                    // this request.
                    if (response.checkIsAskSuccess(false)) {
                        mView.refreshList(response.data)
                    }
                }

                override fun onComplete() {
                }
            })
    }
}

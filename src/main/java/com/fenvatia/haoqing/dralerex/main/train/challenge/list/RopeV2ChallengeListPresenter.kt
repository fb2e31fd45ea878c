/*
 * Requests the challenge list from ChallengeMainModel and passes the payload to the view. It does
 * so only when checkIsAskSuccess accepts the response. When the response is not accepted, or when
 * the stream errors, the shown callbacks do nothing and the view stays as it was.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.list

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.ChallengeMainModel
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.RopeV2ChallengeMainListBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class RopeV2ChallengeListPresenter(mView: RopeV2ChallengeListContract.View2) :
    RopeV2ChallengeListContract.Presenter {

    private val view: RopeV2ChallengeListContract.View2 = mView

    /**
     * The model is built on the first loadList call and reused after that.
     */
    private val model by lazy {
        ChallengeMainModel()
    }

    override fun loadList() {
        // The Disposable from onSubscribe is not kept.
        model.getChallengeList(1, 1).subscribe(object : Observer<HttpResponse<RopeV2ChallengeMainListBean>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: HttpResponse<RopeV2ChallengeMainListBean>) {
                // Only a response that passes this check reaches the view.
                if (t.checkIsAskSuccess(false)) {
                    val data = t.data
                    view.refreshList(data!!)
                }
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }
        })
    }
}

/*
 * Loads the challenge list through ChallengeHttpModel and passes the payload to the view. Each
 * loadList call makes a new subscription. Only onNext does work: it forwards response.data to
 * refreshList when checkIsAskSuccess(false) returns true, and otherwise the view is not called.
 */
package com.fenvatia.scale.dralerex.main.train.challenge.list

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.scale.dralerex.main.train.challenge.main.ChallengeHttpModel
import com.fenvatia.scale.dralerex.main.train.challenge.main.bean.RopeV2ChallengeMainListBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class RopeV2ChallengeListPresenter(private val view: RopeV2ChallengeListContract.View2) :  RopeV2ChallengeListContract.Presenter {
    /**
     * Created on the first loadList call and reused after that.
     */
    private val model by lazy { ChallengeHttpModel() }

    override fun loadList() {
        model.getChallengeList(1, 1)
            .subscribe(object : Observer<HttpResponse<RopeV2ChallengeMainListBean>> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: HttpResponse<RopeV2ChallengeMainListBean>) {
                    if (response.checkIsAskSuccess(false)) {
                        view.refreshList(response.data)
                    }
                }

                override fun onError(e: Throwable) {
                }
            })
    }
}

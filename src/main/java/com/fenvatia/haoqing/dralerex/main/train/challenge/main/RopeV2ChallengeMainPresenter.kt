/*
 * Fetches the challenge main screen's data through three models and pushes each successful result
 * to the view. Each load method subscribes to one request and checks the response with
 * checkIsAskSuccess(false). On success it calls the matching View2 refresh method. onSubscribe,
 * onError and onComplete are empty, so no Disposable is kept and an unsuccessful or failed request
 * leaves the view as it was. The four loads share no state besides the lazily built models, so
 * they can be called in any order.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.main

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.medal.export.bean.MedalBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2ChallengeMainBean
import com.fenvatia.haoqing.dralerex.main.train.challenge.chooselevel.ChallengeLevelModel
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.RopeV2ChallengeMainDataBean
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.RopeV2ChallengeMainListBean
import com.fenvatia.utils.common.DateUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import medal.MedalApiModel
import java.util.Date

class RopeV2ChallengeMainPresenter(private val mView: RopeV2ChallengeMainContract.View2) :
    RopeV2ChallengeMainContract.Presenter {

    /**
     * Each model is built on first use, so a load that is never called never builds its model. The
     * model field serves both loadDateList and loadHomeList.
     */
    private val model: ChallengeMainModel by lazy { ChallengeMainModel() }
    private val challengeLevelModel: ChallengeLevelModel by lazy { ChallengeLevelModel() }
    private val medalModel: MedalApiModel by lazy { MedalApiModel() }

    override fun loadMedals() {
        // Asks for the medal list of the "rope" category. The data is passed on as it is, with no
        // null or empty check, unlike loadChallengeLevels.
        medalModel.getMedalList("rope").subscribe(object :
            Observer<HttpResponse<List<MedalBean>>> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(response: HttpResponse<List<MedalBean>>) {
                if (response.checkIsAskSuccess(false)) {
                    mView.refreshMedalList(response.data)
                }
            }

            override fun onError(e: Throwable) {}

            override fun onComplete() {}
        })
    }

    override fun loadChallengeLevels() {
        challengeLevelModel.getChallengeLevels(1).subscribe(object :
            Observer<HttpResponse<RopeV2ChallengeMainBean>> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(response: HttpResponse<RopeV2ChallengeMainBean>) {
                if (response.checkIsAskSuccess(false)) {
                    // The ?. chain skips the refresh when data or levels is null. The isNotEmpty
                    // check also skips it for an empty list, so the view keeps whatever levels it
                    // showed before.
                    response.data?.levels?.also {
                        if (it.isNotEmpty()) {
                            mView.refreshChallengeLevel(it)
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {}

            override fun onComplete() {}
        })
    }

    override fun loadDateList() {
        // Requests the rows for today's date number from DateUtils.toDateNum. The rows list is
        // what reaches refreshList7.
        model.getChallengeMainData(
                DateUtils.toDateNum(Date())
        ).subscribe(object : Observer<HttpResponse<RopeV2ChallengeMainDataBean>> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(response: HttpResponse<RopeV2ChallengeMainDataBean>) {
                if (response.checkIsAskSuccess(false)) {
                    mView.refreshList7(response.data.rows)
                }
            }

            override fun onError(e: Throwable) {}

            override fun onComplete() {}
        })
    }

    override fun loadHomeList() {
        // Both arguments are fixed at 1, so every call makes the same request. The whole list bean
        // goes to refreshHomeList.
        model.getChallengeMainList(1, 1).subscribe(object :
            Observer<HttpResponse<RopeV2ChallengeMainListBean>> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(response: HttpResponse<RopeV2ChallengeMainListBean>) {
                if (response.checkIsAskSuccess(false)) {
                    mView.refreshHomeList(response.data)
                }
            }

            override fun onError(e: Throwable) {}

            override fun onComplete() {}
        })
    }
}

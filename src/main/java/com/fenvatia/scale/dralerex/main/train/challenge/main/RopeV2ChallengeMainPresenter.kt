package com.fenvatia.scale.dralerex.main.train.challenge.main

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.scale.dralerex.bean.RopeV2ChallengeMainBean
import com.fenvatia.scale.dralerex.main.train.challenge.chooselevel.ChooseLevelModel
import com.fenvatia.scale.dralerex.main.train.challenge.main.bean.RopeV2ChallengeMainDataBean
import com.fenvatia.scale.dralerex.main.train.challenge.main.bean.RopeV2ChallengeMainListBean
import com.fenvatia.haoqing.medal.export.bean.MedalBean
import com.fenvatia.scale.ui.activity.medal.net.MedalApi
import com.fenvatia.utils.common.DateUtils2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.Date

/**
 * Each load call fires one request and passes only successful data to the view. Failed or rejected
 * responses are dropped, so the view keeps whatever it last showed.
 */
class RopeV2ChallengeMainPresenter(private val view: RopeV2ChallengeMainContract.BBSFollowView) : RopeV2ChallengeMainContract.BBSFollowPresenterContract {

    private val model: ChallengeHttpModel by lazy { ChallengeHttpModel() }
    private val challengeLevelModel by lazy { ChooseLevelModel() }
    private val medalModel by lazy { MedalApi() }


    override fun loadList7() {
        // The date list is requested starting from today, in the int date form DateUtils2 uses.
        val startDate = DateUtils2.dateToInt(Date())

        model.getChallengeDateList(startDate)
            .subscribe(object : Observer<HttpResponse<RopeV2ChallengeMainDataBean>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: HttpResponse<RopeV2ChallengeMainDataBean>) {
                    // Responses that fail checkIsAskSuccess never reach the view.
                    if (response.checkIsAskSuccess(false)) {
                        view.refreshList7(response.data.rows)
                    }
                }

                // Errors are swallowed, and no retry or message follows.
                override fun onError(e: Throwable) {

                }

                override fun onComplete() {
                }
            })
    }

    override fun loadChallengeLevels() {
        challengeLevelModel.getChallengeLevels(1)
            .subscribe(object : Observer<HttpResponse<RopeV2ChallengeMainBean>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: HttpResponse<RopeV2ChallengeMainBean>) {
                    if (response.checkIsAskSuccess(false)) {
                        // data may be null here. A null or empty level list is not forwarded,
                        // which leaves the earlier levels in place.
                        val levels = response.data?.levels
                        if (!levels.isNullOrEmpty()) {
                            view.refreshChallengeLevel(levels)
                        }
                    }
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {
                }
            })
    }

    override fun loadMedalList() {
        medalModel.getMedalList("rope")
            .subscribe(object : Observer<HttpResponse<MutableList<MedalBean>>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: HttpResponse<MutableList<MedalBean>>) {
                    if (response.checkIsAskSuccess(false)) {
                        view.refreshMedalList(response.data)
                    }
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {
                }
            })
    }

    override fun loadHomeList() {
        model.getHomeList(1, 1).subscribe(object : Observer<HttpResponse<RopeV2ChallengeMainListBean>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(response: HttpResponse<RopeV2ChallengeMainListBean>) {
                if (response.checkIsAskSuccess(false)) {
                    view.refreshHomeList(response.data)
                }
            }

            override fun onError(e: Throwable) {

            }

            override fun onComplete() {
            }

        })
    }

}

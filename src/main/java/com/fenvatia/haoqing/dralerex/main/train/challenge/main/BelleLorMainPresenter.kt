/*
 * Loads the four parts of the challenge home page and hands each successful result to the callback
 * view: a seven-day list, a home list, medals for the "rope" module and the challenge levels. Each
 * get method subscribes once to a repository stream with its own HttpObserver. Data is forwarded
 * only from onNext, and only when checkIsAskSuccess(false) passes. Error, completion and
 * subscription callbacks do nothing, so a failed load leaves the view as it was. The loads share
 * no state apart from the lazily created repositories, so they can be called in any order.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.main

import observer.HttpObserver
import app.rope.challenge.BelleLorPresenter
import app.dralerex.challenge.ChallengeRepository
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.medal.export.bean.MedalBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2ChallengeMainBean
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.ChallengeMainContract.ChallengeMainCallback
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.ChallengeMainContract.ChallengeMainView
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.RopeV2ChallengeMainDataBean
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.RopeV2ChallengeMainListBean
import io.reactivex.disposables.Disposable
import medal.export.MedalRepository
import app.date.DateUtils2
import java.util.Date

/**
 * 跳绳2.0 挑战主页 逻辑处理 Presenter 层
 */
class BelleLorMainPresenter(mView: ChallengeMainCallback) : ChallengeMainView {

    /**
     * The only output channel: each load reports its result through one refresh method on this
     * callback.
     */
    private val view: ChallengeMainCallback = mView

    private fun createChallengeService(): ChallengeRepository {
        return ChallengeRepository()
    }

    /**
     * Created on the first call to getSevenDayList or getHomeList and reused by every later call.
     */
    private val challengeService by lazy {
        createChallengeService()
    }


    private fun createChallengeApi(): BelleLorPresenter {
        return BelleLorPresenter()
    }

    /**
     * Backs getChallengeLevels, created lazily on first use.
     */
    val challengeApi by lazy {
        createChallengeApi()
    }

    private fun createMedalService(): MedalRepository {
        return MedalRepository()
    }

    /**
     * Backs getMedalList, created lazily on first use.
     */
    val medalService by lazy {
        createMedalService()
    }


    override fun getSevenDayList() {
        // Date() is taken when the method runs, so each call asks for the list relative to that
        // moment.
        challengeService.loadChallengeList7Days(DateUtils2.startOfDaySeconds(Date()))
            .subscribe(object : HttpObserver<HttpResponse<RopeV2ChallengeMainDataBean>>(){
                override fun onNext(t: HttpResponse<RopeV2ChallengeMainDataBean>) {
                    if (t.checkIsAskSuccess(false)) {
                        // Only the rows of the response reach the view, not the whole data object.
                        view.refreshList7(t.data.rows)
                    }
                }

                // Failures are swallowed; the view is not told and keeps whatever list it last
                // showed.
                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

            })
    }


    override fun getHomeList() {
        // The arguments are fixed, so every call sends the same request.
        challengeService.loadHomeList(1,1)
            .subscribe(object : HttpObserver<HttpResponse<RopeV2ChallengeMainListBean>>(){
                override fun onNext(t: HttpResponse<RopeV2ChallengeMainListBean>) {
                    if (t.checkIsAskSuccess(false)) {
                        // Unlike the seven-day list, the whole data object is passed on.
                        view.refreshHomeList(t.data)
                    }
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

            })
    }

    override fun getMedalList() {
        // The module key is fixed, so only medals for "rope" are requested.
        medalService.fetchModuleRelativeMedals("rope")
            .subscribe(object : HttpObserver<HttpResponse<List<MedalBean?>?>>(){
                override fun onNext(t: HttpResponse<List<MedalBean?>?>) {
                    if (t.checkIsAskSuccess(false)) {
                        // The medal list and its entries are nullable; the view takes a non-null
                        // list, so a missing list is empty and null entries are dropped.
                        view.refreshMedalList(t.data?.filterNotNull() ?: emptyList())
                    }
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

            })

    }

    override fun getChallengeLevels() {
        // The argument is fixed, so every call requests the same levels.
        challengeApi.loadChallengeLevels(1)
            .subscribe(object : HttpObserver<HttpResponse<RopeV2ChallengeMainBean>>(){
                override fun onNext(t: HttpResponse<RopeV2ChallengeMainBean>) {
                    if (t.checkIsAskSuccess(false)) {
                        // A null data object, a null levels list or an empty list skips the
                        // refresh, so the view keeps its previous levels.
                        t.data?.levels?.let {
                            if (it.isNotEmpty()) {
                                view.refreshChallengeLevel(it)
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

            })
    }


}

package com.fenvatia.haoqing.community.moments

import io.reactivex.Observable
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.ThirdAdLogger
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.community.CommunityRepository
import com.fenvatia.haoqing.community.MomentHelper
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.community.export.bean.MomentBean
import com.fenvatia.haoqing.community.export.bean.OutcomesBean
import com.fenvatia.haoqing.ui.base.BasePresenter
import appcontext.AppContextHolder
import app.di4.PlusMemberService
import app.di4.getRepository
import logging.Logger
import toast.AppToast

/**
 * Loads the recommend or time moment feed and inserts operation items (outcomes) into each page at
 * their configured positions.
 */
class MomentsPresenter(private val view: MomentsListeners.MomentListView) : BasePresenter() {

    private val outcomes:MutableList<OutcomesBean> by lazy {
        ArrayList()
    };

    private var page = 1
    private var hasAd = false

    private var fromType = 1

    fun loadMoments(fromType: Int, type: Int) {
        this.fromType = fromType
        loadMomentsData(type, false)
    }

    fun refreshMoments(fromType: Int, type: Int) {
        // A swap restarts the time feed at page 1 and clears the inserted flags, so one-off items
        // can appear again in the new list.
        page = 1
        this.fromType = fromType
        outcomes.forEach { it.isInserted = false }
        loadMomentsData(type, true)
    }

    fun getHasAd(): Boolean {
        return hasAd
    }

    fun setHasAd(hasAd: Boolean) {
        this.hasAd = hasAd
    }

    private val model: CommunityRepository by lazy {
        CommunityRepository()
    }

    fun loadNewMoments(): Observable<HttpResponse<JSONObject>> {
        return model.loadNewDynamicList(page)
    }

    fun loadRecommendMoments(): Observable<HttpResponse<JSONObject>> {
        return model.loadRecommendList(MomentHelper.getDraftContent())
    }

    fun loadMomentsData(type: Int, isRefresh: Boolean) {
        Logger.log("dana:loadMomentsData start start!!${isRefresh} type:${type} page:${page} fromType:${fromType}")
        // Type 2 is the time feed, paged by page. Any other type uses the recommend feed, paged by
        // the nextPageKey stored through MomentHelper.
        subscribeAndTrack(
            if (type == 2) loadNewMoments() else loadRecommendMoments(),
            object : SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(AppContextHolder.getApplication()) {
                override fun onNext(response: HttpResponse<JSONObject>) {
                    super.onNext(response)
                    view.refreshComplete()
                    val jsonObject: JSONObject? = response.data
                    if (jsonObject != null) {
                        if (jsonObject.containsKey("rows")) {
                            Logger.log("dana:loadMomentsData data:${jsonObject.toJSONString()}")
                            val jsonArray = jsonObject.getJSONArray("rows")
                            if (jsonArray != null && jsonArray.size != 0) {
                                val moments: MutableList<MomentBean> =
                                    JSON.parseArray(jsonArray.toJSONString(), MomentBean::class.java) ?: mutableListOf()
                                outcomes.forEach { outcomesBean ->
                                    var momentBean: MomentBean?
                                    if (outcomesBean.type == 3) {
                                        if (PlusMemberService.getRepository().isVip()) {
                                            com.fenvatia.haoqing.ThirdAdLogger.logDebug("原生广告加载 轻享权益生效中 不插入开屏广告❌❌❌❌")
                                            return@forEach
                                        }
                                        momentBean = MomentBean()
                                        momentBean!!.type = -500
                                        momentBean!!.outcomesBean = outcomesBean
                                    } else {
                                        if (outcomesBean.type == 1) {
                                            momentBean = MomentBean()
                                            momentBean!!.type = -100
                                            momentBean!!.outcomesBean = outcomesBean
                                        } else {
                                            if (outcomesBean.moments == null) {
                                                return@forEach
                                            }
                                            momentBean = outcomesBean.moments
                                            momentBean!!.outcomesBean = outcomesBean
                                        }
                                    }
                                    // pushPosition is a comma-separated list. "recommend" allows
                                    // feed type 1 and "time" allows type 2. Items without it are
                                    // never inserted.
                                    val pushPosition = outcomesBean.pushPosition ?: return@forEach
                                    val pushPositionList = pushPosition.split(",")
                                    val legal1 = type == 1 && pushPositionList.contains("recommend")
                                    val legal2 = type == 2 && pushPositionList.contains("time")
                                    // Unless pushPerReq is 1, an item goes in once and then stays
                                    // out until onItemSwapped resets isInserted.
                                    if ((!legal1 && !legal2) || (outcomesBean.pushPerReq != 1 && outcomesBean.isInserted)) {
                                        return@forEach
                                    }
                                    outcomesBean.isInserted = true
                                    // momentsPosition is 1-based. With 5 moments, position 3 goes
                                    // to index 2 and position 9 is appended. Every insertion
                                    // shifts later rows, so outcomes are placed in list order.
                                    val index = outcomesBean.momentsPosition - 1
                                    // 位置超出列表时追加到末尾，小于0时插入到开头
                                    when {
                                        index >= moments.size -> moments.add(momentBean)
                                        index >= 0 -> moments.add(index, momentBean)
                                        else -> moments.add(0, momentBean)
                                    }
                                }
                                view.showMoments(moments, type, isRefresh)
                            } else {
                                AppToast.makeShortToast(R.string.hotgroup_no_newest_cards)
                            }
                        }

                        // The key is saved even when rows was missing or empty.
                        if (jsonObject.containsKey("nextPageKey")) {
                            MomentHelper.setDraftContent(jsonObject.getString("nextPageKey"))
                        }
                        // Only the time feed advances page, and only after a response with
                        // non-null data.
                        if (type == 2) {
                            page += 1
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.refreshComplete()
                }
            })
    }

    fun loadOperationData() {
        Logger.log("dana:getOperationData start")
        val observable = model.loadMomentSystemOperate()
        observable.subscribeAndTrack(object : SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(AppContextHolder.getApplication()) {
            override fun onNext(response: HttpResponse<JSONObject>) {
                val jsonObject = response.data
                if (jsonObject != null) {
                    if (jsonObject.containsKey("rows")) {
                        val bodyArray = jsonObject.getJSONArray("rows")
                        val operatedMoments = JSON.parseArray(bodyArray.toJSONString(), OutcomesBean::class.java)
                        // hasAd is true when any type 3 item is present. Outcomes are replaced as
                        // a whole only when the response has rows.
                        setHasAd(operatedMoments?.any { it.type == 3 } == true)
                        outcomes.clear()
                        operatedMoments?.let { outcomes.addAll(it) }
                    }
                }
            }

            // On error, the earlier outcomes and hasAd stay as they were.
            override fun onError(e: Throwable) {
            }
        })
    }
}

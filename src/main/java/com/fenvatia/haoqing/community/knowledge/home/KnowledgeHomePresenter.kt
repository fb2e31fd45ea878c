/*
 * Drives the knowledge home screen by starting two independent requests and passing the parsed
 * results to the view. The home request returns a raw JSON object that is split into a type list
 * and article rows. The operation request returns a typed bean whose rows are copied into a
 * mutable list. Both subscriptions go through subscribeWithDisposable, which comes from the base
 * presenter.
 */
package com.fenvatia.haoqing.community.knowledge.home

import appcontext.AppContextHolder
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.community.CommunityRepository
import com.fenvatia.haoqing.community.export.bean.KnowledgeBean
import com.fenvatia.haoqing.community.knowledge.bean.KnowledgeSearchOperaListBean
import com.fenvatia.haoqing.community.knowledge.bean.KnowledgeTypeBean
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter

class KnowledgeHomePresenter(val mView: KnowledgeHomeContract.KnowledgeHomeView) :
    BaseDestroyPresenter(), KnowledgeHomeContract.Presenter {
    /**
     * Created on first use, so the repository is not built until a load runs.
     */
    private val knowledgeModel by lazy { CommunityRepository() }
    override fun initData() {
        // The two loads are not chained, so either response may reach the view first.
        loadKnowledgeHome()
        loadSearchOperaData()
    }

    override fun loadKnowledgeHome() {
        knowledgeModel.loadKnowledgeHome().subscribeWithDisposable(
            object : SimpleDisposableObserver<HttpResponse<JSONObject>>(AppContextHolder.getApplication()) {
                override fun onNext(value: HttpResponse<JSONObject>) {
                    super.onNext(value)
                    val typeJson = value.data
                    // Rows are parsed only inside this branch. A response that has rows but no
                    // typeList, or that has no data, leaves the view unchanged.
                    if (typeJson?.containsKey("typeList") == true) {
                        val typeList = JSON.parseArray(typeJson.getJSONArray("typeList").toJSONString(),KnowledgeTypeBean::class.java)
                        mView.showTypeList(typeList)
                        if (typeJson.containsKey("rows")){
                            val rowsList = JSON.parseArray(typeJson.getJSONArray("rows").toJSONString(),KnowledgeBean::class.java)
                            mView.showKnowledgeList(rowsList)
                        }
                    }
                }
            })
    }

    override fun loadSearchOperaData() {
        knowledgeModel.loadKnowledgeSearchOperaList().subscribeWithDisposable(
            object :
                SimpleDisposableObserver<HttpResponse<KnowledgeSearchOperaListBean?>>(AppContextHolder.getApplication()) {
                override fun onNext(value: HttpResponse<KnowledgeSearchOperaListBean?>) {
                    super.onNext(value)
                    mView.showSearchOperaData(value.data?.rows?.toMutableList())
                }

                // On failure the view is still called with null. The home request has no onError
                // override and so sends nothing to the view.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView.showSearchOperaData(null)
                }
            }
        )
    }
}

/*
 * Loads the knowledge home screen with two requests started one after the other, and sends each
 * result to the view. The home request returns a raw JSON object, and its "typeList" and "rows"
 * arrays are turned into bean lists. The search-opera request returns a typed bean, and its rows
 * go straight to the view. If that request fails, the view gets null instead. The home request has
 * no error handler, so a failed home load leaves the view unchanged.
 */
package com.fenvatia.scale.ui.activity.community.knowledge.home

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.common.ContextSubscriber
import com.fenvatia.scale.common.HttpResponse
import com.fenvatia.scale.ui.activity.community.CommunityApi
import com.fenvatia.scale.ui.activity.community.knowledge.bean.KnowledgeBean
import com.fenvatia.scale.ui.activity.community.knowledge.bean.KnowledgeSearchOperaListBean
import com.fenvatia.scale.ui.activity.community.knowledge.bean.KnowledgeTypeBean
import com.fenvatia.scale.ui.base.BaseDestroyPresenter

/**
 * 百科首页Presenter
 */
class KnowledgeHomePresenter(mView: KnowledgeHomeContract.View2) : BaseDestroyPresenter(), KnowledgeHomeContract.Presenter {

    val view: KnowledgeHomeContract.View2 = mView

    /**
     * One CommunityApi is created on first use and shared by both requests.
     */
    private val knowledgeModel by lazy {
        CommunityApi()
    }

    override fun initData() {
        loadHomeData()
        loadSearchOperaData()
    }

    override fun loadHomeData() {
        subscribe(knowledgeModel.knowledgeHome, object :
                ContextSubscriber<HttpResponse<JSONObject>>(MainApplication.mContext) {
            override fun onNext(response: HttpResponse<JSONObject>) {
                super.onNext(response)
                val data = response.data
                // Null data shows nothing. The rows are only read when typeList is present, so a
                // response with rows but no typeList updates neither list.
                if (data != null) {
                    if (data.containsKey("typeList")) {
                        // The JSON array is written back to a string and parsed again so that each
                        // element is mapped to a KnowledgeTypeBean.
                        val typeList = JSON.parseArray(data.getJSONArray("typeList").toJSONString(),
                                KnowledgeTypeBean::class.java)
                        view.showTypeList(typeList)

                        if (data.containsKey("rows")) {
                            val knowledgeList = JSON.parseArray(data.getJSONArray("rows").toJSONString(),
                                    KnowledgeBean::class.java)
                            view.showKnowledgeList(knowledgeList)
                        }
                    }
                }
            }
        })
    }

    override fun loadSearchOperaData() {
        subscribe(knowledgeModel.knowledgeSearchOperaData, object :
                ContextSubscriber<HttpResponse<KnowledgeSearchOperaListBean>>(MainApplication.mContext) {
            override fun onNext(response: HttpResponse<KnowledgeSearchOperaListBean>) {
                super.onNext(response)
                view.showSearchOpera(response.data?.rows)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showSearchOpera(null)
            }
        })
    }

}

/*
 * Loads the knowledge home screen for a KnowledgeDataCallback view through a lazily created
 * CommunityRepository. initData fires two independent requests, one for the home data and one for
 * the search operation list, so their callbacks may arrive in either order. The home response is a
 * raw JSONObject, whose arrays are converted into typed bean lists before being passed to the
 * view.
 */
package knowledge.home

import appcontext.AppContextHolder
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.community.CommunityRepository
import com.fenvatia.haoqing.community.export.bean.KnowledgeBean
import com.fenvatia.haoqing.community.knowledge.bean.KnowledgeSearchOperaListBean
import com.fenvatia.haoqing.community.knowledge.bean.KnowledgeTypeBean
import com.fenvatia.haoqing.ui.base.BasePresenter

class KnowledgeHomePresenter(val view: KnowledgeContract.KnowledgeDataCallback) : BasePresenter(), KnowledgeContract.KnowledgeView {

    private val model: CommunityRepository by lazy { createModel() }

    fun createModel(): CommunityRepository {
        return CommunityRepository()
    }

    override fun loadKnowledgeHome() {
        model.loadKnowledgeHome().subscribeAndTrack(object : SimpleDisposableObserver<HttpResponse<JSONObject>>(AppContextHolder.getApplication()) {
            public override fun onNext(response: HttpResponse<JSONObject>) {
                super.onNext(response)
                val data: JSONObject? = response.data
                // Rows are read only inside the typeList check, so a response that has rows but no
                // typeList reaches the view with nothing. Each array is serialized back to a
                // string and parsed into its bean class.
                if (data != null && data.containsKey("typeList")) {
                    val knowledgeTypeList: List<KnowledgeTypeBean> = JSON.parseArray(data.getJSONArray("typeList").toJSONString(), KnowledgeTypeBean::class.java)
                    view.showTypes(knowledgeTypeList)

                    if (data.containsKey("rows")){
                        val knowledgeList: List<KnowledgeBean> = JSON.parseArray(data.getJSONArray("rows").toJSONString(), KnowledgeBean::class.java)
                        view.showKnowledge(knowledgeList)
                    }
                }
            }
        })
    }

    override fun initData() {
        loadKnowledgeHome()
        loadSearchOperaData()
    }

    override fun loadSearchOperaData() {
        model.loadKnowledgeSearchOperaList().subscribeAndTrack(object : SimpleDisposableObserver<HttpResponse<KnowledgeSearchOperaListBean>>(AppContextHolder.getApplication()) {
            public override fun onNext(response: HttpResponse<KnowledgeSearchOperaListBean>) {
                super.onNext(response)
                view.showSearchResults(response.data?.rows)
            }

            // On failure the view gets null, the same value onNext passes when the response has no
            // data.
            override fun onError(e: Throwable) {
                super.onError(e)
                view.showSearchResults(null)
            }
        })
    }


}

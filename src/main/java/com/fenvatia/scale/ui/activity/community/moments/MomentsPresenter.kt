/*
 * Loads pages of the community moments feed for MomentsContract.View and merges operation entries
 * into the first recommended page. loadOperationData fills outcomesMomentList from its own
 * request, and loadMomentsData then picks the recommend or latest request, parses the rows into
 * MomentBean and hands them to the view. Recommended pages are chained by the next-page key held
 * in CommunityPageKeys; latest pages use currentPage. The operation entries appear only if
 * loadOperationData has finished before that first recommended page arrives.
 */
package com.fenvatia.scale.ui.activity.community.moments

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.common.HttpResponse
import com.fenvatia.scale.common.HttpResponseObserver
import com.fenvatia.scale.ui.activity.community.CommunityApi
import com.fenvatia.scale.ui.activity.community.CommunityPageKeys
import com.fenvatia.scale.ui.activity.community.bean.MomentBean
import com.fenvatia.scale.ui.activity.community.bean.OutcomesBean
import com.fenvatia.scale.ui.base.BaseDestroyPresenter
import toast.ToastUtil

import io.reactivex.Observable

import timber.log.Timber

class MomentsPresenter(private val view: MomentsContract.View) : BaseDestroyPresenter(), MomentsContract.Presenter {

    /**
     * Operation entries built by loadOperationData, each carrying its OutcomesBean, and read when
     * the first recommended page is shown.
     */
    private val outcomesMomentList: MutableList<MomentBean> by lazy { mutableListOf<MomentBean>() }
    private val model: CommunityApi by lazy { CommunityApi() }
    /**
     * Set once the entries are merged and never cleared here, so later refreshes show recommended
     * pages without them.
     */
    private var operationInserted = false
    /**
     * Page number used only by the latest list; reset by refreshMoments and advanced after each
     * latest response.
     */
    private var currentPage: Int = 1
    /**
     * Screen source given by the caller; only 1 and 4 allow operation entries to be merged.
     */
    private var fromType: Int = 1

    /**
     * 获取动态列表数据
     *
     * @param type 2.最新 其他.推荐
     * @param refresh 是否刷新
     */
    private fun loadMomentsData(type: Int, refresh: Boolean) {
        Timber.d(
                "dev:loadMomentsData start start!!${refresh} type:${type} page:${currentPage} fromType:$fromType"
        )
        val momentsDataObservable = when (type) {
            1 -> requestRecommendList()
            2 -> requestNewMomentsList()
            else -> requestRecommendList()
        }

        subscribeUntilDestroy(momentsDataObservable, object : HttpResponseObserver<HttpResponse<JSONObject>>(MainApplication.mContext) {
            override fun onNext(httpResponse: HttpResponse<JSONObject>) {
                super.onNext(httpResponse)
                // Called before any parsing, so the refresh indicator stops even when data is null
                // or has no rows.
                view.refreshComplete()
                val data = httpResponse.getData()
                data?.let {
                    if (data.containsKey("rows")) {
                        Timber.d("dev:loadMomentsData data:${data.toJSONString()}")
                        val momentsList = data.getJSONArray("rows")
                        // An empty page shows a toast and skips showMomentsList, so the view keeps
                        // its current items.
                        if (momentsList == null || momentsList.size == 0) {
                            ToastUtil.showToast(R.string.hotgroup_no_newest_cards, MainApplication.mContext)
                        } else {
                            val finalMomentsList: MutableList<MomentBean>? =
                                    JSON.parseArray(momentsList.toJSONString(), MomentBean::class.java)
                            if ((fromType == 1 || fromType == 4) && type == 1 && !operationInserted) {
                                operationInserted = true
                                val updatedMomentsList = finalMomentsList ?: mutableListOf<MomentBean>()
                                outcomesMomentList.forEach { momentBean ->
                                    momentBean.outcomesBean?.let { outcomesBean ->
                                        val position = outcomesBean.momentsPosition - 1
                                        // momentsPosition is 1-based. With 10 moments, 3 inserts
                                        // at index 2, 15 appends, and 0 or less goes first;
                                        // inserts run in list order, so each one shifts the later
                                        // indices.
                                        when {
                                            position >= updatedMomentsList.size -> updatedMomentsList.add(momentBean)
                                            position >= 0 -> updatedMomentsList.add(position, momentBean)
                                            else -> updatedMomentsList.add(0, momentBean)
                                        }
                                    }
                                }
                                view.showMomentsList(updatedMomentsList, type, refresh)
                            } else {
                                view.showMomentsList(finalMomentsList, type, refresh)
                            }
                        }
                    }
                    // The key is saved whichever type was requested, and requestRecommendList
                    // sends it next time.
                    if (data.containsKey("nextPageKey")) {
                        CommunityPageKeys.setHomeListNextPageKey(data.getString("nextPageKey"))
                    }
                    // The page advances even when the returned rows were empty.
                    if (type == 2) {
                        currentPage += 1
                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // No page state changes on failure, so the same page is requested again.
                view.refreshComplete()
            }
        })
    }

    private fun requestRecommendList(): Observable<HttpResponse<JSONObject>> {
        return model.getRecommendList(CommunityPageKeys.getHomeListNextPageKey())
    }

    private fun requestNewMomentsList(): Observable<HttpResponse<JSONObject>> {
        return model.getNewMomentsList(currentPage)
    }

    /**
     * 获取插入数据
     */
    fun loadOperationData() {
        Timber.d("dev:getOperationData start")
        subscribeUntilDestroy(model.getOperationData(), object : HttpResponseObserver<HttpResponse<JSONObject>>(MainApplication.mContext) {
            override fun onNext(httpResponse: HttpResponse<JSONObject>) {
                val data = httpResponse.getData()
                data?.let {
                    if (data.containsKey("rows")) {
                        val outcomesList = JSON.parseArray(data.getJSONArray("rows").toJSONString(), OutcomesBean::class.java)
                        // Cleared only once rows is present, so a response without rows keeps the
                        // previous entries.
                        outcomesMomentList.clear()
                        outcomesList?.forEach {
                            // Type 1 entries have no moment of their own and become placeholders
                            // with type -100 that only carry the OutcomesBean.
                            if (it.type == 1) {
                                val momentsBean = MomentBean().apply {
                                    type = -100
                                    outcomesBean = it
                                }
                                outcomesMomentList.add(momentsBean)
                            } else {
                                // an entry without moments stops the whole insertion
                                val moments = it.moments ?: return
                                moments.outcomesBean = it
                                outcomesMomentList.add(moments)
                            }
                        }

                    }
                }
            }

            // Errors are ignored, leaving outcomesMomentList unchanged.
            override fun onError(e: Throwable) {
            }
        })
    }

    override fun loadNextPage(fromType: Int, type: Int) {
        this.fromType = fromType
        loadMomentsData(type, false)
    }

    override fun refreshMoments(fromType: Int, type: Int) {
        // Only the latest list's page is reset; the recommended next-page key is left as it is.
        currentPage = 1
        this.fromType = fromType
        loadMomentsData(type, true)
    }
}

/*
 * Runs the knowledge search page. On init it shows the local search history, hot searches and
 * recommendations, then it runs paged keyword searches. search resets the paging state and raises
 * a generation counter. loadSearchResult records that generation, so responses from a search that
 * has been replaced are ignored. loadNextPage moves to the next page and reuses the stored
 * keyword. History is read, cleared and saved through the registry's history store, keyed by the
 * user id.
 */
package com.fenvatia.scale.ui.activity.community.knowledge.search

import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.common.ContextSubscriber
import com.fenvatia.scale.common.HttpResponse
import app.util7.ResourceUtils
import com.fenvatia.scale.common.UserManager
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.activity.community.CommunityApi
import com.fenvatia.scale.ui.activity.community.knowledge.bean.KnowledgeBean
import com.fenvatia.scale.ui.activity.community.knowledge.bean.KnowledgeSearchHotListBean
import com.fenvatia.scale.ui.activity.community.knowledge.bean.KnowledgeSearchRecommendListBean
import com.fenvatia.scale.ui.activity.community.knowledge.bean.KnowledgeSearchResultListBean
import com.fenvatia.scale.ui.base.BaseDestroyPresenter
import app.registry.ServiceRegistry

/**
 * 百科知识库-搜索页Presenter
 */
class KnowledgeSearchPresenter(mView: KnowledgeSearchContract.View2) : BaseDestroyPresenter(),
    KnowledgeSearchContract.Presenter {

    val view: KnowledgeSearchContract.View2 = mView
    /**
     * The user id is read once, at the first history access, and reused after that.
     */
    private val userId by lazy {
        UserManager.getInstance().getUserInfo().userId
    }

    private val model by lazy {
        CommunityApi()
    }

    /**
     * The current 1-based page. It is moved back when a later page fails.
     */
    private var page: Int = 1
    private var hasMore = true
    private var keyword: String = ""
    private var searchType = KnowledgeSearchTypeEnum.INPUT
    /**
     * The number of rows received across all pages of the current search. It is compared with the
     * server's total.
     */
    private var loadedCount = 0
    /**
     * Each accepted search raises this value. Callbacks whose recorded value differs from it
     * return early.
     */
    private var searchGeneration = 0

    override fun initData() {
        loadHistory()
        loadHotSearch()
        loadRecommendData()
    }

    /**
     * 渲染热门搜索数据
     */
    private fun loadHotSearch() {
        subscribe(model.knowledgeSearchHotData, object :
            ContextSubscriber<HttpResponse<KnowledgeSearchHotListBean>>(MainApplication.mContext) {
            override fun onNext(response: HttpResponse<KnowledgeSearchHotListBean>) {
                super.onNext(response)
                val rows = response.data?.rows
                view.showHotSearchData(rows)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showHotSearchData(null)
            }
        })
    }

    /**
     * 渲染热门推荐数据
     */
    private fun loadRecommendData() {
        subscribe(model.knowledgeSearchRecommendData, object :
            ContextSubscriber<HttpResponse<KnowledgeSearchRecommendListBean>>(MainApplication.mContext) {
            override fun onNext(response: HttpResponse<KnowledgeSearchRecommendListBean>) {
                super.onNext(response)
                view.showRecommendKnowledge(response.data?.rows)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showRecommendKnowledge(null)
            }
        })
    }

    /**
     * Returns true only for a non-null keyword that has at least one non-whitespace character, so
     * "  " is rejected.
     */
    override fun isKeywordValid(keyword: String?): Boolean {
        return !(keyword == null || keyword.isBlank())
    }

    /**
     * 检索内容
     * @param keyword 检索关键字
     * @param searchType 检索方式
     */
    override fun search(keyword: String?, searchType: KnowledgeSearchTypeEnum) {
        // An invalid keyword shows a hint and leaves the earlier results and paging state
        // unchanged.
        if (!isKeywordValid(keyword)) {
            view.showToastStr(ResourceUtils.getString(R.string.search_knowledge_input_tip))
            return
        }

        page = 1
        loadedCount = 0
        hasMore = true
        searchGeneration++
        this.keyword = keyword!!
        this.searchType = searchType

        // A new search always starts at page 1.
        loadSearchResult(page, keyword)
        SensorsTracker.getInstance().trackSearch("KAP")
    }

    /**
     * 获取搜索结果数据
     * @param keyword 检索关键字
     */
    private fun loadSearchResult(page: Int, keyword: String) {
        val generation = searchGeneration
        subscribe(model.getKnowledgeSearchResultData(page, keyword), object :
            ContextSubscriber<HttpResponse<KnowledgeSearchResultListBean>>(MainApplication.mContext) {
            // Loading is shown for every request, including one whose response will later be
            // ignored.
            override fun onStart() {
                super.onStart()
                view.showLoading(true)
            }

            override fun onNext(response: HttpResponse<KnowledgeSearchResultListBean>) {
                super.onNext(response)
                // A stale response returns before hiding the loading state.
                if (generation != searchGeneration) return
                view.showLoading(false)
                val data = response.data
                if (data != null) {
                    // A matched value other than 1 means the rows are fallback results. They are
                    // marked with dataSource 2 and reported to tracking as zero results.
                    val noMatch = data.matched != 1
                    loadedCount += data.rows?.size ?: 0;
                    // Example: with a total of 25 and pages of 10, loadedCount is 10, then 20,
                    // then 25. After page 3, hasMore becomes false.
                    hasMore = loadedCount < data.total
                    val list = markDataSource(noMatch, data.rows)
                    view.showSearchResult(list, noMatch, page, keyword, searchType)
                    // The count reported to tracking is this page's row count, not the total.
                    val resNum = if (noMatch) {
                        0
                    } else {
                        data.rows?.size ?: 0
                    }
                    SensorsTracker.getInstance().trackSearchResult(
                        resNum, keyword,
                        ResourceUtils.getString(searchType.type)
                    )
                } else {
                    // Null data moves page back by one, so the next loadNextPage asks for the same
                    // page again. For example, if page 3 fails, page becomes 2 and the next call
                    // requests 3. The view is still given the failed page number.
                    val curPage = page
                    val curKeyword = keyword
                    if (curPage > 1) {
                        this@KnowledgeSearchPresenter.page--
                    }
                    view.showSearchResult(null, false, curPage, curKeyword, searchType)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                if (generation != searchGeneration) return
                view.showLoading(false)
                // On error, page is moved back before the view call, so the view receives the
                // lowered number.
                if (page > 1) {
                    this@KnowledgeSearchPresenter.page--
                }
                view.showSearchResult(null, false, page, keyword, searchType)
            }
        })
    }

    /**
     * 按是否匹配标记数据来源
     */
    private fun markDataSource(noMatch: Boolean, list: List<KnowledgeBean>?): List<KnowledgeBean> {
        // Sets the flag on the beans in place and returns the same list. A null list gives a new
        // empty list.
        if (list != null) {
            list.forEach { item ->
                item.dataSource = if (noMatch) 2 else 1
            }
            return list
        }
        return arrayListOf()
    }

    /**
     * 渲染历史检索记录
     */
    private fun loadHistory() {
        val localData = ServiceRegistry.getInstance().historyStore.getHistory(userId)
        // Reverses the stored list in place before showing it.
        localData.reverse()
        view.showHistoryData(localData)
    }

    /**
     * 清空历史检索记录
     */
    override fun clearHistory() {
        ServiceRegistry.getInstance().historyStore.clearHistory(userId)
        view.showHistoryData(null)
    }

    override fun saveHistory(search: String) {
        ServiceRegistry.getInstance().historyStore.saveHistory(search, userId)
        // Reloads after saving so that the view shows the store's current contents.
        loadHistory()
    }

    override fun loadNextPage() {
        // With no more data, the view is told and no request is sent. page stays the same.
        if (!hasMore) {
            view.showNoMoreMsg()
            return
        }
        // Uses a pre-increment, so page already holds the requested number while the request is in
        // flight.
        loadSearchResult(++page, keyword)
    }

}

/*
 * Runs a knowledge search screen. initData loads the search history, hot searches and
 * recommendations into the view, and searchKeyword resets paging and requests page 1. loadMore
 * then asks for later pages while hasMore holds. Each result callback updates the shared paging
 * fields page, loadCount and hasMore before handing rows to the view. searchGeneration is bumped
 * on every new search and checked in the result callbacks, so late responses from an earlier
 * search are ignored instead of being mixed into the new list.
 */
package com.fenvatia.haoqing.community.knowledge.search

import analytics2.SensorsTracker
import appcontext.AppContextHolder
import app.registry.ServiceRegistry
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.community.CommunityRepository
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.community.export.bean.KnowledgeBean
import com.fenvatia.haoqing.community.knowledge.bean.KnowledgeSearchHotListBean
import com.fenvatia.haoqing.community.knowledge.bean.KnowledgeSearchRecommendListBean
import com.fenvatia.haoqing.community.knowledge.bean.KnowledgeSearchResultListBean
import com.fenvatia.haoqing.ui.base.BasePresenter

class KnowledgeSearchPresenter(val mView: KnowledgeSearchContract.KnowledgeSearchView) : BasePresenter(), KnowledgeSearchContract.KnowledgeSearchPresenter {

    val model: CommunityRepository by lazy { CommunityRepository() }
    /**
     * Lazy, so the current user's id is read once on first use and reused by every later history
     * read, write and clear.
     */
    val userId: Int by lazy { UserInfoUtil.getInstance().currentUser.userId }

    /**
     * Page index sent with the result request. It starts at 1, goes up in loadMore, and goes back
     * down when a later page fails or returns no data.
     */
    private var page = 1
    //当前加载且关闭页面前加载的总条数
    private var loadCount = 0

    //记录当前加载的询问值是否还有更多数据
    private var hasMore = true

    //成功搜索过的keyword
    private var keyword = ""

    //搜索类型
    private var searchType = KnowledgeSearchTypeEnum.INPUT
    /**
     * Each accepted search increments this counter. Result callbacks compare it with the value
     * they captured and drop their response if the two differ.
     */
    private var searchGeneration = 0

    override fun initData() {
        loadHistory()
        loadHotSearchData()
        loadRecommendData()
    }

    /**
     * 检索关键字后回调
     */
    override fun searchKeyword(keyword: String?, searchType: KnowledgeSearchTypeEnum) {
        // Null, empty or whitespace-only input is rejected with a toast, and paging state is left
        // untouched.
        if (checkKeyword(keyword)) {
            // Paging must be reset before the request so that loadCount and hasMore describe only
            // the new keyword's results.
            page = 1
            loadCount = 0
            hasMore = true
            searchGeneration++
            this.keyword = keyword!!
            this.searchType = searchType
            loadSearchResult(page, keyword)
            SensorsTracker.getInstance().trackSearchButtonClick(
                "KAP",
                this.keyword
            )
        } else {
            mView.showToastStr(ResourceUtils.getString(R.string.search_knowledge_input_tip))
        }
    }

    /**
     * 提交关键字
     */
    override fun recordKeyword(search: String) {
        ServiceRegistry.getInstance().getCache().addKnowledgeSearchHistory(search, userId)
        loadHistory()
    }

    /**
     * 清除搜索历史
     */
    override fun clearHistory() {
        ServiceRegistry.getInstance().getCache().clearKnowledgeSearchHistory(userId)
        mView.showHistoryData(null)
    }

    /**
     * 检查key是否合法检索
     */
    override fun checkKeyword(keyword:String?): Boolean = !keyword.isNullOrBlank()

    /**
     * 加载更多
     */
    override fun loadMore() {
        // Once a response shows every row is loaded, the view shows a no-more message and no
        // request is made.
        if(!hasMore){
            mView.showNoMoreMsg()
        } else {
            page += 1
            loadSearchResult(page, keyword)
        }
    }

    /**
     * 加载历史关键字
     */
    private fun loadHistory() {
        ServiceRegistry.getInstance().getCache().getKnowledgeSearchHistory(userId).let {
            // The history list is sorted in place into its natural order before it is shown.
            it.sort()
            mView.showHistoryData(it)
        }
    }

    /**
     * 加载热门搜索
     */
    fun loadHotSearchData() {
        model.loadKnowledgeSearchHotList().subscribeAndTrack(
            object : SimpleDisposableObserver<HttpResponse<KnowledgeSearchHotListBean?>>(AppContextHolder.getApplication()) {
                override fun onNext(t: HttpResponse<KnowledgeSearchHotListBean?>) {
                    super.onNext(t)
                    mView.showHotSearchData(t.getData()?.rows)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView.showHotSearchData(null)
                }
            }
        )
    }

    /**
     * 加载检索结果列表
     */
    fun loadSearchResult(page: Int, keyword: String?) {
        // Captured when the request starts. If searchKeyword runs before this response arrives,
        // the check against searchGeneration discards the response.
        val generation = searchGeneration
        model.loadKnowledgeSearchResults(
                page,
                keyword
            ).subscribeAndTrack(
            object :
                SimpleDisposableObserver<HttpResponse<KnowledgeSearchResultListBean?>>(AppContextHolder.getApplication()) {
                override fun onStart() {
                    super.onStart()
                    mView.showLoading(true)
                }

                override fun onNext(t: HttpResponse<KnowledgeSearchResultListBean?>) {
                    super.onNext(t)
                    if (generation != searchGeneration) return
                    mView.showLoading(false)
                    if (t.getData() != null) {
                        // Any matched value other than 1, including null, marks the rows as
                        // recommendations rather than true search hits.
                        val isRecommendData = t?.getData()?.matched != 1
                        loadCount += t.getData()?.rows?.size ?: 0
                        // Elvis binds tighter than "<", so a null total counts as 0 and ends
                        // paging. Example: with total 25 and pages of 10, 10, 5 rows, loadCount
                        // goes 10, 20, 25 and hasMore becomes false after the third page.
                        hasMore = loadCount < t.getData()?.total ?: 0
                        mView.showSearchResult(applyDataSource(isRecommendData,t?.getData()?.rows), isRecommendData, page, keyword,searchType)
                        SensorsTracker.getInstance().trackSearchRequest(
                            if(isRecommendData) 0 else t.getData()?.rows?.size ?: 0,
                            keyword,
                            ResourceUtils.getString(searchType.type)
                        )
                    }else{
                        // Here "page" is the request's parameter, while the decrement changes the
                        // field. Rolling the field back means the next loadMore asks for the same
                        // page again.
                        if (page > 1) this@KnowledgeSearchPresenter.page -= 1
                        mView.showSearchResult(null, false, page, keyword,searchType)
                    }

                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (generation != searchGeneration) return
                    mView.showLoading(false)
                    if (page > 1) this@KnowledgeSearchPresenter.page -= 1
                    mView.showSearchResult(null, false, page, keyword,searchType)
                }
            }
        )
    }

    /**
     * 加载推荐列表
     */
    fun loadRecommendData() {
        model.loadKnowledgeSearchRecommendList().subscribeAndTrack(
            object : SimpleDisposableObserver<HttpResponse<KnowledgeSearchRecommendListBean?>>(AppContextHolder.getApplication()) {
                override fun onNext(t: HttpResponse<KnowledgeSearchRecommendListBean?>) {
                    super.onNext(t)
                    mView.showRecommendKnowledge(t.getData()?.rows)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView.showRecommendKnowledge(null)
                }
            }
        )
    }

    /**
     * 设置数据来源：推荐为2，搜索为1
     */
    fun applyDataSource(isRecommend:Boolean,list:List<KnowledgeBean>?)= list?.onEach { it.dataSource = if(isRecommend) 2 else 1 } ?: ArrayList()
}

/*
 * Holds the paging state for one topic list: the current page, a running count of loaded items and
 * a hasMore flag. refreshData resets that state and fetches page 1. loadMore advances the page
 * unless hasMore is false. Every reply path ends with showList and finishRefresh, and failures
 * step the page back so the same page is retried.
 */
package com.fenvatia.scale.ui.activity.community.topic.child

import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.common.HttpResponse
import com.fenvatia.scale.common.HttpResponseObserver
import com.fenvatia.scale.ui.activity.community.topic.bean.TopicChildTotalBean
import com.fenvatia.scale.ui.activity.community.topic.home.TopicHomeModel

class TopicChildPresenter(private val view: TopicChildContract.BBSFollowView) : TopicChildContract.BBSFollowPresenterContract {

    private val model: TopicHomeModel by lazy {
        TopicHomeModel()
    }

    /**
     * One-based. A page other than 1 means the view should append rather than replace.
     */
    private var page: Int = 1

    private var hasMore: Boolean = true

    private var totalCount: Int = 0

    override fun refreshData(typeId: Int) {
        page = 1
        totalCount = 0
        hasMore = true
        loadTopics(typeId)
    }

    override fun loadMore(typeId: Int) {
        // No request is made here, but finishRefresh still runs so the pull-up indicator stops.
        if (!hasMore) {
            view.showNoMore()
            view.finishRefresh()
            return
        }
        page += 1
        loadTopics(typeId)
    }

    private fun loadTopics(typeId: Int) {
        model.getTopicChildList(typeId, page)
                .subscribe(object : HttpResponseObserver<HttpResponse<TopicChildTotalBean>>(MainApplication.mContext) {
                    override fun onNext(response: HttpResponse<TopicChildTotalBean>) {
                        super.onNext(response)
                        if (response.data != null) {
                            val childTotalBean = response.data as TopicChildTotalBean
                            totalCount += childTotalBean.topicList?.size ?: 0
                            // For example, with total 25 and pages of 10, totalCount goes 10, 20,
                            // 25, and hasMore becomes false after the third page.
                            hasMore = totalCount < childTotalBean.total
                            view.showList(childTotalBean.topicList ?: mutableListOf(),page != 1)
                            view.finishRefresh()

                        } else {
                            // A null body is handled like an error: a load-more page is rolled
                            // back so the next pull asks for it again, while page 1 stays put.
                            val isLoadMore = page > 1
                            if (isLoadMore) page -= 1
                            view.showList(mutableListOf(), isLoadMore)
                            view.finishRefresh()
                        }
                    }

                    override fun onError(e: Throwable) {
                        // totalCount is left unchanged here, so a retried page is counted only
                        // once it succeeds.
                        val isLoadMore = page > 1
                        if (isLoadMore) page -= 1
                        view.showList(mutableListOf(), isLoadMore)
                        view.finishRefresh()
                    }
                })
    }

}

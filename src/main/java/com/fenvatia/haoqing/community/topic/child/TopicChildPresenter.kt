/*
 * Keeps the paging state for one topic list and fetches pages through TopicHomeModel. refresh
 * resets the state and requests page 1, and loadMore advances the page while items remain. An
 * empty or failed response steps the page back, so the next pull requests the same page again.
 */
package com.fenvatia.haoqing.community.topic.child

import appcontext.AppContextHolder
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.community.topic.bean.TopicChildTotalBean
import com.fenvatia.haoqing.community.topic.home.TopicHomeModel

class TopicChildPresenter(private val view: TopicChildContract.View2) : TopicChildContract.Presenter {
    private val model by lazy { TopicHomeModel() }  // 懒加载 Model

    private var page = 1  // 当前页码
    /**
     * Rows received since the last refresh, compared with the server total to set hasMore.
     */
    private var loadedCount = 0  // 已加载数量
    private var hasMore = true  // 是否还有更多数据

    private fun requestTopicList(typeId: Int) {
        model.getTopicList(typeId, page)
            .subscribe(object : SimpleErrorToastDisposableObserver<HttpResponse<TopicChildTotalBean>>(AppContextHolder.getApplication()) {
                override fun onNext(value: HttpResponse<TopicChildTotalBean>) {
                    super.onNext(value)
                      // 简化逻辑：使用 takeIf 替代判断
                     val data = value?.takeIf { it.data != null }?.data
                    if (data != null) {
                        // 更新已加载数量和是否还有更多
                         loadedCount += data.topicList?.size ?: 0
                        // Example: a total of 25 with pages of 10 gives 10, 20 and then 25 loaded;
                        // after the third page hasMore is false.
                        hasMore = loadedCount < data.total
                        view.showTopicList(data.topicList ?:ArrayList(), page != 1)
                        view.onRefreshComplete()
                        return
                    }
                    // A missing body is treated like an error, and the view gets an empty batch in
                    // the matching mode.
                    val isLoadMore = page > 1
                    if (page > 1) {
                        page--
                    }
                    view.showTopicList(ArrayList(), isLoadMore)
                    view.onRefreshComplete()
                }
                // On page 1 nothing is rolled back, and the empty, non-append batch clears the
                // list.
                override fun onError(e: Throwable ) {
                    // 异常处理：回滚页码并通知视图
                    val isLoadMore = page > 1
                    if (page > 1) {
                        page--
                    }
                    view.showTopicList(ArrayList(), isLoadMore)
                    view.onRefreshComplete()
                }
            })
    }

    override fun refresh(typeId: Int) {
        page = 1
        loadedCount = 0
        hasMore = true
        requestTopicList(typeId)
    }

    override fun loadMore(typeId: Int) {
        // The page number stays unchanged; the view only ends its loading state and shows a toast.
        if (!hasMore) {
            view.showNoMore()
            view.onRefreshComplete()
            return
        }
        page++
        requestTopicList(typeId)
    }

}

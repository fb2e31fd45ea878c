/*
 * Pages a topic category's list for the fragment's view, fetching each page from TopicRepository
 * and reporting results back through the view interface. page, loadedCount and hasMore persist
 * between calls. onTabSelected resets them and fetches page one, onTabCountChanged advances page
 * only while hasMore is true, and the response observer updates them. Every response, error or
 * early stop ends with onRefreshComplete so the pull indicator stops.
 */
package community.topic.view

import appcontext.AppContextHolder
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.community.topic.bean.TopicChildTotalBean
import community.topic2.TopicRepository

class TopicChildPresenter(
    private val view: TopicContract.TopicChildListView
): TopicContract.TopicListView {

    private val model by lazy { createModel() }

    /**
     * The number of items loaded so far, while page is the 1-based page being requested.
     */
    private var loadedCount: Int = 0
    private var page = 1
    /**
     * Recomputed from loadedCount and total after each successful response, and reset to true by
     * onTabSelected.
     */
    private var hasMore = true

    private fun createModel(): TopicRepository {
        return TopicRepository()
    }

    override fun onTabSelected(typeId: Int) {
        page = 1
        loadedCount = 0
        hasMore = true
        fetchTopics(typeId)
    }

    override fun onTabCountChanged(typeId: Int) {
        // When the total has been reached, no request is sent. The toast is shown and the spinner
        // is stopped.
        if (!hasMore) {
            view.showNoMore()
            view.onRefreshComplete()
            return
        }

        // page is advanced before the request and moved back if the response has no data or fails.
        page++
        fetchTopics(typeId)
    }

    /**
     * Requests page [page]; [loadedCount] sums the items loaded so far and
     * decides whether more pages remain.
     */
    private fun fetchTopics(typeId: Int) {
        model
            .getTopicChildData(typeId, page)
            .subscribe(object : SimpleErrorToastDisposableObserver<HttpResponse<TopicChildTotalBean>>(AppContextHolder.getApplication()){

                override fun onNext(response: HttpResponse<TopicChildTotalBean>
            ) {
                super.onNext(response)
                val data = response.data
                if (data == null) {
                    // Moving page back lets the next pull-up retry the same page instead of
                    // skipping it.
                    if (page > 1) {
                        page--
                    }
                    view.showChildList(mutableListOf(), page != 1)
                    view.onRefreshComplete()
                    return
                }

                val list = data.topicList
                val size = list?.size ?: 0

                loadedCount += size

                val total = data.total

                // For example, with total 25 and pages of 10, loadedCount goes 10, 20, 25, and
                // hasMore turns false only after page three.
                if (loadedCount < total) {
                    hasMore = true
                } else {
                    hasMore = false
                }

                // A missing list is passed as empty. page != 1 makes later pages append rather
                // than replace.
                view.showChildList(list ?: mutableListOf(), page != 1)
                view.onRefreshComplete()
            }

            override fun onError(e: Throwable) {
                // Same rollback as the no-data case, so a failed next page can be requested again.
                if (page > 1) {
                    page--
                }
                view.showChildList(mutableListOf(), page != 1)
                view.onRefreshComplete()
            }
            })
    }
}

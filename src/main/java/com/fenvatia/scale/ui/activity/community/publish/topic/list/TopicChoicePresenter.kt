/*
 * Fetches topic pages of pageSize rows from CommunityApi and passes them to the view. It tracks
 * the page number and how many rows have arrived so it can tell when the list is exhausted.
 * refresh resets that state and asks for page 1, while loadMore steps to the next page or tells
 * the view there is nothing more. Each response marks rows whose topicId is in the caller's map
 * and removes those keys from it.
 */
package com.fenvatia.scale.ui.activity.community.publish.topic.list

import android.content.Context
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.common.HttpResponse
import com.fenvatia.scale.common.HttpResponseObserver
import com.fenvatia.scale.ui.activity.community.CommunityApi
import com.fenvatia.scale.ui.activity.community.publish.topic.bean.TopicBean
import com.fenvatia.scale.ui.activity.community.publish.topic.bean.TopicChoiceBean
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

class TopicChoicePresenter(mContext: Context, val view: TopicChoiceContract.FoodCorrectionContractView) :
    TopicChoiceContract.FoodCorrectionContractPresenter {

    private val httpModel by lazy {
        CommunityApi()
    }

    private var pageNumber = 1

    private var pageSize = 30

    private var loadedCount = 0
    /**
     * Once this is false, loadMore makes no request.
     */
    private var hasMore = true

    override fun refresh(intentList: ConcurrentHashMap<Int, TopicBean>) {
        pageNumber = 1
        loadedCount = 0
        hasMore = true
        requestTopics(intentList)
    }

    override fun loadMore(intentList: ConcurrentHashMap<Int, TopicBean>) {
        if (!hasMore) {
            view.showNoMoreMsg()
            return
        }
        // The page is advanced before the request and stepped back if the request fails, so the
        // next loadMore asks for the same page again.
        pageNumber++
        requestTopics(intentList)
    }

    private fun requestTopics(hashMap: ConcurrentHashMap<Int, TopicBean>) {
        httpModel.getTopicList(pageNumber, pageSize)
            .subscribe(object : HttpResponseObserver<HttpResponse<TopicChoiceBean>>(MainApplication.mContext) {
                override fun onNext(t: HttpResponse<TopicChoiceBean>) {
                    super.onNext(t)
                    val data: MutableList<TopicBean> = ArrayList()
                    if (t.data != null) {
                        loadedCount += t.data.rows?.size ?: 0
                        // With a total of 70, pages bring 30, 30 and 10 rows, loadedCount goes 30,
                        // 60, 70, and hasMore turns false after the third page.
                        hasMore = loadedCount < t.data.total
                        t.data.rows?.let { data.addAll(it) }
                        if (hashMap.size > 0) {
                            for (i in data.indices) {
                                if (hashMap.containsKey(data[i].topicId)) {
                                    data[i].isChoice = true
                                    hashMap.remove(data[i].topicId)
                                }
                            }
                        }
                        view.showTopicListData(data,pageNumber != 1)
                    } else {
                        // isLoadMore is taken before the rollback, so a failed page 2 is still
                        // reported as a load-more, and page 1 is never decremented.
                        val isLoadMore = pageNumber != 1
                        if (pageNumber > 1) pageNumber--
                        view.showTopicListData(null, isLoadMore)
                    }
                }

                // Errors take the same rollback path as a null body, leaving hasMore and
                // loadedCount as they were.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    val isLoadMore = pageNumber != 1
                    if (pageNumber > 1) pageNumber--
                    view.showTopicListData(null, isLoadMore)
                }
            })
    }
}

/*
 * Loads pages of choosable topics from CommunityRepository for the view and keeps paging state
 * between calls. refreshTopicMap resets to page 1, while showTopicMap advances one page unless the
 * last response showed that everything was loaded; both go through loadPage. Each response marks
 * rows whose topicId is in the given map as chosen and removes those keys from the map. After a
 * failure the page number is rolled back, and the view gets null.
 */
package com.fenvatia.haoqing.community.publish.topic.list

import android.content.Context
import appcontext.AppContextHolder
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.community.CommunityRepository
import com.fenvatia.haoqing.community.publish.topic.bean.TopicChoiceBean
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean
import java.util.concurrent.ConcurrentHashMap

class TopicChoicePresenter(mContext: Context, val view: TopicListContract.View2) : TopicListContract.Presenter {
    private val repository by lazy { CommunityRepository() }
    private var page = 1
    private var pageSize = 30
    private var hasMore = true
    /**
     * Counts the rows received since the last refresh. With a total of 75 and pages of 30, it goes
     * 30, 60, 75, and hasMore turns false after the third page.
     */
    private var loadedCount = 0
    override fun showTopicMap(intentList: ConcurrentHashMap<Int, TopicBean>) {
        if (hasMore.not()) {
            view.showNoMoreMsg()
        } else {
            // The page is advanced before the request, and loadPage undoes this on failure so the
            // same page is retried.
            page++
            loadPage(intentList)
        }
    }

    private fun loadPage(topicMap: ConcurrentHashMap<Int, TopicBean>) {
        repository.loadTopicChoices(page, pageSize)
            .subscribe(object : SimpleErrorToastDisposableObserver<HttpResponse<TopicChoiceBean>>(
                AppContextHolder.get()
            ) {
                override fun onNext(response: HttpResponse<TopicChoiceBean>) {
                    super.onNext(response)
                    val list = ArrayList<TopicBean>()
                    response.data?.let {
                        // A data object with no rows adds 0, which leaves hasMore unchanged.
                        loadedCount += it.rows?.size ?: 0
                        hasMore = loadedCount < it.total
                        it.rows?.let { list.addAll(it) }
                        // mark the topics passed in as chosen
                        if (topicMap.size > 0) {
                            for (item in list) {
                                if (topicMap.containsKey(item.topicId)) {
                                    item.isChoice = true
                                    // Removing the key stops later pages from checking this topic
                                    // again. Because the map belongs to the activity, the
                                    // activity's copy shrinks too.
                                    topicMap.remove(item.topicId)
                                }
                            }
                        }
                        // Any page after the first is appended rather than replacing the list.
                        view.showTopicListData(list,page != 1)
                        return
                    }
                    // A response without data is treated like an error. The page goes back by one
                    // but never below 1, and the view gets null. On page 1 that clears the list;
                    // on later pages it puts the footer into its failed state.
                    val isAppend = page != 1
                    if(page > 1 ){
                        page--
                    }
                    view.showTopicListData(null,isAppend)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    val isAppend = page != 1
                    if(page > 1 ){
                        page--
                    }
                    view.showTopicListData(null,isAppend)
                }
            })
    }

    override fun refreshTopicMap(intentList: ConcurrentHashMap<Int, TopicBean>) {
        page = 1
        loadedCount = 0
        hasMore = true
        loadPage(intentList)
    }



}

/*
 * Declares the topic choice screen: the presenter refreshes or loads more pages given the already
 * chosen topics keyed by Int, and the view shows each page with a load-more flag, reports when no
 * more data exists and answers whether its activity is finishing.
 */
package com.fenvatia.haoqing.community.publish.topic.list

import android.app.Activity
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean
import com.fenvatia.haoqing.ui.base.IBasePresenter
import java.util.concurrent.ConcurrentHashMap

/**
 * 话题选择
 *
 **/
class TopicChoiceContract {

    interface View2 {

        fun showTopicListData(list: List<TopicBean>?, isLoadMore: Boolean)

        fun isFinishActivity(): Boolean

        fun getCurrActivity(): Activity

        fun showNoMoreMsg()
    }

    interface Presenter : IBasePresenter {

        fun loadMore(intentList: ConcurrentHashMap<Int, TopicBean>)

        fun refresh(intentList: ConcurrentHashMap<Int, TopicBean>)
    }
}

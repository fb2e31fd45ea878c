/*
 * Defines how the topic list screen and its presenter talk: the presenter fetches pages for a
 * typeId, and the view shows or appends them and ends refreshing.
 */
package com.fenvatia.haoqing.community.topic.child

import com.fenvatia.haoqing.community.topic.bean.TopicChildTotalBean
import com.fenvatia.haoqing.ui.base.IBasePresenter

interface TopicChildContract {
    interface View2 {
        fun onRefreshComplete()
        fun showTopicList(topicList: List<TopicChildTotalBean.TopicChildListBean>, loadMore: Boolean)
        fun showNoMore()
    }

    interface Presenter : IBasePresenter {
        fun refresh(typeId: Int)  // 传入当前 Tab 的 typeId
        fun loadMore(typeId: Int)
    }
}

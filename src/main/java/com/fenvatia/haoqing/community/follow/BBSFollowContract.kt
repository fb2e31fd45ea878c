/*
 * Connects the follow-tab presenter, which starts the feed and pages through it, with the view
 * that receives moments, cards, toasts and refresh completion.
 */
package com.fenvatia.haoqing.community.follow

import com.fenvatia.haoqing.community.export.bean.MomentBean
import com.fenvatia.haoqing.ui.base.IBasePresenter

/**
 * BBS 首页 - 关注 Tab - MVP 协议
 */
interface BBSFollowContract {

    interface Presenter : IBasePresenter { // init&data
        fun initData()
        fun loadMore()
    }

    interface View {
        fun showToast(msg: String)
        fun showMomentsWithHeader(moments: List<MomentBean>?, topicCard: MomentBean?)
        fun showMoments(moments: List<MomentBean>?, page: Int)
        fun showRecommendCards(moments: List<MomentBean>?, page: Int)
        fun onRefreshComplete()
    }
}

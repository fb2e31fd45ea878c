/*
 * Declares the view and presenter contract for the topic detail screen. The presenter loads a
 * topic by id and builds share data from moments. The view receives the results through callbacks
 * for the topic data, its total, expired or empty states, loading, share parameters, refreshing
 * and finishing.
 */
package com.fenvatia.haoqing.community.publish.topic.detail

import android.app.Activity
import com.fenvatia.haoqing.community.export.bean.MomentBean
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareInfoBean
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean
import com.fenvatia.haoqing.ui.base.IBasePresenter

class TopicDatailContract {


    interface View2 {

        val currActivity: Activity

        val topicID: Int

        val isFinishActivity: Boolean

        val showType: Int

        fun showTopicExpired()

        fun showTopicTotal(total: Int)

        fun showTopicData(topic: TopicBean)

        fun showTopicNoData()

        fun gofinishActivity()

        fun showLoading(show: Boolean)

        fun shareParam(param: HtmlShareInfoBean)

        fun refreshOneFragment()


    }

    interface Presenter : IBasePresenter {
        fun loadTopicDetail(topicId: Int)
        fun shareTopic(momentList: List<MomentBean>)
        fun onDestory()
    }
}

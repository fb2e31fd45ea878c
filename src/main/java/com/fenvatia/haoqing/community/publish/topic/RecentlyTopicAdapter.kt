/*
 * Binds each TopicBean in the recent-topics list to an item_moment_topics_recently row and shows
 * its name with a leading hash sign; this adapter sets no click handling.
 */
package com.fenvatia.haoqing.community.publish.topic

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean

class RecentlyTopicAdapter : BaseQuickAdapter<TopicBean, BaseViewHolder>(R.layout.item_moment_topics_recently) {

    override fun convert(holder: BaseViewHolder, item: TopicBean) {
        holder.setText(R.id.tv_topics_name, "#" + item.topicName)
    }

}

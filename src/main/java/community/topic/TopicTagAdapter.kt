/*
 * Shows topics in the item_moment_topics_recently layout as "#name" labels, with no click handling
 * bound here.
 */
package community.topic

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean

class TopicTagAdapter : BaseQuickAdapter<TopicBean, BaseViewHolder>(
    R.layout.item_moment_topics_recently
) {
    override fun convert(holder: BaseViewHolder, item: TopicBean) {
        holder.setText(R.id.tv_topics_name, "#${item.topicName}")
    }
}

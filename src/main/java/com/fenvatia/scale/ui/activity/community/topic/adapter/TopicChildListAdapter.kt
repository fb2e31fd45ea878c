/*
 * Binds each topic item into an item_topic_child row. It sets the title and subtitle, and hides
 * the tag image, the subtitle text and barrier_end when their text is blank. It loads the cover
 * and tag images at fixed pixel widths, with a shared default drawable for both. Each bind also
 * sends an analytics event, at most once per item object.
 */
package com.fenvatia.scale.ui.activity.community.topic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.logic.appImage.AppImageManager
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.activity.community.publish.topic.TopicSourceEnum
import com.fenvatia.scale.ui.activity.community.topic.bean.TopicChildTotalBean
import com.fenvatia.scale.ui.view.ImageDraweeView

class TopicChildListAdapter : BaseQuickAdapter<TopicChildTotalBean.TopicChildListBean, BaseViewHolder>(R.layout.item_topic_child) {

    /**
     * Computed once, on first bind, from dp: 92 dp for the cover and 16 dp for the tag icon.
     */
    private val topicImgWidth by lazy { DensityUtil2.dp2px(92f) }
    private val topicTagWidth by lazy { DensityUtil2.dp2px(16f) }

    override fun convert(holder: BaseViewHolder, item: TopicChildTotalBean.TopicChildListBean) {

        holder.setText(R.id.topicTitle, item.topicName)
                .setText(R.id.topicMemoTv, item.subTitle)
                .setGone(R.id.topicTagImg, item.tagUrl.isBlank())
                .setGone(R.id.topicMemoTv, item.subTitle.isBlank())
                .setGone(R.id.barrier_end, item.tagUrl.isBlank())

        AppImageManager.getInstance()
                .displayImageWithOptions(item.imgUrl, holder.getView(R.id.topicImg) as ImageDraweeView?, topicImgWidth, R.drawable.hotgroup_img_default, R.drawable.hotgroup_img_default)

        AppImageManager.getInstance()
                .displayImageWithOptions(item.tagUrl, holder.getView(R.id.topicTagImg) as ImageDraweeView?, topicTagWidth, R.drawable.hotgroup_img_default, R.drawable.hotgroup_img_default)

        trackTopicOnce(item)

    }

    private fun trackTopicOnce(item: TopicChildTotalBean.TopicChildListBean) {
        // The flag is stored on the bean, not the view holder, so a row that scrolls away and back
        // binds the same item and sends no second event.
        if (!item.trackStatus) {
            item.trackStatus = true
            SensorsTracker.getInstance().trackTopicClick(item.topicName, TopicSourceEnum.TOPIC_LIST.sourceDesc)
        }
    }

}

/*
 * Binds topic child items to rows with a title, a subtitle, a cover image and an optional tag
 * image, and reports each item's exposure to the tracker once. Both images load through
 * AppImageLoader at pixel widths derived lazily from the adapter's context. The exposure flag is
 * stored on the item itself, so it outlasts rebinding of the row.
 */
package com.fenvatia.haoqing.community.topic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.community.publish.topic.TopicSourceEnum
import com.fenvatia.haoqing.community.topic.bean.TopicChildTotalBean
import com.fenvatia.haoqing.logic.appImage.AppImageLoader
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DensityUtils

class TopicChildListAdapter :
    BaseQuickAdapter<TopicChildTotalBean.TopicChildListBean, BaseViewHolder>(R.layout.item_topic_child) {

    /**
     * Computed on first use, which is the first convert call, from the adapter's context.
     */
    private val topicImgWidth by lazy {
        DensityUtils.dpToPx(context, 92f)
    }

    private val topicTagWidth by lazy {
        DensityUtils.dpToPx(context, 16f)
    }

    /**
     * 话题曝光埋点
     * */
    private fun reportTopicExposure(item: TopicChildTotalBean.TopicChildListBean) {
        // The flag is set before tracking, so binding the same item again, for example after
        // scrolling back to it, sends no second exposure event.
        if (item.trackStatus.not()) {
            item.trackStatus = true
            SensorsTracker.getInstance().trackTopicExposure(item.topicName, TopicSourceEnum.TOPIC_LIST.sourceDesc)
        }
    }

    override fun convert(holder: BaseViewHolder, item: TopicChildTotalBean.TopicChildListBean) {
        holder.setText(R.id.topicTitle, item.topicName)
            .setText(R.id.topicMemoTv, item.subTitle)
            .setGone(R.id.topicTagImg, item.tagUrl.isBlank())
            .setGone(R.id.topicMemoTv, item.subTitle.isBlank())
            .setGone(R.id.barrier_end, item.tagUrl.isBlank())
        AppImageLoader.getInstance()
            .displayImage(
                item.imgUrl,
                holder.getView<ImageDraweeView>(R.id.topicImg),
                topicImgWidth,
                R.drawable.hotgroup_img_default,
                R.drawable.hotgroup_img_default
            )
        AppImageLoader.getInstance()
            .displayImage(
                item.tagUrl,
                holder.getView<ImageDraweeView>(R.id.topicTagImg),
                topicTagWidth,
                R.drawable.hotgroup_img_default,
                R.drawable.hotgroup_img_default
            )
        reportTopicExposure(item)
    }
}

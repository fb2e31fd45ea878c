/*
 * Binds each TopicBean to a topic choice row with its image, a "#"-prefixed title and a subtitle,
 * and marks the chosen topic. The highlight comes only from each bean's isChoice flag, which this
 * adapter reads but never sets. The load-more module is mixed in so the list can page.
 */
package com.fenvatia.haoqing.community.publish.topic.list

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import appcontext.AppContextHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util7.ResourceUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DensityUtils

/**
 * 话题被选列表适配器
 *
 **/
class TopicChoiceAdapter : BaseQuickAdapter<TopicBean, BaseViewHolder>(R.layout.item_moment_topics_choice), LoadMoreModule {

    val imgSize: Int

    init {
        // Pixel size for 52 dp, computed once from the application context, so every row requests
        // its image at the same size.
        imgSize = DensityUtils.dpToPx(AppContextHolder.getApplication(), 52.0f)
    }

    override fun convert(holder: BaseViewHolder, item: TopicBean) {
        holder.getView<ImageDraweeView>(R.id.img_topic_item).loadImage(item.imgUrl, imgSize, true)
        holder.setText(R.id.tv_title, "#" + item.topicName)
        holder.setText(R.id.tv_desc, item.subTitle)
        // Both branches set the title colour and the radio button visibility, because a recycled
        // holder may still carry the previous row's chosen state.
        if (item.isChoice) {
            holder.getView<TextView>(R.id.tv_title).setTextColor(ResourceUtils.getColor(R.color.skin_color_0EBBCB))
            holder.getView<RadioButton>(R.id.rb_choice).setVisibility(View.VISIBLE)
            holder.getView<RadioButton>(R.id.rb_choice)
                .setBackground(ContextCompat.getDrawable(context, R.drawable.topic_choiced_bg))
        } else {
            holder.getView<TextView>(R.id.tv_title).setTextColor(ResourceUtils.getColor(R.color.gray33))
            holder.getView<RadioButton>(R.id.rb_choice).setVisibility(View.GONE)
        }
    }
}

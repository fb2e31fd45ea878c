/*
 * Binds rows of a topic picker list that supports load-more paging. Each row shows a rounded
 * image, the topic name prefixed with "#" and its subtitle. A chosen topic gets a highlighted
 * title color and a visible radio button with a selected background. Other topics get a gray title
 * and a hidden button.
 */
package app.topic

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import appcontext.AppContextHolder
import app.date.DensityUtils
import app.util7.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.chad.library.adapter.base.module.LoadMoreModule

class TopicChoiceAdapter : BaseQuickAdapter<TopicBean, BaseViewHolder>(R.layout.item_moment_topics_choice),
    LoadMoreModule {

    /**
     * Pixel size for 52dp, computed once per adapter from the app context and reused for every
     * image.
     */
    val imageSize = DensityUtils.dp2px(AppContextHolder.getContext(), 52f)

    override fun convert(holder: BaseViewHolder, item: TopicBean) {
        val imgDraawe = holder.getView<ImageDraweeView>(R.id.img_topic_item)
        imgDraawe.loadImageRounded(item.imgUrl, imageSize, true)
        holder.setText(R.id.tv_title, "#${item.topicName}")
        holder.setText(R.id.tv_desc, item.subTitle)
        // Both branches set the title color and button visibility because recycled holders keep
        // the previous row's state.
        if (item.isChoice) {
            holder.getView<TextView>(R.id.tv_title).setTextColor(
                ResourceUtils.getAppColor(com.fenvatia.haoqing.resource.skin.R.color.skin_color_0EBBCB)
            )
            holder.getView<RadioButton>(R.id.rb_choice).setVisibility(View.VISIBLE)
            holder.getView<RadioButton>(R.id.rb_choice).setBackground(
                ContextCompat.getDrawable(context, R.drawable.topic_choiced_bg)
            )
        } else {
            holder.getView<TextView>(R.id.tv_title).setTextColor(
                ResourceUtils.getAppColor(com.fenvatia.haoqing.base.view.R.color.gray33)
            )
            // GONE rather than INVISIBLE, so the button takes no space in rows that are not
            // chosen.
            holder.getView<RadioButton>(R.id.rb_choice).setVisibility(View.GONE)
        }
    }
}

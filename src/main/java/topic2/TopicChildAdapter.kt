/*
 * Binds topic list rows: title, subtitle, an optional tag image and a topic image. It then records
 * a one-time exposure event per item. A blank subtitle or tag URL hides the related views. Image
 * sizes in pixels are computed lazily from the adapter's context.
 */
package topic2

import analytics2.SensorsTracker
import app.date.DensityUtils
import app.image.AppImageManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.community.publish.topic.TopicSourceEnum
import com.fenvatia.haoqing.community.topic.bean.TopicChildTotalBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView

class TopicChildAdapter : BaseQuickAdapter<TopicChildTotalBean.TopicChildListBean, BaseViewHolder>(R.layout.item_topic_child, null) {


    /**
     * Computed on first bind and reused for every row, so the dp-to-px conversion runs only once.
     */
    private val imageSize by lazy {
        DensityUtils.dpToPx(context, 92f)
    }

    private val tagSize by lazy {
        DensityUtils.dpToPx(context, 16f)
    }


    override fun convert(helper: BaseViewHolder, item: TopicChildTotalBean.TopicChildListBean) {
        helper.apply {
            setText(R.id.topicTitle, item.topicName)
                .setText(R.id.topicMemoTv, item.subTitle)
                .setGone(R.id.topicTagImg, item.tagUrl.isBlank())
                .setGone(R.id.topicMemoTv, item.subTitle.isBlank())
                .setGone(R.id.barrier_end, item.tagUrl.isBlank())


            getView<ImageDraweeView>(R.id.topicImg).apply {
                AppImageManager.getInstance().displayImageScaled(
                    item.imgUrl,
                    this,
                    imageSize,
                    com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default,
                    com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default
                )
            }
            // The tag image is still requested when its view is gone because the URL is blank.
            getView<ImageDraweeView>(R.id.topicTagImg).apply {
                AppImageManager.getInstance().displayImageScaled(
                    item.tagUrl,
                    this,
                    tagSize,
                    com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default,
                    com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default
                )
            }
            trackTopicExposure(item)
        }
    }

    /**
     * The trackStatus flag lives on the item itself, so rebinding the same item on scroll sends no
     * second event. A new item object whose flag is false is tracked again.
     */
    private fun trackTopicExposure(item: TopicChildTotalBean.TopicChildListBean) {
        if (!item.trackStatus) {
            item.trackStatus = true
            SensorsTracker.getInstance()
                .trackTopicShow(item.topicName, TopicSourceEnum.TOPIC_LIST.sourceDesc)
        }
    }


}

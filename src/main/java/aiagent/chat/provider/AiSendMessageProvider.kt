/*
 * Renders the user's outgoing chat messages as one view type of a multi-type list built on
 * BaseRecyclerViewAdapterHelper's item providers. The full convert sets the text, the media cover
 * and the visibility of the error, sending and star-animation views from the message status. The
 * payload convert redraws only status-driven views when the list is notified with one of two
 * string payloads. The star animation is started or cleared in a runnable posted to the star view,
 * and cleared again whenever a row is detached from the window.
 */
package aiagent.chat.provider

import android.widget.TextView
import chat.adapter.ItemActionListener
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.aiagent.R
import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.constants.AiChatMessageStatus
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionMessageType
import com.fenvatia.haoqing.health.view.StarRecognitionLoadingView
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import logging.AppLogger
import display.DensityUtil

class AiSendMessageProvider(val listener: ItemActionListener) :
    BaseItemProvider<AiSessionUiMessage>() {

    /**
     * Ties this provider to SEND messages, so only items whose type equals this value are bound
     * here.
     */
    override val itemViewType: Int
        get() = AiChatSessionMessageType.SEND.type

    override val layoutId: Int
        get() = R.layout.item_chat_send_message

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Clearing on detach means a recycled row starts without stars until a later bind decides
        // again.
        holder.getViewOrNull<StarRecognitionLoadingView>(R.id.star_anim_view)?.clearStars()
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // Set once per created holder rather than on every bind, which lets the sent text be
        // selected and copied.
        val textView = viewHolder.getViewOrNull<TextView>(R.id.tv_chat_send_message)
        textView?.let {
            it.setTextIsSelectable(true)
        }
    }

    override fun convert(helper: BaseViewHolder, item: AiSessionUiMessage) {
        helper.setText(R.id.tv_chat_send_message, item.content)
        // Both null and empty lists count as having no media.
        val noImg = item.imgs.isNullOrEmpty()
        val noVideo = item.video.isNullOrEmpty()
        // A failed send never shows the recognition stars, even when the message is flagged; for
        // example, isAiRecognition true with status SEND_ERROR gives false.
        val isAiRecognition =
            item.isAiRecognition && item.status != AiChatMessageStatus.MSG_STATUS_SEND_ERROR.status
        // The cover shows for either an image or a video, but the play icon only for video. Error
        // views show only on SEND_ERROR and loading views only on SENDING, and the text-side ones
        // also need non-blank content. So an image-only message that failed shows just the
        // image-side error icon.
        helper.setGone(R.id.iv_chat_message_img_cover, noImg && noVideo)
            .setGone(R.id.iv_chat_message_video_play, noVideo)
            .setGone(
                R.id.send_message_img_error,
                item.status != AiChatMessageStatus.MSG_STATUS_SEND_ERROR.status
            )
            .setGone(
                R.id.send_message_text_error,
                item.content.isNullOrBlank() || item.status != AiChatMessageStatus.MSG_STATUS_SEND_ERROR.status
            )
            .setGone(
                R.id.send_message_img_loading,
                item.status != AiChatMessageStatus.MSG_STATUS_SENDING.status
            )
            .setGone(
                R.id.send_message_text_loading,
                item.content.isNullOrBlank() || item.status != AiChatMessageStatus.MSG_STATUS_SENDING.status
            )
            .setGone(R.id.star_anim_view, !isAiRecognition)
            .setGone(R.id.star_anim_view_mask, !isAiRecognition)
            .setGone(R.id.tv_chat_send_message, item.content.isNullOrBlank())
        //View 布局完成后再决定是否执行
        helper.getViewOrNull<StarRecognitionLoadingView>(R.id.star_anim_view)?.apply {
            // Each bind posts its own runnable holding that bind's isAiRecognition; posted
            // runnables run in order, so on a quickly rebound holder the last bind's choice is
            // applied last.
            post {
                if (isAiRecognition) {
                    initStars()
                } else {
                    clearStars()
                }
            }
        }


        // One cover view serves both images and video, and only the first entry of each list is
        // loaded, resized to 100dp.
        val imageView = helper.getViewOrNull<ImageDraweeView>(R.id.iv_chat_message_img_cover)

        if (!noImg) {
            item.imgs?.getOrNull(0)?.let {
                imageView?.loadImageResized(it, DensityUtil.dp2px(100f))
            }
        }
        // When a message has both images and video, the video cover is requested after the image
        // one, so it is the last load issued.
        if (!noVideo) {
            item.video?.getOrNull(0)?.cover?.let { imageView?.loadImageResized(it, DensityUtil.dp2px(100f)) }
        }


    }

    override fun convert(
        helper: BaseViewHolder,
        item: AiSessionUiMessage,
        payloads: List<Any>
    ) {
        super.convert(helper, item, payloads)
        // An empty payload list redraws nothing here.
        if (payloads.isNotEmpty()) {
            val isAiRecognition =
                item.isAiRecognition && item.status != AiChatMessageStatus.MSG_STATUS_SEND_ERROR.status
            val status = item.status
            val content = item.content
            AppLogger.d("发送消息  刷新局部 payload = $payloads  status = $status  content = $content  showAiLoading = $isAiRecognition")
            // The status branch is checked first, so a payload list holding both keys takes only
            // this branch. It applies the same visibility rules as the full bind but leaves the
            // text and media untouched.
            if (payloads.contains("payload_send_msg_status")) {//发送消息
                helper.setGone(
                    R.id.send_message_img_error,
                    item.status != AiChatMessageStatus.MSG_STATUS_SEND_ERROR.status
                )
                    .setGone(
                        R.id.send_message_text_error,
                        item.content.isNullOrBlank() || item.status != AiChatMessageStatus.MSG_STATUS_SEND_ERROR.status
                    )
                    .setGone(
                        R.id.send_message_img_loading,
                        item.status != AiChatMessageStatus.MSG_STATUS_SENDING.status
                    )
                    .setGone(
                        R.id.send_message_text_loading,
                        item.content.isNullOrBlank() || item.status != AiChatMessageStatus.MSG_STATUS_SENDING.status
                    )

                    .setGone(R.id.star_anim_view, !isAiRecognition)
                    .setGone(R.id.star_anim_view_mask, !isAiRecognition)
            } else if (payloads.contains("payload_send_message_recognition_status")) {
                //确认数据
                helper.setGone(R.id.star_anim_view, !isAiRecognition)
                    .setGone(R.id.star_anim_view_mask, !isAiRecognition)

                // The recognition payload toggles only the star views and then starts or clears
                // the animation once the view has processed the post.
                helper.getViewOrNull<StarRecognitionLoadingView>(R.id.star_anim_view)?.apply {
                    post {
                        if (isAiRecognition) {
                            initStars()
                        } else {
                            clearStars()
                        }
                    }
                }


            }
        }
    }


}

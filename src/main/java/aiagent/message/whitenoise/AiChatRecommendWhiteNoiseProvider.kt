/*
 * Binds the recommended white noise message in an AI chat list. The base provider binds the shared
 * parts and bindContent fills the text. The provider then rebuilds a row of child views, one per
 * recommended item. Each child shows a resized image and a name and passes taps to the listener.
 * The group holding the row is hidden when the message has a null or empty recommendation list.
 */
package aiagent.message.whitenoise

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import appcontext.AppContextHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.aiagent.R
import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionMessageType
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import display.DensityUtil
import chat.adapter.ItemActionListener
import app.markdown.AiSessionItemProvider
import com.fenvatia.haoqing.expendfunction.click
import app.date.DensityUtils

class AiChatRecommendWhiteNoiseProvider(
    val listener: ItemActionListener,
    val itemId: Long
) : AiSessionItemProvider(listener, itemId) {

    override val itemViewType: Int
        get() = AiChatSessionMessageType.RECOMMEND_WHITE_NOISE.type

    override val layoutId: Int
        get() = R.layout.item_chat_recommend_white_noise_message

    override fun convert(helper: BaseViewHolder, item: AiSessionUiMessage) {
        super.convert(helper, item)


        bindContent(helper, item)

        // The row is emptied on every bind because holders are reused across messages; without
        // this, children from an earlier message would stay and new ones would be appended after
        // them.
        val layoutWhiteNoise = helper.getViewOrNull<LinearLayout>(R.id.layout_recommend_white_noise)
        layoutWhiteNoise?.removeAllViews()

        helper.setGone(
            R.id.group_recommend_white_noise,
            item.mediaExtra?.recommendWhiteNoises.isNullOrEmpty()
        )

        // Each cell is a third of the screen width left after taking 42dp off twice. For example,
        // a 1080px screen where 42dp is 126px gives (1080 - 252) / 3 = 276px, and integer division
        // drops any remainder.
        val screenWidth = DensityUtils.getPhoneWidth(AppContextHolder.getAppContext())
        val width = (screenWidth - DensityUtil.dp2px(42f) * 2) / 3

        item.mediaExtra?.recommendWhiteNoises?.forEach { data ->
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_chat_recommend_white_noise_message_child, null)

            itemView.findViewById<ImageDraweeView>(R.id.item_sleep_meditation_img)
                .loadImageResized(data.imgUrl, DensityUtil.dp2px(96f))

            itemView.findViewById<TextView>(R.id.item_sleep_meditation_name).text = data.name

            itemView.click {
                listener.onRecommendWhiteNoiseClick(data)
            }

            // The same value is used for width and height, so cells are square, and weight 1
            // shares out any spare space.
            layoutWhiteNoise?.addView(
                itemView,
                LinearLayout.LayoutParams(width, width, 1f)
            )
        }
    }
}

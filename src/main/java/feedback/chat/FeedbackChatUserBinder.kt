/*
 * Binds the user's own rows in the feedback chat, showing the message text with links enabled and
 * an avatar. The avatar always comes from the current user, not from the item, so every user row
 * shows the same picture.
 */
package feedback.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.date.DensityUtils
import app.image.AppImageManager
import app.ui.enableLinkify
import app.util7.UserInfoUtil
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R

class FeedbackChatUserBinder : BaseItemBinder<UserChatItem, BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_feedback_chat_user, parent, false)
        return BaseViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, data: UserChatItem) {
        val tvContent = holder.getViewOrNull<TextView>(R.id.tv_content)
        val ivHead = holder.getViewOrNull<ImageDraweeView>(R.id.iv_head)
        // The 40 dp size is passed to the image loader as the target width for the avatar.
        val width = DensityUtils.dpToPx(context, 40F)

        tvContent?.text = data.content
        tvContent?.enableLinkify()

        val userInfo = UserInfoUtil.getInstance().currentUser
        // A sex value of 1 selects the male drawable for both fallback images, and any other value
        // selects the female one.
        if (userInfo.sex.toInt() == 1) {
            AppImageManager.getInstance().displayImageScaled(userInfo.avatarUrl,
                ivHead, width,
                R.drawable.setting_male_bg, R.drawable.setting_male_bg)
        } else {
            AppImageManager.getInstance().displayImageScaled(userInfo.avatarUrl,
                ivHead, width,
                R.drawable.setting_female_bg, R.drawable.setting_female_bg)
        }
    }
}

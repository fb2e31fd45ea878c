/*
 * Binds each recommended user to a card with an avatar, a name and a follow button. Views fetched
 * with getViewOrNull are skipped when the layout lacks them.
 */
package com.fenvatia.haoqing.community.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.scale.R
import com.fenvatia.haoqing.community.export.bean.RecommendFollowUserBean
import com.fenvatia.haoqing.community.view.FollowButton
import com.fenvatia.haoqing.logic.appImage.AppImageLoader
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DensityUtils
import com.fenvatia.utils.common.StringUtils

class RecommendCardUserAdapter : BaseQuickAdapter<RecommendFollowUserBean, BaseViewHolder>(R.layout.item_recommend_follow_user_card) {

    /**
     * Avatar size passed to the image loader: 44dp converted to pixels once, on first use, because
     * it needs the adapter's context.
     */
    private val avatarWidth: Int by lazy {
        DensityUtils.dp2px(context, 44f)
    }

    /**
     * Read on the first bind and then cached for the adapter's lifetime.
     */
    private val currentUserId: Int by lazy {
        UserManager.getInstance().userInfo.userId
    }

    override fun convert(holder: BaseViewHolder, item: RecommendFollowUserBean) {
        val ivAvatar = holder.getViewOrNull<ImageDraweeView>(R.id.iv_user_avatar)
        ivAvatar?.let {
            val avatarUrl = if (StringUtils.isEmpty(item.avatarUrl)) "" else item.avatarUrl
            // A sex value of 1 picks the male background. Any other value picks the female one,
            // and the same drawable is passed in both fallback slots.
            val genderDrawable = if (item.sex == 1) R.drawable.setting_male_bg else R.drawable.setting_female_bg
            AppImageLoader.getInstance().loadImage(avatarUrl, it, avatarWidth, genderDrawable, genderDrawable)
        }
        holder.setText(R.id.tv_user_name, item.realName)
        val followButton = holder.getViewOrNull<FollowButton>(R.id.follow_status)
        followButton?.let {
            // The current user's own card hides the follow button. Every other user's card binds
            // the button with that user's follow status and id.
            if (item.userId == currentUserId) {
                it.visibility = View.GONE
            } else {
                it.bind(item.followStatus, item.userId, 11)
            }
        }
    }
}

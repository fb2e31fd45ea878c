/*
 * Binds recommended users into follow cards for a BaseQuickAdapter list. For each row, convert
 * loads the avatar, falling back to a placeholder chosen by sex, and sets the nickname. It then
 * either hides the follow button on the signed-in user's own card or binds the button to the other
 * user's follow state. The avatar size and the current user id are computed lazily once and reused
 * for every row.
 */
package com.fenvatia.scale.ui.activity.community.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.logic.appImage.AppImageManager
import com.fenvatia.scale.ui.activity.community.bean.RecommendFollowUserBean
import com.fenvatia.scale.ui.activity.community.view.FollowButton
import com.fenvatia.scale.ui.view.ImageDraweeView
import com.fenvatia.utils.common.StringUtils

class RecommendCardUserAdapter(
) : BaseQuickAdapter<RecommendFollowUserBean, BaseViewHolder>(R.layout.item_recommend_follow_user_card, null) {

    /**
     * Converted on first use only, so the density lookup runs once per adapter rather than per
     * row.
     */
    private val avatarWidth: Int by lazy {
        DensityUtil2.dp2px(44f)
    }

    /**
     * Read once per adapter; later changes to the signed-in user are not picked up by this
     * instance.
     */
    private val currentUserId: Int by lazy {
        UserManager.getInstance().getCurrentUser().getUserId()
    }

    override fun convert(holder: BaseViewHolder, item: RecommendFollowUserBean) {
        // 加载头像
        holder.getViewOrNull<ImageDraweeView>(R.id.iv_user_avatar)?.apply {
            val avatar = if (StringUtils.isEmpty(item.avatarUrl)) "" else item.avatarUrl
            // Sex 1 selects the male placeholder; every other value selects the female one. The
            // same drawable serves as both the loading and the failure image.
            val defaultIcon = if (item.sex == 1) {
                R.drawable.setting_male_bg
            } else {
                R.drawable.setting_female_bg
            }
            AppImageManager.getInstance().displayImageWithOptions(
                avatar,
                this,
                avatarWidth,
                defaultIcon,
                defaultIcon
            )
        }

        // 设置用户昵称
        holder.setText(R.id.tv_user_name, item.realName)

        // 设置关注按钮
        holder.getViewOrNull<FollowButton>(R.id.follow_status)?.apply {
            // The viewer's own card has no follow button, so it is hidden instead of bound.
            if (item.userId == currentUserId) {
                this.visibility = View.GONE
            } else {
                bindUser(
                    item.followStatus,
                    item.userId.toString(),
                    11
                )
            }
        }
    }
}

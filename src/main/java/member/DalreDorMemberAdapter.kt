/*
 * Binds each member record to one row: the name, the owner-only tag and border shown or hidden,
 * then the avatar. The gender drawable fills the avatar when there is no URL, and also serves as
 * placeholder and failure image while a URL loads.
 */
package member

import android.view.View
import app.date.StringUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.community.R
import com.fenvatia.haoqing.community.dalredor.bean.DalreDorMemberBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import display.DensityUtil

/**
 * The member row of a buddy space's team card: avatar (gender background when there is none), name,
 * and the owner's tag and avatar border.
 */
class DalreDorMemberAdapter :
    BaseQuickAdapter<DalreDorMemberBean, BaseViewHolder>(R.layout.item_buddy_space_team_member, null) {
    override fun convert(holder: BaseViewHolder, item: DalreDorMemberBean) {
        holder.setText(R.id.tv_buddy_space_member_name, item.realName)
        val owner = item.isDalreDorOwner()
        holder.setGone(R.id.group_buddy_space_owner_tag, !owner)
        holder.setGone(R.id.iv_buddy_space_member_owner_avatar_border, !owner)

        // Any sex value other than 1 gets the female background, including 0 or an unknown value.
        val genderBg = if (item.sex == 1) {
            com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg
        } else {
            com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg
        }
        // If the row has no avatar view, binding stops here; the name and owner views are already
        // set.
        val avatar = holder.getViewOrNull<ImageDraweeView>(R.id.iv_buddy_space_member_avatar) ?: return
        if (StringUtil.isNullOrEmpty(item.avatarUrl)) {
            avatar.setImageResource(genderBg)
        } else {
            // The placeholder and failure images are set before the load starts.
            avatar.setPlaceholderRes(genderBg).setFailureImageRes(genderBg)
            avatar.loadImageResized(item.avatarUrl, DensityUtil.dpToPx(60f))
        }
    }
}

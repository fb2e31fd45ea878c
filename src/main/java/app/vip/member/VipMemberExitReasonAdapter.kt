/*
 * Binds each row that lists a reason for leaving. The bean's description text fills the label, and
 * its descImg value is passed to the cover view's setActualImageResource, which overwrites
 * whatever a recycled row showed.
 */
package app.vip.member

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.member.R
import com.fenvatia.haoqing.member.bean.VipMemberExitBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView

/**
 * 离开原因
 */
class VipMemberExitReasonAdapter :
    BaseQuickAdapter<VipMemberExitBean, BaseViewHolder>(R.layout.item_vip_member_buy_exit_reason) {

    override fun convert(holder: BaseViewHolder, item: VipMemberExitBean) {
        holder.setText(R.id.tv_vip_member_exit_reason, item.descText)
        holder.getView<ImageDraweeView>(R.id.iv_vip_member_exit_reason_cover)
            .setActualImageResource(item.descImg)
    }
}

/*
 * Shows payment platforms as rows, each with a name and icon from the pay method and a status
 * indicator selected from isVip. A partial bind that carries a Boolean payload redraws only that
 * indicator.
 */
package app.vip.member

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.member.R
import app.vip.VipPayState

/**
 * 支付平台
 */
class VipMemberPayPlatformAdapter :
    BaseQuickAdapter<VipPayState, BaseViewHolder>(R.layout.item_vip_member_pay_platform) {

    override fun convert(holder: BaseViewHolder, item: VipPayState) {
        holder.setText(R.id.tv_vip_member_pay_platform, item.payMethod.platformName)
            ?.setImageResource(R.id.iv_vip_member_pay_platform, item.payMethod.platformImg)
        holder.getView<ImageView>(R.id.iv_vip_member_pay_platform_status).isSelected = item.isVip
    }

    override fun convert(holder: BaseViewHolder, item: VipPayState, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Only the first payload's type is checked, never its value. The indicator re-reads
        // item.isVip, so the item must be changed before the notify call.
        if (payloads.isNotEmpty() && payloads[0] is Boolean) {
            holder.getView<ImageView>(R.id.iv_vip_member_pay_platform_status).isSelected = item.isVip
        }
    }
}

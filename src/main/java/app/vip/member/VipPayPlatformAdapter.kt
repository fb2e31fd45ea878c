/*
 * Shows each payment platform's name and icon next to a selector-driven status image. The image's
 * selected state follows item.isVip.
 */
package app.vip.member

import android.widget.ImageView
import app.vip.VipPayState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.member.R

class VipPayPlatformAdapter : BaseQuickAdapter<VipPayState, BaseViewHolder>(R.layout.item_vip_member_pay_platform) {

    override fun convert(holder: BaseViewHolder, item: VipPayState) {
        holder.setImageResource(R.id.iv_vip_member_pay_platform_status,R.drawable.selector_vip_lesmills_member_pay_platform)
            .setText(R.id.tv_vip_member_pay_platform, item.payMethod.platformName)
            ?.setImageResource(R.id.iv_vip_member_pay_platform, item.payMethod.platformImg)
        holder.getView<ImageView>(R.id.iv_vip_member_pay_platform_status).isSelected = item.isVip
    }

    override fun convert(
        holder: BaseViewHolder,
        item: VipPayState,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // For a partial refresh whose first payload is a Boolean, only the status image's selected
        // state is reapplied from item.isVip. The payload's own value is ignored, and other
        // payloads change nothing here.
        if (payloads.isNotEmpty()  && payloads[0] is Boolean) {
            holder.getView<ImageView>(R.id.iv_vip_member_pay_platform_status).isSelected = item.isVip
        }
    }
}

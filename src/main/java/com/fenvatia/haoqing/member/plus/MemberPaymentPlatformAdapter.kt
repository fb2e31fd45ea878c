/*
 * Binds each payment option row with its platform name, icon and selected-state indicator. A full
 * bind sets all three, while a Boolean payload update refreshes only the indicator, so toggling a
 * selection does not rebind the text or image.
 */
package com.fenvatia.haoqing.member.plus

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.member.R
import payment.PlatformItem

class MemberPaymentPlatformAdapter :
    BaseQuickAdapter<PlatformItem, BaseViewHolder>(R.layout.item_vip_member_pay_platform) {

    override fun convert(holder: BaseViewHolder, item: PlatformItem) {
        holder.setText(R.id.tv_vip_member_pay_platform, item.platformBean.platformName)
        holder.setImageResource(R.id.iv_vip_member_pay_platform, item.platformBean.platformImg)
        // The selector state of the status image shows whether this row is the chosen method.
        holder.getView<ImageView>(R.id.iv_vip_member_pay_platform_status).isSelected =
            item.isSelected
    }

    /**
     * The dialog sends a Boolean payload through notifyItemChanged; the indicator is read from
     * item.isSelected, and the payload's own value is ignored.
     */
    override fun convert(holder: BaseViewHolder, item: PlatformItem, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.isNotEmpty() && payloads[0] is Boolean) {
            holder.getView<ImageView>(R.id.iv_vip_member_pay_platform_status).isSelected =
                item.isSelected
        }
    }
}

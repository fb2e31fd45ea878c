/*
 * Shows the payment platform choices, each with a name, an icon and a selection mark. The full
 * bind draws everything. A partial bind carrying a Boolean payload refreshes only the mark, so
 * changing the selection skips rebinding the text and icon.
 */
package com.fenvatia.haoqing.member.product

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.member.R
import payment.PlatformItem

class VipMemberPayPlatformAdapter :
    BaseQuickAdapter<PlatformItem, BaseViewHolder>(R.layout.item_vip_member_pay_platform) {


    override fun convert(holder: BaseViewHolder, item: PlatformItem) {
        holder.setText(R.id.tv_vip_member_pay_platform, item.platform.platformName)
            .setImageResource(
                R.id.iv_vip_member_pay_platform, item.platform.platformImg
            )
        holder.getView<ImageView>(R.id.iv_vip_member_pay_platform_status).isSelected = item.selected
    }

    /**
     * Only the first payload is checked, and only its type matters, not its value. The mark is
     * read from item.selected, so the item has to be updated before the change is notified.
     */
    override fun convert(holder: BaseViewHolder, item: PlatformItem, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.isNotEmpty()) {
            val tag = payloads[0]
            if (tag is Boolean) {
                holder.getView<ImageView>(R.id.iv_vip_member_pay_platform_status).isSelected = item.selected
            }
        }
    }
}

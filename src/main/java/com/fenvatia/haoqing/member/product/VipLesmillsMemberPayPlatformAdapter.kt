/*
 * Binds payment platform rows. A full bind sets the name, the icon and the state of the selection
 * indicator. A bind whose first payload is a Boolean refreshes only the indicator's selected
 * state.
 */
package com.fenvatia.haoqing.member.product

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.member.R
import payplatform.PlatformItem

class VipLesmillsMemberPayPlatformAdapter :
    BaseQuickAdapter<PlatformItem, BaseViewHolder>(R.layout.item_vip_member_pay_platform) {

    override fun convert(holder: BaseViewHolder, item: PlatformItem) {
        holder.setImageResource(
            R.id.iv_vip_member_pay_platform_status,
            R.drawable.selector_vip_lesmills_member_pay_platform
        )
        holder.setText(R.id.tv_vip_member_pay_platform, item.payPlatform.platformName)
        holder.setImageResource(R.id.iv_vip_member_pay_platform, item.payPlatform.platformImg)
        holder.getView<ImageView>(R.id.iv_vip_member_pay_platform_status).isSelected = item.isSelected
    }

    override fun convert(holder: BaseViewHolder, item: PlatformItem, payloads: List<Any>) {
        // The base payload convert runs first. The Boolean's value is ignored: its type marks a
        // selection update, and item.isSelected supplies the state. Other payload types get
        // nothing beyond the base call.
        super.convert(holder, item, payloads)
        if (payloads.isNotEmpty()) {
            // Partial refresh: only the selection state changed
            if (payloads[0] is Boolean) {
                holder.getView<ImageView>(R.id.iv_vip_member_pay_platform_status).isSelected =
                    item.isSelected
            }
        }
    }

}

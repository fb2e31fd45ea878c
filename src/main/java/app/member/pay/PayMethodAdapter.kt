/*
 * Binds VipPayState rows: the platform name and icon come from payMethod, and the selected state
 * of a status icon mirrors isVip. The payload overload lets MemberPaymentDialog update that icon
 * alone when the selection moves.
 */
package app.member.pay

import android.widget.ImageView
import app.vip.VipPayState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.member.R

class PayMethodAdapter  :
    BaseQuickAdapter<VipPayState, BaseViewHolder>(R.layout.item_vip_member_pay_platform) {
    override fun convert(
        holder: BaseViewHolder,
        item: VipPayState
    ) {
        holder.setText(R.id.tv_vip_member_pay_platform, item.payMethod.platformName) // 设置具体的值
            ?.setImageResource(R.id.iv_vip_member_pay_platform, item.payMethod.platformImg)
            ?.getView<ImageView>(R.id.iv_vip_member_pay_platform_status)
            ?.also {
                it.isSelected = item.isVip
            }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: VipPayState,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // Only a Boolean first payload, as sent when the dialog changes the selection, refreshes
        // the status icon. Other payloads get nothing here beyond the base call.
        if (payloads.isNotEmpty() && payloads[0] is Boolean) {
            holder.getView<ImageView>(R.id.iv_vip_member_pay_platform_status)
                .also {
                    it.isSelected = item.isVip
                }
        }
    }

}

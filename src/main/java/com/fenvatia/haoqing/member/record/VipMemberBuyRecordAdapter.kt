/*
 * Fills one row of the purchase-record list from a VipMemberRecordBean. The card type picks the
 * product name and cover image. The pay time, validity text, pay mode and order number fill the
 * other four fields. BaseQuickAdapter calls convert with the item for each row it binds, and the
 * adapter keeps no state between calls.
 */
package com.fenvatia.haoqing.member.record

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.member.R
import com.fenvatia.haoqing.member.bean.VipMemberRecordBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DateUtils
import com.fenvatia.utils.common.EnumDateFormatter
import java.util.Date

/**
 * 购买记录
 */
class VipMemberBuyRecordAdapter :
    BaseQuickAdapter<VipMemberRecordBean, BaseViewHolder>(R.layout.item_vip_member_buy_record){
    override fun convert(holder: BaseViewHolder, item: VipMemberRecordBean) {
        // cardType 1 and 2 each set the product name and cover, so a reused row shows its own card.
        // Other card types leave those two views as they are.
        if(item.cardType == 1){
            holder.setText(R.id.tv_vip_member_buy_product_name ,context.getString(R.string.vip_member_hq_title))
            holder.getView<ImageDraweeView>(R.id.iv_vip_member_buy_product_cover).load(R.drawable.ic_vip_member_record_logo)
        }else if(item.cardType == 2){
            // lemills
            holder.setText(R.id.tv_vip_member_buy_product_name ,context.getString(R.string.vip_lesmills_member_train_card))
            holder.getView<ImageDraweeView>(R.id.iv_vip_member_buy_product_cover).load(R.drawable.ic_vip_lesmills_member_record_logo)
        }
        // payTime is in seconds and Date wants milliseconds. Multiplying by 1000L does the math in
        // Long, so a value such as 1,700,000,000 seconds becomes 1,700,000,000,000 ms without
        // wrapping past the Int limit.
        val time = DateUtils.formatDate(Date(item.payTime * 1000L), EnumDateFormatter.DATE_DOT_YEAR)
        // Each setText returns the holder, so these four fields are set in one chain and are
        // overwritten on every bind whatever the card type.
        holder.setText(R.id.tv_vip_member_buy_product_duration,item.validPeriodTxt)
            .setText(R.id.tv_vip_member_buy_date,time)
            .setText(R.id.tv_vip_member_pay_type,item.payModeTxt)
            .setText(R.id.tv_vip_member_order_num,item.orderSn)
    }
}

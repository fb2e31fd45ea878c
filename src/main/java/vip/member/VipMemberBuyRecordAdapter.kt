/*
 * Fills one row of the membership purchase list for each record: the card type picks the product
 * title and cover image, and the other fields are written as text.
 */
package vip.member

import androidx.compose.runtime.internal.StabilityInferred
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.member.R
import com.fenvatia.haoqing.member.bean.VipMemberRecordBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.utils.common.EnumDateFormatter
import java.util.Date
import app.date.DateUtils2

@StabilityInferred(parameters = 0)
class VipMemberBuyRecordAdapter :
    BaseQuickAdapter<VipMemberRecordBean, BaseViewHolder>(R.layout.item_vip_member_buy_record) {
    override fun convert(holder: BaseViewHolder, item: VipMemberRecordBean) {
        // Only card types 1 and 2 set the title and cover; any other value writes neither view.
        if (item.cardType == 1) {
            holder.setText(
                R.id.tv_vip_member_buy_product_name,
                context.getString(R.string.vip_member_hq_title)
            )
            (holder.getView<ImageDraweeView>(R.id.iv_vip_member_buy_product_cover)).setImageResourceId(
                R.drawable.ic_vip_member_record_logo
            )
        } else if (item.cardType == 2) {
            holder.setText(
                R.id.tv_vip_member_buy_product_name,
                context.getString(R.string.vip_lesmills_member_train_card)
            )
            (holder.getView<ImageDraweeView>(R.id.iv_vip_member_buy_product_cover)).setImageResourceId(
                R.drawable.ic_vip_lesmills_member_record_logo
            )
        }
        // payTime is in seconds and is multiplied by 1000L to get the milliseconds Date expects.
        // The Long literal keeps the product from overflowing if payTime is an Int.
        val buyTime =
            DateUtils2.format2(Date(item.payTime * 1000L), EnumDateFormatter.DATE_DOT_YEAR)
        holder.setText(R.id.tv_vip_member_buy_product_duration, item.validPeriodTxt)
            .setText(R.id.tv_vip_member_buy_date, buyTime)
            .setText(R.id.tv_vip_member_pay_type, item.payModeTxt)
            .setText(R.id.tv_vip_member_order_num, item.orderSn)
    }
}

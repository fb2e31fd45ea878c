/*
 * Renders membership product packages at a set item width, with a struck-through original price.
 * The price colours and the background mark the selected package. A full bind sets everything from
 * the item, while a partial bind with a Boolean payload restyles only the selection, so both
 * colour branches must be kept in step. setItemWidth switches between the two width rules.
 */
package app.vip.member

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.date.DensityUtils
import app.util7.ResourceUtils
import appcontext.AppContextHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.member.R
import com.fenvatia.haoqing.member.bean.VipMemberProductPackageBean
import kotlin.math.roundToInt

class VipProductAdapter : BaseQuickAdapter<VipMemberProductPackageBean, BaseViewHolder>(R.layout.item_vip_lesmills_member_product) {
    /**
     * Defaults to 30% of the screen width, rounded; for example, a 1080 px wide screen gives 324
     * px.
     */
    var itemWidth = (DensityUtils.getScreenWidth(AppContextHolder.getApp()) * 0.3f).roundToInt()
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: VipMemberProductPackageBean) {
        // The width is applied at bind time, so after setItemWidth only rows that are bound again
        // take the new width.
        holder.itemView.layoutParams.width = itemWidth
        holder.getView<TextView>(R.id.tv_vip_member_product_origin_price).apply {
            // The strike-through flag is OR-ed in, so repeated binds keep it set instead of
            // toggling it.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // Hidden for null, "0" or "0.0"; otherwise shown as, for example, "¥ 29.9". INVISIBLE
            // keeps the text's space, so the row layout does not shift.
            if (item.originPrice != null && item.originPrice != "0" && item.originPrice != "0.0") {
                visibility = View.VISIBLE
                text = "¥ ${item.originPrice}"
            }else{
                visibility = View.INVISIBLE
            }
        }
        holder.setText(R.id.tv_vip_member_product_title, item.name)
            .setText(R.id.tv_vip_member_product_price, item.price)
        if (item.isSelect) {
            holder.setTextColor(R.id.tv_vip_member_product_price, ResourceUtils.getAppColor(R.color.color_f5333f))
                .setTextColor(R.id.tv_vip_member_product_price_unit, ResourceUtils.getAppColor(R.color.color_f5333f))
            holder.getView<ConstraintLayout>(R.id.layout_vip_member_product_bg).setBackgroundResource(R.drawable.ic_vip_lesmills_memeber_product_bg_selected)
        } else {
            holder.setTextColor(R.id.tv_vip_member_product_price, ResourceUtils.getAppColor(R.color.color_8C5354))
                .setTextColor(R.id.tv_vip_member_product_price_unit, ResourceUtils.getAppColor(R.color.color_8C5354))
            holder.getView<ConstraintLayout>(R.id.layout_vip_member_product_bg).setBackgroundResource(R.drawable.ic_vip_lesmills_memeber_product_bg)
        }

    }

    override fun convert(
        holder: BaseViewHolder,
        item: VipMemberProductPackageBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // Only the first payload is checked, and its Boolean value is ignored; the styling is read
        // from item.isSelect.
        if (payloads.isNotEmpty()  && payloads[0] is Boolean) {
            if (item.isSelect) {
                holder.setTextColor(R.id.tv_vip_member_product_price, ResourceUtils.getAppColor(R.color.color_f5333f))
                    .setTextColor(R.id.tv_vip_member_product_price_unit, ResourceUtils.getAppColor(R.color.color_f5333f))
                holder.getView<ConstraintLayout>(R.id.layout_vip_member_product_bg).setBackgroundResource(R.drawable.ic_vip_lesmills_memeber_product_bg_selected)
            } else {
                holder.setTextColor(R.id.tv_vip_member_product_price, ResourceUtils.getAppColor(R.color.color_8C5354))
                    .setTextColor(R.id.tv_vip_member_product_price_unit, ResourceUtils.getAppColor(R.color.color_8C5354))
                holder.getView<ConstraintLayout>(R.id.layout_vip_member_product_bg).setBackgroundResource(R.drawable.ic_vip_lesmills_memeber_product_bg)
            }
        }
    }

    fun setItemWidth(fixWidth: Boolean) {
        // true sets the width to 109dp in pixels and false restores the 30% screen-width rule.
        // Rows must be rebound for the change to show.
        itemWidth = if (fixWidth) DensityUtils.dpToPx(AppContextHolder.getApp(), 109f) else (DensityUtils.getScreenWidth(AppContextHolder.getApp()) * 0.3f).roundToInt()
    }
}

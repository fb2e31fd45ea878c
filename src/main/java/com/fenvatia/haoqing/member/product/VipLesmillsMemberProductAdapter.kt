/*
 * Binds membership package cards whose width comes from itemWidth: 30% of the screen by default,
 * or a fixed 109 dp after updateItemWidth(true). A full bind sizes the card and shows a
 * struck-through original price when there is one. It then sets the title and price, and applies
 * the selected or unselected colors and background. A bind whose first payload is a Boolean
 * reapplies only that selection styling, so a selection change does not reset the text. A new
 * width reaches only cards bound after updateItemWidth, because convert applies it.
 */
package com.fenvatia.haoqing.member.product

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util7.ResourceUtils
import com.fenvatia.haoqing.member.R
import com.fenvatia.haoqing.member.bean.VipMemberProductPackageBean
import com.fenvatia.utils.common.DensityUtils
import appcontext.AppContextHolder
import kotlin.math.roundToInt

class VipLesmillsMemberProductAdapter :
    BaseQuickAdapter<VipMemberProductPackageBean, BaseViewHolder>(R.layout.item_vip_lesmills_member_product) {

    /**
     * Example: on a 1080 px wide screen this is 1080 × 0.3 = 324 px.
     */
    private var itemWidth =
        (DensityUtils.getScreenWidth(AppContextHolder.getApplication()) * 0.3f).roundToInt()

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: VipMemberProductPackageBean) {
        // Set on each bind so a recycled view picks up a width changed by updateItemWidth.
        holder.itemView.layoutParams.width = itemWidth

        val originPriceView =
            holder.getView<TextView>(R.id.tv_vip_member_product_origin_price)
        // The strike flag is ORed in, so the paint's other flags are kept; it also stays set while
        // the view is hidden.
        originPriceView.paintFlags = originPriceView.paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
        // Null, "0" and "0.0" count as no original price. INVISIBLE keeps the view's space, so the
        // title and price do not shift between cards.
        if (item.originPrice != null && item.originPrice != "0" && item.originPrice != "0.0") {
            originPriceView.visibility = View.VISIBLE
            originPriceView.text = "¥ ${item.originPrice}"
        } else {
            originPriceView.visibility = View.INVISIBLE
        }

        holder.setText(R.id.tv_vip_member_product_title, item.name)
            .setText(R.id.tv_vip_member_product_price, item.price)

        // Selected cards use color_f5333f for price and unit plus the selected background. The
        // same block appears in the payload convert, so both places must change together.
        if (item.isSelect) {
            holder.setTextColor(
                R.id.tv_vip_member_product_price,
                ResourceUtils.getColor(R.color.color_f5333f)
            )
            holder.setTextColor(
                R.id.tv_vip_member_product_price_unit,
                ResourceUtils.getColor(R.color.color_f5333f)
            )

            holder.getView<ConstraintLayout>(R.id.layout_vip_member_product_bg)
                .setBackgroundResource(R.drawable.ic_vip_lesmills_memeber_product_bg_selected)
        } else {
            holder.setTextColor(
                R.id.tv_vip_member_product_price,
                ResourceUtils.getColor(R.color.color_8C5354)
            )
            holder.setTextColor(
                R.id.tv_vip_member_product_price_unit,
                ResourceUtils.getColor(R.color.color_8C5354)
            )

            holder.getView<ConstraintLayout>(R.id.layout_vip_member_product_bg)
                .setBackgroundResource(R.drawable.ic_vip_lesmills_memeber_product_bg)
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: VipMemberProductPackageBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // Only a Boolean first payload triggers restyling. Its value is unused, and item.isSelect
        // decides the state. Other payloads get nothing beyond the base call.
        if (payloads.isNotEmpty()) {
            // Partial refresh: only the selection state changed
            if (payloads[0] is Boolean) {
                if (item.isSelect) {
                    holder.setTextColor(
                        R.id.tv_vip_member_product_price,
                        ResourceUtils.getColor(R.color.color_f5333f)
                    )
                    holder.setTextColor(
                        R.id.tv_vip_member_product_price_unit, ResourceUtils.getColor(R.color.color_f5333f)
                    )

                    holder.getView<ConstraintLayout>(R.id.layout_vip_member_product_bg)
                        .setBackgroundResource(R.drawable.ic_vip_lesmills_memeber_product_bg_selected)
                } else {
                    holder.setTextColor(
                        R.id.tv_vip_member_product_price,
                        ResourceUtils.getColor(R.color.color_8C5354)
                    )
                    holder.setTextColor(
                        R.id.tv_vip_member_product_price_unit,
                        ResourceUtils.getColor(R.color.color_8C5354)
                    )

                    holder.getView<ConstraintLayout>(R.id.layout_vip_member_product_bg)
                        .setBackgroundResource(R.drawable.ic_vip_lesmills_memeber_product_bg)
                }
            }
        }
    }

    // 109dp when true, otherwise 30% of the screen width
    fun updateItemWidth(isExchange: Boolean) {
        // The adapter is not notified here, so cards already bound keep their old width until they
        // are rebound.
        itemWidth = if (isExchange) {
            DensityUtils.dip2px(
                AppContextHolder.getApplication(), 109.0f
            )
        } else {
            (DensityUtils.getScreenWidth(AppContextHolder.getApplication()) * 0.3f).roundToInt()
        }
    }
}

/*
 * Shows each product package as a card about a third of the screen wide, with a title, a price, a
 * struck-through original price, a description and an optional tag. The full convert fills every
 * field. The payload overload runs when the first payload is a Boolean, and then refreshes only
 * the state that depends on selection: the selected flag on several views and the bold
 * description. Both paths read item.isSelect, so the caller must update that field before
 * notifying the change.
 */
package com.fenvatia.haoqing.member.product

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.member.R
import com.fenvatia.haoqing.member.bean.VipMemberProductPackageBean
import com.fenvatia.utils.common.DensityUtils
import appcontext.AppContextHolder
import kotlin.math.roundToInt

class VipMemberProductAdapter :
    BaseQuickAdapter<VipMemberProductPackageBean, BaseViewHolder>(R.layout.item_vip_member_product) {

    /**
     * Computed once, on first access, from the screen width. On a 1080 px screen this is 0.32 ×
     * 1080 = 345.6, rounded to 346 px. Being lazy, it does not follow later changes in screen
     * width.
     */
    private val itemWidth by lazy { (0.320f * DensityUtils.getScreenWidth(AppContextHolder.getContext())).roundToInt() }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: VipMemberProductPackageBean) {
        // Replaces the width declared in the item layout, so every card gets the same width
        // whatever its content.
        holder.itemView.layoutParams.width = itemWidth

        // 处理原价，加上删除线
        holder.getView<TextView>(R.id.tv_vip_member_product_origin_price).apply {
            // OR-ing keeps any paint flags already set; the strike-through is only ever added
            // here, never cleared.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            text = "¥ ${item.originPrice}"
        }

        // 处理描述文字，选中状态下变为粗体
        holder.getView<TextView>(R.id.tv_vip_member_product_desc).apply {
            text = item.feeSketch
            isSelected = item.isSelect
            // The typeface is set on every bind, so a recycled view that was bold for a selected
            // item returns to normal.
            typeface = Typeface.defaultFromStyle(if (item.isSelect) Typeface.BOLD else Typeface.NORMAL)
        }

        // The tag text is always assigned, then the view is hidden when the label is null, empty
        // or whitespace only.
        holder.setText(R.id.tv_vip_member_product_tag, item.welfareLabel)
            .setText(R.id.tv_vip_member_product_title, item.name)
            .setText(R.id.tv_vip_member_product_price, item.price)
            .setGone(
                R.id.tv_vip_member_product_tag,
                item.welfareLabel.isNullOrBlank()
            )

        // These views mirror the item's selected state, so their state-dependent looks change
        // together. The same five assignments are repeated in the payload path and must stay in
        // step.
        holder.getView<TextView>(R.id.tv_vip_member_product_tag).isSelected = item.isSelect
        holder.getView<TextView>(R.id.tv_vip_member_product_price).isSelected = item.isSelect
        holder.getView<TextView>(R.id.tv_vip_member_product_price_unit).isSelected = item.isSelect
        holder.getView<View>(R.id.layout_vip_member_product_bg).isSelected = item.isSelect
        holder.getView<View>(R.id.view_vip_member_product_stroke).isSelected = item.isSelect
    }

    /**
     * This is the partial rebind path. The Boolean payload only marks a change in selection and
     * its value is never read; item.isSelect is used instead.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: VipMemberProductPackageBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // Only the first payload is checked. An empty list or a payload of another type gets
        // nothing beyond the super call.
        if (payloads.isNotEmpty() && payloads[0] is Boolean) {
            // 同上
            holder.getView<TextView>(R.id.tv_vip_member_product_desc).apply {
                isSelected = item.isSelect
                typeface = Typeface.defaultFromStyle(if (item.isSelect) Typeface.BOLD else Typeface.NORMAL)
            }
            holder.getView<TextView>(R.id.tv_vip_member_product_tag).isSelected = item.isSelect
            holder.getView<TextView>(R.id.tv_vip_member_product_price).isSelected = item.isSelect
            holder.getView<TextView>(R.id.tv_vip_member_product_price_unit).isSelected = item.isSelect
            holder.getView<View>(R.id.layout_vip_member_product_bg).isSelected = item.isSelect
            holder.getView<View>(R.id.view_vip_member_product_stroke).isSelected = item.isSelect
        }
    }
}

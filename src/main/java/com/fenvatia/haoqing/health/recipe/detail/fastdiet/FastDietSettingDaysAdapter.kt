/*
 * Binds DayItem rows for a day-confirmation list. Each row shows its day text, and shows its check
 * icon and blue-stroke background only when the item is selected. The first row gets an extra top
 * margin. A payload bind path lets a caller switch one row's selected look without a full rebind,
 * by passing a Boolean as the first payload.
 */
package com.fenvatia.haoqing.health.recipe.detail.fastdiet

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import app.date.DensityUtils

/**
 * 轻断食确认天数adapter
 */
class FastDietSettingDaysAdapter : BaseQuickAdapter<DayItem, BaseViewHolder>(R.layout.item_fast_diet_days_confirm) {

    /**
     * 第一个item的上边距
     */
    private val topMarginTop: Int by lazy {
        DensityUtils.dpToPx(20f)
    }

    override fun convert(holder: BaseViewHolder, item: DayItem) {
        // Holders are recycled, so every other position must reset its margin to 0. Otherwise a
        // holder that once showed row 0 would carry the 20dp gap to another position.
        holder.itemView.layoutParams?.let { lp ->
            (lp as? RecyclerView.LayoutParams)?.let { llp ->
                llp.topMargin = if (holder.adapterPosition == 0) topMarginTop else 0
                holder.itemView.layoutParams = llp
            }
        }
        holder.setText(R.id.tv_fast_diet_day, item.dayText)
            .setGone(R.id.iv_fast_diet_day, !item.isSelected)

        // The check icon's visibility and this background both follow isSelected, so a row never
        // shows one in the selected state and the other in the unselected state.
        holder.itemView.background = if (item.isSelected) {
            ContextCompat.getDrawable(holder.itemView.context, R.drawable.shape_theme_blue_5_solid_new_theme_blue_stroke_6)
        } else {
            ContextCompat.getDrawable(holder.itemView.context, R.drawable.shape_f8f9fb_6_bg)
        }
    }

    override fun convert(holder: BaseViewHolder, item: DayItem, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // An empty payload list leaves the view as the parent call left it.
        if (payloads.isEmpty()) return
        // Only a Boolean first payload changes the row. true shows the icon and the selected
        // background, and false hides the icon and restores the grey one. Any other payload type
        // makes isPress null, so nothing is touched.
        val isPress = payloads?.get(0) as? Boolean
        isPress?.let {
            holder.setGone(R.id.iv_fast_diet_day, !isPress)
            holder.itemView.background = if (isPress) {
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.shape_theme_blue_5_solid_new_theme_blue_stroke_6)
            } else {
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.shape_f8f9fb_6_bg)
            }
        }
    }
}

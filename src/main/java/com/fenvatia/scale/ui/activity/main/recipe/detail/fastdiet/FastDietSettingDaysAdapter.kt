/*
 * Binds FastDietDay rows: day text, a check icon shown only when selected, and a selected or plain
 * background. Full binds set all of these plus a top margin on the first row only; rebinds with a
 * Boolean payload refresh just the icon and background, taking the selection from the payload
 * rather than from item.isSelected.
 */
package com.fenvatia.scale.ui.activity.main.recipe.detail.fastdiet

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import app.date.DensityUtils as DensityUtil2

class FastDietSettingDaysAdapter
    : BaseQuickAdapter<FastDietDay, BaseViewHolder>(R.layout.item_fast_diet_days_confirm) {


    // Converted from dp once, on first bind, then reused for every later bind.
    private val topMarginTop by lazy {
        DensityUtil2.dp2px(20f)
    }

    override fun convert(holder: BaseViewHolder, item: FastDietDay) {
        var lp = holder.itemView.layoutParams
        if (lp is RecyclerView.LayoutParams) {
            val rvlp = lp as RecyclerView.LayoutParams
            // Other positions get 0 because a recycled view can keep the first row's margin.
            rvlp.topMargin = if (holder.adapterPosition == 0) topMarginTop else 0
            holder.itemView.layoutParams = rvlp
        }
        holder.setText(R.id.tv_fast_diet_day, item.dayText)
                .setGone(R.id.iv_fast_diet_day, !item.isSelected)

        holder.itemView.background = if (item.isSelected) {
            ContextCompat.getDrawable(holder.itemView.context, R.drawable.shape_theme_blue_5_solid_new_theme_blue_stroke_6)
        } else {
            ContextCompat.getDrawable(holder.itemView.context, R.drawable.shape_f8f9fb_6_bg)
        }

    }

    override fun convert(holder: BaseViewHolder, item: FastDietDay, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.isEmpty()) return
        // Only the first payload is read: notifyItemChanged(pos, true) shows the icon and selected
        // background, false hides the icon and restores the plain one.
        var payload = payloads.get(0)
        if (payload is Boolean) {
            val selectChanged = payload as Boolean
            holder.setGone(R.id.iv_fast_diet_day, !selectChanged)
            holder.itemView.background = if (selectChanged) {
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.shape_theme_blue_5_solid_new_theme_blue_stroke_6)
            } else {
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.shape_f8f9fb_6_bg)
            }
        }
    }
}

/*
 * Shows quick-add drink amounts. Items arrive as Any and must be a Number, else the cast throws,
 * and fractions are truncated by toInt. A zero amount hides the numeric block and shows the icon;
 * any other value does the reverse.
 */
package com.fenvatia.haoqing.health.drink

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R

class DrinkQuickAddAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_health_drink_quick_add) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        convertValue(holder, (item as Number).toInt())
    }

    protected fun convertValue(holder: BaseViewHolder, item: Int) {
        holder.setText(R.id.tv_water, "$item")
        if (item == 0) {
            holder.setGone(R.id.ll_water, true)
            holder.setGone(R.id.iv_water, false)
        } else {
            holder.setGone(R.id.ll_water, false)
            holder.setGone(R.id.iv_water, true)
        }
    }
}

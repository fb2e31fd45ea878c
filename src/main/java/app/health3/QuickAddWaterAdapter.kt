/*
 * Binds water amounts in a quick-add list. Each item must be a Number and is truncated to Int; an
 * amount of 0 hides ll_water and shows iv_water instead.
 */
package app.health3

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R

class QuickAddWaterAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_health_drink_quick_add) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        bindWaterAmount(holder, (item as Number).toInt())
    }

    fun bindWaterAmount(holder: BaseViewHolder, amount: Int) {
        holder.setText(R.id.tv_water, amount.toString())
        if (amount == 0) {
            holder.setGone(R.id.ll_water, true)
            holder.setGone(R.id.iv_water, false)
        } else {
            holder.setGone(R.id.ll_water, false)
            holder.setGone(R.id.iv_water, true)
        }
    }
}

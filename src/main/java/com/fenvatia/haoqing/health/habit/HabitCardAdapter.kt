/*
 * Binds habit cards into rows that show the icon, plus the first character of the name when
 * punchType is 21. Each row shows either an add button or a delete button, chosen by the card's
 * status. Taps on those buttons go to an optional OnEditCardListener, along with the item and its
 * position. With no listener set, taps do nothing.
 */
package com.fenvatia.haoqing.health.habit

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.HabitCardBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView

class HabitCardAdapter : BaseQuickAdapter<HabitCardBean, BaseViewHolder>(R.layout.item_health_edit_habit) {

    interface OnEditCardListener {
        fun onDelete(cardBean: HabitCardBean, position: Int)
        fun onAdd(cardBean: HabitCardBean, position: Int)
    }

    private var onEditCardListener: OnEditCardListener? = null

    override fun convert(holder: BaseViewHolder, item: HabitCardBean) {
        if (item.punchType == 21) {
            holder.getView<ImageDraweeView>(R.id.iv_habit_icon).loadImage(item.icon)
            holder.setGone(R.id.tv_icon_name, false)
            // Takes only the first character, so a card with punchType 21 must have a name at
            // least one character long.
            val name = item.name.substring(0, 1)
            holder.setText(R.id.tv_icon_name, name)
        } else {
            holder.getView<ImageDraweeView>(R.id.iv_habit_icon).loadImage(item.icon)
            holder.setGone(R.id.tv_icon_name, true)
        }
        holder.setText(R.id.tv_habit_name, item.name)
        // Status 0 shows only the add button. Any other status shows only the delete button.
        if (item.status == 0) {
            holder.setGone(R.id.iv_add, false)
            holder.setGone(R.id.iv_del, true)
            holder.getView<ImageView>(R.id.iv_add).setOnClickListener {
                // The position is looked up when the button is tapped, not when the row is bound,
                // so it matches the list at the moment of the tap.
                onEditCardListener?.onAdd(item, getItemPosition(item))
            }
        } else {
            holder.setGone(R.id.iv_add, true)
            holder.setGone(R.id.iv_del, false)
            holder.getView<ImageView>(R.id.iv_del).setOnClickListener {
                onEditCardListener?.onDelete(item, getItemPosition(item))
            }
        }
    }

    fun setOnEditCardListener(onEditCardListener: OnEditCardListener) {
        this.onEditCardListener = onEditCardListener
    }
}

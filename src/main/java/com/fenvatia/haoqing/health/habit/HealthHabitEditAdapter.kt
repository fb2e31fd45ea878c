/*
 * Binds habit cards for the edit screen, where each card shows its icon, its name and either an
 * add or a delete button depending on status. Cards whose punchType is 21 also show the first
 * character of their name over the icon. Other cards hide that text. Button taps are passed to an
 * optional OnEditCardListener, together with the item and its current position.
 */
package com.fenvatia.haoqing.health.habit

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.HabitCardBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView

class HealthHabitEditAdapter : BaseQuickAdapter<HabitCardBean, BaseViewHolder>(R.layout.item_health_edit_habit) {
    /**
     * Stays null until setOnEditCardListener is called. While it is null, add and delete taps do
     * nothing.
     */
    private var listener: OnEditCardListener? = null

    override fun convert(holder: BaseViewHolder, item: HabitCardBean) {
        if (item.punchType == 21) {
            //自定义习惯显示图片
            holder.getView<ImageDraweeView>(R.id.iv_habit_icon).setImageUrl(item.icon)
            //自定义名字
            holder.setGone(R.id.tv_icon_name, false)
            // The overlay shows only the first character of the name.
            holder.setText(R.id.tv_icon_name, item.name.substring(0, 1))
        } else {
            //系统习惯图形显示icon
            holder.getView<ImageDraweeView>(R.id.iv_habit_icon).setImageUrl(item.icon)
            // Recycled rows could still show a custom overlay, so it is hidden explicitly here.
            holder.setGone(R.id.tv_icon_name, true)
        }
        holder.setText(R.id.tv_habit_name, item.name)
        // Exactly one of the add and delete buttons is visible. Status 0 shows add, and any other
        // status shows delete.
        if (item.status == 0) { // 未加入习惯
            holder.setGone(R.id.iv_del, true)
            holder.setGone(R.id.iv_add, false)
            holder.getView<ImageView>(R.id.iv_add).setOnClickListener {
                if (listener != null) {
                    // The position is looked up at tap time, so it reflects the list as it is when
                    // tapped rather than when the row was bound.
                    listener!!.onAdd(item, getItemPosition(item))
                }
            }
        } else { // 已加入习惯
            holder.setGone(R.id.iv_del, false)
            holder.setGone(R.id.iv_add, true)
            holder.getView<ImageView>(R.id.iv_del).setOnClickListener {
                if (listener != null) {
                    listener!!.onRemove(item, getItemPosition(item))
                }
            }
        }
    }


    interface OnEditCardListener {
        fun onAdd(item: HabitCardBean, position: Int)
        fun onRemove(item: HabitCardBean, position: Int)
    }

    fun setOnEditCardListener(listener: OnEditCardListener) {
        this.listener = listener
    }
}

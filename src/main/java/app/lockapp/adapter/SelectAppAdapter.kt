/*
 * Renders a checkable list of apps and reports each check change to a single optional listener.
 * Tapping anywhere on a row flips its checkbox. That change then updates the item's flag and calls
 * the listener, so a row tap and a direct checkbox tap report in the same way.
 */
package app.lockapp.adapter

import android.widget.CheckBox
import android.widget.TextView
import app.lockapp.model.SelectAppItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R

class SelectAppAdapter : BaseQuickAdapter<SelectAppItem, BaseViewHolder>(R.layout.item_select_app_list) {

    interface OnAppCheckedListener {
        fun onChecked(item: SelectAppItem, isChecked: Boolean)
    }

    private var listener: OnAppCheckedListener? = null


    override fun convert(holder: BaseViewHolder, item: SelectAppItem) {
        val icon = holder.getView<ImageDraweeView>(R.id.iv_cover)
        icon.setImageDrawable(item.icon)
        holder.getView<TextView>(R.id.tv_name).text = item.appName
        val checkBox = holder.getView<CheckBox>(R.id.cb_select)
        // The old callback is removed before the recycled checkbox's state is restored. Otherwise
        // setting isChecked here would fire the previous row's callback for a different item.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = item.isChecked
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            item.isChecked = isChecked
            listener?.onChecked(item, isChecked)
        }
        holder.itemView.setOnClickListener(null)
        holder.itemView.setOnClickListener {
            checkBox.isChecked = !item.isChecked
        }
    }

    fun setCheckedListener(onCheckedChangeListener: OnAppCheckedListener) {
        this.listener = onCheckedChangeListener
    }
}

/*
 * Shows each JoggingBpmBean as a row with its bpm number and marks the row's text view selected
 * when the bean is selected.
 */
package app.jogging.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.activity.main.jogging.bean.JoggingBpmBean
import com.fenvatia.scale.R

class JoggingBpmAdapter :
    BaseQuickAdapter<JoggingBpmBean, BaseViewHolder>(R.layout.item_jogging_bpm) {
    override fun convert(holder: BaseViewHolder, item: JoggingBpmBean) {
        // A layout without tv_bpm leaves the row unbound instead of throwing.
        val textView = holder.getViewOrNull<TextView>(R.id.tv_bpm) ?: return
        textView.text = item.bpm.toString()
        textView.isSelected = item.selected
    }
}

/*
 * Renders one row per keep group with a 1-based sort number, the jump count and the duration. A
 * progress bar shows each group's count against a shared maximum that the caller sets through
 * setMaxProgress.
 */
package dradefen

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.rope.res.R
import com.fenvatia.haoqing.dralerex.bean.DradeFenKeepBean
import com.fenvatia.maiwidget.ui.progress.MinimumProgressView
import time.format.TimeFormatter

class DradeFenKeepAdapter :
    BaseQuickAdapter<DradeFenKeepBean, BaseViewHolder>(R.layout.item_rope_report_keep_child) {

    /**
     * This is the maximum shared by every row's bar. It stays at 100 until setMaxProgress is
     * called.
     */
    private var maxProgress = 100

    override fun convert(holder: BaseViewHolder, item: DradeFenKeepBean) {
        // bindingAdapterPosition is zero-based, so the row at position 0 shows "1".
        holder.setText(R.id.tv_sort_num, (holder.bindingAdapterPosition + 1).toString())
            .setText(R.id.tv_rope_keep_group_count, item.count.toString())
            // duration is stored in seconds, the formatter expects milliseconds
            .setText(R.id.tv_rope_keep_group_duration, TimeFormatter.formatMillisHms(item.duration * 1000L))
        holder.getView<MinimumProgressView>(R.id.pb_rope_keep_group).max(maxProgress)
            .progress(item.count).updatePaints()
    }

    /**
     * This only stores the value and does not refresh rows, so it takes effect for rows bound
     * after the call.
     */
    fun setMaxProgress(maxProgress: Int) {
        this.maxProgress = maxProgress
    }
}

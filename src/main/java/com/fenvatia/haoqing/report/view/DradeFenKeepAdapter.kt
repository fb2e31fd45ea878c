/*
 * Lists keep groups as numbered rows with count, formatted duration and a bar whose length is the
 * group's count measured against an adjustable maximum.
 */
package com.fenvatia.haoqing.report.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.rope.res.R
import com.fenvatia.haoqing.dralerex.bean.DradeFenKeepBean
import com.fenvatia.haoqing.ui.activity.main.setting.statistics.sport.SportStatisticsFormatter
import com.fenvatia.maiwidget.ui.progress.MinimumProgressView

class DradeFenKeepAdapter : BaseQuickAdapter<DradeFenKeepBean, BaseViewHolder>(
    R.layout.item_rope_report_keep_child
) {
    /**
     * Starts at 100; set it before rows bind, because it is read only during convert.
     */
    private var progressMax = 100
    override fun convert(holder: BaseViewHolder, item: DradeFenKeepBean) {
        // Numbering is 1-based, so the first row shows "1".
        holder.setText(R.id.tv_sort_num, (holder.bindingAdapterPosition+1).toString())
            .setText(R.id.tv_rope_keep_group_count, item.count.toString())
            .setText(
                R.id.tv_rope_keep_group_duration, SportStatisticsFormatter.formatDuration(item.duration * 1000L)
            )
        holder.getView<MinimumProgressView>(R.id.pb_rope_keep_group)
            .setMax(progressMax)
            .setProgress(item.count)
            .commit()
    }

    /**
     * Does not refresh rows already shown; only rows bound afterwards use the new maximum.
     */
    fun setProgressMax(max: Int) {
        this.progressMax = max
    }
}

/*
 * Binds each heart-rate zone to one row, filling in its name, its value range, its formatted time
 * and a percent label. The same percent also drives a colored progress bar.
 */
package com.fenvatia.haoqing.report.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util7.ResourceUtils
import com.fenvatia.haoqing.report.bean.DradeFenHeartRateBean
import com.fenvatia.haoqing.rope.res.R
import com.fenvatia.haoqing.ui.activity.main.setting.statistics.sport.SportStatisticsFormatter
import com.fenvatia.maiwidget.ui.progress.MinimumProgressView

class DradeFenHeartRateAdapter : BaseQuickAdapter<DradeFenHeartRateBean, BaseViewHolder>(
    R.layout.item_rope_report_heart_rate_child
) {
    override fun convert(holder: BaseViewHolder, item: DradeFenHeartRateBean) {
        holder.setText(R.id.tv_rope_heart_rate_range_name, item.heartRangeName)
            .setText(R.id.tv_rope_heart_rate_range_value, item.heartRangeValue)
            .setText(
                R.id.tv_rope_heart_range_keep_duration, SportStatisticsFormatter.formatDuration(item.heartRangeDuration * 1000L)
            )
            .setText(R.id.tv_rope_heart_range_progress, item.heartRangeProgress.toString() + "%")
        // The maximum is fixed at 100, so heartRangeProgress is read as the same percentage the
        // label shows. The color comes from the bean's resource id through ResourceUtils.
        holder.getView<MinimumProgressView>(R.id.pb_rope_heart_rate_keep_range)
            .setMax(100)
            .setProgress(item.heartRangeProgress)
            .setProgressColor(ResourceUtils.getColor(item.heartRangeProgressColor))
            .commit()
    }
}

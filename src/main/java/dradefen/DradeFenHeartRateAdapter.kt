/*
 * Fills one heart-rate-zone row from a DradeFenHeartRateBean, showing the zone name, its range
 * text, the time spent in it and its percentage. The same percentage also drives a progress bar
 * tinted with the bean's own color.
 */
package dradefen

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.report.bean.DradeFenHeartRateBean
import com.fenvatia.haoqing.rope.res.R
import com.fenvatia.maiwidget.ui.progress.MinimumProgressView
import app.util7.ResourceUtils
import time.format.TimeFormatter

class DradeFenHeartRateAdapter :
    BaseQuickAdapter<DradeFenHeartRateBean, BaseViewHolder>(R.layout.item_rope_report_heart_rate_child) {

    override fun convert(holder: BaseViewHolder, item: DradeFenHeartRateBean) {
        holder.setText(R.id.tv_rope_heart_rate_range_name, item.heartRangeName)
            .setText(R.id.tv_rope_heart_rate_range_value, item.heartRangeValue)
            // duration is stored in seconds, the formatter expects milliseconds
            .setText(R.id.tv_rope_heart_range_keep_duration,
                TimeFormatter.formatMillisHms(item.heartRangeDuration * 1000L))
            .setText(R.id.tv_rope_heart_range_progress, "${item.heartRangeProgress}%")
        // The bar's maximum is fixed at 100, so heartRangeProgress is read as a percentage,
        // matching the "%" text above. For example, 35 fills about a third of the bar.
        // updatePaints runs after the color and progress setters so that they take effect.
        holder.getView<MinimumProgressView>(R.id.pb_rope_heart_rate_keep_range)
            .max(100)
            .progress(item.heartRangeProgress)
            .progressColor(ResourceUtils.getAppColor(item.heartRangeProgressColor))
            .updatePaints()
    }
}

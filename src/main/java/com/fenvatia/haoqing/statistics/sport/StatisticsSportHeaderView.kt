package com.fenvatia.haoqing.statistics.sport

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.haoqing.statistics.bean.StatisticsSportChartPageBean
import com.fenvatia.haoqing.statistics.databinding.StatisticsSportCurrentSelectBinding
import com.fenvatia.haoqing.statistics.relax.StatisticsRelaxType
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums
import com.fenvatia.scale.R

/**
 * Header above the relax records (header_statistics_sport_current_select_old's sport_header_view):
 * the selected bar's time, its minutes and its record count.
 */
class StatisticsSportHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = StatisticsSportCurrentSelectBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.tvCurrentValue.typeface = FontUtils.getTypeface(context)
        binding.tvCurrentValue2.typeface = FontUtils.getTypeface(context)
    }

    /** Fascia gun: minutes and total count with zero placeholders; other relax types leave the view as it is. */
    fun bindRelaxType(relaxType: StatisticsRelaxType) {
        if (relaxType != StatisticsRelaxType.RELAX_TYPE_FASCIA_GUN) return
        binding.tvCurrentValueUnit.setText(R.string.statistics_duration_title)
        binding.tvCurrentValue2Unit.setText(R.string.statistics_relax_total_count_title)
        binding.tvCurrentValue.text = "0"
        binding.tvCurrentValue2.text = "0"
        binding.groupValue2.isVisible = true
        listOf(binding.groupSub1, binding.groupSub2, binding.groupSub3, binding.groupSub4).forEach { it.isVisible = false }
        binding.layoutRopeTarget.isVisible = false
        binding.tvRopeTargetCount.isVisible = false
    }

    /** The selected bar's values, for a view set up by bindRelaxType with the same type. */
    fun bindRelaxData(dateType: RopeV2Enums.DateType, relaxType: StatisticsRelaxType, chartData: StatisticsSportChartPageBean) {
        binding.tvCurrentTime.text = chartData.getDisplayTime(dateType)
        binding.layoutRopeTarget.isVisible = false
        if (relaxType == StatisticsRelaxType.RELAX_TYPE_FASCIA_GUN) {
            binding.tvCurrentValue2.text = chartData.count.toString()
            binding.tvCurrentValue.text = chartData.minute
        }
    }
}

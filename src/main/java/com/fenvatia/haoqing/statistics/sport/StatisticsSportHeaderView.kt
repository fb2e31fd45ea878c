package com.fenvatia.haoqing.statistics.sport

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.haoqing.statistics.bean.StatisticsSportChartPageBean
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
    private val timeView: TextView?
    private val ropeTargetLayout: LinearLayout?
    private val ropeTargetCountText: TextView?
    private val currentValueText: TextView?
    private val currentValueUnitText: TextView?
    private val currentValue2Text: TextView?
    private val currentValue2UnitText: TextView?
    private val value2Group: Group?
    private val subGroups: List<Group?>

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.statistics_sport_current_select, this)
        timeView = view.findViewById(R.id.tv_current_time)
        ropeTargetLayout = view.findViewById(R.id.layout_rope_target)
        ropeTargetCountText = view.findViewById(R.id.tv_rope_target_count)
        currentValueText = view.findViewById(R.id.tv_current_value)
        currentValueUnitText = view.findViewById(R.id.tv_current_value_unit)
        currentValue2Text = view.findViewById(R.id.tv_current_value2)
        currentValue2UnitText = view.findViewById(R.id.tv_current_value2_unit)
        value2Group = view.findViewById(R.id.group_value2)
        subGroups = listOf(R.id.group_sub1, R.id.group_sub2, R.id.group_sub3, R.id.group_sub4).map { view.findViewById<Group>(it) }
        currentValueText?.typeface = FontUtils.getTypeface(context)
        currentValue2Text?.typeface = FontUtils.getTypeface(context)
    }

    /** Fascia gun: minutes and total count with zero placeholders; other relax types leave the view as it is. */
    fun bindRelaxType(relaxType: StatisticsRelaxType) {
        if (relaxType != StatisticsRelaxType.RELAX_TYPE_FASCIA_GUN) return
        currentValueUnitText?.setText(R.string.statistics_duration_title)
        currentValue2UnitText?.setText(R.string.statistics_relax_total_count_title)
        currentValueText?.text = "0"
        currentValue2Text?.text = "0"
        value2Group?.isVisible = true
        subGroups.forEach { it?.isVisible = false }
        ropeTargetLayout?.isVisible = false
        ropeTargetCountText?.isVisible = false
    }

    /** The selected bar's values, for a view set up by bindRelaxType with the same type. */
    fun bindRelaxData(dateType: RopeV2Enums.DateType, relaxType: StatisticsRelaxType, chartData: StatisticsSportChartPageBean) {
        timeView?.text = chartData.getDisplayTime(dateType)
        ropeTargetLayout?.isVisible = false
        if (relaxType == StatisticsRelaxType.RELAX_TYPE_FASCIA_GUN) {
            currentValue2Text?.text = chartData.count.toString()
            currentValueText?.text = chartData.minute
        }
    }
}

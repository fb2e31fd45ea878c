/*
 * Draws one pie chart per plate suggestion, with one slice per food ratio and the custom
 * PlateChartRenderer. Slice values are shown as whole-number percentages of the slices' total.
 */
package com.fenvatia.haoqing.velrono.recipe.method.detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import app.util7.ResourceUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.velrono.bean.RecipeDietFoodBean

import kotlin.math.roundToInt

class PlateSuggestionsListAdapter :
    BaseQuickAdapter<RecipeDietFoodBean, BaseViewHolder>(R.layout.item_plate_suggestions_list) {
    /**
     * Created once and shared by every row. roundToInt rounds halves up, so 33.4 shows "33%" and
     * 33.5 shows "34%".
     */
    private val percentFormatter: ValueFormatter by lazy {
        object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return "${value.roundToInt()}%"
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: RecipeDietFoodBean) {
        val chart = holder.getView<PieChart>(R.id.pc_charts)
        val pieEntries = ArrayList<PieEntry>()
        // A null foodRatio leaves the chart with no slices.
        item.foodRatio?.forEach {
            pieEntries.add(PieEntry(it.ratio, it.name))
        }


        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_suggest, item.suggest)

        chart.setExtraOffsets(0f, 0f, 0f, 0f)
        // The renderer is set again on every bind because recycled views keep the chart instance.
        chart.setRenderer(
            PlateChartRenderer(
                chart,
                chart.animator,
                chart.viewPortHandler
            )
        )

        // This label is never shown, because the legend is disabled below.
        val pieDataSet = PieDataSet(pieEntries, "餐盘建议")
        pieDataSet.setDrawIcons(false)
        pieDataSet.setDrawValues(true)
        pieDataSet.setSliceSpace(0f)
        pieDataSet.setSelectionShift(0f)
        pieDataSet.setValueFormatter(percentFormatter)
        // The colors are applied to slices in entry order, so item.colors is expected to follow
        // the foodRatio order.
        pieDataSet.setColors(item.colors)
        pieDataSet.setValueTextSize(10f)
        pieDataSet.setValueTextColor(ResourceUtils.getColor(R.color.theme_text_color_80))
        val pieData = PieData(pieDataSet)

        with(chart) {
            // The formatter receives each slice's share of the sum, not its raw ratio. For ratios
            // 1, 1 and 2 it shows 25%, 25% and 50%.
            setUsePercentValues(true)
            legend.setEnabled(false)
            description.setEnabled(false)
            setDrawHoleEnabled(false)
            rotationAngle = -90f
            isRotationEnabled = false
            isHighlightPerTapEnabled = false
            setEntryLabelColor(ResourceUtils.getColor(R.color.theme_text_color_80))
            setEntryLabelTextSize(8f)
        }

        chart.data = pieData
        // Forces a redraw, since a recycled chart would otherwise keep its previous row's drawing.
        chart.invalidate()

    }
}

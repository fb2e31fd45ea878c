/*
 * Binds each food suggestion to a row that shows its name, its suggestion text and a pie chart of
 * its food ratios. Every bind rebuilds the entries and the data set and configures the chart again
 * from scratch, because recycled rows keep the previous item's chart. All rows share one lazily
 * created percent formatter.
 */
package velrono.recipe.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import kotlin.math.roundToInt
import app.util7.ResourceUtils
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.bean.RecipeDietFoodBean
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.formatter.ValueFormatter

class PlateSuggestionsListAdapter : BaseQuickAdapter<RecipeDietFoodBean, BaseViewHolder>(R.layout.item_plate_suggestions_list) {

    /**
     * The formatter has no fields, so one instance serves every row's data set.
     */
    private val formatter: PercentValueFormatter by lazy { createValueFormatter() }

    private fun createValueFormatter(): PercentValueFormatter {
        return PercentValueFormatter()
    }

    override fun convert(holder: BaseViewHolder, item: RecipeDietFoodBean) {
        val pcCharts = holder.getView<PieChart>(R.id.pc_charts)
        // A null foodRatio gives an empty entry list, so the chart receives a data set with no
        // slices.
        val entries = ArrayList<PieEntry>().also { list ->
            item.foodRatio?.forEach {
                // Each ratio becomes a slice value as a Float, with the ratio's name as its label.
                list.add(PieEntry(it.ratio.toFloat(), it.name))
            }
        }

        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_suggest, item.suggest)


        //初始化环形图
        pcCharts.setExtraOffsets(0f, 0f, 0f, 0f)
        // A new PlatePieChartRenderer replaces the chart's renderer on every bind.
        pcCharts.setRenderer(PlatePieChartRenderer(pcCharts, pcCharts.animator, pcCharts.viewPortHandler))

        //设置扇形数据
        val dataSet = PieDataSet(entries, "餐盘建议")
        dataSet.setDrawIcons(false)
        dataSet.setDrawValues(true)
        dataSet.setSliceSpace(0f)
        dataSet.setSelectionShift(0f)
        dataSet.setValueFormatter(formatter)//值格式
        // The colors come from the item and are applied to the slices in entry order.
        dataSet.setColors(item.colors)//颜色
        dataSet.setValueTextSize(10f)
        dataSet.setValueTextColor(ResourceUtils.getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_80))
        val pieData = PieData(dataSet)

        //初始化扇形图数据
        pcCharts.setUsePercentValues(true)//使用百分比数据
        pcCharts.legend.setEnabled(false)
        pcCharts.description.setEnabled(false)//描述语
        pcCharts.setDrawHoleEnabled(false)//设置绘制中间空白
        // -90 degrees is the same as 270, which puts the start of the first slice at the top of
        // the circle.
        pcCharts.setRotationAngle(-90f)//设置圆起始位置
        pcCharts.setRotationEnabled(false)//设置圆是否可以根据触摸转动
        pcCharts.setHighlightPerTapEnabled(false);//设置是否在触摸时切换高亮显示
        pcCharts.setEntryLabelColor(ResourceUtils.getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_80))
        pcCharts.setEntryLabelTextSize(8f)
        pcCharts.setData(pieData)
        // Forces a redraw so the new data appears even when the view is reused.
        pcCharts.invalidate()
    }

    /**
     * The label is the value rounded to an Int with a percent sign after it.
     */
    class PercentValueFormatter : ValueFormatter() {
        override fun getFormattedValue(f: Float): String {
            // Float.roundToInt rounds a half upward, so 33.5f gives "34%" and 33.4f gives "33%".
            return "${f.roundToInt()}%"
        }
    }

}

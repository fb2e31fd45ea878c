/*
 * Draws a column chart of per-date rope data with three tabs that switch between jump count,
 * duration and calories. setDataBean stores the data, then once, after a post, selects the first
 * tab and feeds it to the listener. The nested listener reads the stored bean, pairs each date
 * with the chosen series and builds formatters for the tapped value, the top label and the axis
 * maximum. Later tab selections rebuild the chart from whichever bean is stored at that moment.
 */
package com.fenvatia.haoqing.dralerex.views.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.date.DateUtils2
import app.date.NumberUtils
import com.google.android.material.tabs.TabLayout
import com.fenvatia.haoqing.rope.res.R
import com.fenvatia.haoqing.dralerex.views.main.main_column.RopeV2MainChartBean
import com.fenvatia.haoqing.dralerex.views.main.main_column.RopeV2MainColumnChartView
import com.fenvatia.haoqing.dralerex.views.main.main_column.RopeV2MainColumnDataBean
import com.fenvatia.haoqing.ui.view.EnhanceTabLayout
import java.math.RoundingMode
import java.text.DecimalFormat

class RopeV2MainChartView : LinearLayout {

    private val chartView: RopeV2MainColumnChartView by lazy {
        mView.findViewById(R.id.columnChartView)
    }

    private val tabLayout: EnhanceTabLayout by lazy {
        mView.findViewById(R.id.tabLayout)
    }

    /**
     * Holds a reference back to this view so it can read the private dataBean, chartView and
     * formatValue.
     */
    private val selectedListener: SelectedListener by lazy {
        SelectedListener(this)
    }

    /**
     * Null until setDataBean runs; any tab selection before then draws nothing.
     */
    private var dataBean :RopeV2MainChartBean? = null

    /**
     * Makes the automatic first-tab selection happen only once across repeated setDataBean calls.
     */
    private var initialDataSelected = false

    lateinit var mView: View

    constructor(context: Context) : super(context) {
        initView(context)
    }


    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context)
    }


    constructor(context: Context, attributeSet: AttributeSet, defStyleAttrs: Int) : super(
        context,
        attributeSet,
        defStyleAttrs
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        mView =
            LayoutInflater.from(context).inflate(R.layout.layout_dralerex_main_week_data, this)

        // Tab order fixes the positions the listener switches on: 0 is count, 1 is duration, 2 is
        // calories.
        tabLayout.addTab(context.getString(R.string.dralerex_record_skip_num))
        tabLayout.addTab(context.getString(R.string.dralerex_record_skip_time))
        tabLayout.addTab(context.getString(R.string.string_calorie))
        tabLayout.addTabSelectedListener(selectedListener)
    }

    /**
     * After the first call this only swaps the stored bean; the chart redraws only on a later tab
     * selection, because reselecting a tab does nothing.
     */
    fun setDataBean(bean : RopeV2MainChartBean){
        dataBean = bean
        if(!initialDataSelected){
            tabLayout.post{
                // If no tabs exist the flag stays false, so the next setDataBean call tries again.
                if(tabLayout.tabLayout.tabCount <= 0){
                    return@post
                }
                tabLayout.tabLayout.getTabAt(0)?.select()
                // The listener is called directly because select() on a tab that is already
                // selected does not deliver onTabSelected.
                selectedListener.onTabSelected(tabLayout.tabLayout.getTabAt(0))
                initialDataSelected = true
            }
        }
    }

    class SelectedListener(private val chartView: RopeV2MainChartView): TabLayout.OnTabSelectedListener{
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab ?: return
            val dataBean = chartView.dataBean ?: return
            // A fresh chart bean is built on every selection, so nothing from the previous tab's
            // formatters carries over.
            chartView.chartView.setDataAndSelectLast(RopeV2MainColumnDataBean().apply {
                when(tab.position){
                    0 -> {
                        // zip stops at the shorter list, so extra dates or values are dropped.
                        valueList = dataBean.dateList.zip(dataBean.countList).toMutableList()
                        // Values from 10000 up are shown in units of ten thousand with a w suffix,
                        // for example 12345 becomes 1.2345 and then 1.2w through formatValue.
                        val formatCount = { value: Int -> if(value < 10000)  value.toString() else "${chartView.formatValue(value / 10000f)}w" }
                        clickShowStringFun = {
                            "${formatCount(it)}${chartView.context.getString(com.fenvatia.haoqing.base.view.R.string.ge_unit)}"
                        }
                        // For example 999 gives 999, and 2500 gives 2k because the fraction is
                        // truncated.
                        topUnitStringFun = {
                            if(it < 1000)  it.toString() else if(it < 10000) "${(it / 1000f).toInt()}k" else "${NumberUtils.formatFloatHalfUp(it / 10000f, 1) }w"
                        }
                        // Rounds up to the next multiple of 1000, for example 2500 to 3000 and 0
                        // or 500 to 1000, while 3000 stays 3000.
                        timesValueFun = {
                            if(it >= 1000 && it % 1000 == 0) it else (it / 1000 + 1 ) * 1000
                        }
                    }
                    1 -> {
                        valueList = dataBean.dateList.zip(dataBean.durationList).toMutableList()
                        // Values are seconds, for example 3900 gives h = 1 and m = 5, so 1h5min,
                        // and 300 gives 5min with the hour part omitted.
                        clickShowStringFun = {
                            DateUtils2.formatHoursMinutes(it)
                            val h = it / 3600
                            val m = it % 3600 / 60

                            val formatBuilder = StringBuilder()

                            if (h != 0) {
                                formatBuilder.append("${h}h")

                            }
                            formatBuilder.append("${m}min")
                            formatBuilder.toString()
                        }
                        // Whole hours are truncated, so 5400 seconds shows 1h.
                        topUnitStringFun= { "${it / 3600}h" }
                        // Rounds up to a whole hour in seconds, for example 5400 to 7200, and 0 to
                        // 3600.
                        timesValueFun = { if(it >= 3600 && it % 3600 == 0) it else (it / 3600 + 1 ) * 3600 }
                    }
                    2 -> {
                        valueList = dataBean.dateList.zip(dataBean.burnList).toMutableList()
                        clickShowStringFun = { "${it}${chartView.context.getString(com.fenvatia.haoqing.base.view.R.string.kilocalorie)}" }
                        topUnitStringFun= { "${it}" }
                        // Rounds up to a multiple of 100, for example 250 to 300 and 0 to 100.
                        timesValueFun = { if(it >= 100 && it % 100 == 0) it else (it / 100 + 1 ) * 100 }
                    }
                }
            })
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

    }

    /**
     * Going through the float's string form into BigDecimal formats the printed decimal digits
     * rather than the float's binary value; FLOOR truncates, for example 1.99 gives 1.9, and #.#
     * drops a zero fraction, so 2.0 gives 2.
     */
    private fun formatValue(value: Float): String {
        val decimalFormat = DecimalFormat("#.#")
        decimalFormat.roundingMode = RoundingMode.FLOOR
        return decimalFormat.format(value.toString().toBigDecimal())
    }
}

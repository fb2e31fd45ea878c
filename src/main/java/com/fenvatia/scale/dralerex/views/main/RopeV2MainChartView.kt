/*
 * Shows three swipeable weekly charts (jump count, jump duration, calories) by inflating a layout
 * that holds a tab bar and a column chart. setDataBean stores the data and, on its first
 * successful run, posts a selection of tab 0; the shared tab listener then builds a
 * RopeV2MainColumnDataBean for the chosen tab and passes it to the chart. Each tab pairs dates
 * with one value list and supplies three formatters: tap text, top-axis label, and a round-up for
 * the axis maximum. Later setDataBean calls only replace the stored bean, and the chart shows it
 * on the next tab selection.
 */
package com.fenvatia.scale.dralerex.views.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.scale.R
import com.fenvatia.scale.dralerex.views.main.main_column.RopeV2MainChartBean
import com.fenvatia.scale.dralerex.views.main.main_column.RopeV2MainColumnChartView
import com.fenvatia.scale.dralerex.views.main.main_column.RopeV2MainColumnDataBean
import com.fenvatia.scale.ui.view.EnhanceTabLayout
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.NumberUtils

class RopeV2MainChartView : LinearLayout {

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        initView(context)
    }

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    ) {
        initView(context)
    }

    lateinit var mView: View

    private fun initView(context: Context) {
        // With a non-null root, inflate attaches the layout to this view and returns the root, so
        // mView is this LinearLayout itself.
        mView = LayoutInflater.from(context).inflate(R.layout.layout_dralerex_main_week_data, this)

        // The order of these tabs fixes positions 0, 1 and 2, which the listener's when-branches
        // rely on.
        tabLayout.addTab(context.getString(R.string.dralerex_record_skip_num))
        tabLayout.addTab(context.getString(R.string.dralerex_record_skip_time))
        tabLayout.addTab(context.getString(R.string.string_calorie))

        // Touching selectedListener here creates it; until setDataBean runs, dataBean is null, so
        // selections only reach the tracking call.
        tabLayout.addOnTabSelectedListener(selectedListener)
    }

    /**
     * These lazy lookups must not run before initView has assigned mView.
     */
    private val chartView by lazy { mView.findViewById<RopeV2MainColumnChartView>(R.id.columnChartView) }
    private val tabLayout by lazy {
        mView.findViewById<EnhanceTabLayout>(R.id.tabLayout)
    }

    private var dataBean : RopeV2MainChartBean ?= null


    fun setDataBean(dataBean: RopeV2MainChartBean) {
        this.dataBean = dataBean
        if (!dataBound) {
            // select the first tab once, after the layout has its tabs
            tabLayout.post {
                // If the tabs are not there yet, dataBound stays false, so the next setDataBean
                // call posts another attempt.
                if (tabLayout.tabLayout.tabCount <= 0) {

                } else {
                    tabLayout.tabLayout.getTabAt(0)?.select()
                    // Calling the listener directly makes sure the chart is built even when tab 0
                    // was already selected, because TabLayout then reports a reselect rather than
                    // a select.
                    selectedListener.onTabSelected(tabLayout.tabLayout.getTabAt(0))
                    dataBound = true
                }
            }
        }
    }

    private var dataBound = false

    private val selectedListener : TabLayout.OnTabSelectedListener by lazy {
        object : TabLayout.OnTabSelectedListener {
            @SensorsDataInstrumented
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab gets tracked but builds no chart.
                if (tab == null) {
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                    return
                }
                dataBean?.let { data ->
                    val columnBean = RopeV2MainColumnDataBean()
                    when (tab.position) {
                        0 -> {
                            // Values below 10000 print as-is, for example 9999 gives "9999";
                            // larger values are divided by 10000, formatted by NumberUtils and
                            // given a "w" suffix.
                            val getShowStr : (Int) -> String = { value ->
                                if (value < 10000) {
                                    value.toString()
                                } else {
                                    val numStr = NumberUtils.format(value / 10000.0f, 0) + "w"
                                    numStr
                                }
                            }
                            // zip stops at the shorter list, so extra dates or counts are dropped.
                            columnBean.valueList = data.dateList.zip(data.countList).toList()
                            columnBean.clickShowStringFun = {
                                getShowStr(it) + this@RopeV2MainChartView.context.getString(R.string.ge_unit)
                            }
                            // The label truncates to whole thousands: 999 gives "999", and 2500
                            // gives "2k".
                            columnBean.topUnitStringFun = {
                                if (it < 1000) {
                                    it.toString()
                                } else if (it < 10000) {
                                    "${(it / 1000f).toInt()}k"
                                } else {
                                    NumberUtils.format(it / 10000.0f, 0) + "w"
                                }
                            }
                            // round up to the next multiple of 1000
                            columnBean.timesValueFun = {
                                if (it < 1000 || it % 1000 != 0) {
                                    ((it/1000 + 1) * 1000)
                                } else {
                                    // Only exact multiples of 1000 from 1000 upward reach this
                                    // branch, so 2000 stays 2000. The other branch turns 0 into
                                    // 1000 and 1500 into 2000, which keeps the maximum above zero.
                                    it
                                }
                            }
                        }
                        1 -> {
                            columnBean.valueList = data.dateList.zip(data.durationList).toList()

                            // Values are seconds, and leftover seconds are dropped: 3725 gives
                            // "1h2min", and 59 gives "0min".
                            columnBean.clickShowStringFun = {
                                DateUtils2.logSeconds(it)
                                val h = it / 3600
                                val m = (it % 3600) / 60
                                val sb = StringBuilder()
                                if (h != 0) {
                                    sb.append(h).append("h")
                                }
                                sb.append(m).append("min")
                                sb.toString()
                            }
                            // Integer division truncates the hours, so 5400 gives "1h".
                            columnBean.topUnitStringFun = {
                                "${it / 3600}h"
                            }
                            // round up to the next full hour in seconds
                            columnBean.timesValueFun = {
                                if (it < 3600 || it % 3600 != 0) {
                                    ((it/3600 + 1) * 3600)
                                } else {
                                    // 7200 stays as it is, while 0 becomes 3600 and 5400 becomes
                                    // 7200.
                                    it
                                }
                            }
                        }
                        2 -> {
                            columnBean.valueList = data.dateList.zip(data.burnList).toList()
                            // The calorie value is shown unchanged, followed by the localized kcal
                            // unit.
                            columnBean.clickShowStringFun = {
                                "$it${this@RopeV2MainChartView.context.getString(R.string.health_kcal)}"
                            }
                            columnBean.topUnitStringFun = {
                                "$it"
                            }
                            // round up to the next multiple of 100
                            columnBean.timesValueFun = {
                                if (it < 100 || it % 100 != 0) {
                                    ((it/100 + 1) * 100)
                                } else {
                                    // 300 stays as it is, while 0 becomes 100 and 250 becomes 300.
                                    it
                                }
                            }
                        }
                    }
                    // A new column bean is built on every selection, so no formatter carries over
                    // from the previous tab.
                    chartView.setDataSelectLast(columnBean)
                }

                // Every non-null tab is tracked, whether or not dataBean is set.
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            /**
             * Unselect and reselect are ignored, so tapping the current tab again does not rebuild
             * the chart.
             */
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        }
    }

}

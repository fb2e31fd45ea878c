/*
 * Fetches a training report from the server and turns its per-day entries into a fat-burning chart
 * plus weight, muscle and fat bar charts for the view. The report goes from loadTrainReport into
 * trainReportBean, then through showBurnChart and initBarBeans. initBarBeans builds one empty bar
 * per day and starts an async local weight query, and updateWeightCharts writes the results into
 * the bar at the matching day index. These methods read trainReportBean, so they must run only
 * after a report has arrived.
 */
package com.fenvatia.scale.ui.activity.cydetor.report

import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.common.HttpResponse
import com.fenvatia.scale.common.HttpResponseObserver
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.logic.bean.WeightChart
import com.fenvatia.scale.ui.activity.cydetor.TrainModel
import com.fenvatia.scale.ui.activity.cydetor.bean.TrainReportBean
import com.fenvatia.scale.ui.activity.cydetor.view.reportbar.ReportBarBean
import com.fenvatia.scale.ui.base.BaseDestroyPresenter
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.EnumDateFormatter
import com.fenvatia.utils.common.EnumWeightUnit
import com.fenvatia.utils.common.NumberUtils
import unnamed.WeightChartDao
import java.util.ArrayList
import java.util.Collections
import java.util.Date

class NewTrainReportPresenter(private val view: NewTrainReportContract.NewTrainReportView) : BaseDestroyPresenter(), NewTrainReportContract.Presenter {

    private val trainModel : TrainModel by lazy { TrainModel() }

    /**
     * Assigned only in onNext; the isInitialized checks guard the chart methods until a response
     * has arrived.
     */
    private lateinit var trainReportBean : TrainReportBean

    /**
     * The three bar lists are reused across loads. initBarBeans clears them and adds one bar per
     * report day, so index i in each list matches day i of userTrainEveryDayCourseReport.
     */
    private val weightBarBeans by lazy { ArrayList<ReportBarBean>() }
    private val muscleBarBeans by lazy { ArrayList<ReportBarBean>() }
    private val fatBarBeans by lazy { ArrayList<ReportBarBean>() }

    override fun loadTrainReport(trainId: Int) {

        observe(trainModel.loadTrainReport(trainId), object : HttpResponseObserver<HttpResponse<TrainReportBean>>(MainApplication.mContext) {
            override fun onStart() {
                super.onStart()
                view.showLoadDialog()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.dismissLoadDialog()
            }

            override fun onNext(t: HttpResponse<TrainReportBean>) {
                super.onNext(t)
                view.dismissLoadDialog()

                // A response with null data leaves the previous report and charts as they were.
                // The bean is stored first because the calls below read it.
                t.data?.let { tempData->
                    trainReportBean = tempData
                    showBurnChart()
                    initBarBeans()
                    view.showTrainData(trainReportBean)
                }

            }
        })

    }

    fun showBurnChart() {

        if (this::trainReportBean.isInitialized) {
            val charBeans = ArrayList<ReportBarBean>()

            val everyDayReport = trainReportBean.userTrainEveryDayCourseReport
            everyDayReport?.let {
                for (i in everyDayReport.indices) {
                    val planDay = everyDayReport[i]
                    // startDate is in seconds, and multiplying by 1000 gives the milliseconds Date
                    // expects, so 1,500 s becomes 1,500,000 ms.
                    val time = planDay.startDate * 1000L
                    val date = Date(time)
                    val xValue = DateUtils2.formatDateByType(date, EnumDateFormatter.DATE_DOT_MONTH)
                    // built but not charted; only the fat burning values are shown
                    ReportBarBean(planDay.trainTime, xValue)
                    charBeans.add(ReportBarBean(planDay.fatBurning, xValue))
                }
            }


            // If the day list is null, the view still receives an empty list.
            view.showBurnChar(charBeans)

        }
    }

    private fun initBarBeans() {
        if (this::trainReportBean.isInitialized) {
            val everyDayReport = trainReportBean.userTrainEveryDayCourseReport

            weightBarBeans.clear()
            muscleBarBeans.clear()
            fatBarBeans.clear()

            // With no days, the empty lists are shown and the method returns before the weight
            // query, so updateWeightCharts never runs.
            if (everyDayReport.isNullOrEmpty()) {
                view.showWeightChar(weightBarBeans)
                view.showWeightMuscleChar(muscleBarBeans)
                view.showWeightFatChar(fatBarBeans)
                return
            }

            everyDayReport.forEach {
                val time = it.startDate * 1000L
                val date = Date(time)
                val xValue = DateUtils2.formatDate(date, EnumDateFormatter.DATE_DOT_MONTH.formatter)

                weightBarBeans.add(ReportBarBean(xValue, date))
                muscleBarBeans.add(ReportBarBean(xValue, date))
                fatBarBeans.add(ReportBarBean(xValue, date))
            }
        }

        // These lines sit outside the isInitialized check, so they rely on the report having been
        // assigned. The report's start and end dates bound the query.
        val startDateStr = DateUtils2.getDateNum(Date(trainReportBean.startDate * 1000L), EnumDateFormatter.DATE_NUM)
        val endDateStr = DateUtils2.getDateNum(Date(trainReportBean.endDate * 1000L), EnumDateFormatter.DATE_NUM)

        WeightChartDao(MainApplication.mContext, 11, UserManager.getInstance().userId, startDateStr, endDateStr)
                .asyncQueryAll(WeightChart::class.java) { any->
                    updateWeightCharts(any)
                }
    }

    private fun updateWeightCharts(any: Any?) {
        // A result that is not a list, including null, counts as no data, and the bars keep their
        // empty values.
        val listData  = any as? MutableList<WeightChart>
        if (listData.isNullOrEmpty()){
            view.showWeightChar(weightBarBeans)
            view.showWeightMuscleChar(muscleBarBeans)
            view.showWeightFatChar(fatBarBeans)
            return
        }

        // Sorting uses WeightChart's own ordering. When two records fall on the same day, the
        // later one in that order overwrites the bar values.
        Collections.sort(listData)

        val daysNum = listData!!.size
        if (daysNum > 0){
            for (i in 0 until daysNum){
                val date = DateUtils2.parseDate(listData[i].dateNum.toString(), EnumDateFormatter.DATE_NUM)
                //找到日期对应的柱状图位置
                val everyDayReport = trainReportBean.userTrainEveryDayCourseReport
                for (position in 0 until everyDayReport.size) {
                    val planDay = everyDayReport[position]
                    if (DateUtils2.isSameDay(Date(planDay.startDate * 1000L), date)){//找到
                        // Muscle and fat are percentages of the weight after it is converted to
                        // the user's unit. A weight of 70.0 with muscle 40 gives 70.0 × 40 / 100 =
                        // 28.0 in that unit.
                        val weightValue = convertWeightToUserUnit(listData[i].weight)
                        weightBarBeans[position].valuesF = weightValue
                        muscleBarBeans[position].valuesF = NumberUtils.roundTo(listData[i].muscle * weightValue / 100f, 1)
                        fatBarBeans[position].valuesF = NumberUtils.roundTo(listData[i].fat * weightValue / 100f, 1)
                        break
                    }
                }

            }
        }

        view.showWeightChar(weightBarBeans)
        view.showWeightMuscleChar(muscleBarBeans)
        view.showWeightFatChar(fatBarBeans)

    }

    /**
     * Reads the current user's unit setting and converts the stored weight into that unit, passing
     * 1 to NumberUtils.convertWeight.
     */
    private fun convertWeightToUserUnit(sourceWeight: Float): Float {
        val userSetUnit = EnumWeightUnit.get(UserManager.getInstance().currentUser.unit)
        return NumberUtils.convertWeight(userSetUnit, sourceWeight, 1)
    }

}

/*
 * Loads a training report over the network, then builds bar-chart data for the report screen. The
 * burn chart comes straight from the per-day course reports. Weight, muscle and fat charts first
 * get one empty bar per report day, then an async local query for weight records in the report's
 * date range fills the bars whose day matches. All three weight lists share index positions with
 * userTrainEveryDayCourseReport. The view is called from the observer and from the query callback.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.report

import appcontext.AppContextHolder
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.db.WeightChartDBManager
import app.train.CourseRepository
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainReportBean
import com.fenvatia.haoqing.ui.activity.cydetor.view.reportbar.ReportBarBean
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.utils.common.DateUtils
import com.fenvatia.utils.common.EnumDateFormatter
import com.fenvatia.utils.common.EnumWeightUnit
import com.fenvatia.utils.common.NumberUtils
import java.util.Date

class NewTrainReportPresenter(private val view: NewTrainReportContract.NewTrainReportView) :
    BaseDestroyPresenter(), NewTrainReportContract.Presenter {
    private val trainModel by lazy { CourseRepository() }
    /**
     * The three lists are reused across loads and cleared at the start of queryWeightCharts; index
     * i in each refers to report day i.
     */
    private val weightBarBeans by lazy { mutableListOf<ReportBarBean>() }
    private val muscleBarBeans by lazy { mutableListOf<ReportBarBean>() }
    private val fatBarBeans by lazy { mutableListOf<ReportBarBean>() }
    private val unit by lazy { UserManager.getInstance().weightUnit }
    private val kgUnitSupportDouble by lazy { UserManager.getInstance().isKgUnitSupportDouble }
    /**
     * Set only in onNext when the response carries data, so the helpers check isInitialized before
     * reading it.
     */
    private lateinit var trainReportBean: TrainReportBean

    override fun loadTrainReport(trainId: Int) {
        subscribeWithDisposable(trainModel.getTrainReport2(trainId),
            object : SimpleErrorToastDisposableObserver<HttpResponse<TrainReportBean>>(
                AppContextHolder.getContext()
            ) {
                override fun onStart() {
                    super.onStart()
                    view.showLoadDialog()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.dismissLoadDialog()
                }

                override fun onNext(response: HttpResponse<TrainReportBean>) {
                    super.onNext(response)
                    // The dialog is dismissed before the null check, so it also closes when the
                    // response has no data.
                    view.dismissLoadDialog()
                    val data = response.data
                    if (data != null) {
                        trainReportBean = data
                        // The burn chart is built synchronously, while the weight charts are only
                        // pushed once the database query returns, which may be after
                        // showTrainData.
                        buildBurnChart()

                        queryWeightCharts()
                        view.showTrainData(trainReportBean)
                    }
                }
            })
    }


    private fun queryWeightCharts() {
        if (::trainReportBean.isInitialized) {
            val reports = trainReportBean.userTrainEveryDayCourseReport
            weightBarBeans.clear()
            muscleBarBeans.clear()
            fatBarBeans.clear()

            // With no report days, empty lists are shown and no database query is made.
            if (reports.isNullOrEmpty()) {
                view.showWeightChar(weightBarBeans)
                view.showWeightMuscleChar(muscleBarBeans)
                view.showWeightFatChar(fatBarBeans)
                return
            }
            for (item in reports) {
                // startDate is in seconds, so it is multiplied by 1000L to get the milliseconds
                // Date expects.
                val startDate = Date(item.startDate * 1000L)
                val axis =
                    DateUtils.formatDate(startDate, EnumDateFormatter.DATE_DOT_MONTH.formatter)
                // Placeholder bars carry only the axis label and date; their values are filled
                // later only if a weight record falls on the same day.
                weightBarBeans.add(ReportBarBean(axis, startDate))
                muscleBarBeans.add(ReportBarBean(axis, startDate))
                fatBarBeans.add(ReportBarBean(axis, startDate))
            }
        }

        // The query is bounded by the user id and by the date numbers of the report's start and
        // end dates.
        val query = WeightChartDBManager(
            AppContextHolder.getContext(), 0xb,
            arrayOf<Any>(
                UserManager.getInstance().userId,
                DateUtils.getDateNum(
                    Date(trainReportBean.startDate * 1000L)
                ),
                DateUtils.getDateNum(Date(trainReportBean.endDate * 1000L))
            )
        )

        query.asyncQueryAll(WeightChart::class.java) { data: Any? ->
            val weightChartList = data as? MutableList<WeightChart>

            if (weightChartList.isNullOrEmpty()) {
                view.showWeightChar(weightBarBeans)
                view.showWeightMuscleChar(muscleBarBeans)
                view.showWeightFatChar(fatBarBeans)
                return@asyncQueryAll
            }

            // Sorted by WeightChart's own ordering; if two records match the same day, the one
            // later in this order overwrites the earlier values.
            weightChartList.sort()
            if (!weightChartList.isNullOrEmpty()) {
                for (index in weightChartList.indices) {
                    val tmpDate = DateUtils.parseDate(
                        weightChartList[index].dateNum.toString(), EnumDateFormatter.DATE_NUM
                    )

                    // Finds the first report day on the same calendar day as the record; break
                    // stops after that match.
                    for (index2 in trainReportBean.userTrainEveryDayCourseReport.indices) {
                        if (DateUtils.isSameDay(
                                Date(
                                    trainReportBean.userTrainEveryDayCourseReport[index2].startDate * 1000L
                                ), tmpDate
                            )
                        ) {
                            val tmpWeight =
                                convertWeight(weightChartList[index].weight)
                            weightBarBeans[index2].valuesF = tmpWeight
                            weightBarBeans[index2].valuesText =
                                NumberUtils.formatWeightText(
                                    unit,
                                    tmpWeight,
                                    kgUnitSupportDouble
                                )
                            // Chart values keep 2 decimals for kg when decimals are enabled,
                            // otherwise 1.
                            val scale =
                                if (unit == EnumWeightUnit.UNIT_KG && kgUnitSupportDouble) {
                                    2
                                } else {
                                    1
                                }
                            // muscle is a percentage of the converted weight, e.g. weight 60 and
                            // muscle 40 give 60 * 40 / 100 = 24; the text is formatted from the
                            // unrounded value.
                            val tmpMuscleWeight = (weightChartList[index].muscle * tmpWeight) / 100f
                            muscleBarBeans[index2].valuesF = NumberUtils.roundToScale(
                                tmpMuscleWeight, scale
                            )
                            muscleBarBeans[index2].valuesText =
                                NumberUtils.formatWeightText(
                                    unit,
                                    tmpMuscleWeight,
                                    kgUnitSupportDouble
                                )
                            // Fat mass uses the same percentage rule, e.g. 60 and fat 25 give 15.
                            val tmpFatWeight = (weightChartList[index].fat * tmpWeight) / 100f
                            fatBarBeans[index2].valuesF = NumberUtils.roundToScale(tmpFatWeight, scale)
                            fatBarBeans[index2].valuesText = NumberUtils.formatWeightText(
                                unit,
                                tmpFatWeight,
                                kgUnitSupportDouble
                            )
                            break
                        }
                    }
                }
            }
            // All three lists are pushed, even when no record matched and the bars are still
            // empty.
            view.showWeightChar(weightBarBeans)
            view.showWeightMuscleChar(muscleBarBeans)
            view.showWeightFatChar(fatBarBeans)
        }
    }

    private fun convertWeight(weight: Float): Float {
        // Converts the stored weight into the user's display unit, using the same kg-decimals flag
        // as the text formatting.
        return NumberUtils.convertWeightByUnit(unit, weight, kgUnitSupportDouble)
    }


    /**
     * Builds one burn bar per report day from fatBurning, labelled with the day's date; when the
     * report list is null, an empty list is still sent to the view.
     */
    fun buildBurnChart() {
        if (::trainReportBean.isInitialized) {
            val userTrainEveryDayCourseReport = trainReportBean.userTrainEveryDayCourseReport
            val burnBeans = mutableListOf<ReportBarBean>()
            if (userTrainEveryDayCourseReport != null) {
                userTrainEveryDayCourseReport.forEach {
                    val startDate = Date(it.startDate * 1000L)
                    val axis =
                        DateUtils.formatDateByFormatter(startDate, EnumDateFormatter.DATE_DOT_MONTH)
                    ReportBarBean(it.trainTime, axis)
                    burnBeans.add(ReportBarBean(it.fatBurning, axis))
                }
            }
            view.showBurnChar(burnBeans)
        }
    }
}

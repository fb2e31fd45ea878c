/*
 * Builds the month-by-month calendar items for the special training plan screen and saves the
 * chosen plan dates through TrainModel. Results go back through mView. A successful save also
 * completes an integral task and posts a STATUS_SAVED TrainReportEvent on EventBus, which
 * SpecialPlanPreviewActivity listens for. All failures are logged, and a message is toasted when
 * there is one to show.
 */
package com.fenvatia.scale.ui.activity.cydetor.set.presenter

import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.common.HttpExceptionHelper
import com.fenvatia.scale.common.HttpResponse
import com.fenvatia.scale.ui.activity.cydetor.bean.SaveSpecialTrainBean
import com.fenvatia.scale.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.scale.ui.activity.cydetor.bean.TrainSetCalendarBean
import com.fenvatia.scale.ui.activity.cydetor.TrainModel
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CustomDate
import com.fenvatia.scale.ui.integral.EnumIntegralTask
import com.fenvatia.scale.ui.integral.IntegralTaskHelper
import com.fenvatia.utils.common.DateUtil
import com.fenvatia.utils.common.StringUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import unnamed.EventMessages.TrainReportEvent
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class SpecialPlanPresenter(
    private val mView: SpecialPlanContract.ReportView
) : SpecialPlanContract.MenstruationReportContract {

    /**
     * Created on first use, so a presenter that only builds calendar lists never constructs the
     * model.
     */
    private val mModel: TrainModel by lazy { TrainModel() }


    /**
     * 生成日历布局数据
     * @param todayDate date
     * @param monthCount month count
     * @param startCalendar 开始日历
     * @param startDay 开始时间
     * @param trainDetailBean  bean
     */
    fun buildCalendarList(
        todayDate: Date,
        monthCount: Int,
        startCalendar: Calendar,
        startDay: Int,
        trainDetailBean: TrainDetailBean
    ): List<TrainSetCalendarBean>? {
        // This is a fresh Calendar cursor that the loop moves forward one month per item. The
        // startCalendar passed in is not moved here.
        val todayCalendar = DateUtil.toCalendar(todayDate)
        val calendarList: MutableList<TrainSetCalendarBean> = ArrayList<TrainSetCalendarBean>()
        // For a todayDate of 31 January and a monthCount of 3, the items show 31 January, then 28
        // or 29 February, then 28 March, because Calendar.add clamps the day and the clamped day
        // carries forward. A monthCount of zero or less returns an empty list.
        for (i in 0 until monthCount) {
            val trainSetCalendarBean = TrainSetCalendarBean()
            val calendarItemTitle  = DateUtil.getDateTitle(
                mView.context(), todayCalendar, true, true, false
            )
            with(trainSetCalendarBean) {
                title = calendarItemTitle
                // Every item is given the same startCalendar, startDay and course list; only the
                // title and showDate differ from month to month.
                this.startCalendar = startCalendar
                this.startDay = startDay
                this.userTrainEveryCourseList = trainDetailBean.userTrainEveryCourseList
                // Calendar.time returns a new Date, so the month added two lines below does not
                // change this item's date.
                this.showDate = CustomDate(todayCalendar.time)
            }

            calendarList.add(trainSetCalendarBean)
            todayCalendar.add(Calendar.MONTH, 1)
        }
        return calendarList
    }



    /**
     * 保存运动计划
     *
     * @param sportDateStamps  运动计划日期
     */
    fun saveSpecialTrain2(sportDateStamps: String, planType: Int, courseType: Int, weekDayTrainCode: Int) {
        val context = mView.context()
        mModel.saveSpecialTrain(sportDateStamps, planType, courseType, weekDayTrainCode)
            .subscribe(object : Observer<HttpResponse<SaveSpecialTrainBean>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(bean: HttpResponse<SaveSpecialTrainBean>) {
                    // Success needs both a body and result code 0. A code-0 response with null
                    // data falls into the failure branch, which toasts the server's msgcn text
                    // when a result is present.
                    if (bean.data != null && bean.result?.code == 0) {
                        mView.onSaveSuccess()
                        IntegralTaskHelper.completeTask(context, EnumIntegralTask.TASK_UNLOCK_SPORT_PLAN)
                        // SpecialPlanPreviewActivity finishes when it receives this STATUS_SAVED
                        // event, so a successful save closes an open preview.
                        EventBus.getDefault().post(TrainReportEvent(TrainReportEvent.STATUS_SAVED))
                    } else {
                        Timber.d(SpecialPlanPresenter::class.simpleName + " saveSpecialTrain()失败" + bean.result)
                        bean.result?.let { mView.showToast(it.msgcn) }
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.d(SpecialPlanPresenter::class.simpleName + " saveSpecialTrain()出错" + e.message)
                    // Transport and parsing failures are turned into a displayable message using
                    // the application context. An empty message produces no toast, only the log
                    // line.
                    val responseThrowable = HttpExceptionHelper.toResponseThrowable(MainApplication.mContext, e)
                    if (StringUtils.isNotEmpty(responseThrowable.msg)) {
                        mView.showToast(responseThrowable.msg)
                    }
                }

                override fun onComplete() {}
            })
    }
}

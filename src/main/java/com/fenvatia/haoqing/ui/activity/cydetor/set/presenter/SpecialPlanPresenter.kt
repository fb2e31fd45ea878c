/*
 * Builds month-by-month calendar pages for a training plan and saves a special training plan
 * through CourseRepository, reporting outcomes to the View2 it was built with. createCalendarList
 * only prepares data: it steps a Calendar forward one month per page and gives each page the same
 * start values and course list. saveSpecialTrain2 subscribes to the repository's save call. On
 * success it notifies the view, reports an integral task and posts a plan-saved event on EventBus;
 * on failure or error it shows a toast. The repository is created lazily on first use.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.presenter

import com.fenvatia.biz.config.EnumIntegralTask
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.integral.export.IntegralExports
import com.fenvatia.haoqing.integral.export.getInstance
import app.locator.Wrappers
import app.train.CourseRepository
import com.fenvatia.haoqing.ui.activity.cydetor.bean.SaveSpecialTrainBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainSetCalendarBean
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.utils.common.CalendarUtils
import com.fenvatia.utils.common.StringUtils
import appcontext.AppContextHolder
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.util.Calendar
import java.util.Date

class SpecialPlanPresenter(private val mView: SpecialPlanContract.View2): SpecialPlanContract.Presenter {
    private val model by lazy {
        CourseRepository()
    }

    /**
     * 生成trainSetCalendarList
     */
    fun createCalendarList(todayDate: Date, page: Int,startCalendar: Calendar, startDay: Int,trainDetailBean: TrainDetailBean):
        MutableList<TrainSetCalendarBean>? {
            // The loop moves this calendar forward in place, so each page reads the month after
            // the previous page's month.
            val monthCal = CalendarUtils.getCalendar(todayDate)
            val trainSetCalendarList: MutableList<TrainSetCalendarBean> = mutableListOf()

            // A page of zero or less gives an empty list, and the list returned is never null
            // despite the nullable return type.
            for (i in 0 until page) {
                val calendarBean = TrainSetCalendarBean()
                calendarBean.title = CalendarUtils.getTitle(mView.context(), monthCal, true, true, false)
                // Every page gets the same startCalendar, startDay and course list from
                // trainDetailBean; only the title and showDate differ by month.
                calendarBean.startCalendar = startCalendar
                calendarBean.startDay = startDay
                val trainList = trainDetailBean.userTrainEveryCourseList
                calendarBean.userTrainEveryCourseList = trainList
                calendarBean.showDate = CustomDate(monthCal.time)
                trainSetCalendarList.add(calendarBean)

                // 下一个月
                monthCal.add(Calendar.MONTH, 1);
            }

            return trainSetCalendarList
    }



     fun saveSpecialTrain2(sportDateStamps: String, campId: Int,
                                  startTime: Int, endTime: Int) {
         // The context is read once when the call is made. If it is null, only the integral report
         // is skipped.
         val context = mView.context()
        model.saveSpecialTrain3(sportDateStamps, campId, startTime, endTime)
            .subscribe(object : Observer<HttpResponse<SaveSpecialTrainBean?>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(bean: HttpResponse<SaveSpecialTrainBean?>) {
                    // Success needs both a non-null payload and result code 0. A null result
                    // counts as a failure.
                    if (bean.data != null && bean.result?.code == 0) {
                        mView.onSaveSuccess()

                        if(context != null){
                            IntegralExports.getInstance().report(context, EnumIntegralTask.TASK_UNLOCK_SPORT_PLAN, true)
                        }
                        // This event is posted after the view callback and the report, so
                        // subscribers see the plan as already saved.
                        EventBus.getDefault().post(Wrappers.Counter(Wrappers.Counter.TRAIN_PLAN_SAVED))
                    } else {
                        Timber.d("${SpecialPlanPresenter::class.simpleName} saveSpecialTrain()失败" + bean.result)
                        // No toast is shown when the response has no result object.
                        bean.result?.let { mView.showToast(it.msgcn) }
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.d("${SpecialPlanPresenter::class.simpleName} saveSpecialTrain()出错" +e.message)
                    // The throwable is turned into a message using the application context. An
                    // empty message shows no toast.
                    val errMsg = HttpExceptionHelper.convert(AppContextHolder.getApplication(), e)
                    val errorMsg = errMsg.msg
                    if (StringUtils.isNotEmpty(errorMsg)) {
                        mView.showToast(errorMsg)
                    }
                }

                override fun onComplete() {}
            })
    }

}

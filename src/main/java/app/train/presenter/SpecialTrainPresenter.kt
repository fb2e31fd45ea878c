/*
 * Presenter that builds a month-by-month list of calendar entries for a training plan and sends
 * chosen training dates to the server. buildCalendarList only assembles entries from its arguments
 * and the view's context. saveSpecialTrain2 subscribes to the repository call, then reports
 * success, a failed result or an error back to the view. After a successful save it also posts a
 * counter event.
 */
package app.train.presenter

import org.greenrobot.eventbus.EventBus
import observer.HttpObserver
import app.locator.Wrappers
import app.train.CourseRepository
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.ui.activity.cydetor.bean.SaveSpecialTrainBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainSetCalendarBean
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import logging.Logger
import app.date.CalendarUtil
import io.reactivex.disposables.Disposable
import appcontext.AppContextHolder
import app.date.StringUtil
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class SpecialTrainPresenter(private val mView: TrainPlanContracts.CalendarView2) : TrainPlanContracts.TrainPlanPresenter {


    /**
     * The repository is created on first use, not when the presenter is built.
     */
    private val api by lazy { CourseRepository() }

    fun buildCalendarList(
            todayDate: Date,
            count: Int,
            startCalendar: Calendar,
            startday: Int,
            trainDetailBean: TrainDetailBean
    ): List<TrainSetCalendarBean>? {
        // Each loop step uses this calendar and then moves it forward one month, so entry i shows
        // the date i months after todayDate. For example, a count of 3 starting in January yields
        // January, February and March.
        var calendar = CalendarUtil.fromDate(todayDate)

        var currentDatePlans: MutableList<TrainSetCalendarBean> = ArrayList()
        for (i in 0 until count) {
            val calendarBean = TrainSetCalendarBean()
            calendarBean.title =
                    CalendarUtil.formatRelativeDate(mView.context(), calendar, true, true, false)
            // Every entry receives the same startCalendar object, so a change made through one
            // entry is seen by all of them.
            calendarBean.startCalendar = startCalendar
            calendarBean.startDay = startday
            calendarBean.userTrainEveryCourseList = trainDetailBean.userTrainEveryCourseList
            calendarBean.showDate = CustomDate(calendar.time)
            currentDatePlans.add(calendarBean)
            calendar.add(Calendar.MONTH,1)
        }

        return currentDatePlans
    }

    fun saveSpecialTrain2(sportDateStamps: String, sportId: Int, type: Int, trainClass: Int) {
        mView.context()
        api.saveSpecialTrain3(
                sportDateStamps,
                sportId,
                type,
                trainClass
        ).subscribe(object : HttpObserver<HttpResponse<SaveSpecialTrainBean>>() {
            override fun onNext(bean: HttpResponse<SaveSpecialTrainBean>) {
                // A save counts as successful only when data is present and the result code is 0.
                // Any other response is logged and its msgcn text is shown as a toast.
                if (bean.data != null && bean.result.code == 0) {
                    mView.onTrainSetFinished()
                    EventBus.getDefault()
                            .post(Wrappers.Counter(Wrappers.Counter.TRAIN_PLAN_SAVED))
                } else {
                    Logger.d(
                            SpecialTrainPresenter::class.simpleName + " saveSpecialTrain()失败" + bean.result
                    )
                    mView.showToast(bean.result.msgcn)
                }
            }

            override fun onComplete() {}
            override fun onError(e: Throwable) {
                Logger.d(SpecialTrainPresenter::class.simpleName + " saveSpecialTrain()出错" + e.message)
                val resultBean = HttpExceptionHelper.convert(AppContextHolder.getContext(), e)
                // The converted error is shown only when it carries a message.
                if (StringUtil.hasValue(resultBean.msg)) mView.showToast(resultBean.msg)
            }

            override fun onSubscribe(d: Disposable) {}
        })
    }
}

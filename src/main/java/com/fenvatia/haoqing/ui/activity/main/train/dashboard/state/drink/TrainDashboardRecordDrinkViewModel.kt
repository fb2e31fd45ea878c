/*
 * Loads today's drink plan and records cups of water against it. recordDrink fetches the plan from
 * the user's weight and sex, publishes it on plan and mirrors completed and goal into the cache.
 * recordCup reads that stored plan, so it does nothing until recordDrink has succeeded once. A
 * successful upload is handled by DrinkPlanObserver, which reports the task, tracks events,
 * signals submitSuccess, posts EventBus events and reschedules reminders.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.drink

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import appcontext.AppContextHolder as AppContext
import app.registry.ServiceRegistry
import com.fenvatia.biz.config.EnumIntegralTaskV2
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.health.bean.DrinkData
import com.fenvatia.haoqing.health.HealthModel
import com.fenvatia.haoqing.health.DrinkWaterAlertScheduler
import app.health4.ResultHolders
import com.fenvatia.haoqing.integral.IntegralTaskHelper
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.utils.common.DateUtils
import org.greenrobot.eventbus.EventBus
import java.util.Date

class TrainDashboardRecordDrinkViewModel : BaseViewModel() {

    private val healthModel: HealthModel by lazy { HealthModel() }

    private val submitSuccessData = MutableLiveData<Boolean>()
    val submitSuccess: LiveData<Boolean>
        get() = submitSuccessData

    /**
     * First echoes the isJumpDrinkPlan flag passed to recordDrink; second is the plan returned for
     * that request.
     */
    private val planData = MutableLiveData<Pair<Boolean, DrinkData.TodayPlanBean>>()
    val plan: LiveData<Pair<Boolean, DrinkData.TodayPlanBean>>
        get() = planData

    fun recordDrink(isJumpDrinkPlan: Boolean) {
        val userId: Int = UserManager.getInstance().getCurrentUser().userId
        val sex: Short = UserManager.getInstance().getCurrentUser().sex
        val weight = UserManager.getWeightValues(AppContext.getApplication())[0]

        healthModel.getTodayDrinkPlan(weight, sex.toInt())
            .subscribe(object : SimpleDisposableObserver<HttpResponse<DrinkData.TodayPlanBean>>(AppContext.getApplication()) {
                override fun onNext(response: HttpResponse<DrinkData.TodayPlanBean>) {
                    super.onNext(response)
                    if (response.checkIsAskSuccess(false)) {
                        planData.postValue(Pair(isJumpDrinkPlan, response.data))
                        // Keyed by user and today's date number, so each successful load on the
                        // same day overwrites the cached counts.
                        ServiceRegistry.getInstance().cache.setDrinkCountAndGoal(userId, DateUtils.toDateNum(Date()), response.data.completed, response.data.goal)
                    }
                }
            })
    }

    fun recordCup() {
        // Both guards make the call a no-op when no plan has loaded yet or the loaded pair carries
        // no plan.
        val planResult = plan.value ?: return
        val todayPlan = planResult.second ?: return

        val toDateUnix = CustomDate().toDateUnix()
        val goal = todayPlan.goal
        val completed = todayPlan.completed
        val cupCapacity = todayPlan.cupCapacity
        // completed and goal are captured before upload, so the observer compares against the
        // totals as they were before this cup.
        healthModel.addDrinkRecord(toDateUnix, cupCapacity)
            .subscribe(DrinkPlanObserver(cupCapacity, completed, goal, this@TrainDashboardRecordDrinkViewModel,
                toDateUnix, AppContext.getApplication()))
    }

    /**
     * Holds a reference back to the view model so it can post to the private submitSuccessData. An
     * upload counts only when result is non-null and its code is 0; anything else is ignored
     * silently.
     */
    class DrinkPlanObserver(
        private val cupCapacity: Int,
        private val completed: Int,
        private val goal: Int,
        private val model: TrainDashboardRecordDrinkViewModel,
        private val toDateUnix: Long,
        application: Application
    ) :
        SimpleDisposableObserver<HttpResponse<String>>(application) {
        override fun onNext(response: HttpResponse<String>) {
            super.onNext(response)
            if (response.result == null) {
                return
            } else {
                if (response.result.code == 0) {
                    IntegralTaskHelper.reportTask(AppContext.getApplication(), EnumIntegralTaskV2.TASK_RECORD_DRINK)
                    SensorsTracker.getInstance().trackAddDrink(cupCapacity, "计划添加")
                    // this cup reaches the daily goal
                    if (completed < goal && (completed + cupCapacity) >= goal) {
                        // For example, completed 1800, cup 250 and goal 2000 give 2050 and fire
                        // once; with completed already at 2000 the first check fails, so the event
                        // is not sent again.
                        SensorsTracker.getInstance().trackDrinkGoalReached(completed + cupCapacity, "当天")
                    }
                    model.submitSuccessData.postValue(true)
                    EventBus.getDefault().post(ResultHolders.TimedFlag(toDateUnix, true))
                    EventBus.getDefault().post(WebViewEventBusIds.PlainEventT())
                    DrinkWaterAlertScheduler().scheduleDrinkWaterAlerts(AppContext.getApplication())
                }
            }
        }
    }
}

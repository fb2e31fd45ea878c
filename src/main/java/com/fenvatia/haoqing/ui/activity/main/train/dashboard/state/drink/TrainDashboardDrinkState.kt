/*
 * Loads today's drinking plan and records one cup of water for the current user. loadTodayPlan
 * fetches the plan for the user's weight and sex, publishes it paired with the caller's flag, and
 * caches today's completed amount and goal. submitDrinkRecord reads that published plan, so it
 * does nothing until a plan has loaded. A successful record reports an integral task, tracks
 * analytics, posts true to checkInResult, posts two EventBus events and reschedules drink-water
 * alerts.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.drink

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics2.SensorsTracker
import app.base.BaseViewModel
import com.fenvatia.biz.config.EnumIntegralTaskV2
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.health.DrinkWaterAlertScheduler
import com.fenvatia.haoqing.health.HealthRepository
import com.fenvatia.haoqing.health.bean.DrinkData
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import appcontext.AppContextHolder
import app.date.DateUtils2
import org.greenrobot.eventbus.EventBus
import app.health4.ResultHolders
import app.integral.IntegralTaskReporter
import app.registry.ServiceRegistry
import app.util7.UserInfoUtil
import java.util.Date

class TrainDashboardDrinkState : BaseViewModel() {
    /**
     * First carries the isMustUpdateWebTrain argument unchanged from loadTodayPlan, second the
     * plan bean from the response.
     */
    private val todayPlan = MutableLiveData<Pair<Boolean, DrinkData.TodayPlanBean>>()
    /**
     * Only ever receives true. Failed records post nothing, and the value is never reset.
     */
    private val checkInResult = MutableLiveData<Boolean>()

    private val apiService by lazy { createApiService() }

    private fun createApiService(): HealthRepository {
        return HealthRepository()
    }

    fun getCheckInResult(): LiveData<Boolean> = checkInResult

    fun getTodayPlan(): LiveData<Pair<Boolean, DrinkData.TodayPlanBean>> {
        return todayPlan
    }

    fun loadTodayPlan(isMustUpdateWebTrain: Boolean) {
        val userId = UserInfoUtil.getInstance().currentUser.userId
        val sex = UserInfoUtil.getInstance().currentUser.sex
        // The first element of the array from getWeightAndBmi is taken as the weight.
        val weight = UserInfoUtil.getWeightAndBmi(AppContextHolder.getApplication())[0]
        apiService.getDrinkTodayPlan(weight, sex.toInt()).subscribe(object : SimpleDisposableObserver<HttpResponse<DrinkData.TodayPlanBean>>(AppContextHolder.getApplication()) {
            override fun onNext(t: HttpResponse<DrinkData.TodayPlanBean>) {
                super.onNext(t)

                if (t.checkIsAskSuccess(false)) {
                    // postValue applies the new plan asynchronously on the main thread, so a
                    // submitDrinkRecord call right after may still read the older plan.
                    todayPlan.postValue(Pair(isMustUpdateWebTrain, t.data))
                    // 本地保存当天的饮水完成量和目标
                    ServiceRegistry.getInstance().cache.setDrinkCountAndGoal(
                        userId,
                        DateUtils2.getDateNum(Date()),
                        t.data.completed,
                        t.data.goal
                    )
                }
            }
        })
    }

    fun submitDrinkRecord() {
        // Null until a loadTodayPlan request has succeeded; in that case the record is silently
        // skipped.
        val value = todayPlan.value
        if (value != null) {
            val todayPlanBean = value.second
            if (todayPlanBean != null) {
                val time = CustomDate().toDateUnix()
                val goal = todayPlanBean.goal
                // Completed and goal are read from the plan snapshot before the request and are
                // not refreshed by this call.
                val completed = todayPlanBean.completed
                val cupCapacity = todayPlanBean.cupCapacity
                apiService.saveRecord2(time, cupCapacity).subscribe(object : SimpleDisposableObserver<HttpResponse<String>>(AppContextHolder.getApplication()) {
                    override fun onNext(t: HttpResponse<String>) {
                        super.onNext(t)
                        // A null result or a non-zero code skips every step below, including the
                        // check-in post.
                        if (t.result != null) {
                            if (t.result.code == 0) {
                                IntegralTaskReporter.reportTask(
                                    AppContextHolder.getApplication(),
                                    EnumIntegralTaskV2.TASK_RECORD_DRINK
                                )
                                // 记录饮水
                                SensorsTracker.getInstance().trackRecordWater(cupCapacity, "今日计划打卡")
                                // 完成饮水计划
                                if (completed < goal && (completed + cupCapacity) >= goal) {
                                    // Fires only when this cup crosses the goal. For example, with
                                    // completed 1500, cup 250 and goal 1700, the total of 1750 is
                                    // tracked. With completed already 1800, nothing fires.
                                    SensorsTracker.getInstance().trackFinishWater(completed + cupCapacity, "当天")
                                }

                                checkInResult.postValue(true)

                                // 发送饮水打卡事件
                                EventBus.getDefault().post(ResultHolders.TimedFlag(time, true))
                                // Posted after the timed flag carrying the same record time.
                                EventBus.getDefault().post(WebViewEventBusIds.PlainEventT())
                                // 刷新饮水提醒
                                DrinkWaterAlertScheduler().scheduleDrinkWaterAlerts(AppContextHolder.getApplication())
                            }
                        }
                    }
                })
            }
        }
    }
}

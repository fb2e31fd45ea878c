/*
 * Sends the drink goal, new drink records and record deletions through the health model and reacts
 * when they succeed. Each call subscribes with a subscriber built from the view's context.
 * Follow-up work happens only when the result is non-null, its code is 0 and the view is not
 * finishing. That work is posting EventBus events, and after an add or a delete it also finishes
 * the view. Adding a record also completes the daily drink integral task, sends analytics, and
 * checks whether this record pushes intake past the goal.
 */
package com.fenvatia.scale.ui.activity.health.drink

import com.fenvatia.haoqing.common.SimpleDisposableObserver as ContextSubscriber
import com.fenvatia.haoqing.common.HttpResponse
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.activity.health.HabitEvents
import com.fenvatia.haoqing.health.HealthModel as HabitRepository
import com.fenvatia.scale.ui.activity.health.HealthDrinkHelper
import com.fenvatia.scale.ui.activity.health.bean.DrinkData
import com.fenvatia.scale.ui.integral.EnumIntegralTask
import com.fenvatia.haoqing.integral.IntegralTaskHelper
import com.fenvatia.utils.common.DateUtils2
import org.greenrobot.eventbus.EventBus
import unnamed.EventMessages
import unnamed.FoodEvents
import java.util.Date

class DrinkPresenter(private val mView: WeekCalendarAdapter.DrinkView) : WeekCalendarAdapter.DrinkPresenterContract {
    /**
     * The model is created on first use.
     */
    private val mHealthModel: HabitRepository by lazy { HabitRepository() }

    fun saveGoal(goal: Int) {
        mHealthModel.setDrinkGoal(goal).subscribe(object : ContextSubscriber<HttpResponse<String>>(mView.context()) {
            override fun onNext(response: HttpResponse<String>) {
                super.onNext(response)
                // A null result, a non-zero code or a finishing view skips both tracking and the
                // event.
                if (response.result != null && response.result.code == 0 && !mView.isFinish()) {
                    SensorsTracker.getInstance().trackDrinkGoalSetting(goal) //神策事件统计
                    EventBus.getDefault().post(FoodEvents.DrinkGoalChangedEvent())
                }
            }
        })
    }

    /**
     * time is in seconds, since it is multiplied by 1000 to build a Date. goal and
     * completedCapacity are read before the request, so the later check uses the totals from
     * before this record.
     */
    fun addDrinkRecord(time: Long, capacity: Int, drinkInfoBean: DrinkData.DrinkInfoBean) {
        val goal: Int = drinkInfoBean.goal
        val completedCapacity: Int = drinkInfoBean.completedCapacity
        mHealthModel.addDrink(time, capacity).subscribe(object : ContextSubscriber<HttpResponse<String>>(mView.context()) {
            override fun onNext(response: HttpResponse<String>) {
                super.onNext(response)
                if (response.result != null && response.result.code == 0 && !mView.isFinish()) {
                    IntegralTaskHelper.completeTask(mView.context(), EnumIntegralTask.TASK_DAILY_DRINK)

                    SensorsTracker.getInstance().trackDrinkAdd(capacity, "自定义添加")
                    //神策追踪此事件（未完成->完成）<当天和补卡>
                    if (completedCapacity < goal && completedCapacity + capacity >= goal) {
                        val isMakeUp: Int = DateUtils2.daysBetween(Date(time * 1000), Date())
                        // A day difference of 0 is tracked as same-day, and any other value as a
                        // make-up entry.
                        if (isMakeUp == 0) {
                            SensorsTracker.getInstance().trackDrinkGoalReached(completedCapacity + capacity, "当天")
                        } else {
                            SensorsTracker.getInstance().trackDrinkGoalReached(completedCapacity + capacity, "补卡")
                        }
                    }
                    // The events and the helper update run before the view is finished.
                    EventBus.getDefault().post(FoodEvents.DrinkRecordAddedEvent(time))
                    EventBus.getDefault().post(EventMessages.HabitPunchedEvent())
                    HealthDrinkHelper().update(mView.context())
                    mView.finish()
                }
            }
        })
    }


    fun deleteDrink(recordId: Int) {
        mHealthModel.deleteDrink(recordId).subscribe(object : ContextSubscriber<HttpResponse<String>>(mView.context()) {
            override fun onNext(response: HttpResponse<String>) {
                super.onNext(response)
                // The same success check as the other calls; a failed delete leaves the view open.
                if (response.result != null && response.result.code == 0 && !mView.isFinish()) {
                    EventBus.getDefault().post(HabitEvents.DrinkDeletedEvent())
                    mView.finish()
                }
            }
        })
    }
}

/*
 * Sends drink changes through HealthRepository and acts only on responses whose result exists with
 * code 0 while the view is not finishing; any other response is dropped silently. After a record
 * is added, it shows a task dialog, reports analytics, posts refresh events on EventBus,
 * reschedules water alerts and closes the view. The other two calls each post their own EventBus
 * event after success, and only the delete also closes the view.
 */
package com.fenvatia.haoqing.health.drink

import analytics2.SensorsTracker
import com.fenvatia.biz.config.EnumIntegralTaskV2
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.health.DrinkWaterAlertScheduler
import com.fenvatia.haoqing.health.HealthRepository
import com.fenvatia.haoqing.health.bean.DrinkData
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds
import app.date.DateUtils2
import app.health4.ResultHolders
import core.di.IntegralTaskListener
import core.di.resolveInstance
import org.greenrobot.eventbus.EventBus
import java.util.Date

class DrinkRecordPresenter(mView: DrinkContract.DrinkView) : DrinkContract.DrinkPresenter {
    /**
     * Created on first use, so every request from this presenter shares one repository.
     */
    val model: HealthRepository by lazy { HealthRepository() }
    private val mDrinkView = mView

    fun addDrinkRecord(
        recordTime: Long,
        recordValue: Int,
        drinkInfoBean: DrinkData.DrinkInfoBean
    ) {
        // Read before the request, so the goal check below uses the total from before this record
        // was added.
        val drinkGoal = drinkInfoBean.goal
        val completedCapacity = drinkInfoBean.completedCapacity

        // recordTime is in seconds, as the later multiplication by 1000 for Date shows.
        model.saveRecord2(recordTime, recordValue)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<String>>(mDrinkView.context()) {
                override fun onNext(response: HttpResponse<String>) {
                    super.onNext(response)
                    if (response.result == null || response.result.code != 0) {
                        return
                    }
                    if (mDrinkView.isFinish()) {
                        return
                    }
                    // 完成一个任务
                    IntegralTaskListener.Companion.resolveInstance().showTaskDialog(
                        mDrinkView.context(),
                        EnumIntegralTaskV2.TASK_RECORD_DRINK, true
                    )
                    // 自定义添加饮水埋点：每次添加都记录
                    SensorsTracker.getInstance()
                        .trackRecordWater(recordValue, "自定义添加")
                    // 添加前未达标、添加后达标时上报达标埋点：记录日为今天是当天，否则是补卡
                    if (completedCapacity < drinkGoal && (completedCapacity + recordValue) >= drinkGoal) {
                        val recordDay =
                            DateUtils2.daysBetween(Date(recordTime * 1000), Date())
                        SensorsTracker.getInstance().trackFinishWater(
                            completedCapacity + recordValue,
                            if (recordDay == 0) "当天" else "补卡"
                        )
                    }
                    // Carries recordTime so receivers know which record time changed.
                    EventBus.getDefault().post(ResultHolders.TimedFlag(recordTime))
                    EventBus.getDefault().post(WebViewEventBusIds.PlainEventT())

                    // 保存后重新调度饮水提醒
                    val scheduler = DrinkWaterAlertScheduler()
                    // Rescheduled only after a successful save, using the view's context before
                    // finish() runs.
                    scheduler.scheduleDrinkWaterAlerts(mDrinkView.context())

                    mDrinkView.finish()
                }
            })
    }

    /**
     * 删除饮水记录
     */
    fun deleteRecord(id: Int) {
        // Sends the id through setCupCapacity2; on success it posts an Unused event and finishes
        // the view.
        model.setCupCapacity2(id)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<String>>(mDrinkView.context()) {
                override fun onNext(response: HttpResponse<String>) {
                    super.onNext(response)
                    if (response.result == null || response.result.code != 0) {
                        return
                    }
                    if (mDrinkView.isFinish()) {
                        return
                    }
                    EventBus.getDefault().post(ResultHolders.Unused())

                    mDrinkView.finish()
                }
            })
    }

    /**
     * Sends goal through setGoal2; on success it tracks the target value and posts an Empty event,
     * but unlike the other calls it leaves the view open.
     */
    fun deleteRecordByDay(goal: Int) {
        model.setGoal2(goal)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<String>>(mDrinkView.context()) {
                override fun onNext(response: HttpResponse<String>) {
                    super.onNext(response)
                    if (response.result == null || response.result.code != 0) {
                        return
                    }

                    if (mDrinkView.isFinish()) {
                        return
                    }
                    // 记录目标设置
                    SensorsTracker.getInstance().trackWaterTargetSet(goal)
                    EventBus.getDefault().post(ResultHolders.Empty())
                }
            })
    }
}

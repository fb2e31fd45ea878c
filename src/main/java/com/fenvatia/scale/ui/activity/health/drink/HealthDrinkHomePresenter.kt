/*
 * Backs the drink-water home screen. Each load method subscribes to a HealthModel request and
 * passes the response data to the matching show method on the view, but only if the data is
 * non-null and the view is not finishing. Add and delete act only on a zero result code. A
 * successful add reports the daily drink task, sends analytics, plays the punch sound, posts
 * EventBus events and notifies HealthDrinkHelper. No method overrides onError, so failures go only
 * to the subscriber base class.
 */
package com.fenvatia.scale.ui.activity.health.drink

import com.fenvatia.haoqing.common.SimpleDisposableObserver as ContextSubscriber
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.voiceplay.BaseExerciseUseMediaPlayer
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.activity.health.DrinkClockSettings
import com.fenvatia.haoqing.health.HealthModel as HabitRepository
import com.fenvatia.scale.ui.activity.health.HealthDrinkHelper
import com.fenvatia.scale.ui.activity.health.bean.DrinkData
import com.fenvatia.scale.ui.integral.EnumIntegralTask
import com.fenvatia.haoqing.integral.IntegralTaskHelper
import com.fenvatia.utils.common.DateUtils2
import org.greenrobot.eventbus.EventBus
import unnamed.EventMessages
import unnamed.FoodEvents
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit

internal class HealthDrinkHomePresenter(private val mView: HealthDrinkHomeContract.View) :
    HealthDrinkHomeContract.Presenter {

    /**
     * Built on first use and shared by every request this presenter makes.
     */
    private val mHealthModel by lazy { HabitRepository() }

    /**
     * The view's context is held only through a WeakReference. The player is built on first use,
     * so calling release before any sound has played creates it just to release it.
     */
    private val mMusicPlayer by lazy { BaseExerciseUseMediaPlayer(WeakReference(mView.context())) }

    private fun getHealthModel(): HabitRepository {
        return mHealthModel
    }

    private fun getMusicPlayer(): BaseExerciseUseMediaPlayer {
        return mMusicPlayer
    }


    /**
     * 获取历史总计统计数据
     */
    fun loadTotalSummary() {
        // A null data field or a finishing view drops the response without any view callback.
        getHealthModel().getDrinkSummary().subscribe(object : ContextSubscriber<HttpResponse<DrinkData.SummaryBean>>(mView.context()) {
            override fun onNext(response: HttpResponse<DrinkData.SummaryBean>) {
                super.onNext(response)
                response.data ?: return
                if (!mView.isFinish()) {
                    mView.showTotalSummary(response.data)
                }
            }
        })
    }

    /**
     * 获取最近七天统计数据
     */
    fun loadRecentWeek() {
        // Builds a seven-day window from the start of the day six days ago up to the start of
        // tomorrow. For example, if today starts at 1,700,006,400,000 ms, the window runs from
        // 1,699,488,000 s to 1,700,092,800 s.
        val todayS = DateUtils2.toDayStartMillis(Date())
        val beforeTime = todayS - TimeUnit.DAYS.toMillis(6)
        val afterTime = todayS + TimeUnit.DAYS.toMillis(1)

        // Both bounds are turned into whole seconds and narrowed to Int for the repository call.
        val beginTime = (beforeTime / 1000).toInt()
        val endTime = (afterTime / 1000).toInt()

        getHealthModel().getDrinkRecordsByPeriod(beginTime, endTime)
            .subscribe(object : ContextSubscriber<HttpResponse<DrinkData.ListRecordByPeriodBean>>(mView.context()) {
                override fun onNext(response: HttpResponse<DrinkData.ListRecordByPeriodBean>) {
                    super.onNext(response)
                    response.data ?: return
                    if (!mView.isFinish()) {
                        mView.showRecentWeek(response.data)
                    }
                }
            })
    }

    fun loadListRecordByDay(year: Int, month: Int, day: Int) {
        getHealthModel().getDrinkRecordsByDay(year, month, day)
            .subscribe(object : ContextSubscriber<HttpResponse<DrinkData.ListRecordByDayBean>>(mView.context()) {
                override fun onNext(response: HttpResponse<DrinkData.ListRecordByDayBean>) {
                    super.onNext(response)
                    response.data ?: return
                    if (!mView.isFinish()) {
                        mView.showListRecord(response.data)
                    }
                }
            })
    }

    /**
     * The flag is not read here; it goes unchanged to showDrinkInfo so the view can tell which
     * call produced the data.
     */
    fun loadDrinkInfo(capacity: Int, isDerfault: Boolean) {
        getHealthModel().getDrinkInfo(capacity).subscribe(object : ContextSubscriber<HttpResponse<DrinkData.DrinkInfoBean>>(mView.context()) {
            override fun onNext(response: HttpResponse<DrinkData.DrinkInfoBean>) {
                super.onNext(response)
                response.data ?: return
                if (!mView.isFinish()) {
                    mView.showDrinkInfo(response.data, isDerfault)
                }
            }
        })
    }

    /**
     * 获取最近一次的或默认值杯子
     */
    fun loadDrinkInfoDefault(capacity: Int) {
        // Always passes false as the flag.
        loadDrinkInfo(capacity, false)
    }

    /**
     * 添加喝水记录
     *
     * @param capacity 本次喝水量
     * @param recordTime  具体饮用时间
     */
    fun addDrinkRecord(recordTime: Long, capacity: Int, drinkInfoBean: DrinkData.DrinkInfoBean, recordMode: String) {
        // Progress and goal are read before the request, so the goal check below compares the
        // state from before this drink.
        val left = drinkInfoBean.completedCapacity
        val goal = drinkInfoBean.goal
        getHealthModel().addDrinkRecord(recordTime, capacity)
            .subscribe(object : ContextSubscriber<HttpResponse<String>>(mView.context()) {
                override fun onNext(response: HttpResponse<String>) {
                    super.onNext(response)
                    // Everything below runs only for a zero result code on a view that is still
                    // open.
                    if (response.result?.code == 0 && !mView.isFinish()) {
                        IntegralTaskHelper.reportTask(mView.context(), EnumIntegralTask.TASK_DAILY_DRINK)

                        val now = Date()
                        SensorsTracker.getInstance().trackDrinkRecord(capacity, recordMode)
                        // Fires only when this drink crosses the goal. For example, left 1500,
                        // goal 2000 and capacity 600 gives 2100 >= 2000, so the event is sent with
                        // 2100. If left were already 2000, nothing would be sent.
                        if (left < goal && left + capacity >= goal) {
                            // recordTime is in seconds, hence the multiplication by 1000. A
                            // zero-day gap to now gives the same-day label, and any other gap
                            // gives the backfill label.
                            var getTimeRang = DateUtils2.daysBetween(Date(recordTime * 1000), now)
                            SensorsTracker.getInstance().trackDrinkGoalComplete(
                                left + capacity,
                                if (getTimeRang == 0) "当天" else "补卡"
                            )
                        }
                        playDrinkPunchSound()
                        // The record time goes with the event so listeners can refresh the day it
                        // belongs to.
                        EventBus.getDefault().post(FoodEvents.DrinkRecordChangeEvent(recordTime))
                        EventBus.getDefault().post(EventMessages.HabitPunchedEvent())

                        HealthDrinkHelper().onDrinkRecordAdded(mView.context())
                    }
                }
            })
    }

    /**
     * 播放喝水音效
     */
    fun playDrinkPunchSound() {
        // Plays nothing while the punch sound setting is off.
        if (DrinkClockSettings.isPunchSoundEnabled()) {
            getMusicPlayer().playAssetLooping(SOUND_KEY_DRINK_WATER, false) {}
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        getMusicPlayer().release()
    }

    fun deleteRecord(recordBean: DrinkData.RecordByDayBean) {
        // Unlike the record screen's presenter, a successful delete here only posts the change
        // event and calls nothing on the view.
        getHealthModel().deleteDrinkRecord(recordBean.id).subscribe(object : ContextSubscriber<HttpResponse<String>>(mView.context()) {
            override fun onNext(response: HttpResponse<String>) {
                super.onNext(response)
                if (response.result?.code == 0 && !mView.isFinish()) {
                    EventBus.getDefault().post(FoodEvents.DrinkRecordChangeEvent(recordBean.createTime))
                }
            }
        })
    }

    companion object {
        /**
         * Asset key handed to the media player for the punch sound.
         */
        const val SOUND_KEY_DRINK_WATER = "drink_water"
    }
}

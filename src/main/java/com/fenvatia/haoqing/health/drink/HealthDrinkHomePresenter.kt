/*
 * Runs the drink home page by fetching data from HealthModel, subscribing with a
 * SimpleDisposableObserver and passing usable responses to View2. Write actions report through
 * EventBus events instead of updating the view directly. recordDrink adds a chain of steps after a
 * successful save: reward-task reports, analytics, the punch sound, refresh events and a feedback
 * prompt. HealthModel, the current user and the media player are each created lazily on first use.
 * release() frees the player.
 */
package com.fenvatia.haoqing.health.drink

import com.fenvatia.biz.config.EnumIntegralTask
import com.fenvatia.biz.config.EnumIntegralTaskV2
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.common.voiceplay.BaseExerciseUseMediaPlayer
import com.fenvatia.haoqing.health.DrinkFeedbackHelper
import com.fenvatia.haoqing.health.HealthHistoryCache
import com.fenvatia.haoqing.health.HealthModel
import com.fenvatia.haoqing.health.bean.DrinkData
import com.fenvatia.haoqing.health.bean.SkinActivityConfigBean
import com.fenvatia.haoqing.health.export.HealthEvents
import com.fenvatia.haoqing.integral.export.IntegralExports
import com.fenvatia.haoqing.integral.export.getInstance
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.skin.lib.preferences.SkinModule
import com.fenvatia.utils.common.DateUtils
import org.greenrobot.eventbus.EventBus
import app.registry.ServiceRegistry
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Presenter for the drink home page. Every callback checks view.isFinish before updating the view.
 */
class HealthDrinkHomePresenter(mView: HealthDrinkHomeContract.View2) : HealthDrinkHomeContract.Presenter {

    private val view: HealthDrinkHomeContract.View2 = mView
    private val healthModel by lazy { HealthModel() }
    /**
     * Read once, on first access, which is the first successful fetchDrinkInfo. After that the
     * same user object is reused for every progress upload.
     */
    private val curUser by lazy { UserManager.getInstance().curUser }

    /**
     * 加载最近一周的饮水
     * */
    fun loadRecentWeek() {
        // end is the start of today in milliseconds, and start is six days earlier. endTime is the
        // start of tomorrow, so the window covers seven calendar days. For example, if today
        // starts at T, the range is T minus 6 days up to T plus 1 day.
        val end = DateUtils.getDayStartMillis(Date())
        val start = end - TimeUnit.DAYS.toMillis(6)
        val endTime = end + TimeUnit.DAYS.toMillis(1)
        // The model takes epoch seconds as Int, so both bounds are divided by 1000 before
        // narrowing.
        healthModel.getListRecordByPeriod((start / 1000).toInt(), (endTime / 1000).toInt())
            .subscribe(object : SimpleDisposableObserver<HttpResponse<DrinkData.ListRecordByPeriodBean>>(view.context()) {
                override fun onNext(response: HttpResponse<DrinkData.ListRecordByPeriodBean>) {
                    super.onNext(response)
                    if (response.data != null && !view.isFinish) {
                        view.showRecentWeek(response.data)
                    }
                }
            })
    }

    /**
     * 加载当天预览
     * */
    fun loadListRecord(pageIndex: Int, pageSize: Int, time: Int) {
        healthModel.getListRecordByDay(pageIndex, pageSize, time)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<DrinkData.ListRecordByDayBean>>(view.context()) {
                override fun onNext(response: HttpResponse<DrinkData.ListRecordByDayBean>) {
                    super.onNext(response)
                    if (response.data != null && !view.isFinish) {
                        view.showListRecord(response.data)
                    }
                }
            })
    }

    /**
     * 播放饮水打卡音效
     * */
    fun playDrinkPunchSound() {
        // The user's sound toggle in HealthHistoryCache gates playback, so nothing is created or
        // played when it is off.
        if (!HealthHistoryCache.isDrinkSoundOn()) {
            return
        }
        musicPlayer.playAssetLooping(DRINK_WATER_KEY, false) { }
    }

    /**
     * Declared after its first use, which is fine because lazy defers creation. It holds the
     * view's context through a WeakReference, so the player does not keep that context alive.
     */
    private val musicPlayer by lazy { BaseExerciseUseMediaPlayer(WeakReference(view.context())) }

    override fun loadDrinkActivityInfo() {
        healthModel.getDrinkActivityConfig(SkinModule.DRINK.moduleId)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<SkinActivityConfigBean>>(BaseApplication.mContext) {
                override fun onNext(response: HttpResponse<SkinActivityConfigBean>) {
                    super.onNext(response)
                    // Success here is decided by checkIsAskSuccess rather than the non-null data
                    // check used by the other loads.
                    if (response.checkIsAskSuccess(false) && !view.isFinish) {
                        view.showDrinkActivityInfo(response.data)
                    }
                }
            })
    }

    /**
     * 删除某次饮水记录
     * */
    fun deleteRecord(bean: DrinkData.RecordByDayBean) {
        healthModel.deleteDrinkRecord(bean.id)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<String>>(view.context()) {
                override fun onNext(response: HttpResponse<String>) {
                    super.onNext(response)
                    // A delete counts as successful only when result is non-null with code 0. The
                    // page is refreshed by whoever listens for DrinkPunchEvent, keyed by the
                    // record's createTime, not by a direct view call.
                    if (response.result != null && response.result.code == 0 && !view.isFinish) {
                        EventBus.getDefault().post(HealthEvents.DrinkPunchEvent(bean.createTime.toLong()))
                    }
                }
            })
    }

    /**
     * 记录一次饮水记录
     * */
    fun recordDrink(time: Long, capacity: Int, drinkInfoBean: DrinkData.DrinkInfoBean, recordMode: String) {
        // goal and completedCapacity are captured before the request, so the goal check below uses
        // the totals the user saw when recording.
        val goal = drinkInfoBean.goal
        val current = drinkInfoBean.completedCapacity
        healthModel.addDrinkRecord(time, capacity)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<String>>(view.context()) {
                override fun onNext(response: HttpResponse<String>) {
                    super.onNext(response)
                    if (response.result != null && response.result.code == 0 && !view.isFinish) {
                        // Both reward-task systems, the original and the V2 one, get a report for
                        // the same drink.
                        IntegralExports.getInstance().reportTask(view.context(), EnumIntegralTask.TASK_DAILY_DRINK, true)
                        IntegralExports.getInstance().reportTaskV2(view.context(), EnumIntegralTaskV2.TASK_RECORD_DRINK, true)
                        SensorsTracker.getInstance().trackDrinkRecord(capacity, recordMode)
                        // 目标达成埋点：当前累计 < 目标 且 本次记录后累计 >= 目标
                        if (current < goal && current + capacity >= goal) {
                            // time is in seconds, so it is scaled to milliseconds. A day
                            // difference of 0 from now selects the first label, and any other
                            // difference selects the second.
                            val dayDelta = DateUtils.getDaysBetween(Date(time * 1000), Date())
                            val drinkMode = if (dayDelta == 0) "当天" else "补卡"
                            SensorsTracker.getInstance().trackDrinkGoalReached(current + capacity, drinkMode)
                        }
                        playDrinkPunchSound()
                        EventBus.getDefault().post(HealthEvents.DrinkPunchEvent(time))
                        EventBus.getDefault().post(WebViewEventBusIds.HabitCardRefreshEvent())

                        // A new DrinkFeedbackHelper is created for each successful record.
                        DrinkFeedbackHelper().showFeedback(view.context())
                    }
                }
            })
    }

    /**
     * 加载饮水总览
     * */
    fun loadTotalSummary() {
        healthModel.getDrinkSummary()
            .subscribe(object : SimpleDisposableObserver<HttpResponse<DrinkData.SummaryBean>>(view.context()) {
                override fun onNext(response: HttpResponse<DrinkData.SummaryBean>) {
                    super.onNext(response)
                    if (response.data != null && !view.isFinish) {
                        view.showTotalSummary(response.data)
                    }
                }
            })
    }

    /**
     * 加载某天总览
     * */
    fun loadDrinkInfo(date: Int) {
        // Shares fetchDrinkInfo's request path, but without animation.
        fetchDrinkInfo(date, animate = false)
    }

    fun release() {
        musicPlayer.release()
    }

    fun fetchDrinkInfo(date: Int, animate: Boolean) {
        healthModel.getDrinkInfo(date)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<DrinkData.DrinkInfoBean>>(view.context()) {
                override fun onNext(response: HttpResponse<DrinkData.DrinkInfoBean>) {
                    super.onNext(response)
                    if (response.data != null && !view.isFinish) {
                        val drinkInfoBean = response.data
                        view.showDrinkInfo(drinkInfoBean, animate)
                        // Runs after the view is updated, sending the fetched day's completed
                        // capacity and goal for the current user.
                        ServiceRegistry.getInstance().getConfigApi().uploadDrinkProgress(curUser.userId, date, drinkInfoBean.completedCapacity, drinkInfoBean.goal)
                    }
                }
            })
    }

    companion object {
        /**
         * The asset key passed to the media player for the punch sound.
         */
        const val DRINK_WATER_KEY = "drink_water"
    }
}

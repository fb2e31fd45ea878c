/*
 * Presents the drink-water screen: each method asks HealthRepository for data, subscribes with a
 * SimpleDisposableObserver, and hands the result to mView only after checking that the view has
 * not finished. recordDrink is the main write path. After a successful save, it shows the integral
 * task dialog, tracks the amount and whether the goal was just reached, plays the sound, posts
 * EventBus events and reschedules water alerts. The repository, the current user and the audio
 * player are created lazily on first use and kept for the presenter's life. release should be
 * called when the view is torn down, so the player stops.
 */
package com.fenvatia.haoqing.health.drink

import analytics2.SensorsTracker
import com.fenvatia.biz.config.EnumIntegralTaskV2
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.health.DrinkWaterAlertScheduler
import com.fenvatia.haoqing.health.HealthPreferences
import com.fenvatia.haoqing.health.HealthRepository
import com.fenvatia.haoqing.health.bean.DrinkData
import com.fenvatia.haoqing.health.bean.SkinActivityConfigBean
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.skin.lib.preferences.SkinModule
import app.date.DateUtils2
import app.health4.ResultHolders
import core.di.IntegralTaskListener
import core.di.resolveInstance
import app.registry.ServiceRegistry
import service.ServiceType
import service.getService
import app.util7.UserInfoUtil
import app.voiceplay.ExerciseAudioPlayer
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit

class DrinkPresenter(private val mView: DrinkSummaryContract.DrinkSummaryView) : DrinkSummaryContract.DrinkSummaryPresenter {

    // 核心业务能力延迟创建，首次操作时再实例化数据管理器和语音播放器。
    private val service: HealthRepository by lazy { HealthRepository() }

    /**
     * Read once, on first access, and reused afterwards. It only supplies the userId that keys the
     * drink cache in loadDrinkInfoWithFlag.
     */
    private val user: UserBase by lazy { UserInfoUtil.getInstance().currentUser }

    /**
     * The player holds the view's context only through a WeakReference, so it does not keep a
     * finished screen alive.
     */
    private val taskManager: ExerciseAudioPlayer by lazy {
        ExerciseAudioPlayer(WeakReference(mView.context()))
    }

    fun loadTotalSummary() {
        service.getDrinkTotalSummary()
            .subscribe(object : SimpleDisposableObserver<HttpResponse<DrinkData.SummaryBean>>(mView.context()) {
                override fun onNext(json: HttpResponse<DrinkData.SummaryBean>) {
                    super.onNext(json)
                    // A reply with null data is dropped silently; the view is never told that
                    // nothing arrived.
                    if (json.data != null) {
                        if (mView.isFinish()) {
                            return
                        }
                        mView.showTotalSummary(json.data)
                    }
                }
            })
    }

    fun loadRecordsByDay(page: Int, pageSize: Int, type: Int) {
        service.listRecordByDay2(page, pageSize, type)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<DrinkData.ListRecordByDayBean>>(mView.context()) {
                override fun onNext(json: HttpResponse<DrinkData.ListRecordByDayBean>) {
                    super.onNext(json)
                    if (json.data != null) {
                        if (mView.isFinish()) {
                            return
                        }
                        mView.showListRecord(json.data)
                    }
                }
            })
    }

    override fun onDrinkAction() {
        service.getSkinActivityConfig2(SkinModule.DRINK.getModuleId())
            .subscribe(object : SimpleDisposableObserver<HttpResponse<SkinActivityConfigBean>>(BaseApplication.mContext) {
                override fun onNext(json: HttpResponse<SkinActivityConfigBean>) {
                    super.onNext(json)
                    if (json.checkIsAskSuccess(false) && !mView.isFinish()) {
                        mView.showDrinkActivityInfo(json.data)
                    }
                }
            })
    }

    /**
     * 开关打开时播放喝水提示音
     */
    fun checkDrinkTask() {
        if (HealthPreferences.isDrinkPunchSoundSwitch()) {
            // The "drink_water" sound plays only while the punch-sound preference is on. The
            // completion callback does nothing.
            taskManager.playLooped("drink_water", false) {
                // ignore
            }
        }
    }

    /**
     * Stops any sound that checkDrinkTask started.
     */
    fun release() {
        taskManager.stop()
    }

    /**
     * Plain load that never asks the view to open goal editing.
     */
    fun loadDrinkInfo(mDateInteger: Int) {
        loadDrinkInfoWithFlag(mDateInteger, false)
    }

    fun deleteRecord(bean: DrinkData.RecordByDayBean) {
        service.deletePunchFoodBean2(bean.id)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<String>>(mView.context()) {
                override fun onNext(json: HttpResponse<String>) {
                    super.onNext(json)
                    // Success means result.code is 0. This presenter does not change its own view
                    // here; it only posts a TimedFlag carrying the deleted record's createTime.
                    if (json.result != null && json.result.code == 0) {
                        if (mView.isFinish()) {
                            return
                        }
                        org.greenrobot.eventbus.EventBus.getDefault().post(ResultHolders.TimedFlag(
                            bean.createTime))
                    }
                }
            })
    }

    fun loadDrinkInfoWithFlag(mDateInteger: Int, showEditGoal: Boolean) {
        service.getDrinkInfo2(mDateInteger)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<DrinkData.DrinkInfoBean>>(mView.context()) {
                override fun onNext(json: HttpResponse<DrinkData.DrinkInfoBean>) {
                    super.onNext(json)
                    if (json.data != null) {
                        if (mView.isFinish()) {
                            return
                        }
                        val bean = json.data
                        mView.showDrinkInfo(bean, showEditGoal)

                        // After the view is updated, the day's completed capacity and goal are
                        // stored under this user and date.
                        ServiceRegistry.getInstance().getCache().setDrinkCountAndGoal(
                            user.userId,
                            mDateInteger,
                            bean.completedCapacity,
                            bean.goal
                        )
                    }
                }
            })
    }

    fun recordDrink(
        createTime: Long,
        amount: Int,
        drinkInfoBean: DrinkData.DrinkInfoBean,
        recordMode: String
    ) {
        // Goal and total are read from the bean as it was before this save, so the check after the
        // save compares the state before and after adding amount.
        val drinkGoal = drinkInfoBean.goal
        val totalAmount = drinkInfoBean.completedCapacity

        service.saveRecord2(createTime, amount)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<String>>(mView.context()) {
                override fun onNext(json: HttpResponse<String>) {
                    super.onNext(json)
                    if (json.result != null && json.result.code == 0) {
                        if (mView.isFinish()) {
                            return
                        }

                        IntegralTaskListener.Companion.resolveInstance().showTaskDialog(mView.context(), EnumIntegralTaskV2.TASK_RECORD_DRINK, true)

                        SensorsTracker.getInstance().trackRecordWater(amount, recordMode)
                        // Fires only when this record crosses the goal. For example, with goal
                        // 2000, total 1800 and amount 300: 1800 < 2000 and 2100 >= 2000, so it
                        // tracks 2100. With total 2100 already, the first test fails and nothing
                        // is tracked.
                        if (totalAmount < drinkGoal && totalAmount + amount >= drinkGoal) {
                            // createTime is in seconds and is multiplied by 1000 for Date. A
                            // difference of 0 days is tracked as "当天"; any other value is tracked
                            // as "补卡".
                            val diff = DateUtils2.daysBetween(
                                Date(createTime * 1000),
                                Date()
                            )
                            SensorsTracker.getInstance().trackFinishWater(
                                totalAmount + amount,
                                if (diff == 0) "当天" else "补卡"
                            )
                            // 仅当天达标时上报
                            if (diff == 0) {
                                // The DRINK service report is sent only for a goal reached on the
                                // current day, not for a back-filled record.
                                getService(ServiceType.DRINK).report("drink_goal_complete")
                            }
                        }

                        // These steps run only after a successful save on a live view: sound
                        // first, then the two events, then the alerts are rescheduled from the
                        // view's context.
                        checkDrinkTask()
                        org.greenrobot.eventbus.EventBus.getDefault().post(ResultHolders.TimedFlag(createTime))
                        org.greenrobot.eventbus.EventBus.getDefault().post(WebViewEventBusIds.PlainEventT())
                        DrinkWaterAlertScheduler().scheduleDrinkWaterAlerts(mView.context())
                    }
                }
            })
    }

    fun loadRecentWeek() {
        // 以当天 0 点向前推 6 天 → 加 1 天得到排他结束 → /1000 切 Int 给接口
        val nowMillis = DateUtils2.startOfDayMillis(Date())
        val startMillis = nowMillis - TimeUnit.DAYS.toMillis(6)
        val endMillis = nowMillis + TimeUnit.DAYS.toMillis(1)
        // Both bounds are epoch seconds cut to Int. The start is the first day's midnight; the end
        // is the next midnight after today and is exclusive, so seven whole days are covered.
        service.listRecordByPeriod2((startMillis / 1000).toInt(), (endMillis / 1000).toInt())
            .subscribe(object : SimpleDisposableObserver<HttpResponse<DrinkData.ListRecordByPeriodBean>>(mView.context()) {
                override fun onNext(json: HttpResponse<DrinkData.ListRecordByPeriodBean>) {
                    super.onNext(json)
                    if (json.data != null) {
                        if (mView.isFinish()) {
                            return
                        }
                        mView.showRecentWeek(json.data)
                    }
                }
            })
    }

    companion object {
        /**
         * Holds the same text as the literal passed to playLooped in checkDrinkTask.
         */
        const val DRINK_WATER_KEY = "drink_water"
    }
}

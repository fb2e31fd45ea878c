/*
 * Loads and publishes home-page data for the current user: today's summary, the drink-water plan
 * and running home data, plus caching running settings. refresh snapshots the current user and
 * then fans out to the loaders, each of which short-circuits for the guest id by publishing an
 * empty or default value without touching the network. Network loaders subscribe with observers
 * that only write LiveData when the response reports success, so a failed call leaves the last
 * value in place. saveDrinkRecord posts a new drink record and, on success, chains reporting,
 * tracking, EventBus notifications and alert rescheduling.
 */
package app.rallevio

import com.fenvatia.haoqing.ui.ActivityStack
import analytics2.SensorsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import appcontext.AppContextHolder
import app.base.BaseViewModel
import com.fenvatia.biz.config.EnumIntegralTaskV2
import com.fenvatia.haoqing.WeightBaseService
import com.fenvatia.haoqing.bean.TodaySummaryBean
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.health.DrinkWaterAlertScheduler
import com.fenvatia.haoqing.health.HealthRepository
import com.fenvatia.haoqing.health.bean.DrinkData
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.running.RunningEventBusIds
import com.fenvatia.haoqing.running.RunningRepository
import com.fenvatia.haoqing.running.bean.RunHomeDataBean
import com.fenvatia.haoqing.running.bean.RunSetBean
import com.fenvatia.haoqing.running.client.SportClient
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds
import com.fenvatia.lib.application.BaseApplication
import app.date.DateUtils2
import org.greenrobot.eventbus.EventBus
import app.firstpage.TipsRepository
import app.health4.ResultHolders
import app.integral.IntegralTaskReporter
import java.util.Date
import app.persistence.RunSettingCache
import app.registry.ServiceRegistry
import running.RunningConfig
import app.util7.UserInfoUtil

/**
 * LiveData fields are private and mutable; callers see them only through the read-only getters and
 * properties.
 */
class HomeViewModel : BaseViewModel() {
    
    private val summaryData = MutableLiveData<TodaySummaryBean>()
    
    private val drinkPlanData = MutableLiveData<DrinkData.TodayPlanBean>()
    
    /**
     * Snapshot taken in refresh; checkSyncAndLoad does nothing and loadDrinkPlan falls back to
     * defaults until refresh has set it.
     */
    private var user: UserBase? = null
    
    // 199999999 is the guest user id
    fun isGuest(): Boolean {
        // Reads the live current user rather than the cached user field, so it can disagree with
        // that snapshot after an account switch.
        return UserInfoUtil.getInstance().currentUser.userId == 199999999
    }
    
    private val runHomeData = MutableLiveData<RunHomeDataBean>()
    
    fun getRunHomeDataLiveData(): LiveData<RunHomeDataBean> {
        return runHomeData
    }
    
    fun refresh(isLoadRunData: Boolean = true) {
        // The user must be captured before the loaders run because checkSyncAndLoad and
        // loadDrinkPlan read the field.
        user = UserInfoUtil.getInstance().getCurrentUser()
        checkSyncAndLoad()
        loadDrinkPlan()
        // Passing false refreshes only summary and drink plan, skipping both running requests.
        if (isLoadRunData) {
            loadRunHome()
            loadRunSet()
        }
    }
    
    fun checkSyncAndLoad() {
        user?.let { currentUser ->
            val sms = ServiceRegistry.getInstance().userFlagStore
            // The flag is cleared before scheduling, so only the first call after it was set
            // delays the summary by 4000 ms; later calls load immediately.
            if (sms.isNewUserChangeIntake(currentUser.userId)) {
                sms.setNewUserChangeIntake(currentUser.userId, false)
                ActivityStack.getInstance().postDelayed({ loadSummary() }, 4000L)
                return
            }
            loadSummary()
        }
    }
    
    fun loadDrinkPlan() {
        // Guests and a missing user get a fixed default plan with no request.
        if (isGuest() || user == null) {
            drinkPlanData.value = DrinkData.TodayPlanBean(2000, 2000, 0, 100)
            return
        }
        val currentUser = user!!
        val sex = currentUser.sex
        val weightBaseService = WeightBaseService(AppContextHolder.getApplication())
        val chart = weightBaseService.getLatestChart(currentUser.userId)
        var weight = chart?.weight ?: 0f
        // A missing chart and a zero weight both land here; for example, no chart with sex code 1
        // sends 75f to the plan request, any other sex code sends 58f.
        if (weight == 0f) {
            weight = if (sex.toInt() == 1) 75f else 58f
        }
        HealthRepository()
            .getDrinkTodayPlan(weight, sex.toInt())
            .subscribe(object : SimpleDisposableObserver<HttpResponse<DrinkData.TodayPlanBean>>(AppContextHolder.getApplication()) {
                override fun onNext(t: HttpResponse<DrinkData.TodayPlanBean>) {
                    super.onNext(t)
                    // On success the plan is published and its completed count and goal are cached
                    // under the user id and today's start-of-day seconds.
                    if (t.checkIsAskSuccess(false)) {
                        val bean = t.data
                        drinkPlanData.value = bean
                        user?.let { u ->
                            ServiceRegistry.getInstance().cacheHelperService.setDrinkCountAndGoal(u.userId, DateUtils2.startOfDaySeconds(Date()), bean.completed, bean.goal)
                        }
                    }
                }
            })
    }
    
    fun loadRunHome() {
        if (isGuest()) {
            runHomeData.value = RunHomeDataBean()
            return
        }
        RunningRepository()
            .fetchHomeData()
            .subscribe(object : SimpleErrorToastDisposableObserver<HttpResponse<RunHomeDataBean>>(AppContextHolder.getApplication()) {
                override fun onNext(t: HttpResponse<RunHomeDataBean>) {
                    // The top-activity lookup after this has no effect on the result; only a
                    // successful response changes runHomeData.
                    if (t.checkIsAskSuccess(false)) {
                        val data = t.data
                        runHomeData.value = data
                    }
                    val activity = ActivityStack.getInstance().getTopActivity()
                    if (activity != null) {
                        activity.isFinishing
                    }
                }
                
                // The guest check here uses RunningConfig's user rather than UserInfoUtil, and
                // skips the base error handling for that id.
                override fun onError(e: Throwable) {
                    if (RunningConfig.getUserInfo().userId != 199999999) {
                        super.onError(e)
                    }
                }
            })
    }
    
    fun loadRunSet() {
        if (isGuest()) {
            return
        }
    
        RunningRepository()
            .fetchSetting()
            .subscribe(object : SimpleErrorToastDisposableObserver<HttpResponse<RunSetBean>>(AppContextHolder.getApplication()) {
                override fun onNext(runSetBeanHttpResponse: HttpResponse<RunSetBean>) {
                    // Only a non-null setting is stored as JSON per user id, handed to SportClient
                    // and then announced with a LocationUpdateEvent, in that order.
                    if (runSetBeanHttpResponse.data != null) {
                        val userId = RunningConfig.getUserInfo().userId
                        RunSettingCache.saveRunSetting(AppContextHolder.getApplication(), userId, FDJsonUtil.toJSONString(runSetBeanHttpResponse.data))
                        SportClient.getInstance().postSetBean(runSetBeanHttpResponse.data)
                        EventBus.getDefault().post(RunningEventBusIds.LocationUpdateEvent())
                    }
                }
        
                override fun onError(e: Throwable) {
                    if (RunningConfig.getUserInfo().userId != 199999999) {
                        super.onError(e)
                    }
                }
            })
    }
    
    fun loadSummary() {
        if (isGuest()) {
            summaryData.value = TodaySummaryBean()
            return
        }
        TipsRepository()
            .getTodaySummary()
            .subscribe(object : SimpleErrorToastDisposableObserver<HttpResponse<TodaySummaryBean>>(BaseApplication.mContext) {
                override fun onNext(t: HttpResponse<TodaySummaryBean>) {
                    super.onNext(t)
                    if (t.checkIsAskSuccess(false)) {
                        summaryData.value = t.data
                    }
                }
            })
    }
    
    fun releaseResources() {
    }
    
    /**
     * Read-only views of the private MutableLiveData fields for observers.
     */
    val summaryLiveDataPublic: LiveData<TodaySummaryBean>
        get() = summaryData
    
    val drinkPlanLiveDataPublic: LiveData<DrinkData.TodayPlanBean>
        get() = drinkPlanData
    
    fun saveDrinkRecord(
        millis: Long,
        todayPlanBean: DrinkData.TodayPlanBean
    ) {
        // Goal, completed and cup capacity are taken from the caller's plan snapshot, not re-read
        // from drinkPlanData.
        val goal = todayPlanBean.goal
        val completed = todayPlanBean.completed
        val capacity = todayPlanBean.cupCapacity
        
        HealthRepository()
            .saveRecord2(millis, capacity)
            .subscribe(
                object : SimpleDisposableObserver<HttpResponse<String>>(AppContextHolder.getApplication()) {
                    override fun onNext(t: HttpResponse<String>) {
                        super.onNext(t)
                        if (t.checkIsAskSuccess(false)) {
                            IntegralTaskReporter.reportTask(AppContextHolder.getApplication(), EnumIntegralTaskV2.TASK_RECORD_DRINK)
                            SensorsTracker.getInstance().trackRecordWater(capacity, "首页添加")
                            // Fires only when this cup crosses the goal: goal 2000, completed
                            // 1800, capacity 250 gives 2050 ≥ 2000 and tracks finishing; with
                            // completed already 2000 it does not fire again.
                            if (completed < goal && completed + capacity >= goal) {
                                SensorsTracker.getInstance().trackFinishWater(completed + capacity, "当天")
                            }
                            // Both events go out only after the server confirms the record, so
                            // listeners never see an unsaved drink.
                            EventBus.getDefault().post(ResultHolders.TimedFlag(millis))
                            EventBus.getDefault().post(WebViewEventBusIds.PlainEventT())
                            
                            // Alerts are rescheduled after each successful record.
                            DrinkWaterAlertScheduler().scheduleDrinkWaterAlerts(AppContextHolder.getApplication())
                        }
                    }
                }
            )
    }
}

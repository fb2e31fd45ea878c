/*
 * Shows today's calorie balance, water intake and running distance, and lets the user add one cup
 * of water or start a run. The view model supplies three LiveData streams that are observed in
 * onViewCreated, and each handler skips the update when checkStateInvalid() returns true. Data is
 * refreshed in three ways: lazy loading, account changes (put through a 300 ms delay on a shared
 * handler) and many EventBus events that call reload or refreshCapacity. Running user info is
 * stored whenever the view is created, saved under the state key "user", and restored in onCreate.
 * The EventBus and account-monitor registrations made during creation are undone in onDestroyView,
 * which also releases the view model.
 */
package com.fenvatia.haoqing.ui.activity.flip.fold

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.alibaba.fastjson.JSON
import com.amap.api.maps.MapsInitializer
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.account.export.AccountChangeListener
import com.fenvatia.haoqing.account.export.AccountMonitorSource
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE
import com.fenvatia.haoqing.account.export.getAccountMonitor
import com.fenvatia.haoqing.bean.TodaySummaryBean
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.community.BaseMvvmViewBindingLazyFragment
import com.fenvatia.haoqing.ems.export.event.EmsExportEventBusIds
import com.fenvatia.haoqing.expendfunction.applyBoldTypeface
import com.fenvatia.haoqing.expendfunction.bindClick
import com.fenvatia.haoqing.export.AppEvents
import com.fenvatia.haoqing.health.bean.DrinkData
import com.fenvatia.haoqing.health.export.HealthEvents
import com.fenvatia.haoqing.health.export.RecipeEvents
import com.fenvatia.haoqing.logic.LogicEvents
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType
import com.fenvatia.haoqing.running.RunMapHelper
import com.fenvatia.haoqing.running.RunningUserInfo
import com.fenvatia.haoqing.running.activity.RunningActivityHelper
import com.fenvatia.haoqing.running.client.RunningClient
import com.fenvatia.haoqing.running.db.RunningDbHelper
import com.fenvatia.haoqing.running.net.UserManager as RunningNetUserManager
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.activity.main.visitor.NewVisitorActivity
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.scale.R
import com.fenvatia.scale.databinding.FragmentRalleVioBinding
import com.fenvatia.scale.lib.util.VisitorInterceptClickListener
import com.fenvatia.utils.common.DateUtils
import com.fenvatia.utils.common.NumberUtils
import sport.SportEvents
import logging.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date
import kotlin.math.abs

class RalleVioFragment : BaseMvvmViewBindingLazyFragment<RalleVioViewModel, FragmentRalleVioBinding>(), AccountChangeListener {

    /**
     * Latest plan from todayPlanLiveData. It stays null until the first emission, and
     * AddDrinkClickListener ignores clicks while it is null.
     */
    private var todayPlan : DrinkData.TodayPlanBean ?= null

    companion object{
        fun newInstance(): RalleVioFragment {
            return RalleVioFragment()
        }
    }

    private fun setupClicks() {
        // The intercept type is worked out from the current user id each time this runs, so
        // calling it again rebuilds the drink listener with the right type. Id 199999999 gives
        // LOGIN_INTERCEPT and any other id gives NOT_INTERCEPT.
        val currentType = if (UserManager.getInstance().userId == 199999999) {
            VisitorInterceptType.LOGIN_INTERCEPT
        } else
            VisitorInterceptType.NOT_INTERCEPT
        binding.viewAddDrink.setOnClickListener(AddDrinkClickListener(currentType, this))

        //跑步
        binding.viewAddRun.bindClick {
            RunningActivityHelper.getInstance().startRun()
        }
    }

    /**
     * Writes the same user info to three places: as a JSON string into RunningDbHelper, and as an
     * object to RunningClient and RunningNetUserManager.
     */
    private fun saveRunningInfo() {
        val userInfo = UserManager.getRunningUserInfo()
        val gson = JSON.toJSONString(userInfo)
        RunningDbHelper.save(MainApplication.mContext, gson)
        RunningClient.getInstance().updateUserInfo(userInfo)
        RunningNetUserManager.setUserInfo(MainApplication.mContext, userInfo)
    }


    private fun initRunModule() {
        RunMapHelper.initMap(context)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs before initRunModule and setupClicks, so the running info is already stored by
        // the time the run button gets its listener.
        saveRunningInfo()
        StatusBarUtils.setLightStatusBar(lifecycleActivity, true)
        getAccountMonitor(AccountMonitorSource).addListener(this)
        // EventBus throws if a subscriber registers twice, and onCreate may already have
        // registered this fragment, so the check is required.
        if (EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }

        binding.tvCalorieInfoValue.applyBoldTypeface(true)
        binding.tvDietCalorieValue.applyBoldTypeface(true)
        binding.tvSportCalorieValue.applyBoldTypeface(true)

        binding.tvDrinkInfoValue.applyBoldTypeface(true)
        binding.tvRunInfoValue.applyBoldTypeface(true)
        observeLiveData(this, viewModel.todaySummaryLiveData()){
            if (checkStateInvalid()) return@observeLiveData
            showSummary(it)
        }

        observeLiveData(this, viewModel.todayPlanLiveData()){
            if (checkStateInvalid()) return@observeLiveData
            todayPlan = it
            // completed and cupCapacity are shown as raw numbers. The goal gets a slash prefix and
            // an ml suffix, so a goal of 2000 shows "/2000ml".
            binding.tvDrinkInfoValue.text = it.completed.toString()
            binding.tvDrinkInfoTargetValue.text = "/${it.goal}ml"
            binding.tvDrinkAddSingleValue.text = it.cupCapacity.toString()
        }
        observeLiveData(this, viewModel.runHomeLiveData()){
            if (checkStateInvalid()) return@observeLiveData
            // The distance is divided by 1000 and formatted to two decimals, so 5230 is shown as
            // 5.23.
            binding.tvRunInfoValue.text = NumberUtils.formatDecimal(it.distance.div(1000.0F), 2)
        }

        initRunModule()
        setupClicks()
    }

    /**
     * The target is recommendIntake plus sportBurn, and the actual value is the sum of the four
     * meal intakes. With recommend 1800 and burn 300 the target is 2100. Meals totalling 2400 give
     * +300, which shows 300 with tips_1 in the E58784_80 color. Meals totalling 2000 give -100,
     * which shows 100 with tips_2 in the theme color. A difference of exactly zero takes the else
     * branch.
     */
    private fun showSummary(bean: TodaySummaryBean){
        if (checkStateInvalid()) return

        val inTarget = bean.recommendIntake + bean.sportBurn
        val inReality = bean.breakfisrtIntake + bean.lunchIntake + bean.dinnerIntake + bean.extraMealIntake

        val betweenInRealValue = inReality - inTarget
        binding.tvCalorieInfoValue.text = abs(betweenInRealValue).toString()

        if (betweenInRealValue > 0) {
            binding.tvCalorieInfoTitle.text = ResourceUtils.getString(R.string.health_sign_in_calories_tips_1)
            binding.tvCalorieInfoValue.setTextColor(ResourceUtils.getColor(R.color.color_E58784_80))
        } else {
            binding.tvCalorieInfoTitle.text = ResourceUtils.getString(R.string.health_sign_in_calories_tips_2)
            binding.tvCalorieInfoValue.setTextColor(ResourceUtils.getColor(R.color.theme_text_color))
        }

        // The diet value is the meal total, and the sport value is sportBurn alone, not the
        // target.
        binding.tvDietCalorieValue.text = inReality.toString()
        binding.tvSportCalorieValue.text = bean.sportBurn.toString()
    }



    /**
     * 刷新到达当前fragment，刷新数据，
     */
    override fun loadLazyData() {
        viewModel.refresh()
    }

    override fun onUserActionChanged(userBase: UserBase, type: USER_ACTION_TYPE) {
        // Stops when the fragment has no activity or the activity is finishing.
        lifecycleActivity?: return

        if (lifecycleActivity?.isFinishing == true)   return

        // Rebuilds the click listeners so the drink button uses the intercept type for the new
        // current user.
        setupClicks()
        // These two cases refresh at once and skip the delayed refresh below.
        if (ActivityStack.getInstance().isActivityShowing(lifecycleActivity, NewVisitorActivity::class.java) ||
            userBase.userId == 199999999
        ) {
            viewModel.refresh()
            return
        }

        // Changes to other users are ignored, and so is RESET_PRECISION for the current user.
        if (userBase.userId != UserManager.getInstance().userId) {
            return
        }

        if (type == USER_ACTION_TYPE.RESET_PRECISION) {
            return
        }
        // The pending refresh is removed before a new one is posted, so several changes within 300
        // ms lead to only one refresh.
        ActivityStack.getInstance().handler.removeCallbacks(refreshRunnable)
        ActivityStack.getInstance().handler.postDelayed(refreshRunnable, 300)
    }


    /**
     * This property is set when the fragment is constructed, so it already exists when
     * onUserActionChanged posts it.
     */
    private val refreshRunnable = Runnable {
        viewModel.refresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restores the info saved by onSaveInstanceState into RunningNetUserManager before
        // super.onCreate runs.
        if (savedInstanceState != null && savedInstanceState.containsKey("user")) {
            val userData = savedInstanceState.getParcelable<RunningUserInfo>("user")
            RunningNetUserManager.setUserInfo(context, userData)
        }
        super.onCreate(savedInstanceState)
        // The AMap SDK needs these privacy calls before any map is used, and RunMapHelper.initMap
        // in onViewCreated comes later.
        MapsInitializer.updatePrivacyShow(context, true, true)
        MapsInitializer.updatePrivacyAgree(context, true)
        if (EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }
    }



    /**
     * Adds one cup of water for the date from CustomDate().toDateUnix(), using the fragment's
     * stored plan. The intercept type comes from setupClicks.
     */
    class AddDrinkClickListener(type: VisitorInterceptType, private val fragment: RalleVioFragment) : VisitorInterceptClickListener(type) {
        override fun onValidClick(v: View?) {
            if (fragment.todayPlan == null) return
            fragment.viewModel.addDrink(CustomDate().toDateUnix() , fragment.todayPlan!!)
        }

    }



    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the current running user info under "user", the key that onCreate reads back.
        outState.putParcelable("user", RunningNetUserManager.getUserInfo())
    }

    /**
     * EventBus is unregistered before super runs. After super, the account listener is removed and
     * the view model is released.
     */
    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
        getAccountMonitor(AccountMonitorSource).removeListener(this)
        viewModel.release()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAIRefreshModule(event: AppEvents.AiRefreshEvent) {
        val ids = event.ids
        // Only event ids 3 or 4 cause a reload, and any other id is ignored.
        if (ids.contains(4) || ids.contains(3)) {
            Logger.d("AI 页面退出， 运动打卡 刷新运动打卡模块-运动汇总数据")
            viewModel.reload()
            return
        }
    }

    /**
     * 运动消耗变化 用户输入 跑步消耗
     */
    @Subscribe
    fun onSportCaloriesChangeEvent(sportCaloriesChangeEvent: SportEvents.SportCaloriesChangeEvent) {
        // Subscribers without a threadMode use the EventBus default, so they run on the thread
        // that posted the event.
        viewModel.reload()
    }

    /**
     * 新目标变化
     */
    @Subscribe
    fun onNewTargetStatusRefreshEvent(newTargetStatusEvent: LogicEvents.NewTargetStatusEvent) {
        viewModel.reload()
    }

    /**
     * 饮食打卡变化
     *
     */
    @Subscribe
    fun onSyncFoodPunchEvent(dietChangedEvent: HealthEvents.DietChangedEvent) {
        viewModel.reload()
    }

    /**
     * ems 打卡事件
     *
     */
    @Subscribe
    fun onDailyBeanEvent(dailyBeanEvent: EmsExportEventBusIds.DailyBeanEvent) {
        viewModel.reload()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnStepStateRefresh(stepStateEvent: LogicEvents.StepStateEvent) {
        // Reloads only when the state equals 200.
        if (stepStateEvent.state == 200) {
            viewModel.reload()
        }
    }

    /**
     * 拍照识别食物打卡事件
     *
     */
    @Subscribe
    fun onPunchCaloriesChangeEvent(punchCaloriesChangeEvent: HealthEvents.DietPunchEvent) {
        viewModel.reload()
    }

    /**
     * 饮水打卡事件
     *
     */
    @Subscribe
    fun onDrinkPunchEvent(drinkPunchEvent: HealthEvents.DrinkPunchEvent) {
        // The timestamp is multiplied by 1000 to get milliseconds. Only punches whose day key
        // matches today refresh the cup data.
        if (DateUtils.getDayKeyFromMillis((drinkPunchEvent.timestamp * 1000)) == DateUtils.getDayKey(Date())) {
            viewModel.refreshCapacity()
        }

    }

    /**
     * 饮水杯子大小设置事件
     *
     */
    @Subscribe
    fun onChangeCapacityEvent(capacityChangeEvent: HealthEvents.CapacityChangeEvent) {
        // A change of cup size always refreshes the capacity data, no matter which day it affects.
        viewModel.refreshCapacity()
    }

    /**
     * 饮水计划变更事件
     *
     */
    @Subscribe
    fun onChangeIntakeEvent(intakeChangeEvent: HealthEvents.IntakeChangeEvent) {
        // A change to the water plan calls a full reload rather than refreshCapacity.
        viewModel.reload()
    }

    /**
     * 自定义食谱变化通知
     */
    @Subscribe
    fun onRecipeChangeEvent(aiCustomRecipeEvent: RecipeEvents.AiCustomRecipeEvent) {
        viewModel.reload()
    }
}

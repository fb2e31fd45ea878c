/*
 * Shows the home cards for today's calorie balance, water intake and running distance, and keeps
 * them current. On creation it restores the running user and the map privacy flags. Once the view
 * exists it registers for account changes and EventBus events and observes three HomeViewModel
 * LiveData streams, each feeding one handler that redraws a card. EventBus events and account
 * changes ask the view model to reload, and the new data comes back through those LiveData
 * handlers. todayPlan caches the last drink plan for the add-drink click, and onDestroyView undoes
 * the registrations and cancels any pending delayed refresh.
 */
package app.rallevio

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import account.AccountModule
import account.userChangeNotifier
import account.UserChangeListener
import com.fenvatia.haoqing.ui.ActivityStack
import app.base.lazy.LazyLoadVmFragment
import app.date.DateUtils2
import app.date.NumberUtils
import app.health4.RecipeHolders
import app.health4.ResultHolders
import app.share.ShareHolders
import app.locator.RunStepCallback
import app.locator.runStepCallback
import app.persistence.RunLocalSettingCache
import app.pritarel.LocationPermissionHelper
import app.compose.stability.StabilityHolder
import app.ui.applyTypeface
import com.fenvatia.haoqing.expendfunction.click
import app.util2.ClickInterceptListener
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import app.util7.UserInfoUtil
import com.alibaba.fastjson.JSON
import com.amap.api.maps.MapsInitializer
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE
import com.fenvatia.haoqing.app.databinding.FragmentRalleVioBinding
import com.fenvatia.haoqing.bean.TodaySummaryBean
import com.fenvatia.haoqing.ems.export.event.EmsExportEventBusIds
import com.fenvatia.haoqing.health.bean.DrinkData
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType
import com.fenvatia.haoqing.running.RunningUserInfo
import com.fenvatia.haoqing.running.RunningUtils
import com.fenvatia.haoqing.running.bean.RunHomeDataBean
import com.fenvatia.haoqing.running.client.SportClient
import com.fenvatia.haoqing.ui.activity.main.visitor.NewVisitorActivity
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.scale.R
import java.util.Date
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import running.RunningConfig

@StabilityInferred(parameters = 0)
class RalleVioFragment : LazyLoadVmFragment<HomeViewModel, FragmentRalleVioBinding>(), UserChangeListener {

    /**
     * Stays null until the first drink plan arrives; while it is null the add-drink click does
     * nothing.
     */
    private var todayPlan: DrinkData.TodayPlanBean? = null

    /**
     * A single shared instance, so resetUser can remove an already posted copy before posting
     * again and onDestroyView can cancel it; the permission is checked when it runs, not when it
     * is posted.
     */
    private val refreshRunnable =
        Runnable {
            viewModel.refresh(hasSportPermission())
        }

    companion object {
        fun newInstance(): RalleVioFragment {
            return RalleVioFragment()
        }
    }

    /**
     * Builds the running user, stores its fastjson text through RunLocalSettingCache, then hands
     * the same object to SportClient and RunningConfig; onViewCreated calls it only when sport
     * permission is ready.
     */
    private fun saveUserInfo() {
        val user = UserInfoUtil.createRunningUser()
        val json = JSON.toJSONString(user)
        RunLocalSettingCache.saveStepRecord(MainApplication.mContext, json)
        SportClient.getInstance().refreshUser(user)
        RunningConfig.init(MainApplication.mContext, user)
    }


    /**
     * Lets onCreate call RunningConfig.init again with this user when the fragment is recreated
     * from saved state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 保存user对象到bundle中
        outState.putParcelable("user", RunningConfig.getUserInfo())
    }

    /**
     * Lazy-load hook from the base class; the view model gets the current permission state so it
     * knows whether to load run data.
     */
    override fun loadData() {
        viewModel.refresh(hasSportPermission())
    }

    /**
     * The intercept type is fixed when the listener is built, so resetUser calls this again after
     * an account change to rebuild the listener.
     */
    private fun setupClicks() {
        // 199999999 是游客用户的 id
        val type = if (UserInfoUtil.getInstance().getStoredUId() == 199999999) {
            VisitorInterceptType.LOGIN_INTERCEPT
        } else {
            VisitorInterceptType.NOT_INTERCEPT
        }
        binding.viewAddDrink.setOnClickListener(object :ClickInterceptListener(type) {
            override fun onValidClick(view: View?) {
                todayPlan?.let {
                    // Records one drink for the current day using the cached plan.
                    viewModel.saveDrinkRecord(CustomDate().toDateUnix(),it)
                }
            }
        })

        binding.viewAddRun.click {
            startRunning(this)
        }
    }

    private fun startRunning(view: View) {
        // Only asks LocationPermissionHelper for location permission.
        LocationPermissionHelper.getInstance().requestLocationPermission()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Without permission the user info is not saved and the run card group is hidden.
        if (hasSportPermission()) {
            saveUserInfo()
        } else {
            binding.runInfoGroup.visibility = View.GONE
        }
        StatusBarUtils.setFullScreenTransparent(lifecycleActivity, true)

        AccountModule.userChangeNotifier().addAccountListener(this)
        // onCreate may already have registered this fragment, and EventBus throws if the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.tvCalorieInfoValue.applyTypeface(true)
        binding.tvDietCalorieValue.applyTypeface(true)
        binding.tvSportCalorieValue.applyTypeface(true)
        binding.tvDrinkInfoValue.applyTypeface(true)
        binding.tvRunInfoValue.applyTypeface(true)
        // Each handler returns early when checkStateInvalid reports the fragment is no longer
        // usable, so late LiveData updates are dropped.
        observeLiveData(this, viewModel.summaryLiveDataPublic) {
            handleSummary(it)
        }

        observeLiveData(this, viewModel.drinkPlanLiveDataPublic) {
            handleTodayPlan(it)
        }

        observeLiveData(this, viewModel.getRunHomeDataLiveData()) {
            handleRunHomeData(it)
        }

        if (hasSportPermission()) {
            startSportService()
        }

        setupClicks()
    }

    private fun handleSummary(it: TodaySummaryBean) {
        if (checkStateInvalid()) {
            return
        }
        updateCalorieInfo(it)
    }

    private fun handleTodayPlan(it: DrinkData.TodayPlanBean) {
        if (checkStateInvalid()) {
            return
        }
        todayPlan = it
        // Shows completed amount, "/goal" followed by "ml", and cup capacity as plain numbers.
        binding.tvDrinkInfoValue.text = "${it.completed}"
        binding.tvDrinkInfoTargetValue.text = "/${it.goal}ml"
        binding.tvDrinkAddSingleValue.text = "${it.cupCapacity}"
    }

    private fun handleRunHomeData(it: RunHomeDataBean) {
        if (checkStateInvalid()) {
            return
        }
        // Divides distance by 1000 and rounds half-up to two decimals, e.g. 5236 gives 5.236,
        // shown as "5.24".
        binding.tvRunInfoValue.text = NumberUtils.formatFloatHalfUp(it.distance/1000f,2)
    }


    private fun updateCalorieInfo(it: TodaySummaryBean) {
        if (checkStateInvalid()) {
            return
        }
        // Example: recommendIntake 1800 plus sportBurn 300 gives a plan of 2100. Meals totalling
        // 2300 give an offset of 200, shown as "200" with tips_1 in color_E58784_80. Meals of 2000
        // give -100, shown as "100" with tips_2 in the theme color. An offset of exactly 0 takes
        // the else branch.
        val planCalories = (it.recommendIntake + it.sportBurn)
        val eatCalories = (it.breakfisrtIntake + it.lunchIntake + it.dinnerIntake + it.extraMealIntake)
        val offSetCalories =  eatCalories - planCalories
        binding.tvCalorieInfoValue.text = abs(offSetCalories).toString()
        if(offSetCalories>0){
            binding.tvCalorieInfoTitle.text = ResourceUtils.getString(R.string.health_sign_in_calories_tips_1)
            binding.tvCalorieInfoValue.setTextColor(ResourceUtils.getAppColor(R.color.color_E58784_80))
        }else{
            binding.tvCalorieInfoTitle.text = ResourceUtils.getString(R.string.health_sign_in_calories_tips_2)
            binding.tvCalorieInfoValue.setTextColor(ResourceUtils.getAppColor(R.color.theme_text_color))
        }

        binding.tvDietCalorieValue.text = "$eatCalories"
        binding.tvSportCalorieValue.text = "${it.sportBurn}"
    }



    /**
     * Uses requireContext, so calling it while the fragment is not attached throws
     * IllegalStateException.
     */
    fun hasSportPermission() = RunStepCallback.INSTANCE.runStepCallback.isReady(requireContext())

    fun startSportService() {
        RunningUtils.deleteMapStyleFiles(context)

    }

    /**
     * Unregisters from EventBus before super, then drops the account listener, cancels any pending
     * refreshRunnable and lets the view model release its resources.
     */
    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
        AccountModule.userChangeNotifier().removeAccountListener(this)
        ActivityStack.getInstance().handler.removeCallbacks(refreshRunnable)
        viewModel.releaseResources()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The user saved by onSaveInstanceState under "user" is read back from the bundle, and
        // RunningConfig is set up before super.onCreate.
        if (savedInstanceState != null && savedInstanceState.containsKey("user")) {
            val user = savedInstanceState.getParcelable<RunningUserInfo>("user")
            RunningConfig.init(context, user)
        }
        // Runs after RunningConfig is restored, so any setup inside super already sees the
        // restored user.
        super.onCreate(savedInstanceState)
        if (hasSportPermission()) {
            // Sets the map SDK privacy show and agree flags only when sport permission is ready.
            MapsInitializer.updatePrivacyShow(context, true, true)
            MapsInitializer.updatePrivacyAgree(context, true)
        }

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }



    @Subscribe
    fun onDrinkPunchEvent(event: ResultHolders.TimedFlag) {
        // event.time is in seconds and is multiplied by 1000 for milliseconds; only a punch whose
        // start of day matches today's reloads the drink plan.
        if(DateUtils2.startOfDaySeconds(event.time * 1000)==DateUtils2.startOfDaySeconds(Date()))
            viewModel.loadDrinkPlan()
    }


    /**
     * This event and the summary events below all reload only the summary; they don't check the
     * event contents.
     */
    @Subscribe
    fun onSportCaloriesChangeEvent(event: StabilityHolder.InnerStabilityHolder) {
        viewModel.loadSummary()
    }

    @Subscribe
    fun onPunchCaloriesChangeEvent(event: ResultHolders.Unused6) {
        viewModel.loadSummary()
    }

    @Subscribe
    fun onChangeIntakeEvent(event: ResultHolders.Unused4) {
        viewModel.loadSummary()
    }

    @Subscribe
    fun onChangeCapacityEvent(event: ResultHolders.Unused) {
        // A capacity change reloads the drink plan so the cup size shown updates.
        viewModel.loadDrinkPlan()
    }

    @Subscribe
    fun onSyncFoodPunchEvent(event: ResultHolders.Unused5) {
        viewModel.loadSummary()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnStepStateRefresh(onStepStateRefresh: ShareHolders.IntValueHolder) {
        // Delivered on the main thread, and the summary reloads only when the value is exactly
        // 200.
        if (onStepStateRefresh.value == 200) {
            viewModel.loadSummary()
        }
    }

    @Subscribe
    fun onDailyBeanEvent(event: EmsExportEventBusIds.DailyBeanEvent) {
        viewModel.loadSummary()
    }

    @Subscribe
    fun onRecipeChangeEvent(event: RecipeHolders.SelectionState) {
        viewModel.loadSummary()
    }

    @Subscribe
    fun onNewTargetStatusRefreshEvent(event: ShareHolders.ModeHolder) {
        viewModel.loadSummary()
    }

    override fun resetUser(
        userBase: UserBase,
        type: USER_ACTION_TYPE
    ) {
        // Ignores account changes once the host activity is gone or finishing.
        if (lifecycleActivity == null || lifecycleActivity!!.isFinishing) {
            return
        }
        setupClicks()
        // Refreshes at once when NewVisitorActivity is in the stack or the incoming id is the
        // visitor id.
        if (ActivityStack.getInstance().hasActivity(lifecycleActivity, NewVisitorActivity::class.java)
            || userBase.userId == 199999999
        ) {
            viewModel.refresh(hasSportPermission())
        } else if (userBase.userId == UserInfoUtil.getInstance().getStoredUId()
            && type != USER_ACTION_TYPE.RESET_PRECISION
        ) {
            // For the same stored user, except RESET_PRECISION, removing and then posting with a
            // 300 ms delay merges rapid repeated changes into one refresh; any other user gets
            // only the rebuilt click listeners.
            ActivityStack.getInstance().handler.removeCallbacks(refreshRunnable)
            ActivityStack.getInstance().handler.postDelayed(refreshRunnable, 300)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}

/*
 * Renders the user's weight-target plan: a header with progress from start to goal weight (or a
 * day count for maintain plans), a two-item week calendar, and a tabbed list of recommended foods
 * or sports for one selected day. onCreate calls the presenter's loadPlanData, and the presenter
 * answers with refreshPlanData. That stores the plan, reads the latest weight record, draws the
 * header, builds the lists and then requests recommendations through updateTargetWeight(startDate,
 * weight), which the presenter answers with refreshRecommend. startDate and weight are the shared
 * state behind every reload: date clicks, resuming after onStop, recipe events, syncing food and
 * accepting extra recommendations all call updateTargetWeight with them again. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy, and three of its events can
 * close the screen.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.home

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvatia.biz.config.EnumIntegralTaskV2
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.WeightBaseService
import com.fenvatia.haoqing.WeightScoreCalculator
import com.fenvatia.haoqing.app.databinding.ActivityNewVelroNoHomeBinding
import com.fenvatia.haoqing.health.export.RecipeDayType
import com.fenvatia.haoqing.health.home.HealthPunchHomeActivity
import com.fenvatia.haoqing.health.recipe.RecipeType
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.db.WeightChartDBManager
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean
import com.fenvatia.haoqing.ui.activity.cydetor.home.TrainCourseConverter
import com.fenvatia.haoqing.ui.activity.newtarge.NewTargetDetailActivity
import com.fenvatia.haoqing.ui.activity.newtarge.NewTargetKeepDetailActivity
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetRecommendSportFoodBean
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Sport
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetRepository
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.view.ExpandableTextView
import com.fenvatia.haoqing.ui.view.longclick.CommonLongClickWindow
import com.fenvatia.haoqing.velrono.export.view.NewTargetPlanCalendarLayout
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo
import com.fenvatia.scale.R
import com.fenvatia.utils.common.EnumWeightUnit
import app.dialog2.TargetSportAdapter
import analytics2.SensorsTracker
import com.fenvatia.haoqing.velrono.export.adapter.NewTargetCalendarAdapter
import app.util7.DisplayUtils
import app.util7.FontCache
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import utils.UserSession
import flags.AppFlags
import app.devicecontrol.BleDeviceHelper
import display.DensityUtil
import com.fenvatia.haoqing.expendfunction.appendStyledText
import com.fenvatia.haoqing.expendfunction.click
import app.evnovel.FoodSelectListener
import app.evnovel.SyncFoodDialogFragment
import target.NewTargetClearHistoryEvent
import app.integral.IntegralTaskReporter
import app.di4.PlusMemberService
import app.di4.getRepository
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import targetweek.WeekHelper
import app.health4.openRecipeList
import app.health4.RecipeHolders
import health.recipe.api.DialogHelper
import app.registry.ServiceRegistry
import cydetor.route.CydeTorRouter
import app.locator.AppRouter
import app.locator.BodyLocator
import app.share.ShareHolders
import core.CoreProvidedType
import app.train.CydeTorManager
import com.fenvatia.haoqing.ui.ActivityStack
import app.date.DateUtils2
import app.date.NumberUtils
import app.date.StringUtil
import app.routing.WebViewNavigator
import java.util.Date

/**
 * Registered under a router path so the screen can be opened by path. It implements the
 * presenter's HomeView callbacks and the plan calendar's date click listener.
 */
@Route(path = "/appmodule/activity/targetmain")
class NewTargetHomeActivity :
    BaseMVPViewBindingActivity<NewTargetPresenter, ActivityNewVelroNoHomeBinding>(),
    NewTargetHomeContract.HomeView, NewTargetPlanCalendarLayout.OnDateClickListener {

    /**
     * Launch source read from the intent, 0 when the extra or the intent is missing. The code
     * compares it with 999 (default BMI tips), 5 (start on the sport tab), and 0 or 1 (recipe
     * tips). Whether it is non-zero is also passed to the change-recipe dialog.
     */
    private val from by lazy {
        intent?.getIntExtra("key_from_type", 0) ?: 0
    }
    /**
     * Read only on the first refreshRecommend, and only when the recommendation's recipeType is 2,
     * to decide whether to offer the change-recipe dialog.
     */
    private val showChangeTips by lazy {
        intent?.getBooleanExtra("key_need_show_change_tip", false) ?: false
    }
    /**
     * Seeds needScrollToCalendar, so that the first recommendation refresh scrolls the page down
     * to the week calendar.
     */
    private val isRecipeCard by lazy {
        intent?.getBooleanExtra("key_recipe_card", false) ?: false
    }
    /**
     * The loaded plan, null until refreshPlanData runs. Header and progress methods either return
     * early on null or dereference it with !!, so they depend on the plan being loaded first.
     */
    private var bean: NewTargetBean? = null
    /**
     * Decides which adapter rvRecommend shows. selectTab and reportCalendarStat read it.
     */
    private var currentTab = TAB_FOOD
    /**
     * Current weight shown in the header and sent with every updateTargetWeight call.
     * refreshPlanData takes it from the latest weight record, or from the plan's start weight when
     * there is no record.
     */
    private var weight = 0f

    /**
     * Latest recommendation from the presenter. setupRecommendList reapplies it when the tab
     * changes, and the sync-food dialog and course building read it.
     */
    private var recommendBean: NewTargetRecommendSportFoodBean? = null
    /**
     * Latest stored weight record, or null when the user has none. Null blocks adjustKeepTarget
     * and makes adjustTarget skip copying BMI and weight into the plan.
     */
    private var changeWeightChart: WeightChart? = null
    /**
     * Given the default name in initData before the first presenter request, so getRecipeName can
     * be read by the presenter; reading it before initData would throw.
     */
    private lateinit var recipeName: String
    private var recipeMemo: String? = null

    /**
     * Calendar pages. refreshPlanData feeds it, and onDateClick toggles the refresh flag on its
     * items by position.
     */
    private val weekCalendarAdapter by lazy { NewTargetCalendarAdapter(this) }

    /**
     * Rebuilt on each sport item click from the current sport list and handed to CydeTorManager.
     */
    private var everyDayCourse: CourseEveryDayBean? = null

    /**
     * Created once on the first preview and reused afterwards. The isInitialized check in
     * showPreviewPlan guards its creation.
     */
    private lateinit var previewDialog: NewTargetPlanPreviewDialog
    /**
     * Replaced on every showPreviewPlan call. Because the replace listener is created only once,
     * it reads this field to use the newest recipeId and trainplanId rather than those of the
     * first preview.
     */
    private lateinit var previewBean: NewTargetRecommendSportFoodBean

    /**
     * Food list adapter. Its header and footer are rebuilt by setupFoodHeader each time the food
     * tab is set up after the plan has loaded.
     */
    private val foodAdapter: NewTargetFoodAdapter by lazy {
        NewTargetFoodAdapter().apply {
            setEmptyView(R.layout.item_new_target_recommend_food_empty_view)
        }
    }
    /**
     * References into the most recently inflated food header and footer. They stay null until
     * setupFoodHeader first runs, so updates from refreshRecommend and onDateClick use safe calls
     * and do nothing before then.
     */
    private var totalCalorieTitleView: TextView? = null
    private var totalCalorieView: TextView? = null
    private var syncFoodButton: TextView? = null
    private var healthPunchButton: TextView? = null
    private var footerView: View? = null
    private var recipeNameView: TextView? = null
    private var recipeMemoView: ExpandableTextView? = null

    /**
     * Built on first access with the startDate of that moment. Later date changes reach it through
     * setPlanPosition in refreshRecommend.
     */
    private val sportAdapter: TargetSportAdapter by lazy {
        TargetSportAdapter(startDate).apply {
            setEmptyView(R.layout.item_home_train_list_empty)
        }
    }

    /**
     * Unit used for number conversion, fixed on first access for the life of the activity.
     * weightUnit2 and unitStr below are re-read on each refreshPlanData.
     */
    private val weightUnit by lazy {
        UserSession.getInstance().getCurrentUnit()
    }
    private var weightUnit2 = EnumWeightUnit.UNIT_JING
    private var unitStr = ""

    /**
     * Fixed on first access. Together with the unit it chooses the rounding precision in
     * refreshProgress.
     */
    private val showDecimal by lazy {
        UserSession.getInstance().hasTwoDecimalPrecision()
    }

    // 变更提示
    private var tipsCount = 0
    /**
     * Set to false at the end of the first refreshRecommend whether or not the change-recipe
     * dialog was shown, so the dialog can only appear on that first pass.
     */
    private var firstRefresh = true
    /**
     * Lets onResume skip the reload on the first resume after onCreate. Reloads happen only when
     * returning from a stopped state.
     */
    private var hasOnStop = false
    /**
     * One-shot flag. scrollToPosition clears it before scrolling, so later refreshes leave the
     * scroll position alone.
     */
    private var needScrollToCalendar = false

    // 本次开始日期
    private var startDate = DateUtils2.startOfDaySeconds(Date())
    /**
     * Calendar page handled by the last onDateClick, compared against currentCalendarPosition to
     * detect a page change.
     */
    private var proCalendarPositon = 0
    /**
     * Page that the snap helper settled on, updated by the calendar scroll listener when scrolling
     * goes idle.
     */
    private var currentCalendarPosition = 0


    /**
     * Recipe name used until the first recommendation supplies a real one.
     */
    private val defRecipeName by lazy {
        ResourceUtils.getString(R.string.new_target_food_plan_name_def)
    }
    // 体重目标-》饮食 没有改变计划描述
    private val defPlanDesc by lazy {
        // Shown by refreshRecipeMemo whenever the recommendation's memo is null or blank.
        ResourceUtils.getString(R.string.new_target_food_desc_title)
    }

    /**
     * Tab ids. selectTab compares with the literals 0 and 1, so these values must stay 0 and 1.
     */
    companion object {
        // 饮食
        const val TAB_FOOD = 0

        // 运动
        const val TAB_SPORT = 1
    }


    /**
     * Gives the presenter this view. The base class keeps it as mPresenter.
     */
    override fun createPresenter(): NewTargetPresenter {
        return NewTargetPresenter(this)
    }

    /**
     * The order matters. initData starts the plan load, and initView then installs the listeners
     * that the from == 5 branch triggers through callOnClick, so that branch must run after
     * initView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setLightStatusBarMode(this, true)
        // EventBus throws when the same subscriber is registered twice, so registration is skipped
        // if already done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        needScrollToCalendar = isRecipeCard

        initData()
        initView()

        // The default BMI tips are shown only for this launch source.
        if (from == 999) {
            showDefaultTips()
        }

        // Runs the sport tab listener set in initView, which is the same as selectTab(TAB_SPORT).
        if (from == 5) {
            binding.tvRecommendSport.callOnClick()
        }

        // Shows or hides the BMI banner from the latest weight record before any plan data
        // arrives.
        refreshBmiTips()
    }

    /**
     * Shows the first BMI plan tip in the shared tips group, unless the group is already visible
     * or this path has already run once (tracked by tabShowSportTipsFirst). Skip turns the
     * need-BMI-tips flag on and redraws the banner. Preview asks the presenter for plan days for
     * the selected date. Both hide the group.
     */
    private fun showDefaultTips() {
        if (binding.groupTargetChangeTips.visibility != View.VISIBLE) {
            if (tabShowSportTipsFirst) {
                return
            }
            // The once-flag is set before the tip list is checked, so an empty list still uses up
            // the single attempt.
            tabShowSportTipsFirst = true
            val defaultTips = PlanTipsBuilder.getBmiPlanTips()
            if (defaultTips.isNotEmpty()) {
                // Resets the shared tip index used by the tip groups.
                tipsCount = 0
                binding.groupTargetChangeTips.visibility = View.VISIBLE
                binding.tvTargetHomeTips.text = defaultTips[0]

                binding.tvTargetTipsCancel.visibility = View.VISIBLE
                binding.tvTargetTipsCancel.text = getString(R.string.target_home_common_tips_skip)
                binding.tvTargetTipsCancel.click {
                    ServiceRegistry.getInstance().newTarget.setNeedBmiTips(true)
                    refreshBmiTips()
                    binding.groupTargetChangeTips.visibility = View.GONE
                }

                binding.tvTargetTipsPreview.visibility = View.VISIBLE
                binding.tvTargetTipsPreview.click {
                    mPresenter?.setPlanDays(startDate)
                    binding.groupTargetChangeTips.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Sets recipeName before loadPlanData so the presenter can read it from its first callback. It
     * also styles the progress tips view that refreshPlanWarning and refreshKeepWarning later
     * fill.
     */
    private fun initData() {
        recipeName = defRecipeName

        mPresenter.loadPlanData()

        binding.tvTargetPlanProgressTips.setTextColor(Color.WHITE)
        binding.tvTargetPlanProgressTips.setTextSize2(13)
        binding.tvTargetPlanProgressTips.setTipsSecondaryColor(ContextCompat.getColor(this, R.color.theme_text_color_70))
    }

    private fun initView() {

        // 设置滚动监听，动态设置标题栏样式
        val scrollDistance = DisplayUtils.dpToPx(50f)
        // Maps the scroll offset to a 0..1 value over the first 50dp, e.g. scrollDistance 150px
        // and scrollY 75 gives 0.5. Only whether the value is zero affects the title background:
        // transparent at the top, white otherwise.
        binding.scrollview.setOnScrollChangeListener { _, scrollY, _, _ ->
            val alpha = when {
                scrollY <= 0 -> 0f
                scrollY >= scrollDistance -> 1f
                else -> scrollY / scrollDistance
            }

            if (alpha == 0f) {
                StatusBarUtils.setLightStatusBarMode(this, true)
            } else {
                StatusBarUtils.setLightStatusBarMode(this, true)
            }

            // 未滚动时标题栏透明，否则为白色
            binding.layoutTitle.setBackgroundColor(if (alpha == 0f) Color.TRANSPARENT else Color.WHITE)
        }

        // 日历切换
        binding.rvWeekCalendar.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Snaps to one page per fling, so the first completely visible position is the current
        // page index.
        PagerSnapHelper().attachToRecyclerView(binding.rvWeekCalendar)
        binding.rvWeekCalendar.adapter = weekCalendarAdapter
        // Records the settled page only when scrolling is idle and a page is fully visible (a
        // position of -1 means none is). onDateClick compares this value with proCalendarPositon.
        binding.rvWeekCalendar.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = binding.rvWeekCalendar.layoutManager
                    val firstVisibleItemPosition =
                        (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    if (firstVisibleItemPosition >= 0 && currentCalendarPosition != firstVisibleItemPosition) {
                        currentCalendarPosition = firstVisibleItemPosition
                    }
                }
            }
        })

        // Installs the food adapter at startup. The food header is skipped here because the plan
        // is still null.
        selectTab(currentTab)

        binding.tvRecommendFood.setOnClickListener {
            selectTab(TAB_FOOD)
        }
        binding.tvRecommendSport.setOnClickListener {
            selectTab(TAB_SPORT)
        }

        // 右上角按钮
        binding.targetTitle.rightImgMore.background = null
        binding.targetTitle.rightImgMore.setImageResource(R.drawable.common_nav_more)
        // Menu order matters: the callback below treats position 0 as adjusting the target and
        // position 1 as opening the history.
        var options = arrayOf("调整目标", "历史记录")
        CommonLongClickWindow.showLongClickWindow(
            false,
            true,
            binding.targetTitle.rightImgMore,
            options,
            object : CommonLongClickWindow.LongClickCallback() {
                override fun onItemSelected(position: Int) {
                    when (position) {
                        0 -> {
                            // targetType 2 is the maintain plan, so it opens the keep-target
                            // screen. Every other type opens the full target setup with the
                            // literal 1. Both calls pass whether bean.type equals 2.
                            if (bean != null && bean?.targetType == 2) {
                                AppRouter.openTargetKeep(
                                    this@NewTargetHomeActivity,
                                    bean?.type == 2
                                )
                            } else {
                                AppRouter.openTargetSetFull(
                                    this@NewTargetHomeActivity,
                                    1,
                                    bean?.type == 2
                                )
                            }
                        }
                        1 -> {
                            AppRouter.openTargetHistory(this@NewTargetHomeActivity)
                        }
                    }
                }
            })

        // 计划的“查看”按钮
        binding.layoutTargetPlanDetail.click {
            // Does nothing when the plan is null or its status is not 0. Types 0 and 1 open the
            // gain/lose detail and type 2 opens the keep detail; any other type is ignored.
            bean?.apply {
                if (status != 0) {
                    return@apply
                }

                when(targetType) {
                    // 增重，减重
                    0, 1 -> {
                        NewTargetDetailActivity.to(
                            this@NewTargetHomeActivity,
                            this
                        )
                    }
                    // 维持
                    2 -> {
                        NewTargetKeepDetailActivity.to(
                            this@NewTargetHomeActivity,
                            bean
                        )
                    }
                }
            }
        }

        // A VIP goes straight to the member page. Otherwise one of two web pages opens, chosen by
        // whether member data has already loaded.
        binding.tvVelroNoUpgradeAiType.click {
            val hasMemberLoaded = PlusMemberService.getRepository().isMemberLoaded()
            if (PlusMemberService.getRepository().isVip()) {
                PlusMemberService.getRepository().showMemberPage(this@NewTargetHomeActivity)
                return@click
            }
            if (hasMemberLoaded) {
                WebViewNavigator.openMainWithType(
                    context,
                    "https://app.example/AIWeightManagement_v3/member/?hideNavbar=2",
                    45
                )
            } else {
                WebViewNavigator.openMainWithType(
                    context,
                    "https://app.example/AIWeightManagement_v3/buyMember/?hideNavbar=2",
                    45
                )
            }
        }
    }

    /**
     * Called on every refreshPlanData. Now that the plan is set, it re-runs setupRecommendList so
     * the food header is built, and it re-attaches the sport click handler.
     */
    private fun initRecommendList() {
        binding.rvRecommend.layoutManager = LinearLayoutManager(this)
        setupRecommendList()
        sportAdapter.setOnItemClickListener { adapter, view, position ->
            onSportItemClick(adapter, view, position)
        }
    }


    /**
     * Entry point of the plan data path. The calendar receives two items built from the same plan.
     */
    override fun refreshPlanData(targetBean: NewTargetBean) {
        this.bean = targetBean
        val dateList = mutableListOf<NewTargetBean>()
        dateList.add(targetBean)
        dateList.add(targetBean)
        weekCalendarAdapter.setList(dateList)

        // Unit and unit name are refreshed here, so unitStr reflects the current setting on each
        // plan reload.
        weightUnit2 = UserSession.getInstance().getCurrentUnit()
        unitStr = UserSession.getInstance().getCurrentUnitName()

        // Reads one weight record for the stored user id. The result decides the weight shown and
        // whether the adjust actions can use real data.
        val wcDb = WeightChartDBManager(this, 4, arrayOf<Any>(UserSession.getInstance().storedUId))
        changeWeightChart = wcDb.queryOne(WeightChart::class.java)

        // Example: no record → plan start weight, say 80; a record of 76 → 76.
        weight = if (changeWeightChart == null) targetBean.startWeight else changeWeightChart!!.weight

        // Reports the set-weight-target task with the flag false each time plan data arrives.
        IntegralTaskReporter.reportTaskChecked(BaseApplication.mContext, EnumIntegralTaskV2.TASK_UNLOCK_SET_WEIGHT_TARGET, false)


        // Must come after weight and unitStr are set, because the header texts and progress read
        // them.
        refreshTitleAndPlan()

        // Builds the lists after the plan is stored, so setupFoodHeader passes its null check.
        initRecommendList()

        // Requests recommendations for the selected date; the presenter answers with
        // refreshRecommend.
        mPresenter.updateTargetWeight(startDate, weight)

        // 开会员
        if (AppFlags.needOpenMember) {
            PlusMemberService.getRepository().openMemberPage(this, false)
        }
    }

    /**
     * Applies a recommendation: copies plan types into the plan and saves it locally, configures
     * both adapters, sets the calorie and recipe texts, then decides on the change-recipe dialog,
     * the BMI banner and the tip groups. It ends with the optional one-time scroll.
     */
    override fun refreshRecommend(recommendBean: NewTargetRecommendSportFoodBean) {
        this.recommendBean = recommendBean
        // The recommendation is kept even if the plan has not loaded yet, but everything below
        // needs the plan.
        val targetBean = bean ?: return
        // Recipe and training plan types are copied onto the plan before saving, so the locally
        // stored plan matches what is shown.
        targetBean.recipeType = recommendBean.recipeType
        targetBean.trainplanType = recommendBean.trainplanType
        // 更新本地的
        NewTargetRepository().saveTargetLocallyAndNotify(this, targetBean)

        recommendBean.trainplanName?.let {
            sportAdapter.setSourceName(it)
        }
        // Keeps the sport adapter on the selected date, since its constructor only captured the
        // startDate of first use.
        sportAdapter.setPlanPosition(startDate)
        // The more button is hidden only for trainplanType 2.
        sportAdapter.setShowMoreButton(recommendBean.trainplanType != 2)

        // An empty food list clears the adapter and re-applies the empty view.
        if (recommendBean.foodsRecommend.isEmpty()) {
            foodAdapter.setList(null)
            foodAdapter.setEmptyView(R.layout.item_new_target_recommend_food_empty_view)
        } else {
            foodAdapter.setDisplayMode(recommendBean.recipeCategory, recommendBean.timePeriod)
            foodAdapter.setList(recommendBean.foodsRecommend)
        }

        if (recommendBean.sport.isEmpty()) {
            sportAdapter.setList(null)
            sportAdapter.setEmptyView(R.layout.item_home_train_list_empty)
        } else {
            // When the first sport's statuss is 2 or 3, the list is replaced with the skip layout.
            // The plan name is filled in after a post because setPlanNameText searches
            // rvRecommend, so it appears only while the sport adapter is attached.
            if (recommendBean.sport.isNotEmpty() && recommendBean.sport[0] != null && (recommendBean.sport[0].statuss == 3 || recommendBean.sport[0].statuss == 2)) {
                // 跳过或请休
                sportAdapter.setList(null)
                sportAdapter.setEmptyView(R.layout.item_home_train_list_skip)
                sportAdapter.emptyLayout?.post {
                    setPlanNameText(recommendBean)
                }
            } else {
                sportAdapter.setList(recommendBean.sport)
            }
        }

        // Chooses the calorie title from the execution day type; a header must exist for it to
        // show.
        setExecutionDayTitle(recommendBean.executionDayType)

        // Sum of the food calories, e.g. 320 + 450 → "770"; an empty list gives "0".
        totalCalorieView?.let { calorieView ->
            calorieView.text = recommendBean.foodsRecommend.sumOf { it.calory }.toString()
        }

        // 更新菜谱
        recipeName = recommendBean.recipeName
        // Recipe name and memo update the existing header in place, without rebuilding it.
        recipeNameView?.text = recommendBean.recipeName
        recipeMemo = recommendBean.recipeMemo
        refreshRecipeMemo()

        // Offered only on the first refresh, for recipeType 2, when the launch extra asked for it.
        // Confirming saves plan settings with the custom recipe type.
        if (firstRefresh && recommendBean.recipeType == 2 && showChangeTips) {
            DialogHelper.showChangeRecipeDialog(
                supportFragmentManager,
                recommendBean.recipeName,
                from != 0,
                false
            ) {
                // 确定使用
                mPresenter.savePlanSettings(0, RecipeType.RECIPE_CUSTOM.type, true, 1, 0)
            }
        }

        firstRefresh = false

        // Only for launch sources 0 and 1: the need-BMI-tips flag is cleared, the banner hidden
        // and the recipe tips attempted. Recipe tips run before change tips, so when they occupy
        // the group, checkChangeTips leaves its once-flag unset and can try again on a later
        // refresh.
        if (from == 0 || from == 1) {
            ServiceRegistry.getInstance().newTarget.setNeedBmiTips(false)
            refreshBmiTips()
            showRecipeTips(recommendBean)
        }
        checkChangeTips(recommendBean)

        // Runs the one-time scroll to the calendar if the launch asked for it.
        scrollToPosition()
    }

    /**
     * Creates the preview dialog on first use with three actions. Confirm sends the chosen days to
     * setPlanDays. Replace opens a replace dialog that dismisses the preview and calls replacePlan
     * with previewBean's ids. Close turns the need-BMI-tips flag on and redraws the banner.
     */
    override fun showPreviewPlan(bean: NewTargetRecommendSportFoodBean) {
        previewBean = bean
        if (!::previewDialog.isInitialized) {
            previewDialog = NewTargetPlanPreviewDialog(this)
            previewDialog.setClickListener({
                // 确定
                mPresenter.setPlanDays(it)
            }, {
                // The replace dialog is not opened once the activity is finishing.
                if(isFinishing) return@setClickListener
                // 更换计划
                NewTargetPlanReplaceDialog(this)
                    .setButtonListener {
                        previewDialog.dismiss()
                        mPresenter.replacePlan(previewBean.recipeId, previewBean.trainplanId, it)
                    }.show()
            }, {
                // 关闭
                ServiceRegistry.getInstance().newTarget.setNeedBmiTips(true)
                refreshBmiTips()
            })
        }

        // Shown only when not already showing and not finishing, but its content is refreshed with
        // the new bean in every case.
        if(!previewDialog.isShowing && !isFinishing) {
            previewDialog.show()
        }

        previewDialog.refreshRecommend(bean)
    }

    /**
     * Posts to the UI thread through ActivityStack, so the presenter may call it from any thread.
     * onDestroy calls it with false.
     */
    override fun showSyncLoading(isShow: Boolean) {
        ActivityStack.getInstance().runOnUiThread {
            if (isShow) showLoadDialog(false)
            else hideLoadDialog()
        }
    }

    /**
     * After a successful food sync, the recommendations are reloaded and the home navigation is
     * scheduled.
     */
    override fun syncFood() {
        // 更新推荐
        mPresenter.updateTargetWeight(startDate, weight)
        DialogHelper.scheduleHomeNavigation()
    }

    override fun syncFoodFailure(msg: String) {
        showToast(msg)
    }

    /**
     * Posts the recipe selection event, which this activity also subscribes to, so the reload is
     * requested by that subscriber as well as by the direct call below.
     */
    override fun useOrChangeRecipe() {
        EventBus.getDefault().post(RecipeHolders.SelectionState())
        mPresenter.showRecipeActions(recipeName)
        mPresenter.updateTargetWeight(startDate, weight)
        showToast(R.string.recipe_change_succ_title)
    }

    override fun useOrChangeRecipeFailure(msg: String) {
        showToast(msg)
    }

    /**
     * Read by the presenter; after initData it is the default name or the last recommended name.
     */
    override fun getRecipeName(): String? {
        return recipeName
    }

    /**
     * A plan load error blocks the screen: the dialog cannot be cancelled, has only a confirm
     * button, and confirming closes the activity.
     */
    override fun getPlanDataError(msg: String) {
        val dialog = YmDialogYesNo(this, msg)
        dialog.setBtnNoVisible(false)
            .setBtnYesText(getString(R.string.sure)
            ) { dialogInterface, _ ->
                dialogConfirmFinish(dialogInterface)
            }
        dialog.setCancelable(false)
        if (!isFinishing)
            dialog.show()
    }

    private fun dialogConfirmFinish(dialog: DialogInterface) {
        dialog.dismiss()
        finish()
    }

    // 食谱变更通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecipeChangeEvent(newTargetChangeEvent: RecipeHolders.SelectionState) {
        // Delivered on the main thread; reloads the recommendations for the selected date and
        // weight.
        mPresenter.updateTargetWeight(startDate, weight)
    }

    // 清空后计划点击finishi
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewTargetClearHistoryEvent(newTargetChangeEvent: NewTargetClearHistoryEvent) {
        // History was cleared, so the plan shown here no longer applies and the screen closes.
        finish()
    }

    // 跳转其他方案要finish
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewTargetStatusRefreshvent(event: ShareHolders.ModeHolder) {
        // Any mode other than MODE_FOUR closes this screen.
        if (event.value != ShareHolders.ModeHolder.MODE_FOUR) {
            finish()
        }
    }

    /**
     * Always reloads the recommendations. When the extra recommendation was declined, the BMI flag
     * is cleared and the banner hidden directly, without calling refreshBmiTips.
     */
    override fun refreshByAcceptExtraFoodRecommend(selected: Boolean) {
        mPresenter?.updateTargetWeight(startDate, weight)
        if (!selected) {
            ServiceRegistry.getInstance().newTarget.setNeedBmiTips(false)
            binding.bmiTipsLayout.visibility = View.GONE
        }
    }


    /**
     * Reloads after returning from a stopped state, e.g. back from the recipe list or training
     * detail, so changes made there appear.
     */
    override fun onResume() {
        super.onResume()
        if (hasOnStop) {
            mPresenter.updateTargetWeight(startDate, weight)
        }
    }

    /**
     * Only ever set to true, so every resume after the first stop reloads.
     */
    override fun onStop() {
        super.onStop()
        hasOnStop = true
    }


    /**
     * Draws the header for the plan type: 0 gain, 1 lose, anything else maintain. The maintain
     * branch shows the day count and range warning and returns early. Gain and lose go on to the
     * week counter, days left, the warning banner, the total change with progress, and the three
     * weight labels.
     */
    private fun refreshTitleAndPlan() {
        bean?.apply {
            when(targetType) {
                0 -> {
                    binding.targetTitle.setTitleText(
                        ResourceUtils.getFormattedString(
                            R.string.new_target_plan_home_title,
                            ResourceUtils.getString(R.string.new_target_detail_up)
                        )
                    )

                    binding.groupIncreaseReduceWeight.visibility = View.VISIBLE
                    binding.progressNewTargetKeepPlan.visibility = View.GONE
                    binding.tvTargetPlanTotalType.setText(R.string.new_target_detail_home_total_target_up)
                }
                1 -> {
                    binding.targetTitle.setTitleText(
                        ResourceUtils.getFormattedString(
                            R.string.new_target_plan_home_title,
                            ResourceUtils.getString(R.string.new_target_detail_down)
                        )
                    )

                    binding.groupIncreaseReduceWeight.visibility = View.VISIBLE
                    binding.progressNewTargetKeepPlan.visibility = View.GONE
                    binding.tvTargetPlanTotalType.setText(R.string.new_target_detail_home_total_target_down)
                }
                else -> {
                    binding.targetTitle.setTitleText(
                        ResourceUtils.getFormattedString(
                            R.string.new_target_plan_home_title,
                            ResourceUtils.getString(R.string.new_target_detail_keep)
                        )
                    )

                    binding.groupIncreaseReduceWeight.visibility = View.GONE
                    binding.progressNewTargetKeepPlan.visibility = View.VISIBLE
                    val today = DateUtils2.todaySeconds()
                    // Adds 1 so that matching dates (a difference of 0) read as day 1.
                    val currDay = DateUtils2.daysBetween(today, planStartDate) + 1
                    binding.tvTargetPlanCurrWeek.text = ""
                    binding.tvTargetPlanCurrWeek.appendStyledText(
                        currDay.toString(),
                        newTextSize = 40f,
                        typeface = FontCache.getBoldTypeface(application)
                    ).appendStyledText(
                        ResourceUtils.getString(R.string.day_unit_text),
                        newTextSize = 15f,
                        typeface = Typeface.DEFAULT
                    )
                    // The keep progress view receives the plan and the current weight.
                    binding.tvTargetPlanProgressInfo.text = "累计维持"

                    refreshKeepWarning()

                    binding.progressNewTargetKeepPlan.updateProgress(this, this@NewTargetHomeActivity.weight)

                    // The maintain plan has no week goals or start/goal weights, so the gain/lose
                    // part below is skipped.
                    return
                }
            }

            // 增减专属
            val weekGoalsCount = if(weekGoals.isNullOrEmpty()) {
                // Missing or empty week goals still count as 1, so the counter never shows a total
                // of 0.
                1
            } else {
                weekGoals.size
            }

            val today = DateUtils2.todaySeconds()
            // Days left come from the plan end date and today.
            val leftDay = DateUtils2.daysBetween(planEndDate, today)
            // Shown one-based. Example: WeekHelper returns 2 and there are 8 week goals → "3" bold
            // at 40sp, "/8" at 20sp, then the week label at 15sp.
            val weekIndex = WeekHelper.getCurrentWeekIndex(this) + 1

            // Cleared so that the chained appends build the text from empty.
            binding.tvTargetPlanCurrWeek.text = ""
            binding.tvTargetPlanCurrWeek
                .appendStyledText(
                    weekIndex.toString(),
                    newTextSize = 40f,
                    typeface = FontCache.getBoldTypeface(application)
                ).appendStyledText(
                    "/${weekGoalsCount}",
                    newTextSize = 20f,
                    typeface = FontCache.getRegularTypeface(application)
                ).appendStyledText(
                    ResourceUtils.getString(R.string.week),
                    newTextSize = 15f,
                    typeface = Typeface.DEFAULT
                )

            binding.tvTargetPlanProgressInfo.text = "还有${leftDay}天"

            // 减重，增重，有体重变更通知
            refreshPlanWarning()

            // Regular font for the three weight labels and bold for the total change.
            binding.tvStartWeight.typeface = FontCache.getRegularTypeface(this@NewTargetHomeActivity)
            binding.tvCurrentWeight.typeface = FontCache.getRegularTypeface(this@NewTargetHomeActivity)
            binding.tvGoalWeight.typeface = FontCache.getRegularTypeface(this@NewTargetHomeActivity)
            binding.tvTargetPlanTotalWeight.typeface =
                FontCache.getBoldTypeface(this@NewTargetHomeActivity)
            // Must run after the plan is set; it returns early without one.
            refreshProgress()


            // Types 0, 1 and 2 give the start, current and goal labels.
            binding.tvStartWeight.text = genWeightString(0)
            binding.tvCurrentWeight.text = genWeightString(1)
            binding.tvGoalWeight.text = genWeightString(2)
        }
    }

    /**
     * Shows the app-wide plan tip only for a plan whose hasAddWeight is 1. Index 0 holds the tip
     * text and index 1 an arrow flag. The flag "1" shows the arrow and makes the banner open the
     * target setup; any other value hides the arrow. With no tips array or another plan state, the
     * banner is hidden.
     */
    private fun refreshPlanWarning() {
        val targetPlanTips = MainApplication.targetPlanTips
        if (targetPlanTips != null) {
            val bean = bean
            if (bean != null && bean.hasAddWeight == 1) {
                val tips = targetPlanTips[0]
                val showArrow = targetPlanTips[1]
                // An empty tip hides the banner, but the arrow flag is still applied below.
                if (StringUtil.isNotEmpty(tips)) {
                    binding.tvTargetPlanProgressTips.setText(tips).refresh()
                    binding.layoutTargetPlanWarning.visibility = View.VISIBLE
                } else {
                    binding.layoutTargetPlanWarning.visibility = View.GONE
                }
                if (showArrow != null && showArrow == "1") {
                    binding.ivChangeTipsArrow.visibility = View.VISIBLE
                    binding.layoutTargetPlanWarning.click {
                        adjustTarget()
                    }
                    return
                }
                binding.ivChangeTipsArrow.visibility = View.GONE
                return
            }
        }
        binding.layoutTargetPlanWarning.visibility = View.GONE
    }

    // 维持计划：当前体重超出范围时提示
    private fun refreshKeepWarning() {
        // The maintain plan warns when the current weight lies outside [minWeight, maxWeight].
        // Example: range 50–55 and weight 56 → banner and arrow shown; weight exactly 55 → hidden.
        val bean = bean ?: return
        if (weight > bean.maxWeight || weight < bean.minWeight) {
            binding.tvTargetPlanProgressTips.setText(getString(R.string.new_target_keep_out_tips)).refresh()
            binding.layoutTargetPlanWarning.visibility = View.VISIBLE
            binding.ivChangeTipsArrow.visibility = View.VISIBLE
        } else {
            binding.layoutTargetPlanWarning.visibility = View.GONE
            binding.ivChangeTipsArrow.visibility = View.GONE
        }
        // The banner tap is bound in both cases; it only has an effect while the banner is
        // visible.
        binding.layoutTargetPlanWarning.click {
            adjustKeepTarget()
        }
    }

    /**
     * Without a weight record there is nothing to adjust from, so a toast asks the user to add
     * weight first.
     */
    private fun adjustKeepTarget() {
        if (changeWeightChart == null) {
            showToast("当前无体重数据，请先去添加体重哦～")
            return
        }
        AppRouter.openTargetKeep(this, bean?.type == 2)
    }

    /**
     * Copies the latest record's BMI and weight into the plan before opening the full setup. The
     * !! on bean holds because this is reached only from the warning banner, which is shown only
     * when a plan exists.
     */
    private fun adjustTarget() {
        if (changeWeightChart != null) {
            bean!!.setCurrBmi(changeWeightChart!!.bmi)
            bean!!.setCurrWeight(changeWeightChart!!.weight)
        }
        AppRouter.openTargetSetFull(this, 1, bean?.type == 2)
    }

    /**
     * Builds "value\ntitle(unit)" for the header. The value is set at 28sp in the theme text
     * colour. Example: start weight converted to "80.0" → "80.0", a newline, then the start title
     * followed by unitStr in parentheses. Type 0 uses the start weight, 1 the current weight, any
     * other value the plan end weight.
     */
    private fun genWeightString(type: Int): SpannableStringBuilder {
        var title: String
        var weightValue: String
        val abs = AbsoluteSizeSpan(DisplayUtils.spToPx(28f))
        val abc = ForegroundColorSpan(ContextCompat.getColor(this, R.color.theme_text_color))

        when (type) {
            0 -> {
                weightValue =
                    NumberUtils.weightToString(weightUnit, bean!!.startWeight, showDecimal)
                title = getString(R.string.new_target_start_weight_title)
            }

            1 -> {
                weightValue = NumberUtils.weightToString(weightUnit, weight, showDecimal)
                title = getString(R.string.new_target_current_weight_title)
            }

            else -> {
                weightValue =
                    NumberUtils.weightToString(weightUnit, bean!!.planEndWeight, showDecimal)
                title = getString(R.string.new_target_goal_weight_title)
            }
        }

        title = title + "(" + unitStr + ")"

        val ssb = SpannableStringBuilder(weightValue).append("\n").append(title)
        // Both spans cover only the number's characters [0, weightValue.length), so the title
        // keeps the default style.
        ssb.setSpan(abs, 0, weightValue.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.setSpan(abc, 0, weightValue.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return ssb
    }

    /**
     * Updates currentTab first, because setupRecommendList reads it to pick the adapter. Selection
     * state, bold typeface and indicator follow the literal ids 0 and 1.
     */
    private fun selectTab(tab: Int) {
        val boldTypeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        val normalTypeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)

        currentTab = tab
        setupRecommendList()

        binding.tvRecommendFood.isSelected = tab == 0
        binding.tvRecommendFood.setTypeface(if(tab == 0) boldTypeface else normalTypeface)

        binding.indicatorFood.visibility = if (tab == 0) View.VISIBLE else View.GONE

        binding.tvRecommendSport.isSelected = tab == 1
        binding.tvRecommendSport.setTypeface(if(tab == 1) boldTypeface else normalTypeface)

        binding.indicatorSport.visibility = if (tab == 1) View.VISIBLE else View.GONE

    }

    /**
     * Once-per-activity flags for the three tip paths: food for showRecipeTips, sport for
     * showDefaultTips, change for checkChangeTips. All three share one tips group and tipsCount.
     */
    private var tabShowFoodTipsFirst = false
    private var tabShowSportTipsFirst = false // 默认提示第一次刷新主页是否展示过
    private var tabShowChangeTipsFirst = false // 默认提示第一次刷新主页是否展示过
    /**
     * Shows a body composition tip at most once per activity, and only when the shared group is
     * free. It needs the latest weight record with a fat value, a stored body-abnormal flag, at
     * least one bound device, a recipeType of 1, and a protein or muscle index of 1.
     */
    private fun checkChangeTips(bean: NewTargetRecommendSportFoodBean) {
        // 如果当前的位置时状态提示视图，或首次已经出现过了，则不再出现
        if (binding.groupTargetChangeTips.visibility != View.VISIBLE) {
            if (tabShowChangeTipsFirst) {
                return
            }
            tabShowChangeTipsFirst = true

            val wcBaseService = WeightBaseService(this)
            val weightInfo = wcBaseService.getLatestWeightInfo(UserSession.getInstance().currentUser.userId)
            if (weightInfo != null) {
                // A fat value of 0 means there is no body composition data, so there is nothing to
                // check.
                if (weightInfo.fat == 0f) {
                    return
                }

                val wcSource =
                    WeightScoreCalculator(weightInfo, UserSession.getInstance().currentUser)
                val protein = wcSource.report.indexProtein
                val muscle = wcSource.report.indexMuscle
                val bodyStateList = mutableListOf<String>()
                // Only when neither index is 1 is the body-abnormal flag stored as true.
                if (protein == 1 || muscle == 1) {
                    // do nothing
                } else {
                    ServiceRegistry.getInstance().newTarget.setBodyAbnormal(System.currentTimeMillis(), true)
                }
                // Goes on only while the stored abnormal flag reads true.
                if (!ServiceRegistry.getInstance().newTarget.isBodyAbnormal(System.currentTimeMillis() + 1L)) {
                    return
                }

                val bindDeviceList = BleDeviceHelper.getBoundDevices()
                if (bindDeviceList.isEmpty()) {
                    return
                }

                // Only recommendations whose recipeType is 1 get this tip.
                if (bean.recipeType != 1) {
                    return
                }

                // Each index equal to 1 is tracked and added, so both low at once gives a list of
                // two states.
                if (protein == 1) {
                    // 1 蛋白提示
                    SensorsTracker.getInstance().trackTargetBodyState("蛋白质", "偏低")
                    bodyStateList.add("蛋白质")
                }
                if (muscle == 1) {
                    // 1 肌肉
                    SensorsTracker.getInstance().trackTargetBodyState("肌肉", "偏低")
                    bodyStateList.add("肌肉")
                }
                // Reached when the stored flag is true but neither index is 1; no tip is shown
                // then.
                if (bodyStateList.isEmpty()) {
                    return
                }
                val changeTipList = PlanTipsBuilder.getAbnormalTips(bodyStateList)
                if (changeTipList.isEmpty()) {
                    return
                }

                // Shows the first abnormal tip with an OK button that hides the group. It also
                // asks the presenter to select a plan type for the current plan id.
                tipsCount = 0
                binding.groupTargetChangeTips.visibility = View.VISIBLE
                binding.tvTargetHomeTips.text = changeTipList[0]

                binding.tvTargetTipsPreview.visibility = View.VISIBLE
                binding.tvTargetTipsPreview.text = getString(R.string.ok)
                this.bean?.let { targetBean ->
                    mPresenter?.selectPlanType(targetBean.planId)
                }

                // Clears the stored abnormal flag once the tip is shown, so it does not appear
                // again until the flag is set again.
                ServiceRegistry.getInstance().newTarget.setBodyAbnormal(System.currentTimeMillis(), false)
                binding.tvTargetTipsPreview.click {
                    binding.groupTargetChangeTips.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Updates the BMI banner from the latest weight record. It acts only when the fat value is
     * above 0 and otherwise leaves the banner as it was. Visibility follows the need-BMI-tips
     * flag. The text combines the BMI and fat index names. A tap asks the presenter for plan days
     * for the selected date, and the close button clears the flag.
     */
    private fun refreshBmiTips() {
        val wcBaseService = WeightBaseService(this)
        val weightInfo = wcBaseService.getLatestWeightInfo(UserSession.getInstance().currentUser.userId)
        if (weightInfo != null) {
            val wcSource =
                WeightScoreCalculator(weightInfo, UserSession.getInstance().currentUser)
            if (weightInfo.fat > 0) {
                binding.bmiTipsLayout.visibility = if (ServiceRegistry.getInstance().newTarget.isNeedBmiTips()) View.VISIBLE else View.GONE
                // 具体的行为-> setPlanDays
                binding.bmiTipsTv.text = String.format(getString(R.string.target_home_bmi_tips), wcSource.report.indexBmiName, wcSource.report.indexFatName)

                binding.bmiTipsTv.click {
                    mPresenter?.setPlanDays(startDate)
                }
                binding.bmiTipsCloseIv.click {
                    ServiceRegistry.getInstance().newTarget.setNeedBmiTips(false)
                    binding.bmiTipsLayout.visibility = View.GONE
                }

            }
        }
    }


    /**
     * Shows the common plan tips one at a time, at most once per activity, while the shared group
     * is free. Recommended recipes with a trainplanType other than 0 get no tips, and a plan must
     * be loaded.
     */
    private fun showRecipeTips(bean: NewTargetRecommendSportFoodBean) {
        // 如果当前的位置时状态提示视图，或首次已经出现过了，则不再出现
        if (binding.groupTargetChangeTips.visibility != View.VISIBLE) {
            if (tabShowFoodTipsFirst) {
                return
            }
            tabShowFoodTipsFirst = true
            if (bean.recipeType == RecipeType.RECIPE_RECOMMEND.type && bean.trainplanType != 0) {
                return
            }
            val targetBean = this.bean ?: return

            var tipsList = PlanTipsBuilder.getCommonTips(targetBean)
            if (tipsList.isEmpty()) {
                return
            }

            val maxTipNum = tipsList.size
            tipsCount = 0
            binding.groupTargetChangeTips.visibility = View.VISIBLE
            binding.tvTargetHomeTips.text = tipsList.get(0)
            binding.ivTargetHomeXiaoqingTipsNext.visibility = View.VISIBLE
            binding.ivTargetHomeXiaoqingTipsNext.click {
                tipsCount++
                if (tipsCount >= 0 && tipsCount < maxTipNum) {
                    binding.tvTargetHomeTips.text = tipsList.get(tipsCount)
                    if (tipsCount == maxTipNum - 1) {
                        binding.ivTargetHomeXiaoqingTipsNext.visibility = View.GONE
                        binding.tvTargetTipsCancel.visibility = View.VISIBLE
                        binding.tvTargetTipsCancel.text = getString(R.string.i_know)
                        binding.tvTargetTipsCancel.click {
                            binding.groupTargetChangeTips.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }


    /**
     * Converts start, current and goal weight into the display unit, then computes the total
     * change and the progress fraction. Rounding precision is 2 for kilograms with decimals shown,
     * otherwise 1. Plans other than lose (1) or gain (0) show a change of 0 and 0% progress.
     */
    private fun refreshProgress() {
        if(bean == null) {
            return
        }
        val startWeight = NumberUtils.weightToFloat(weightUnit, bean!!.startWeight, showDecimal)
        val currentWeight = NumberUtils.weightToFloat(weightUnit, weight, showDecimal)
        val goalWeight = NumberUtils.weightToFloat(weightUnit, bean!!.planEndWeight, showDecimal)
        // 精度
        val pow = if(weightUnit == EnumWeightUnit.UNIT_KG && showDecimal) 2 else 1

        var totalGain = 0f
        val progress: Float
        when (bean!!.targetType) {
            // 减重
            1 -> {
                // Lose example: start 80, goal 70, current 76 → change 4, target 10, progress 0.4
                // → "40%". If current is 82, the change is -2 and progress stays 0; at 70 or
                // below, progress is 1.
                totalGain = NumberUtils.roundHalfUp(startWeight - currentWeight, pow)
                val totalTarget = NumberUtils.roundHalfUp(startWeight - goalWeight, pow)
                progress = when {
                    currentWeight >= startWeight -> 0f
                    currentWeight <= goalWeight -> 1f
                    // A target of 0 or less would divide by zero or make no sense, so progress
                    // falls back to 0.
                    totalTarget > 0f -> NumberUtils.roundHalfUp(totalGain / totalTarget, 2)
                    else -> 0f
                }
            }
            // 增重
            0 -> {
                // Gain mirrors lose: start 50, goal 60, current 53 → change 3, target 10, progress
                // 0.3. At or below the start it is 0, at or above the goal it is 1.
                totalGain = NumberUtils.roundHalfUp(currentWeight - startWeight, pow)
                val totalTarget = NumberUtils.roundHalfUp(goalWeight - startWeight, pow)
                progress = when {
                    currentWeight >= goalWeight -> 1f
                    currentWeight <= startWeight -> 0f
                    totalTarget > 0f -> NumberUtils.roundHalfUp(totalGain / totalTarget, 2)
                    else -> 0f
                }
            }
            else -> progress = 0f
        }

        val minusWeightStr = NumberUtils.formatWeightDisplay(weightUnit, totalGain, showDecimal)
        var ssbldr = SpannableStringBuilder(minusWeightStr)
        ssbldr.append(unitStr)
        val abs = AbsoluteSizeSpan(DisplayUtils.spToPx(10f))
        val abc = ForegroundColorSpan(ContextCompat.getColor(this, R.color.theme_text_color_70))
        // The unit suffix, from the end of the number to the end of the text, is set smaller at
        // 10sp and in the 70% text colour.
        ssbldr.setSpan(abs, minusWeightStr.length, ssbldr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ssbldr.setSpan(abc, minusWeightStr.length, ssbldr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        binding.tvTargetPlanTotalWeight.text = ssbldr
        // 更新进度条显示
        val percent = NumberUtils.roundToInt(100 * progress)
        binding.tvTargetPlanProgressPercent.text = (getString(R.string.new_target_plan_progress_percent_title) + "$percent%")

        binding.planProgressView.animateToProgress(progress)
    }

    /**
     * Installs the adapter for the current tab; the food tab also rebuilds its header and footer.
     * It then reapplies the stored recommendation to both adapters so a tab switch shows current
     * data. It does nothing more before the first recommendation, and an empty sport list returns
     * after setting its empty view.
     */
    private fun setupRecommendList() {
        when (currentTab) {
            TAB_FOOD -> {
                binding.rvRecommend.adapter = foodAdapter
                setupFoodHeader()
            }

            TAB_SPORT -> {
                binding.rvRecommend.adapter = sportAdapter
            }
        }

        recommendBean?.let { recommend ->
            if (recommend.foodsRecommend.isEmpty()) {
                foodAdapter.setList(null)
                foodAdapter.setEmptyView(R.layout.item_new_target_recommend_food_empty_view)
            } else {
                foodAdapter.setDisplayMode(recommend.recipeCategory, recommend.timePeriod)
                foodAdapter.setList(recommend.foodsRecommend)
            }

            if (recommend.sport.isEmpty()) {
                sportAdapter.setList(null)
                sportAdapter.setEmptyView(R.layout.item_home_train_list_empty)
                return
            }
            // Same skip/leave handling as refreshRecommend: a first sport with statuss 2 or 3
            // shows the skip layout and the plan name.
            if (recommend.sport.isNotEmpty() && recommend.sport[0] != null && (recommend.sport[0].statuss == 3 || recommend.sport[0].statuss == 2)) {
                // 跳过或请假
                sportAdapter.setList(null)
                sportAdapter.setEmptyView(R.layout.item_home_train_list_skip)
                sportAdapter.emptyLayout?.post {
                    setPlanNameText(recommend)
                }
            } else {
                sportAdapter.setList(recommend.sport)
            }
        }
    }


    /**
     * Looks the plan name view up inside rvRecommend. If the skip layout is not attached there,
     * the lookup finds nothing and no text is set.
     */
    private fun setPlanNameText(bean: NewTargetRecommendSportFoodBean) {
        bean.trainplanName?.let {
            val planNameTv = binding.rvRecommend.findViewById<TextView>(R.id.emptyPlanNameTv)
            planNameTv?.text = it
        }
    }

    /**
     * Uses the memo only when it is non-blank, otherwise the default plan description.
     */
    private fun refreshRecipeMemo() {
        recipeMemo?.takeIf { it.isNotBlank() }?.let { memo ->
            recipeMemoView?.setOriginalText(memo)
        } ?: recipeMemoView?.setOriginalText(defPlanDesc)
    }

    /**
     * Needs a loaded plan. It removes the old header and footer before inflating new ones, so
     * repeated tab switches do not stack them. It refreshes the stored view references that other
     * methods update in place.
     */
    private fun setupFoodHeader() {
        if (bean == null) {
            return
        }
        foodAdapter.removeAllHeaderView()
        foodAdapter.removeAllFooterView()
        val inflater = layoutInflater

        // 食谱Header
        val view = inflater.inflate(R.layout.item_target_food_header, binding.rvRecommend, false)

        totalCalorieTitleView = view.findViewById(R.id.tv_food_total_calorie_title)
        totalCalorieView = view.findViewById<TextView>(R.id.tv_food_total_calorie)
        totalCalorieView?.typeface = FontCache.getRegularTypeface(this)
        // Before any recommendation arrives, day type 0 is used for the title.
        setExecutionDayTitle(recommendBean?.executionDayType ?: 0)
        // Calorie total is taken from the adapter's current items, so a header rebuilt after data
        // arrived shows the right sum.
        totalCalorieView?.let { calorieView ->
            calorieView.text = foodAdapter.data.sumOf { it.calory }.toString()
        }

        // 推荐食谱
        recipeNameView = view.findViewById(R.id.tv_target_food_type)
        recipeNameView?.text = recipeName

        val changeBtn = view.findViewById<TextView>(R.id.tv_change_recipe)
        changeBtn.setTextColor(resources.getColor(R.color.skin_new_theme_blue))
        changeBtn.click {
            chooseRecipe()
            SensorsTracker.getInstance().trackRecipeListView("体重目标")
        }

        // 食谱描述
        recipeMemoView = view.findViewById<ExpandableTextView>(R.id.tv_target_food_type_desc)
        recipeMemoView?.let { memoView ->
            memoView.maxLines = 2
            // Gives the expandable text its width up front, the screen width minus 96dp, so it can
            // measure two lines before layout.
            memoView.initWidth(DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(96f))
            memoView.setCloseSuffix(" 收起")
            memoView.setHasAnimation(true)
            memoView.setOpenSuffix(memoView.resources.getString(R.string.course_detail_desc_more))
            memoView.setOpenSuffixColor(memoView.resources.getColor(R.color.skin_new_theme_blue))
            memoView.setCloseSuffixColor(memoView.resources.getColor(R.color.skin_new_theme_blue))
        }
        refreshRecipeMemo()

        foodAdapter.addHeaderView(view)

        //  菜谱Footer
        val footer = inflater.inflate(R.layout.item_target_food_footer, binding.rvRecommend, false)
        footerView = footer

        val syncFoodTextView = footer.findViewById<TextView>(R.id.tv_target_sync_food)
        // Sync food and health punch are enabled only while the selected date is today.
        // onDateClick keeps the same rule for later date changes.
        syncFoodTextView.isEnabled = startDate == DateUtils2.todaySeconds()
        syncFoodTextView.click {
            showSyncFoodDialog()
        }
        syncFoodButton = syncFoodTextView

        // 打卡
        val healthPunchTv = footerView!!.findViewById<TextView>(R.id.tv_target_health_punch_card)
        healthPunchTv.isEnabled = startDate == DateUtils2.todaySeconds()
        healthPunchTv.click {
            HealthPunchHomeActivity.to(this@NewTargetHomeActivity, 0)
        }
        healthPunchButton = healthPunchTv
        // The footer was just assigned, so the !! cannot fail here.
        foodAdapter.addFooterView(footerView!!)
    }


    /**
     * Fast-diet days get their own title; every other day type shows the total calorie title.
     * Without a header this does nothing.
     */
    private fun setExecutionDayTitle(executionDayType: Int) {
        totalCalorieTitleView?.let { titleView ->
            titleView.text = when(executionDayType) {
                RecipeDayType.RECIPE_FAST_DIET_DAY_TYPE.dayType -> {
                    getString(R.string.fast_diet_newtarget_days_title)
                }
                else -> getString(R.string.new_target_food_total_calorie_title)
            }
        }
    }

    // 更换食谱
    private fun chooseRecipe() {
        // Opens the recipe list with the weight-target source label. A selection comes back
        // through the recipe selection event.
        openRecipeList(this, "体重目标")
    }

    /**
     * Builds the day's course list from the current sport items for startDate. It converts the
     * same items into course info, using the recommendation's skipJump, and opens the training
     * detail at the tapped position with the plan's trainplanType (0 when there is no
     * recommendation).
     */
    private fun onSportItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val sport = sportAdapter.getItem(position)
        val today = DateUtils2.todaySeconds()
        everyDayCourse = CourseEveryDayBean()
        everyDayCourse!!.setStartDate(startDate)
        everyDayCourse!!.setUserTrainCourseList(buildCourseList())
        // The day's course list is registered with CydeTorManager before the detail screen
        // opens.
        CydeTorManager.getInstance().setCurrentDay(everyDayCourse)

        val courseList = TrainCourseConverter.toCourseInfoListFromSports(
            sportAdapter.data,
            startDate,
            recommendBean?.skipJump
        )

        CydeTorRouter.openTrainDetail(
            view.context,
            position,
            courseList,
            true,
            false,
            false,
            false,
            recommendBean?.trainplanType ?: 0
        )
    }

    /**
     * Runs once. The 100ms delay lets the list layout settle before the calendar's screen position
     * is read. The target is the calendar's screen y minus its height plus 5dp.
     */
    private fun scrollToPosition() {
        if (!needScrollToCalendar) {
            return
        }
        needScrollToCalendar = false
        binding.scrollview.postDelayed({
            val location = IntArray(2)
            binding.rvWeekCalendar.getLocationOnScreen(location)
            binding.scrollview.smoothScrollTo(0, location[1] - binding.rvWeekCalendar.height + DensityUtil.dpToPx(5f))
        }, 100)
    }

    /**
     * Switches the selected date, reloads the recommendations and applies the today-only rule to
     * the footer buttons and visibility. If the calendar page changed since the last click, the
     * previous page's item is flagged for refresh and redrawn, and the current page is remembered;
     * otherwise the flag on that item is cleared.
     */
    override fun onDateClick(date: Int) {
        startDate = date
        mPresenter.updateTargetWeight(startDate, weight)
        syncFoodButton?.isEnabled = (startDate == DateUtils2.todaySeconds())
        healthPunchButton?.isEnabled = (startDate == DateUtils2.todaySeconds())
        footerView?.visibility =
            if (startDate == DateUtils2.todaySeconds()) View.VISIBLE else View.GONE

        if (proCalendarPositon != currentCalendarPosition) {
            weekCalendarAdapter.getItem(proCalendarPositon).setCalendarRefresh(true)
            weekCalendarAdapter.notifyItemChanged(proCalendarPositon)
            proCalendarPositon = currentCalendarPosition
        } else {
            weekCalendarAdapter.getItem(proCalendarPositon).setCalendarRefresh(false)
        }


        reportCalendarStat()
    }

    /**
     * Reports the selected date relative to today with the current tab label. Today gives 0.
     * Earlier dates give the negated daysBetween(startDate, today), and later dates give
     * daysBetween(startDate, today) unchanged.
     */
    private fun reportCalendarStat() {
        val today = DateUtils2.todaySeconds()
        val offset = if (today == startDate) {
            0
        } else if (today > startDate) {
            -DateUtils2.daysBetween(startDate, today)
        } else {
            DateUtils2.daysBetween(startDate, today)
        }

        val tab = when (currentTab) {
            TAB_FOOD -> "饮食"
            TAB_SPORT -> "运动"
            else -> ""
        }

        SensorsTracker.getInstance().trackTargetQuery(offset, tab)
    }

    /**
     * Hides any loading dialog before the activity goes away, then unregisters from EventBus.
     */
    override fun onDestroy() {
        showSyncLoading(false)
        super.onDestroy()


        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    /**
     * Opens the food sync dialog only when a recommendation exists. An empty selection is ignored.
     * Otherwise the selected ids and the current food list go to the presenter's syncFood, which
     * later calls back syncFood or syncFoodFailure.
     */
    private fun showSyncFoodDialog()  {
        recommendBean?.let { realBean ->
            val tag = "NewTargetSyncFoodDialogFragment"
            val fm = supportFragmentManager
            val ft = fm.beginTransaction()


            fm.findFragmentByTag(tag)?.let {
                ft.remove(it)
            }

            var dialog = SyncFoodDialogFragment.newInstance(realBean, false)
            dialog.setListener(object : FoodSelectListener {
                override fun onFoodsSelected(foodIds: String) {
                    if(foodIds.isEmpty()) {
                        return
                    }
                    mPresenter.syncFood(foodIds, recommendBean!!.foodsRecommend)
                    dialog.dismiss()
                }
            })
            dialog.show(supportFragmentManager, tag)
        }
    }

    /**
     * Copies each sport into a CourseBean dated to startDate. A trainplanType of 1 or 3 marks the
     * list as plan-based. The plan id is then attached only when the current target is available
     * with status 0; otherwise it is -1. Example: type 3, current target with status 0 and plan id
     * 12 → every course gets 12. Type 2 → -1.
     */
    private fun buildCourseList(): List<CourseBean> {
        var trainplanType = 0
        if (recommendBean != null && (recommendBean?.trainplanType == 3
                        || recommendBean?.trainplanType == 1)
        ) {
            trainplanType = 1
        }
        val currentTarget: NewTargetBean? = BodyLocator.resolve(CoreProvidedType).getNewTargetBean()
        var velroNoPlanId = -1
        if (trainplanType != 0 && currentTarget != null && currentTarget.status == 0) {
            velroNoPlanId = currentTarget.planId
        }
        val userTrainCourseList: MutableList<CourseBean> =
            ArrayList()
        val sportsList: List<Sport> = sportAdapter.data
        for (sport in sportsList) {
            val courseBean = CourseBean()
            courseBean.courseName = sport.name
            courseBean.courseNo = sport.courseNo
            courseBean.userTrainId = sport.userTrainId
            courseBean.userTrainCourseId = sport.userTrainCourseId
            courseBean.statuss = sport.statuss

            courseBean.level = sport.level
            courseBean.fatBurning = sport.fatBurning
            courseBean.trainTime = sport.duration
            courseBean.startDate = startDate
            courseBean.velroNoPlanId = velroNoPlanId
            userTrainCourseList.add(courseBean)
        }
        return userTrainCourseList
    }
}

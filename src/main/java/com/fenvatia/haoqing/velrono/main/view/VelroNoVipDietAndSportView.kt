/*
 * Shows one day's recommended diet and exercise, picked from a horizontally paged week calendar,
 * with two tabs that swap a single RecyclerView between a food adapter and a sport adapter.
 * Callers push data in through the public setters and bind methods, and the recommendation is kept
 * in recommendBean so every tab switch can rebuild the lists from it. Calendar taps come back
 * through onDateClick, which stores selectedDate and forwards it to dateClickListener so the host
 * can load that day. Whether selectedDate equals today decides which sync, change-recipe and
 * change-food controls are enabled or shown.
 */
package com.fenvatia.haoqing.velrono.main.view

import com.fenvatia.haoqing.ui.ActivityStack
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import appcontext.AppContextHolder
import com.fenvatia.haoqing.velrono.export.adapter.NewTargetCalendarAdapter as WeekCalendarAdapter
import com.fenvatia.haoqing.bean.TodaySummaryBean
import com.fenvatia.haoqing.health.bean.HealthTodayRecommendIntakeBean
import com.fenvatia.haoqing.health.export.RecipeDayType
import com.fenvatia.haoqing.member.export.HaoqingPlusMemberDialogModule
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean
import com.fenvatia.haoqing.ui.activity.cydetor.home.TrainCourseConverter
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetRecommendSportFoodBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.bean.VelroNoQAListBean
import com.fenvatia.haoqing.velrono.databinding.ViewVelroNoVipDietAndSportBinding
import com.fenvatia.haoqing.velrono.export.view.NewTargetPlanCalendarLayout
import com.fenvatia.haoqing.velrono.main.VelroNoGalneVelAdapter
import com.fenvatia.haoqing.velrono.main.VelroNoAiSportAdapter
import app.util7.ResourceUtils
import app.util7.TouchAreaHelper
import core.CoreProvidedType
import app.locator.BodyLocator
import newtarget.MealNavigator
import app.di4.PlusMemberService
import app.di4.RepositoryProvider
import app.health4.openRecipeList as openRecipeListWithJump
import cydetor.route.CydeTorRouter
import app.train.CydeTorManager
import app.ui.ViewUtils
import app.ui.applyTypeface
import com.fenvatia.haoqing.expendfunction.batchViewOnClick as setThrottledClickListeners
import app.date.DateUtils2
import app.date.DensityUtils
import app.date.NumberUtils
import java.util.Date
import com.fenvatia.haoqing.velrono.export.R as ExportR

/**
 * 会员目标-七天推荐饮食和运动列表View
 *
 */
class VelroNoVipDietAndSportView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), NewTargetPlanCalendarLayout.OnDateClickListener {

    /**
     * Tab ids used by currentTab.
     */
    companion object {
        /**
         * These are the values held in currentTab. Any other value leaves the list adapter
         * unchanged in updateDietSportList, and updateKeywordIntro treats it like the sport tab
         * through its else branch.
         */
        const val TAB_DIET = 0
        const val TAB_SPORT = 1
    }

    /**
     * Inflating with this as the root attaches the layout to this view. It is created before any
     * lazy adapter, and those adapters use binding.rvVelroNoDietSport as the parent when
     * inflating.
     */
    private val binding: ViewVelroNoVipDietAndSportBinding =
        ViewVelroNoVipDietAndSportBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Built on first access, which is normally updateDietSportList during onFinishInflate. The
     * disclaimer footer is added only once, when the adapter is built.
     */
    private val foodAdapter by lazy { createFoodAdapter(context) }
    /**
     * The adapter receives selectedDate only when it is built. After that, day changes reach it
     * through planDate in bindRecommendData.
     */
    private val sportAdapter by lazy { createSportAdapter() }
    /**
     * Created with this view as its OnDateClickListener, so date taps inside the calendar pages
     * land in onDateClick.
     */
    private val weekCalendarAdapter by lazy { createWeekCalendarAdapter() }

    private var currentTab = TAB_DIET
    /**
     * This is the last non-null value passed to bindRecommendData, and it stays null until then.
     * While it is null, most readers skip their work. The sport-click path instead falls back to
     * defaults: access is allowed, trainplanType becomes 0 and skipJump becomes null.
     */
    private var recommendBean: NewTargetRecommendSportFoodBean? = null
    private var todaySummaryBean: TodaySummaryBean? = null
    /**
     * This is the calendar page that fully fits on screen after the last scroll. bindRecommendData
     * updates this page, and onDateClick compares it with lastWeekPosition.
     */
    private var selectedWeekPosition = 0
    /**
     * This is the page that was current at the previous onDateClick. It is used to refresh that
     * page once the user has swiped away from it.
     */
    private var lastWeekPosition = 0
    private val UNIT_G by lazy { ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.unit_g) }
    private var courseEveryDay: CourseEveryDayBean? = null
    /**
     * Holds the start of today in seconds when the view is built, and later holds whatever day
     * onDateClick receives. It is compared for equality with DateUtils2.todaySeconds() to decide
     * whether the chosen day is today.
     */
    private var selectedDate: Int = DateUtils2.startOfDaySeconds(Date())

    /**
     * The host's callback. It receives onDateClick with the chosen day and aiCooking with the food
     * item whose cooking button was tapped.
     */
    var dateClickListener: FoodsRecommendCallback? = null

    /**
     * The framework calls this after inflating the view from XML, so this setup runs only for
     * XML-inflated instances. setupDietSportList must run before switchTab, because it installs
     * the layout manager that the attached adapter needs.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.tvCalorie.applyTypeface(true)
        // 初始化周月份
        setupWeekCalendar()
        setupDietSportList()
        bindTabClicks()
        switchTab(TAB_DIET)
        // Configures the collapsible intro text: at most two lines, with localized expand and
        // collapse suffixes shown in the theme blue.
        binding.tvVelroNoDietSportKeywordIntro.apply {
            setMaxLines(2)
            // The width is the screen width minus 56 dp. For example, a 1080 px screen at density
            // 3 gives 1080 − 168 = 912 px.
            initWidth(
                DensityUtils.getScreenWidth(AppContextHolder.getContext()) -
                    DensityUtils.dp2px(AppContextHolder.getContext(), 56f)
            )
            setCloseSuffix(" ${ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.pack)}")
            setHasAnimation(true)
            setOpenSuffix(" ${ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.andmore)}")
            setOpenSuffixColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.resource.skin.R.color.skin_new_theme_blue))
            setCloseSuffixColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.resource.skin.R.color.skin_new_theme_blue))
        }
    }

    private fun setupWeekCalendar() {
        binding.rvWeekCalendar.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Snapping makes the horizontal list settle on exactly one calendar page after each fling.
        PagerSnapHelper().attachToRecyclerView(binding.rvWeekCalendar)
        binding.rvWeekCalendar.adapter = weekCalendarAdapter
        binding.rvWeekCalendar.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only when scrolling has stopped does the first fully visible page become the
                // selected one.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position =
                        (binding.rvWeekCalendar.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    // A position of -1 means no page fits completely. In that case the old
                    // selectedWeekPosition is kept.
                    if (position >= 0) {
                        if (selectedWeekPosition != position) {
                            selectedWeekPosition = position
                        }
                    }
                }
            }
        })
    }

    private fun createWeekCalendarAdapter(): WeekCalendarAdapter {
        // Passing this view registers it as the date listener, so taps inside any page arrive at
        // onDateClick.
        return WeekCalendarAdapter(this)
    }

    private fun setupDietSportList() {
        binding.rvVelroNoDietSport.layoutManager = LinearLayoutManager(context)
        // currentTab is still TAB_DIET here, so foodAdapter is attached. Unless bindRecommendData
        // ran earlier, recommendBean is null and no data is filled in.
        updateDietSportList()

        // 设置食物点击事件
        foodAdapter.addChildClickViewIds(R.id.tv_weight_target_ai_cook_food)
        // Only the cooking button is registered as a clickable child. The handler acts only when
        // TouchAreaHelper.tryAcquireDefault grants access for that view id.
        foodAdapter.setOnItemChildClickListener { _, view, position ->
            if (TouchAreaHelper.tryAcquireDefault(view.id)) {
                when (view.id) {
                    R.id.tv_weight_target_ai_cook_food -> { // 做法
                        // The item may be null, and it is passed to aiCooking as it is.
                        val recommendFoodsBean = foodAdapter.getItemOrNull(position)
                        dateClickListener?.aiCooking(recommendFoodsBean)
                    }
                }
            }
        }

        // 设置运动点击事件
        sportAdapter.setOnItemClickListener { _, view, position ->
            val sport = sportAdapter.getItem(position)
            val todaySeconds = DateUtils2.todaySeconds()
            // If access is refused, nothing is stored in CydeTorManager and no page opens.
            if (!ensurePlanAccess()) {
                return@setOnItemClickListener
            }
            // The day is stored in CydeTorManager before the detail page opens, using the date
            // currently selected in the calendar.
            courseEveryDay = CourseEveryDayBean().apply {
                startDate = selectedDate
                // The whole sport list is copied into courses, not just the tapped item.
                userTrainCourseList = buildCourseList()
            }
            CydeTorManager.getInstance().setCurrentDay(courseEveryDay)
            // The detail list is built from every sport in the adapter. Passing position lets the
            // detail page start at the tapped course.
            val detailList = TrainCourseConverter.toCourseInfoListFromSports(
                sportAdapter.data,
                selectedDate,
                recommendBean?.skipJump
            )
            // When no recommendation exists, the plan type falls back to 0.
            CydeTorRouter.openTrainDetail(
                view.context,
                position,
                detailList,
                true,
                false,
                false,
                false,
                recommendBean?.trainplanType ?: 0
            )
        }
    }

    private fun updateDietSportList() {
        when (currentTab) {
            // Only the adapter for the current tab is attached. Both adapters are refilled below,
            // so the hidden tab's list is also up to date when the user switches.
            TAB_DIET -> binding.rvVelroNoDietSport.adapter = foodAdapter
            TAB_SPORT -> binding.rvVelroNoDietSport.adapter = sportAdapter
        }
        recommendBean?.let {
            // An empty food list is cleared and replaced by an empty view with the diet icon and a
            // message.
            if (it.foodsRecommend.isEmpty()) {
                foodAdapter.setList(null)
                val msg = ResourceUtils.getString(R.string.weight_target_vip_home_food_empty)
                foodAdapter.setEmptyView(createEmptyView(true, msg))
            } else {
                // The display config and the today summary are set before setList, so the new
                // items are bound with the current recipe settings and selectedDate.
                foodAdapter.setDisplayConfig(it.recipeCategory, it.timePeriod, it.recipeType, selectedDate)
                foodAdapter.setTodaySummary(todaySummaryBean)
                foodAdapter.setList(it.foodsRecommend)
            }
            if (it.sport.isEmpty()) {
                sportAdapter.setList(null)
                showSportEmpty(it.recipeType, it.dietMethodWithSport, it.executionDayType)
            } else {
                val sports = it.sport
                // Only the first sport is checked. For example, statuses [2, 0] show the empty
                // view for the whole list, while [0, 3] shows both items.
                if (sports.isNotEmpty() && sports[0] != null && (sports[0].statuss == 3 || sports[0].statuss == 2)) {
                    sportAdapter.setList(null)
                    showSportEmpty(it.recipeType, it.dietMethodWithSport, it.executionDayType)
                } else {
                    sportAdapter.setList(it.sport)
                }
            }
        }
    }

    private fun updateDailySportView() {
        recommendBean?.let { data ->
            if (currentTab == TAB_DIET) {
                // On the diet tab the daily exercise block is hidden. The return exits the whole
                // method from inside let. When recommendBean is null, the visibility is left as it
                // was.
                binding.dailySportView.visibility = View.GONE
                return
            }
            binding.dailySportView.apply {
                // The recommendation list may be null or empty, and it is handed to the view even
                // when the block is hidden.
                val hasRecommend = !data.dailyExerciseRecommend.isNullOrEmpty()
                visibility = if (hasRecommend) View.VISIBLE else View.GONE
                setDailyRecommendSports(data.dailyExerciseRecommend)
            }
        }
    }

    private fun bindTabClicks() {
        // The lambda's receiver is the clicked view, and it is matched against the bindings to
        // choose the tab.
        setThrottledClickListeners(
            arrayOf(binding.tvVelroNoDietTab, binding.tvVelroNoSportTab),
            500
        ) {
            when (this) {
                binding.tvVelroNoDietTab -> switchTab(TAB_DIET)
                binding.tvVelroNoSportTab -> switchTab(TAB_SPORT)
            }
        }
        // This call uses the listener's default interval for the change-recipe and change-food
        // buttons.
        setThrottledClickListeners(
            binding.tvVelroNoRecipeChange,
            binding.tvVelroNoChangeFood
        ) {
            when (this) {
                binding.tvVelroNoRecipeChange -> {
                    recommendBean?.let { bean ->
                        if (bean.recipeType == 3) {
                            MealNavigator.openTrainPlanRecipe(this.context, bean.trainplanName)
                        } else {
                            // Guessed: the list opens without jumping to the recipe in use.
                            openRecipeListWithJump(this.context, "体重目标")
                        }
                    }
                }

                // Passes the currently shown food list. updateKeywordIntro makes this button
                // visible only for a type-3 recipe on today with foods present.
                binding.tvVelroNoChangeFood -> {
                    recommendBean?.let { bean ->
                        MealNavigator.openChangeFood(this.context, bean.foodsRecommend)
                    }
                }
            }
        }
    }

    private fun switchTab(tab: Int) {
        // currentTab is set first, because updateDietSportList, updateDailySportView and
        // updateKeywordIntro all read it.
        currentTab = tab
        updateDietSportList()
        binding.tvVelroNoDietTab.isSelected = tab == TAB_DIET
        // The selected tab is drawn at 16 sp and the other tab at 14 sp.
        binding.tvVelroNoDietTab.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            if (tab == TAB_DIET) 16f else 14f
        )
        binding.tvVelroNoSportTab.isSelected = tab == TAB_SPORT
        binding.tvVelroNoSportTab.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            if (tab == TAB_SPORT) 16f else 14f
        )
        binding.viewVelroNoRecommendTab.setBackgroundResource(
            if (tab == TAB_DIET) R.drawable.ic_weight_target_diet_tab else R.drawable.ic_weight_target_sport_tab
        )

        updateDailySportView()
        // The Q&A block is shown only on the diet tab.
        binding.qAndAView.visibility = if (tab == TAB_DIET) View.VISIBLE else View.GONE
        // 同步饮食按钮
        binding.syncDietView.setButtonsEnabled(selectedDate == DateUtils2.todaySeconds())
        // The sync button appears only on the diet tab for today.
        binding.syncDietView.visibility =
            if (selectedDate == DateUtils2.todaySeconds() && currentTab == TAB_DIET) VISIBLE else View.GONE
        updateKeywordIntro()
    }

    /**
     * Stores the summary for later updateDietSportList calls and hands it to the food adapter,
     * building that adapter if needed. A full redraw happens only while the diet tab shows today.
     * Otherwise the summary is used at the next bind.
     */
    fun setTodaySummaryBean(bean: TodaySummaryBean?) {
        todaySummaryBean = bean
        foodAdapter.setTodaySummary(bean)
        if (currentTab == TAB_DIET && selectedDate == DateUtils2.todaySeconds()) {
            foodAdapter.notifyDataSetChanged()
        }
    }

    fun selectSportTab() {
        // Same effect as tapping the sport tab, but without the click throttle.
        switchTab(TAB_SPORT)
    }

    // region 数据绑定
    fun setWeekCalendarData(list: List<NewTargetBean>?) {
        // Replaces the calendar pages. Position-based state, such as selectedWeekPosition and
        // lastWeekPosition, is not reset here.
        weekCalendarAdapter.setList(list)
    }

    fun setQaList(list: List<VelroNoQAListBean>?) {
        binding.qAndAView.setQaList(list)
    }

    fun bindRecommendData(data: NewTargetRecommendSportFoodBean?) {
        // A null input keeps the previous recommendation and leaves the view unchanged.
        if (data == null) {
            return
        }
        recommendBean = data
        val type = RecipeDayType.findByDayType(data.executionDayType)
        // The five carbohydrate and fasting day types use their day name as the calendar subtitle.
        // Any other type, including a normal day, gets an empty string.
        val subtitle = when (type) {
            RecipeDayType.RECIPE_FAST_DIET_DAY_TYPE,
            RecipeDayType.RECIPE_NONE_CARB_DIET_DAY_TYPE,
            RecipeDayType.RECIPE_LOW_CARB_DIET_DAY_TYPE,
            RecipeDayType.RECIPE_MIDDLE_CARB_DIET_DAY_TYPE,
            RecipeDayType.RECIPE_HIGH_CARB_DIET_DAY_TYPE -> type.dayName

            else -> ""
        }
        // The selected page gets two partial updates, one carrying the subtitle and one carrying
        // the selected date, rather than a full rebind.
        weekCalendarAdapter.notifyItemChanged(selectedWeekPosition, subtitle)
        weekCalendarAdapter.notifyItemChanged(selectedWeekPosition, selectedDate)

        // recipeType 2 shows the recipe's own name, and every other type shows the fixed
        // customized-diet title.
        binding.tvVelroNoRecipeTitle.text =
            if (data.recipeType == 2) data.recipeName else ResourceUtils.getString(R.string.health_diet_vip_customized_diet)
        // For example, recipeType 2 shows the change-diet text. Otherwise, recommendDietMethod 1
        // shows the recommend prefix followed by recipeName, and any other value shows recipeName
        // alone.
        binding.tvVelroNoRecipeChange.text =
            if (data.recipeType == 2) ResourceUtils.getString(R.string.health_diet_vip_change_diet) else
                if (data.recommendDietMethod == 1) ResourceUtils.getString(R.string.health_diet_vip_recommend_diet) + data.recipeName else data.recipeName

        // The change-recipe button works only when the chosen day is today. A later onDateClick
        // does not update it until the next bindRecommendData.
        binding.tvVelroNoRecipeChange.isEnabled =
            (selectedDate == DateUtils2.todaySeconds())

        binding.syncDietView.setRecommendSportFoodBean(data)

        updateDailySportView()
        // 同步当前选中日期到运动适配器
        sportAdapter.planDate = selectedDate
        // This repeats the list filling from updateDietSportList without changing which adapter is
        // attached.
        data.let {
            if (it.foodsRecommend.isEmpty()) {
                foodAdapter.setList(null)
                val msg = ResourceUtils.getString(R.string.weight_target_vip_home_food_empty)
                foodAdapter.setEmptyView(createEmptyView(true, msg))
            } else {
                foodAdapter.setDisplayConfig(it.recipeCategory, it.timePeriod, it.recipeType, selectedDate)
                foodAdapter.setList(it.foodsRecommend)
            }
            if (it.sport.isEmpty()) {
                sportAdapter.setList(null)
                showSportEmpty(it.recipeType, it.dietMethodWithSport, it.executionDayType)
            } else {
                val sports = it.sport
                if (sports.isNotEmpty() && sports[0] != null && (sports[0].statuss == 3 || sports[0].statuss == 2)) {
                    sportAdapter.setList(null)
                    showSportEmpty(it.recipeType, it.dietMethodWithSport, it.executionDayType)
                } else {
                    sportAdapter.setList(it.sport)
                }
            }
        }

        updateKeywordIntro()
    }

    @SuppressLint("SetTextI18n")
    fun bindNutritionData(data: HealthTodayRecommendIntakeBean?) {
        if (data == null) return
        // Ratios arrive as percentages and are turned into fractions for the chart. For example,
        // protein 30 and fat 25 become 0.30 and 0.25. The carbohydrate ratio is shown only as
        // text.
        binding.nutritionPercentView.setAngles(data.proteinRatio / 100f, data.fatRatio / 100f)
        // The recommended intake is rounded to a whole number before display.
        binding.tvCalorie.text = "${NumberUtils.roundFloatToInt(data.recommendIntake.toFloat())}"
        binding.tvProteinPercent.text = "${data.proteinRatio}%"
        binding.tvProteinValue.text = "${ViewUtils.formatDecimal(data.proteinRecommend.toFloat())} $UNIT_G"
        binding.tvFatPercent.text = "${data.fatRatio}%"
        binding.tvFatValue.text = "${ViewUtils.formatDecimal(data.fatRecommend.toFloat())} $UNIT_G"
        binding.tvCarbohydratePercent.text = "${data.carbsRatio}%"
        binding.tvCarbohydrateValue.text = "${ViewUtils.formatDecimal(data.carbsRecommend.toFloat())} $UNIT_G"
    }

    // endregion

    private fun createFoodAdapter(context: Context): VelroNoGalneVelAdapter {
        // The footer is inflated against the list so it gets list layout params, but it is not
        // attached there.
        return VelroNoGalneVelAdapter().apply {
            // The disclaimer is the list's footer (a guess: the sources call a minified adapter method).
            addFooterView(
                LayoutInflater.from(context).inflate(
                    R.layout.item_weight_target_ai_food_disclaimer,
                    binding.rvVelroNoDietSport,
                    false
                )
            )
        }
    }

    private fun createSportAdapter(): VelroNoAiSportAdapter {
        // Uses the date at the time the adapter is built. Later changes reach it only through
        // planDate.
        return VelroNoAiSportAdapter(selectedDate)
    }

    override fun onDateClick(dateSeconds: Int) {
        // The date is stored and sent to the host before the sync controls are updated. Other
        // day-dependent views wait for the host's next bindRecommendData.
        selectedDate = dateSeconds
        dateClickListener?.onDateClick(selectedDate)
        binding.syncDietView.setButtonsEnabled(selectedDate == DateUtils2.todaySeconds())
        binding.syncDietView.visibility =
            if (selectedDate == DateUtils2.todaySeconds() && currentTab == TAB_DIET) VISIBLE else View.GONE
        // For example, with lastWeekPosition 0, a swipe to page 1 and a tap there, page 0 is
        // flagged for refresh and rebound, and lastWeekPosition becomes 1. A tap on the same page
        // clears that page's flag instead.
        if (lastWeekPosition != selectedWeekPosition) {
            weekCalendarAdapter.getItem(lastWeekPosition).setCalendarRefresh(true)
            weekCalendarAdapter.notifyItemChanged(lastWeekPosition)
            lastWeekPosition = selectedWeekPosition
        } else {
            weekCalendarAdapter.getItem(lastWeekPosition).setCalendarRefresh(false)
        }
    }

    fun setSyncListener(foodLinstener: FoodsRecommendCallback?) {
        // This goes to the sync view, separately from dateClickListener, even though both use the
        // same callback type.
        binding.syncDietView.dataActionListener = foodLinstener
    }

    /**
     * 按当前Tab更新推荐关键词与说明
     */
    fun updateKeywordIntro() {
        // Without a recommendation, the keyword views are left as they are.
        val data = recommendBean ?: return
        val dataList = when (currentTab) {
            TAB_DIET -> {
                // On the diet tab, the label and the intro are hidden when foodTips is null or
                // blank.
                binding.tvVelroNoDietSportKeyword.visibility =
                    if (data.foodTips.isNullOrBlank()) View.GONE else View.VISIBLE
                binding.tvVelroNoDietSportKeywordIntro.visibility =
                    if (data.foodTips.isNullOrBlank()) View.GONE else View.VISIBLE
                val recommendFoodsBean: List<FoodsRecommend>? =
                    data.foodsRecommend
                // 推荐类型为3且为今天时显示换餐
                val isTrainType = data.recipeType == 3
                val isToday = selectedDate == DateUtils2.todaySeconds()
                // For example, a recipeType 3 plan on today with at least one food shows the
                // change-food button. Blank tips then make the label INVISIBLE rather than GONE,
                // so it keeps its space.
                val needUpDate =   isTrainType && isToday && !recommendFoodsBean.isNullOrEmpty()
                if (needUpDate) {
                    binding.tvVelroNoDietSportKeyword.visibility =
                        if (data.foodTips.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
                }
                binding.tvVelroNoChangeFood.visibility = if (needUpDate) VISIBLE else View.GONE
                binding.tvVelroNoDietSportKeyword.text =
                    ResourceUtils.getString(R.string.weight_target_vip_home_recommend_diet_keyword)
                data.foodTips
            }

            else -> {
                binding.tvVelroNoDietSportKeyword.visibility =
                    if (data.sportTips.isNullOrBlank()) View.GONE else View.VISIBLE
                binding.tvVelroNoDietSportKeywordIntro.visibility =
                    if (data.sportTips.isNullOrBlank()) View.GONE else View.VISIBLE
                // The change-food button is never shown on the sport tab.
                binding.tvVelroNoChangeFood.visibility = View.GONE
                binding.tvVelroNoDietSportKeyword.text =
                    ResourceUtils.getString(R.string.weight_target_vip_home_recommend_sport_keyword)
                data.sportTips
            }
        }
        // The intro text is replaced only when the tips are not blank. Blank tips leave the old
        // text in place, but the view is hidden above.
        dataList?.let {
            if (it.isNotBlank()) {
                binding.tvVelroNoDietSportKeywordIntro.setOriginalText(it)
            }
        }
    }

    private fun showSportEmpty(recipeType: Int, dietMethodWithSport: Int, executionDayType: Int) {
        // A type-3 plan with dietMethodWithSport 0 gets the generic empty message. Every other
        // case picks a message from the day type.
        if (recipeType == 3 && dietMethodWithSport == 0) {
            val emptyMsg =
                ResourceUtils.getString(ExportR.string.weight_target_vip_home_sport_empty)
            sportAdapter.setEmptyView(createEmptyView(false, emptyMsg))
            return
        }
        val type = RecipeDayType.findByDayType(executionDayType)
        // A normal day and any unknown day type both use the rest-day message.
        val resId = when (type) {
            RecipeDayType.RECIPE_NORMAL_DAY_TYPE -> ExportR.string.weight_target_vip_home_sport_rest
            RecipeDayType.RECIPE_FAST_DIET_DAY_TYPE -> ExportR.string.weight_target_vip_home_sport_fasting
            RecipeDayType.RECIPE_NONE_CARB_DIET_DAY_TYPE -> ExportR.string.weight_target_vip_home_sport_none_carb
            RecipeDayType.RECIPE_LOW_CARB_DIET_DAY_TYPE -> ExportR.string.weight_target_vip_home_sport_low_carb
            RecipeDayType.RECIPE_MIDDLE_CARB_DIET_DAY_TYPE -> ExportR.string.weight_target_vip_home_sport_middle_carb
            RecipeDayType.RECIPE_HIGH_CARB_DIET_DAY_TYPE -> ExportR.string.weight_target_vip_home_sport_high_carb
            else -> ExportR.string.weight_target_vip_home_sport_rest
        }
        val emptyMsg = ResourceUtils.getString(resId)
        sportAdapter.setEmptyView(createEmptyView(false, emptyMsg))
    }

    /**
     * Inflates a new view on each call, against the list but not attached to it. isDiet picks the
     * food-empty icon; otherwise the rest-day icon is used.
     */
    fun createEmptyView(isDiet: Boolean, text: String): View {
        val empty = LayoutInflater.from(context)
            .inflate(ExportR.layout.item_ai_weight_target_recommend_data_empty, binding.rvVelroNoDietSport, false)
        val logo = empty.findViewById<ImageView>(ExportR.ViewIds.iv_empty_logo)
        val tvText = empty.findViewById<TextView>(ExportR.ViewIds.tv_empty_text)
        if (isDiet) {
            logo.setImageResource(ExportR.drawable.ic_new_target_recommend_food_empty)
        } else {
            logo.setImageResource(ExportR.drawable.ic_weight_target_sport_rest_day)
        }
        tvText.text = text
        return empty
    }

    /**
     * 构建当日课程列表
     */
    private fun buildCourseList(): MutableList<CourseBean> {
        // Plan types 1 and 3 count as weight-builder plans.
        val isWeightBuilder = recommendBean?.trainplanType == 3 || recommendBean?.trainplanType == 1
        val currentTarget = BodyLocator.resolve(CoreProvidedType).getNewTargetBean()
        // The plan id is used only when the current target has status 0. Otherwise every course
        // gets -1. The null check on currentTarget comes from currentTarget?.status == 0.
        val planId = if (isWeightBuilder && currentTarget?.status == 0) currentTarget.planId else -1
        val list = ArrayList<CourseBean>()
        // An empty sport list gives an empty course list. Each item's duration becomes trainTime,
        // and every course takes selectedDate as its start date.
        sportAdapter.data.forEach { item ->
            val cb = CourseBean()
            cb.courseName = item.name
            cb.courseNo = item.courseNo
            cb.userTrainId = item.userTrainId
            cb.userTrainCourseId = item.userTrainCourseId
            cb.statuss = item.statuss
            cb.level = item.level
            cb.fatBurning = item.fatBurning
            cb.trainTime = item.duration
            cb.startDate = selectedDate
            cb.velroNoPlanId = planId
            list.add(cb)
        }
        return list
    }

    /**
     * 会员鉴权：AI体重目标模块
     */
    private fun ensurePlanAccess(): Boolean {
        // Without a FragmentActivity on top, access is refused. Without a recommendation, access
        // is allowed.
        val activity = ActivityStack.getInstance().getTopActivity() as? FragmentActivity ?: return false
        val data = recommendBean ?: return true
        // Only trainplanType 3 is checked against the membership service. The renewal dialog
        // appears only in the non-VIP case, and every other plan type passes.
        if (data.trainplanType == 3) {
            if (RepositoryProvider.getRepository(PlusMemberService.DEFAULT).isSubscribed()) {
                return false
            }
            if (!RepositoryProvider.getRepository(PlusMemberService.DEFAULT).isVip()) {
                RepositoryProvider.getRepository(PlusMemberService.DEFAULT).showPlusMemberRenewalDialog(
                    activity,
                    HaoqingPlusMemberDialogModule.MODULE_AI_WEIGHT_TARGET,
                    true
                )
                return false
            }
        }
        return true
    }
}

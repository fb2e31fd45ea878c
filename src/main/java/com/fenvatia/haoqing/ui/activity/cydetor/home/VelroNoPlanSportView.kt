/*
 * Shows a weight-target plan's sport section inside a scroll view. It has a horizontal week
 * calendar that snaps page by page, a list of recommended courses with a plan header, and a daily
 * exercise block. bindTargetPlan resets the selected day to today and fills the calendar and
 * progress header. updateRecommend then feeds the day's recommendation into the calendar, the
 * header and the course list, and onDateClick records the day the user picks and forwards it to
 * listener. These paths share startDate and selectedWeekIndex, so a date click changes the day
 * that later course lists and detail pages are built for.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.cydetor.inject.DateSelectionListener
import app.cydetor.inject.VelroNoSportAdapter
import app.date.DateUtils2
import app.di4.PlusMemberService
import app.di4.getRepository
import app.locator.BodyLocator
import app.train.CydeTorManager
import app.ui.setThrottledClickListener
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.WeekNumStyle
import com.fenvatia.scale.R
import com.fenvatia.haoqing.cydetor.databinding.ViewTargetPlanTrainBinding
import com.fenvatia.haoqing.health.export.RecipeDayType
import com.fenvatia.haoqing.member.export.HaoqingPlusMemberDialogModule
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetRecommendSportFoodBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.velrono.export.R as ExportR
import com.fenvatia.haoqing.velrono.export.view.NewTargetPlanCalendarLayout
import com.fenvatia.haoqing.velrono.export.view.VelroNoVipDailySportView
import cydetor.route.CydeTorRouter
import core.CoreProvidedType
import java.util.Date
import com.fenvatia.haoqing.velrono.export.adapter.NewTargetCalendarAdapter as WeekCalendarAdapter
import com.fenvatia.haoqing.ui.ActivityStack

class VelroNoPlanSportView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr), NewTargetPlanCalendarLayout.OnDateClickListener {

    /**
     * Inflated with this view as parent as soon as the object is built, so every method here can
     * use binding, including any called before onFinishInflate.
     */
    val binding: ViewTargetPlanTrainBinding = ViewTargetPlanTrainBinding.inflate(LayoutInflater.from(context), this)

    private var targetBean: NewTargetBean? = null

    var listener: DateSelectionListener? = null

    private var sportFoodBean: NewTargetRecommendSportFoodBean? = null

    /**
     * The selected day in seconds, since onDateClick multiplies it by 1000 to get milliseconds. It
     * starts as today, and bindTargetPlan resets it to today.
     */
    private var startDate = DateUtils2.startOfDaySeconds(Date())

    /**
     * The week-calendar page that was fully visible when the last scroll settled. Only the scroll
     * listener updates it, and bindTargetPlan resets it.
     */
    private var selectedWeekIndex = 0

    /**
     * The page that held the selection at the previous date click. onDateClick compares it with
     * selectedWeekIndex to find a page that was left behind.
     */
    private var lastWeekIndex = 0

    private var planNameView: TextView? = null

    private var planTipsView: TextView? = null

    private var everyDayBean: CourseEveryDayBean? = null

    private val weekCalendarAdapter by lazy {
        createWeekCalendarAdapter()
    }


    private fun createWeekCalendarAdapter() = WeekCalendarAdapter(this)

    /**
     * Created on first use, which is initRecommendList during onFinishInflate, so it starts with
     * the startDate of that moment. updateRecommend keeps its startDay in step afterwards.
     */
    private val sportAdapter by lazy {
        createSportAdapter()
    }

    private fun createSportAdapter() = VelroNoSportAdapter(startDate)

    /**
     * Both lists get their layout managers and adapters only here, so their setup depends on this
     * callback running.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.dailySportView.setContentBackground(null)
        initWeekCalendar()
        initRecommendList()
    }

    private fun buildCourseList(): List<CourseBean> {
        // Plan types 3 and 1 both map to 1; any other type, or a missing bean, maps to 0.
        val trainPlanType = if (sportFoodBean?.trainplanType == 3 || sportFoodBean?.trainplanType == 1) 1 else 0
        val targetPlan = BodyLocator.resolve(CoreProvidedType).getNewTargetBean()
        // The plan id is passed on only for those types, and only when a target plan exists with
        // status 0. Otherwise it is -1; for example, trainplanType 2 always gives -1.
        val planId = when {
            trainPlanType == 1 && targetPlan != null && targetPlan.status == 0 -> targetPlan.planId
            else -> -1
        }
        val courseList = mutableListOf<CourseBean>()
        // Copies each item now shown in the sport list, so an empty list gives an empty course
        // list. Every course gets the same startDate and plan id.
        sportAdapter.data.forEach { sport ->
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
            courseBean.velroNoPlanId = planId
            courseList.add(courseBean)
        }
        return courseList
    }

    private fun initRecommendList() {
        binding.rvRecommend.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvRecommend.adapter = sportAdapter
        // Keeps the header shown alongside the empty view, so the plan name and tips stay visible
        // on days with no courses.
        sportAdapter.headerWithEmptyEnable = true
        // nameHeader inflates a fresh view on every read. This check adds only one header and
        // keeps planNameView and planTipsView pointing at the header that is actually shown.
        if (!sportAdapter.hasHeaderLayout()) {
            sportAdapter.addHeaderView(nameHeader)
        }
        sportAdapter.setOnItemClickListener { adapter, itemView, position ->
            everyDayBean = CourseEveryDayBean()
            everyDayBean?.startDate = startDate
            val courseList = buildCourseList()
            everyDayBean?.userTrainCourseList = courseList
            CydeTorManager.getInstance().currentDay = everyDayBean
            // The day's course list is published to CydeTorManager before the access check, so
            // it is set even when the detail page does not open.
            if (!checkPlusMemberAccess()) return@setOnItemClickListener
            // The detail page receives the full list and the tapped position. skipJump and the
            // plan type come from the last updateRecommend, and the type is 0 if none has arrived.
            val courseInfoList = TrainCourseConverter.toCourseInfoListFromSports(sportAdapter.data, startDate, sportFoodBean?.skipJump)
            CydeTorRouter.openTrainDetail(itemView.context, position, courseInfoList, true, false, false, false, sportFoodBean?.trainplanType ?: 0)
        }
    }

    private fun initWeekCalendar() {
        binding.rvWeekCalendar.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Snaps so that one week page sits in view after each fling.
        PagerSnapHelper().attachToRecyclerView(binding.rvWeekCalendar)
        binding.rvWeekCalendar.adapter = weekCalendarAdapter

        binding.rvWeekCalendar.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Returns -1 when no page is fully visible. The check below ignores that
                    // value, so selectedWeekIndex keeps its old value.
                    val pos = (binding.rvWeekCalendar.layoutManager as LinearLayoutManager)
                        .findFirstCompletelyVisibleItemPosition()
                    if (pos >= 0 && selectedWeekIndex != pos) {
                        selectedWeekIndex = pos
                    }
                }
            }
        })
    }

    private val nameHeader: View
        get() {
            // Inflated against rvRecommend to get layout params but not attached; the adapter adds
            // it as its header.
            val headerView = LayoutInflater.from(context).inflate(
                R.layout.item_weight_target_sport_plan_header,
                binding.rvRecommend,
                false
            )
            // updateRecommend and bindTargetPlan write to these. They stay null until the header
            // is built, and any text set before then is dropped.
            planNameView = headerView.findViewById(R.id.tv_plan_name)
            planTipsView = headerView.findViewById(R.id.tv_plan_sport_tips)
            val layoutPlanAction = headerView.findViewById<FrameLayout>(R.id.layout_plan_action)
            layoutPlanAction.setThrottledClickListener {
                listener?.onDialogDismissed()
            }
            return headerView
        }

    // AI training plans (type 3) are only open to plus members; others may proceed directly.
    fun checkPlusMemberAccess(): Boolean {
        // Returns false without a dialog when the top activity is missing or is not a
        // FragmentActivity, because the dialog needs one.
        val activity = ActivityStack.getInstance().topActivity as? FragmentActivity ?: return false
        // If no recommendation has been loaded yet, the check passes.
        sportFoodBean?.let { foodBean ->
            if (foodBean.trainplanType != 3) {
                return true
            }
            if (PlusMemberService.getRepository().isSubscribed()) {
                return false
            }
            // A non-VIP user on a type 3 plan sees the renewal dialog and the tap is blocked; a
            // VIP user falls through to true.
            if (!PlusMemberService.getRepository().isVip()) {
                PlusMemberService.getRepository().showPlusMemberRenewalDialog(activity, HaoqingPlusMemberDialogModule.MODULE_AI_WEIGHT_TARGET, true)
                return false
            }
        }
        return true
    }

    fun createEmptyView(content: String): View {
        val emptyView = LayoutInflater.from(context).inflate(
            ExportR.layout.item_ai_weight_target_recommend_data_empty,
            binding.rvRecommend,
            false
        )
        val ivEmptyLogo = emptyView.findViewById<ImageView>(com.fenvatia.scale.R.id.iv_empty_logo)
        val tvEmptyText = emptyView.findViewById<TextView>(com.fenvatia.scale.R.id.tv_empty_text)
        ivEmptyLogo.setImageResource(ExportR.drawable.ic_weight_target_sport_rest_day)
        tvEmptyText.setText(content)
        return emptyView
    }

    fun updateRecommend(bean: NewTargetRecommendSportFoodBean?) {
        sportFoodBean = bean
        // Only the five diet day types produce a label. A normal day, an unknown type or a null
        // bean gives an empty string.
        val executeTxt = bean?.let {
            when (val recipeDayType = RecipeDayType.findByDayType(it.executionDayType)) {
                RecipeDayType.RECIPE_FAST_DIET_DAY_TYPE,
                RecipeDayType.RECIPE_NONE_CARB_DIET_DAY_TYPE,
                RecipeDayType.RECIPE_LOW_CARB_DIET_DAY_TYPE,
                RecipeDayType.RECIPE_MIDDLE_CARB_DIET_DAY_TYPE,
                RecipeDayType.RECIPE_HIGH_CARB_DIET_DAY_TYPE -> recipeDayType.dayName
                else -> ""
            }
        } ?: ""
        // Sends the label and the current startDate to the selected page as two separate change
        // payloads.
        weekCalendarAdapter.notifyItemChanged(selectedWeekIndex, executeTxt)
        weekCalendarAdapter.notifyItemChanged(selectedWeekIndex, startDate)
        // A blank or missing name leaves the name that bindTargetPlan set.
        bean?.trainplanName?.takeIf { it.isNotBlank() }?.let {
            planNameView?.text = it
        }
        planTipsView?.text = "运动要点：" + bean?.sportTips
        // Hides the tips when they are null or blank, so the prefix is never shown with nothing
        // after it.
        planTipsView?.isVisible = !bean?.sportTips.isNullOrBlank()
        sportAdapter.startDay = startDate
        // A null bean leaves the course list and the daily block unchanged, while the tips are
        // hidden.
        if (bean != null) {
            if (bean.sport.isEmpty()) {
                sportAdapter.setList(null)
                showEmptyState(bean.recipeType, bean.dietMethodWithSport, bean.executionDayType)
            } else if (bean.sport.isNotEmpty() && bean.sport[0] != null && (bean.sport[0]!!.statuss == 3 || bean.sport[0]!!.statuss == 2)) {
                sportAdapter.setList(null)
                showEmptyState(bean.recipeType, bean.dietMethodWithSport, bean.executionDayType)
            } else {
                sportAdapter.setList(bean.sport)
            }
        }
        refreshDailySport()
    }

    fun bindTargetPlan(bean: NewTargetBean?) {
        // Each bind starts over at today and page 0, dropping any date picked earlier. The
        // calendar is cleared first, so a null bean leaves it empty.
        startDate = DateUtils2.startOfDaySeconds(Date())
        selectedWeekIndex = 0
        lastWeekIndex = 0
        binding.tvPlanDateHead.text = DateUtils2.formatMonthDay(Date().time) + " " + app.util7.DateUtils2.getWeekdayLabel(Date(), WeekNumStyle.LENGTH)
        weekCalendarAdapter.setList(null)
        targetBean = bean
        targetBean?.let { target ->
            if (target.targetType == 2) {
                // One is added to the day difference, so a difference of 0 is shown as day 1.
                val passDay = DateUtils2.daysBetween(DateUtils2.todaySeconds(), target.planStartDate) + 1
                binding.planProgressHead.isVisible = false
                binding.planProgressHeadKeep.isVisible = true
                binding.planProgressHeadKeep.setProgressValue(passDay)
            } else {
                if (target.status == 0) {
                    val passDay = DateUtils2.daysBetween(DateUtils2.todaySeconds(), target.planStartDate) + 1
                    // Counts both ends, so a difference of 29 between start and end gives 30 days.
                    val allDay = DateUtils2.daysBetween(target.planStartDate, target.planEndDate) + 1
                    binding.planProgressHead.isVisible = true
                    binding.planProgressHeadKeep.isVisible = false
                    binding.planProgressHead.showProgress(passDay, allDay)
                }
            }
            // The calendar gets two pages, both backed by the same bean, and the pager snaps
            // between them.
            val weekList = ArrayList<NewTargetBean>()
            weekList.add(target)
            weekList.add(target)
            weekCalendarAdapter.setList(weekList)
            planNameView?.text = if (target.type == 2) {
                ResourceUtils.getString(R.string.weight_target_ai_sport_plan_name)
            } else {
                ResourceUtils.getString(R.string.weight_target_normal_sport_plan_name)
            }
        }
    }

    fun refreshDailySport() {
        // With no recommendation loaded this does nothing, leaving the block as it was.
        sportFoodBean?.let { sport ->
            binding.dailySportView.isVisible = !sport.dailyExerciseRecommend.isNullOrEmpty()
            binding.dailySportView.setDailyRecommendSports(sport.dailyExerciseRecommend)
        }
    }

    fun showEmptyState(recipeType: Int, dietMethodWithSport: Int, dayType: Int) {
        // Recipe type 3 with dietMethodWithSport 0 gets one fixed message whatever the day type.
        // Otherwise the message follows the day type, and unknown types fall back to the rest-day
        // text.
        if (recipeType == 3 && dietMethodWithSport == 0) {
            sportAdapter.setEmptyView(
                createEmptyView(ResourceUtils.getString(ExportR.string.weight_target_vip_home_sport_empty))
            )
        } else {
            val emptyTextId = when (RecipeDayType.findByDayType(dayType)) {
                RecipeDayType.RECIPE_NORMAL_DAY_TYPE -> ExportR.string.weight_target_vip_home_sport_rest
                RecipeDayType.RECIPE_FAST_DIET_DAY_TYPE -> ExportR.string.weight_target_vip_home_sport_fasting
                RecipeDayType.RECIPE_NONE_CARB_DIET_DAY_TYPE -> ExportR.string.weight_target_vip_home_sport_none_carb
                RecipeDayType.RECIPE_LOW_CARB_DIET_DAY_TYPE -> ExportR.string.weight_target_vip_home_sport_low_carb
                RecipeDayType.RECIPE_MIDDLE_CARB_DIET_DAY_TYPE -> ExportR.string.weight_target_vip_home_sport_middle_carb
                RecipeDayType.RECIPE_HIGH_CARB_DIET_DAY_TYPE -> ExportR.string.weight_target_vip_home_sport_high_carb
                else -> ExportR.string.weight_target_vip_home_sport_rest
            }
            sportAdapter.setEmptyView(
                createEmptyView(ResourceUtils.getString(emptyTextId))
            )
        }
    }

    /**
     * date is in seconds, hence the multiplication by 1000 for the header label. It becomes the
     * startDate used by later course lists and detail pages.
     */
    override fun onDateClick(date: Int) {
        binding.tvPlanDateHead.text = DateUtils2.formatMonthDay(date * 1000L) + " " + app.util7.DateUtils2.getWeekdayLabel(Date(date * 1000L), WeekNumStyle.LENGTH)
        startDate = date
        listener?.onDateClick(date)
        // When the click lands on a different page than the last one, the previous page is flagged
        // and rebound. A click on the same page clears that page's flag instead.
        if (lastWeekIndex != selectedWeekIndex) {
            weekCalendarAdapter.getItem(lastWeekIndex).isCalendarRefresh = true
            weekCalendarAdapter.notifyItemChanged(lastWeekIndex)
            lastWeekIndex = selectedWeekIndex
        } else {
            weekCalendarAdapter.getItem(lastWeekIndex).isCalendarRefresh = false
        }
    }
}

/*
 * Drives the training-plan home screen: a presenter loads plan status, plan detail, a
 * finished-plan summary and special-plan lists, and the render callbacks switch among three view
 * groups, namely the special-plan list, the day-by-day course list and the summary. The horizontal
 * date strip and the course list share selectedDatePosition and todayPosition. Both are indexes
 * into trainDateAdapter.data, and -1 means none. selectDate and scrollToToday move the selection,
 * and refreshLazyState rebuilds the course list and skip button for the chosen day. Account
 * callbacks, EventBus events and onActivityResult restart loading or arm the day-complete dialog,
 * which renderTrainDetail or renderLastState then shows and disarms. The EventBus and
 * account-listener registrations made in onViewCreated are undone in onDestroy.
 */
package com.fenvatia.scale.ui.activity.cydetor.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.haoqing.common.FontUtils
import app.util7.ResourceUtils
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.databinding.FragmentCydeTorBinding
import com.fenvatia.scale.lib.util.VisitorInterceptor
import com.fenvatia.scale.logic.bean.UserBase
import com.fenvatia.scale.logic.bean.VisitorInterceptType
import com.fenvatia.scale.logic.login.AccountLogicManager
import com.fenvatia.scale.logic.login.WeightType
import com.fenvatia.scale.logic.sensors.SensorsManager
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.activity.course.CourseUtils
import com.fenvatia.scale.ui.activity.course.bean.CourseBean
import com.fenvatia.scale.ui.activity.cydetor.CydeTorManager
import com.fenvatia.scale.ui.activity.cydetor.bean.CourseEveryDayBean
import com.fenvatia.scale.ui.activity.cydetor.bean.ShareTrainPreviewBean
import com.fenvatia.scale.ui.activity.cydetor.bean.SpecialPlanListBean
import com.fenvatia.scale.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.scale.ui.activity.cydetor.bean.TrainLastStateBean
import com.fenvatia.scale.ui.activity.cydetor.detail.NewTrainDetailActivity
import com.fenvatia.scale.ui.activity.cydetor.exit.CydeTorExitActivity
import com.fenvatia.scale.ui.activity.cydetor.home.complete.SportPlanDayCompleteBean
import com.fenvatia.scale.ui.activity.cydetor.home.complete.SportPlanDayCompleteBeanFactory
import com.fenvatia.scale.ui.activity.cydetor.home.complete.SportPlanDayCompleteDialog
import com.fenvatia.scale.ui.activity.cydetor.notify.CydeTorNotifyActivity
import com.fenvatia.scale.ui.activity.cydetor.notify.TrainNotifyHelper
import com.fenvatia.scale.ui.activity.cydetor.report.EnumTrainDesign
import com.fenvatia.scale.ui.activity.cydetor.report.NewTrainReportActivity
import com.fenvatia.scale.ui.activity.cydetor.set.preview.SpecialPlanPreviewActivity
import com.fenvatia.scale.ui.activity.cydetor.set.preview.TrainPreviewConverter
import com.fenvatia.scale.ui.activity.cydetor.set.step.adjust.TrainAdjustActivity
import com.fenvatia.scale.ui.activity.cydetor.train.TrainHistoryActivity
import com.fenvatia.scale.ui.activity.cydetor.view.CommonDialog
import com.fenvatia.scale.ui.activity.cydetor.view.SportPlanProgressView
import com.fenvatia.scale.ui.activity.main.appscore.AppScoreHelper
import com.fenvatia.scale.ui.activity.main.visitor.NewVisitorActivity
import com.fenvatia.scale.ui.base.BaseFragment2
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase
import com.fenvatia.scale.ui.versionguide.course.GuideCourseHomeV460
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.EnumDateFormatter
import com.fenvatia.utils.common.NumberUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.libpag.PAGFile
import org.libpag.PAGView
import unnamed.BleEvent
import unnamed.EventMessages
import logging.Logger
import java.lang.ref.WeakReference
import java.util.Date

/**
 * Acts as the presenter's view through CydeTorContract.ICydeTorView, handles clicks for the header
 * and summary buttons, and receives account changes from AccountLogicManager.
 */
class CydeTorFragment : BaseFragment2<CydeTorPresenter, FragmentCydeTorBinding>(),
    CydeTorContract.ICydeTorView, View.OnClickListener, AccountLogicManager.AccountChangeListener {

    companion object {
        fun newInstance(): CydeTorFragment {
            return CydeTorFragment()
        }
    }

    /**
     * 16dp converted to pixels on first use. It is the bottom gap under every special-plan card
     * and under every course-list row except adapter position 0.
     */
    private val space16 by lazy {
        DensityUtil2.dpToPx(16f)
    }

    /**
     * Plan identity copied from the TrainLastStateBean in renderPlanStatus. userTrainId opens the
     * report screen and reloads the detail in onRefreshResult.
     */
    private var userTrainId = 0
    private var trainName: String? = null
    /**
     * Treated as seconds: renderLastState multiplies both by 1000 to build the Date pair for the
     * summary range.
     */
    private var startDate = 0
    private var endDate = 0
    /**
     * Latest detail from renderTrainDetail and null until then. Actions that need its userTrainId
     * or leave count check it first.
     */
    private var trainDetail: TrainDetailBean? = null

    private val trainAdapter: CydeTorAdapter by lazy {
        CydeTorAdapter()
    }

    private val trainDateAdapter: CydeTorDateAdapter by lazy {
        CydeTorDateAdapter()
    }

    private val moreSpecialPlansAdapter: SpecialPlanAdapter by lazy {
        SpecialPlanAdapter()
    }

    /**
     * Views inside the date header. They stay null until getDateHeader inflates it, which is why
     * they are always reached through safe calls.
     */
    private var tvQuickToToday: TextView? = null
    private var layoutRestMenstrual: LinearLayout? = null
    private var rvPlanDate: RecyclerView? = null

    /**
     * Header of the special-plan list, created in initMoreSpecialPlans.
     */
    private var trainPreviewHead: TrainPreviewHeadView? = null

    /**
     * Holds the context through a WeakReference, so the manager does not keep the fragment's
     * activity reachable.
     */
    private val lazyManager: SportPlanLazyGuyManager by lazy {
        SportPlanLazyGuyManager(WeakReference(context))
    }
    private var tvPlanName: TextView? = null
    private var tvSkip: TextView? = null
    private var planProgressView: SportPlanProgressView? = null
    private var tvPlanDate: TextView? = null //标题日期
    private var trainId = 0
    /**
     * Origin of the current plan, set in renderPlanStatus. trainOrigin == 4 is passed as a flag to
     * the detail screen, and the values 1 and 4 choose what loads after leaving a plan.
     */
    private var trainOrigin = 1
    /**
     * Armed from onActivityResult together with dayCompleteStartDate. Whichever of
     * renderTrainDetail or renderLastState runs next with a valid selected date shows the dialog
     * and clears both.
     */
    private var needShowDayComplete = false//是否需要显示完成日弹框
    private var dayCompleteStartDate = 0
    private var needShowNotify = false//判断是否需要显示提醒界面
    /**
     * True until the first renderTrainDetail finishes, and only that first call runs the tab-guide
     * check. trainStatusEvent sets it again for a new plan.
     */
    private var firstLoad = true
    /**
     * Indexes into trainDateAdapter.data of the highlighted day and of today. -1 means none, and
     * initData resets both.
     */
    private var selectedDatePosition = -1
    private var todayPosition = -1
    /**
     * Set when the guide check runs while the training tab is not on top, so indexEvent can repeat
     * the check once the user switches to it.
     */
    private var waitingForTabSwitch = false //标记是否离开了运动页面回来
    /**
     * Copied from the activity result and added to the day-complete bean built in renderLastState.
     */
    private var courseCount = 0 //课程数量
    private var courseDayNum = 0 //完成第几天

    /**
     * Kept as one instance so onUserChanged can remove and re-post it, which merges bursts of
     * callbacks into a single initData.
     */
    private var refreshRunnable = Runnable {
        initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is attached before super.onCreate, so it already exists when base-class
        // creation and later initView use mPresenter.
        setPresenter(CydeTorPresenter(this))
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AccountLogicManager.getInstance().addAccountChangeListener(this)
        // The isRegistered check keeps a recreated view from registering the same subscriber
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        initView()
    }

    /**
     * Builds the course list with its headers and the special-plan list before initData runs,
     * because the render callbacks write into those header views and adapters.
     */
    private fun initView() {
        StatusBarUtil.setDarkStatusBar(activity, true)
        initTrainList()
        setTypefaces()
        initMoreSpecialPlans()
        binding.tvTrainDetailReport.setOnClickListener(this)
        binding.tvCustomNewPlan.setOnClickListener(this)
        binding.tvTrainHistory.setOnClickListener(this)
        checkVisitorState()
        // For user id 199999999 the special-plan list is shown at once, before any data arrives.
        if (UserManager.getInstance().userId == 199999999) {
            showPlanEmptyView()
        }
        initData()
    }

    private fun setTypefaces() {
        binding.tvTrainCourseCount.typeface = FontUtils.getNumberTypeface(context)
        binding.tvTrainBurn.typeface = FontUtils.getNumberTypeface(context)
        binding.tvTrainDuration.typeface = FontUtils.getNumberTypeface(context)
        binding.tvPlanProgressValue.typeface = FontUtils.getNumberTypeface(context)
    }

    private fun initMoreSpecialPlans() {
        // Pull-to-refresh is switched off; the wrapper only hosts the inner RecyclerView.
        binding.rvMoreSpecialPlans.mode = PullToRefreshBase.Mode.DISABLED

        binding.rvMoreSpecialPlans.recyclerView.layoutManager = LinearLayoutManager(activity)

        binding.rvMoreSpecialPlans.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.set(0, 0, 0, space16)
            }
        })
        binding.rvMoreSpecialPlans.recyclerView.adapter = moreSpecialPlansAdapter
        //创建向导
        trainPreviewHead = TrainPreviewHeadView(context!!)
        trainPreviewHead!!.setOnCydeTorListener(object : TrainPreviewHeadView.CydeTorListener {
            override fun onPlanTypeSelect() {
                // Choosing a plan type in the header reloads the special plans with argument 1.
                mPresenter.loadSpecialPlans(1)
            }
        })
        moreSpecialPlansAdapter.addHeaderView(trainPreviewHead!!)

        //查看预览
        moreSpecialPlansAdapter.setOnItemClickListener { _, _, position ->
            if (UserManager.getInstance().userId == 199999999) {
                object : VisitorInterceptor(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                    override fun onPass(view: View) {
                    }
                }.check(null)
                return@setOnItemClickListener
            }

            val trainInfo = moreSpecialPlansAdapter.getItem(position)
            // Tracks the plan click, then asks the presenter for that plan's preview using today's
            // date int.
            SensorsTracker.getInstance().onSpecialPlanClick(trainInfo.trainId.toString(), trainInfo.name)
            mPresenter.loadPlanPreview(todayTimestamp, trainInfo.trainId)
        }
    }

    /**
     * Recomputed on every read, so it follows the date across midnight instead of keeping the
     * value from creation time.
     */
    private val todayTimestamp: Int
        get() {
            return DateUtils2.toDateInt(Date())
        }

    /**
     * Ignores null users and a finishing activity. For user id 199999999 it shows the special-plan
     * list. Otherwise, while NewVisitorActivity is not in the stack and the changed user is the
     * current one, it schedules initData 300 ms later. Example: three callbacks 100 ms apart each
     * cancel the pending runnable, so a single initData runs 300 ms after the last callback.
     */
    override fun onUserChanged(base: UserBase?, type: AccountLogicManager.USER_ACTION_TYPE) {
        if (base != null && activity != null) {
            if (!activity!!.isFinishing) {
                checkVisitorState()
                if (base.userId == 199999999) {
                    showPlanEmptyView()
                    return
                }
                if (!ActivityStack.getInstance().containsActivity(activity, NewVisitorActivity::class.java)
                        && base.userId != 199999999) {
                    if (base.userId != UserManager.getInstance().userId) {
                        return
                    }
                    // 账号回调可能多次触发，延迟合并为一次刷新
                    ActivityStack.getInstance().handler.removeCallbacks(refreshRunnable)
                    ActivityStack.getInstance().handler.postDelayed(refreshRunnable, 300)
                }
            }
        }
    }

    private fun checkVisitorState() {
        val type = if (UserManager.getInstance().userId == 199999999) {
            VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT
        } else {
            VisitorInterceptType.NOT_INTERCEPT
        }
        // Lets the preview header redraw for the current user state.
        trainPreviewHead?.updateVisitorState()
    }

    override fun onResume() {
        super.onResume()

        // needShowNotify is armed by trainStatusEvent. It is cleared before the top-activity
        // check, so the guide is tried at most once per arming, and only while notifications are
        // off.
        if (needShowNotify && !TrainNotifyHelper.isNotifyEnabled()) {
            needShowNotify = false
            val topActivity = ActivityStack.getInstance().topActivity ?: return
            trainDetail?.run { TrainNotifyHelper.showNotifyGuide(topActivity, this) }
        }

        // The header refreshes on every resume.
        trainPreviewHead?.refresh()
        // When a day-complete dialog is pending, reloading the last state lets renderLastState
        // show it.
        if (needShowDayComplete && dayCompleteStartDate > 0) {
            refreshTrainState()
        }
    }

    //初始化数据
    private fun initData() {
        // Resetting both indexes makes the next renderTrainDetail pick a default day instead of
        // reselecting an index from an older list.
        selectedDatePosition = -1
        todayPosition = -1
        mPresenter?.initData()
    }

    /**
     * 检查tab是不是顶部，如果是展示或者隐藏引导
     */
    private fun checkTabVisibility() {
        // The guide is attempted only while some activity is on top of ActivityStack.
        ActivityStack.getInstance().topActivity ?: return
        updateTabGuide()
    }

    private fun refreshTrainState() {
        mPresenter?.loadTrainLastState()
    }

    /**
     * Caches the plan fields before switching views, because later detail rendering, exit handling
     * and clicks read them. Status 1 shows the course list and 2 shows the summary. Every other
     * value, including -1 and 0, shows the special-plan list.
     */
    override fun renderPlanStatus(cydeTor: TrainLastStateBean) {
        startDate = cydeTor.startDate
        endDate = cydeTor.endDate
        trainName = cydeTor.name
        userTrainId = cydeTor.userTrainId
        trainId = cydeTor.trainId
        trainOrigin = cydeTor.trainOrigin

        when (cydeTor.statuss) {
            -1, 0 -> showCustomPlanEmpty()
            1 -> {
                binding.rvMoreSpecialPlans.visibility = View.GONE
                binding.groupTrainList.visibility = View.VISIBLE
                binding.groupTrainSummary.visibility = View.GONE

            }
            2 -> {
                binding.rvMoreSpecialPlans.visibility = View.GONE
                binding.groupTrainList.visibility = View.GONE
                binding.groupTrainSummary.visibility = View.VISIBLE
            }
            3 -> showCustomPlanEmpty()
            4 -> showCustomPlanEmpty()
            else -> showCustomPlanEmpty()
        }
    }

    /**
     * 显示没有定制课程
     */
    private fun showCustomPlanEmpty() {
        // Gives the same visibility as showPlanEmptyView, plus a page-view event sent to the
        // tracker.
        binding.rvMoreSpecialPlans.visibility = View.VISIBLE
        binding.groupTrainList.visibility = View.GONE
        binding.groupTrainSummary.visibility = View.GONE

        SensorsTracker.getInstance().onCustomPlanPageView()
    }

    private fun updateTabGuide() {
        // The training list counts as on top only when the main tab index is 1 and the exercise
        // tab index is 0.
        val trainTabIsTop = MainApplication.mainTabIndex == 1 && MainApplication.exerciseTabIndex == 0
        if (trainTabIsTop) {
            waitingForTabSwitch = false
            if (isValidPosition(selectedDatePosition)) {
                val bean = trainDateAdapter.data[selectedDatePosition]
                // A day has courses when its status is not 2, isRelaxDay is not 1 and its course
                // list is non-empty. The guide needs this and also needs the day to be today.
                val hasCourse = bean.status != 2 && bean.isRelaxDay != 1 && bean.userTrainCourseList.size != 0
                val isToday = bean.startDate == DateUtils2.getTodayInt()
                guideCourseTrain(isToday, hasCourse)
            }
        } else {
            waitingForTabSwitch = true
        }
    }

    /**
     * Stores the detail and hands the plan info to CydeTorManager. The date strip is refilled only
     * when trainData is present, and this happens before any selection because selectDate indexes
     * trainDateAdapter.data. A still-valid selection is kept; otherwise a default day is chosen.
     * Then come the first-load guide check, the notification update, either the pending
     * day-complete dialog or the score check, and finally the menstruation button, which is shown
     * only when today is the selected day.
     */
    override fun renderTrainDetail(trainDetailBean: TrainDetailBean) {
        this.trainDetail = trainDetailBean
        CydeTorManager.getInstance().setTrainInfo(trainDetailBean.trainId, trainDetailBean.name, trainDetailBean.versionCode, trainDetailBean.imgUrl, trainOrigin, trainDetailBean.endDate)

        tvPlanName?.text = trainName
        if (trainDetailBean.trainData != null) {
            // The progress header is built from the detail alone, with no selected day.
            updateProgress(SportPlanDayCompleteBeanFactory().fromTrainDetail(trainDetailBean, null))
            trainDateAdapter.setList(markAdvanceSport(
                    trainDetailBean.userTrainEveryCourseList))
        }
        //已有有效的选中日期则继续选中，否则重置
        if (isValidPosition(selectedDatePosition)) {
            selectDate(selectedDatePosition)
        } else {
            applyTrainDetail(trainDetailBean)
        }

        if (firstLoad) {
            checkTabVisibility()
        }

        firstLoad = false

        showTrainNotification()

        //完成一天
        if (needShowDayComplete && dayCompleteStartDate > 0 && isValidPosition(selectedDatePosition)) {
            dayCompleteStartDate = 0
            needShowDayComplete = false
            showDayCompleteDialog(
                    SportPlanDayCompleteBeanFactory().fromTrainDetail(trainDetailBean, trainDateAdapter.data[selectedDatePosition]))
        } else {
            val trainData = trainDetailBean.trainData
            // With no dialog pending, a plan with at least 3 finished days calls
            // AppScoreHelper.checkShowScore. For example, a finishDayCount of 2 skips the call and
            // 3 makes it.
            if (trainData != null && trainData.finishDayCount >= 3) {
                AppScoreHelper.checkShowScore()
            }
        }
        refreshMenstruationState(todayPosition == selectedDatePosition)
    }

    private fun showTrainNotification() {
        // Stops without updating when there is no detail, no day list or no top activity.
        val trainDetail = trainDetail ?: return
        val userTrainEveryCourseList = trainDetail.userTrainEveryCourseList ?: return
        val topActivity = ActivityStack.getInstance().topActivity ?: return
        TrainNotifyHelper.updateNotify(
                topActivity,
                TrainPreviewConverter.convert(userTrainEveryCourseList)
        )
    }

    /**
     * Flags the first day after today that is neither a relax day nor status 2, then stops. The
     * flag is set in place on the same list it returns. Example: startDates of today-1, today+1
     * (relax) and today+2 (status 0) give isAdvanceSport true on the third entry only. Flags
     * already set on other entries are left as they are.
     */
    private fun markAdvanceSport(
        userTrainEveryCourseList: List<CourseEveryDayBean>
    ): List<CourseEveryDayBean> {
        val result = userTrainEveryCourseList
        val today = DateUtils2.toDateInt(Date())
        for (i in result.indices) {
            if ((result[i].startDate > today)
                    && (result[i].isRelaxDay != 1) && (result[i].status != 2)
            ) {
                result[i].isAdvanceSport = true
                break
            }
        }
        return result
    }

    private fun applyTrainDetail(
        trainDetail: TrainDetailBean
    ) {
        selectDefaultDate(trainDetail)
    }

    /**
     * When today lies inside the plan, each entry whose startDate equals today becomes
     * todayPosition and triggers scrollToToday, which also selects it. If no entry matches
     * exactly, nothing is selected. When today is outside the plan, the first day is selected if
     * the strip has one.
     */
    private fun selectDefaultDate(trainDetail: TrainDetailBean) {
        val userTrainEveryCourseList = trainDetail.userTrainEveryCourseList
        val isTodayInPlan = isTodayInPlan(userTrainEveryCourseList)
        if (isTodayInPlan) {
            for (i in userTrainEveryCourseList.indices) {
                if (userTrainEveryCourseList[i].startDate == DateUtils2.toDateInt(Date())) {
                    todayPosition = i
                    scrollToToday()
                }
            }
        } else {
            if (isValidPosition(0)) {
                selectedDatePosition = 0
                selectDate(0)
            }
        }
    }

    /**
     * Only the first and last startDate are compared, so this relies on the list being ordered by
     * date. An empty list gives false.
     */
    private fun isTodayInPlan(userTrainEveryCourseList: List<CourseEveryDayBean>): Boolean {
        if (userTrainEveryCourseList.isNotEmpty()) {
            val today = DateUtils2.toDateInt(Date())
            if (userTrainEveryCourseList[0].startDate <= today
                    && today <= userTrainEveryCourseList[userTrainEveryCourseList.lastIndex].startDate) {
                return true
            }
        }
        return false
    }

    private fun getDateHeader(): View {
        // Inflated against the list for its layout params but not attached, since the adapter adds
        // it as a header.
        val headView = layoutInflater.inflate(R.layout.item_home_train_list_date_head, binding.rvTrainListDetail, false)
        planProgressView = headView.findViewById(R.id.plan_progress_head)
        tvPlanDate = headView.findViewById(R.id.tv_plan_date_head)

        tvQuickToToday = headView.findViewById(R.id.tv_quick_to_today)
        layoutRestMenstrual = headView.findViewById(R.id.btnRestInMenstrualSingleton)
        tvQuickToToday?.setOnClickListener(this)

        rvPlanDate = headView.findViewById(R.id.rv_plan_date)
        rvPlanDate?.layoutManager = object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {}
        // When scrolling stops, the quick-to-today button shows only if today is outside the
        // visible range. Example: with the first visible item at 3, the last fully visible at 9
        // and today at 12, the button shows. With today at 5 it hides, and the menstruation button
        // is rechecked. Without a today index both controls are hidden.
        rvPlanDate?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> { //停止滚动
                        val linearManager = rvPlanDate?.layoutManager as? LinearLayoutManager ?: return
                        val firstItemPosition = linearManager.findFirstVisibleItemPosition()
                        val lastItemPosition = linearManager.findLastCompletelyVisibleItemPosition()

                        if (todayPosition == -1) {
                            tvQuickToToday?.visibility = View.GONE
                            layoutRestMenstrual?.visibility = View.INVISIBLE
                        } else {
                            val isInVisibleRange = firstItemPosition <= todayPosition && todayPosition <= lastItemPosition
                            tvQuickToToday?.visibility = if (!isInVisibleRange) View.VISIBLE else View.GONE
                            refreshMenstruationState(todayPosition == selectedDatePosition)
                        }
                    }
                }
            }
        })

        rvPlanDate?.adapter = trainDateAdapter
        // Tapping the already selected day does nothing, so the strip is neither re-centred nor
        // rebuilt.
        trainDateAdapter.setOnItemClickListener { _, view, position ->
            if (selectedDatePosition == position) {
                return@setOnItemClickListener
            }

            selectDate(position)

            // Centering waits 50 ms on the ActivityStack handler after the selection update.
            ActivityStack.getInstance().postDelayed(Runnable { scrollDateToCenter(view) }, 50)
        }

        return headView
    }

    /**
     * Scrolls the strip so the tapped item's centre lands on the strip's centre. Example: an item
     * at x 300 with width 100 has centre 350. A strip 400 wide has centre 200, so the strip
     * scrolls 150 px to the right. A view already detached from its parent is skipped.
     */
    private fun scrollDateToCenter(view: View) {
        view.parent ?: return
        val x = view.x + view.width / 2f
        val parentX = if (view.parent == null) {
            x
        } else {
            (view.parent as RecyclerView).width / 2f
        }

        val distance = NumberUtils.round(x - parentX)
        if (x != parentX) {
            (view.parent as RecyclerView).smoothScrollBy(distance, 0)
        }
    }

    /**
     * Inflates the plan-name header and keeps its name and skip views. Tapping the action area
     * reaches showActionDialog through onClick.
     */
    private fun createNameHeadView(): View {
        val headView = layoutInflater.inflate(R.layout.item_home_train_list_name_head, binding.rvTrainListDetail, false)
        val layoutAction = headView.findViewById<FrameLayout>(R.id.layout_plan_action)
        tvPlanName = headView.findViewById(R.id.tv_plan_name)
        tvSkip = headView.findViewById(R.id.tv_skip)

        layoutAction.setOnClickListener(this)

        return headView
    }

    private fun initTrainList() {
        binding.rvTrainListDetail.layoutManager = LinearLayoutManager(context)
        binding.rvTrainListDetail.adapter = trainAdapter
        // Headers stay visible when the adapter shows an empty view, so the date strip remains
        // usable on rest and empty days.
        trainAdapter.headerWithEmptyEnable = true
        // The adapter is a lazy field that outlives a recreated view. Old headers are therefore
        // cleared before the date strip and the name header are added, in that order.
        trainAdapter.removeAllHeaderView()

        trainAdapter.addHeaderView(getDateHeader())
        trainAdapter.addHeaderView(createNameHeadView())

        binding.rvTrainListDetail.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                val left = 0
                val top = 0
                val right = 0
                val bottom = 0

                // Adapter position 0 is the date header and gets no gap. Every other row,
                // including the name header, gets 16dp below it.
                if (position == 0) {
                    outRect.set(left, top, right, bottom)
                } else {
                    outRect.set(left, top, right, space16)
                }

            }
        })

        // Fast clicks on the same view id are dropped, as are positions outside the course data.
        trainAdapter.setOnItemClickListener { _, view, position ->
            if (ClickUtils.isFastClick(view.id)) {
                return@setOnItemClickListener
            }
            if (position < 0 || position >= trainAdapter.data.size) {
                return@setOnItemClickListener
            }
            // The selected day is saved to CydeTorManager, with its advance flag taken from
            // the adapter, before the detail screen opens.
            if (trainDetail != null && selectedDatePosition >= 0 && selectedDatePosition < trainDetail!!.userTrainEveryCourseList.size) {
                val courseEveryDayBean = trainDetail!!.userTrainEveryCourseList[selectedDatePosition]
                courseEveryDayBean.isAdvanceSport = trainAdapter.hasAdvanceSport()
                CydeTorManager.getInstance().setCurrentDay(courseEveryDayBean)
            }
            // Opens the detail screen at the clicked course index, passing trainOrigin == 4 as the
            // last flag.
            NewTrainDetailActivity.start(this@CydeTorFragment, position, false, false, trainOrigin == 4)

            // Posted sticky so that a subscriber registering after this click returns still
            // receives the course list and the advance flag.
            EventBus.getDefault().postSticky(EventMessages.TrainCourseListEvent(CourseConverter.convert(trainAdapter.data, trainAdapter.hasAdvanceSport())))
        }
    }

    /**
     * Runs only for today when the day has courses. An empty View added to the window's decor view
     * serves as the guide target. It is 44dp narrower than the fragment and placed 22dp from the
     * left, which leaves 22dp on each side. Example: a width of 1080 px at density 3 gives a 948
     * px target at x 66. Exceptions in this setup are logged.
     */
    private fun guideCourseTrain(isToday: Boolean, isHasCourse: Boolean) {
        if (isToday && isHasCourse && binding.rvTrainListDetail != null) {
            try {
                val fullView = view
                if (fullView != null) {
                    val guideHeight = fullView.bottom

                    val fullWidth = fullView.width
                    val targetView = View(context)
                    val rootView = activity?.window?.decorView as ViewGroup
                    rootView.addView(targetView)
                    targetView.layoutParams.width = fullWidth - DensityUtil2.dpToPx(44f)
                    // 需要上一层执行完 rv 列表加载完毕，
                    //  可以获取到正确的 rv.childCount 的值
                    ActivityStack.getInstance().handler.postDelayed({
                        //下级列表
                        val rv = binding.rvTrainListDetail

                        // Needs at least two list children. The target spans from the top of child
                        // 1 to the lower of the last child's bottom and the fragment's bottom, and
                        // it sits 5dp below child 1. The target is removed when the guide closes,
                        // or at once when the guide cannot be shown.
                        if (rv.childCount > 1) {
                            val nextTarget = rv.getChildAt(1)
                            val maxTarget = rv.getChildAt(rv.childCount - 1)
                            if (maxTarget != null) {
                                targetView.layoutParams.height = Math.min(maxTarget.bottom, guideHeight) - nextTarget.top
                                targetView.y = (nextTarget.y + nextTarget.height + DensityUtil2.dpToPx(5f))
                                targetView.x = DensityUtil2.dpToPx(22f).toFloat()

                                val currentActivity = activity
                                if (currentActivity != null && isVisible) {
                                    GuideCourseHomeV460(currentActivity).show(targetView, {
                                        rootView.removeView(targetView)
                                    }, isToday)
                                    return@postDelayed
                                }
                            }
                        }
                        // No guide was shown, so the target view is taken off the window again.
                        rootView.removeView(targetView)
                    }, 500)
                }
            } catch (e: Exception) {
                Logger.e(CydeTorFragment::class.simpleName, "引导出现异常 " + e.message)
            }

        }
    }

    /**
     * Opens the preview with the detail and share data; this needs an attached context.
     */
    override fun openPreview(specialPlanPreviewBean: TrainDetailBean, shareData: ShareTrainPreviewBean) {
        SpecialPlanPreviewActivity.start(context!!, specialPlanPreviewBean, shareData)
    }

    /**
     * Fills the summary card. The rank image, counts, duration and progress come from
     * userTrainData and are skipped when it is null. The date range and the name always update.
     */
    override fun renderLastState(lastStateBean: TrainLastStateBean) {
        val userTrainData = lastStateBean.userTrainData
        if (userTrainData != null) {
            binding.ivSummaryReportRank.setBackgroundResource(EnumTrainDesign.getInstance(userTrainData.rank).imgId)

            binding.tvTrainCourseCount.text = userTrainData.trainCount.toString()
            binding.tvTrainBurn.text = userTrainData.fatBurningCount.toString()
            binding.tvTrainDuration.text = CourseUtils.formatDuration(userTrainData.trainTimeCount)

            val progressCourse: Long
            //兼容版本 versionCode 为 3 及以上时使用 finishDayCount
            if (lastStateBean.versionCode < 3) {
                binding.tvPlanProgress.text = userTrainData.courseFinPer.toString() + "%"
                binding.tvProgressDayUnit.visibility = View.GONE
                // courseFinPer is already a percentage and goes to the progress bar unchanged.
                progressCourse = userTrainData.courseFinPer.toLong()
            } else {
                binding.tvPlanProgress.text = userTrainData.finishDayCount.toString() + "/" + lastStateBean.trainDay
                binding.tvProgressDayUnit.visibility = View.VISIBLE
                val trainDay = lastStateBean.trainDay ?: 1
                // Example: 7 finished days of 28 gives 7 × (1/28) = 0.25, kept to 2 decimals, and
                // then 25 as the bar value out of 100. A null or non-positive trainDay counts as
                // 1, and a null finishDayCount counts as 0.
                val number = NumberUtils.keepDecimal((userTrainData.finishDayCount ?: 0) * (1f / ((if (trainDay > 0) trainDay else 1) * 1f)), 2)
                progressCourse = (number * 100L).toLong()
            }
            TrainProgressHelper.setProgressText(context!!, progressCourse.toString(), binding.tvPlanProgressValue, 10f)
            binding.planProgress.setMax(100L).setProgress(progressCourse).start()
        }

        // startDate and endDate come from renderPlanStatus, so that call must have run first for
        // the range to be correct.
        binding.tvPlanDuration.text = DateUtils2.format(Date(startDate * 1000L), EnumDateFormatter.DATE_DOT_YEAR.formatter) + " - " +
                DateUtils2.format(Date(endDate * 1000L), EnumDateFormatter.DATE_DOT_YEAR.formatter)

        binding.tvSummaryTrainPlanName.text = lastStateBean.name
        // The dialog here is built from the summary plus the course counts saved from the activity
        // result.
        if (needShowDayComplete && dayCompleteStartDate > 0 && isValidPosition(selectedDatePosition)) {
            dayCompleteStartDate = 0
            needShowDayComplete = false
            val bean = SportPlanDayCompleteBeanFactory().fromLastState(lastStateBean)
            bean.courseCount = courseCount
            bean.courseDayNum = courseDayNum
            showDayCompleteDialog(bean)
        }
    }

    /**
     * Replaces the plan list, then adds the end-of-list footer.
     */
    override fun renderSpecialPlans(specialPlansBean: SpecialPlanListBean) {
        moreSpecialPlansAdapter.setList(specialPlansBean.rows)
        showEndOfList()
    }

    private fun showEndOfList() {
        // The footer is added only once, so repeated renders do not stack end markers. Its padding
        // values are raw pixels.
        if (!moreSpecialPlansAdapter.hasFooterLayout()) {
            val endView = TextView(context)
            endView.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )

            endView.gravity = Gravity.CENTER
            endView.setPadding(0, 16, 0, 30)
            endView.setTextColor(ResourceUtils.getColor(R.color.menstrual_desc_color_50))
            endView.textSize = 14f
            endView.text = "啊哦，已经到底了"

            moreSpecialPlansAdapter.addFooterView(endView)
        }
    }

    /**
     * Forwards the plan to the presenter's requestShareData.
     */
    override fun onPreviewRequest(specialPlanPreviewBean: TrainDetailBean) {
        mPresenter.requestShareData(specialPlanPreviewBean)
    }

    /**
     * The rest button shows only when the caller reports today as selected, today has a valid
     * index and the quick-to-today button is not visible. Its action sends adjustMenstruation with
     * true and today's date int for the current plan, then tracks the request. In every other case
     * the layout becomes INVISIBLE, which keeps its space.
     */
    override fun refreshMenstruationState(isMenstruation: Boolean) {
        val layoutRest = layoutRestMenstrual ?: return
        //经期 样式
        if (isMenstruation && isValidPosition(todayPosition) && tvQuickToToday?.visibility != View.VISIBLE) {
            lazyManager.showMenstrualRest(layoutRest, trainDateAdapter.data[todayPosition]) {
                val bean = trainDetail
                if (bean != null) {
                    mPresenter.adjustMenstruation(bean.userTrainId, true, DateUtils2.toDateInt(Date()))

                    val day = "经期"
                    SensorsTracker.getInstance().onAskLeave(trainDetail?.trainId.toString(), trainDetail?.name,
                            trainDateAdapter.data[todayPosition].dayNum, day, true, day)
                }
            }
            return
        }
        layoutRest.visibility = View.INVISIBLE
    }

    override fun onAccountRefreshed() {

    }

    override fun onWeightTypeChanged(type: WeightType?) {

    }

    override fun onAccountCleared() {

    }


    override fun onClick(view: View) {
        // For user id 199999999, every click runs only the interceptor check and the click report.
        if (UserManager.getInstance().userId == 199999999) {
            object : VisitorInterceptor(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                override fun onPass(view: View) {
                }
            }.check(null)
            emptySafeStatistic(view)
            return
        }

        // Double taps on the same view id are dropped but still reported.
        if (ClickUtils.isFastDoubleClick(view.id)) {
            emptySafeStatistic(view)
            return
        }
        // Each handled branch ends in the same click report below.
        when (view.id) {
            R.id.layout_plan_action -> showActionDialog()
            R.id.tv_custom_new_plan -> if (context != null) {
                showCustomPlanEmpty()
            }
            R.id.tv_quick_to_today -> scrollToToday()
            R.id.tv_train_detail_report -> context?.run {
                NewTrainReportActivity.start(this, userTrainId)
            }
            R.id.tv_train_history -> context?.let { TrainHistoryActivity.to(it) }
        }
        emptySafeStatistic(view)
    }

    /**
     * Needs a today index. The scroll runs 50 ms later: today is placed at the strip's left edge,
     * then a 1 px smooth scroll passes the strip through a scroll state that ends at idle. That
     * idle state makes the header's listener recompute the quick-to-today button. If today was not
     * already selected, the selection then moves there in the same way as selectDate, with bounds
     * checks on both indexes.
     */
    private fun scrollToToday() {
        if (todayPosition < 0) {
            return
        }
        val dateList = rvPlanDate
        if (dateList != null && dateList.layoutManager != null && dateList.adapter != null) {
            ActivityStack.getInstance().postDelayed(Runnable {
                (rvPlanDate!!.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(todayPosition, 0)
                rvPlanDate!!.smoothScrollBy(1, 0)
                if (selectedDatePosition != todayPosition) {
                    layoutRestMenstrual?.visibility = View.INVISIBLE
                }
            }, 50)
        }
        if (selectedDatePosition == todayPosition) {
            return
        }
        val adapter = trainDateAdapter
        adapter.updateCompletedState(hasCompletedDay())
        if (selectedDatePosition >= 0 && selectedDatePosition <= adapter.data.size - 1) {
            adapter.data[selectedDatePosition].isSelected = false
            adapter.notifyItemChanged(selectedDatePosition, false)
        }
        if (todayPosition >= 0 && todayPosition <= adapter.data.size - 1) {
            adapter.data[todayPosition].isSelected = true
            selectedDatePosition = todayPosition
            adapter.notifyItemChanged(selectedDatePosition, true)
            tvPlanDate?.text = adapter.data[todayPosition].startDateAndWeekString
            refreshLazyState(adapter.data[todayPosition])
        }
    }

    /**
     * 数据申报
     */
    private fun emptySafeStatistic(clickView: View) {
        // Reports the click to the Sensors SDK by hand; each click handler in this class ends
        // here.
        SensorsDataAutoTrackHelper.trackViewOnClick(clickView)
    }

    override fun showToastStr(msg: String?) {
        showToast(msg)
    }

    private fun reportPage(sensorsEvent: String) {
        SensorsTracker.getInstance().onPlanActionClick(sensorsEvent)
    }

    /**
     * Unregisters both listeners added in onViewCreated before the base teardown runs.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        AccountLogicManager.getInstance().removeAccountChangeListener(this)
        super.onDestroy()
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Shows only the special-plan list, without the page-view event that showCustomPlanEmpty
     * sends.
     */
    override fun showPlanEmptyView() {
        binding.rvMoreSpecialPlans.visibility = View.VISIBLE
        binding.groupTrainList.visibility = View.GONE
        binding.groupTrainSummary.visibility = View.GONE
    }

    /**
     * On success both indexes reset, all plan data reloads and the notification is cancelled.
     * After that, origin 1 reloads special plans with argument 2, and origin 4 reloads the preview
     * of the same trainId. Without a top activity the method returns before the cancel and before
     * these follow-up loads.
     */
    override fun onPlanExitResult(isSuccess: Boolean) {
        if (isSuccess) {
            selectedDatePosition = -1
            todayPosition = -1
            mPresenter?.initData()
            showToast(R.string.sport_plan_exit_success)
            val topActivity = ActivityStack.getInstance().topActivity ?: return
            TrainNotifyHelper.cancelNotify(topActivity)

            when (trainOrigin) {
                1 -> mPresenter.loadSpecialPlans(2)
                4 -> mPresenter.loadPlanPreview(todayTimestamp, trainId)
            }
        } else {
            showToast(R.string.sport_plan_exit_failure)
        }
    }

    /**
     * A successful refresh reloads the detail for the cached userTrainId; a failed one reloads the
     * last state instead.
     */
    override fun onRefreshResult(isSuccess: Boolean) {
        if (isSuccess) {
            mPresenter?.loadTrainDetail(userTrainId)
        } else {
            mPresenter?.loadTrainLastState()
        }
    }

    override fun isFinish(): Boolean {
        return if (activity == null || activity!!.isFinishing) {
            true
        } else false

    }

    /**
     * Sticky so that a completion posted while this fragment was not registered still arrives. It
     * is removed at once so it is handled only once. The matching course gets status 1 and is
     * redrawn at its adapter position, which adds the header count: with 2 headers, data index 3
     * is position 5. The selected day is then rebuilt through refreshLazyState.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun courseCompleteEvent(trainStatusEvent: EventMessages.CourseCompleteEvent) {
        EventBus.getDefault().removeStickyEvent(trainStatusEvent)
        val userTrainCourseId = trainStatusEvent.userTrainCourseId
        if (view == null || binding.rvTrainListDetail == null
                || binding.rvTrainListDetail.layoutManager == null) {
            return
        }

        val size = trainAdapter.data.size
        for (i in 0 until size) {
            val item = trainAdapter.getItem(i)
            if (item.userTrainCourseId == userTrainCourseId) {
                item.setStatuss(1)
                trainAdapter.notifyItemChanged(trainAdapter.headerLayoutCount + i, item.isTrainComplete)
                refreshLazyState(trainDateAdapter.data[selectedDatePosition])
            }
        }
    }

    /**
     * A finished day reloads the last state, which also shows any armed day-complete dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getTrainDayComplete(event: BleEvent.TrainDayCompleteEvent) {
        refreshTrainState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun indexEvent(event: EventMessages.MainTabChangeEvent) {
        // Repeats the deferred guide check once the user reaches the training list.
        if (waitingForTabSwitch && MainApplication.mainTabIndex == 1 && MainApplication.exerciseTabIndex == 0) {
            waitingForTabSwitch = false
            checkTabVisibility()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trainStatusEvent(trainStatusEvent: EventMessages.TrainStatusEvent) {
        // A new plan re-arms the notify guide when notifications are off and lets the course guide
        // run again. Every status reloads the data.
        if (trainStatusEvent.status == EventMessages.TrainStatusEvent.STATUS_NEW) {
            needShowNotify = !TrainNotifyHelper.isNotifyEnabled()
            firstLoad = true
            GuideCourseHomeV460.resetGuide()
        }
        initData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Rebuilds the course list and skip button for one day. A relax day, or a day with no courses
     * and a status other than 3, gets the empty layout. A menstrual adjustment turns the button
     * into a cancel-adjustment button. Status 3 or 2 replaces the list with the rest layout and
     * offers cancel-skip, which is hidden for status 2. When isTodayHasTrain holds with another
     * status, the button is hidden and the lazy check runs. Otherwise skipping is offered while
     * leave remains.
     */
    private fun refreshLazyState(cur: CourseEveryDayBean) {
        trainAdapter.updateAdvanceSport(cur.isAdvanceSport)
        trainAdapter.setList(cur.userTrainCourseList)
        trainAdapter.removeAllFooterView()
        tvSkip?.visibility = if (cur.isToday) View.VISIBLE else View.GONE
        // Example: a non-relax day with status 3, no courses and no menstrual adjustment still
        // enters this branch and shows the rest layout.
        if (cur.isRelaxDay != 1 && (cur.status == 3 || cur.userTrainCourseList.size != 0)) {
            if (cur.menstrualAdjust == 1) {
                layoutRestMenstrual?.visibility = View.INVISIBLE
                tvSkip?.text = getString(R.string.cancel_menstruation_adjust)
                tvSkip?.setOnClickListener { view ->
                    if (trainDetail != null) {
                        // adjustMenstruation and askLeave in this method always send today's date
                        // int, whichever day is selected.
                        mPresenter.adjustMenstruation(trainDetail?.userTrainId ?: 0, false, DateUtils2.toDateInt(Date()))
                        SensorsTracker.getInstance().onCancelLeave(trainDetail?.trainId.toString(), trainDetail?.name, cur.dayNum, "经期")
                    }
                    emptySafeStatistic(view)
                }
            } else if (cur.isTodayHasTrain || (cur.status == 3) || (cur.status == 2)) {
                if (cur.status == 3 || (cur.status == 2)) {
                    tvSkip?.text = getString(R.string.sport_cancel_skip)

                    if (cur.status == 2) tvSkip?.visibility = View.GONE
                    trainAdapter.setList(null)
                    trainAdapter.setEmptyView(R.layout.item_home_train_list_rest)
                    tvSkip?.setOnClickListener { view ->
                        if (trainDetail != null) {
                            mPresenter.askLeave(trainDetail?.userTrainId ?: 0, false, DateUtils2.toDateInt(Date()))
                        }
                        SensorsTracker.getInstance().onCancelLeave(trainDetail?.trainId.toString(), trainDetail?.name, cur.dayNum, "请假")
                        emptySafeStatistic(view)
                    }
                } else {
                    tvSkip?.visibility = View.GONE
                    // Refreshes the menstruation button after the lazy check, but only when the
                    // selected day is today.
                    lazyManager.checkLazyState {
                        if (cur.isToday) {
                            refreshMenstruationState(todayPosition == selectedDatePosition)
                        }
                    }
                }
            } else {
                val trainDetail = trainDetail ?: return
                // With no leave count left, the skip button is hidden.
                if (trainDetail.askLeaveRemainCount <= 0) {
                    tvSkip?.visibility = View.GONE
                    return
                }
                tvSkip?.text = getString(R.string.sport_skip)
                // The dialog receives the remaining leave count and the day's startDate.
                // Confirming asks for leave with true and today's date int, and tracks the reason
                // and the allMonth choice.
                tvSkip?.setOnClickListener { view ->
                    SkipSportPlanDialog.show(activity!!, trainDetail.askLeaveRemainCount, cur.startDate,
                    object : SkipSportPlanDialog.OnSkipConfirmListener {
                        override fun onConfirm(reasonName: String, allMonth: Boolean, needAdjust: Boolean) {
                            mPresenter.askLeave(trainDetail.userTrainId, true, DateUtils2.toDateInt(Date()))
                            val currentDetail = this@CydeTorFragment.trainDetail
                            SensorsTracker.getInstance().onAskLeave(currentDetail?.trainId.toString(), currentDetail?.name, cur.dayNum, reasonName, allMonth, "请假")
                        }
                    })
                    emptySafeStatistic(view)
                }
            }
        } else {
            trainAdapter.setList(null)
            trainAdapter.setEmptyView(R.layout.item_home_train_list_empty)
            tvSkip?.visibility = View.GONE
        }
    }


    /**
     * Needs loaded detail. Each action opens its screen or dialog. History, re-customise, exit and
     * notify also report the action name to the tracker; adjust does not.
     */
    private fun showActionDialog() {
        if (trainDetail == null) {
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        val fragment = childFragmentManager.findFragmentByTag("SportPlanActionDialog")
        if (fragment != null) {
            transaction.remove(fragment)
        }
        val actionDialog = SportPlanActionDialog.newInstance()
        actionDialog.setOnActionListener(object : SportPlanActionListener {
            override fun onTrainHistory() {
                TrainHistoryActivity.to(context!!)
                reportPage(getString(R.string.train_history))
            }

            override fun onReCustom() {
                showReCustomDialog()
                reportPage(getString(R.string.sport_plan_recustom))
            }

            override fun onExitPlan() {
                reportPage(getString(R.string.train_exit))
                val bean = trainDetail
                if (bean != null) {
                    CydeTorExitActivity.start(context!!, bean.userTrainId)
                }
            }

            override fun onNotifySetting() {
                CydeTorNotifyActivity.start(context!!, trainDetail)
                reportPage(getString(R.string.sport_plan_notify))
            }

            override fun onAdjustPlan() {
                TrainAdjustActivity.start(context!!, trainDetail)
            }
        })
        actionDialog.show(childFragmentManager, "SportPlanActionDialog")
    }


    /**
     * Asks for confirmation before re-customising. The right button closes the dialog and, when
     * detail is loaded, asks the presenter to re-customise that userTrainId. The left button only
     * closes the dialog. Both report the click.
     */
    private fun showReCustomDialog() {
        val mReCustomConfirmDialog = CommonDialog(context!!)
        mReCustomConfirmDialog.setMessage(getString(R.string.recustom_plan_confirm_tip))
                .setRightText(getString(R.string.sure))
                .setLeftText(getString(R.string.cancel))
                .showDialog()
        mReCustomConfirmDialog.setOnViewClickListener(View.OnClickListener { view ->
            when (view.id) {
                R.id.id_left_tv -> mReCustomConfirmDialog.closeDialog()
                R.id.id_right_tv -> {
                    mReCustomConfirmDialog.closeDialog()
                    val bean = trainDetail
                    if (bean != null) {
                        mPresenter?.reCustomPlan(bean.userTrainId)
                    }
                }
            }
            emptySafeStatistic(view)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reads the result only for requestCode 999 with RESULT_OK, and only when the
        // SHOW_DAY_COMPLETE extra is a SportPlanDayCompleteBean. Its values arm the dialog that
        // the reload in onResume, or the next render, will show.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            data?.run {
                val completeBean = getSerializableExtra("SHOW_DAY_COMPLETE")
                when {
                    completeBean is SportPlanDayCompleteBean -> {
                        needShowDayComplete = completeBean.showDayCompleteDialog
                        dayCompleteStartDate = completeBean.showDayCompleteStartDate
                        courseCount = completeBean.courseCount
                        courseDayNum = completeBean.courseDayNum
                    }
                }
            }
        }
    }

    /**
     * Tagged with the dialog's class name. Auto tracking is switched off before the dialog shows,
     * and the dialog's callback redraws the progress header from the same bean.
     */
    private fun showDayCompleteDialog(bean: SportPlanDayCompleteBean) {
        val simpleName = SportPlanDayCompleteDialog::class.java.simpleName
        val transaction = childFragmentManager.beginTransaction()
        val fragment = childFragmentManager.findFragmentByTag(simpleName)
        if (fragment != null) {
            transaction.remove(fragment)
        }
        val dayCompleteDialog = SportPlanDayCompleteDialog.newInstance(bean) {
            updateProgress(bean)
        }
        SensorsManager.getInstance().setAutoTrackEnabled(false)
        dayCompleteDialog.show(childFragmentManager, simpleName)
    }

    private fun updateProgress(bean: SportPlanDayCompleteBean) {
        planProgressView?.bindData(bean)
    }

    /**
     * True when any day has status 1. The result is passed to the date adapter before each
     * selection change.
     */
    private fun hasCompletedDay(): Boolean {
        return trainDateAdapter.data.any { it.status == 1 }
    }

    /**
     * Bounds come from the date adapter's current list, not from the detail's list.
     */
    private fun isValidPosition(position: Int): Boolean {
        return position >= 0 && position < trainDateAdapter.data.size
    }

    /**
     * The caller must pass a valid index. The old day is deselected and redrawn with payload
     * false, and the new day is redrawn with payload true. The header date and the course list
     * then follow the new day.
     */
    private fun selectDate(position: Int) {
        trainDateAdapter.updateCompletedState(hasCompletedDay())
        if (selectedDatePosition >= 0 && selectedDatePosition <= trainDateAdapter.data.size - 1) {
            trainDateAdapter.data[selectedDatePosition].isSelected = false
            trainDateAdapter.notifyItemChanged(selectedDatePosition, false)
        }
        trainDateAdapter.data[position].isSelected = true
        trainDateAdapter.notifyItemChanged(position, true)
        selectedDatePosition = position
        tvPlanDate?.text = trainDateAdapter.data[position].startDateAndWeekString
        refreshLazyState(trainDateAdapter.data[position])
    }

    private fun loadCourseDay(fromDate: Int, toDate: Int, force: Boolean) {
        mPresenter.loadTrainCourse(fromDate, toDate, UserManager.getInstance().userId, userTrainId, force)
    }

    private fun handleTagList(list: List<String>) {
    }

    /**
     * Each call inflates and adds another footer; refreshLazyState clears footers when the day
     * changes. The More button posts ExerciseTabEvent(2), the inner list shows the given courses,
     * and the animation loads from the app's assets.
     */
    override fun renderRehearseCourses(rehearses: List<CourseBean>?) {
        val footLayout = layoutInflater.inflate(R.layout.layout_header_sport_plan_rehearse, binding.rvTrainListDetail, false)
        trainAdapter.addFooterView(footLayout)
        val btnMore = footLayout.findViewById<LinearLayout>(R.id.btnMore)
        btnMore?.setOnClickListener { view ->
            EventBus.getDefault().post(EventMessages.ExerciseTabEvent(2))
            emptySafeStatistic(view)
        }
        val pagView = footLayout.findViewById<PAGView>(R.id.pagView)
        val rvRehearse = footLayout.findViewById<RecyclerView>(R.id.rvRehearse)
        val rehearseAdapter = TrainRehearseAdapter()
        val rehearseLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvRehearse.layoutManager = rehearseLayoutManager
        rvRehearse.adapter = rehearseAdapter
        rehearseAdapter.setList(rehearses)
        if (pagView != null) {
            val pagFile = PAGFile.Load(context?.assets, "pag/scale_man/small_man.pag")
            pagView.setComposition(pagFile)
        }
        pagView.play()
    }


    /**
     * Gives the presenter the fragment's context, which is null while the fragment is detached.
     */
    override fun context(): Context? = context

}

/*
 * Runs the sport-plan home screen. It shows one of three panes: a list of special plans, the
 * active plan with a horizontal date strip above the selected day's courses, or a summary of a
 * finished plan. CydeTorPresenter loads the data and calls back into the HomeView methods.
 * showLastState picks the pane, and showTrainDetail fills the date strip and then selects a day
 * through selectDayPosition, which leads to bindDayCourses and setupTrainDay or setupEmptyDay.
 * selectedPosition and todayPosition index into dateAdapter.data and are cleared by initData
 * before each full reload. EventBus events, account changes and activity results all feed back
 * into initData or loadTrainDetail.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.home

import account.AccountChangeNotifier
import account.UserChangeListener
import analytics2.SensorsTracker
import analytics2.ToggleState
import android.annotation.SuppressLint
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
import app.cydetor.complete.SportPlanDayCompleteDialog
import app.cydetor.complete.SportPlanDayCompleteMapper
import app.cydetor.inject.CourseRehearseAdapter
import app.cydetor.inject.DateSelectionListener
import app.cydetor.inject.HiltFragment
import app.cydetor.inject.HomeTrainListAdapter
import app.cydetor.inject.MoreSpecialPlansAdapter
import app.cydetor.inject.SportPlanActionListener
import app.cydetor.inject.SportPlanLazyGuyManager
import app.cydetor.inject.TrainDateAdapter
import app.health4.RecipeHolders
import com.fenvatia.haoqing.ui.ActivityStack
import app.locator.AppRouter
import app.locator.Wrappers
import rating.RatingService
import app.logging.FileLogger
import app.report3.WeekReportListener
import app.share.ShareHolders
import app.train.CydeTorManager
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import app.util7.TouchAreaHelper
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE
import com.fenvatia.haoqing.base.view.R as BaseR
import com.fenvatia.scale.R
import com.fenvatia.haoqing.cydetor.databinding.FragmentCydeTorBinding
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType
import com.fenvatia.haoqing.res.common.R as CommonR
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.SpecialPlanListBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainLastStateBean
import cydetor.route.CydeTorRouter
import com.fenvatia.haoqing.ui.activity.cydetor.exit.CydeTorExitActivity
import com.fenvatia.haoqing.ui.activity.cydetor.home.complete.SportPlanDayCompleteBean
import com.fenvatia.haoqing.ui.activity.cydetor.notify.CydeTorNotifyActivity
import com.fenvatia.haoqing.ui.activity.cydetor.notify.SportPlanAlertHelper
import com.fenvatia.haoqing.ui.activity.cydetor.report.NewTrainReportActivity
import com.fenvatia.haoqing.ui.activity.cydetor.set.preview.SpecialPlanPreviewActivity
import com.fenvatia.haoqing.ui.activity.cydetor.set.preview.SportPlanAlertUtil
import com.fenvatia.haoqing.ui.activity.cydetor.set.step.adjust.TrainAdjustActivity
import com.fenvatia.haoqing.ui.activity.cydetor.train.TrainHistoryActivity
import com.fenvatia.haoqing.ui.activity.cydetor.view.SportPlanProgressView
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetRecommendSportFoodBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareBean
import com.fenvatia.haoqing.ui.dialog.NewYmDialogYesNo
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase
import com.fenvatia.haoqing.ui.view.guide.BaseGuideView
import com.fenvatia.haoqing.view.GuideCourseHomeV460
import com.fenvatia.lib.application.BaseApplication
import androidx.annotation.Keep
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.libpag.PAGFile
import org.libpag.PAGView
import app.date.DateUtils2
import app.date.DensityUtils
import app.date.NumberUtils
import java.lang.ref.WeakReference
import java.util.Date
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Serves as the presenter's HomeView, as the click listener for header and summary views, as the
 * account-change listener and as the date-selection listener, so all of these callbacks arrive on
 * this one instance.
 */
@Keep
class CydeTorFragment :
    HiltFragment<CydeTorPresenter, FragmentCydeTorBinding>(),
    HomeContract.HomeView,
    View.OnClickListener,
    UserChangeListener,
    DateSelectionListener {

    /**
     * Factory methods store the target-plan flag in the arguments bundle, so the flag survives the
     * fragment being recreated from saved state.
     */
    companion object {
        const val KEY_NEED_SHOW_TARGET_PLAN = "NEED_SHOW_TARGET_PLAN"

        @JvmStatic
        fun newInstance(): CydeTorFragment = newInstance(false)

        @JvmStatic
        fun newInstance(needShowTargetPlan: Boolean): CydeTorFragment =
            CydeTorFragment().apply {
                // The flag is read only once, by the lazy showTargetPlan property, under this same
                // key.
                arguments = Bundle().apply { putBoolean(KEY_NEED_SHOW_TARGET_PLAN, needShowTargetPlan) }
            }
    }

    /**
     * Filled by field injection. It stays nullable, so the add and remove listener calls in
     * onViewCreated and onDestroy are skipped quietly when no notifier is present.
     */
    @Inject
    @JvmField
    var accountNotifier: AccountChangeNotifier? = null

    /**
     * Set from the last-state response. After a successful exit it is passed to
     * specialTrainPreview2 when the plan origin is 4.
     */
    private var trainId: Int = 0
    /**
     * Falls back to false when the fragment has no arguments, for example when it is created
     * without newInstance. In that case every target-plan card method hides the card.
     */
    private val showTargetPlan: Boolean by lazy { arguments?.getBoolean(KEY_NEED_SHOW_TARGET_PLAN, false) ?: false }
    /**
     * 16dp converted to pixels once. initPlanList's decoration uses it as the bottom gap under
     * every course row except adapter position 0.
     */
    private val spacing: Int by lazy { DensityUtils.dpToPx(context, 16f) }
    /**
     * isUseEmpty lets the adapter show the empty or rest layouts that bindDayCourses swaps in when
     * a day has no courses to list.
     */
    private val planAdapter: HomeTrainListAdapter by lazy {
        HomeTrainListAdapter().apply { isUseEmpty = true }
    }
    private val dateAdapter: TrainDateAdapter by lazy { TrainDateAdapter() }
    private val moreAdapter: MoreSpecialPlansAdapter by lazy { MoreSpecialPlansAdapter() }
    /**
     * Holds the context only weakly, so the manager does not keep a detached fragment's context
     * alive.
     */
    private val guyManager: SportPlanLazyGuyManager by lazy {
        SportPlanLazyGuyManager(WeakReference(context))
    }

    /**
     * These values are copied from showLastState and are later used to reload the detail, open the
     * report and choose follow-up actions after an exit.
     */
    private var userTrainId: Int = 0
    private var startDate: Int = 0
    private var endDate: Int = 0
    private var planName: String? = null
    /**
     * Plan origin. A value of 1 shows the personal tag and selects week day 2 after an exit. A
     * value of 4 marks a special plan when course detail opens and starts a special preview after
     * an exit.
     */
    private var planOrigin: Int = 1
    private var trainDetail: TrainDetailBean? = null
    private var targetBean: NewTargetBean? = null
    private var previewHead: TrainPreviewHeadView? = null

    /**
     * These four fields hand off the day-complete result from onActivityResult. showTrainDetail or
     * showResumeDialog uses them once, and only while showDayCompleteDialog is true and the start
     * date is positive, and then clears both.
     */
    private var showDayCompleteDialog: Boolean = false
    private var dayCompleteStartDate: Int = 0
    private var courseCount: Int = 0
    private var courseDayNum: Int = 0

    /**
     * Set by a reset event when plan alerts are off. onResume then offers the notify dialog once
     * and clears the flag.
     */
    private var pendingNotifyCheck = false
    /**
     * True only for the first detail load after creation or a reset event, so the course guide
     * bubble is tried only then.
     */
    private var initialLoad = true
    /**
     * Holds a start-of-day value in seconds. The presenter reads it through getCurrentDay, and the
     * recipe and mode events reset it to today.
     */
    private var currentDay: Int = DateUtils2.startOfDaySeconds(Date())

    /**
     * References to the open dialogs are kept so dismissAllDialogs can close every one of them
     * when the screen layout changes on a large screen.
     */
    private var actionDialog: SportPlanActionDialog? = null
    private var skipDialog: SkipSportPlanDialog? = null
    private var recustomDialog: NewYmDialogYesNo? = null
    private var changeDialog: NewYmDialogYesNo? = null
    private var notifyDialog: NewYmDialogYesNo? = null
    private var dayCompleteDialog: SportPlanDayCompleteDialog? = null

    /**
     * A single Runnable instance lets resetUser cancel a pending post before posting again. Rapid
     * account changes therefore lead to one initData call.
     */
    private val initDataRunnable = Runnable { initData() }

    /**
     * These views live inside the list headers. They stay null until createProgressHeader and
     * createNameHeader inflate them, which is why every use of them goes through a safe call.
     */
    private var progressView: SportPlanProgressView? = null
    private var personalTagView: TextView? = null
    private var dateHeadView: TextView? = null
    private var quickToTodayView: TextView? = null
    private var restButton: LinearLayout? = null
    private var dateRecycler: RecyclerView? = null
    private var planNameView: TextView? = null
    private var skipView: TextView? = null

    /**
     * Both are indexes into dateAdapter.data, and -1 means none. isValidPosition guards most reads
     * of them.
     */
    private var todayPosition = -1
    private var selectedPosition = -1

    /**
     * Clearing both indexes makes the next showTrainDetail find today's position and the selection
     * again from the fresh list, instead of reusing indexes from an older list.
     */
    private fun initData() {
        selectedPosition = -1
        todayPosition = -1
        mPresenter?.initData()
    }

    /**
     * The order matters. initMoreSpecialPlans creates previewHead before bindPreviewClick uses it,
     * and the adapters and headers exist before initData asks for data that fills them.
     */
    private fun initView() {
        StatusBarUtils.setFullScreenTransparent(activity, true)
        initPlanList()
        initMoreSpecialPlans()
        bindTargetPlan()
        binding.viewTrainSummary.setClickListeners(this)
        bindPreviewClick()
        // When the stored user id equals 199_999_999, the special-plans pane is forced at once,
        // before any data loads.
        if (UserInfoUtil.getInstance().storedUId == 199_999_999) {
            navigateToCompleteStep()
        }
        initData()
    }

    private fun bindPreviewClick() {
        previewHead?.bindCydeTorClick()
    }

    /**
     * Without the target-plan flag the card is hidden and gets no listener. Otherwise the fragment
     * receives its date selections.
     */
    private fun bindTargetPlan() {
        if (checkStateInvalid()) return
        if (!showTargetPlan) {
            binding.viewTargetSportTrainPlan.visibility = View.GONE
            return
        }
        binding.viewTargetSportTrainPlan.listener = this
    }

    /**
     * Expansion state and the course list go in first, footers such as the rehearse block are
     * cleared, and only then is the day classified. setupEmptyDay may replace the list again.
     */
    private fun bindDayCourses(dayBean: CourseEveryDayBean) {
        planAdapter.setExpanded(dayBean.isAdvanceSport)
        planAdapter.setList(dayBean.userTrainCourseList)
        planAdapter.removeAllFooterView()
        // The skip link starts out visible only for today. The setup methods below may hide it
        // again or change its text and action.
        skipView?.visibility = if (dayBean.isToday) View.VISIBLE else View.GONE

        // A day counts as a training day unless it is a relax day. It also needs either status 3
        // or at least one course. For example, isRelaxDay 0 with status 3 and an empty list still
        // goes to setupTrainDay.
        if (dayBean.isRelaxDay != 1 && (dayBean.status == 3 || dayBean.userTrainCourseList.size != 0)) {
            setupTrainDay(dayBean)
        } else {
            setupEmptyDay(dayBean)
        }
    }

    /**
     * Drops any list set earlier in favour of the empty layout and hides skip. The report check
     * runs only when the female calendar prompt was not shown and the day is today.
     */
    private fun setupEmptyDay(dayBean: CourseEveryDayBean) {
        planAdapter.setList(null)
        planAdapter.setEmptyView(R.layout.item_home_train_list_empty)
        skipView?.visibility = View.GONE
        guyManager.checkFemaleCalendar { shown -> if (!shown && dayBean.isToday) checkGuyReport(dayBean) }
    }

    /**
     * Joins the course ids by trimming the brackets off List.toString. For example, ids 12 and 34
     * become "[12, 34]" and then "12, 34", keeping the comma and space. Nothing is sent when no
     * detail has loaded yet.
     */
    private fun checkGuyReport(dayBean: CourseEveryDayBean) {
        val detail = trainDetail ?: return
        mPresenter.saveTrainRecord(
            detail.userTrainId,
            dayBean.userTrainCourseList.map { it.courseId }.toString().replace("[", "").replace("]", ""),
            detail.goal,
            detail.sportRate,
        )
    }

    /**
     * Chooses one of three skip-link setups: undoing a menstrual adjustment, cancelling a leave or
     * rest day, or requesting a leave when leave requests remain.
     */
    private fun setupTrainDay(dayBean: CourseEveryDayBean) {
        // On an adjusted day the rest button is hidden and skip turns into a cancel action. That
        // action calls adjustMenstruation with false for today's start and tracks the click with a
        // fixed label.
        if (dayBean.menstrualAdjust == 1) {
            restButton?.visibility = View.INVISIBLE
            skipView?.text = getString(R.string.cancel_menstruation_adjust)
            skipView?.setOnClickListener {
                trainDetail?.let {
                    mPresenter.adjustMenstruation(it.userTrainId, false, DateUtils2.startOfDaySeconds(Date()))
                    SensorsTracker.getInstance().trackCancelClick(
                        trainDetail?.trainId?.toString() ?: "null",
                        trainDetail?.name,
                        dayBean.dayNum,
                        "经期",
                    )
                }
            }
        } else if (dayBean.isTodayHasTrain || dayBean.status == 3 || dayBean.status == 2) {
            // On status 3 or 2 the course list gives way to the rest layout, and skip becomes
            // cancel-skip. On status 2 the link is hidden, although its text and click action are
            // still set.
            if (dayBean.status == 3 || dayBean.status == 2) {
                skipView?.text = getString(R.string.sport_cancel_skip)
                if (dayBean.status == 2) skipView?.visibility = View.GONE
                planAdapter.setList(null)
                planAdapter.setEmptyView(R.layout.item_home_train_list_rest)
                // Cancelling reloads the course list for the current plan with false and today's
                // start of day, and then tracks the click with a fixed label.
                skipView?.setOnClickListener {
                    trainDetail?.let {
                        mPresenter.loadCourseList(it.userTrainId, false, DateUtils2.startOfDaySeconds(Date()))
                    }
                    SensorsTracker.getInstance().trackCancelClick(
                        trainDetail?.trainId?.toString() ?: "null",
                        trainDetail?.name,
                        dayBean.dayNum,
                        "请假",
                    )
                }
            } else {
                // A training day with another status hides skip. A train record is saved only for
                // today, with status 1, and when the calendar prompt stayed hidden. The course ids
                // are joined as in checkGuyReport.
                skipView?.visibility = View.GONE
                guyManager.checkFemaleCalendar { shown ->
                    if (!shown && dayBean.status == 1 && dayBean.isToday) {
                        trainDetail?.let {
                            mPresenter.saveTrainRecord(
                                it.userTrainId,
                                dayBean.userTrainCourseList.map { c -> c.courseId }.toString()
                                    .replace("[", "")
                                    .replace("]", ""),
                                it.goal,
                                it.sportRate,
                            )
                        }
                    }
                }
            }
        } else {
            // Without a loaded detail, skip keeps whatever visibility bindDayCourses gave it.
            val detail = trainDetail ?: return
            // When no leave requests remain, the skip link is hidden instead of offering a dialog
            // that could not grant one.
            if (detail.askLeaveRemainCount <= 0) {
                skipView?.visibility = View.GONE
            } else {
                skipView?.text = getString(R.string.sport_skip)
                skipView?.setOnClickListener {
                    // The dialog shows the remaining count and the day's start date, and
                    // LeaveRequestCallback receives this fragment, the detail and the day. The
                    // reference is kept for dismissAllDialogs. activity!! throws if the fragment
                    // has already detached by the time of the click.
                    skipDialog = SkipSportPlanDialog.show(
                        activity!!,
                        detail.askLeaveRemainCount,
                        dayBean.startDate,
                        LeaveRequestCallback(this, detail, dayBean),
                    )
                }
            }
        }
    }

    /**
     * Switches to the special-plans pane and records a plan-list impression on each call.
     */
    private fun showMoreSpecialPlans() {
        binding.rvMoreSpecialPlans.visibility = View.VISIBLE
        binding.groupTrainList.visibility = View.GONE
        binding.groupTrainSummary.visibility = View.GONE
        SensorsTracker.getInstance().trackPlanListShow()
    }

    /**
     * Shows the same pane as showMoreSpecialPlans but also hides the activities view, and it does
     * not record a plan-list impression.
     */
    override fun navigateToCompleteStep() {
        binding.rvMoreSpecialPlans.visibility = View.VISIBLE
        binding.groupTrainList.visibility = View.GONE
        binding.groupTrainSummary.visibility = View.GONE
        binding.activiesView.visibility = View.GONE
    }

    /**
     * Clears the old selection only when that index is still inside the list. The new position is
     * indexed without a check, so callers must pass a valid index. The false and true payloads let
     * the adapter update only the selection state.
     */
    private fun selectDayPosition(position: Int) {
        // Tells the adapter whether any day in the strip has status 1 before it redraws the two
        // changed items.
        dateAdapter.setUseInvisibleStatus(hasActiveCourse())
        if (selectedPosition in 0..dateAdapter.data.size - 1) {
            dateAdapter.data[selectedPosition].isSelected = false
            dateAdapter.notifyItemChanged(selectedPosition, false)
        }
        dateAdapter.data[position].isSelected = true
        dateAdapter.notifyItemChanged(position, true)
        selectedPosition = position
        dateHeadView?.text = dateAdapter.data[position].startDateAndWeekString
        bindDayCourses(dateAdapter.data[position])
    }

    private fun hasActiveCourse(): Boolean {
        return dateAdapter.data.any { it.status == 1 }
    }

    /**
     * True reloads only the detail of the current plan. False runs the whole initial load again.
     */
    override fun setRefreshing(needRefresh: Boolean) {
        if (needRefresh) {
            mPresenter?.loadTrainDetail(userTrainId)
        } else {
            mPresenter?.initData()
        }
    }

    /**
     * Stores the detail, updates the title, publishes the plan info to CydeTorManager, fills the
     * progress and date strip, restores or computes the selection, and then decides between the
     * day-complete dialog and the rating prompt.
     */
    override fun showTrainDetail(trainDetailBean: TrainDetailBean) {
        trainDetail = trainDetailBean
        updateTitle()
        CydeTorManager.getInstance().setPlanInfo(
            trainDetailBean.trainId,
            trainDetailBean.name,
            trainDetailBean.versionCode,
            trainDetailBean.imgUrl,
            planOrigin,
            trainDetailBean.endDate,
        )
        planNameView?.text = planName
        // The progress bar and date list are replaced only when trainData is present. Otherwise
        // the strip keeps the days from the previous load.
        if (trainDetailBean.trainData != null) {
            updateProgress(SportPlanDayCompleteMapper().fromTrainDetail(trainDetailBean, null))
            dateAdapter.setList(markAdvanceSport(trainDetailBean.userTrainEveryCourseList))
        }
        personalTagView?.visibility = if (planOrigin == 1) View.VISIBLE else View.GONE
        val base = UserInfoUtil.getInstance().currentUser
        // Uses the real name when it is not blank and the user name otherwise, cut to four
        // characters plus an ellipsis. For example, "Alexander" becomes "Alex...".
        var name = base.realName?.takeIf { it.isNotBlank() } ?: base.userName
        if (name.length > 4) {
            name = name.substring(0, 4) + "..."
        }
        personalTagView?.text = ResourceUtils.getFormattedString(R.string.train_dashboard_title_personal_tag, name)

        // A valid selection from the previous load is kept across reloads, such as the reload
        // after a completed course. After initData cleared it, today's position is computed again.
        if (isValidPosition(selectedPosition)) {
            selectDayPosition(selectedPosition)
        } else {
            refreshDateList(trainDetailBean)
        }
        // The guide runs only on the first load after creation or a reset, and the flag is cleared
        // right after, whether or not the guide showed.
        if (initialLoad) {
            checkGuideOnLoad()
        }
        initialLoad = false
        refreshSportPlanAlarm()
        // A pending day-complete result takes priority over the rating prompt. The flags are
        // cleared before the dialog opens, so later loads do not show it again.
        if (showDayCompleteDialog && dayCompleteStartDate > 0 && isValidPosition(selectedPosition)) {
            dayCompleteStartDate = 0
            showDayCompleteDialog = false
            val dayBean = dateAdapter.data[selectedPosition]
            showDayComplete(SportPlanDayCompleteMapper().fromTrainDetail(trainDetailBean, dayBean))
        } else {
            trainDetailBean.trainData?.let { data ->
                if (data.finishDayCount >= 3) {
                    RatingService.getService().showRatingPrompt()
                }
            }
        }
        // Passes true only when today is in the strip and is the selected day. For any other day
        // the rest button is hidden.
        showFinishStatus(todayPosition >= 0 && todayPosition == selectedPosition)
    }

    /**
     * Copies the plan identity and origin for later calls, then chooses the pane by statuss.
     * Status 1 shows the course list, 2 shows the summary, and -1, 0 or any other value shows
     * special plans.
     */
    override fun showLastState(lastStateBean: TrainLastStateBean) {
        startDate = lastStateBean.startDate
        endDate = lastStateBean.endDate
        planName = lastStateBean.name
        userTrainId = lastStateBean.userTrainId
        trainId = lastStateBean.trainId
        planOrigin = lastStateBean.trainOrigin
        binding.viewTargetSportTrainPlan.visibility = View.GONE
        when (lastStateBean.statuss) {
            -1, 0 -> {
                showMoreSpecialPlans()
            }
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
            else -> showMoreSpecialPlans()
        }
    }

    /**
     * Replaces the plan rows and adds the end-of-list footer, which addEndFooter adds only once.
     */
    override fun showSpecialPlans(specialPlansBean: SpecialPlanListBean) {
        moreAdapter.setList(specialPlansBean.rows)
        addEndFooter()
    }

    /**
     * The summary view is always bound. The day-complete dialog built from the last state uses the
     * course counts saved in onActivityResult in place of its own, and shows only under the same
     * once-only flags as showTrainDetail.
     */
    override fun showResumeDialog(lastStateBean: TrainLastStateBean) {
        binding.viewTrainSummary.bindLastState(lastStateBean)
        if (showDayCompleteDialog && dayCompleteStartDate > 0 && isValidPosition(selectedPosition)) {
            dayCompleteStartDate = 0
            showDayCompleteDialog = false
            val complete = SportPlanDayCompleteMapper().fromLastState(lastStateBean)
            complete.courseCount = courseCount
            complete.courseDayNum = courseDayNum
            showDayComplete(complete)
        }
    }

    override fun dismissLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun showToastStr(msg: String?) {
        showToast(msg)
    }

    override fun showEmptyView() {
    }

    /**
     * Adds the rehearse block as the plan list footer at most once. bindDayCourses removes all
     * footers on every day change, so a later call adds it again.
     */
    override fun showCourseList(courseList: List<CourseBean>?) {
        if (planAdapter.hasFooterLayout()) return

        val head = layoutInflater.inflate(
            R.layout.layout_header_sport_plan_rehearse,
            binding.rvTrainListDetail,
            false,
        )
        planAdapter.addFooterView(head)
        head.findViewById<LinearLayout>(R.id.btnMore)?.setOnClickListener {
            // The more button posts IntHolder(2) on the default EventBus, and whichever subscriber
            // handles it reacts.
            EventBus.getDefault().post(Wrappers.IntHolder(2))
        }
        val pagView = head.findViewById<PAGView>(R.id.pagView)
        val rehearseRv = head.findViewById<RecyclerView>(R.id.rvRehearse)
        val adapter = CourseRehearseAdapter()
        // Orientation value 1 is vertical, so the rehearse courses stack as rows inside the
        // footer.
        rehearseRv.layoutManager = LinearLayoutManager(context, 1, false)
        rehearseRv.adapter = adapter
        adapter.setList(courseList)
        // Loads the animation from the app assets. If the context is already gone, null assets are
        // passed to the loader.
        pagView?.setComposition(PAGFile.Load(context?.assets, "pag/scale_man/small_man.pag"))
        pagView.play()
    }

    /**
     * todayPosition is used as an index here, so the hint shows only while it is valid. The
     * button stays hidden while the jump-to-today link is visible.
     */
    override fun showFinishStatus(showStatus: Boolean) {
        // When the hint is taken, adjustMenstruation is called with true for today's start and the
        // rest click is tracked with today's day number. The index is read again inside the
        // callback, so it reflects todayPosition at click time.
        restButton?.let { rest ->
            if (showStatus && isValidPosition(todayPosition) && (quickToTodayView == null || quickToTodayView?.visibility != View.VISIBLE)) {
                guyManager.showRestHint(rest, dateAdapter.data[todayPosition]) {
                    trainDetail?.let {
                        mPresenter.adjustMenstruation(it.userTrainId, true, DateUtils2.startOfDaySeconds(Date()))
                        SensorsTracker.getInstance().trackRestClick(
                            trainDetail?.trainId?.toString() ?: "null",
                            trainDetail?.name,
                            dateAdapter.data[todayPosition].dayNum,
                            "经期",
                            true,
                            "经期",
                        )
                    }
                }
            } else {
                rest.visibility = View.INVISIBLE
            }
        }
    }

    fun handleCourseIds(courses: List<String>) {
    }

    /**
     * Opens the preview screen with the plan detail and its share payload. context!! throws when
     * the fragment is detached.
     */
    override fun showShareDialog(detail: TrainDetailBean, shareData: HtmlShareBean) {
        SpecialPlanPreviewActivity.launch(context!!, detail, shareData)
    }

    /**
     * Only passes the detail on to the presenter, which builds the share parameters for it.
     */
    override fun bindTrainDetail(specialPlanPreviewBean: TrainDetailBean) {
        mPresenter.createTrainPreviewHtmlShareParam(specialPlanPreviewBean)
    }

    /**
     * Reports to the presenter whether the target-plan card is in use, taken directly from the
     * launch argument.
     */
    override fun isPlanValid(): Boolean = showTargetPlan

    /**
     * Shows the recommendation on the target card only when the fragment state is valid and the
     * target-plan flag is set. Otherwise the card stays hidden.
     */
    override fun showRecommendFood(bean: NewTargetRecommendSportFoodBean?) {
        if (checkStateInvalid()) return
        if (!showTargetPlan) {
            binding.viewTargetSportTrainPlan.visibility = View.GONE
            return
        }
        binding.viewTargetSportTrainPlan.visibility = View.VISIBLE
        binding.viewTargetSportTrainPlan.updateRecommend(bean)
    }

    override fun getCurrentDay(): Int = currentDay

    override fun showRetryView() {
    }

    /**
     * targetBean is stored before the flag check, so showVelroNoActionDialog and
     * showChangeTargetDialog can read the target type even when the card itself is hidden.
     */
    override fun showTargetInfo(bean: NewTargetBean?) {
        if (checkStateInvalid()) return
        targetBean = bean
        if (!showTargetPlan) {
            binding.viewTargetSportTrainPlan.visibility = View.GONE
            return
        }
        binding.viewTargetSportTrainPlan.visibility = View.VISIBLE
        binding.viewTargetSportTrainPlan.bindTargetPlan(bean)
    }

    override fun context(): Context? {
        return context
    }

    /**
     * After a successful exit: show a toast, post an exit counter event, clear the stored alert
     * state, then follow up by plan origin. Origin 1 selects week day 2, and origin 4 previews the
     * same special plan from today. With no current activity, or any other origin, nothing more
     * happens.
     */
    override fun setHeaderVisible(success: Boolean) {
        if (success) {
            showToast(R.string.sport_plan_exit_success)
            EventBus.getDefault().post(Wrappers.Counter(Wrappers.Counter.TYPE_EXIT))
            val activity = ActivityStack.getInstance().getCurrentActivity()
            if (activity != null) {
                SportPlanAlertHelper.clearSportPlanState(activity)
                if (planOrigin == 1) {
                    mPresenter.selectWeekDay(2)
                    return
                }
                if (planOrigin == 4) {
                    mPresenter.specialTrainPreview2(todayNum(), trainId)
                    return
                }
            }
            return
        }
        showToast(R.string.sport_plan_exit_failure)
    }

    /**
     * Does nothing until a plan detail has loaded, because every menu action needs it. Each menu
     * item is tracked with its visible title, except adjust, which only opens the adjust screen.
     */
    private fun showActionDialog() {
        if (trainDetail == null) return
        val transaction = childFragmentManager.beginTransaction()
        val prev = childFragmentManager.findFragmentByTag("SportPlanActionDialog")
        if (prev != null) {
            transaction.remove(prev)
        }
        actionDialog = SportPlanActionDialog.newInstance()
        actionDialog?.setListener(object : SportPlanActionListener {
            override fun onRecustomClick() {
                showRecustomConfirm()
                trackMenuItem(getString(R.string.sport_plan_recustom))
            }

            override fun onExitClick() {
                val title = getString(R.string.train_exit)
                trackMenuItem(title)
                trainDetail?.let {
                    CydeTorExitActivity.start(context!!, it.userTrainId)
                }
            }

            override fun onHistoryClick() {
                TrainHistoryActivity.to(context!!)
                trackMenuItem(getString(R.string.train_history))
            }

            override fun onNotifyClick() {
                CydeTorNotifyActivity.start(context!!, trainDetail)
                trackMenuItem(getString(R.string.sport_plan_notify))
            }

            override fun onAdjustClick() {
                TrainAdjustActivity.start(context!!, trainDetail)
            }
        })
        actionDialog?.show(childFragmentManager, "SportPlanActionDialog")
    }

    /**
     * A reduced menu used when no plan is active, created with newInstance(true). It requires a
     * stored target. Exit, notify and adjust do nothing here, and history is not tracked.
     */
    private fun showVelroNoActionDialog() {
        if (checkStateInvalid() || targetBean == null) return
        actionDialog = SportPlanActionDialog.newInstance(true)
        actionDialog?.setListener(object : SportPlanActionListener {
            override fun onRecustomClick() {
                // Type 2 counts as the AI target. The target setup opens in mode 3 only when the
                // card's plus-member check passes, and otherwise the click ends there.
                val isAi = targetBean?.type == 2
                if (!binding.viewTargetSportTrainPlan.checkPlusMemberAccess()) return
                AppRouter.openTargetSetWithChange(context!!, 3, isAi)
            }

            override fun onExitClick() {}

            override fun onHistoryClick() {
                TrainHistoryActivity.to(context!!)
            }

            override fun onNotifyClick() {}

            override fun onChangeTargetClick() {
                showChangeTargetDialog()
            }

            override fun onAdjustClick() {}
        })
        actionDialog?.show(childFragmentManager, "VelroNoPlanActionDialog")
    }

    /**
     * Builds a yes/no confirmation whose tip text depends on whether the stored target has type 2.
     * Confirming opens the default target setup in mode 3.
     */
    private fun showChangeTargetDialog() {
        if (checkStateInvalid()) return
        val tipResId = if (targetBean?.type == 2) {
            R.string.change_sport_plan_confirm_tip_ai_target
        } else {
            R.string.change_sport_plan_confirm_tip_normal_target
        }
        changeDialog = NewYmDialogYesNo(context!!).apply {
            builderTitleTvWord(getString(tipResId))
                .builderRightTvWord(getString(BaseR.string.sure))
                .builderLeftTvWord(getString(BaseR.string.cancel))
                .showDialog()
        }
        // The listener is attached after showDialog. Both buttons dismiss the dialog, and only the
        // right button opens the target setup.
        changeDialog?.builderOnClickListener { view ->
            when (view.id) {
                com.fenvatia.scale.R.id.id_left_tv -> changeDialog?.dismissYesNoDialog()
                com.fenvatia.scale.R.id.id_right_tv -> {
                    changeDialog?.dismissYesNoDialog()
                    AppRouter.openTargetSetDefault(context!!, 3)
                }
            }
        }
    }

    /**
     * Confirming restarts the current plan through startTrain with its userTrainId. Cancelling
     * only dismisses, and nothing happens without a loaded detail.
     */
    private fun showRecustomConfirm() {
        recustomDialog = NewYmDialogYesNo(context!!).apply {
            builderTitleTvWord(getString(R.string.recustom_plan_confirm_tip))
                .builderRightTvWord(getString(BaseR.string.sure))
                .builderLeftTvWord(getString(BaseR.string.cancel))
                .showDialog()
        }
        recustomDialog?.builderOnClickListener { view ->
            when (view.id) {
                com.fenvatia.scale.R.id.id_left_tv -> recustomDialog?.dismissYesNoDialog()
                com.fenvatia.scale.R.id.id_right_tv -> {
                    recustomDialog?.dismissYesNoDialog()
                    trainDetail?.let { mPresenter?.startTrain(it.userTrainId) }
                }
            }
        }
    }

    private fun trackMenuItem(title: String) {
        SensorsTracker.getInstance().trackMenuClick(title)
    }

    /**
     * Sets up the special-plans pane. Pull-to-refresh is off, each row gets a 6dp bottom gap, and
     * the preview header goes on top. Tapping the header selects week day 1.
     */
    private fun initMoreSpecialPlans() {
        binding.rvMoreSpecialPlans.setMode(PullToRefreshBase.Mode.DISABLED)
        binding.rvMoreSpecialPlans.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.rvMoreSpecialPlans.recyclerView.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.bottom = DensityUtils.dpToPx(context, 6f)
                }
            },
        )
        binding.rvMoreSpecialPlans.recyclerView.adapter = moreAdapter
        previewHead = TrainPreviewHeadView(context!!).apply {
            setOnCydeTorListener(object : TrainPreviewHeadView.OnCydeTorListener {
                override fun onCydeTorClick() {
                    mPresenter.selectWeekDay(1)
                }
            })
        }
        moreAdapter.removeAllHeaderView()
        moreAdapter.addHeaderView(previewHead!!)
        // Item clicks while the stored id is 199_999_999 go to the login intercept and open
        // nothing. Other clicks track the plan and request its preview starting today.
        moreAdapter.setOnItemClickListener { _, _, position ->
            if (UserInfoUtil.getInstance().storedUId == 199_999_999) {
                CydeTorGuestIntercept(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT).onClick(null)
                return@setOnItemClickListener
            }
            val bean = moreAdapter.getItem(position)
            SensorsTracker.getInstance().trackPlanClick(bean.trainId.toString(), bean.name)
            mPresenter.specialTrainPreview2(todayNum(), bean.trainId)
        }
    }

    /**
     * headerWithEmptyEnable keeps the date and name headers on screen while the empty or rest
     * layout replaces the courses. The progress header is added first, so it sits at adapter
     * position 0.
     */
    private fun initPlanList() {
        binding.rvTrainListDetail.layoutManager = LinearLayoutManager(context)
        binding.rvTrainListDetail.adapter = planAdapter
        planAdapter.headerWithEmptyEnable = true
        planAdapter.removeAllHeaderView()
        planAdapter.addHeaderView(createProgressHeader())
        planAdapter.addHeaderView(createNameHeader())
        binding.rvTrainListDetail.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Adapter position 0 is the date and progress header, which gets no gap. Every
                    // later row, the name header included, gets the 16dp bottom gap.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.set(0, 0, 0, 0)
                    } else {
                        outRect.set(0, 0, 0, spacing)
                    }
                }
            },
        )
        planAdapter.setOnItemClickListener { _, view, position ->
            if (TouchAreaHelper.tryAcquire(view.id, 2000) && position >= 0 && position < planAdapter.data.size) {
                val detail = trainDetail
                // Before course detail opens, the selected day in the detail's own list is marked
                // with the current expansion state and stored as CydeTorManager's current day.
                if (detail != null && selectedPosition >= 0 && selectedPosition < detail.userTrainEveryCourseList.size) {
                    val dayBean: CourseEveryDayBean? = trainDetail?.userTrainEveryCourseList?.get(selectedPosition)
                    dayBean?.isAdvanceSport = planAdapter.isExpanded()
                    CydeTorManager.getInstance().setCurrentDay(dayBean)
                }
                val courses = TrainCourseConverter.toCourseInfoList(
                    planAdapter.data,
                    planAdapter.isExpanded(),
                )
                // The tapped row position is passed along with the converted course list. Only the
                // special-plan flag, taken from origin 4, varies; the other flags and the trailing
                // 2 are fixed.
                CydeTorRouter.openTrainDetail(
                    requireContext(),
                    position,
                    courses,
                    false,
                    false,
                    planOrigin == 4,
                    false,
                    2,
                )
            }
        }
    }

    /**
     * Inflates the date and progress header, caches its child views in fields, and wires up the
     * date strip. The idle scroll handler below keeps the jump-to-today link and the rest button
     * in step with scrolling.
     */
    private fun createProgressHeader(): View {
        val header = layoutInflater.inflate(
            R.layout.item_home_train_list_date_head,
            binding.rvTrainListDetail,
            false,
        )
        progressView = header.findViewById(R.id.plan_progress_head)
        personalTagView = header.findViewById(R.id.tv_custom_train_personal_tag)
        dateHeadView = header.findViewById(R.id.tv_plan_date_head)
        quickToTodayView = header.findViewById(R.id.tv_quick_to_today)
        restButton = header.findViewById(R.id.btnRestInMenstrualSingleton)
        quickToTodayView?.setOnClickListener(this)

        dateRecycler = header.findViewById(R.id.rv_plan_date)
        dateRecycler?.layoutManager = DateHeaderLayoutManager(context!!)
        dateRecycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val lm = dateRecycler?.layoutManager as? LinearLayoutManager ?: return
                val first = lm.findFirstVisibleItemPosition()
                val last = lm.findLastCompletelyVisibleItemPosition()
                // With no today index, both controls are hidden. Otherwise the link shows only
                // when today is off screen. For example, with today at 10 and items 3 to 9
                // visible, the link shows.
                if (todayPosition == -1) {
                    quickToTodayView?.visibility = View.GONE
                    restButton?.visibility = View.INVISIBLE
                } else {
                    val headVisible = first <= todayPosition && todayPosition <= last
                    quickToTodayView?.visibility = if (headVisible) View.GONE else View.VISIBLE
                    showFinishStatus(todayPosition == selectedPosition)
                }
            }
        })
        dateRecycler?.adapter = dateAdapter
        // Tapping the selected day again does nothing. A different day is selected first and
        // centred 50ms later, after the item has rebound.
        dateAdapter.setOnItemClickListener { _, view, position ->
            if (selectedPosition == position) return@setOnItemClickListener
            selectDayPosition(position)
            ActivityStack.getInstance().postDelayed({ scrollViewIntoCenter(view) }, 50L)
        }
        return header
    }

    /**
     * The != false test treats a missing activity as finishing. A null activity gives true, and so
     * does an activity that is finishing.
     */
    override fun isFinish(): Boolean {
        return activity?.isFinishing != false
    }

    /**
     * Inflates the name header. The action area opens the plan menu through onClick, and the plan
     * name and skip views are kept for showTrainDetail and the day setup methods.
     */
    private fun createNameHeader(): View {
        val head = layoutInflater.inflate(
            R.layout.item_home_train_list_name_head,
            binding.rvTrainListDetail,
            false,
        )
        val action = head.findViewById<FrameLayout>(R.id.layout_plan_action)
        planNameView = head.findViewById(R.id.tv_plan_name)
        skipView = head.findViewById(R.id.tv_skip)
        action.setOnClickListener(this)
        return head
    }

    // Scrolls the date list so that the clicked item sits in its horizontal center.
    private fun scrollViewIntoCenter(view: View) {
        if (view.parent == null) return
        val centerX = view.x + view.width.toFloat() / 2f
        val parentCenter = if (view.parent == null) centerX else (view.parent as RecyclerView).width / 2f
        // Shifts by the gap between the item's centre and the list's centre. For example, an item
        // centred at 300 in a list 400 wide scrolls by 100.
        val distance = NumberUtils.truncateToInt(centerX - parentCenter)
        if (centerX == parentCenter) return
        (view.parent as RecyclerView).smoothScrollBy(distance, 0)
    }

    /**
     * Every click first passes the id gate and the rapid-repeat gate, then dispatches on the view
     * id. Unlisted ids do nothing.
     */
    override fun onClick(view: View) {
        if (UserInfoUtil.getInstance().storedUId == 199_999_999) {
            CydeTorVisitorIntercept(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT).onClick(null)
            return
        }
        if (TouchAreaHelper.isRapidRepeat(view.id)) return

        when (view.id) {
            R.id.tv_train_detail_report -> {
                context?.let { NewTrainReportActivity.start(it, userTrainId) }
            }
            R.id.tv_custom_new_plan -> {
                if (context != null) showMoreSpecialPlans()
            }
            R.id.tv_train_history -> {
                context?.let { TrainHistoryActivity.to(it) }
            }
            R.id.layout_plan_action -> {
                showActionDialog()
            }
            R.id.tv_quick_to_today -> {
                scrollToTodayPosition()
            }
        }
    }

    /**
     * The presenter is set before super.onCreate, so it is already in place when the base class's
     * onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setPresenter(CydeTorPresenter(this))
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The isRegistered check avoids registering twice if the view is created again, since EventBus
     * rejects a second registration of the same subscriber.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        accountNotifier?.addAccountListener(this)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
    }

    /**
     * Unregisters only in onDestroy, so events posted while the view is destroyed but the fragment
     * still exists are still delivered to these handlers.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        accountNotifier?.removeAccountListener(this)
        super.onDestroy()
    }

    /**
     * Reacts to account changes. The special id forces the special-plans pane, an existing visitor
     * screen stops all work, and mismatched ids or RESET_PRECISION are ignored. Any other change
     * shows activities and reloads after 300ms.
     */
    override fun resetUser(userBase: UserBase, type: USER_ACTION_TYPE) {
        if (activity == null) return
        val activity = activity!!
        if (activity.isFinishing) return
        bindPreviewClick()

        if (userBase.userId == 199_999_999) {
            navigateToCompleteStep()
            return
        }

        // Class.forName throws ClassNotFoundException if that class is missing from the app.
        if (ActivityStack.getInstance().isActivityExist(activity, Class.forName("com.fenvatia.haoqing.ui.activity.main.visitor.NewVisitorActivity"))) {
            return
        }

        if (userBase.userId == 199_999_999 ||
            userBase.userId != UserInfoUtil.getInstance().storedUId ||
            type == USER_ACTION_TYPE.RESET_PRECISION
        ) {
            return
        }

        binding.activiesView.visibility = View.VISIBLE
        // Removing the callback before posting collapses a burst of account changes into one
        // initData, 300ms after the last one.
        ActivityStack.getInstance().getHandler().removeCallbacks(initDataRunnable)
        ActivityStack.getInstance().getHandler().postDelayed(initDataRunnable, 300)
    }

    /**
     * Adjusts widths for full-screen mode and redraws the date strip when it is set up, then
     * closes the open dialogs on large screens.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun resetScreenLayoutParams(isFullScreen: Boolean) {
        super.resetScreenLayoutParams(isFullScreen)
        if (checkStateInvalid() || !isAdded) return
        binding.viewTrainSummary.updateSummaryWidth(isFullScreen)
        dateRecycler?.let { rv ->
            if (rv.layoutManager != null && rv.adapter != null) {
                dateAdapter.notifyDataSetChanged()
            }
        }
        // In full screen the list takes 80% of the screen width. For example, a 1080 pixel screen
        // gives 864. Otherwise the width is set to 0.
        binding.rvMoreSpecialPlans.layoutParams.width = if (isFullScreen) {
            (DensityUtils.getScreenWidth(BaseApplication.mContext) * 0.8f).roundToInt()
        } else {
            0
        }
        dismissAllDialogs()
    }

    /**
     * Runs only on large screens. It dismisses every dialog reference that is set, then clicks any
     * guide overlay.
     */
    private fun dismissAllDialogs() {
        if (!DensityUtils.isLargeScreen(BaseApplication.mContext)) return
        actionDialog?.dismiss()
        recustomDialog?.dismissYesNoDialog()
        changeDialog?.dismissYesNoDialog()
        notifyDialog?.dismissYesNoDialog()
        dayCompleteDialog?.dismiss()
        skipDialog?.dismiss()
        guidePerformClick()
    }

    /**
     * Looks only at the topmost child of the window's decor view and clicks it if it is a
     * BaseGuideView.
     */
    private fun guidePerformClick() {
        val child = (activity?.window?.decorView as? ViewGroup)
            ?.run { getChildAt(childCount - 1) }
            ?.takeIf { it is BaseGuideView }
        child?.performClick()
    }

    /**
     * Handles request 999 with RESULT_OK. A SportPlanDayCompleteBean under SHOW_DAY_COMPLETE arms
     * the day-complete flags, and a ShareHolders.Unit event is posted whether or not the extra was
     * present.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            data?.getSerializableExtra("SHOW_DAY_COMPLETE")?.let {
                if (it is SportPlanDayCompleteBean) {
                    showDayCompleteDialog = it.showDayCompleteDialog
                    dayCompleteStartDate = it.showDayCompleteStartDate
                    courseCount = it.courseCount
                    courseDayNum = it.courseDayNum
                }
            }
            EventBus.getDefault().post(ShareHolders.Unit())
        }
    }

    /**
     * The sticky event is removed first, so registering again later does not replay it. Any id of
     * 0 or less triggers a full detail reload, and otherwise only the matching course row is
     * marked complete.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun courseCompleteEvent(trainStatusEvent: Wrappers.IntValueHolder) {
        EventBus.getDefault().removeStickyEvent(trainStatusEvent)
        val userTrainCourseId = trainStatusEvent.number
        if (view == null || binding.rvTrainListDetail == null ||
            binding.rvTrainListDetail.layoutManager == null
        ) return

        if (userTrainCourseId <= 0) {
            mPresenter.loadTrainDetail(userTrainId)
            return
        }

        val count = planAdapter.data.size
        for (i in 0 until count) {
            val item = planAdapter.getItem(i)
            if (item.userTrainCourseId == userTrainCourseId) {
                item.statuss = 1
                // The header count offsets the row index. With two headers, item i sits at adapter
                // position i + 2. The day is then bound again, so the skip and rest state reflects
                // the change.
                planAdapter.notifyItemChanged(planAdapter.headerLayoutCount + i, item.isTrainComplete)
                bindDayCourses(dateAdapter.data[selectedPosition])
            }
        }
    }

    /**
     * Stores the given value as currentDay, which getCurrentDay returns, then reloads the current
     * plan's detail.
     */
    override fun onDateClick(position: Int) {
        currentDay = position
        mPresenter.loadTrainDetail(userTrainId)
    }

    /**
     * Every counter event triggers a full reload. A reset also re-arms the first-load guide,
     * resets the guide's own state and remembers whether to offer alerts on the next resume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trainStatusEvent(trainStatusEvent: Wrappers.Counter) {
        if (trainStatusEvent.type == Wrappers.Counter.TYPE_RESET) {
            pendingNotifyCheck = !SportPlanAlertHelper.isSportPlanEnabled()
            initialLoad = true
            GuideCourseHomeV460.reset()
        }
        initData()
    }

    /**
     * A day-complete event reloads everything through initData and does not reload just the
     * detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getTrainDayComplete(event: ShareHolders.CountHolder) {
        reloadTrainDetail()
    }

    /**
     * On resume, offers the notify dialog once when it is pending and alerts are still off,
     * refreshes the preview header, reloads when a day-complete result is waiting, and toggles the
     * activities view by the current user id.
     */
    override fun onResume() {
        super.onResume()
        if (pendingNotifyCheck && !SportPlanAlertHelper.isSportPlanEnabled()) {
            pendingNotifyCheck = false
            // Returning here also skips the rest of onResume, so the preview refresh and the
            // reload are skipped when no current activity exists.
            val activity = ActivityStack.getInstance().getCurrentActivity() ?: return
            trainDetail?.let { notifyDialog = SportPlanAlertHelper.buildNotifyDialog(activity, it).apply { show() } }
        }
        previewHead?.updatePreviewBackground()
        if (showDayCompleteDialog && dayCompleteStartDate > 0) {
            reloadTrainDetail()
        }
        if (UserInfoUtil.getInstance().currentUser.userId == 199_999_999) {
            binding.activiesView.visibility = View.GONE
        } else {
            binding.activiesView.visibility = View.VISIBLE
        }
    }

    private fun reloadTrainDetail() {
        mPresenter?.initData()
    }

    /**
     * Only an AI custom selection resets the day to today and reloads. Other selections are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecipeMethodChangeEvent(event: RecipeHolders.SelectionState) {
        if (event.isAiCustom) {
            currentDay = DateUtils2.startOfDaySeconds(Date())
            mPresenter.initData()
        }
    }

    /**
     * Any mode change resets the day to today's start and reloads all data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVelroNoChangeEvent(event: ShareHolders.ModeHolder) {
        currentDay = DateUtils2.startOfDaySeconds(Date())
        mPresenter.initData()
    }

    private fun todayNum(): Int = DateUtils2.startOfDaySeconds(Date())

    /**
     * Adds the end-of-list footer only once. Its padding values are raw pixels, not dp.
     */
    private fun addEndFooter() {
        if (moreAdapter.hasFooterLayout()) return
        val footer = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            gravity = Gravity.CENTER
            setPadding(0, 16, 0, 30)
            setTextColor(ResourceUtils.getColor(CommonR.color.theme_text_color_50))
            textSize = 14f
            text = "啊哦，已经到底了"
        }
        moreAdapter.addFooterView(footer)
    }

    private fun refreshDateList(detail: TrainDetailBean) {
        initTodayPosition(detail)
    }

    /**
     * When today falls inside the plan, the entry whose start equals today becomes todayPosition,
     * and the strip scrolls there and selects it. Otherwise the first day is selected. If no entry
     * matches exactly, nothing is selected.
     */
    private fun initTodayPosition(detail: TrainDetailBean) {
        val days = detail.userTrainEveryCourseList!!
        if (isTodayInRange(days)) {
            for (i in days.indices) {
                if (days[i].startDate == DateUtils2.startOfDaySeconds(Date())) {
                    todayPosition = i
                    scrollToTodayPosition()
                }
            }
        } else {
            if (isValidPosition(0)) {
                selectedPosition = 0
                selectDayPosition(0)
            }
        }
    }

    /**
     * Checks today against the first and last start dates, so the list is assumed to be in
     * ascending date order. For example, starts 100 to 700 with today at 400 count as in range.
     */
    private fun isTodayInRange(list: List<CourseEveryDayBean>): Boolean {
        return list.isNotEmpty() && DateUtils2.startOfDaySeconds(Date()) in list[0].startDate..list[list.size - 1].startDate
    }

    // Marks the first upcoming day that is neither a rest day nor skipped as doable in advance.
    private fun markAdvanceSport(list: List<CourseEveryDayBean>): List<CourseEveryDayBean> {
        val today = DateUtils2.startOfDaySeconds(Date())
        for (bean in list) {
            // Only the first matching future day is flagged, because of the break. For example,
            // with tomorrow a relax day and the day after a normal day, only the day after is
            // flagged.
            if (bean.startDate > today && bean.isRelaxDay != 1 && bean.status != 2) {
                bean.isAdvanceSport = true
                break
            }
        }
        return list
    }

    /**
     * The guide needs a current activity to attach its overlay, so without one it is skipped.
     */
    private fun checkGuideOnLoad() {
        if (ActivityStack.getInstance().getCurrentActivity() == null) return
        showGuideIfNeeded()
    }

    /**
     * A day has a course for the guide only when its status is not 2, it is not a relax day and it
     * lists at least one course. The guide shows only for today.
     */
    private fun showGuideIfNeeded() {
        if (isValidPosition(selectedPosition)) {
            val dayBean = dateAdapter.data[selectedPosition]
            val hasCourse = dayBean.status != 2 && dayBean.isRelaxDay != 1 && dayBean.userTrainCourseList.size != 0
            showGuideBubbleAt(dayBean.startDate == todayNum(), hasCourse)
        }
    }

    /**
     * Adds an empty mask view to the window, 44dp narrower than the fragment, then positions it
     * after 500ms, once the list has laid out its rows. Exceptions are logged and not rethrown.
     */
    private fun showGuideBubbleAt(status: Boolean, show: Boolean) {
        if (!status || !show || binding.rvTrainListDetail == null) return
        try {
            val root = view ?: return
            val rootBottom = root.bottom
            val rootWidth = root.width
            val mask = View(context)
            val decorView = activity?.window?.decorView as ViewGroup
            decorView.addView(mask)
            mask.layoutParams.width = rootWidth - DensityUtils.dpToPx(context, 44f)
            ActivityStack.getInstance().getHandler().postDelayed({
                showGuideBubble(mask, rootBottom, status, decorView)
            }, 500L)
        } catch (e: Exception) {
            FileLogger.error(CydeTorFragment::class.java.simpleName, "引导出现异常 ${e.message}")
        }
    }

    /**
     * Needs at least two visible list children. The mask spans from the top of child 1 down to the
     * lower of the last child's bottom and the root's bottom. For example, a top of 400 and
     * bottoms of 1500 and 1300 give a height of 900.
     */
    private fun showGuideBubble(mask: View, rootBottom: Int, status: Boolean, decorView: ViewGroup) {
        if (checkStateInvalid() || binding.rvTrainListDetail.childCount <= 1) {
            decorView.removeView(mask)
            return
        }
        val first = binding.rvTrainListDetail.getChildAt(1)
        val last = binding.rvTrainListDetail.getChildAt(binding.rvTrainListDetail.childCount - 1) ?: run {
            decorView.removeView(mask)
            return
        }
        mask.layoutParams.height = minOf(last.bottom, rootBottom) - first.top
        // The mask starts 5dp below the first child and 22dp from the left, half of the 44dp taken
        // off its width.
        mask.y = first.y + first.height + DensityUtils.dpToPx(context, 5f)
        mask.x = DensityUtils.dpToPx(context, 22f).toFloat()
        val activity = activity
        // The guide shows only while the fragment is visible, and its close callback removes the
        // mask. In every other exit path above, the mask is removed right away.
        if (activity != null && isVisible) {
            GuideCourseHomeV460(activity).showGuide(mask, { removeGuideView(decorView, mask) }, status)
        } else {
            decorView.removeView(mask)
        }
    }

    /**
     * The mask is not removed once the activity is gone or finishing.
     */
    private fun removeGuideView(decorView: ViewGroup?, view: View?) {
        if (decorView != null && !isFinish && view != null) {
            decorView.removeView(view)
        }
    }

    /**
     * Checks an index against the current date list. For example, with 7 days only 0 to 6 pass.
     */
    private fun isValidPosition(position: Int): Boolean = position in 0 until dateAdapter.data.size

    /**
     * Origin 4 gets the special-plan title and any other origin gets the default title. The title
     * is pushed only when the host is CydeTorHomeActivity.
     */
    private fun updateTitle() {
        trainDetail?.let {
            val title = if (it.trainOrigin == 4) {
                ResourceUtils.getString(R.string.train_dashboard_special_sport_plan_title)
            } else {
                ResourceUtils.getString(R.string.train_dashboard_init_sport_plan_title)
            }
            (activity as? CydeTorHomeActivity)?.refreshTitleName(title)
        }
    }

    private fun updateProgress(complete: SportPlanDayCompleteBean) {
        progressView?.bind(complete)
    }

    /**
     * Replaces any earlier dialog with the same tag and turns ToggleState off before showing. When
     * the day's result marks the plan as finished, the dialog's callback opens the plan report.
     */
    private fun showDayComplete(complete: SportPlanDayCompleteBean) {
        val tag = SportPlanDayCompleteDialog::class.java.simpleName
        val transaction = childFragmentManager.beginTransaction()
        val prev = childFragmentManager.findFragmentByTag(tag)
        if (prev != null) transaction.remove(prev)
        dayCompleteDialog = SportPlanDayCompleteDialog.newInstance(complete) {
            if (complete.trainFinish) {
                context?.let { ctx -> NewTrainReportActivity.start(ctx, userTrainId) }
            }
        }
        ToggleState.getInstance().isEnabled = false
        dayCompleteDialog?.show(childFragmentManager, tag)
    }

    /**
     * Converts every day of the current plan into alerts and schedules them through the current
     * activity. Without a detail or an activity nothing is scheduled.
     */
    private fun refreshSportPlanAlarm() {
        val days = trainDetail?.userTrainEveryCourseList ?: return
        ActivityStack.getInstance().getCurrentActivity()?.let { activity ->
            SportPlanAlertHelper.scheduleFromList(activity, SportPlanAlertUtil.toSportPlanAlerts(days))
        }
    }

    /**
     * Scrolls the strip so today sits at the left edge 50ms later. The 1px smooth scroll makes the
     * list pass through a scroll state change, so the idle handler then updates the link and the
     * rest button.
     */
    private fun scrollToTodayPosition() {
        if (todayPosition < 0) return
        if (dateRecycler?.layoutManager != null && dateRecycler?.adapter != null) {
            ActivityStack.getInstance().postDelayed({
                val lm = dateRecycler!!.layoutManager as? LinearLayoutManager
                lm?.scrollToPositionWithOffset(todayPosition, 0)
                dateRecycler!!.smoothScrollBy(1, 0)
                if (selectedPosition != todayPosition) {
                    restButton?.visibility = View.INVISIBLE
                }
            }, 50L)
        }
        // The selection steps below repeat those in selectDayPosition but target todayPosition,
        // and are skipped when today is already selected.
        if (selectedPosition == todayPosition) return

        dateAdapter.setUseInvisibleStatus(hasActiveCourse())
        if (selectedPosition in 0..dateAdapter.data.size - 1) {
            dateAdapter.data[selectedPosition].isSelected = false
            dateAdapter.notifyItemChanged(selectedPosition, false)
        }
        if (todayPosition in 0..dateAdapter.data.size - 1) {
            dateAdapter.data[todayPosition].isSelected = true
            selectedPosition = todayPosition
            dateAdapter.notifyItemChanged(selectedPosition, true)
            dateHeadView?.text = dateAdapter.data[todayPosition].startDateAndWeekString
            bindDayCourses(dateAdapter.data[todayPosition])
        }
    }

    /**
     * Forwards a day-skip request to the presenter together with the stored user id and the
     * current plan id.
     */
    fun selectWeekDayInternal(index: Int, startDate: Int, autoSelect: Boolean) {
        mPresenter.skipTrainByDay2(
            index,
            startDate,
            UserInfoUtil.getInstance().storedUId,
            userTrainId,
            autoSelect,
        )
    }

    /**
     * Each dismissal opens the reduced plan menu. That menu itself does nothing unless the state
     * is valid and a target is stored.
     */
    override fun onDialogDismissed() {
        showVelroNoActionDialog()
    }
}

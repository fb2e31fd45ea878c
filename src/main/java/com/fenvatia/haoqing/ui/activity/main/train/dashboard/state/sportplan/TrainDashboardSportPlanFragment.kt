/*
 * Shows today's sport plan on the training dashboard: plan progress, completed and pending course
 * counts, and a clickable course list. Count data from the shared TrainDashboardViewModel, and
 * some EventBus events, schedule a debounced loadTrainDetail on pageViewModel. The resulting train
 * detail flows through bindTrainDetail into the views, back into the shared model (range, title,
 * triples) and on into updateCourseList. Other events, and a result from the course screen,
 * schedule a separate debounced fetchLastState. Event registration starts in onViewCreated and
 * ends in onDestroyView, which also cancels both pending runnables on the ActivityStack handler.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.sportplan

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.haoqing.app.databinding.FragmentTrainDashboardSportPlanBinding
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean
import com.alibaba.android.arouter.core.LogisticsCenter
import cydetor.route.TRAIN_DETAIL_PATH
import router.ArouterHolder
import com.fenvatia.haoqing.ui.activity.cydetor.home.TrainCourseConverter
import com.fenvatia.haoqing.ui.activity.cydetor.home.complete.SportPlanDayCompleteBean
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.TrainDashboardState
import com.fenvatia.scale.R
import app.util7.ResourceUtils
import app.util7.TouchAreaHelper
import com.fenvatia.haoqing.ui.ActivityStack
import train.dashboard.BaseDashboardFragment
import train.dashboard.TrainDashboardViewModel
import app.date.DateUtils2
import display.DensityUtil
import app.locator.Wrappers
import app.ui.applyTypeface
import app.ui.setThrottledClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import cydetor.route.CydeTorRouter
import app.share.ShareHolders
import app.train.CydeTorManager
import app.holder.ModelHolder
import java.util.Date

class TrainDashboardSportPlanFragment :
    BaseDashboardFragment<SportPlanViewModel, FragmentTrainDashboardSportPlanBinding>() {

    // Shared with the parent fragment, or with the activity when there is no parent
    private val dashboardViewModel by viewModels<TrainDashboardViewModel>(ownerProducer = {
        try {
            requireParentFragment()
        } catch (e: Throwable) {
            requireActivity()
        }
    })

    /**
     * Registered in onCreate; course clicks launch the detail screen through it so its
     * day-complete result can be read back.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Entry of the loaded detail whose startDate is today; handed to CydeTorManager before a
     * course is opened.
     */
    private var todayCourse: CourseEveryDayBean? = null

    /**
     * Copied from the SportPlanDayCompleteBean returned by the detail screen; onResume reloads
     * only when the flag is set and dayCompleteStartDate is above zero.
     */
    private var showDayCompleteDialog = false
    private var dayCompleteStartDate = 0
    private var courseCount = 0
    private var courseDayNum = 0
    /**
     * Holds the plan title chosen in bindTrainDetail and is passed to openTrainHomeWithType when
     * the header is tapped; it stays null until the first detail is bound.
     */
    private var detailUrl: String? = null

    /**
     * Kept as one instance so scheduleReload and onDestroyView remove exactly this callback.
     */
    private val reloadRunnable = Runnable {
        if (checkStateInvalid()) return@Runnable
        pageViewModel.fetchLastState()
    }
    /**
     * Reads the count value when it runs rather than when it is posted, so only the newest data is
     * loaded; nothing is loaded while the count LiveData is still empty.
     */
    private val progressRunnable by lazy {
        Runnable {
            if (!checkStateInvalid()) {
                dashboardViewModel.getCountData().value?.let {
                    pageViewModel.loadTrainDetail(it)
                }
            }
        }
    }

    private val adapter by lazy { SportPlanAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guard skips a second registration when the view is recreated for the same fragment
        // instance, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        observeViewModel()
    }

    private fun initData() {
        if (checkStateInvalid()) return
        // Removing before posting collapses a burst of triggers into one load 300 ms after the
        // last one; count data and an event arriving 100 ms apart give a single loadTrainDetail
        // call.
        ActivityStack.getInstance().handler.removeCallbacks(progressRunnable)
        ActivityStack.getInstance().handler.postDelayed(progressRunnable, 300)
    }

    private fun initView() {
        binding.apply {
            tvIncompleteCourseCountValue.applyTypeface(bold = true)
            tvCompleteCourseCountValue.applyTypeface(bold = true)
            tvPlanProgress.applyTypeface(bold = true)
            layoutTitle.idTitleRightTv.text = ResourceUtils.getString(
                R.string.train_dashboard_weight_target_detail
            )
            viewBgSportPlan.setThrottledClickListener {
                if (checkStateInvalid()) return@setThrottledClickListener
                val context = it.context
                CydeTorRouter.openTrainHomeWithType(
                    context,
                    detailUrl
                )
            }
        }
        setupRecyclerView()
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        // The section title shows only in the SPORT_PLAN_AND_RECIPE page state.
        observeLiveData(dashboardViewModel.getPageState()) {
            setTitleVisible(it == TrainDashboardState.SPORT_PLAN_AND_RECIPE)
        }
        observeLiveData(dashboardViewModel.getCountData()) {
            initData()
        }
        observeLiveData(pageViewModel.getTrainDetail()) {
            bindTrainDetail(it)
        }
        observeLiveData(pageViewModel.getCompleted()) {
            notifyViewModel()
        }
    }

    private fun setTitleVisible(visible: Boolean) {
        if (checkStateInvalid()) return
        binding.layoutSportPlanTitle.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun scheduleReload() {
        if (checkStateInvalid()) return
        // Same debounce as initData, but with 200 ms and fetchLastState instead of a detail load.
        ActivityStack.getInstance().handler.removeCallbacks(reloadRunnable)
        ActivityStack.getInstance().handler.postDelayed(reloadRunnable, 200)
    }

    fun notifyViewModel() {
        if (checkStateInvalid()) return
        this.dashboardViewModel.triggerComplete()
    }

    /**
     * These main-thread handlers ignore their payloads: this one and the ValueHolder handler
     * reload through initData, the other two through scheduleReload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrainAskForLeaveEvent(event: ModelHolder.EventHolder) {
        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrainCompleteEvent(event: ShareHolders.Unit) {
        scheduleReload()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrainMenstrualAdjustEvent(event: ModelHolder.ValueHolder) {
        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getTrainDayComplete(showDayCompleteBean: ShareHolders.CountHolder) {
        scheduleReload()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun courseCompleteEvent(trainStatusEvent: Wrappers.IntValueHolder) {
        // Sets statuss to 1 on every course with a matching userTrainCourseId and refreshes that
        // row with an isTrainComplete payload, then recounts; nothing happens while no layout
        // manager is set.
        val userTrainCourseId = trainStatusEvent.number
        if (checkStateInvalid()) return
        val layoutManager = binding.rvCourse.layoutManager
        if (layoutManager == null) {
            return
        }

        adapter.data.forEachIndexed { index, bean ->
            if (bean.userTrainCourseId == userTrainCourseId) {
                bean.statuss = 1
                adapter.notifyItemChanged(index, bean.isTrainComplete)
            }
        }

        // Example: 4 courses with 3 reporting isTrainComplete show 3 done and 1 pending; coerceIn
        // keeps the pending count within 0..total.
        val total = adapter.data.size
        val completed = adapter.data.count { it.isTrainComplete }
        val uncompleted = (total - completed).coerceIn(0, total)

        // The shared range pair is updated only in the SPORT_PLAN_UNDERWAY state; otherwise range
        // is null and setRangePair is skipped.
        val range = total.takeIf { dashboardViewModel.getPageState().value == TrainDashboardState.SPORT_PLAN_UNDERWAY  }?.let {
            completed to total
        }
        range?.let { (first, second) ->
            dashboardViewModel.setRangePair(first, second)
        }

        binding.tvCompleteCourseCountValue.text = completed.toString()
        binding.tvIncompleteCourseCountValue.text = uncompleted.toString()
    }

    companion object {
        /**
         * Delegates to BaseDashboardFragment.showFragment with the sport plan container, a fixed
         * tag and the shared model.
         */
        fun show(fm: FragmentManager, dashboardViewModel: TrainDashboardViewModel?) {
            BaseDashboardFragment.showFragment(
                R.id.container_sport_plan_info,
                TrainDashboardSportPlanFragment::class.java,
                "TrainDashboardSportPlanFragment",
                Bundle(),
                fm,
                dashboardViewModel
            )
        }
    }

    fun setupRecyclerView() {
        binding.rvCourse.layoutManager = LinearLayoutManager(context)
        binding.rvCourse.adapter = adapter
        // Adds the spacing decoration only once per RecyclerView, so repeated setup does not stack
        // 10 dp gaps.
        if (binding.rvCourse.itemDecorationCount == 0) {
            binding.rvCourse.addItemDecoration(TopSpaceDecoration())
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val viewId = view.id
            // The click is dropped when TouchAreaHelper.tryAcquire(viewId, 2000) returns false,
            // when the position is out of range, or while no train detail is loaded.
            if (!TouchAreaHelper.tryAcquire(viewId, 2000)) return@setOnItemClickListener
            if(position < 0 || position >= this.adapter.data.size) return@setOnItemClickListener
            val trainDetailBean = pageViewModel.getTrainDetail().value ?: return@setOnItemClickListener
            // Today's course goes to CydeTorManager before launch so the opened screen can read
            // it.
            todayCourse?.let {
                CydeTorManager.getInstance().setCurrentDay(it)
            }
            val trainCourseInfoConverter = TrainCourseConverter.toCourseInfoList(
                this.adapter.data,
                isAdvanceTrain = false,
            )
            val postcard = ArouterHolder.getInstance().build(TRAIN_DETAIL_PATH)
            // completion resolves the ARouter postcard's destination class, letting a plain Intent
            // go through the result launcher instead of ARouter navigation.
            LogisticsCenter.completion(postcard)
            val intent = Intent(context, postcard.destination).apply {
                putExtra("COURSE_INDEX", position)
                putExtra("FROM_WEIGHT_TARGET", false)
                putExtra("FROM_HEALTH_PUNCH_HOME", false)
                // The special-plan extra uses the same trainOrigin == 4 test that picks the
                // special title in bindTrainDetail.
                putExtra("KEY_FROM_SPECIAL_PLAN", trainDetailBean.trainOrigin == 4)
                putExtra("TRAIN_COURSE_LIST", trainCourseInfoConverter)
                putExtra("key_train_plan_type", 2)
            }
            resultLauncher?.launch(intent)
        }
    }

    /**
     * Null input returns early and leaves the current list unchanged.
     */
    fun updateCourseList(courseBean: CourseEveryDayBean?) {
        if (checkStateInvalid()) return
        val courseBean = courseBean ?: return
        // The list is set and the count group shown first; the branches below may clear both
        // again.
        adapter.setList(courseBean.userTrainCourseList)
        binding.groupCourseComplete.visibility = View.VISIBLE
        // Cases: isRelaxDay 1, or a status other than 3 with no courses, gets the empty layout;
        // otherwise status 2 or 3 gets the rest layout; any other status keeps the list. Status 2
        // with two courses ends with the rest layout and, when underway, a 0/0 range.
        if (courseBean.isRelaxDay != 1 && (courseBean.status == 3 || courseBean.userTrainCourseList.size != 0)) {
            if (courseBean.status == 3 || courseBean.status == 2) {
                if (dashboardViewModel.getPageState().value == TrainDashboardState.SPORT_PLAN_UNDERWAY) {
                    dashboardViewModel.setRangePair(0, 0)
                }
                binding.groupCourseComplete.visibility = View.GONE
                adapter.setList(null)
                adapter.setEmptyView(R.layout.item_train_dashboard_train_list_rest)
                return
            }
        } else {
            if (dashboardViewModel.getPageState().value == TrainDashboardState.SPORT_PLAN_UNDERWAY) {
                dashboardViewModel.setRangePair(0, 0)
            }
            binding.groupCourseComplete.visibility = View.GONE
            adapter.setList(null)
            adapter.setEmptyView(R.layout.item_train_dashboard_train_list_empty)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindTrainDetail(detail: TrainDetailBean) {
        if (checkStateInvalid()) return
        val trainData = detail.trainData

        // Progress text and bar change only when versionCode is at least 3; finishDayCount 5 of
        // trainDay 21 shows "5/21".
        if (detail.versionCode >= 3) {
            binding.tvPlanProgress.text = "${trainData.finishDayCount}/${detail.trainDay}"
            binding.pbPlanProgress
                .max(detail.trainDay)
                .progress(trainData.finishDayCount)
                .updatePaints()
        }

        // The !! throws if userTrainEveryCourseList is null, so a bound detail must carry that
        // list.
        val trainEveryCourseList = detail.userTrainEveryCourseList!!
        // Matches startDate against the start of the current day in seconds and sets
        // isAdvanceSport on the match; with no match, todayCourse is null, both counts are 0 and
        // the range is 0 to 0.
        todayCourse = trainEveryCourseList.firstOrNull { it.startDate == DateUtils2.startOfDaySeconds(Date()) }?.apply {
            isAdvanceSport = true
        }
        val todayCourse = todayCourse
        val courseList= todayCourse?.userTrainCourseList
        val total = courseList?.size ?: 0
        val completed = courseList?.count { it.isTrainComplete } ?: 0
        val uncompleted = (total - completed).coerceIn(0, total)
        val range = completed.takeIf { dashboardViewModel.getPageState().value == TrainDashboardState.SPORT_PLAN_UNDERWAY }?.let {
            it to total
        }

        range?.let { (first, second) ->
            this.dashboardViewModel.setRangePair(first, second)
        }
        binding.tvCompleteCourseCountValue.text = completed.toString()
        binding.tvIncompleteCourseCountValue.text = uncompleted.toString()

        val fromDemoteTrain = detail.trainOrigin == 4

        // Picks the special title when trainOrigin is 4 and the default title otherwise; it is
        // shown locally and, in the underway state, also sent to the shared model.
        detailUrl = if (fromDemoteTrain) {
            ResourceUtils.getString(R.string.train_dashboard_special_sport_plan_title)
        } else {
            ResourceUtils.getString(R.string.train_dashboard_init_sport_plan_title)
        }

        binding.tvSportPlanTitle.text = detailUrl
        if (dashboardViewModel.getPageState().value == TrainDashboardState.SPORT_PLAN_UNDERWAY) {
            this.dashboardViewModel.setTitle(detailUrl!!)
            this.dashboardViewModel.setBooleanTriple(!fromDemoteTrain, false, true)
            this.dashboardViewModel.setIntTriple(
                trainData.finishDayCount,
                detail.trainDay, false
            )
        }

        binding.layoutTitle.idTitleTv.text = detail.name

        updateCourseList(todayCourse)
    }

    override fun onResume() {
        super.onResume()
        // Reloads only after the detail screen returned a SportPlanDayCompleteBean with the flag
        // set and a positive start date.
        if (showDayCompleteDialog && dayCompleteStartDate > 0) {
            scheduleReload()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because the Activity Result API needs launchers registered before
        // the fragment is started.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // A result other than RESULT_OK, or an extra of another type, leaves the
                    // stored day-complete values unchanged.
                    result.data?.getSerializableExtra("SHOW_DAY_COMPLETE")?.let {
                        if (it is SportPlanDayCompleteBean) {
                            showDayCompleteDialog = it.showDayCompleteDialog
                            dayCompleteStartDate = it.showDayCompleteStartDate
                            courseCount = it.courseCount
                            courseDayNum = it.courseDayNum
                        }
                    }
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Cancels pending work so neither runnable fires after the view is gone.
        ActivityStack.getInstance().handler.removeCallbacks(progressRunnable)
        ActivityStack.getInstance().handler.removeCallbacks(reloadRunnable)
    }

    class TopSpaceDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Each item, including the first, gets a 10 dp top gap.
            outRect.top = DensityUtil.dp(10f)
        }
    }
}

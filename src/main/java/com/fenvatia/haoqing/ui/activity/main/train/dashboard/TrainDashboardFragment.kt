/*
 * Drives the training dashboard screen from a single state value. The base view model's state
 * LiveData picks which section containers are visible and which child fragments are attached into
 * them, and every child is handed the shared dashboardViewModel. The header pieces (module title,
 * personal tag and plan progress bar) come from dashboardViewModel's own LiveData, and each
 * handler rechecks the current state so that states with fixed headers keep them. EventBus events,
 * account changes and the view model's complete event all go through scheduleRefresh, which merges
 * them into one delayed refreshData. Registrations made in onViewCreated are undone in
 * onDestroyView, together with any pending reload.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard

import account.AccountModule
import account.UserChangeListener
import account.userChangeNotifier
import app.util2.ClickInterceptListener
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import appcontext.AppContextHolder
import app.base.ViewModelViewBindingFragment
import train.dashboard.TrainDashboardViewModel
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.TrainDashboardViewModel as TrainDashboardStateViewModel
import app.date.DisplayUtil
import events.AppEventTypes
import app.health4.RecipeHolders
import app.locator.AppRouter
import app.locator.Wrappers
import app.share.ShareHolders
import com.fenvatia.haoqing.ui.ActivityStack
import target.NewTargetClearHistoryEvent
import target.NewTargetHistoryClearEvent
import app.ui.applyTypeface
import app.ui.setThrottledClickListener
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE
import com.fenvatia.haoqing.app.databinding.FragmentTrainDashboardBinding
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.TrainDashboardState
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.diet.TrainDashboardRecordDietFragment
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.drink.TrainDashboardRecordDrinkFragment
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.init.TrainDashboardInitPlanFragment
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.other.TrainDashboardOtherRecommendPlanFragment
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.recipe.TrainDashboardRecipePlanFragment
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.recommend.plan.TrainDashboardRecommendSpecialPlanFragment
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.recommend.recipe.TrainDashboardRecommendRecipeListFragment
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.sport.TrainDashboardRecordSportFragment
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.sportplan.TrainDashboardSportPlanFragment
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.sportplan.summary.TrainDashboardSportPlanSummaryFragment
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.velrono.TrainDashboardVelroNoFragment
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.velrono.summary.TrainDashboardVelroNoSummaryFragment
import com.fenvatia.scale.R
import com.meishu.sdk.R as MeishuR
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Uses two view models: the generic base one owns the page state and the user train id, and
 * dashboardViewModel owns everything the header and the child sections display. It implements
 * UserChangeListener so that resetUser can reload the page after an account change.
 */
class TrainDashboardFragment :
    ViewModelViewBindingFragment<TrainDashboardStateViewModel, FragmentTrainDashboardBinding>(),
    UserChangeListener {

    /**
     * Scoped to this fragment and passed to every child fragment in the show and launch calls, so
     * the header and the sections read the same data.
     */
    private val dashboardViewModel: TrainDashboardViewModel by viewModels()

    /**
     * Kept as one instance because removeCallbacks only cancels a pending post of the same
     * Runnable object, and both scheduleRefresh and onDestroyView depend on that.
     */
    private val refreshRunnable = Runnable { refreshData() }

    /**
     * Wires LiveData to handlers. A state change rebuilds the sections, a train id change goes
     * back into dashboardViewModel, and the title and the two triples update the header.
     */
    private fun bindObservers() {
        observeData(getBaseViewModel().getStateLiveData()) { state ->
            updateForState(state)
        }

        // The train id comes from the base view model but is consumed by dashboardViewModel, so
        // this observer is the only link between the two.
        observeData(getBaseViewModel().getUserTrainIdLiveData()) { id ->
            dashboardViewModel.setCountData(id)
        }

        observeData(dashboardViewModel.getTitle()) { title ->
            updateModuleTitle(title)
        }
        observeData(dashboardViewModel.getBooleanTriple()) { value ->
            updatePersonnelTag(value)
        }
        observeData(dashboardViewModel.getIntTriple()) { value ->
            updatePlanProgress(value)
        }
        // The emitted value is ignored; any completion only queues a debounced reload.
        observeData(dashboardViewModel.getCompleteEvent()) { value ->
            scheduleRefresh()
        }
    }

    /**
     * Its NestedScrollView listener reports every scrollY to dashboardViewModel in all states. It
     * is set through NestedScrollView's own overload, which is a separate registration from the
     * View.OnScrollChangeListener that updateRecommendSections swaps in and out.
     */
    private fun initView() {
        binding.tvPlanProgress.applyTypeface(true)
        // 监听 scrollView 的滚动事件
        binding.scrollViewContainer.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                dashboardViewModel.setIndexData(scrollY)
            }
        )
        // In INIT a page too short to scroll never reaches the scroll listener of
        // updateRecommendSections, so content size changes are checked the same way.
        binding.scrollViewContainer.getChildAt(0).addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (getBaseViewModel().getStateLiveData().value == TrainDashboardState.INIT) {
                updateMoreSpecialPlanEntry()
            }
        }
    }

    /**
     * Order matters here. Listeners and observers are attached before the first refreshData, so
     * the loads it starts have handlers in place for their results.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(lifecycleActivity, true)
        // With the transparent full-screen status bar, the content is drawn under the bar, so the
        // title row is pushed down by exactly the bar height.
        binding.layoutModuleTitle.setPadding(0, DisplayUtil.getStatusBarHeight(AppContextHolder.context()), 0, 0)
        // EventBus throws if the same subscriber registers twice, so the check allows
        // onViewCreated to run again on a fragment that is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Paired with removeAccountListener in onDestroyView so resetUser is not called for a
        // destroyed view.
        AccountModule.userChangeNotifier().addAccountListener(this)
        // The click goes through a throttled listener, so repeated fast taps do not open the
        // screen several times.
        binding.tvMoreSpecialPlan.setThrottledClickListener(action = ::onMoreSpecialPlanClick)
        initView()
        bindObservers()
        refreshData()
    }

    /**
     * A visitor account is stopped with a login confirmation instead of being routed; any other
     * user opens the recipe-and-plan screen.
     */
    private fun onMoreSpecialPlanClick(view: View) {
        // 游客身份时拦截并提示登录
        if (UserInfoUtil.getInstance().currentUser.userId == 199999999) {
            val type = VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT
            // The intercept listener is built and clicked by hand only for its interception with
            // the given type. Its onValidClick is empty, so nothing is opened from this branch
            // even if the click is let through.
            object : ClickInterceptListener(type) {
                override fun onValidClick(v: View) {}
            }.onClick(view)
            return
        }
        val context = view.context
        AppRouter.openDashboardRecipeAndPlan(context)
    }

    /**
     * Undoes everything onViewCreated registered, so that no event, account change or delayed
     * reload reaches a view that no longer exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Drops a reload that is still waiting, which would otherwise run up to 300 ms after the
        // view is gone.
        ActivityStack.instance().mainHandler().removeCallbacks(refreshRunnable)
        AccountModule.userChangeNotifier().removeAccountListener(this)
    }

    /**
     * Debounces reloads by cancelling the pending post before posting again. For example, events
     * at 0, 100 and 200 ms give a single refreshData at about 500 ms. Posting to the handler also
     * moves work from events delivered on a background thread onto that handler's thread.
     */
    private fun scheduleRefresh() {
        ActivityStack.instance().mainHandler().removeCallbacks(refreshRunnable)
        ActivityStack.instance().mainHandler().postDelayed(refreshRunnable, 300L)
    }

    /**
     * Public so that callers can force a reload. It starts all four loads with no debounce;
     * results come back through the observers set in bindObservers.
     */
    fun refreshData() {
        if (checkStateInvalid()) {
            return
        }

        getBaseViewModel().loadPlanInfo()
        dashboardViewModel.loadSummaryInfo()
        dashboardViewModel.loadRecipes()
        dashboardViewModel.loadSpecialPlans()
    }

    /**
     * Sets every section's visibility from the state. For example, SPORT_PLAN_AND_RECIPE shows the
     * recipe plan, sport plan, record and other-recommend sections, and hides the weight sections,
     * the summaries and the INIT recommendations.
     */
    fun updateForState(state: TrainDashboardState) {
        if (checkStateInvalid()) {
            return
        }

        // Other subscribers are told only whether the page has left INIT, as a boolean, not which
        // state it is in.
        EventBus.getDefault().post(
            AppEventTypes.TrainStateChangeEvent(
                state != TrainDashboardState.INIT
            )
        )

        // Passed on before any child is shown, so children attached below can read the new state
        // from the shared view model.
        dashboardViewModel.setPageState(state)

        // Only these three states get a fixed title and hidden tag and progress views here. The
        // other states take their title from dashboardViewModel.title and their tag and progress from their
        // own observers.
        when (state) {
            TrainDashboardState.INIT -> {
                binding.tvModuleTitle.text = ResourceUtils.getString(R.string.train_dashboard_init_module_title)
                binding.layoutPersonnelTag.visibility = View.GONE
                binding.layoutPersonnelTagFinish.visibility = View.GONE
                binding.groupTargetProgress.visibility = View.GONE
            }

            TrainDashboardState.SPORT_PLAN_AND_RECIPE -> {
                binding.tvModuleTitle.text = ResourceUtils.getString(R.string.train_dashboard_recipe_and_sport_plan_title)
                binding.layoutPersonnelTag.visibility = View.GONE
                binding.layoutPersonnelTagFinish.visibility = View.GONE
                binding.groupTargetProgress.visibility = View.GONE
            }

            TrainDashboardState.RECIPE -> {
                binding.tvModuleTitle.text = ResourceUtils.getString(R.string.train_dashboard_recipe_plan_title)
                binding.layoutPersonnelTag.visibility = View.GONE
                binding.layoutPersonnelTagFinish.visibility = View.GONE
                binding.groupTargetProgress.visibility = View.GONE
            }

            else -> {
            }
        }
        // Each call below gets a boolean worked out from the state, so every section is explicitly
        // shown or hidden on each state change and none keeps the visibility it had in the
        // previous state.
        updateBackground(state == TrainDashboardState.INIT)
        updateRecommendSections(state == TrainDashboardState.INIT)
        showVelroNoInfo(state == TrainDashboardState.WEIGHT_TARGET_UNDERWAY)
        showVelroNoSummary(state == TrainDashboardState.WEIGHT_TARGET_SUMMARY)
        showRecipePlanInfo(
            state == TrainDashboardState.RECIPE ||
                state == TrainDashboardState.SPORT_PLAN_AND_RECIPE
        )
        showSportPlanInfo(
            state == TrainDashboardState.SPORT_PLAN_UNDERWAY ||
                state == TrainDashboardState.SPORT_PLAN_AND_RECIPE
        )
        showSportPlanSummary(state == TrainDashboardState.SPORT_PLAN_SUMMARY)
        // The three record sections (diet, drink, sport) appear in every state except INIT.
        showRecordInfo(state != TrainDashboardState.INIT)
        showOtherRecommendPlan(
            state == TrainDashboardState.SPORT_PLAN_UNDERWAY ||
                state == TrainDashboardState.RECIPE ||
                state == TrainDashboardState.SPORT_PLAN_AND_RECIPE
        )
        // Bottom spacing goes with the record sections, so it follows the same non-INIT rule.
        binding.spaceOtherBottom.visibility = if (state != TrainDashboardState.INIT) View.VISIBLE else View.GONE
        // The range pair is reset to (0, 0) only when entering one of the two summary states;
        // other states leave it as it was.
        if (state == TrainDashboardState.WEIGHT_TARGET_SUMMARY || state == TrainDashboardState.SPORT_PLAN_SUMMARY) {
            dashboardViewModel.setRangePair(0, 0)
        }
    }

    /**
     * INIT gets a plain white page with no top background image, and every other state gets the
     * grey page with the image shown.
     */
    private fun updateBackground(isInit: Boolean) {
        val color = if (isInit) {
            ResourceUtils.getAppColor(MeishuR.color.white)
        } else {
            ResourceUtils.getAppColor(R.color.color_F8F9FB)
        }
        binding.root.setBackgroundColor(color)
        binding.topBgHome.visibility = if (isInit) View.GONE else View.VISIBLE
    }

    /**
     * The title from the view model is applied only in the four states without a fixed title. This
     * stops a late title emission from overwriting the fixed titles that updateForState sets.
     */
    private fun updateModuleTitle(title: String) {
        if (checkStateInvalid()) {
            return
        }
        when (getBaseViewModel().getStateLiveData().value) {
            TrainDashboardState.WEIGHT_TARGET_UNDERWAY,
            TrainDashboardState.WEIGHT_TARGET_SUMMARY,
            TrainDashboardState.SPORT_PLAN_UNDERWAY,
            TrainDashboardState.SPORT_PLAN_SUMMARY,
            -> {
                binding.tvModuleTitle.text = title
            }

            // Null covers the time before the first state is emitted; the title is ignored then,
            // so the layout default remains.
            TrainDashboardState.INIT,
            TrainDashboardState.SPORT_PLAN_AND_RECIPE,
            TrainDashboardState.RECIPE,
            null,
            -> {
            }
        }
    }

    /**
     * The triple is (done, total, flag). For example, (3, 7, false) in SPORT_PLAN_UNDERWAY shows
     * "3/7" with max 7, progress 3 and color_06D6C1, while (3, 0, false) hides the group.
     * Visibility comes from whichever of this method and updateForState ran last.
     */
    private fun updatePlanProgress(progress: Triple<Int, Int, Boolean>) {
        if (checkStateInvalid()) {
            return
        }
        val numerator = progress.first
        val denominator = progress.second
        // The flag only picks the bar colour; it has no effect on visibility or on the numbers.
        val wxtColor = if (progress.third) {
            R.color.color_F8C890
        } else {
            R.color.color_06D6C1
        }
        // A zero or negative total hides the bar instead of drawing a progress against an empty
        // maximum.
        // INIT and SPORT_PLAN_AND_RECIPE have no progress bar, whatever the triple holds; RECIPE
        // shows the day count its recipe fragment sends.
        val state = getBaseViewModel().getStateLiveData().value
        val hasProgress = state != TrainDashboardState.INIT &&
            state != TrainDashboardState.SPORT_PLAN_AND_RECIPE
        binding.groupTargetProgress.visibility = if (hasProgress && denominator > 0) View.VISIBLE else View.GONE
        // The text and the bar are updated even when the group is hidden, so they already hold the
        // latest values if a later call shows the group.
        binding.tvPlanProgress.text = "${numerator}/${denominator}"
        binding.pbPlanProgress
            .max(denominator)
            .progress(numerator)
            .progressColor(ResourceUtils.getAppColor(wxtColor))
            .updatePaints()
    }

    /**
     * The triple is (show, vip, in progress). Exactly one of the two tag layouts is visible when
     * show is true, and neither is visible when it is false.
     */
    private fun updatePersonnelTag(showTitleTag: Triple<Boolean, Boolean, Boolean>) {
        if (checkStateInvalid()) {
            return
        }
        // These three states always hide both tags, matching the hiding in updateForState, so a
        // late triple cannot bring them back.
        if (getBaseViewModel().getStateLiveData().value == TrainDashboardState.INIT ||
            getBaseViewModel().getStateLiveData().value == TrainDashboardState.RECIPE ||
            getBaseViewModel().getStateLiveData().value == TrainDashboardState.SPORT_PLAN_AND_RECIPE
        ) {
            binding.layoutPersonnelTag.visibility = View.GONE
            binding.layoutPersonnelTagFinish.visibility = View.GONE
            return
        }
        val shouldShow = showTitleTag.first
        val vipPersonnelTag = showTitleTag.second
        val isInProgress = showTitleTag.third
        // The in-progress flag chooses between the running tag and the finished tag, for example
        // (true, false, false) shows only the finished one.
        binding.layoutPersonnelTag.visibility = if (shouldShow && isInProgress) View.VISIBLE else View.GONE
        binding.layoutPersonnelTagFinish.visibility = if (shouldShow && !isInProgress) View.VISIBLE else View.GONE

        val user = UserInfoUtil.getInstance().currentUser
        // A null or blank real name falls back to the user name.
        val name = user.realName?.takeUnless { it.isBlank() } ?: user.userName
        // Names longer than four characters are cut, for example "Alexander" becomes "Alex...",
        // while a name of exactly four characters is kept whole.
        val nickname = if (name.length > 4) {
            "${name.substring(0, 4)}..."
        } else {
            name
        }
        val tag = ResourceUtils.getFormattedString(R.string.train_dashboard_title_personal_tag, nickname)
        binding.tvPersonnelTag.text = tag
        binding.tvPersonnelTagFinish.text = tag

        // Both tag views get the same text, icon, background and text colour, so switching between
        // in progress and finished only changes visibility.
        val vipIcon = if (vipPersonnelTag) R.drawable.ic_train_dashboard_vip_personnel_tag else R.drawable.ic_train_dashboard_normal_personnel_tag
        binding.ivTrainDashboardPersonnelTag.setImageResource(vipIcon)
        binding.ivTrainDashboardPersonnelTagFinish.setImageResource(vipIcon)

        val bg = if (vipPersonnelTag) R.drawable.shape_train_dashboard_vip_personnel_tag else R.drawable.shape_train_dashboard_normal_personnel_tag
        val textColor = if (vipPersonnelTag) R.color.color_B55624 else MeishuR.color.white
        binding.tvPersonnelTag.setBackgroundResource(bg)
        binding.tvPersonnelTag.setTextColor(ResourceUtils.getAppColor(textColor))
        binding.tvPersonnelTagFinish.setBackgroundResource(bg)
        binding.tvPersonnelTagFinish.setTextColor(ResourceUtils.getAppColor(textColor))
    }

    /**
     * Like the other show methods below, it makes the container visible and asks the child
     * fragment to attach into it with the shared view model. Hiding only sets the container to
     * GONE and does not remove the child fragment.
     */
    private fun showVelroNoInfo(show: Boolean) {
        if (show) {
            binding.containerVelroNoInfo.visibility = View.VISIBLE
            TrainDashboardVelroNoFragment.launch(childFragmentManager, dashboardViewModel)
        } else {
            binding.containerVelroNoInfo.visibility = View.GONE
        }
    }

    private fun showInitPlanInfo(show: Boolean) {
        if (show) {
            binding.containerInitPlanInfo.visibility = View.VISIBLE
            TrainDashboardInitPlanFragment.show(childFragmentManager, dashboardViewModel)
        } else {
            binding.containerInitPlanInfo.visibility = View.GONE
        }
    }

    /**
     * spaceBottom is tied to the INIT recipe title, so the extra bottom space exists only in INIT.
     */
    private fun showInitRecipeTitle(show: Boolean) {
        if (show) {
            binding.layoutInitRecipeTitle.visibility = View.VISIBLE
            binding.layoutInitRecipeTitle.setTitle(
                R.drawable.ic_train_dashboard_recipe_logo,
                R.string.train_dashboard_init_recipe_title,
            )
            binding.spaceBottom.visibility = View.VISIBLE
        } else {
            binding.layoutInitRecipeTitle.visibility = View.GONE
            binding.spaceBottom.visibility = View.GONE
        }
    }

    private fun showInitRecipeInfo(show: Boolean) {
        if (show) {
            binding.containerRecommendRecipeInfo.visibility = View.VISIBLE
            TrainDashboardRecommendRecipeListFragment.show(childFragmentManager, dashboardViewModel)
        } else {
            binding.containerRecommendRecipeInfo.visibility = View.GONE
        }
    }

    private fun showInitPlanList(show: Boolean) {
        if (show) {
            binding.containerRecommendPlanInfo.visibility = View.VISIBLE
            TrainDashboardRecommendSpecialPlanFragment.show(childFragmentManager, dashboardViewModel)
        } else {
            binding.containerRecommendPlanInfo.visibility = View.GONE
        }
    }

    private fun showOtherRecommendPlan(show: Boolean) {
        if (show) {
            binding.containerOtherRecommendPlan.visibility = View.VISIBLE
            TrainDashboardOtherRecommendPlanFragment.show(childFragmentManager, dashboardViewModel)
        } else {
            binding.containerOtherRecommendPlan.visibility = View.GONE
        }
    }

    private fun showSportPlanSummary(show: Boolean) {
        if (show) {
            binding.containerSportPlanSummary.visibility = View.VISIBLE
            TrainDashboardSportPlanSummaryFragment.show(childFragmentManager, dashboardViewModel)
        } else {
            binding.containerSportPlanSummary.visibility = View.GONE
        }
    }

    private fun showVelroNoSummary(show: Boolean) {
        if (show) {
            binding.containerVelroNoSummary.visibility = View.VISIBLE
            // 加载体重计划结束的内容
            TrainDashboardVelroNoSummaryFragment.show(childFragmentManager, dashboardViewModel)
        } else {
            binding.containerVelroNoSummary.visibility = View.GONE
        }
    }

    private fun showRecipePlanInfo(show: Boolean) {
        if (show) {
            binding.containerRecipePlanInfo.visibility = View.VISIBLE
            TrainDashboardRecipePlanFragment.show(childFragmentManager, dashboardViewModel)
        } else {
            binding.containerRecipePlanInfo.visibility = View.GONE
        }
    }

    private fun showSportPlanInfo(show: Boolean) {
        if (show) {
            binding.containerSportPlanInfo.visibility = View.VISIBLE
            TrainDashboardSportPlanFragment.show(childFragmentManager, dashboardViewModel)
        } else {
            binding.containerSportPlanInfo.visibility = View.GONE
        }
    }

    /**
     * The three record sections are always switched together by the same flag.
     */
    private fun showRecordInfo(show: Boolean) {
        if (show) {
            binding.containerRecordDietInfo.visibility = View.VISIBLE
            TrainDashboardRecordDietFragment.show(childFragmentManager, dashboardViewModel)
        } else {
            binding.containerRecordDietInfo.visibility = View.GONE
        }
        if (show) {
            binding.containerRecordDrinkInfo.visibility = View.VISIBLE
            TrainDashboardRecordDrinkFragment.show(childFragmentManager, dashboardViewModel)
        } else {
            binding.containerRecordDrinkInfo.visibility = View.GONE
        }
        if (show) {
            binding.containerRecordSportInfo.visibility = View.VISIBLE
            TrainDashboardRecordSportFragment.show(childFragmentManager, dashboardViewModel)
        } else {
            binding.containerRecordSportInfo.visibility = View.GONE
        }
    }

    /**
     * The entry shows only when the scroll view cannot move further down. That means it appears at
     * the bottom of the page, or straight away when the content fits on screen.
     */
    private fun updateMoreSpecialPlanEntry() {
        binding.tvMoreSpecialPlan.visibility =
            if (binding.scrollViewContainer.canScrollVertically(1)) View.GONE else View.VISIBLE
    }

    /**
     * Toggles the four INIT-only recommendation blocks, and swaps the View-level scroll listener
     * that decides whether the more-special-plan entry is visible.
     */
    private fun updateRecommendSections(show: Boolean) {
        if (show) {
            // Each call replaces the previous View.OnScrollChangeListener, so at any time only one
            // of these two lambdas is active.
            binding.scrollViewContainer.setOnScrollChangeListener(
                View.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                    if (checkStateInvalid()) {
                        return@OnScrollChangeListener
                    }

                    updateMoreSpecialPlanEntry()
                }
            )
        } else {
            // Outside INIT an empty listener replaces the entry check, so scrolling can no longer
            // show the entry.
            binding.scrollViewContainer.setOnScrollChangeListener(
                View.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                    // nothing
                }
            )
            // Hidden right away, because the empty listener would never hide it again.
            binding.tvMoreSpecialPlan.visibility = View.GONE
        }
        showInitRecipeTitle(show)
        showInitPlanInfo(show)
        showInitRecipeInfo(show)
        showInitPlanList(show)
    }

    /**
     * This handler and the other ones for MAIN events are delivered on the main thread; they all
     * only queue a debounced reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrainStatusEvent(trainStatusEvent: Wrappers.Counter) {
        scheduleRefresh()
    }

    /**
     * This uses the default thread mode, so it runs on the poster's thread; scheduleRefresh still
     * posts the reload through the handler.
     */
    @Subscribe
    fun onNewTargetStatusRefreshEvent(event: ShareHolders.ModeHolder) {
        if (checkStateInvalid()) {
            return
        }
        // MODE_FOUR is the one mode value that does not trigger a reload.
        if (event.value == ShareHolders.ModeHolder.MODE_FOUR) {
            return
        }
        scheduleRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewTargetClearHistoryEvent(event: NewTargetHistoryClearEvent) {
        scheduleRefresh()
    }

    /**
     * Also uses the default thread mode and relies on scheduleRefresh to move the reload onto the
     * handler.
     */
    @Subscribe
    fun onRecipeChangeEvent(event: RecipeHolders.SelectionState) {
        scheduleRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVelroNoHistoryDeleteEvent(event: NewTargetClearHistoryEvent) {
        scheduleRefresh()
    }

    /**
     * Reloads only for a change to the currently signed-in user. A different user id or a
     * RESET_PRECISION action is ignored, and so is any change while the host activity is missing
     * or finishing.
     */
    override fun resetUser(userBase: UserBase, type: USER_ACTION_TYPE) {
        if (checkStateInvalid()) {
            return
        }
        if (lifecycleActivity == null || lifecycleActivity!!.isFinishing) {
            return
        }
        if (userBase.userId != UserInfoUtil.getInstance().currentUser.userId || type == USER_ACTION_TYPE.RESET_PRECISION) {
            return
        }
        scheduleRefresh()
    }
}

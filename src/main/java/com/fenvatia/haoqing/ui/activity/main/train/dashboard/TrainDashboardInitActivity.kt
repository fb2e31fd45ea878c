package com.fenvatia.haoqing.ui.activity.main.train.dashboard

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import app.health4.RecipeHolders
import app.locator.AppRouter
import app.locator.Wrappers
import app.share.ShareHolders
import app.ui.setThrottledClickListener
import app.util2.ClickInterceptListener
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import app.util7.UserInfoUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.haoqing.app.databinding.ActivityTrainDashboardInitBinding
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.init.InitDashboardState
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.init.TrainDashboardInitPlanFragment
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.recommend.plan.TrainDashboardRecommendSpecialPlanFragment
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.recommend.recipe.TrainDashboardRecommendRecipeListFragment
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import com.fenvatia.scale.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import train.dashboard.TrainDashboardViewModel

/**
 * The plan dashboard's start state as its own screen, for a user without a plan: the plans to
 * start, the recommended recipes and special plans. It closes once a plan, recipe or weight
 * target is taken, as the screen then no longer applies.
 */
@Route(path = "/appmodule/activity/dashboardinit")
class TrainDashboardInitActivity :
    BaseMvvmViewBindingActivity<InitDashboardState, ActivityTrainDashboardInitBinding>() {

    private val dashboardViewModel: TrainDashboardViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        StatusBarUtils.setFullScreenTransparent(this, true)
        binding.title.setTitleText(ResourceUtils.getString(R.string.train_dashboard_init_module_title))
        binding.title.setBackOnClickListener { finish() }
        binding.layoutInitRecipeTitle.setTitle(
            R.drawable.ic_train_dashboard_recipe_logo,
            R.string.train_dashboard_init_recipe_title,
        )
        // The "more special plans" entry shows only once the list is scrolled to its end, or when it cannot scroll.
        binding.tvMoreSpecialPlan.visibility = View.GONE
        binding.tvMoreSpecialPlan.setThrottledClickListener(action = ::onMoreSpecialPlanClick)
        binding.scrollViewContainer.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                updateMoreSpecialPlanEntry()
            }
        )
        // Content that changes size (the lists load later) is checked the same way; its size does
        // not follow the entry's, so showing or hiding the entry does not call this again.
        binding.scrollViewContainer.getChildAt(0).addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateMoreSpecialPlanEntry()
        }
        TrainDashboardInitPlanFragment.show(supportFragmentManager, dashboardViewModel)
        TrainDashboardRecommendRecipeListFragment.show(supportFragmentManager, dashboardViewModel)
        TrainDashboardRecommendSpecialPlanFragment.show(supportFragmentManager, dashboardViewModel)
        dashboardViewModel.loadSummaryInfo()
        dashboardViewModel.loadRecipes()
        dashboardViewModel.loadSpecialPlans()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun updateMoreSpecialPlanEntry() {
        binding.tvMoreSpecialPlan.visibility =
            if (binding.scrollViewContainer.canScrollVertically(1)) View.GONE else View.VISIBLE
    }

    private fun onMoreSpecialPlanClick(view: View) {
        // 游客身份时拦截并提示登录
        if (UserInfoUtil.getInstance().currentUser.userId == 199999999) {
            object : ClickInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                override fun onValidClick(v: View) {}
            }.onClick(view)
            return
        }
        AppRouter.openDashboardRecipeAndPlan(this)
    }

    @Subscribe
    fun onRecipeChangeEvent(event: RecipeHolders.SelectionState) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trainStatusEvent(trainStatusEvent: Wrappers.Counter) {
        finish()
    }

    /**
     * MODE_FOUR only reports the stored target reloaded, not a target taken, so it keeps the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewTargetStatusRefreshEvent(event: ShareHolders.ModeHolder) {
        if (event.value != ShareHolders.ModeHolder.MODE_FOUR) {
            finish()
        }
    }
}

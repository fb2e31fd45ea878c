/*
 * Lists the start cards for the plan kinds. The default list shows at first, with no summary
 * applied. Each time the shared view model posts its summary, the list is rebuilt from a fresh
 * default list with each card's usage summary attached. This fragment starts no summary load; the
 * start screen, for one, calls loadSummaryInfo itself.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.init

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvatia.haoqing.app.databinding.FragmentTrainDashboardInitPlanBinding
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.recommend.plan.RecommendPlanListBuilder
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.view.TrainDashboardInitPlanType
import com.fenvatia.scale.R
import train.dashboard.BaseDashboardFragment
import train.dashboard.TrainDashboardViewModel

/**
 * Plan tab with no plan yet: the target and plan cards a user can start, each with the summary of
 * how many people use it.
 */
class TrainDashboardInitPlanFragment :
    BaseDashboardFragment<TrainDashboardInitPlanViewModel, FragmentTrainDashboardInitPlanBinding>() {

    // Shared with the dashboard fragment, or with TrainDashboardInitActivity, which hosts it directly
    private val dashboardViewModel by viewModels<TrainDashboardViewModel>(ownerProducer = {
        runCatching { requireParentFragment() }.getOrElse { requireActivity() }
    })

    private val adapter by lazy { TrainDashboardInitPlanAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvTrainDashboardInitPlan.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTrainDashboardInitPlan.adapter = adapter
        // Cards show at once, so the list is not empty while the summary is still loading.
        adapter.setList(RecommendPlanListBuilder().createDefaultPlanList())
        observeData(dashboardViewModel.getSummaryInfo()) { summary ->
            if (checkStateInvalid()) return@observeData
            // A new list is built on each summary instead of editing the shown cards, and the
            // adapter's list is replaced as a whole.
            val plans = RecommendPlanListBuilder().createDefaultPlanList()
            plans.forEach {
                // This when is used as a value and has no else branch. A new planType value would
                // therefore stop this compiling until it gets its own branch.
                it.usePlanSummaryInfo = when (it.planType) {
                    TrainDashboardInitPlanType.AI_TARGET -> summary.aiTargetWeightInfo
                    TrainDashboardInitPlanType.NORMAL_TARGET -> summary.normalTargetWeightInfo
                    TrainDashboardInitPlanType.NORMAL_PLAN -> summary.personalTrainInfo
                }
            }
            adapter.setList(plans)
        }
    }

    companion object {
        fun show(fm: FragmentManager, dashboardViewModel: TrainDashboardViewModel?) {
            showFragment(
                R.id.container_init_plan_info,
                TrainDashboardInitPlanFragment::class.java,
                "TrainDashboardInitPlanFragment",
                Bundle(),
                fm,
                dashboardViewModel
            )
        }
    }
}

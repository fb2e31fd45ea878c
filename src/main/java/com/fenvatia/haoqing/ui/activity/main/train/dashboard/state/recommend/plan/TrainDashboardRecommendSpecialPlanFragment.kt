/*
 * Shows the special training plans that the shared dashboard view model holds. The adapter's list
 * is replaced on each new value. This fragment starts no load; the host does, as the start screen
 * does with loadSpecialPlans, so the list stays empty until then. The owner of the shared view
 * model is resolved on first access.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.recommend.plan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvatia.haoqing.app.databinding.FragmentTrainDashboardRecommendSpecialPlanBinding
import com.fenvatia.scale.R
import train.dashboard.BaseDashboardFragment
import train.dashboard.TrainDashboardViewModel

/**
 * Plan tab with no plan yet: the recommended special training plans the dashboard loaded.
 */
class TrainDashboardRecommendSpecialPlanFragment :
    BaseDashboardFragment<TrainDashboardRecommendSpecialPlanViewModel, FragmentTrainDashboardRecommendSpecialPlanBinding>() {

    // Shared with the dashboard fragment, or with TrainDashboardInitActivity, which hosts it directly
    private val dashboardViewModel by viewModels<TrainDashboardViewModel>(ownerProducer = {
        runCatching { requireParentFragment() }.getOrElse { requireActivity() }
    })

    /**
     * Lazy per fragment instance, so a view created again reuses the same adapter.
     */
    private val adapter by lazy { TrainDashboardRecommendSpecialPlanListAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvTrainDashboardRecommendPlan.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTrainDashboardRecommendPlan.adapter = adapter
        // Each emitted list replaces the adapter's list as given, with no filtering or merging.
        observeData(dashboardViewModel.getSpecialPlans()) { plans ->
            if (checkStateInvalid()) return@observeData
            adapter.setList(plans)
        }
    }

    companion object {
        fun show(fm: FragmentManager, dashboardViewModel: TrainDashboardViewModel?) {
            showFragment(
                R.id.container_recommend_plan_info,
                TrainDashboardRecommendSpecialPlanFragment::class.java,
                "TrainDashboardRecommendSpecialPlanFragment",
                Bundle(),
                fm,
                dashboardViewModel
            )
        }
    }
}

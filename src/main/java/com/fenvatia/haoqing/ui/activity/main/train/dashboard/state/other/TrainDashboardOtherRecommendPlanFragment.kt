/*
 * Shows the other plans a user can start while one is under way. The list is rebuilt from the
 * shared view model's page state each time that state changes. RecommendPlanListBuilder turns the
 * state into cards, and the adapter's list is replaced as a whole. Nothing is loaded here. Its own
 * view model is TrainDashboardInitPlanViewModel, the same type the start plan fragment uses.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.other

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvatia.haoqing.app.databinding.FragmentTrainDashboardOtherRecommendPlanBinding
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.init.TrainDashboardInitPlanViewModel
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.recommend.plan.RecommendPlanListBuilder
import com.fenvatia.scale.R
import train.dashboard.BaseDashboardFragment
import train.dashboard.TrainDashboardViewModel

/**
 * Plan tab with a plan under way: the other plans a user can start beside it, chosen by the page
 * state.
 */
class TrainDashboardOtherRecommendPlanFragment :
    BaseDashboardFragment<TrainDashboardInitPlanViewModel, FragmentTrainDashboardOtherRecommendPlanBinding>() {

    /**
     * Scoped only to the parent fragment, with no fallback to the activity as in the start and
     * recommend fragments, so this fragment must sit inside another fragment.
     */
    private val dashboardViewModel by viewModels<TrainDashboardViewModel>(ownerProducer = { requireParentFragment() })

    private val adapter by lazy { TrainDashboardOtherRecommendPlanAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvTrainDashboardRecommendPlan.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTrainDashboardRecommendPlan.adapter = adapter
        observeData(dashboardViewModel.getPageState()) { state ->
            if (checkStateInvalid()) return@observeData
            adapter.setList(RecommendPlanListBuilder().createPlanListFor(state))
        }
    }

    companion object {
        fun show(fm: FragmentManager, dashboardViewModel: TrainDashboardViewModel?) {
            showFragment(
                R.id.container_other_recommend_plan,
                TrainDashboardOtherRecommendPlanFragment::class.java,
                "TrainDashboardOtherRecommendPlanFragment",
                Bundle(),
                fm,
                dashboardViewModel
            )
        }
    }
}

/*
 * Shows the summary of the last sport plan. It asks its own view model to fetch the last state
 * when the view is created, and passes each value of lastState1 to the summary view's
 * bindLastState. The dashboard view model passed to show is not read here.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.sportplan.summary

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.fenvatia.haoqing.app.databinding.FragmentTrainDashboardSportPlanSummaryBinding
import com.fenvatia.scale.R
import train.dashboard.BaseDashboardFragment
import train.dashboard.TrainDashboardViewModel

/**
 * Plan tab after a sport plan ended: the summary of the last plan.
 */
class TrainDashboardSportPlanSummaryFragment :
    BaseDashboardFragment<TrainDashboardSportPlanSummaryViewModel, FragmentTrainDashboardSportPlanSummaryBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData(viewModel.lastState1) { state ->
            if (checkStateInvalid()) return@observeData
            binding.viewTrainSummary.bindLastState(state)
        }
        // Fetched on each view creation, so a recreated view asks again.
        viewModel.fetchLastState()
    }

    companion object {
        fun show(fm: FragmentManager, dashboardViewModel: TrainDashboardViewModel?) {
            showFragment(
                R.id.container_sport_plan_summary,
                TrainDashboardSportPlanSummaryFragment::class.java,
                "TrainDashboardSportPlanSummaryFragment",
                Bundle(),
                fm,
                dashboardViewModel
            )
        }
    }
}

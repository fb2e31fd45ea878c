/*
 * Shows, on the plan tab after a weight target has ended, how much weight was lost. It observes
 * the view model's target and writes start weight minus real end weight with one decimal. Only
 * after that observer is registered does it ask the view model to load the last target.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.velrono.summary

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.fenvatia.haoqing.app.databinding.FragmentTrainDashboardVelroNoSummaryBinding
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.velrono.TrainDashboardVelroNoViewModel
import com.fenvatia.scale.R
import train.dashboard.BaseDashboardFragment
import train.dashboard.TrainDashboardViewModel

/**
 * Plan tab after a weight target ended: the weight lost from start to end.
 */
class TrainDashboardVelroNoSummaryFragment :
    BaseDashboardFragment<TrainDashboardVelroNoViewModel, FragmentTrainDashboardVelroNoSummaryBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData(viewModel.observeTarget()) { target ->
            if (checkStateInvalid() || target == null) return@observeData
            // For example, start 72.0 and real end 68.4 give 3.6. A gain gives a negative number.
            // String.format uses the default locale, so the decimal separator may be a comma.
            binding.tvVelroNoSpeed.text = String.format("%.1f", target.startWeight - target.realEndWeight)
        }
        viewModel.loadLastTarget()
    }

    companion object {
        /**
         * Places the fragment in the weight-target summary container, tagged with its class name
         * and given empty arguments, and passes the dashboard view model on.
         */
        fun show(fm: FragmentManager, dashboardViewModel: TrainDashboardViewModel?) {
            showFragment(
                R.id.container_weight_target_summary,
                TrainDashboardVelroNoSummaryFragment::class.java,
                "TrainDashboardVelroNoSummaryFragment",
                Bundle(),
                fm,
                dashboardViewModel
            )
        }
    }
}

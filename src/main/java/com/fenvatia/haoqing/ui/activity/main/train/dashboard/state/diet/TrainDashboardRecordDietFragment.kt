/*
 * Fills the diet record section from one food analysis answer that its own view model loads. Eaten
 * and recommended calories show as whole numbers. The intake tip row hides when the tip is blank.
 * The step count from that answer goes to the view model the parent fragment owns. A load runs
 * when the view is created and again on each reset event.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.diet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.fenvatia.haoqing.app.databinding.FragmentTrainDashboardRecordDietBinding
import com.fenvatia.scale.R
import train.dashboard.BaseDashboardFragment
import train.dashboard.TrainDashboardViewModel

/**
 * Plan tab section: today's eaten calories against the recommended intake, with the intake tip.
 */
class TrainDashboardRecordDietFragment :
    BaseDashboardFragment<TrainDashboardRecordDietViewModel, FragmentTrainDashboardRecordDietBinding>() {

    /**
     * Scoped to the parent fragment, and resolved lazily on first access; requireParentFragment
     * throws if this fragment is attached straight to an activity.
     */
    private val dashboardViewModel by viewModels<TrainDashboardViewModel>(ownerProducer = { requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData(viewModel.getAnalysis()) { analysis ->
            if (checkStateInvalid()) return@observeData
            // A missing calorie value shows as 0, so a day without records reads 0 rather than
            // blank.
            val eaten = analysis.foodCalory ?: 0
            val recommend = analysis.customCalory ?: 0
            binding.tvCalorie.text = eaten.toString()
            binding.tvRecommendCalorie.text = recommend.toString()
            val tip = analysis.intakeDesc
            binding.tvCalorieTips.text = tip
            // isNullOrBlank treats null, empty and whitespace-only tips alike, so none of them
            // leaves an empty tip row on screen.
            binding.llCalorieTips.visibility = if (tip.isNullOrBlank()) View.GONE else View.VISIBLE
            // The same answer carries the day's steps, which the sport record section shows.
            dashboardViewModel.setStepCount(analysis.stepCount ?: 0)
        }
        // The parent asks for a reload each time it shows this section again.
        observeData(dashboardViewModel.getResetEvent()) { viewModel.loadFoodAnalysis() }
        // First load; the reset observer above only covers later loads.
        viewModel.loadFoodAnalysis()
    }

    companion object {
        fun show(fm: FragmentManager, dashboardViewModel: TrainDashboardViewModel?) {
            showFragment(
                R.id.container_record_diet_info,
                TrainDashboardRecordDietFragment::class.java,
                "TrainDashboardRecordDietFragment",
                Bundle(),
                fm,
                dashboardViewModel
            )
        }
    }
}

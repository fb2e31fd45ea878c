/*
 * Shows today's step count without loading it. It observes the view model owned by the parent
 * fragment, where the diet record section stores the steps from its food analysis answer. For that
 * value to arrive, both sections must sit under the same parent fragment.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.sport

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.fenvatia.haoqing.app.databinding.FragmentTrainDashboardRecordSportBinding
import com.fenvatia.scale.R
import train.dashboard.BaseDashboardFragment
import train.dashboard.TrainDashboardViewModel

/**
 * Plan tab section: today's steps, read from the view model the dashboard shares.
 */
class TrainDashboardRecordSportFragment :
    BaseDashboardFragment<TrainDashboardRecordSportViewModel, FragmentTrainDashboardRecordSportBinding>() {

    private val dashboardViewModel by viewModels<TrainDashboardViewModel>(ownerProducer = { requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData(dashboardViewModel.getStepCount()) { steps ->
            if (checkStateInvalid()) return@observeData
            // Steps print as a bare number, with no unit or grouping.
            binding.tvSportStepInfo.text = steps.toString()
        }
    }

    companion object {
        fun show(fm: FragmentManager, dashboardViewModel: TrainDashboardViewModel?) {
            showFragment(
                R.id.container_record_sport_info,
                TrainDashboardRecordSportFragment::class.java,
                "TrainDashboardRecordSportFragment",
                Bundle(),
                fm,
                dashboardViewModel
            )
        }
    }
}

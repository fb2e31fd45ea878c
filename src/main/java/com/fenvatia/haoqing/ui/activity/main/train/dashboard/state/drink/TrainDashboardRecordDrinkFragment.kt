/*
 * Shows today's water total against the goal and records a cup on each tap. The values come from a
 * plan pair whose second item is today's entry. A tap calls recordCup; a true submit flag then
 * reloads the plan, and the new plan rewrites both numbers.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.drink

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.fenvatia.haoqing.app.databinding.FragmentTrainDashboardRecordDrinkBinding
import com.fenvatia.scale.R
import train.dashboard.BaseDashboardFragment
import train.dashboard.TrainDashboardViewModel

/**
 * Plan tab section: water drunk today against the goal; the add button records one cup.
 */
class TrainDashboardRecordDrinkFragment :
    BaseDashboardFragment<TrainDashboardRecordDrinkViewModel, FragmentTrainDashboardRecordDrinkBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData(viewModel.plan) { plan ->
            if (checkStateInvalid()) return@observeData
            // Only the pair's second item is read here.
            val today = plan.second
            binding.itemMainDrink.text = today.completed.toString()
            binding.itemMainGoal.text = today.goal.toString()
        }
        // A recorded cup reloads today's plan so the totals include it.
        observeData(viewModel.submitSuccess) { success ->
            if (success) viewModel.recordDrink(false)
        }
        binding.itemMainDrinkAdd.setOnClickListener { viewModel.recordCup() }
        // First load of today's plan, with the same false argument the reload after a recorded cup
        // uses.
        viewModel.recordDrink(false)
    }

    companion object {
        fun show(fm: FragmentManager, dashboardViewModel: TrainDashboardViewModel?) {
            showFragment(
                R.id.container_record_drink_info,
                TrainDashboardRecordDrinkFragment::class.java,
                "TrainDashboardRecordDrinkFragment",
                Bundle(),
                fm,
                dashboardViewModel
            )
        }
    }
}

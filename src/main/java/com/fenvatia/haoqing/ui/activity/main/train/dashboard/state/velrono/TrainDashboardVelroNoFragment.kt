/*
 * Shows a weight target under way and the food and sport recommended for the current weight, in
 * two chained loads. loadLastTarget fills the target, and each target value starts loadRecommend
 * with its current weight. That answer then fills both lists. A null target stops the chain, so
 * nothing is recommended. The companion entry here is named launch, not show.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.velrono

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvatia.haoqing.app.databinding.FragmentTrainDashboardVelroNoBinding
import com.fenvatia.scale.R
import train.dashboard.BaseDashboardFragment
import train.dashboard.TrainDashboardViewModel

/**
 * Plan tab with a weight target under way: start, current and target weight, and today's
 * recommended food and sport for the current weight.
 */
class TrainDashboardVelroNoFragment :
    BaseDashboardFragment<TrainDashboardVelroNoViewModel, FragmentTrainDashboardVelroNoBinding>() {

    private val dietAdapter by lazy { TrainDashboardVelroNoDietAdapter() }
    private val sportAdapter by lazy { TrainDashboardVelroNoSportAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvRecommendMealFood.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRecommendMealFood.adapter = dietAdapter
        binding.rvRecommendSport.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRecommendSport.adapter = sportAdapter
        observeData(viewModel.observeTarget()) { target ->
            if (checkStateInvalid() || target == null) return@observeData
            binding.tvStartWeightValue.text = formatWeight(target.startWeight)
            binding.tvCurrentWeightValue.text = formatWeight(target.currWeight)
            binding.tvWeekTargetWeightValue.text = formatWeight(target.currentWeekTargetWeight)
            // Each new target value asks for recommendations again, so a changed current weight
            // refreshes both lists.
            viewModel.loadRecommend(target.currWeight)
        }
        observeData(viewModel.observeRecommend()) { recommend ->
            if (checkStateInvalid()) return@observeData
            // Only the first meal's foods are shown; with no meals the food list becomes empty.
            dietAdapter.setList(recommend.foodsRecommend.firstOrNull()?.food ?: emptyList())
            sportAdapter.setList(recommend.sport)
        }
        viewModel.loadLastTarget()
    }

    /**
     * String.format with no locale uses the device's default locale, so a comma locale shows 62,4.
     * For example, 62.36 gives 62.4 and 60 gives 60.0.
     */
    private fun formatWeight(kg: Float): String = String.format("%.1f", kg)

    companion object {
        fun launch(fm: FragmentManager, dashboardViewModel: TrainDashboardViewModel?) {
            showFragment(
                R.id.container_weight_target_info,
                TrainDashboardVelroNoFragment::class.java,
                "TrainDashboardVelroNoFragment",
                Bundle(),
                fm,
                dashboardViewModel
            )
        }
    }
}

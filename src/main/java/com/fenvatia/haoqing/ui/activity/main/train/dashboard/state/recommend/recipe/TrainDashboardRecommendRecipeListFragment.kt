/*
 * Shows the recommended recipes held by the shared dashboard view model, replacing the adapter's
 * list each time getRecipes2 emits. No load starts here; the hosting screen starts it, as the
 * start screen does with loadRecipes. Its own view model is TrainDashboardInitPlanViewModel, the
 * same type the start plan fragment uses, and this code does not read it.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.recommend.recipe

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvatia.haoqing.app.databinding.FragmentTrainDashboardRecommendRecipeListBinding
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.init.TrainDashboardInitPlanViewModel
import com.fenvatia.scale.R
import train.dashboard.BaseDashboardFragment
import train.dashboard.TrainDashboardViewModel

/**
 * Plan tab with no plan yet: the recommended recipes the dashboard loaded.
 */
class TrainDashboardRecommendRecipeListFragment :
    BaseDashboardFragment<TrainDashboardInitPlanViewModel, FragmentTrainDashboardRecommendRecipeListBinding>() {

    // Shared with the dashboard fragment, or with TrainDashboardInitActivity, which hosts it directly
    private val dashboardViewModel by viewModels<TrainDashboardViewModel>(ownerProducer = {
        runCatching { requireParentFragment() }.getOrElse { requireActivity() }
    })

    private val adapter by lazy { TrainDashboardRecommendRecipeListAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In this layout's binding the list is named rvTrainDashboardRecommendPlan, the same name
        // the special plan and other plan layouts use.
        binding.rvTrainDashboardRecommendPlan.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTrainDashboardRecommendPlan.adapter = adapter
        observeData(dashboardViewModel.getRecipes2()) { recipes ->
            if (checkStateInvalid()) return@observeData
            // The recipe list is passed on as is; any ordering or filtering happens before it
            // reaches the view model.
            adapter.setList(recipes)
        }
    }

    companion object {
        fun show(fm: FragmentManager, dashboardViewModel: TrainDashboardViewModel?) {
            showFragment(
                R.id.container_recommend_recipe_info,
                TrainDashboardRecommendRecipeListFragment::class.java,
                "TrainDashboardRecommendRecipeListFragment",
                Bundle(),
                fm,
                dashboardViewModel
            )
        }
    }
}

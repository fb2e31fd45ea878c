package com.fenvatia.haoqing.velrono.main

import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.date.DateUtils2
import app.util7.StatusBarUtils
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import com.fenvatia.haoqing.velrono.databinding.ActivityVelroNoVipHomeBinding
import com.fenvatia.haoqing.velrono.main.view.FoodsRecommendCallback

/**
 * Home of an AI weight-loss plan (a type-2 target): plan progress, assessment, basic info, the week calendar with
 * each day's diet and sport, the Q&A and a slogan. Absent from the sources; written from its callers
 * (app.meal.MealNavigator.openMealPlan behind the Plus member check of NewTargetLauncher, newtarget.MealNavigator.open
 * after a type-2 target is saved), its binding, its views and VelroNoViewModel. NewTargetRepository looks it up on
 * the stack by this name.
 */
class VelroNoAIHomeActivity :
    BaseMvvmViewBindingActivity<VelroNoViewModel, ActivityVelroNoVipHomeBinding>(), FoodsRecommendCallback {

    private var target: NewTargetBean? = null
    private var selectedDate = DateUtils2.todaySeconds()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        // Guessed: the change tip (set when a target was just saved) shows the adjust tip bar.
        binding.adjustTipView.visibility =
            if (intent.getBooleanExtra("key_need_show_change_tip", false)) View.VISIBLE else View.GONE
        binding.tvVelroNoSlogan.text = VelroNoVipSloganHelper().pickSlogan()
        binding.dietAndSportView.dateClickListener = this
        binding.dietAndSportView.setSyncListener(this)
        observeData()
        vm.loadPlan()
    }

    private fun observeData() {
        observe(this, vm.plan) { plan ->
            plan ?: return@observe
            target = plan
            binding.progressView.bindTarget(plan)
            binding.assessmentResultView.bindData(plan)
            binding.basicInfoView.showTarget(plan)
            // Two calendar pages backed by the plan, as the target home fills the same adapter.
            binding.dietAndSportView.setWeekCalendarData(listOf(plan, plan))
            loadDay(selectedDate)
        }
        observe(this, vm.getRecipe()) { binding.dietAndSportView.bindRecommendData(it) }
        observe(this, vm.getIntake()) { binding.dietAndSportView.bindNutritionData(it) }
        observe(this, vm.getQaList()) { list -> binding.dietAndSportView.setQaList(list?.filterNotNull()) }
        observe(this, vm.getSummary()) { binding.dietAndSportView.setTodaySummaryBean(it) }
        observe(this, vm.errorMessage) { message -> if (!message.isNullOrEmpty()) Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }
        observe(this, vm.getSubmitResult()) { done -> if (done) loadDay(selectedDate) }
    }

    /** The day's diet and sport, for the plan's start weight (guessed: the target home passes its latest weight). */
    private fun loadDay(date: Int) {
        val plan = target ?: return
        vm.loadRecipeSport(date, plan.startWeight, true)
        vm.loadTodaySummary(date)
    }

    override fun onDateClick(position: Int) {
        selectedDate = position
        loadDay(position)
    }

    override fun syncFood(date: String, foodsRecommend: MutableList<FoodsRecommend>?) {
        vm.submitFoodIds(date, foodsRecommend?.toMutableList())
    }

    override fun aiCooking(foodsRecommend: FoodsRecommend?) {
        val recipeType = vm.getRecipe().value?.recipeType ?: return
        vm.loadAiCookingSummary(recipeType, foodsRecommend?.mealType ?: return)
    }
}

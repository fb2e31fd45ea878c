/*
 * Shows today's diet card on the training dashboard. It splits the recipe's foods into breakfast,
 * lunch, dinner and snack grids, and fills calorie summary slots and a day-progress bar. Data
 * flows from viewModel.loadHomeRecipe through the recipe LiveData to handleRecipeBean,
 * bindRecipePlan, bindMealTitles, bindFoods and refreshCalorieGroups. A TrainDashboardViewModel
 * from the parent fragment or activity supplies page state and reset events, and it receives the
 * day progress. Reloads after reset events, food-punch events and successful submissions go
 * through the 300 ms debounce in initData. The pending callback and the EventBus registration are
 * both tied to the view's lifetime.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.recipe

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import di.cache.AppNavigator
import di.cache.appNavigator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvatia.haoqing.app.databinding.FragmentTrainDashboardRecipePlanBinding
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.health.recipe.RecipeMealType
import com.fenvatia.haoqing.health.recipe.bean.HomeRecipeBean
import com.fenvatia.haoqing.health.recipe.detail.UsingRecipeDetailActivity
import com.fenvatia.haoqing.recipe.HomeUsingRecipeBean
import com.fenvatia.haoqing.ui.activity.YmBasicActivity
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.TrainDashboardState
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Food
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetRecommendSportFoodBean
import com.fenvatia.scale.R
import train.dashboard.BaseDashboardFragment
import train.dashboard.TrainDashboardViewModel
import app.date.DateUtils2
import app.locator.BodyLocator
import core.CoreProvidedType
import core.FoodSelectTransfer
import app.health4.ResultHolders
import app.di4.PlusMemberService
import app.di4.getRepository
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import health.recipe.api.DialogHelper
import app.registry.ServiceRegistry
import com.fenvatia.haoqing.ui.ActivityStack
import app.ui.applyTypeface
import app.ui.setThrottledClickListener
import app.util7.ResourceUtils
import app.util7.UserInfoUtil

/**
 * 今日饮食卡片
 * 显示今日饮食数据
 */
class TrainDashboardRecipePlanFragment :
    BaseDashboardFragment<RecipeViewModel, FragmentTrainDashboardRecipePlanBinding>() {
    companion object {
        /**
         * Passes the recipe container id, this class, a fixed tag string, an empty argument Bundle
         * and the dashboard view model to BaseDashboardFragment.showFragment; this fragment reads
         * no arguments back.
         */
        fun show(fm: FragmentManager, viewModel: TrainDashboardViewModel?) {
            BaseDashboardFragment.showFragment(
                R.id.container_recipe_plan_info,
                TrainDashboardRecipePlanFragment::class.java,
                "TrainDashboardRecipePlanFragment",
                Bundle(),
                fm,
                viewModel
            )
        }
    }

    /**
     * Recipe currently shown. It is set only when bindRecipePlan receives dataType 2 and is read
     * by every click handler and by openFoodSelect, which do nothing while it is null. A later
     * response with another dataType leaves the previous value in place.
     */
    private var recipe: HomeUsingRecipeBean? = null

    /**
     * Shared with other dashboard cards because its store owner is the parent fragment, or the
     * activity when there is none; see parentOwner.
     */
    private val dashboardViewModel: TrainDashboardViewModel by viewModels(ownerProducer = { parentOwner() })

    /**
     * Each grid has its own adapter, created on first use in initRecyclerViews. Because the
     * delegate is lazy on the fragment, the same instances are attached again if the view is
     * recreated.
     */
    val breakfastAdapter by lazy { createBreakfastAdapter() }
    val lunchAdapter by lazy { createLunchAdapter() }
    val dinnerAdapter by lazy { createDinnerAdapter() }
    val snackAdapter by lazy { createSnackAdapter() }

    /**
     * Ordered (calories, meal title) pairs, at most four: breakfast, lunch, dinner, snack, each
     * present only with a positive total. bindFoods rebuilds it and refreshCalorieGroups reads it.
     */
    val calorieItems by lazy { createCalorieItems() }

    /**
     * A single instance, so that removeCallbacks in initData and onDestroyView can cancel a
     * pending load.
     */
    private val planRunnable = Runnable {
        loadRecipePlan()
    }

    private fun initView() {
        binding.tvCalorie1.applyTypeface(true)
        binding.tvCalorie2.applyTypeface(true)
        binding.tvMultiCalorie1.applyTypeface(true)
        binding.tvMultiCalorie2.applyTypeface(true)
        binding.tvMultiCalorie3.applyTypeface(true)
        binding.tvMultiCalorie4.applyTypeface(true)
        binding.tvPlanProgress.applyTypeface(true)
        binding.layoutTitle.idTitleRightTv.text = ResourceUtils.getString(
            R.string.train_dashboard_weight_target_detail
        )
        // Tapping anywhere on the card opens the recipe detail; the sync button opens food
        // selection instead.
        binding.root.setThrottledClickListener { onRecipeClick(it) }
        binding.tvRecipeSyncFood.setThrottledClickListener { onRecipeSyncClick(it) }
        initRecyclerViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guard avoids a second registration, which EventBus rejects, if onViewCreated runs
        // again while still registered; onDestroyView undoes this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        observeViewModel()
        // The first load runs at once; later reloads go through the debounce in initData.
        viewModel.loadHomeRecipe()
    }

    private fun initData() {
        if (checkStateInvalid()) {
            return
        }
        // Removing the pending runnable before posting means several triggers within 300 ms
        // produce one loadHomeRecipe call, fired 300 ms after the last trigger. For example, a
        // reset event together with a punch event causes only one load.
        ActivityStack.getInstance().handler.removeCallbacks(planRunnable)
        ActivityStack.getInstance().handler.postDelayed(planRunnable, 300L)
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        val fragment = this
        // The first two sources come from the shared dashboard view model, the rest from this
        // card's own RecipeViewModel.
        observeLiveData(fragment, dashboardViewModel.getPageState(), { handlePageState(it) })
        observeLiveData(fragment, dashboardViewModel.getResetEvent(), { onPlanChanged(it) })
        observeLiveData(fragment, viewModel.getMessage(), { showErrorToast(it) })
        observeLiveData(fragment, viewModel.getRecipeLiveData(), { handleRecipeBean(it) })
        observeLiveData(fragment, viewModel.getLoadingLiveData(), { handleLoading(it) })
        // A true value schedules a debounced reload of today's recipe and then shows the
        // sync-success dialog; false is ignored.
        observeLiveData(fragment, viewModel.getSuccessLiveData(), {
            if (it) {
                fragment.initData()
                fragment.openSyncDialog()
            }
        })
    }

    /**
     * 接收食物打卡成功的事件
     */
    @Subscribe
    fun onSyncFoodPunchEvent(event: ResultHolders.SyncFoodPunchEvent) {
        // Any SyncFoodPunchEvent on the default bus schedules a debounced reload; it can arrive
        // only between the register call in onViewCreated and the unregister call in
        // onDestroyView.
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels a pending debounced load so that loadRecipePlan does not run after the view is
        // gone.
        ActivityStack.getInstance().handler.removeCallbacks(planRunnable)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun openSyncDialog() {
        if (checkStateInvalid()) {
            return
        }
        DialogHelper.showSyncFoodSuccessDialog()
    }

    fun initRecyclerViews() {
        // Each meal grid shows two foods per row.
        binding.rvBreakfast.layoutManager = GridLayoutManager(context, 2)
        binding.rvBreakfast.adapter = breakfastAdapter
        binding.rvLunch.layoutManager = GridLayoutManager(context, 2)
        binding.rvLunch.adapter = lunchAdapter
        binding.rvDinner.layoutManager = GridLayoutManager(context, 2)
        binding.rvDinner.adapter = dinnerAdapter
        binding.rvSnack.layoutManager = GridLayoutManager(context, 2)
        binding.rvSnack.adapter = snackAdapter
        // All four item listeners ignore the position and open the same recipe detail as a tap on
        // the card.
        breakfastAdapter.setOnItemClickListener { adapter, view, position ->
            onBreakfastItemClick(
                adapter, view, position
            )
        }
        lunchAdapter.setOnItemClickListener { adapter, view, position ->
            onLunchItemClick(
                adapter, view, position
            )
        }
        dinnerAdapter.setOnItemClickListener { adapter, view, position ->
            onDinnerItemClick(
                adapter, view, position
            )
        }
        snackAdapter.setOnItemClickListener { adapter, view, position ->
            onSnackItemClick(
                adapter, view, position
            )
        }
    }


    /**
     * 绑定食物数据
     */
    fun bindFoods(foods: List<FoodsRecommend>, recipeCategory: Int) {
        val breakfastFoods = mutableListOf<Food>()
        val lunchFoods = mutableListOf<Food>()
        val dinnerFoods = mutableListOf<Food>()
        val snackFoods = mutableListOf<Food>()

        var breakfastCalory = 0
        var lunchCalory = 0
        var dinnerCalory = 0
        var snackCalory = 0

        // Meal types 6, 7 and 8 map to breakfast, lunch and dinner; any type not listed here is
        // dropped. An entry's own calory wins when positive; otherwise its foods' calories are
        // summed, so a breakfast entry with calory 0 and foods of 120 and 80 gives 200. Several
        // entries for one main meal merge their foods, but the last entry's value overwrites the
        // calorie total.
        for (item in foods) {
            when (item.mealType) {
                6 -> {
                    breakfastFoods.addAll(item.food)
                    breakfastCalory = if (item.calory > 0) {
                        item.calory
                    } else {
                        item.food.sumOf { food -> food.calory }
                    }
                }

                7 -> {
                    lunchFoods.addAll(item.food)
                    lunchCalory = if (item.calory > 0) {
                        item.calory
                    } else {
                        item.food.sumOf { food -> food.calory }
                    }
                }

                8 -> {
                    dinnerFoods.addAll(item.food)
                    dinnerCalory = if (item.calory > 0) {
                        item.calory
                    } else {
                        item.food.sumOf { food -> food.calory }
                    }
                }

                // all snack meal types are summed into one entry
                9, 1006, 1007, 1008 -> {
                    snackFoods.addAll(item.food)
                    val currentCalory = if (item.calory > 0) {
                        item.calory
                    } else {
                        item.food.sumOf { food -> food.calory }
                    }
                    snackCalory += currentCalory
                }
            }
        }

        // Emptiness comes from the food lists, not from calories. A meal with foods but zero
        // calories still shows its grid while adding no calorie item.
        val breakfastEmpty = breakfastFoods.isEmpty()
        val lunchEmpty = lunchFoods.isEmpty()
        val dinnerEmpty = dinnerFoods.isEmpty()
        val snackEmpty = snackFoods.isEmpty()

        breakfastAdapter.setList(breakfastFoods)
        lunchAdapter.setList(lunchFoods)
        dinnerAdapter.setList(dinnerFoods)
        snackAdapter.setList(snackFoods)

        // Rebuilt from scratch on each bind, in breakfast, lunch, dinner, snack order. Recipe
        // category 2 swaps the first three titles for its own meal names, while the snack always
        // keeps the standard name.
        calorieItems.clear()
        if (breakfastCalory > 0) {
            calorieItems.add(
                breakfastCalory to ResourceUtils.getString(
                    if (recipeCategory == 2) R.string.health_punch_wake_up_meal else RecipeMealType.BREAKFAST.mealTypeName
                )
            )
        }
        if (lunchCalory > 0) {
            calorieItems.add(
                lunchCalory to ResourceUtils.getString(
                    if (recipeCategory == 2) R.string.health_punch_energy_meal else RecipeMealType.LUNCH.mealTypeName
                )
            )
        }
        if (dinnerCalory > 0) {
            calorieItems.add(
                dinnerCalory to ResourceUtils.getString(
                    if (recipeCategory == 2) R.string.health_punch_stable_meal else RecipeMealType.DINNER.mealTypeName
                )
            )
        }
        if (snackCalory > 0) {
            calorieItems.add(snackCalory to ResourceUtils.getString(RecipeMealType.SNACK.mealTypeName))
        }
        refreshCalorieGroups()

        binding.layoutBreakfast.isVisible = !breakfastEmpty
        binding.layoutLunch.isVisible = !lunchEmpty
        binding.layoutDinner.isVisible = !dinnerEmpty
        binding.layoutSnack.isVisible = !snackEmpty

        // Connector lines between meals: a meal's indicator shows only when that meal and some
        // later meal are both present, so the last visible meal never draws one. With breakfast
        // and dinner only, breakfast draws a line and dinner does not.
        binding.groupBreakfastIndicator.isVisible =
            !breakfastEmpty && (!lunchEmpty || !dinnerEmpty || !snackEmpty)
        binding.groupLunchIndicator.isVisible = !lunchEmpty && (!dinnerEmpty || !snackEmpty)
        binding.groupDinnerIndicator.isVisible = !dinnerEmpty && !snackEmpty

        // Hole markers: since && binds tighter than ||, each marker shows when its meal is present
        // and at least one earlier meal is present. With breakfast and snack only, the lunch and
        // dinner holes hide and the snack hole shows.
        binding.groupLunchIndicatorHole.isVisible = !breakfastEmpty && !lunchEmpty
        binding.groupDinnerIndicatorHole.isVisible = !(breakfastEmpty && lunchEmpty || dinnerEmpty)
        binding.groupSnackIndicatorHole.isVisible = !(breakfastEmpty && lunchEmpty && dinnerEmpty || snackEmpty)

        // The sync button hides only when all four meals are empty.
        binding.tvRecipeSyncFood.isVisible = !(breakfastEmpty && lunchEmpty && dinnerEmpty && snackEmpty)
    }

    fun refreshCalorieGroups() {
        // The layout depends on the item count. Up to two items use the two-slot style, and three
        // items use slots 1, 2 and 4. Four items use all four slots; slot 3's group shows only
        // when the count is exactly 4.
        binding.groupCalorieStyle1.isVisible = calorieItems.size <= 2
        binding.groupCalorieStyle21.isVisible = calorieItems.size > 2
        binding.groupCalorieStyle22.isVisible = calorieItems.size > 2
        binding.groupCalorieStyle23.isVisible = calorieItems.size == 4
        binding.groupCalorieStyle24.isVisible = calorieItems.size > 2

        when {
            // With fewer than two items, each unused slot keeps whatever text it had before, and
            // its visibility is not changed here.
            calorieItems.size <= 2 -> {
                val breakfastItem = calorieItems.getOrNull(0)
                val lunchItem = calorieItems.getOrNull(1)
                breakfastItem?.let {
                    binding.tvCalorie1.text = it.first.toString()
                    binding.tvCalorieTitle1.text = ResourceUtils.getFormattedString(
                        R.string.train_dashboard_recipe_meal_type_name, it.second
                    )
                }
                lunchItem?.let {
                    binding.tvCalorie2.text = it.first.toString()
                    binding.tvCalorieTitle2.text = ResourceUtils.getFormattedString(
                        R.string.train_dashboard_recipe_meal_type_name, it.second
                    )
                }
            }

            else -> {
                val firstItem = calorieItems.getOrNull(0)
                val secondItem = calorieItems.getOrNull(1)
                val thirdItem = calorieItems.getOrNull(2)
                val fourthItem = calorieItems.getOrNull(3)

                firstItem?.let {
                    binding.tvMultiCalorie1.text = it.first.toString()
                    binding.tvMultiCalorieTitle1.text = ResourceUtils.getFormattedString(
                        R.string.train_dashboard_recipe_meal_type_name, it.second
                    )
                }
                secondItem?.let {
                    binding.tvMultiCalorie2.text = it.first.toString()
                    binding.tvMultiCalorieTitle2.text = ResourceUtils.getFormattedString(
                        R.string.train_dashboard_recipe_meal_type_name, it.second
                    )
                }
                // Example: breakfast 400, lunch 600 and snack 150 give three items, so the snack
                // goes to slot 4 and slot 3 stays hidden. Adding dinner makes four items, so
                // dinner takes slot 3 and the snack slot 4.
                thirdItem?.let {
                    if (calorieItems.size == 4) {
                        binding.tvMultiCalorie3.text = it.first.toString()
                        binding.tvMultiCalorieTitle3.text = ResourceUtils.getFormattedString(
                            R.string.train_dashboard_recipe_meal_type_name, it.second
                        )
                    } else {
                        binding.tvMultiCalorie4.text = it.first.toString()
                        binding.tvMultiCalorieTitle4.text = ResourceUtils.getFormattedString(
                            R.string.train_dashboard_recipe_meal_type_name, it.second
                        )
                    }
                }
                fourthItem?.let {
                    binding.tvMultiCalorie4.text = it.first.toString()
                    binding.tvMultiCalorieTitle4.text = ResourceUtils.getFormattedString(
                        R.string.train_dashboard_recipe_meal_type_name, it.second
                    )
                }
            }
        }
    }

    /**
     * 更新食谱计划显示状态
     */
    fun updateRecipePlanVisibility(isVisible: Boolean) {
        // The title row shows only in the combined sport-plan-and-recipe page state; see
        // handlePageState.
        if (checkStateInvalid()) {
            return
        }
        binding.layoutRecipePlanTitle.isVisible = isVisible
    }

    fun bindMealTitles(recipeCategory: Int, timePeriod: Int) {
        // Category 2 uses its own three meal names. A timePeriod of 1 picks the first set of
        // duration strings, and any other value picks the _2 set. Neither branch sets the snack
        // title.
        if (recipeCategory == 2) {
            binding.tvBreakfastName.text = ResourceUtils.getString(R.string.health_punch_wake_up_meal)
            binding.tvBreakfastDuration.text = if (timePeriod == 1)
                ResourceUtils.getString(R.string.recipe_wake_up_meal_duration)
            else
                ResourceUtils.getString(R.string.recipe_wake_up_meal_duration_2)

            binding.tvLunchName.text = ResourceUtils.getString(R.string.health_punch_energy_meal)
            binding.tvLunchDuration.text = if (timePeriod == 1)
                ResourceUtils.getString(R.string.recipe_energy_meal_duration)
            else
                ResourceUtils.getString(R.string.recipe_energy_meal_duration_2)

            binding.tvDinnerName.text = ResourceUtils.getString(R.string.health_punch_stable_meal)
            binding.tvDinnerDuration.text = if (timePeriod == 1)
                ResourceUtils.getString(R.string.recipe_stable_meal_duration)
            else
                ResourceUtils.getString(R.string.recipe_stable_meal_duration_2)
            return
        }

        // Every other category uses the names and durations carried by RecipeMealType.
        binding.tvBreakfastName.text = ResourceUtils.getString(RecipeMealType.BREAKFAST.mealTypeName)
        binding.tvBreakfastDuration.text = ResourceUtils.getString(RecipeMealType.BREAKFAST.mealDuration)
        binding.tvLunchName.text = ResourceUtils.getString(RecipeMealType.LUNCH.mealTypeName)
        binding.tvLunchDuration.text = ResourceUtils.getString(RecipeMealType.LUNCH.mealDuration)
        binding.tvDinnerName.text = ResourceUtils.getString(RecipeMealType.DINNER.mealTypeName)
        binding.tvDinnerDuration.text = ResourceUtils.getString(RecipeMealType.DINNER.mealDuration)
    }

    /**
     * 打开食物选择
     */
    private fun openFoodSelect() {
        // Nothing opens until a recipe has been bound. The dialog gets a bean copied from the
        // recipe's category, time period, foods and type. Selected ids come back through
        // FoodSelectTransfer and are submitted with the same food list, unless the fragment state
        // is invalid by then.
        recipe?.let { item ->
            val bean = NewTargetRecommendSportFoodBean()
            bean.recipeCategory = item.recipeCategory
            bean.timePeriod = item.timePeriod
            bean.foodsRecommend = item.food
            bean.recipeType = item.recipeType
            BodyLocator.resolve(CoreProvidedType).showSyncFoodDialog(
                childFragmentManager,
                bean,
                false,
                object : FoodSelectTransfer {
                    override fun onFoodsSelected(foodIds: String) {
                        if (checkStateInvalid()) {
                            return
                        }
                        viewModel.submitRecipeFoods(foodIds, bean.foodsRecommend)
                    }
                })
        }
    }


    /**
     * 绑定今日食谱计划
     */
    fun bindRecipePlan(it: HomeRecipeBean?) {
        if (checkStateInvalid() || it == null) {
            return
        }
        val userBase = UserInfoUtil.getInstance().currentUser
        // 更新缓存时间
        val time = DateUtils2.todaySeconds()
        ServiceRegistry.getInstance().recipe.setLongValueAt(userBase.userId, time.toLong())
        // Only dataType 2 binds a plan. Any other value clears the stored recipe JSON and leaves
        // the card's views and the recipe field as they were.
        if (it.dataType == 2) {
            recipe = it.recipeItemList
            val recipeItem = it.recipeItemList
            breakfastAdapter.setRecipeType(recipeItem.recipeType)
            lunchAdapter.setRecipeType(recipeItem.recipeType)
            dinnerAdapter.setRecipeType(recipeItem.recipeType)
            snackAdapter.setRecipeType(recipeItem.recipeType)
            // 设置饮食停留天数
            binding.tvPlanProgress.text = "${recipeItem.currDayNum}/${recipeItem.totalDays}"
            binding.pbPlanProgress.max(recipeItem.totalDays).progress(recipeItem.currDayNum)
                .updatePaints()
            binding.layoutTitle.idTitleTv.setText(recipeItem.name)
            // 更新全局信息
            if (dashboardViewModel.getPageState().value == TrainDashboardState.RECIPE) {
                dashboardViewModel.setIntTriple(
                    recipeItem.currDayNum,
                    recipeItem.totalDays,
                    false
                )
            }
            // Titles are set before the foods; bindFoods then picks the calorie titles from the
            // same category.
            bindMealTitles(recipeItem.recipeCategory, recipeItem.timePeriod)
            bindFoods(recipeItem.food, recipeItem.recipeCategory)
            // 保存今日饮食
            ServiceRegistry.getInstance().recipe.setStringValue(
                userBase.userId,
                FDJsonUtil.toJsonString(it.recipeItemList)
            )
            AppNavigator.ZendeRaCategoryPresenterApi.appNavigator.sendRecipeBroadcast(
                it.recipeItemList,
                time.toLong(),
                PlusMemberService.getRepository().getMemberDaysLeft().toLong()
            )
        } else {
            ServiceRegistry.getInstance().recipe.setStringValue(userBase.userId, null)
        }
    }

    private fun loadRecipePlan() {
        if (checkStateInvalid()) {
            return
        }
        viewModel.loadHomeRecipe()
    }

    private fun onRecipeClick(view: View) {
        if (checkStateInvalid()) {
            return
        }
        recipe?.let {
            UsingRecipeDetailActivity.start(view.context, false, it.name, it.recipeId, it.recipeType)
        }
    }

    private fun onRecipeSyncClick(view: View) {
        openFoodSelect()
    }

    private fun onBreakfastItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (checkStateInvalid()) {
            return
        }
        recipe?.let {
            UsingRecipeDetailActivity.start(
                view.context,
                false,
                it.name,
                it.recipeId,
                it.recipeType
            )
        }
    }

    private fun onLunchItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (checkStateInvalid()) {
            return
        }
        recipe?.let {
            UsingRecipeDetailActivity.start(
                view.context,
                false,
                it.name,
                it.recipeId,
                it.recipeType
            )
        }
    }

    private fun onDinnerItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (checkStateInvalid()) {
            return
        }
        recipe?.let {
            UsingRecipeDetailActivity.start(view.context, false, it.name, it.recipeId, it.recipeType)
        }
    }

    private fun onSnackItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (checkStateInvalid()) {
            return
        }
        recipe?.let {
            UsingRecipeDetailActivity.start(view.context, false, it.name, it.recipeId, it.recipeType)
        }
    }

    /**
     * The title is visible only for SPORT_PLAN_AND_RECIPE; every other state hides it.
     */
    private fun handlePageState(state: TrainDashboardState) {
        updateRecipePlanVisibility(state == TrainDashboardState.SPORT_PLAN_AND_RECIPE)
    }

    /**
     * The reset flag is not read; every reset event schedules a debounced reload.
     */
    private fun onPlanChanged(reset: Boolean) {
        initData()
    }

    private fun showErrorToast(message: String?) {
        if (checkStateInvalid()) {
            return
        }
        showToast(message)
    }

    private fun handleRecipeBean(bean: HomeRecipeBean) {
        if (checkStateInvalid()) {
            return
        }
        bindRecipePlan(bean)
    }

    private fun handleLoading(loading: Boolean) {
        if (checkStateInvalid()) {
            return
        }
        // The loading dialog belongs to the activity on top of ActivityStack, which need not be
        // this fragment's host. A finishing activity, or one that is not a YmBasicActivity, is
        // skipped, and the loading change is dropped.
        val activity = ActivityStack.getInstance().currentActivity?.takeIf { !it.isFinishing }
        if (activity is YmBasicActivity) {
            if (loading) activity.showLoadDialog(false) else activity.hideLoadDialog()
        }
    }

    private fun parentOwner(): ViewModelStoreOwner {
        // requireParentFragment throws when this fragment is attached directly to an activity.
        // runCatching turns that case into a fallback to requireActivity, which itself throws if
        // the fragment is detached.
        return runCatching { requireParentFragment() }.getOrElse { requireActivity() }
    }

}

/**
 * Each factory returns a new instance, so the four meal adapters are separate objects of the same
 * type.
 */
private fun createSnackAdapter(): EvnoVelChildAdapter {
    return EvnoVelChildAdapter()
}

private fun createDinnerAdapter(): EvnoVelChildAdapter {
    return EvnoVelChildAdapter()
}

private fun createLunchAdapter(): EvnoVelChildAdapter {
    return EvnoVelChildAdapter()
}

private fun createBreakfastAdapter(): EvnoVelChildAdapter {
    return EvnoVelChildAdapter()
}

/**
 * Starts empty; bindFoods fills it with the calorie items.
 */
private fun createCalorieItems(): ArrayList<Pair<Int, String>> {
    return ArrayList()
}

/*
 * Shows a recipe's foods in a vertical list and keeps them current as foods are swapped. onCreate
 * registers with EventBus, attaches the adapter, starts observing the view model's meals flow and
 * only then passes the recommendation list from the launching intent to the view model, so
 * observation is in place before the recommendations are applied. Food change events are forwarded
 * to the view model together with the adapter's current rows, and each list the flow emits
 * replaces the adapter's contents.
 */
package com.fenvatia.haoqing.velrono.recipe.food.list

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import com.fenvatia.haoqing.velrono.bean.RecipeDetailFoodBean
import com.fenvatia.haoqing.velrono.databinding.ActivityRecipeMethodFoodListBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import recipeevent.RecipeMethodFoodChangeEvent
import pellanix.RecipeMethodFoodListAdapter
import pellanix.RecipeMethodFoodListViewModel
import app.util7.StatusBarUtils

@Route(path = "/weighttargetmodule/activity/recipemethodchangefoodlist")
class RecipeMethodFoodListActivity :
    BaseMvvmViewBindingActivity<RecipeMethodFoodListViewModel, ActivityRecipeMethodFoodListBinding>() {

    val foodAdapter by lazy {
        createFoodAdapter()
    }

    /**
     * Read from the intent once, on first access; null when the extra is missing or is not a list.
     */
    val foodRecommendList by lazy {
        loadFoodRecommendList(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        // The check avoids the exception EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        observeFoodList()
        initData()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    private fun initData() {
        vm.applyRecommendations(foodRecommendList)
    }

    private fun initView() {
        binding.rvRecipeMethodFood.layoutManager = LinearLayoutManager(this)
        binding.rvRecipeMethodFood.adapter = foodAdapter
    }

    private fun observeFoodList() {
        observe(this, vm.mealsFlow) { list ->
            submitFoodList(list)
        }
    }

    private fun submitFoodList(list: List<RecipeDetailFoodBean>) {
        foodAdapter.setList(list)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecipeMethodFoodChangeEvent(event: RecipeMethodFoodChangeEvent) {
        // Events that arrive while the activity is finishing are dropped, so no update goes to a
        // screen that is closing.
        if (isFinishing) {
            return
        }
        vm.updateFoodInMeals(event.mealType, event.food, event.newFood, foodAdapter.data)
    }

    companion object {
        private fun createFoodAdapter(): RecipeMethodFoodListAdapter = RecipeMethodFoodListAdapter()

        @Suppress("UNCHECKED_CAST")
        private fun loadFoodRecommendList(activity: RecipeMethodFoodListActivity): List<FoodsRecommend>? {
            val raw = activity.intent?.getSerializableExtra("key_target_food_recommend_list")
            // The safe cast gives null instead of throwing when the extra holds another type; the
            // element type is not checked.
            return raw as? MutableList<FoodsRecommend>
        }
    }
}

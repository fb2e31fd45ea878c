/*
 * Hosts two swipeable pages, the recipe list and the special-plan list, under a tab strip whose
 * titles come from string resources. The activity registers itself on the default EventBus in
 * onCreate and unregisters in onDestroy. It closes itself when either of its two subscribed events
 * arrives. initViewPager wires the pager, its adapter and the tabs once, during creation.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.recipe

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.BaseViewModel
import app.base.lazy.ZendeRaPagerAdapter
import app.health4.RecipeHolders
import app.locator.Wrappers
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.fenvatia.haoqing.app.databinding.ActivityRecipeAndSpecialPlanDashboardBinding
import com.fenvatia.haoqing.health.recipe.home.RecipeListFragment
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import com.fenvatia.scale.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/appmodule/activity/dashboardRecipeAndPlan")
class TrainDashboardRecipeAndPlanActivity :
    BaseMvvmViewBindingActivity<BaseViewModel, ActivityRecipeAndSpecialPlanDashboardBinding>() {

    private lateinit var tabAdapter: ZendeRaPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        StatusBarUtils.setFullScreenTransparent(this, true)
        initViewPager()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun initViewPager() {
        binding.tabLayout.resetTabs()
        // viewPager适配
        val fragments: MutableList<Fragment> = mutableListOf()
        // Title order must match the fragment order below, since the adapter pairs titles and
        // fragments by index.
        val titleList =
            listOf(
                ResourceUtils.getString(R.string.train_dashboard_recipe_tab),
                ResourceUtils.getString(R.string.train_dashboard_special_plan_tab)
            )

        // This is posted, so setFillTab runs only after this method returns, which is after
        // setupWithViewPager further down has attached the pager.
        binding.tabLayout.post {
            binding.tabLayout.setFillTab(titleList.toTypedArray())
        }

        fragments.add(RecipeListFragment.newInstance(""))
        fragments.add(TrainSpecialPlanFragment.newInstance())
        tabAdapter = ZendeRaPagerAdapter(supportFragmentManager, fragments, titleList)
        binding.viewpager.adapter = tabAdapter
        // With two pages, a limit of 2 keeps both fragments alive, so neither page's view is torn
        // down while the other is shown.
        binding.viewpager.offscreenPageLimit = fragments.size

        binding.viewpager.addOnPageChangeListener(
            TabPageChangeListener(binding.tabLayout.tabLayout)
        )

        binding.tabLayout.setupWithViewPager(binding.viewpager)
    }

    class TabPageChangeListener(
        tabLayout: TabLayout
    ) : TabLayout.TabLayoutOnPageChangeListener(tabLayout) {
        /**
         * Defers entirely to the base listener, which keeps the selected tab in step with the
         * swiped page.
         */
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
        }
    }

    /**
     * This uses the default thread mode, so finish runs on whichever thread posts the event, and
     * any SelectionState event closes the screen.
     */
    @Subscribe
    fun onRecipeChangeEvent(event: RecipeHolders.SelectionState) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trainStatusEvent(trainStatusEvent: Wrappers.Counter) {
        finish()
    }
}

/*
 * Builds a recipe screen with two parts: a header column (titleLinerLayout) and, below it, a tab
 * strip over a paged set of fragments with one page per tag. onCreate registers with EventBus,
 * prepares the views and the upgrade banner, then calls mPresenter.initData. The show* View
 * callbacks each append a card, carousel or title to the header, so the header's order follows the
 * order of those calls. Sizes are set in posted runnables once layout has run. The scroll limit
 * becomes the header height, and the pager fills the space under the tabs.
 */
package com.fenvatia.scale.ui.activity.main.recipe.home

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityRecipeListBinding
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.main.recipe.RecipeType
import com.fenvatia.scale.ui.activity.main.recipe.bean.ActiveRecipeBean
import com.fenvatia.scale.ui.activity.main.recipe.bean.RecipeBean
import com.fenvatia.scale.ui.activity.main.recipe.bean.TagsBean
import com.fenvatia.scale.ui.activity.main.recipe.detail.RecommendRecipeDetailActivity
import com.fenvatia.scale.ui.activity.main.recipe.detail.UsingRecipeDetailActivity
import com.fenvatia.scale.ui.activity.main.recipe.slideview.SubstituteRecipesSlideView
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventMessages

class RecipeListActivity : BaseMVPViewBindingActivity<RecipeListPresenter, ActivityRecipeListBinding>(), RecipeListContract.View {

    /**
     * Set in showActiveRecipeData and read by showSubstituteRecipeData and toRecommendDetail. It
     * stays null until that callback runs.
     */
    private var activeRecipe: ActiveRecipeBean? = null
    /**
     * Holds one fragment per tag. When it is non-empty and tabs exist, showCustomRecipeTab stops
     * before building the tabs again.
     */
    private var fragments = mutableListOf<Fragment>()

    /**
     * 设置系统通知提醒
     */
    private fun setupUpgradeNotice() {
        // Hides the close and open controls so the banner shows only the upgrade message with a
        // tip icon.
        binding.includeNotifycationLayout.ivSystemNotificationClose.visibility = View.GONE
        binding.includeNotifycationLayout.tvSystemNotificationOpen.visibility = View.GONE
        binding.includeNotifycationLayout.tvSystemNotificationTitle.text = getString(R.string.recipes_upgrade_version)
        binding.includeNotifycationLayout.tvSystemNotificationTitle.setTextColor(resources.getColor(R.color.color_F49A00))

        val drawable: Drawable = resources.getDrawable(R.drawable.icon_notification_tip)
        // setCompoundDrawables draws only within the drawable's bounds, so they are set here to
        // its minimum size.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.includeNotifycationLayout.tvSystemNotificationTitle.setCompoundDrawables(drawable, null, null, null)
    }


    private fun updateTabSelection(tab: TabLayout.Tab?, selected: Boolean) {
        // Expects every tab to hold the CustomRecipeTabView that showCustomRecipeTab installed.
        val customTabView = tab?.customView as CustomRecipeTabView
        customTabView.setSelect(selected)
    }

    private fun initView() {
        binding.tabViewPager.setNoScroll(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getRecipeChangeEvent(event: EventMessages.RecipeChangeEvent) {
        // Ignores the event once this screen is already closing, so it is not restarted twice.
        if (isFinishing) {
            return
        }

        // Uses the top activity of ActivityStack as the context for the new instance. If there is
        // none, this screen stays open unchanged.
        val topActivity = ActivityStack.getInstance().getCurrentActivity()
        topActivity ?: return

        // Finishing and then starting again gives a fresh instance, which reloads all header and
        // tab data through initData.
        finish()
        start(topActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarStyle(this, true)

        // Checks first because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        initView()
        setupUpgradeNotice()
        mPresenter.initData()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregisters so that events no longer reach a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun refreshComplete() {
        super.refreshComplete()
    }

    override fun showActiveRecipeData(activeRecipeBean: ActiveRecipeBean) {
        activeRecipe = activeRecipeBean
        // The bean is stored even when it has no recipe. In that case no card is added.
        val recipeBean = activeRecipeBean.recipe ?: return
        var view: View? = null

        // The recipe type picks the layout. Custom uses the custom card, and recommend or
        // substitute use the recommend card. Any other type leaves view null, so nothing is added.
        if (recipeBean.type == RecipeType.RECIPE_CUSTOM.type) {
            view = layoutInflater.inflate(
                R.layout.item_custom_using_recipe_list,
                binding.titleLinerLayout,
                false
            )
            val customItemView = view.findViewById<RecipeCustomItemView>(R.id.using_custom_recipe)
            // true marks this as the recipe in use.
            customItemView.bind(recipeBean, true)
        } else if (recipeBean.type == RecipeType.RECIPE_RECOMMEND.type || recipeBean.type == RecipeType.RECIPE_SUBSTITUTE.type) {
            view = layoutInflater.inflate(
                R.layout.item_recommend_using_recipe_list,
                binding.titleLinerLayout,
                false
            )
            val recommendItemView = view.findViewById<RecipeListItemView>(R.id.using_recommend_recipe)
            recommendItemView.bind(recipeBean, true)
        }

        view?.let {
            // A tap opens the in-use detail screen and records the click under the recipe's name.
            it.setOnClickListener {
                UsingRecipeDetailActivity.launch(
                    this,
                    false,
                    recipeBean.name,
                    recipeBean.id,
                    recipeBean.type
                )
                SensorsTracker.getInstance().trackUsingRecipeClick(recipeBean.name)
            }
            binding.titleLinerLayout.addView(it)
        }
    }

    override fun showCustomRecipeData(customRecipeBean: RecipeBean) {
        val view = layoutInflater.inflate(
            R.layout.item_custom_using_recipe_list,
            binding.titleLinerLayout,
            false
        )
        val customView = view.findViewById<RecipeCustomItemView>(R.id.using_custom_recipe)
        // false because this card is not the active recipe.
        customView.bind(customRecipeBean, false)
        customView.setOnClickListener {
            // Opens the detail screen through toRecommendDetail, which first posts the active
            // recipe.
            toRecommendDetail(customRecipeBean)
        }
        binding.titleLinerLayout.addView(view)
    }

    override fun showCustomRecipeTab(tabData: List<TagsBean>) {
        // Posted so the header height is read after layout. This runs on every call, even when the
        // tabs are already built.
        binding.titleLinerLayout.post {
            updateScrollMaxY()
        }

        // Tabs are built only once. Later calls only refresh the scroll limit.
        if (fragments.size > 0 && binding.tabLayout.tabCount > 0) {
            return
        }

        for (index in tabData.indices) {
            binding.tabLayout.addTab(binding.tabLayout.newTab())
            fragments.add(CustomRecipeTabFragment.newInstance(tabData[index]))
        }

        // Keeps every page alive. For example, 4 tags give a limit of 3.
        binding.tabViewPager.offscreenPageLimit = tabData.size - 1
        binding.tabViewPager.adapter = RecipeTabPagerAdapter(supportFragmentManager, fragments)
        // setupWithViewPager replaces the tabs with ones created from the adapter. Custom views
        // must therefore be attached afterwards, as the next loop does.
        binding.tabLayout.setupWithViewPager(binding.tabViewPager)
        for (index in tabData.indices) {
            val customTabView = CustomRecipeTabView(this)
            customTabView.bind(tabData[index])
            // The first tab is marked selected by hand because the listener below is not attached
            // yet.
            if (index == 0) {
                customTabView.setSelect(true)
            }

            binding.tabLayout.getTabAt(index)?.customView = customTabView
        }

        // Keeps each custom tab view's selected look in step with the TabLayout selection.
        binding.tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabSelection(tab, false)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabSelection(tab, true)
            }
        })
    }

    override fun showCustomRecipeTitle() {
        val view = layoutInflater.inflate(
            R.layout.item_selected_recipe_title_list,
            binding.titleLinerLayout,
            false
        )
        // Added at the current end of the header, after any views already appended.
        binding.titleLinerLayout.addView(view)
    }

    override fun showNoMoreMsg() {
        super.showNoMoreMsg()
    }

    override fun showRecommendRecipeData(list: List<RecipeBean>, hasMore: Boolean) {
        super.showRecommendRecipeData(list, hasMore)
    }

    override fun showSubstituteRecipeData(substituteRecipe: List<RecipeBean>) {
        val view = layoutInflater.inflate(
            R.layout.item_substitute_recipes_list,
            binding.titleLinerLayout,
            false
        )
        view.findViewById<SubstituteRecipesSlideView>(R.id.view_substitute_recipes).apply {
            // Gets whatever activeRecipe holds now. This is null if showActiveRecipeData has not
            // run.
            setUsingRecipe(activeRecipe)
            setRecipes(substituteRecipe)
        }
        binding.titleLinerLayout.addView(view)
    }

    override fun showUpgradeTip(showUpgradeTip: Boolean) {
        if (showUpgradeTip) {
            binding.flSystemNotificationTip.visibility = View.VISIBLE
        } else {
            binding.flSystemNotificationTip.visibility = View.GONE
        }

        // Changing the banner's visibility changes the height available, so the pager height is
        // computed again after layout.
        binding.coordinatorScrollView.post {
            adjustTabPagerHeight()
        }
    }

    fun toRecommendDetail(recipeBean: RecipeBean) {
        // Posts the current active recipe, which may be null, before the detail screen is
        // launched.
        EventBus.getDefault().post(EventMessages.ActiveRecipeEvent(activeRecipe))
        RecommendRecipeDetailActivity.launch(
            this,
            recipeBean.name,
            recipeBean.id,
            recipeBean.type
        )
    }

    private fun updateScrollMaxY() {
        // The scroll view can move up by at most the header's height. For example, a 600 px header
        // gives a limit of 600.
        binding.coordinatorScrollView.setMaxScrollY(binding.titleLinerLayout.height)
    }

    private fun adjustTabPagerHeight() {
        val layoutParams = binding.tabViewPager.layoutParams
        // Fills the space under the tab strip. For example, a 1800 px scroll view with 120 px tabs
        // gives a 1680 px pager.
        layoutParams.height = binding.coordinatorScrollView.height - binding.tabLayout.height
        binding.tabViewPager.layoutParams = layoutParams
    }

    override fun createPresenter(): RecipeListPresenter {
        return RecipeListPresenter(this)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, RecipeListActivity::class.java))
        }
    }
}

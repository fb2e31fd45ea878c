/*
 * Builds a recipe screen from two parts: a header column of recipe rows, and below it a tab strip
 * with one page fragment per tag. Loading is handed to the presenter, whose callbacks such as
 * onActiveRecipe, onTagsLoaded and onMoreRecipes fill these parts. Most of these callbacks add a
 * view to the header column, so rows appear in the order the callbacks arrive. The active recipe
 * saved by onActiveRecipe is reused later by the substitute slider and by recommend-recipe
 * navigation. Sizes are worked out in posted runnables: the scroll limit follows the header
 * height, and the pager fills the scroll view apart from the tab strip.
 */
package com.fenvatia.haoqing.health.recipe.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fenvatia.haoqing.ui.ActivityStack
import analytics2.SensorsTracker
import app.base.lazy.LazyLoadFragment
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.databinding.FragmentRecipeListBinding
import com.fenvatia.haoqing.health.recipe.RecipeType
import com.fenvatia.haoqing.health.recipe.bean.ActiveRecipeBean
import com.fenvatia.haoqing.health.recipe.bean.RecipeBean
import com.fenvatia.haoqing.health.recipe.bean.TagsBean
import com.fenvatia.haoqing.health.recipe.detail.UsingRecipeDetailActivity
import com.fenvatia.haoqing.health.recipe.home.RecipeListContract.RecipeListView
import com.fenvatia.haoqing.health.recipe.slideview.SubstituteRecipesSlideView
import com.fenvatia.haoqing.member.export.HaoqingPlusMemberDialogModule
import com.fenvatia.lib.application.BaseApplication
import app.date.DensityUtils
import com.fenvatia.haoqing.expendfunction.click
import app.di4.PlusMemberService
import app.di4.getRepository
import app.health4.RecipeHolders
import app.health4.openRecommendRecipe
import app.param.RecipeListener
import app.param.RecipePagerAdapter
import kotlin.math.roundToInt

/**
 * Each RecipeTabFragment gets this instance as its listener, so selections made inside a tab page
 * come back to onRecipeSelected here.
 */
class RecipeListFragment : LazyLoadFragment<RecipeListPresenter, FragmentRecipeListBinding>(),
    RecipeListView, RecipeListener {
    companion object {
        private const val ARG_ENTER_MODE = "recipe_enter_mode"
        private const val KEY_RECIPE_NEED_JUMP_INUSE = "key_recipe_need_jump_inuse"
        /**
         * enterMode is passed unchanged to openRecommendRecipe. needJumpToInUse makes the first
         * in-use recipe row open itself once after it is added.
         */
        fun newInstance(
            enterMode: String, needJumpToInUse: Boolean = false
        ): RecipeListFragment {
            val fragment = RecipeListFragment()
            val args = Bundle().apply {
                putString(ARG_ENTER_MODE, enterMode)
                putBoolean(KEY_RECIPE_NEED_JUMP_INUSE, needJumpToInUse)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Holds the pages in tag order. This same list backs the pager adapter, so page i matches tab
     * i.
     */
    private val mTabFragments = mutableListOf<Fragment>()
    /**
     * Read from the arguments each time a view is created, and set to false after one automatic
     * open.
     */
    private var mNeedJumpToInUse: Boolean = false
    /**
     * Stays null until onActiveRecipe runs. If onMoreRecipes or onRecipeSelected run earlier, they
     * pass that null along.
     */
    private var activeRecipe: ActiveRecipeBean? = null
    /**
     * When there are no arguments or no mode string, the fixed default label is used.
     */
    private val enterMode by lazy {
        arguments?.getString(ARG_ENTER_MODE) ?: "其他"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the presenter already exists while the base class is
        // being created.
        setPresenter(RecipeListPresenter(this))
        super.onCreate(savedInstanceState)
    }

    override fun loadData() {
        mPresenter.initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because this is read again on every new view, a recreated view can auto-open the in-use
        // recipe again.
        mNeedJumpToInUse = arguments?.getBoolean(KEY_RECIPE_NEED_JUMP_INUSE, false) ?: false
        initView()
        setupSystemNotification()
    }

    private fun initView() {
        binding.tabViewPager.setNoScroll(true)
    }

    /**
     * Hides the notice bar's close and open controls and shows a fixed upgrade message in orange
     * with a leading icon.
     */
    fun setupSystemNotification() {
        with(binding.includeLayout) {
            ivSystemNotificationClose.visibility = View.GONE
            tvSystemNotificationOpen.visibility = View.GONE
            tvSystemNotificationTitle.text =
                getString(R.string.recipes_upgrade_version)
            tvSystemNotificationTitle.setTextColor(
                resources.getColor(
                    com.fenvatia.haoqing.res.common.R.color.color_F49A00
                )
            )
            val icon = resources.getDrawable(R.drawable.icon_notification_tip)
            // setCompoundDrawables only draws a drawable whose bounds are set; without this line
            // the icon would have zero size.
            icon.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
            tvSystemNotificationTitle.setCompoundDrawables(icon, null, null, null)
        }
    }

    override fun showRecipeList(
        recipeList: List<RecipeBean>,
        isLoadMore: Boolean
    ) {
        super<RecipeListView>.showRecipeList(recipeList, isLoadMore)
    }

    override fun showSelectedRecipeTitle() {
        // Each view callback returns early when checkStateInvalid reports true, before it touches
        // binding.
        if (checkStateInvalid()) return
        val itemView = layoutInflater
            .inflate(
                R.layout.item_selected_recipe_title_list,
                binding.titleLinerLayout,
                false
            )
        // Appended after any rows that earlier callbacks have already added.
        binding.titleLinerLayout.addView(itemView)
    }

    override fun onRefreshState(visible: Boolean) {
        if (checkStateInvalid()) return
        if (visible) {
            binding.flSystemNotificationTip.visibility = View.VISIBLE
        } else {
            binding.flSystemNotificationTip.visibility = View.GONE
        }
        // Posted so the heights are read after the next layout, once the notice's new visibility
        // has taken effect.
        binding.coordinatorScrollView.post {
            adjustTabPagerHeightDeferred()
        }
    }

    /**
     * Adds a non-active row for the given custom recipe. Clicking the row goes through
     * onCustomRecipeClick to onRecipeSelected, which opens the recommend screen.
     */
    override fun onRecipeDeleted(customRecipeBean: RecipeBean) {
        if (checkStateInvalid()) return
        val itemView = layoutInflater
            .inflate(
                R.layout.item_custom_using_recipe_list,
                binding.titleLinerLayout,
                false
            )
        val customView =
            itemView.findViewById<RecipeCustomItemView>(R.id.using_custom_recipe)
        customView.bindRecipe(customRecipeBean, false)
        customView.click {
            onCustomRecipeClick(customRecipeBean, this)
        }
        binding.titleLinerLayout.addView(itemView)
    }

    /**
     * A null recipe, or a missing context, does nothing. The holder posted sticky before
     * navigation wraps the current activeRecipe, which may be null.
     */
    override fun onRecipeSelected(recipeBean: RecipeBean?) {
        recipeBean?.let {
            context?.let { con ->
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(RecipeHolders.RecipeHolder(activeRecipe))
                openRecommendRecipe(
                    con,
                    recipeBean.name,
                    recipeBean.id,
                    recipeBean.type,
                    enterMode
                )
            }
        }
    }

    override fun onTagsLoaded(tags: List<TagsBean>) {
        if (checkStateInvalid()) return
        // Posted before the early return below, so the scroll limit is recomputed on every tag
        // load, even when the tabs are kept.
        binding.titleLinerLayout.post {
            setScrollMaxToTitleDeferred()
        }
        // Tabs and pages are built once per view. A later load on the same view keeps the existing ones.
        if (mTabFragments.size > 0 && binding.tabLayout.tabCount > 0) {
            return
        }
        mTabFragments.clear()
        val size = tags.size
        for (i in 0 until size) {
            binding.tabLayout.addTab(binding.tabLayout.newTab())
            mTabFragments.add(RecipeTabFragment.newInstance(tags[i], this))
        }
        // Keeps every page alive. For example, 4 tags give a limit of 3, so all four pages are
        // retained.
        binding.tabViewPager.offscreenPageLimit = tags.size - 1
        binding.tabViewPager.adapter =
            RecipePagerAdapter(childFragmentManager, mTabFragments)

        // setupWithViewPager rebuilds the tabs from the adapter, so the custom tab views have to
        // be attached after this call.
        binding.tabLayout.setupWithViewPager(binding.tabViewPager)
        for (i in tags.indices) {
            val tabView =
                CustomRecipeTabView(binding.tabLayout.context)
            tabView.bindTag(tags[i])
            // The first tab is marked by hand because the selection listener is only attached
            // further down, so it never fires for the initial tab.
            if (i == 0) {
                tabView.setSelect(true)
            }
            binding.tabLayout.getTabAt(i)?.customView = tabView
        }
        // Keeps each tab's custom view in step with the selection: the newly selected tab is set
        // on and the tab being left is set off.
        binding.tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            @SensorsDataInstrumented
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabSelection(tab, true)
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this,tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabSelection(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * Expects every tab to carry the CustomRecipeTabView attached in onTagsLoaded.
     */
    fun updateTabSelection(tab: TabLayout.Tab?, selected: Boolean) {
        if (checkStateInvalid()) return
        val customView = tab?.customView
        (customView as CustomRecipeTabView).setSelect(selected)
    }

    @SensorsDataInstrumented
    private fun onRecipeItemClick(recipeBean: RecipeBean, view: View) {
        ActivityStack.getInstance().currentActivity()?.let { activity ->
            if (activity.isFinishing) return@let
            (activity as? FragmentActivity)?.let { fragmentActivity ->
                if (recipeBean.type == RecipeType.RECIPE_AI_CUSTOM.type) {
                    // AI custom recipes require membership. Non-members see the renewal dialog and
                    // are not taken to the detail screen.
                    if (PlusMemberService.DEFAULT.getRepository().isVip().not()) {
                        PlusMemberService.DEFAULT.getRepository().showPlusMemberRenewalDialog(
                            fragmentActivity,
                            HaoqingPlusMemberDialogModule.MODULE_AI_RECIPE,
                            false
                        )
                        // The return below leaves the whole function, skipping the final tracking
                        // call, so the click is tracked here instead.
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        return
                    }
                }
                UsingRecipeDetailActivity.start(
                    fragmentActivity,
                    false,
                    recipeBean.name,
                    recipeBean.id,
                    recipeBean.type
                )
                SensorsTracker.getInstance().trackRecipeListClick(recipeBean.name)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onCustomRecipeClick(
        customRecipeBean: RecipeBean,
        view: View
    ) {
        // Takes the same route as a selection made on a tab page.
        onRecipeSelected(customRecipeBean)
    }

    /**
     * Every call adds another slider. Its in-use recipe is set before its data.
     */
    override fun onMoreRecipes(substituteRecipe: List<RecipeBean>) {
        if (checkStateInvalid()) return
        val itemView = layoutInflater
            .inflate(
                R.layout.item_substitute_recipes_list,
                binding.titleLinerLayout,
                false
            )
        val mRecipesSlideView =
            itemView.findViewById<SubstituteRecipesSlideView>(R.id.view_substitute_recipes)
        mRecipesSlideView.setUsingRecipe(activeRecipe)
        mRecipesSlideView.setData(substituteRecipe)
        binding.titleLinerLayout.addView(itemView)
    }

    /**
     * activeRecipe is stored even when the bean has no recipe; in that case no row is added.
     */
    override fun onActiveRecipe(activeRecipeBean: ActiveRecipeBean) {
        if (checkStateInvalid()) return
        activeRecipe = activeRecipeBean
        val recipeBean = activeRecipeBean.recipe ?: return
        var itemView: View? = null
        when {
            // Custom and AI custom recipes use the custom row layout.
            recipeBean.type == RecipeType.RECIPE_CUSTOM.type || recipeBean.type == RecipeType.RECIPE_AI_CUSTOM.type -> {
                itemView =
                    layoutInflater
                        .inflate(
                            R.layout.item_custom_using_recipe_list,
                            binding.titleLinerLayout,
                            false
                        )
                val customView =
                    itemView.findViewById<RecipeCustomItemView>(R.id.using_custom_recipe)
                customView.bindRecipe(recipeBean, true)
            }

            // Recommended and substitute recipes use the recommend row layout. Any other type
            // leaves itemView null.
            recipeBean.type == RecipeType.RECIPE_RECOMMEND.type || recipeBean.type == RecipeType.RECIPE_SUBSTITUTE.type -> {
                itemView =
                    layoutInflater
                        .inflate(
                            R.layout.item_recommend_using_recipe_list,
                            binding.titleLinerLayout,
                            false
                        )
                val recommendView =
                    itemView.findViewById<RecipeListItemView>(R.id.using_recommend_recipe)
                recommendView.bindData(recipeBean, true)
            }
        }
        if (itemView == null) return
        itemView.setOnClickListener {
            onRecipeItemClick(recipeBean, it)
        }
        binding.titleLinerLayout.addView(itemView)
        // Opens the in-use recipe once when the caller asked for it
        if (mNeedJumpToInUse) {
            mNeedJumpToInUse = false
            // The flag is cleared before the click, so only the first in-use row auto-opens. The
            // click goes through onRecipeItemClick, so the membership check applies to it too.
            itemView.callOnClick()
        }
    }

    override fun resetScreenLayoutParams(isChange: Boolean) {
        super.resetScreenLayoutParams(isChange)
        if (checkStateInvalid()) return
        val layoutParams = binding.coordinatorScrollView.layoutParams
        // When isChange is true, the width is 90% of the screen width: on a 1080 px screen, 1080 ×
        // 0.9 = 972 px. Otherwise the scroll view fills its parent.
        layoutParams.width =
            if (isChange) (DensityUtils.getScreenWidth(BaseApplication.mContext) * 0.9f).roundToInt() else ViewGroup.LayoutParams.MATCH_PARENT
        binding.coordinatorScrollView.layoutParams = layoutParams
        // Both sizes are recomputed after the width change has been laid out.
        binding.coordinatorScrollView.post {
            adjustTabPagerHeight()
        }
        binding.titleLinerLayout.post {
            setScrollMaxToTitle()
        }
    }

    override fun showNoMoreMsg() {
        super<RecipeListView>.showNoMoreMsg()
    }

    override fun refreshComplete() {
        super<RecipeListView>.refreshComplete()
    }

    /**
     * Sets the scroll view's maximum scroll to the header column's current height. For example, a
     * 600 px header gives a limit of 600.
     */
    private fun setScrollMaxToTitle() {
        if (checkStateInvalid()) return
        binding.coordinatorScrollView
            .setMaxScrollY(binding.titleLinerLayout.height)
    }

    /**
     * Does the same as setScrollMaxToTitle. It is the version posted from onTagsLoaded.
     */
    private fun setScrollMaxToTitleDeferred() {
        if (checkStateInvalid()) return
        binding.coordinatorScrollView
            .setMaxScrollY(binding.titleLinerLayout.height)
    }

    /**
     * Pager height is the scroll view height minus the tab strip height: 1800 − 120 = 1680 px. The
     * tab strip and pager together then fill one viewport.
     */
    private fun adjustTabPagerHeight() {
        if (checkStateInvalid()) return
        val layoutParams = binding.tabViewPager.layoutParams
        layoutParams.height =
            (binding.coordinatorScrollView.height
                    - binding.tabLayout.height)
        binding.tabViewPager.layoutParams = layoutParams
    }

    /**
     * Does the same as adjustTabPagerHeight. It is the version posted from onRefreshState.
     */
    private fun adjustTabPagerHeightDeferred() {
        if (checkStateInvalid()) return
        val layoutParams = binding.tabViewPager.layoutParams
        layoutParams.height =
            (binding.coordinatorScrollView.height
                    - binding.tabLayout.height)
        binding.tabViewPager.layoutParams = layoutParams
    }

}

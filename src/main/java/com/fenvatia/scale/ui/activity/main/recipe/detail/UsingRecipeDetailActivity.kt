/*
 * Shows the day-by-day plan of a recipe the user is following, with one tab per day and a list of
 * that day's foods. The launch extras carry the recipe id and type, and onCreate asks the
 * presenter to load the detail. showUsingDetailData keeps the loaded detail, builds the day tabs
 * and fills the adapter. After that, each tab selection refills the adapter's header, footer and
 * food list from the kept detail. The title's more button opens a popup whose share and stop
 * actions go to the presenter, and results come back through shareParam, stopRecipeSuccess/Failure
 * and syncFood/syncFoodFailure.
 */
package com.fenvatia.scale.ui.activity.main.recipe.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityUsingRecipeDetailBinding
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.logic.sensors.ShareModuleBean
import analytics2.SensorsTracker
import com.fenvatia.scale.logic.share.ShareDialog
import com.fenvatia.scale.logic.share.config.YMShareConfig
import com.fenvatia.scale.logic.share.enums.ShareCategoryEnum
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.main.recipe.RecipeConfirmDialog.RecipeDialogHelper
import com.fenvatia.scale.ui.activity.main.recipe.RecipeType
import com.fenvatia.scale.ui.activity.main.recipe.bean.HtmlShareInfoBean
import com.fenvatia.scale.ui.activity.main.recipe.bean.RecipeDetailBean
import com.fenvatia.scale.ui.activity.main.recipe.bean.RecipeDetailListBean
import com.fenvatia.scale.ui.activity.newtarge.bean.NewTargetRecommendSportFoodBean
import com.fenvatia.scale.ui.activity.newtarge.home.NewTargetSyncFoodDialogFragment
import com.fenvatia.scale.ui.activity.newtarge.home.SelectedFoodListener
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import unnamed.EventMessages

class UsingRecipeDetailActivity :
    BaseMVPViewBindingActivity<UsingRecipePresenter, ActivityUsingRecipeDetailBinding>(),
    BodySizeContractView {

    companion object {
        private const val KEY_RECIPE_NAME: String = "recipe_name"
        private const val KEY_DAY_TOMORROW: String = "day_tomorrow"
        private const val KEY_RECIPE_ID: String = "recipe_id"
        private const val KEY_RECIPE_TYPE: String = "recipe_type"

        /**
         * The extras written here are read back lazily by the fields below, so the keys must match
         * on both sides.
         */
        @JvmStatic
        fun start(context: Context, isDayTomorrow: Boolean, recipeName: String, recipeId: Int, recipeType: Int) {
            val intent = Intent(context, UsingRecipeDetailActivity::class.java)
            intent.putExtra(KEY_DAY_TOMORROW, isDayTomorrow)
            intent.putExtra(KEY_RECIPE_NAME, recipeName)
            intent.putExtra(KEY_RECIPE_ID, recipeId)
            intent.putExtra(KEY_RECIPE_TYPE, recipeType)
            context.startActivity(intent)
        }
    }

    /**
     * Each extra is read on first access. A missing name becomes an empty string, and a missing id
     * or type becomes -1, which onCreate treats as nothing to load.
     */
    private val recipeName: String by lazy {
        intent?.getStringExtra(KEY_RECIPE_NAME) ?: ""
    }
    private val isDayTomorrow: Boolean by lazy {
        intent?.getBooleanExtra(KEY_DAY_TOMORROW, false) ?: false
    }
    private val recipeId: Int by lazy {
        intent?.getIntExtra(KEY_RECIPE_ID, -1) ?: -1
    }
    private val recipeType: Int by lazy {
        intent?.getIntExtra(KEY_RECIPE_TYPE, -1) ?: -1
    }

    private val usingDetailAdapter: UsingDetailAdapter by lazy {
        UsingDetailAdapter()
    }

    /**
     * Built on the first tap in toggleMorePopup and reused after that, so its isShowing state is
     * what lets the button toggle it.
     */
    private var recommendPopup: RecommendRecipeActionPopup? = null

    /**
     * Null until the presenter delivers data; the tab listener and showSyncFoodDialog do nothing
     * while it is null.
     */
    private var recipeDetail: RecipeDetailBean? = null

    /**
     * Copied from the loaded detail and compared with a tab's dayNum to decide whether the
     * sync-food bar and footer appear.
     */
    private var currDayNum: Int = 0

    /**
     * Position in recipeDetailList whose dayNum equals the current day, set by initDayTabs; -1
     * means no match has been found. Tab selection does not change it.
     */
    private var selectedIndex: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.setLightStatusBar(this, true)

        binding.usingRecipeTitle.setTitleText(recipeName)
        // The tab listener and adapter are set up before any data arrives, so the tabs added later
        // by initDayTabs already trigger list updates.
        initRightMoreButton()

        initTabListener()
        initRecyclerView()

        SensorsTracker.getInstance().trackUsingRecipeDetail(recipeName)

        // The detail is loaded, and the sync button wired, only when both the id and type extras
        // were supplied.
        if (recipeId >= 0 && recipeType >= 0) {
            mPresenter.loadRecipeDetail(recipeId, recipeType)
            binding.tvRecipeSyncFood.setOnClickListener {
                showSyncFoodDialog()
            }
        }

    }

    /**
     * Adds one tab per day entry, in list order, and labels the current day with the "today"
     * string. Example: day numbers 1,2,3 with currDayNum 2 give selectedIndex 1, and a target
     * index of 2 when isDayTomorrow is set. If the target is past the last tab, getTabAt returns
     * null and selectTab does nothing. The selection is posted 100 ms later.
     */
    private fun initDayTabs(recipeDetail: RecipeDetailBean) {
        binding.recipeDayNumTabLl.tabLayout.removeAllTabs()
        for ((index, detail) in recipeDetail.recipeDetailList.withIndex()) {
            if (detail.dayNum == recipeDetail.currDayNum) {
                selectedIndex = index
                binding.recipeDayNumTabLl.addTab(getString(R.string.today))
            } else {
                binding.recipeDayNumTabLl.addTab("第${detail.dayNum}天")
            }
        }
        if (selectedIndex >= 0) {
            val targetIndex = if (isDayTomorrow) (selectedIndex + 1) else selectedIndex
            val targetTab = binding.recipeDayNumTabLl.tabLayout.getTabAt(targetIndex)
            ActivityStack.getInstance().postDelayed({ selectTab(targetTab) }, 100)
        }
    }

    /**
     * Accepts null so an out-of-range target index is ignored.
     */
    private fun selectTab(tab: TabLayout.Tab?) {
        tab?.select()
    }

    private fun createFooterView(): View {
        val view = layoutInflater.inflate(R.layout.item_using_recipe_detail_footer, binding.rvUsingRecipeDetail, false)
        return view
    }

    /**
     * Header that shows the day's summed calories, filled in from the value computed by
     * updateFoodList.
     */
    private fun createHeaderView(recipeDayTotalCalory: Int): View {
        val view = layoutInflater.inflate(R.layout.item_using_recipe_detail_header, binding.rvUsingRecipeDetail, false)
        val tvRecipeCalory: TextView = view.findViewById(R.id.tv_recipe_day_calory)
        tvRecipeCalory.text = "总热量${recipeDayTotalCalory}千卡左右"
        return view
    }

    private fun createHeaderSpaceView(): View {
        val view = layoutInflater.inflate(R.layout.item_using_recipe_detail_header_space, binding.rvUsingRecipeDetail, false)
        return view
    }

    private fun initRecyclerView() {
        binding.rvUsingRecipeDetail.layoutManager = LinearLayoutManager(this)
        binding.rvUsingRecipeDetail.adapter = usingDetailAdapter
    }

    /**
     * Restyles the title's right icon as a 24dp square with a 10dp right margin. Its parent must
     * supply LinearLayout.LayoutParams, or the cast throws.
     */
    private fun initRightMoreButton() {
        val rightImageView = binding.usingRecipeTitle.rightImgMore
        rightImageView.background = null
        rightImageView.setImageResource(R.drawable.ic_more_action_dot_black)
        val moreLayoutParams = rightImageView.layoutParams as LinearLayout.LayoutParams
        moreLayoutParams.width = DensityUtil2.dpToPx(24f)
        moreLayoutParams.height = DensityUtil2.dpToPx(24f)
        moreLayoutParams.rightMargin = DensityUtil2.dpToPx(10f)
        rightImageView.layoutParams = moreLayoutParams
        rightImageView.click {
            toggleMorePopup(this)
        }
    }

    private fun initTabListener() {
        // Checks the tab position against the list size, then refreshes the footer and visibility,
        // header, recipe info and foods for that day. Reselecting the same tab does not refresh
        // anything.
        binding.recipeDayNumTabLl.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                recipeDetail?.let { currRecipeDetail ->
                    val index = tab?.position ?: return@let
                    if (index < 0 || index >= currRecipeDetail.recipeDetailList.size) {
                        return@let
                    }
                    updateSyncFoodVisibility(currRecipeDetail.recipeDetailList[index].dayNum)
                    updateFoodList(currRecipeDetail.recipeDetailList[index])
                    usingDetailAdapter.updateRecipeInfo(currRecipeDetail.recipeCategory, currRecipeDetail.timePeriod)
                    usingDetailAdapter.setFoodList(currRecipeDetail.recipeDetailList[index].foodList)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    /**
     * Sums the foods' calories; for example, 120, 300 and 80 give 500. Existing headers are
     * removed first, so the adapter holds exactly one header after each call.
     */
    private fun updateFoodList(recipeDetailListBean: RecipeDetailListBean) {
        var dayTotalCalory = 0
        recipeDetailListBean.foodList.forEach {
            dayTotalCalory += it.calory
        }
        if (usingDetailAdapter.hasHeaderLayout()) {
            usingDetailAdapter.removeAllHeaderView()
        }
        // Execution day type 2 shows the day's total calories, any other type a spacer header
        if (recipeDetailListBean.executionDayType == 2) {
            usingDetailAdapter.addHeaderView(createHeaderView(dayTotalCalory))
        } else {
            usingDetailAdapter.addHeaderView(createHeaderSpaceView())
        }
    }

    /**
     * The sync bar and footer appear only for the current day's tab. The footer is removed before
     * it is re-added, so at most one footer ever exists.
     */
    private fun updateSyncFoodVisibility(currAdapterDayNum: Int) {
        binding.layoutSyncFood.visibility = if (currDayNum == currAdapterDayNum) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (usingDetailAdapter.hasFooterLayout()) {
            usingDetailAdapter.removeAllFooterView()
        }
        if (currDayNum == currAdapterDayNum) {
            usingDetailAdapter.addFooterView(createFooterView())
        }
    }

    /**
     * Action 0 shares the recipe, action 1 stops it after a confirm dialog, and any other id is
     * ignored. A second tap while the popup is showing dismisses it, and it drops 10dp up from the
     * anchor.
     */
    private fun toggleMorePopup(anchorView: View?) {
        recommendPopup ?: run {
            recommendPopup = RecommendRecipeActionPopup(this) { actionId ->
                when (actionId) {
                    0 -> {
                        mPresenter.shareRecipe()
                    }
                    1 -> {
                        RecipeDialogHelper.showStopRecipeDialog(this.supportFragmentManager) {
                            mPresenter.stopRecipe(recipeId)
                        }
                    }
                }
            }
        }
        val popup = recommendPopup ?: return
        anchorView ?: return
        if (popup.isShowing) {
            popup.dismiss()
        } else {
            popup.showAsDropDown(anchorView, 0, -DensityUtil2.dpToPx(10f))
        }
    }

    /**
     * Offers the foods of the entry at selectedIndex, which is the current day, not necessarily
     * the visible tab. Any fragment already registered under the tag is looked up first. An empty
     * id string from the dialog is ignored; otherwise the presenter syncs the ids along with the
     * offered foods and the dialog closes.
     */
    private fun showSyncFoodDialog() {
        val currRecipeDetail = recipeDetail ?: return
        if (selectedIndex < 0 || selectedIndex >= currRecipeDetail.recipeDetailList.size) {
            return
        }
        val tag = "NewTargetSyncFoodDialogFragment"
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        var prev: Fragment? = supportFragmentManager.findFragmentByTag(tag)
        val recommendBean = NewTargetRecommendSportFoodBean()
        recommendBean.recipeCategory = currRecipeDetail.recipeCategory
        recommendBean.timePeriod = currRecipeDetail.timePeriod
        recommendBean.foodsRecommend = currRecipeDetail.recipeDetailList[selectedIndex].foodList

        prev?.apply { transaction.remove(this) }

        val newTargetSyncFoodDialogFragment = NewTargetSyncFoodDialogFragment.newInstance(recommendBean)
        newTargetSyncFoodDialogFragment.setSelectedFoodListener(object : SelectedFoodListener {
            override fun onFoodSelected(foodIds: String) {
                if (foodIds.isEmpty()) {
                    return
                }
                mPresenter.syncFood2(foodIds, recommendBean.foodsRecommend)
                newTargetSyncFoodDialogFragment.dismiss()
            }
        })
        newTargetSyncFoodDialogFragment.show(supportFragmentManager, tag)
    }

    override fun createPresenter(): UsingRecipePresenter {
        return UsingRecipePresenter(this)
    }

    /**
     * The detail and currDayNum are stored before initDayTabs, because the tab listener reads
     * recipeDetail as tabs are added and selected. Recommended recipes switch the title to
     * right-show mode 4.
     */
    override fun showUsingDetailData(recipeDetail: RecipeDetailBean) {
        this.recipeDetail = recipeDetail
        this.currDayNum = recipeDetail.currDayNum
        binding.usingRecipeTitle.setTitleText(recipeDetail.name)
        if (recipeDetail.type == RecipeType.RECIPE_RECOMMEND.type) {
            binding.usingRecipeTitle.setRightShowMode(4)
        }
        initDayTabs(recipeDetail)
        // When opened for tomorrow, visibility is checked against the next day number. So with
        // currDayNum 2 the bar shows only if a tab's day is 3.
        updateSyncFoodVisibility(if (isDayTomorrow) currDayNum + 1 else currDayNum)
        // The list first shows the first entry for the current day, even when isDayTomorrow is
        // set. The delayed tab selection then refills it from the chosen tab.
        val filterDetailList = ArrayList<RecipeDetailListBean>()
        for (item in recipeDetail.recipeDetailList) {
            if (item.dayNum == currDayNum) {
                filterDetailList.add(item)
            }
        }
        if (filterDetailList.isNotEmpty()) {
            updateFoodList(filterDetailList[0])
            usingDetailAdapter.updateRecipeInfo(recipeDetail.recipeCategory, recipeDetail.timePeriod)
            usingDetailAdapter.setFoodList(filterDetailList[0].foodList)
        }
    }

    /**
     * isHide true closes the loading dialog; otherwise it is shown, cancellable according to
     * isCanCancel.
     */
    override fun showLoading(isHide: Boolean, isCanCancel: Boolean) {
        if (isHide) {
            hideLoadDialog()
        } else {
            showLoadDialog(isCanCancel)
        }
    }

    /**
     * Posts a recipe-change event so subscribers can refresh, then confirms with a toast and
     * closes this screen.
     */
    override fun stopRecipeSuccess() {
        EventBus.getDefault().post(EventMessages.RecipeChangeEvent())
        showToast(R.string.fast_diet_stop_recommend_recipe_success)
        finish()
    }

    override fun stopRecipeFailure(msg: String) {
        showToast(msg)
    }

    /**
     * Builds a web share from the presenter's share info, with the recipe name as the module
     * detail, or empty if no detail is loaded.
     */
    override fun shareParam(shareInfoBean: HtmlShareInfoBean) {
        Timber.d("======分享食谱 ${shareInfoBean.shareUrl}")
        val showInfo = recipeDetail?.name ?: ""
        val shareBean = ShareModuleBean(22, "食谱", showInfo)
        val builder = YMShareConfig.Builder(this@UsingRecipeDetailActivity, 1, shareBean, ShareCategoryEnum.WEB)
            .setTitle(shareInfoBean.shareTitle)
            .setIcon(shareInfoBean.shareIcon)
            .setUrl(shareInfoBean.shareUrl)
            .setContent(shareInfoBean.shareContent)
            .setSinaText(shareInfoBean.shareSinaText)
        ShareDialog(this, supportFragmentManager, builder.build()).showShare()
    }

    /**
     * After a successful sync, the detail is reloaded so the lists reflect the synced foods, and a
     * success dialog is shown.
     */
    override fun syncFood() {
        mPresenter.loadRecipeDetail(recipeId, recipeType)
        resetRecipeDialog()
    }

    override fun syncFoodFailure(msg: String) {
        showToast(msg)
    }

    private fun resetRecipeDialog() {
        RecipeDialogHelper.showSyncFoodSuccessDialog(supportFragmentManager)
    }

}

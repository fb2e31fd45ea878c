/*
 * Shows the detail screen of a diet plan in use. It reads the plan id, type, name and a "tomorrow"
 * flag from the launch intent, asks the presenter for data, and when showUsingDetailData arrives
 * it builds one tab per day and fills the list with that day's foods. Selecting a tab swaps the
 * list's header (a calorie total on fast-diet days, a spacer otherwise), its footer and its food
 * rows. The sync button, the more-actions popup and the footer link pass user actions to the
 * presenter. Its callbacks then show dialogs or toasts, open sharing, or close the screen.
 * recipeDetail, selectedDayIndex and selectedDayPosition hold the loaded state that tab selection
 * and syncing read.
 */
package com.fenvatia.haoqing.health.recipe.detail

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.RecipeDataBean
import com.fenvatia.haoqing.health.databinding.ActivityUsingRecipeDetailBinding
import com.fenvatia.haoqing.health.export.RecipeDayType
import com.fenvatia.haoqing.health.recipe.RecipeType
import com.fenvatia.haoqing.health.recipe.bean.RecipeDetailBean
import com.fenvatia.haoqing.health.recipe.bean.RecipeDetailListBean
import com.fenvatia.haoqing.health.recipe.detail.anyingredients.GenerateDishDialog
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean
import com.fenvatia.haoqing.logic.share.config.YMShareConfig
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetRecommendSportFoodBean
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareInfoBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import health.recipe.api.RecipeDialogs
import recipe.ui.RecommendActionPopup
import recipe.ui.SyncFoodAdapter
import app.health4.RecipeHolders
import app.health4.openGeneratedDishDetail
import com.fenvatia.haoqing.expendfunction.click
import app.util7.StatusBarUtils
import app.date.DensityUtils
import app.locator.resolve
import app.share2.ShareLauncher
import analytics2.SensorsTracker
import org.greenrobot.eventbus.EventBus
import logging.Logger
import com.fenvatia.haoqing.ui.ActivityStack
import core.CoreProvidedType
import core.FoodSelectTransfer
import display.DensityUtil
import kotlin.jvm.JvmStatic

/**
 * 膳食方案详情
 */
@Route(path = "/healthmodule/activity/usingRecipeDetail")
class UsingRecipeDetailActivity : BaseMVPViewBindingActivity<RecipeDetailPresenter2, ActivityUsingRecipeDetailBinding>(),
    RecipeDetailContract.RecipeDetailView {

    /**
     * Read from the intent once, on first use; -1 when the extra is absent, which onCreate treats
     * as invalid.
     */
    private val recipeId: Int by lazy {
        readRecipeId(this)
    }
    private val recipeType: Int by lazy {
        readRecipeType(this)
    }
    private val adapter: SyncFoodAdapter by lazy {
        SyncFoodAdapter()
    }
    /**
     * Null until showUsingDetailData runs; until then tab selection and syncPellaNix do nothing.
     */
    private var recipeDetail: RecipeDetailBean? = null
    /**
     * Holds currDayNum of the loaded plan, a day number matched against dayNum values, not a list
     * index.
     */
    private var selectedDayIndex: Int = 0
    /**
     * Index in recipeDetailList of the entry for the current day, set by setupDayTabs; it starts
     * at -1, which blocks preselection and syncing.
     */
    private var selectedDayPosition: Int = -1
    /**
     * Created on the first showMorePopup call and reused afterwards.
     */
    private var dayPopup: RecommendActionPopup? = null
    private val recipeName: String by lazy {
        readRecipeName(this)
    }
    private val isDayTomorrowValue: Boolean by lazy {
        readDayTomorrowExtra(this)
    }

    companion object {
        /**
         * 开始详情
         * @param dayTomorrow 是否是明天的膳食方案详情
         * @param recipeName 膳食方案名称
         * @param recipeId 膳食方案ID
         * @param recipeType 膳食方案类型
         */
        @JvmStatic
        fun start(context: Context, dayTomorrow: Boolean, recipeName: String, recipeId: Int, recipeType: Int) {
            // The extra keys must match those read by readDayTomorrowExtra, readRecipeName,
            // readRecipeId and readRecipeType.
            val intent = Intent(context, UsingRecipeDetailActivity::class.java).apply {
                putExtra("day_tomorrow", dayTomorrow)
                putExtra("recipe_name", recipeName)
                putExtra("recipe_id", recipeId)
                putExtra("recipe_type", recipeType)
            }
            context.startActivity(intent)
        }
    }

    override fun createPresenter(): RecipeDetailPresenter2 = RecipeDetailPresenter2(this)

    /**
     * Builds an underlined link for the list footer; tapping it asks the presenter for the latest
     * generated dish, answered in getLatestSuccess.
     */
    private fun createFooterView(): View =
        layoutInflater.inflate(R.layout.item_using_recipe_detail_footer, binding.rvUsingRecipeDetail, false).apply {
            val generateDish = findViewById<TextView>(R.id.tv_generate_dish)
            generateDish.paint.flags = generateDish.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            generateDish.click {
                mPresenter.getLatest()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)

        // 设置标题
        binding.usingRecipeTitle.setTitleText(recipeName)
        // Title, more button, tabs and list are set up before the id check, so the screen is laid
        // out even when the extras are invalid.
        setupMoreButton()
        setupTabs()
        // 初始化 RecyclerView
        initRecyclerView()
        SensorsTracker.getInstance().trackRecipeOverDetailView(recipeName)
        // With a missing id or type nothing is requested and the sync button gets no click
        // listener.
        if (recipeId < 0 || recipeType < 0) {
            return
        }
        // The same call is made again in syncFood after a successful sync.
        mPresenter.updateMenuStatus(recipeId, recipeType)
        binding.tvRecipeSyncFood.setOnClickListener {
            syncPellaNix()
        }
    }

    private fun initRecyclerView() {
        binding.rvUsingRecipeDetail.apply {
            layoutManager = LinearLayoutManager(this@UsingRecipeDetailActivity)
            adapter = this@UsingRecipeDetailActivity.adapter
        }
    }

    private fun setupTabs() {
        // Reads recipeDetail when a tab is selected, so tabs only act after data has arrived.
        binding.recipeDayNumTabLl.addTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val bean = recipeDetail
                    bean?.let { detailBean ->
                        if (tab.position >= 0 && tab.position < bean.recipeDetailList.size) {
                            // Passes the tab's dayNum, so the sync bar and footer padding depend
                            // on whether this tab is the current day.
                            refreshDayView((detailBean.recipeDetailList[tab.position]).dayNum)
                            updateDayFoods((detailBean.recipeDetailList[tab.position]))
                            adapter.setMealParams(
                                detailBean.recipeCategory,
                                detailBean.timePeriod,
                                detailBean.type
                            )
                            adapter.setList(detailBean.recipeDetailList[tab.position].foodList)
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    fun createHeaderView(calorie: Int): View =
        layoutInflater.inflate(R.layout.item_using_recipe_detail_header, binding.rvUsingRecipeDetail, false).apply {
            // For example, a calorie of 1000 gives "总热量1000千卡左右".
            this.findViewById<TextView>(R.id.tv_recipe_day_calory).text = "总热量${calorie}千卡左右"
        }

    fun createHeaderSpaceView(): View =
        layoutInflater.inflate(R.layout.item_using_recipe_detail_header_space, binding.rvUsingRecipeDetail, false)

    /**
     * 配置更多按钮
     */
    fun setupMoreButton() {
        binding.usingRecipeTitle.apply {
            rightImgMore.background = null
            rightImgMore.setImageResource(R.drawable.ic_more_action_dot_black)
            rightImgMore.click {
                showMorePopup(this)
            }
        }
    }

    fun setupDayTabs(bean: RecipeDetailBean) {
        // Clears earlier tabs so a repeated data load does not append duplicates.
        binding.recipeDayNumTabLl.resetTabs()
        for (i in 0 until bean.recipeDetailList.size) {
            val detailBean = bean.recipeDetailList[i]
            // Only the entry whose dayNum equals currDayNum is labelled as today and has its index
            // kept. If none match, selectedDayPosition stays -1, so no tab is preselected and
            // syncPellaNix does nothing.
            if (detailBean.dayNum == bean.currDayNum) {
                selectedDayPosition = i
                binding.recipeDayNumTabLl.addTab(getString(com.fenvatia.maiutils.R.string.today))
            } else {
                binding.recipeDayNumTabLl.addTab("第${detailBean.dayNum}天")
            }
        }
        if (selectedDayPosition >= 0) {
            // With the tomorrow flag the tab after today is chosen. For example, today at index 2
            // selects tab 3; past the last tab getTabAt returns null and nothing is selected.
            val targetPosition = if (isDayTomorrow()) selectedDayPosition + 1 else selectedDayPosition
            val tab = binding.recipeDayNumTabLl.tabLayout.getTabAt(targetPosition)
            // Selection runs 100 ms later through onTabSelected, which refills the list; if that
            // tab is already selected, TabLayout calls the empty onTabReselected instead.
            ActivityStack.getInstance().postDelayed({
                tab?.select()
            }, 100L)
        }
    }

    /**
     * 判断是否是明天
     */
    fun isDayTomorrow() = isDayTomorrowValue

    private fun readDayTomorrowExtra(activity: UsingRecipeDetailActivity): Boolean {
        return activity.intent?.getBooleanExtra("day_tomorrow", false) ?: false
    }

    /**
     * 读取膳食方案ID
     */
    private fun readRecipeId(activity: UsingRecipeDetailActivity): Int {
        return activity.intent?.getIntExtra("recipe_id", -1) ?: -1
    }

    /**
     * 读取膳食方案类型
     */
    private fun readRecipeType(activity: UsingRecipeDetailActivity): Int {
        return activity.intent?.getIntExtra("recipe_type", -1) ?: -1
    }

    private fun readRecipeName(activity: UsingRecipeDetailActivity): String {
        return activity.intent?.getStringExtra("recipe_name") ?: ""
    }

    /**
     * Sums the day's food calories, e.g. 300 + 450 + 250 gives 1000 for the header.
     */
    fun updateDayFoods(bean: RecipeDetailListBean) {
        var calorie = 0
        bean.foodList.forEach {
            calorie += it.calory
        }
        // The old header is removed first, so the list never shows more than one header.
        if (adapter.hasHeaderLayout()) {
            adapter.removeAllHeaderView()
        }

        // Only fast-diet days show the calorie total; other days get a spacer so the rows start at
        // the same offset.
        if (bean.executionDayType == RecipeDayType.RECIPE_FAST_DIET_DAY_TYPE.dayType) {
            adapter.addHeaderView(createHeaderView(calorie))
        } else {
            adapter.addHeaderView(createHeaderSpaceView())
        }
    }

    fun refreshDayView(currentDayNum: Int) {
        // The sync bar shows only when the given day number equals the current day.
        binding.layoutSyncFood.visibility = if (selectedDayIndex == currentDayNum) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The footer is rebuilt each time, so its padding matches the day being shown.
        if (adapter.hasFooterLayout()) {
            adapter.removeAllFooterView()
        }
        val footerView = createFooterView()
        // The day that shows the sync bar gets 110 dp of bottom padding; other days get 55 dp.
        val bottomPadding = if (selectedDayIndex == currentDayNum) {
            DensityUtils.dip2px(this, 110f)
        } else {
            DensityUtils.dip2px(this, 55f)
        }
        footerView.setPadding(footerView.paddingLeft, footerView.paddingTop, footerView.paddingRight, bottomPadding)
        adapter.addFooterView(footerView)
    }

    override fun showUsingDetailData(detailBean: RecipeDetailBean) {
        this.recipeDetail = detailBean
        selectedDayIndex = detailBean.currDayNum
        binding.usingRecipeTitle.setTitleText(detailBean.name)
        // 推荐类型的食谱设置标题栏右侧显示模式
        if (detailBean.type == RecipeType.RECIPE_RECOMMEND.type) {
            binding.usingRecipeTitle.setRightShowMode(4)
        }

        setupDayTabs(detailBean)
        // With the tomorrow flag and currDayNum 3, the sync bar and footer are set for day 4 (bar
        // hidden, 55 dp). The rows below are still filled for day 3 until the delayed tab
        // selection replaces them.
        refreshDayView(if (isDayTomorrow()) selectedDayIndex + 1 else selectedDayIndex)
        // Only the first entry whose dayNum is the current day is used; if there is none, the list
        // keeps its previous contents.
        var currentDayList = detailBean.recipeDetailList.filter {
            it.dayNum == selectedDayIndex
        }


        if (currentDayList.isNotEmpty()) {
            updateDayFoods(currentDayList[0])
            adapter.setMealParams(detailBean.recipeCategory, detailBean.timePeriod, detailBean.type)
            adapter.setList(currentDayList[0].foodList)
        }
    }

    override fun syncFood() {
        // Requests the plan again after a successful sync, then confirms with the success dialog.
        mPresenter.updateMenuStatus(recipeId, recipeType)
        showSyncDialog()
    }

    override fun syncFoodFailure(msg: String) {
        showToast(msg)
    }

    override fun shareParam(shareInfoBean: HtmlShareInfoBean) {
        Logger.log("======分享食谱 " + shareInfoBean.shareUrl)
        val name = recipeDetail?.name ?: ""
        val shareModuleBean =
            ShareModuleBean(22, "食谱", name)
        // Builds a web share from the presenter's share info; the module bean carries the plan
        // name, or an empty name if no plan is loaded.
        val mYmShareConfig = YMShareConfig.Builder(this, YMShareConfig.Builder.TYPE_WEB, shareModuleBean, ShareCategoryEnum.WEB)
            .withShareTitle(shareInfoBean.shareTitle)
            .withImageUrl(shareInfoBean.shareIcon)
            .withJumpUrl(shareInfoBean.shareUrl)
            .withShareDescription(shareInfoBean.shareContent)
            .withShareDescriptionInSina(shareInfoBean.shareSinaText)
            .build()
        ShareLauncher(this, supportFragmentManager, mYmShareConfig).showShare()
    }

    override fun showLoading(b: Boolean, autoHide: Boolean) {
        // A true b hides the loading dialog; false shows it, passing autoHide on.
        if (b) {
            hideLoadDialog()
        } else {
            showLoadDialog(autoHide)
        }
    }

    fun showMorePopup(anchor: View?) {
        if (dayPopup == null) {
            // Action 0 goes straight to the presenter. Action 1 first asks for confirmation and
            // only then calls setCurrDate with the plan id.
            dayPopup = RecommendActionPopup(this, { id ->
                when (id) {
                    0 -> {
                        mPresenter.onStopRecipeClick()
                    }

                    1 -> {
                        RecipeDialogs.showRecipeStopDialog(supportFragmentManager) {
                            mPresenter.setCurrDate(recipeId)
                        }
                    }
                }
            })
        }
        if (dayPopup != null && anchor != null) {
            // Tapping the anchor again while the popup is open closes it instead of showing it
            // twice.
            if (dayPopup?.isShowing == true) {
                dayPopup?.dismiss()
            } else {
                // Dropped below the anchor and lifted 10 dp.
                dayPopup?.showAsDropDown(anchor, 0, -DensityUtil.dpToPx(10f))
            }
        }
    }

    override fun stopRecipeFailure(msg: String) {
       showToast(msg)
    }

    override fun stopRecipeSuccess() {
        // Posts a selection-state event so subscribers can react to the stopped plan before this
        // screen finishes.
        EventBus.getDefault().post(RecipeHolders.SelectionState())
        showToast(R.string.fast_diet_stop_recommend_recipe_success)
        finish()
    }

    override fun getLatestSuccess(dataBean: RecipeDataBean?) {
        // A null result opens the dialog for generating a dish; otherwise the generated dish
        // detail opens.
        if (dataBean == null) {
            GenerateDishDialog.newInstance().show(supportFragmentManager, "generateDishDialog")
        }else {
            openGeneratedDishDetail(this, dataBean)
        }

    }

    /**
     * 同步饮食方案
     */
    fun syncPellaNix() {
        // Uses selectedDayPosition, the current day's entry, not the tab being viewed, so only the
        // current day's foods are offered for syncing.
        recipeDetail?.let {
            if (selectedDayPosition >= 0 && selectedDayPosition < it.recipeDetailList.size) {
                val sportFoodBean = NewTargetRecommendSportFoodBean()
                sportFoodBean.recipeCategory = it.recipeCategory
                sportFoodBean.timePeriod = it.timePeriod
                sportFoodBean.foodsRecommend = it.recipeDetailList[selectedDayPosition].foodList
                // Custom plans map to 1 and AI custom plans to 3; every other type also falls back
                // to 1.
                sportFoodBean.recipeType = when (it.type) {
                    RecipeType.RECIPE_CUSTOM.type -> 1

                    RecipeType.RECIPE_AI_CUSTOM.type -> 3

                    else -> 1
                }
                // The resolved service shows the food selection dialog. The chosen foods come back
                // as a string and are passed to the presenter with the recommended list; success
                // returns through syncFood and failure through syncFoodFailure.
                val mSourceDialog = CoreProvidedType.resolve()
                mSourceDialog.showSyncFoodDialog(supportFragmentManager, sportFoodBean, false, object : FoodSelectTransfer {
                    override fun onFoodsSelected(foods: String) {
                        mPresenter.syncFood(foods, sportFoodBean.foodsRecommend)
                    }
                })
            }
        }
    }

    fun showSyncDialog() {
        RecipeDialogs.showSyncFoodSuccessDialog()
    }
}

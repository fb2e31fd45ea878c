/*
 * Shows the detail page of one recipe, whose name, id, type and enter mode come from intent
 * extras. onCreate registers with EventBus, sets up the title bar, header views and the food list,
 * and then asks the presenter to load the detail. The presenter hands the result back through
 * showRecipeDetailData, which stores the bean that sharing, the day tabs and the use button all
 * read. Using a recipe goes either through a light-fasting setting dialog, whose result comes back
 * as an EventBus event, or straight to useRecipe. useRecipe either submits at once or first
 * confirms replacing the active recipe, which arrives as a sticky event.
 */
package com.fenvatia.haoqing.health.recipe.detail

import analytics2.SensorsTracker
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import colorutil.SkinManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.databinding.ActivityRecommendRecipeDetailBinding
import com.fenvatia.haoqing.health.recipe.RecipeType
import com.fenvatia.haoqing.health.recipe.bean.ActiveRecipeBean
import com.fenvatia.haoqing.health.recipe.bean.RecipeBean
import com.fenvatia.haoqing.health.recipe.bean.RecipeDetailBean
import com.fenvatia.haoqing.health.recipe.detail.fastdiet.RecipeFastDietEnum
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean
import com.fenvatia.haoqing.logic.share.config.YMShareConfig
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareInfoBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import app.dialog.BaseDialogFragment
import display.DensityUtil
import app.health4.RecipeHolders
import com.fenvatia.haoqing.health.export.RecipeEvents
import app.dialog4.FoodLightExplainDialog
import fasting.dialog.LightFastingSettingDialog
import fasting.dialog.LightFastingStyle2SettingDialog
import logging.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import recipe.ui.SimpleRecipeDetailAdapter
import health.recipe.api.RecipeDialogs
import app.share2.ShareLauncher
import app.locator.BodyLocator
import core.CoreProvidedType
import com.fenvatia.haoqing.common.ClickUtils as ClickUtil
import app.util7.FontCache
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import app.util7.UserInfoUtil
import app.date.DensityUtils
import app.date.StringUtil
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.haoqing.expendfunction.click
import androidx.core.content.ContextCompat

/**
 * Registered with ARouter under this path, so other modules open the page by route and pass the
 * extras read below.
 */
@Route(path = "/healthmodule/activity/recommendrecipe")
class RecommendRecipeDetailActivity :
    BaseMVPViewBindingActivity<RecipeDetailPresenter, ActivityRecommendRecipeDetailBinding>(),
    RecipeDetailContract.View {

    /**
     * Missing extras fall back to an empty name and -1 for id and type. A value of -1 makes
     * onCreate skip loading the detail.
     */
    private val recipeName by lazy { intent?.getStringExtra("recipe_name") ?: "" }
    private val recipeId by lazy { intent?.getIntExtra("recipe_id", -1) ?: -1 }
    private val recipeType by lazy { intent?.getIntExtra("recipe_type", -1) ?: -1 }
    private val recipeEnterMode by lazy {
        // Returned unchanged by enterMode() when the presenter asks for it.
        intent?.getStringExtra("recipe_enter_mode") ?: "其他"
    }

    /**
     * Created on first use in initRecyclerView. It holds the tab header plus the food list of the
     * selected day, and its mode is set from the recipe category.
     */
    private val recommendAdapter by lazy {
        SimpleRecipeDetailAdapter()
    }

    /**
     * Stays null until the presenter delivers a detail, so every click path checks it before
     * acting.
     */
    private var recipeDetail: RecipeDetailBean? = null
    /**
     * Set only by the sticky RecipeHolder event. Non-null means a recipe is already in use, so
     * using this one asks for confirmation and shows the change-success toast.
     */
    private var activeRecipe: ActiveRecipeBean? = null

    /**
     * These three flags are recomputed from the detail in updateUseButtonState each time a detail
     * arrives, and they stay false before that.
     */
    private var hasPlan: Boolean = false // 食谱是否存在相同的运动计划
    private var hasTargetWeight: Boolean = false // 食谱是否存在相同的目标体重
    private var isFastDiet: Boolean = false // 是否是轻断食食谱
    /**
     * Holds whichever light-fasting setting dialog the use button opened, so the setting event can
     * close it.
     */
    private var loadingDialog: BaseDialogFragment? = null

    override fun createPresenter(): RecipeDetailPresenter {
        return RecipeDetailPresenter(this)
    }

    /**
     * Views, tabs and the adapter are set up before loading is requested, so the detail callback
     * finds the tab views and the adapter in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        // EventBus throws if the same subscriber registers twice, hence the check. Registering
        // here also delivers any pending sticky RecipeHolder at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initTitleBar()
        initView()
        initRecyclerView()
        // 上报食谱浏览
        SensorsTracker.getInstance().trackRecipeDetailView(recipeName)

        // Both id and type must be non-negative. With missing extras nothing loads and the page
        // keeps only the intent name in its title.
        if (recipeId >= 0 && recipeType >= 0) {
            // 加载食谱详情内容
            mPresenter.loadRecipeDetail(recipeId, recipeType)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate, so the destroyed activity no longer receives
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Full-screen mode enlarges the recommend header texts, for example the name goes from 30 to
     * 36 and the description from 14 to about 16.8 in the TextView's default units.
     */
    override fun resetScreenLayoutParams(isFullScreen: Boolean) {
        super.resetScreenLayoutParams(isFullScreen)
        if (isFullScreen) {
            binding.tvRecipeName.textSize = 36f
            binding.tvRecipeDesc.textSize = 16.800001f
        } else {
            binding.tvRecipeName.textSize = 30f
            binding.tvRecipeDesc.textSize = 14f
        }
    }

    /**
     * The title first shows the intent name and is replaced by the loaded name later. The share
     * button does nothing until a detail with an image URL exists.
     */
    private fun initTitleBar() {
        binding.recipeTitle.setTitleText(recipeName)
        binding.recipeTitle.setRightShowMode(4)
        val rightBtn = binding.recipeTitle.rightImgMore
        rightBtn.background = null
        rightBtn.setImageResource(com.fenvatia.haoqing.base.view.R.drawable.common_nav_share_2)
        rightBtn.setOnClickListener { v ->
            if (!ClickUtil.isValidClick(v.id)) {
                return@setOnClickListener
            }
            recipeDetail?.imgUrl?.let {
                mPresenter.shareRecipe(it)
            }
        }
    }

    private fun initView() {
        binding.tvRecipeEffectRange.typeface = FontCache.getBoldTypeface(this@RecommendRecipeDetailActivity)
        binding.tvRecipeDuration.typeface = FontCache.getBoldTypeface(this@RecommendRecipeDetailActivity)
        // Inside the block, this is the clicked view, so the when below compares it against the
        // bound views.
        batchViewOnClick(
            binding.layoutUseRecipe,
            binding.tvRecipeEffect,
            binding.tvRecipeEffectRange,
            binding.ivRecipeEffectTip,
            binding.tvRecipeIntro
        ) {
            when (this) {
                binding.tvRecipeEffect, binding.tvRecipeEffectRange, binding.ivRecipeEffectTip -> {
                    RecipeDialogs.showRecipeEffectDialog(supportFragmentManager)
                }
                binding.tvRecipeIntro -> {
                    FoodLightExplainDialog.showExplain(this@RecommendRecipeDetailActivity, recipeDetail?.memoUrl)
                }
                binding.layoutUseRecipe -> {
                    // Before the detail loads, tapping the use button does nothing.
                    val detail = recipeDetail ?: return@batchViewOnClick
                    // This blocked case matches the greyed, locked look that updateUseButtonState
                    // gives the button.
                    if (isFastDiet && hasPlan) {
                        // 是轻断食饮食 且 存在相同的运动计划
                        ToastUtils.showToast(
                            getString(R.string.fast_diet_sport_plan_disable),
                            false
                        )
                        return@batchViewOnClick
                    }
                    when {
                        // Order matters here. A non-AI-custom recipe of category 2 opens the first
                        // setting dialog, any other fast-diet recipe opens the second dialog with
                        // its category, and all other recipes are used at once with sportLight 0
                        // and empty planIds. Both dialogs continue through
                        // lightFastingSettingUsingRecipe.
                        detail.type != RecipeType.RECIPE_AI_CUSTOM.type && detail.recipeCategory == 2 -> {
                            loadingDialog = LightFastingSettingDialog.show(this@RecommendRecipeDetailActivity)
                        }
                        isFastDiet -> {
                            loadingDialog = LightFastingStyle2SettingDialog.newInstance(
                                this@RecommendRecipeDetailActivity,
                                detail.recipeCategory
                            )
                        }
                        else -> {
                            useRecipe(0, "")
                        }
                    }
                }
            }
        }
        // The intro collapses to two lines with a tappable suffix. initWidth receives the screen
        // width minus 32dp, for example 1080px at density 3 gives 1080 − 96 = 984px.
        binding.tvRecipeIntro.setMaxLines(2)
        binding.tvRecipeIntro.initWidth(
            DensityUtils.getScreenWidth(applicationContext) - DensityUtil.dpToPx(
                32f
            )
        )
        binding.tvRecipeIntro.setOpenSuffix(resources.getString(R.string.recipe_desc_more))
        binding.tvRecipeIntro.setOpenSuffixColor(
            SkinManager.getInstance()
                .getResourceId(com.fenvatia.haoqing.resource.skin.R.color.skin_new_theme_blue)
        )

        // The logo's aspect ratio depends on the intent type: 343:300 for recommend recipes and
        // 328:136 for all others.
        if (recipeType == RecipeType.RECIPE_RECOMMEND.type) {
            // 推荐食谱
            setLogoRatio("343:300")
        } else {
            setLogoRatio("328:136")
        }
    }

    private fun setLogoRatio(ratio: String) {
        // The current constraints are cloned first so that applying the set changes only the
        // logo's ratio and keeps every other constraint.
        val cs = ConstraintSet()
        cs.clone(binding.constraintLayout)
        cs.setDimensionRatio(R.id.iv_recipe_logo, ratio)
        cs.applyTo(binding.constraintLayout)
    }

    private fun initRecyclerView() {
        binding.rvRecommendRecipe.layoutManager = LinearLayoutManager(this@RecommendRecipeDetailActivity)
        binding.rvRecommendRecipe.isNestedScrollingEnabled = false
        binding.rvRecommendRecipe.adapter = recommendAdapter
        // The tab row is added once as the list header, so it scrolls with the food items.
        recommendAdapter.addHeaderView(createTabView())
    }

    /**
     * Filled in by createTabView and null before that. selectTab relies on them to mark the
     * selected tab.
     */
    private var tabOne: TextView? = null
    private var tabTwo: TextView? = null
    private var tabThree: TextView? = null
    private var tabFour: TextView? = null
    private var tabFive: TextView? = null
    private fun createTabView(): View {
        val view: View = layoutInflater.inflate(
            R.layout.item_recommend_detail_recipe_tab,
            binding.rvRecommendRecipe,
            false
        )
        tabOne = view.findViewById(R.id.tv_one)
        tabTwo = view.findViewById(R.id.tv_two)
        tabThree = view.findViewById(R.id.tv_three)
        tabFour = view.findViewById(R.id.tv_four)
        tabFive = view.findViewById(R.id.tv_five)
        // The array needs at least five entries, otherwise the indexing below throws.
        val controlArray = resources.getStringArray(R.array.recipe_recommend_tab)
        tabOne?.click {
            selectTab(0)
        }
        tabTwo?.click {
            selectTab(1)
        }
        tabThree?.click {
            selectTab(2)
        }
        tabFour?.click {
            selectTab(3)
        }
        tabFive?.click {
            selectTab(4)
        }
        tabOne?.text = controlArray[0]
        tabTwo?.text = controlArray[1]
        tabThree?.text = controlArray[2]
        tabFour?.text = controlArray[3]
        tabFive?.text = controlArray[4]
        return view
    }

    /**
     * Marks only the tab at index as selected and shows that day's foods. If the detail has only
     * three days, tapping the fourth tab (index 3) clears the list with null instead of failing.
     */
    private fun selectTab(index: Int) {
        tabOne?.isSelected = index == 0
        tabTwo?.isSelected = index == 1
        tabThree?.isSelected = index == 2
        tabFour?.isSelected = index == 3
        tabFive?.isSelected = index == 4
        val detail = recipeDetail
        if (detail != null && index >= 0 && index < detail.recipeDetailList.size) {
            val item = detail.recipeDetailList[index]
            recommendAdapter.setList(item.foodList)
        } else {
            recommendAdapter.setList(null)
        }
    }

    /**
     * Called back with the share info after shareRecipe. It builds a web-type share config, using
     * the loaded recipe name (or an empty string) for tracking, and opens the share panel.
     */
    override fun shareParam(shareInfoBean: HtmlShareInfoBean) {
        Logger.log("======分享食谱 ${shareInfoBean.shareUrl}")
        val shareModuleBean = ShareModuleBean(22, "食谱", recipeDetail?.name ?: "")
        val config =
            YMShareConfig.Builder(this, YMShareConfig.Builder.TYPE_WEB, shareModuleBean, ShareCategoryEnum.WEB)
                .withShareTitle(shareInfoBean.shareTitle)
                .withImageUrl(shareInfoBean.shareIcon)
                .withJumpUrl(shareInfoBean.shareUrl)
                .withShareDescription(shareInfoBean.shareContent)
                .withShareDescriptionInSina(shareInfoBean.shareSinaText)
                .build()
        ShareLauncher(this, supportFragmentManager, config).showShare()
    }

    override fun showRecipeDetailData(detailBean: RecipeDetailBean) {
        // Stored first because updateUseButtonState and selectTab below both read recipeDetail.
        recipeDetail = detailBean
        updateUseButtonState()
        recommendAdapter.setMode(detailBean.recipeCategory)
        binding.recipeTitle.setTitleText(detailBean.name)
        binding.ivRecipeLogo.loadImageResized(detailBean.imgUrl, DensityUtil.dpToPx(360f))
        // A total of 0 days shows "-" placeholders and no day count. The effect text is then the
        // keep-type string for AI-custom recipes, or the raw effect with no unit.
        if (detailBean.totalDays == 0) {
            binding.tvRecipeEffectRange.text = "-"
            binding.tvRecipeDuration.text = "-"
            binding.tvRecipeContentDuration.text = ""
            binding.tvRecipeEffect.text =
                if (detailBean.type == RecipeType.RECIPE_AI_CUSTOM.type) {
                    ResourceUtils.getString(com.fenvatia.haoqing.velrono.export.R.string.recipe_method_detail_effect_keep_type)
                } else {
                    detailBean.effect
                }
        } else {
            binding.tvRecipeDuration.text = detailBean.totalDays.toString()
            // For example, a min of "1" and a max of "3" display as "1-3", and the effect is
            // followed by the user's weight unit in parentheses.
            binding.tvRecipeEffectRange.text =
                "${detailBean.effectMinString}-${detailBean.effectMaxString}"
            binding.tvRecipeContentDuration.text = "共${detailBean.totalDays}天"
            binding.tvRecipeEffect.text =
                if (detailBean.type == RecipeType.RECIPE_AI_CUSTOM.type) {
                    buildEffectText(detailBean)
                } else {
                    "${detailBean.effect}(${UserInfoUtil.getInstance().getWeightUnitName()})"
                }
        }

        // Without a memo the intro text is left unchanged. With one, the text becomes memo + "..."
        // + the more-suffix.
        if (StringUtil.hasValue(detailBean.memo)) {
            val str = getString(R.string.recipe_desc_more)
            val spannable = SpannableStringBuilder()
            spannable.append(detailBean.memo)
                .append("...")
                .append(str)
            // The spans start at memo.length + 3 to skip the three dots. For a 10-character memo,
            // styling starts at offset 13 and runs to the end, covering only the suffix.
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                detailBean.memo.length + 3,
                spannable.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                ForegroundColorSpan(
                    SkinManager.getInstance().getResourceId(
                        com.fenvatia.haoqing.resource.skin.R.color.skin_new_theme_blue
                    )
                ),
                detailBean.memo.length + 3,
                spannable.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.tvRecipeIntro.setOriginalText(spannable)
        }

        // The first day is shown by default once the detail is in place.
        selectTab(0)

        // The large name and subtitle appear only for recommend recipes and are hidden for every
        // other type.
        if (recipeType == RecipeType.RECIPE_RECOMMEND.type) {
            binding.tvRecipeName.visibility = View.VISIBLE
            binding.tvRecipeDesc.visibility = View.VISIBLE
            binding.tvRecipeName.text = detailBean.name
            binding.tvRecipeDesc.text = detailBean.subtitle
        } else {
            binding.tvRecipeName.visibility = View.GONE
            binding.tvRecipeDesc.visibility = View.GONE
        }
    }

    /**
     * For AI-custom recipes, the effect text follows the user's target when one exists. A
     * targetType of 2 gives the keep string. Otherwise a status of 0 gives the up string when
     * targetType is 0 and the down string for any other type. Every remaining case uses the
     * recipe's own effect. Each result ends with the weight unit in parentheses.
     */
    private fun buildEffectText(recipeDetailBean: RecipeDetailBean): String {
        val targetBean: NewTargetBean? = BodyLocator.resolve(CoreProvidedType).getNewTargetBean()
        if (targetBean != null) {
            return if (targetBean.targetType == 2) {
                ResourceUtils.getString(com.fenvatia.haoqing.velrono.export.R.string.recipe_method_detail_effect_keep_type) +
                        "(${UserInfoUtil.getInstance().getWeightUnitName()})"
            } else if (targetBean.status == 0) {
                if (targetBean.targetType == 0) {
                    ResourceUtils.getString(com.fenvatia.haoqing.velrono.export.R.string.recipe_method_detail_effect_up_type) +
                            "(${UserInfoUtil.getInstance().getWeightUnitName()})"
                } else {
                    ResourceUtils.getString(com.fenvatia.haoqing.velrono.export.R.string.recipe_method_detail_effect_down_type) +
                            "(${UserInfoUtil.getInstance().getWeightUnitName()})"
                }
            } else {
                "${recipeDetailBean.effect}(${UserInfoUtil.getInstance().getWeightUnitName()})"
            }
        }
        return "${recipeDetailBean.effect}(${UserInfoUtil.getInstance().getWeightUnitName()})"
    }

    override fun showLoading(
        isStop: Boolean,
        isShowCancel: Boolean
    ) {
        // isStop true closes the loading dialog; false shows it, with or without a cancel option.
        if (isStop) {
            hideLoadDialog()
        } else {
            showLoadDialog(isShowCancel)
        }
    }

    /**
     * 运用食谱结果
     */
    override fun useOrChangeRecipe() {
        // For a fast-diet recipe with a matching target weight, an extra tip is shown before the
        // success toast.
        if (hasTargetWeight) {
            if (isFastDiet) {
                ToastUtils.showToast(
                    getString(R.string.fast_diet_weight_target_tip),
                    false
                )
            }
        }
        // The success message depends on whether a recipe was already in use, and the page then
        // closes.
        if (activeRecipe != null) {
            showToast(R.string.recipe_change_succ_title)
        } else {
            showToast(R.string.recipe_use_recipe_succ)
        }
        finish()
    }

    /**
     * On failure the page stays open and shows only the message.
     */
    override fun useOrChangeRecipeFailure(msg: String) {
        showToast(msg)
    }

    private fun updateUseButtonState() {
        val detail = recipeDetail ?: return
        // A recipe counts as fast diet when its category equals either the five-and-two or the
        // six-and-one category.
        isFastDiet = (detail.recipeCategory == RecipeFastDietEnum.FIVE_AND_TWO.recipeCategory ||
                detail.recipeCategory == RecipeFastDietEnum.SIX_AND_ONE.recipeCategory)
        hasPlan = detail.planStatus == 1
        hasTargetWeight = detail.targetweightStatus == 1
        // A fast-diet recipe with a matching plan gets the locked look, which matches the toast in
        // the use button's click handler.
        if (isFastDiet && hasPlan) {
            binding.layoutUseRecipe.background =
                ContextCompat.getDrawable(this, R.drawable.shape_e9edf2_corner_25)
            binding.ivUseRecipeLock.visibility = View.VISIBLE
            binding.tvUseRecipe.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenvatia.haoqing.res.common.R.color.theme_text_color_50
                )
            )
        } else {
            binding.layoutUseRecipe.background =
                ContextCompat.getDrawable(
                    this,
                    com.fenvatia.haoqing.resource.skin.R.drawable.skin_selector_food_correction_post_btn
                )
            binding.ivUseRecipeLock.visibility = View.GONE
            binding.tvUseRecipe.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenvatia.haoqing.resource.skin.R.color.white
                )
            )
        }
    }

    // 使用当前食谱
    private fun useRecipe(sportLight: Int, planIds: String) {
        // This guard covers every non-null assertion on recipeDetail below.
        if (recipeDetail == null) {
            return
        }
        // With no active recipe, the submit goes out with false. Otherwise a confirmation dialog
        // names the current and the new recipe, and only its callback submits, with true.
        if (activeRecipe == null) {
            // 当前无使用中的食谱
            mPresenter.submitFastDiet(
                recipeDetail!!.id,
                recipeDetail!!.type,
                false,
                recipeDetail!!.recipeCategory,
                sportLight,
                planIds
            )
            return
        } else {
            RecipeDialogs.showRecipeChangeDialog(
                supportFragmentManager,
                activeRecipe!!.recipe?.name ?: "",
                recipeDetail!!.name
            ) {
                submitRecipeUse(sportLight, planIds)
            }
        }
    }

    // 提交用食谱结果
    private fun submitRecipeUse(sportLight: Int, planIds: String) {
        // Reached only through the confirm callback in useRecipe, after that method has checked
        // that recipeDetail is non-null.
        mPresenter.submitFastDiet(
            recipeDetail!!.id,
            recipeDetail!!.type,
            true,
            recipeDetail!!.recipeCategory,
            sportLight,
            planIds
        )
    }

    /**
     * Lets the presenter read the recipe currently in use, which is null when none has arrived.
     */
    override fun getUsingRecipeData(): RecipeBean? {
        return activeRecipe?.recipe
    }

    override fun enterMode(): String {
        return recipeEnterMode
    }

    /**
     * Sticky, so a holder posted before this page registered is still delivered when it registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun getUsingRecipeData(recipeHolder: RecipeHolders.RecipeHolder) {
        // Removed at once so later subscribers do not receive this holder again.
        EventBus.getDefault().removeStickyEvent(recipeHolder)
        activeRecipe = recipeHolder.recipe
    }

    /**
     * Result of this page's own light-fasting setting dialog, which after a recreate is found by
     * its tag; any other is ignored. It closes that dialog and continues with its index as
     * sportLight and its label as planIds, using an empty string when the label is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun lightFastingSettingUsingRecipe(recipeHolder: RecipeEvents.FastDietSettingChanged) {
        val dialog = loadingDialog
            ?: (supportFragmentManager.findFragmentByTag("LightFastingSettingDialog")
                ?: supportFragmentManager.findFragmentByTag("LightFastingStyle2SettingDialog")) as? BaseDialogFragment
            ?: return
        // Cleared before dismissing, so the field no longer points at the closed dialog.
        loadingDialog = null
        dialog.dismiss()
        useRecipe(recipeHolder.timePeriod, recipeHolder.fastDietDays ?: "")
    }
}

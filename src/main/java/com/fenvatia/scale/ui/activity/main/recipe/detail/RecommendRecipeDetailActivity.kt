/*
 * Shows one recipe's details and lets the user adopt it or share it, after being opened through
 * start with a name, an id and a type. onCreate registers with EventBus, sets up the title bar,
 * the header card and a list whose header holds five tabs, then asks the presenter for the detail
 * when both id and type are non-negative. showRecipeDetailData stores the result in recipeDetail,
 * which the click handlers, the tab switching and the sharing all read. Adopting starts at
 * layoutUseRecipe: depending on recipeCategory it opens a fasting dialog, whose confirm event
 * comes back through EventBus, or it calls startUsingRecipe directly. The presenter then reports
 * back through useOrChangeRecipe, which closes the screen, or through useOrChangeRecipeFailure.
 */
package com.fenvatia.scale.ui.activity.main.recipe.detail

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.scale.databinding.ActivityRecommendRecipeDetailBinding
import com.fenvatia.scale.expendfunction.ContextExt
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.lib.util.FontUtil
import analytics2.SensorsTracker
import com.fenvatia.scale.logic.sensors.ShareModuleBean
import com.fenvatia.scale.logic.share.config.YMShareConfig
import com.fenvatia.scale.logic.share.enums.ShareCategoryEnum
import com.fenvatia.scale.logic.share.ShareDialog
import toast.ToastUtil
import com.fenvatia.scale.ui.activity.health.dialog.RecipeDescDialog
import com.fenvatia.scale.ui.activity.main.recipe.RecipeConfirmDialog
import com.fenvatia.scale.ui.activity.main.recipe.RecipeType
import com.fenvatia.scale.ui.activity.main.recipe.bean.ActiveRecipeBean
import com.fenvatia.scale.ui.activity.main.recipe.bean.HtmlShareInfoBean
import com.fenvatia.scale.ui.activity.main.recipe.bean.RecipeBean
import com.fenvatia.scale.ui.activity.main.recipe.bean.RecipeDetailBean
import com.fenvatia.scale.ui.activity.main.recipe.bean.RecipeDetailListBean
import com.fenvatia.scale.ui.activity.main.recipe.detail.fastdiet.FastDietDialog
import com.fenvatia.scale.ui.activity.main.recipe.detail.fastdiet.LightFastingStyle2SettingDialog
import com.fenvatia.scale.ui.activity.main.recipe.detail.fastdiet.RecipeFastDietEnum
import com.fenvatia.scale.ui.activity.newtarge.bean.FoodsRecommend
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.dialog.BaseDialogFragment
import com.fenvatia.utils.common.StringUtils
import unnamed.EventMessages
import colorutil.SkinManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class RecommendRecipeDetailActivity : BaseMVPViewBindingActivity<RecommendRecipePresenter, ActivityRecommendRecipeDetailBinding>(),
    RecommendRecipeContract.View {

    /**
     * Null until the presenter delivers the detail; the use button and the share button do nothing
     * while it is null.
     */
    private var recipeDetail: RecipeDetailBean? = null
    /**
     * Set only by the sticky ActiveRecipeEvent. When it is non-null, adopting asks for
     * confirmation and passes true to the presenter, and the success toast reads as a change
     * rather than a first use.
     */
    private var activeRecipe: ActiveRecipeBean? = null

    /**
     * These three flags are derived from recipeDetail in updateUseButton and stay false until the
     * detail has loaded.
     */
    private var isPlanStarted = false
    private var isTargetWeightSet = false
    private var isFastDiet = false
    /**
     * Holds whichever fasting dialog was shown last, so the Days events can dismiss it.
     */
    private var lightFastingDialog: BaseDialogFragment? = null;
    /**
     * Filled by createTabHeader; selectTab uses safe calls, so a call before the header exists
     * changes no view.
     */
    private var tabOne: TextView? = null
    private var tabTwo: TextView? = null
    private var tabThree: TextView? = null
    private var tabFour: TextView? = null
    private var tabFive: TextView? = null

    /**
     * Clones the layout's current constraints, changes only the logo's dimension ratio, and
     * applies the result back. With "328:136", for example, the logo height is 136/328 of its
     * width.
     */
    private fun applyLogoRatio(ratio: String) {
        ConstraintSet().apply {
            clone(binding.constraintLayout)
            setDimensionRatio(R.id.iv_recipe_logo, ratio)
            applyTo(binding.constraintLayout)
        }
    }

    /**
     * Inflated without attaching (false) because the adapter attaches it as a header. Each of the
     * five tabs calls selectTab with its own index, 0 to 4.
     */
    private fun createTabHeader(): View {
        return layoutInflater.inflate(R.layout.item_recommend_detail_recipe_tab, binding.rvRecommendRecipe, false).apply {
            tabOne = findViewById(R.id.tv_one)
            tabTwo = findViewById(R.id.tv_two)
            tabThree = findViewById(R.id.tv_three)
            tabFour = findViewById(R.id.tv_four)
            tabFive = findViewById(R.id.tv_five)

            // The string array must hold at least five entries, or the indexing below throws.
            val tabNames = resources.getStringArray(R.array.recipe_recommend_tab)
            tabOne?.click { selectTab(0) }
            tabTwo?.click { selectTab(1) }
            tabThree?.click { selectTab(2) }
            tabFour?.click { selectTab(3) }
            tabFive?.click { selectTab(4) }

            tabOne?.text = tabNames[0]
            tabTwo?.text = tabNames[1]
            tabThree?.text = tabNames[2]
            tabFour?.text = tabNames[3]
            tabFive?.text = tabNames[4]
        }
    }

    /**
     * Each extra is read once, on first use; a missing name becomes an empty string.
     */
    private val recipeName: String by lazy {
        intent?.getStringExtra(EXTRA_RECIPE_NAME) ?: ""
    }
    /**
     * A missing id or type becomes -1, which onCreate treats as a reason not to load anything.
     */
    private val recipeId: Int by lazy {
        intent?.getIntExtra(EXTRA_RECIPE_ID, -1) ?: -1
    }
    private val recipeType: Int by lazy {
        intent?.getIntExtra(EXTRA_RECIPE_TYPE, -1) ?: -1
    }
    private val adapter: UsingDetailAdapter by lazy { UsingDetailAdapter() }

    companion object {
        private const val EXTRA_RECIPE_NAME = "recipe_name"
        private const val EXTRA_RECIPE_ID = "recipe_id"
        private const val EXTRA_RECIPE_TYPE = "recipe_type"
        /**
         * Puts in the three extras that the lazy properties above read.
         */
        @JvmStatic
        fun start(context: Context, recipeName: String, recipeId: Int, recipeType: Int) {
            val intent = Intent(context, RecommendRecipeDetailActivity::class.java)
            intent.putExtra(EXTRA_RECIPE_NAME, recipeName)
            intent.putExtra(EXTRA_RECIPE_ID, recipeId)
            intent.putExtra(EXTRA_RECIPE_TYPE, recipeType)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarMode(this, true)
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initTitleBar()
        initView()
        initRecyclerView()

        // Tracks the name passed in the intent, not the name that loads later.
        SensorsTracker.getInstance().trackRecipeDetail(recipeName)

        // With a -1 default, no request is made and the header and list stay empty.
        if(recipeId >= 0 && recipeType >= 0){
            mPresenter.loadRecipeDetail(recipeId, recipeType)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the bus from delivering events to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Sticky, so an active-recipe event posted before this activity registered is still delivered
     * on registration. Removing it keeps the same value from being redelivered to later sticky
     * subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun getUsingRecipeData(event: EventMessages.ActiveRecipeEvent){
        EventBus.getDefault().removeStickyEvent(event)
        activeRecipe = event.activeRecipe
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun lightFastingSettingCancel(event: EventMessages.DaysCancelEvent) {
        lightFastingDialog?.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun lightFastingSettingUsingRecipe(event: EventMessages.DaysConfirmEvent) {
        lightFastingDialog?.dismiss();
        startUsingRecipe(event.timePeriod, event.fastDietDays ?: "");
    }

    private fun initTitleBar(){
        binding.recipeTitle.setTitleText(recipeName)
        binding.recipeTitle.rightShowMode = 4
        binding.recipeTitle.rightImgMore.apply {
            background = null
            setImageResource(R.drawable.common_nav_share_2)
            // The cast assumes the share icon sits inside a LinearLayout. The icon is sized 22dp
            // square with a 10dp right margin.
            val layoutParams = layoutParams as LinearLayout.LayoutParams
            layoutParams.width = DensityUtil2.dpToPx(22.0f)
            layoutParams.height = DensityUtil2.dpToPx(22.0f)
            layoutParams.rightMargin = DensityUtil2.dpToPx(10f)
            setLayoutParams(layoutParams)

            setOnClickListener { v ->
                if (!ClickUtils.isNotFastClick(v.id)) {
                    return@setOnClickListener
                }
                // Sharing needs the loaded image URL; the presenter answers through shareParam.
                recipeDetail?.imgUrl?.let { mPresenter.shareRecipe(it) }
            }
        }
    }

    private fun initView(){
        binding.tvRecipeEffectRange.typeface = FontUtil.getTypeface(this)
        binding.tvRecipeDuration.typeface = FontUtil.getTypeface(this)

        initClickEvent()
        // The intro collapses to two lines, measured against the screen width minus 32dp, and
        // shows the "more" suffix in the theme blue.
        binding.tvRecipeIntro.maxLines = 2
        binding.tvRecipeIntro.initWidth(DensityUtil2.getScreenWidth() - DensityUtil2.dpToPx(32f))
        binding.tvRecipeIntro.openSuffix = resources.getString(R.string.course_detail_desc_more)
        binding.tvRecipeIntro.openSuffixColor =
            SkinManager.getInstance().getColor(R.color.skin_new_theme_blue)

        // Recommended recipes get the taller logo (328:287); every other type gets 328:136.
        if (recipeType == RecipeType.RECIPE_RECOMMEND.type) {
            applyLogoRatio("328:287")
        } else {
            applyLogoRatio("328:136")
        }
    }

    private fun initClickEvent() {
        // Inside the lambda, this is the clicked view, so the when compares it against the bound
        // views.
        batchViewOnClick(binding.layoutUseRecipe, binding.tvRecipeEffect, binding.tvRecipeEffectRange, binding.ivRecipeEffectTip, binding.tvRecipeIntro) {
            when (this) {
                binding.tvRecipeEffect, binding.tvRecipeEffectRange, binding.ivRecipeEffectTip -> {
                    RecipeConfirmDialog.RecipeDialogHelper.showDialog(supportFragmentManager)
                }

                binding.tvRecipeIntro -> {
                    // memoUrl is null until the detail has loaded.
                    RecipeDescDialog.show(this@RecommendRecipeDetailActivity, recipeDetail?.memoUrl)
                }

                binding.layoutUseRecipe -> {
                    // Taps are ignored until the detail has loaded.
                    if (null == recipeDetail) {
                        return@batchViewOnClick
                    }
                    // A started fast-diet plan cannot be adopted again; this matches the
                    // greyed-out, locked look set in updateUseButton.
                    if (isFastDiet && isPlanStarted) {
                        ToastUtil.showToast(getString(R.string.fast_diet_sport_plan_disable), false)
                        return@batchViewOnClick
                    }
                    // Category 2 is checked before isFastDiet and always opens FastDietDialog.
                    // Non-fasting recipes are adopted at once with period 0 and no days. The two
                    // fasting categories open the settings dialog instead.
                    if (recipeDetail!!.recipeCategory == 2) {
                        lightFastingDialog = FastDietDialog.show(this@RecommendRecipeDetailActivity)
                    } else if (!isFastDiet) {
                        startUsingRecipe(0, "")
                    } else {
                        lightFastingDialog =
                            LightFastingStyle2SettingDialog.show(this@RecommendRecipeDetailActivity, recipeDetail!!.recipeCategory);
                    }
                }

                else -> { /* do nothing */ }
            }
        }
    }

    /**
     * Nested scrolling is turned off and the tab header is added once, here.
     */
    private fun initRecyclerView() {
        binding.rvRecommendRecipe.layoutManager = LinearLayoutManager(this)
        binding.rvRecommendRecipe.isNestedScrollingEnabled = false
        binding.rvRecommendRecipe.adapter = adapter
        adapter.addHeaderView(createTabHeader())
    }

    override fun createPresenter(): RecommendRecipePresenter {
        return RecommendRecipePresenter(this)
    }

    /**
     * Returns the recipe inside the active-recipe event, or null when no such event has arrived.
     */
    override fun getUsingRecipeData(): RecipeBean? = activeRecipe?.recipe

    /**
     * hide=true closes the loading dialog; otherwise one is shown, and cancel is passed through.
     */
    override fun showLoading(hide: Boolean, cancel: Boolean) {
        if (hide) {
            hideLoadDialog()
        } else{
            showLoadDialog(cancel)
        }
    }

    /**
     * The share dialog uses the presenter's share info for the title, icon, link and text. The
     * recipe name falls back to empty if the detail is missing.
     */
    override fun shareParam(shareInfoBean: HtmlShareInfoBean) {
        Timber.d("======分享食谱 ${shareInfoBean.shareUrl}")
        val shareBean = ShareModuleBean(22,
            "食谱",
            recipeDetail?.name ?: "")
        val shareConfig = YMShareConfig.Builder(this,
            1, shareBean, ShareCategoryEnum.WEB)
            .withShareTitle(shareInfoBean.shareTitle)
            .withImageUrl(shareInfoBean.shareIcon)
            .withJumpUrl(shareInfoBean.shareUrl)
            .withShareDescription(shareInfoBean.shareContent)
            .withShareDescriptionInSina(shareInfoBean.shareSinaText)
            .prepareImage()
        ShareDialog(this, supportFragmentManager, shareConfig).show()
    }

    override fun showRecipeDetailData(detailBean: RecipeDetailBean) {
        // The detail must be stored before updateUseButton runs, because that method reads it.
        recipeDetail = detailBean
        updateUseButton()
        // Passes the recipe category on to the adapter.
        adapter.selectRecipeCategory(detailBean.recipeCategory)

        binding.recipeTitle.setTitleText(detailBean.name)
        binding.ivRecipeLogo.loadImage(detailBean.imgUrl, DensityUtil2.dpToPx(360f))
        // A totalDays of 0 shows dashes and no unit. Otherwise, with totalDays 7, for example, the
        // duration reads "7", the content line reads "共7天", the range reads "min-max", and the
        // effect is followed by the user's unit name in brackets.
        if (detailBean.totalDays == 0) {
            binding.tvRecipeEffectRange.text = "-"
            binding.tvRecipeDuration.text = "-"
            binding.tvRecipeContentDuration.text = ""
            binding.tvRecipeEffect.text = "${detailBean.effect}"
        } else {
            binding.tvRecipeDuration.text = "${detailBean.totalDays}"
            binding.tvRecipeEffectRange.text =
                "${detailBean.getEffectMinString()}-${detailBean.effectMaxString}"
            binding.tvRecipeContentDuration.text = "共${detailBean.totalDays}天"
            binding.tvRecipeEffect.text = "${detailBean.effect}(${UserManager.getInstance().getUnitName()})"
        }
        // Builds memo + "..." + the suffix. The spans start at memo.length + 3 to skip the three
        // dots, so only the suffix is bold and blue; for a 10-character memo, the spans run from
        // index 13 to the end.
        if (StringUtils.isNotEmpty(detailBean.memo)) {
            val mHomeDescString = getString(R.string.course_detail_desc_more)
            val spanBuilder = SpannableStringBuilder()
            spanBuilder.append(detailBean.memo).append("...").append(mHomeDescString)
            spanBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                detailBean.memo.length + 3,
                spanBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanBuilder.setSpan(
                ForegroundColorSpan(SkinManager.getInstance().getColor(R.color.skin_new_theme_blue)),
                detailBean.memo.length + 3,
                spanBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvRecipeIntro.setOriginalText(spanBuilder)
        }
        // Selecting the first tab after the data arrives fills the list.
        selectTab(0)

       // The separate name and subtitle lines appear only for recommended recipes.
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
     * Exactly one tab is marked selected; any other index, such as -1, clears all five.
     */
    private fun selectTab(index: Int) {
        tabOne?.isSelected = index == 0
        tabTwo?.isSelected = index == 1
        tabThree?.isSelected = index == 2
        tabFour?.isSelected = index == 3
        tabFive?.isSelected = index == 4

        // Shows the foodList of recipeDetailList[index]. When there is no detail, or the index is
        // outside the list, the list is cleared; with three entries, for example, tab 4 shows an
        // empty list.
        recipeDetail?.takeIf { index >= 0 && index < it.recipeDetailList.size }?.let {
            // The casts assume every entry is a RecipeDetailListBean whose foodList holds
            // FoodsRecommend items.
            val foodList = (it.recipeDetailList[index] as RecipeDetailListBean).foodList as List<FoodsRecommend>
            adapter.setList(foodList)
        } ?: adapter.setList(null)
    }

    /**
     * Does nothing before the detail has loaded. A planStatus of 1 marks the plan as started, and
     * a targetweightStatus of 1 marks the target weight as set.
     */
    private fun updateUseButton() {
        recipeDetail?.let {
            isFastDiet = it.recipeCategory == RecipeFastDietEnum.FIVE_AND_TWO.getRecipeCategory() || it.recipeCategory == RecipeFastDietEnum.SIX_AND_ONE.getRecipeCategory()
            isPlanStarted = it.planStatus == 1;
            isTargetWeightSet = it.targetweightStatus == 1;

            // A started fast-diet plan gets the grey background, the lock icon and muted text;
            // every other case gets the normal button.
            if (isFastDiet && isPlanStarted) {
                binding.layoutUseRecipe.background = ContextExt.getDrawable(this, R.drawable.shape_e9edf2_corner_25)
                binding.ivUseRecipeLock.visibility = View.VISIBLE
                binding.tvUseRecipe.setTextColor(ContextExt.getColor(this, R.color.theme_text_color_50))
            } else{
                binding.layoutUseRecipe.background = ContextExt.getDrawable(this, R.drawable.skin_selector_food_correction_post_btn)
                binding.ivUseRecipeLock.visibility = View.GONE
                binding.tvUseRecipe.setTextColor(ContextExt.getColor(this, R.color.white))
            }
        }
    }

    /**
     * Runs after the presenter reports success. It posts RecipeChangeEvent, may show the fasting
     * weight-target tip, picks the change or use toast according to activeRecipe, then closes the
     * screen.
     */
    override fun useOrChangeRecipe() {
        EventBus.getDefault().post(EventMessages.RecipeChangeEvent())

        if (isTargetWeightSet && isFastDiet) {
            ToastUtil.showToast(getString(R.string.fast_diet_weight_target_tip), false)
        }

        if (activeRecipe != null) {
            showToast(R.string.recipe_change_succ_title)
        } else {
            showToast(R.string.recipe_use_recipe_succ)
        }
        finish()
    }

    /**
     * On failure the message is shown and the screen stays open, so the user can retry.
     */
    override fun useOrChangeRecipeFailure(msg: String) {
        showToast(msg)
    }

    /**
     * Without a detail nothing happens. The third argument is false for a first adoption and true
     * when replacing the active recipe, which happens only after the user confirms; if the active
     * recipe has no name, the dialog gets an empty string.
     */
    private fun startUsingRecipe(timePeriod: Int, fastDietDays: String) {
        if (null == recipeDetail) return

        if (activeRecipe == null) {
            with(recipeDetail!!) {
                mPresenter.useOrChangeRecipe2(id, type, false, recipeCategory, timePeriod, fastDietDays);
            }
        } else {
            // A recipe is already active: confirm before replacing it
            RecipeConfirmDialog.RecipeDialogHelper.showConfirmDialog(supportFragmentManager, activeRecipe!!.recipe?.name ?: "") {
                with(recipeDetail!!) {
                    mPresenter.useOrChangeRecipe2(id, type, true, recipeCategory, timePeriod, fastDietDays);
                }
            }
        }
    }
}

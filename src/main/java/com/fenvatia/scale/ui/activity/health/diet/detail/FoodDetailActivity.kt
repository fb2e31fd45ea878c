/*
 * Shows the detail page for one food item, whose id comes in through the intent extra. onCreate
 * registers with EventBus and runs initView, which attaches the nutrition list adapter, asks the
 * presenter to load the detail and wires the click handlers. The presenter then calls back into
 * showFoodDetailUI and showFoodPictureInfo. foodDetailBean is lateinit and set only in
 * showFoodDetailUI, so every handler that reads it checks isInitialized first. A picture-upload
 * event reloads the page, and isCalorieUnit is shared by toggleUnit and showFoodDetailUI so a
 * reload keeps the unit the user picked.
 */
package com.fenvatia.scale.ui.activity.health.diet.detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseBinderAdapter
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityFoodDetailBinding
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.expendfunction.setCornerBackgroundDp
import analytics2.SensorsTracker
import com.fenvatia.scale.app.youzan.YouzanHelper
import com.fenvatia.scale.ui.activity.community.bean.MomentBean
import com.fenvatia.scale.ui.activity.community.view.BrowseViewTypeEnum
import com.fenvatia.scale.ui.activity.community.view.MomentBrowser
import com.fenvatia.scale.ui.activity.health.HabitEvents
import com.fenvatia.scale.ui.activity.health.bean.FoodDetailBean
import com.fenvatia.scale.ui.activity.health.bean.FoodNutritionMapper
import com.fenvatia.scale.ui.activity.health.bean.FoodPictureInfoBean
import com.fenvatia.scale.ui.activity.health.bean.FoodUploadStatus
import com.fenvatia.scale.ui.activity.health.dialog.RecipeDescDialog
import com.fenvatia.scale.ui.activity.health.upload.FoodPictureUploadActivity
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.base.BasePresenter
import com.fenvatia.utils.common.DensityUtil
import com.fenvatia.utils.common.NumberUtils
import unnamed.AnalyticsTracker
import app.registry.ServiceRegistry
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FoodDetailActivity : BaseMVPViewBindingActivity<FoodDetailPresenter, ActivityFoodDetailBinding>(),
    FoodDetailContract.View {
    /**
     * Lazy, so the intent is read on first use rather than at construction; a missing extra or
     * null intent yields 0, which is still passed to the presenter.
     */
    private val foodId: Int by lazy {
        intent?.getIntExtra(EXTRA_FOOD_ID, 0) ?: 0
    }

    companion object {
        private const val EXTRA_FOOD_ID = "foodId"

        @JvmStatic
        fun start(context: Context, foodId: Int) {
            val intent = Intent(context, FoodDetailActivity::class.java)
            intent.putExtra(EXTRA_FOOD_ID, foodId)
            context.startActivity(intent)
        }
    }

    /**
     * Appends " %" and shrinks the last two characters (space and percent sign) to 65% size, e.g.
     * 12.5f becomes "12.5 %" with " %" drawn smaller; the number uses Float's default toString.
     */
    private fun buildPercentText(percent: Float): SpannableString {
        return SpannableString("$percent %").also {
            it.setSpan(RelativeSizeSpan(0.65f), it.length - 2, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    private fun bindNutritionInfo(detail: FoodDetailBean) {
        binding.tvProteinPercent.text = buildPercentText(detail.proteinRatio)
        binding.tvFatPercent.text = buildPercentText(detail.fatRatio)
        binding.tvCarbohydratePercent.text = buildPercentText(detail.carbohydrateRatio)

        binding.tvProteinContent.text = String.format(
            resources.getString(R.string.health_diet_protein_content),
            FoodNutritionMapper.formatAmount(detail.protein)
        )
        binding.tvFatContent.text = String.format(
            resources.getString(R.string.health_diet_fat_content),
            FoodNutritionMapper.formatAmount(detail.fat)
        )
        binding.tvCarbohydrateContent.text = String.format(
            resources.getString(R.string.health_diet_carbohydrate),
            FoodNutritionMapper.formatAmount(detail.carbohydrate)
        )

        // The ratios are percentages while the chart takes fractions, so 30 becomes 0.3; only
        // protein and fat are passed.
        binding.nutritionPercentView.setProteinPercent(detail.proteinRatio / 100f, detail.fatRatio / 100f)
    }

    /**
     * Lazy so the adapter is built the first time initView attaches it to the RecyclerView.
     */
    private val mNutritionAdapter: BaseBinderAdapter by lazy {
        m().apply {
            N1(FoodNutritionBean::class.java, FoodNutritionItemBinder(), null)
            N1(FoodNutritionChildBean::class.java, FoodNutritionChildItemBinder(), null)
        }
    }

    private fun bindNutritionList(detail: FoodDetailBean) {
        binding.rvFoodNutrition.visibility = View.VISIBLE
        val nutritionListData = FoodNutritionMapper.buildNutritionList(detail)
        val nutritionListHeaderView = layoutInflater.inflate(
            R.layout.header_food_nutrition_title, binding.rvFoodNutrition, false
        )
        // Old headers are removed first because showFoodDetailUI runs again after each upload
        // event; without this a new title header would stack on every reload.
        mNutritionAdapter.removeAllHeaderView()
        mNutritionAdapter.addHeaderView(nutritionListHeaderView)
        mNutritionAdapter.setList(nutritionListData)
    }

    private fun updateBuyFooter(detail: FoodDetailBean) {
        val hasLink = detail.goodsLink.isNotBlank()
        binding.flToBuy.setVisibility(if (hasLink) View.VISIBLE else View.GONE)
        (binding.foodDetailFooter.layoutParams as? LinearLayout.LayoutParams)?.let {
            it.height = if (hasLink) DensityUtil2.dpToPx(120f) else DensityUtil2.dpToPx(32f)
            binding.foodDetailFooter.layoutParams = it
        }
    }

    /**
     * Set only by showFoodDetailUI; until the first load finishes, toggleUnit, the correction and
     * buy clicks and showFoodPictureInfo all return early.
     */
    private lateinit var foodDetailBean: FoodDetailBean

    private fun bindUploaderInfo(detail: FoodDetailBean) {
        // An uploader id of 0 means no uploader, and the layout keeps its layout-file visibility.
        if (detail.foodUploader == 0) return
        // 上传用户
        binding.uploadUserLayout.visibility = View.VISIBLE
        binding.uploadUserName.text = String.format(getString(R.string.food_upload_user), detail.uploaderName)
        if (TextUtils.isEmpty(detail.uploaderAvatar)) {
            // Only sex 1 and 2 have a default picture; any other value leaves the image view as it
            // was.
            when (detail.uploaderSex) {
                1 -> binding.uploadUserImg.setImageResId(R.drawable.setting_male_bg)
                2 -> binding.uploadUserImg.setImageResId(R.drawable.setting_female_bg)
            }
        } else {
            binding.uploadUserImg.setImageUrlResized(detail.uploaderAvatar, DensityUtil.dip2px(context, 18f))
        }
        binding.uploadUserFollowBtn.setFollowInfo(detail.followStatus, detail.foodUploader.toString(), 13)
    }

    /**
     * True while tvCalorie shows the raw calory value; false while it shows that value times 4.2
     * in the energy unit.
     */
    private var isCalorieUnit = true
    private fun toggleUnit() {
        // Second debounce of 300ms on top of the 200ms one set in initView; clicks before the
        // detail has loaded are ignored so the label and value cannot drift apart.
        if (!ClickUtils.isValidClick(R.id.tv_switch_unit, 300)) return
        if (!this::foodDetailBean.isInitialized) return
        AnalyticsTracker.onEvent("c_diet_detial_change_click")
        binding.tvCalorieUnit.text = if (isCalorieUnit) this.resources.getString(R.string.unit_energy) else
            this.resources.getString(R.string.unit_calory)
        binding.tvSwitchUnit.text = if (isCalorieUnit) this.resources.getString(R.string.health_diet_switch_to_calorie) else
            this.resources.getString(R.string.health_diet_switch_to_kj)
        // Labels and value are set for the other unit, then the flag flips; e.g. calory 100 with
        // the flag true shows the formatted 420 and sets the flag false, and the next toggle shows
        // "100" again.
        binding.tvCalorie.text = if (isCalorieUnit) NumberUtils.formatFloat(foodDetailBean.calory * 4.2f) else foodDetailBean.calory.toString()
        isCalorieUnit = !isCalorieUnit
    }

    /**
     * Always opens the browser at index 0, since the moment built in showFoodPictureInfo holds a
     * single image.
     */
    internal fun openFoodImage(momentBean: MomentBean, isLoading: Boolean) {
        MomentBrowser.show(
            this,
            momentBean,
            0,
            isLoading,
            BrowseViewTypeEnum.FOOD_IMAGE
        )
    }

    private fun initView() {
        AnalyticsTracker.onEvent("s_diet_detial_show")
        binding.tvProteinPercent.typeface = FontUtils.getTypeface(this)
        binding.tvFatPercent.typeface = FontUtils.getTypeface(this)
        binding.tvCarbohydratePercent.typeface = FontUtils.getTypeface(this)
        binding.tvCalorie.typeface = FontUtils.getTypeface(this)

        binding.rvFoodNutrition.layoutManager = LinearLayoutManager(this)
        binding.rvFoodNutrition.adapter = mNutritionAdapter

        // Requested after the adapter is attached, so the list can be filled as soon as the result
        // arrives.
        mPresenter.loadFoodDetail(foodId)

        binding.faqExplainView.click {
            AnalyticsTracker.onEvent("c_diet_detial_question_click")
            RecipeDescDialog.show(
                this@FoodDetailActivity,
                "https://knowledge.health-app.example/page/202104/0813c69ddad24985bcb70fd90fc27aa1.html"
            )
        }
        binding.tvCorrectionFood.click {
            // The correction screen needs the loaded bean, so taps before loading do nothing.
            if (!this@FoodDetailActivity::foodDetailBean.isInitialized) return@click
            AnalyticsTracker.onEvent("c_diet_detial_revise_click")
            FoodErrorCorrectionActivity.start(this@FoodDetailActivity, foodDetailBean)
        }
        binding.flToBuy.click {
            if (!this@FoodDetailActivity::foodDetailBean.isInitialized) return@click
            // Opens the goods link with source code 23 and records a goods click with the food's
            // goods name.
            YouzanHelper.getInstance().openUrl(this@FoodDetailActivity, foodDetailBean.goodsLink, 23)
            SensorsTracker.getInstance().onGoodsClick("食物详情", foodDetailBean.goodsName)
        }
        // The 200ms click throttle works alongside the ClickUtils check inside toggleUnit.
        binding.tvSwitchUnit.click(200) {
            toggleUnit()
        }
    }

    override fun getContext(): Context {
        return this
    }

    override fun setPresenter(presenter: BasePresenter?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarDarkText(this, true)
        // EventBus throws if the same subscriber registers twice, hence the isRegistered check; it
        // is undone in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        initView()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread; reloading refreshes the detail and picture state after an
     * upload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFoodPictureUploadEvent(event: HabitEvents.FoodPictureUploadEvent) {
        mPresenter.loadFoodDetail(foodId)
    }

    @SuppressLint("SetTextI18n")
    override fun showFoodDetailUI(foodDetailBean: FoodDetailBean) {
        this.foodDetailBean = foodDetailBean
        binding.ivIcon.setImageUrl(foodDetailBean.imgUrl)
        binding.tvFoodName.text = foodDetailBean.name
        // Shows at most the first three tags, joined with the "、" separator.
        binding.tvFoodTag.text = foodDetailBean.tags.take(3).joinToString("、")
        // A positive lightRes is used as a drawable resource; otherwise the view is hidden and its
        // old background cleared so a reload cannot leave a stale one.
        if (foodDetailBean.lightRes > 0) {
            binding.lightView.visibility = View.VISIBLE
            binding.lightView.setBackgroundResource(foodDetailBean.lightRes)
        } else {
            binding.lightView.visibility = View.GONE
            binding.lightView.background = null
        }

        binding.tvFoodUnit.text = resources.getString(R.string.food_unit_title) + String.format(
            resources.getString(R.string.food_unit),
            foodDetailBean.unit
        )
        // Follows the current unit flag, so a reload after toggling still shows kilojoules; this
        // is the reverse mapping of toggleUnit.
        binding.tvCalorie.text = if (isCalorieUnit) foodDetailBean.calory.toString() else NumberUtils.formatFloat(foodDetailBean.calory * 4.2f)

        bindNutritionInfo(foodDetailBean)
        bindNutritionList(foodDetailBean)
        updateBuyFooter(foodDetailBean)
        bindUploaderInfo(foodDetailBean)

        SensorsTracker.getInstance().onFoodDetailView(
            foodDetailBean.name,
            foodDetailBean.id,
            "food"
        )
    }

    /**
     * Nothing happens, and earlier click handlers stay in place, when the info is null or the
     * detail has not loaded yet.
     */
    override fun showFoodPictureInfo(foodPictureInfoBean: FoodPictureInfoBean?) {
        if (foodPictureInfoBean == null) return
        if (!this::foodDetailBean.isInitialized) return
        // The browser expects imgUrl as a JSON array string, so the single food image is wrapped
        // in a list and serialized, e.g. ["<imgUrl>"].
        val moment = MomentBean().apply {
            val imgUrls = ArrayList<String>()
            imgUrls.add(foodDetailBean.imgUrl)
            this.imgUrl = JSON.toJSONString(imgUrls)
        }
        // The upload button appears only when the remote config flag is on and the picture info
        // allows upload; the icon then opens the image in loading mode without uploader details.
        if (ServiceRegistry.getInstance().getConfig().getBoolean("AC_food_image_upload_enable") && foodPictureInfoBean.checkCanUpload()
        ) {
            binding.btnUpload.visibility = View.VISIBLE
            binding.tvReviewing.visibility = View.GONE
            binding.ivIcon.click {
                openFoodImage(moment, true)
            }
            binding.btnUpload.click {
                FoodPictureUploadActivity.start(this.context, foodDetailBean.name, foodDetailBean.id, 1)
            }
        } else {
            binding.ivIcon.click {
                // An uploader id of 0 means no uploader to show; otherwise the uploader's id,
                // follow state, avatar, name and sex are copied onto the moment and the browser
                // opens without the loading state.
                if (foodPictureInfoBean.imgUploaderId == 0) {
                    openFoodImage(moment, true)
                } else {
                    moment.userId = foodPictureInfoBean.imgUploaderId
                    moment.isFollowUser = foodPictureInfoBean.imgUpFollowStatus
                    moment.avatarUrl = foodPictureInfoBean.imgUploaderAvatar
                    moment.userName = foodPictureInfoBean.imgUploaderName
                    moment.sex = foodPictureInfoBean.imgUploaderSex
                    openFoodImage(moment, false)
                }
            }
        }
        // Checked after both branches, so a picture waiting for review hides the upload button and
        // shows the reviewing badge even when uploading is allowed.
        if (foodPictureInfoBean.imgUploadStatus == FoodUploadStatus.WAIT_REVIEW.value) {
            binding.btnUpload.visibility = View.GONE
            binding.tvReviewing.visibility = View.VISIBLE
            binding.tvReviewing.setCornerBackgroundDp(
                0F,
                20F,
                20F,
                0F,
                R.color.hotgroup_red,
                2F, 2F
            )
        }
    }

    /**
     * The presenter gets this activity as its view and calls showFoodDetailUI and
     * showFoodPictureInfo on it.
     */
    override fun createPresenter(): FoodDetailPresenter {
        return FoodDetailPresenter(this)
    }
}

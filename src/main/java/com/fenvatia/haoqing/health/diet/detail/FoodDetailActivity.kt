/*
 * Shows one food's detail screen: the food id, the punch flag and a FoodBean come from intent
 * extras, and FoodDetailPresenter loads the detail and calls back showFoodDetailUI and
 * showFoodPictureInfo, which store foodDetailBean and fill the views. Click handlers live in the
 * private companion and receive the activity as a parameter. Those that read foodDetailBean first
 * check that it is initialized, except openFoodPictureUpload, which is only wired once it is set.
 * EventBus delivers two events: a picture upload reloads the detail, so every bind step may run
 * more than once, and a successful diet punch closes the screen.
 */
package com.fenvatia.haoqing.health.diet.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.FoodNutritionBinder
import app.adapter.FoodNutritionChildBinder
import app.callback3.ResultCallback2
import app.diet.buildNutritionDetails
import app.diet.formatAmount
import app.report.MallUserService
import app.ui.applyCornerBackground
import com.fenvatia.haoqing.expendfunction.click
import app.util7.FontCache
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import app.util7.TouchAreaHelper
import analytics2.SensorsTracker
import entrypoint.EntryPoints
import lazy.service.LazyServiceEntryPoint
import com.fenvatia.haoqing.health.export.HealthEvents
import app.registry.ServiceRegistry
import app.routing.WebViewNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseBinderAdapter
import com.fenvatia.haoqing.community.export.bean.MomentBean
import com.fenvatia.haoqing.community.export.view.BrowseViewTypeEnum
import com.fenvatia.haoqing.health.HealthDataHolder
import com.fenvatia.haoqing.health.HealthPreferences
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.FoodBean
import com.fenvatia.haoqing.health.bean.FoodDetailBean
import com.fenvatia.haoqing.health.bean.FoodPictureInfoBean
import com.fenvatia.haoqing.health.bean.FoodUploadStatus
import com.fenvatia.haoqing.health.databinding.ActivityFoodDetailBinding
import com.fenvatia.haoqing.health.upload.FoodPictureUploadActivity
import com.fenvatia.haoqing.ui.base.BasePresenter2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import display.DensityUtil
import app.date.DensityUtils
import app.date.NumberUtils

@AndroidEntryPoint
@Route(path = "/healthmodule/activity/fooddetail")
class FoodDetailActivity :
    Hilt_FoodDetailActivity<FoodDetailPresenter, ActivityFoodDetailBinding>(),
    FoodPictureContract.FoodPictureView {
    /**
     * Set only in showFoodDetailUI; until the first load returns it is uninitialized, which is why
     * the click handlers and showFoodPictureInfo test isInitialized before using it.
     */
    lateinit var foodDetailBean: FoodDetailBean

    /**
     * Lazy, so the intent is read on first use; a missing extra gives 0, which is still passed to
     * loadFoodDetail.
     */
    private val foodId: Int by lazy { readFoodIdExtra(this) }
    private val punchEnable: Boolean by lazy { readPunchEnableExtra(this) }
    /**
     * Only used in punch mode, where it is posted as-is and may be null if the extra is absent or
     * not a FoodBean.
     */
    private val foodBean: FoodBean? by lazy { readFoodBeanExtra(this) }
    // 为 true 时当前显示千卡，点击后切换为千焦
    private var energyUnit = true
    /**
     * Optional injected callback; bindUploader uses it only when the injected object is also a
     * View, and it becomes the follow button.
     */
    @Inject
    @JvmField
    var uploadUserFollowBtn: ResultCallback2? = null

    /**
     * Created on first access by initView through getNutritionAdapter, and reused by every later
     * bindNutritionList.
     */
    private val nutritionAdapter: BaseBinderAdapter by lazy { createNutritionAdapter() }

    override fun getContext(): Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super.onCreate, so the window already exists when the status bar is made
        // transparent.
        StatusBarUtils.setFullScreenTransparent(this, true)

        // Registration happens before initView starts the first load, so upload and punch events
        // are received from the start; the isRegistered check avoids a duplicate-registration
        // error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so no event reaches a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFoodPictureUploadEvent(event: HealthEvents.FoodPictureUploadEvent) {
        // Reloads the same foodId so the new picture state comes back through the presenter
        // callbacks.
        mPresenter.loadFoodDetail(foodId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPunchDietSucc(dietSucc: HealthDataHolder.PunchDietSuccessEvent) {
        // Once a diet punch succeeds this screen has no further use, so it closes.
        finish()
    }

    override fun setPresenter(presenter: BasePresenter2?) {
    }

    @SuppressLint("SetTextI18n")
    override fun showFoodDetailUI(foodDetailBean: FoodDetailBean) {
        // Stored first, because the bind helpers below and later clicks read the field rather than
        // the parameter.
        this.foodDetailBean = foodDetailBean
        // 顶部图像
        binding.ivIcon.loadImage(foodDetailBean.imgUrl)
        // 食物名称
        binding.tvFoodName.text = foodDetailBean.name
        // 食物标签
        binding.tvFoodTag.text = (foodDetailBean.tags.take(3)).joinToString("、")
        // lightRes is a drawable id; a value of 0 or less means the food has none.
        if (foodDetailBean.lightRes > 0) {
            binding.lightView.visibility = View.VISIBLE
            binding.lightView.setBackgroundResource(foodDetailBean.lightRes)
        } else {
            // The background is cleared as well as hidden so a reload for another result does not
            // keep the previous drawable.
            binding.lightView.visibility = View.GONE
            binding.lightView.background = null
        }

        // 食物单位
        binding.tvFoodUnit.text = "${resources.getString(R.string.food_unit_title)}${
            String.format(
                resources.getString(
                    R.string.food_unit
                ), foodDetailBean.unit
            )
        }"
        // 卡路里
        binding.tvCalorie.text = if (energyUnit) foodDetailBean.calory.toString() else NumberUtils.roundToIntString(foodDetailBean.calory * 4.2f)
        // 营养素占比
        bindNutritionInfo(foodDetailBean)
        // 营养列表
        bindNutritionList(foodDetailBean)
        // 购买/打卡按钮
        updateBuyFooter(foodDetailBean)
        // 上传用户信息
        bindUploader(foodDetailBean)

        // Safe to reach on every reload, because showLightPop shows its dialog only once across
        // app runs.
        showLightPop()

        SensorsTracker.getInstance().trackFoodDetailView(foodDetailBean.name, foodDetailBean.id, "food")
    }

    /**
     * Picture info arriving before the detail is bound is ignored, because the click handlers
     * built here read foodDetailBean.
     */
    override fun showFoodPictureInfo(bean: FoodPictureInfoBean?) {
        if (bean != null && ::foodDetailBean.isInitialized) {
            val momentBean = MomentBean().apply {
                // The single image URL is wrapped in a list and serialized to a JSON array string,
                // the form MomentBean.imgUrl is given here.
                imgUrl = JSON.toJSONString(mutableListOf(foodDetailBean.imgUrl))
            }
            // Uploading is offered only when the remote switch is on and the bean itself allows
            // it; otherwise the image click goes to handleImageClick, which can show the picture's
            // uploader.
            if (ServiceRegistry.getInstance().getSwitchConfig().getBoolean("AC_food_image_upload_enable") &&
                bean.checkCanUpload()
            ) {
                // 补图开关已开启且允许上传
                binding.btnUpload.visibility = View.VISIBLE
                binding.tvReviewing.visibility = View.GONE
                binding.ivIcon.click {
                    browseMomentFromPicture(this@FoodDetailActivity, momentBean, this)
                }
                binding.btnUpload.click {
                    openFoodPictureUpload(this@FoodDetailActivity, this)
                }
            } else {
                binding.ivIcon.click() {
                     handleImageClick(bean, this@FoodDetailActivity, momentBean, this)
                }
            }

            // Checked after the branch above so a picture awaiting review hides the upload button
            // even when uploading was just enabled.
            if (bean.imgUploadStatus == FoodUploadStatus.WAIT_REVIEW.value) {
                binding.btnUpload.visibility = View.GONE
                binding.tvReviewing.visibility = View.VISIBLE
                // Rounded on two corners only, filled with the red colour resource.
                binding.tvReviewing.applyCornerBackground(
                    0f,
                    20f,
                    20f,
                    0f,
                    com.fenvatia.haoqing.base.view.R.color.hotgroup_red,
                    2f,
                    2f,
                )
            }
        }
    }

    override fun createPresenter(): FoodDetailPresenter {
        return FoodDetailPresenter(this)
    }

    private fun initView() {
        // The three percentage labels and the calorie number share one regular typeface from
        // FontCache.
        binding.tvProteinPercent.typeface = FontCache.getRegularTypeface(this)
        binding.tvFatPercent.typeface = FontCache.getRegularTypeface(this)
        binding.tvCarbohydratePercent.typeface = FontCache.getRegularTypeface(this)
        binding.tvCalorie.typeface = FontCache.getRegularTypeface(this)
        binding.rvFoodNutrition.layoutManager = LinearLayoutManager(this)
        // The adapter must be attached before bindNutritionList adds headers and data.
        binding.rvFoodNutrition.adapter = getNutritionAdapter()

        // In punch mode the footer button becomes a punch action, and its drawables are cleared so
        // no icon sits beside the new text.
        if (isPunchDietEnabled()) {
            binding.tvToBuy.text = ResourceUtils.getString(R.string.health_food_detail_punch_diet)
            binding.tvToBuy.setCompoundDrawables(null, null, null, null)
        }
        // Started after the adapter and footer text are prepared, because the presenter's
        // callbacks bind into them.
        mPresenter.loadFoodDetail(foodId)
        // 打开说明页
        binding.faqExplainView.click {
            openFaqPage(this@FoodDetailActivity, this)
        }
        binding.tvCorrectionFood.click {
            openErrorCorrection(this@FoodDetailActivity, this)
        }
        binding.flToBuy.click {
            handleBuyClick(this@FoodDetailActivity, this)
        }
        // This click uses an interval of 200, and switchUnit adds its own tryAcquire gate of 300
        // on the same view id.
        binding.tvSwitchUnit.click(200) {
            onSwitchUnitClick(this@FoodDetailActivity, this)
        }
    }

    // 占比文案：百分号小一些
    internal fun buildPercentText(percent: Float): SpannableString {
        // Float.toString gives the number, so 12.5f becomes "12.5 %" (length 6) and the span
        // covers indexes 4 to 6, the space and the percent sign.
        val s = SpannableString("$percent %")
        s.setSpan(
            RelativeSizeSpan(0.65f),
            s.length - 2,
            s.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return s
    }

    internal fun isPunchDietEnabled(): Boolean = punchEnable

    internal fun getFoodBean(): FoodBean? = foodBean

    internal fun getFoodId(): Int = foodId

    internal fun getNutritionAdapter(): BaseBinderAdapter = nutritionAdapter

    // 营养素占比
    internal fun bindNutritionInfo(foodDetailBean: FoodDetailBean) {
        // The ratios are percentages; buildPercentText shows them as given.
        binding.tvProteinPercent.text = buildPercentText(foodDetailBean.proteinRatio)
        binding.tvFatPercent.text = buildPercentText(foodDetailBean.fatRatio)
        binding.tvCarbohydratePercent.text = buildPercentText(foodDetailBean.carbohydrateRatio)

        binding.tvProteinContent.text = String.format(
            resources.getString(R.string.health_diet_protein_content),
            formatAmount(foodDetailBean.protein)
        )

        binding.tvFatContent.text = String.format(
            resources.getString(R.string.health_diet_fat_content),
            formatAmount(foodDetailBean.fat)
        )

        binding.tvCarbohydrateContent.text = String.format(
            resources.getString(R.string.health_diet_carbohydrate),
            formatAmount(foodDetailBean.carbohydrate)
        )
        // setAngles takes fractions, so ratios of 30 and 25 become 0.3 and 0.25; the carbohydrate
        // share is not passed.
        binding.nutritionPercentView.setAngles(foodDetailBean.proteinRatio / 100, foodDetailBean.fatRatio / 100)
    }

    internal fun showLightPop() {
        // The preference flag makes the light explanation dialog a one-time display; it is marked
        // before showing, so it is not repeated even if the dialog is dismissed at once.
        if (HealthPreferences.isFoodDetailLightExample()) {
            return
        }
        HealthPreferences.markFoodDetailLightExampleShown()

        FoodLightExplainDialog.Companion.newInstance().show(
            supportFragmentManager,
            "foodLightPop"
        )
    }

    // 营养列表
    internal fun bindNutritionList(bean: FoodDetailBean) {
        binding.rvFoodNutrition.visibility = View.VISIBLE
        // The list produced must hold FoodNutritionBean and FoodNutritionChildBean items, the only
        // types the adapter has binders for.
        val data = buildNutritionDetails(bean)
        val nutritionHeaderView =
            layoutInflater.inflate(R.layout.header_food_nutrition_title, binding.rvFoodNutrition, false)
        // Old headers are removed first, because a reload would otherwise stack a second title
        // header.
        getNutritionAdapter().removeAllHeaderView()
        getNutritionAdapter().addHeaderView(nutritionHeaderView)
        getNutritionAdapter().setList(data)
    }

    // 底部按钮：无链接且非打卡模式时隐藏
    internal fun updateBuyFooter(bean: FoodDetailBean) {
        // Example: an empty goodsLink outside punch mode hides the button and shrinks the footer
        // to 32dp; a link or punch mode shows it with an 80dp footer.
        val shouldShowBuy = bean.goodsLink.isNotBlank() || isPunchDietEnabled()
        binding.flToBuy.visibility = if (shouldShowBuy) View.VISIBLE else View.GONE

        (binding.foodDetailFooter.layoutParams as? LinearLayout.LayoutParams)?.let { lp ->
            lp.height = DensityUtil.dpToPx(if (shouldShowBuy) 80F else 32F)
            binding.foodDetailFooter.layoutParams = lp
        }
    }

    // 上传用户信息
    internal fun bindUploader(bean: FoodDetailBean) {
        // A foodUploader of 0 means there is no uploader, so the section keeps its layout
        // visibility.
        if (bean.foodUploader != 0) {
            binding.uploadUserLayout.visibility = View.VISIBLE
            binding.uploadUserName.text =
                String.format(getString(R.string.food_upload_user), bean.uploaderName)
            if (TextUtils.isEmpty(bean.uploaderAvatar)) {
                // With no avatar URL, sex 1 and 2 pick a default drawable; any other value leaves
                // the image untouched.
                when (bean.uploaderSex) {
                    1 -> binding.uploadUserImg.setImageResourceId(com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg)
                    2 -> binding.uploadUserImg.setImageResourceId(com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg)
                }
            } else {
                binding.uploadUserImg.loadImageResized(
                    bean.uploaderAvatar, DensityUtils.dip2px(context, 18f)
                )
            }

            // 关注按钮
            (uploadUserFollowBtn as? View)?.let { view ->
                val cb = FrameLayout.LayoutParams(DensityUtil.dpToPx(56f), DensityUtil.dpToPx(24f))
                cb.rightMargin = DensityUtil.dpToPx(16f)
                view.layoutParams = cb
                // A reload after a picture upload binds the uploader again; the button is added once.
                if (view.parent == null) binding.flUploaduser.addView(view)
                // The follow state and the uploader id as a string are handed to the injected
                // callback along with the constant 13.
                uploadUserFollowBtn?.onResult(bean.followStatus, bean.foodUploader.toString(), 13)
            }
        }
    }

    // 切换能量单位（千焦 / 卡路里）
    internal fun switchUnit() {
        // Does nothing before the detail is loaded, and drops a tap unless TouchAreaHelper grants
        // this view id.
        if (TouchAreaHelper.tryAcquire(R.id.tv_switch_unit, 300) && ::foodDetailBean.isInitialized) {
            // The labels are chosen from the state before the flip: while showing kilocalories,
            // the unit becomes kilojoules and the button offers switching back to calories.
            binding.tvCalorieUnit.text = if (energyUnit) {
                resources.getString(com.fenvatia.haoqing.health.export.R.string.unit_energy)
            } else {
                resources.getString(com.fenvatia.haoqing.health.export.R.string.unit_calory)
            }
            binding.tvSwitchUnit.text = if (energyUnit) {
                resources.getString(R.string.health_diet_switch_to_calorie)
            } else {
                resources.getString(R.string.health_diet_switch_to_kj)
            }

            binding.tvCalorie.text =
                if (energyUnit) NumberUtils.roundToIntString(foodDetailBean.calory * 4.2f) else foodDetailBean.calory.toString()
            // Flipped last, so the checks above all read the same old state.
            energyUnit = !energyUnit
        }
    }

    internal fun browseMoment(bean: MomentBean, zoom: Boolean) {
        // The image service comes from the Hilt entry point bound to this activity; the image at
        // index 0 is opened, the only one in the list.
        EntryPoints.getContextEntryPoint(this, LazyServiceEntryPoint::class.java).getLazyImageService().openImageBrowser(
            this,
            bean,
            0,
            zoom,
            BrowseViewTypeEnum.FOOD_IMAGE
        )
    }

    private companion object {
        fun readFoodIdExtra(activity: Activity): Int {
            return activity.intent?.getIntExtra(
                "foodId",
                0
            ) ?: 0
        }

        fun readPunchEnableExtra(activity: Activity): Boolean {
            return activity.intent?.getBooleanExtra(
                "key_food_detail_punch_enable",
                false
            ) ?: false
        }

        fun readFoodBeanExtra(activity: Activity): FoodBean? {
            // A missing or differently typed extra yields null rather than an exception because of
            // the safe cast.
            return activity.intent?.getSerializableExtra("key_food_bean")
                    as? FoodBean
        }

        fun createNutritionAdapter(): BaseBinderAdapter =
            BaseBinderAdapter().apply {
                // Items are dispatched to a binder by their class, one binder for parent rows and
                // one for child rows.
                addItemBinder(FoodNutritionBean::class.java, FoodNutritionBinder())
                addItemBinder(FoodNutritionChildBean::class.java, FoodNutritionChildBinder())
            }

        fun openFaqPage(activity: FoodDetailActivity, view: View) {
            WebViewNavigator.openMain(
                activity,
                "https://knowledge.example/page/202104/0813c69ddad24985bcb70fd90fc27aa1.html"
            )
        }

        fun openErrorCorrection(activity: FoodDetailActivity, view: View) {
            // Correction needs the loaded detail, so taps before the first load are ignored.
            if (activity::foodDetailBean.isInitialized) {
                FoodErrorCorrectionActivity.start(activity, activity.foodDetailBean)
            }
        }

        fun handleBuyClick(activity: FoodDetailActivity, view: View) {
            if (!activity::foodDetailBean.isInitialized) {
                return
            }
            // Punch mode hands the intent's FoodBean to another screen over EventBus; otherwise
            // the goods link is opened through MallUserService with the constant 23 and the view
            // is tracked by goods name.
            if (activity.isPunchDietEnabled()) {
                EventBus.getDefault()
                    .post(HealthDataHolder.FoodHolder(activity.getFoodBean()))
            } else {
                MallUserService.getReport()
                    .login(activity, activity.foodDetailBean.goodsLink, 23)

                SensorsTracker.getInstance().trackViewItems("食物详情", activity.foodDetailBean.goodsName)
            }
        }

        fun onSwitchUnitClick(activity: FoodDetailActivity, view: View) {
            activity.switchUnit()
        }

        fun browseMomentFromPicture(activity: FoodDetailActivity, momentBean: MomentBean, view: View) {
            activity.browseMoment(momentBean, true)
        }

        fun handleImageClick(bean: FoodPictureInfoBean, activity: FoodDetailActivity, momentBean: MomentBean, it: View) {
            // An uploader id of 0 means the picture has no uploader, so it opens with the zoom
            // flag set.
            if (bean.imgUploaderId == 0) {
                activity.browseMoment(momentBean, true)
            } else {
                // apply changes the same MomentBean that the click lambda captured, so the
                // uploader fields stay on it for later taps.
                val momentInfo = momentBean.apply {
                    userId = bean.imgUploaderId
                    isFollowUser = bean.imgUpFollowStatus
                    avatarUrl = bean.imgUploaderAvatar
                    userName = bean.imgUploaderName
                    sex = bean.imgUploaderSex
                }
                activity.browseMoment(momentInfo, false)
            }
        }

        fun openFoodPictureUpload(activity: FoodDetailActivity, view: View) {
            // Reads foodDetailBean without a check because this click is only set in
            // showFoodPictureInfo after that field is known to be initialized.
            FoodPictureUploadActivity.gotoActivity(
                view.context,
                activity.foodDetailBean.name,
                activity.foodDetailBean.id,
                FoodPictureUploadActivity.ENTER_MODE_FOOD_DETAIL
            )
        }
    }
}

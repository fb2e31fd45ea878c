/*
 * Shows one weighing record for one user: the weight number and its comparison, the
 * body-composition card with a shaded body outline, the body score, the body-shape treemap, a
 * target suggestion card and a grid of composition items. newInstance picks a subclass by activity
 * type and stores every input in the arguments bundle, which lazy properties read once.
 * onViewCreated reads the user, builds the views in a fixed order, then hands the data to the
 * presenter; the view-contract overrides let results be pushed back in. Subclasses supply the
 * abstract flags that switch blur, score, suggestion, header, swipe and navigation behaviour.
 * EventBus is registered in onCreate and unregistered in onDestroy, and a shared handler runnable
 * plays the animation when its view scrolls into sight.
 */
package app.bodycomposition

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.haoqing.common.EnumBodyShape
import com.fenvatia.haoqing.common.EnumDataSource
import com.fenvatia.haoqing.logic.bean.ScoreReportVo
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.haoqing.scale.R
import com.fenvatia.haoqing.scale.activity.family.bodydetail.ScaleFamilyMemberBodyDetailActivity
import com.fenvatia.haoqing.scale.databinding.FragmentPhysicalDataBinding
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds
import com.fenvatia.haoqing.ui.activity.main.body.BodyDetailActivity
import com.fenvatia.haoqing.ui.activity.main.body.EnumBodyComposition
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.view.SomatoTypeTreemapView
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightViewNew
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.EnumWeightUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import org.libpag.PAGFile
import java.math.BigDecimal
import kotlin.jvm.JvmStatic
import analytics2.SensorsTracker
import appevent.AppEvents
import bodycompose.BodyCompose
import geometry.matrix.AffineMatrix
import app.bodydetail.BodyCompositionItem
import app.bodydetail.BodyDetailAdapter
import decoration.GridSpacingItemDecoration
import com.fenvatia.haoqing.device.export.DeviceType
import com.fenvatia.haoqing.device.export.deviceInfo
import app.logging.FileLogger
import physicalpage.DefaultPhysicalFragment
import physicalpage.FamilyMemberPhysicalFragment
import physicalpage.HistoryPhysicalFragment
import app.di4.PlusMemberService
import app.di4.RepositoryProvider
import event.PlusMemberEvents
import app.share.ShareHolders
import app.scale.config.ScaleModels
import profile.UserProfileRouter
import com.fenvatia.haoqing.ui.ActivityStack
import app.date.DensityUtils
import app.date.NumberUtils
import app.date.StringUtil
import app.util7.BodyFormulaUtil
import app.util7.FontCache
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import app.util7.UserInfoUtil
import app.util7.WeightCompareHelper
import app.routing.WebViewNavigator

/**
 * Abstract base for the physical-data pages: it holds the shared layout logic and leaves the mode
 * flags (family, blur, score, suggestion, header, background, single device, swipe lock, target
 * mode, bottom gravity and padding) and updateCompareInfo to the subclasses created in
 * newInstance.
 */
@StabilityInferred(parameters = 0)
abstract class PhysicalFragment :
    BaseMVPViewBindingFragment<BodyCompositionPresenter, FragmentPhysicalDataBinding>(),
    BodyCompositionContract.View,
    PhysicalDataView,
    SwipeController {

    /**
     * Replaced by initCompareHelper, which releases any earlier instance first, and released and
     * nulled in onDestroy.
     */
    private var weightCompareHelper: WeightCompareHelper? = null

    /**
     * Assigned only in initView; showItems or a grid click before onViewCreated would hit an
     * uninitialised lateinit and throw.
     */
    private lateinit var bodyDetailItemGridAdapter: BodyDetailAdapter

    /**
     * Remembers whether the animation view was inside the visible area at the last scroll event,
     * so playback is scheduled only on the change from hidden to visible and not on every scroll
     * step.
     */
    private var xiaoqingVisible = false

    /**
     * Set from the KEY_USER argument in onViewCreated and replaced by updateUser; reading it
     * earlier throws, and the non-null cast there fails if the argument is missing.
     */
    lateinit var currentUser: UserBase

    /**
     * Result of the last updateSuggestUi run; share reads it to restore the static image's
     * visibility after a capture.
     */
    private var isAiTarget = false

    /**
     * Assigned in onViewCreated only after initView has run, so everything initView sets up still
     * sees false; showVisitorDesc, refreshWeightView and the score methods read it afterwards.
     */
    var isVisitor = false

    /**
     * No-op until setOnScrollListener replaces it; the scroll listener calls it with true whenever
     * the vertical offset changed.
     */
    private var scrollListener: (Boolean) -> Unit = {}

    /**
     * Created on first access and given to setPresenter in onCreate before super.onCreate is
     * called.
     */
    val physicalPresenter: BodyCompositionPresenter by lazy {
        BodyCompositionPresenter(this)
    }

    /**
     * Read from the arguments once and cached; the safe cast yields null when the entry is absent
     * or of another type, and a null chart switches refreshWeightView, the score and the visitor
     * text to their no-data branches.
     */
    private val weightChart: WeightChart? by lazy {
        val weightChart = arguments?.getSerializable(KEY_WEIGHT_CHART) as? WeightChart
        weightChart
    }

    /**
     * Null only when the fragment has no arguments at all; a missing key makes getBoolean return
     * false.
     */
    val hasFat: Boolean? by lazy {
        arguments?.getBoolean(KEY_HAS_FAT)
    }

    val hasScale: Boolean? by lazy {
        arguments?.getBoolean(KEY_HAS_SCALE)
    }

    val isSensors: Boolean? by lazy {
        arguments?.getBoolean(KEY_IS_SENSORS)
    }

    /**
     * Null when no report was passed; updateScoreDisplay then returns before writing the score.
     */
    val scoreReport: ScoreReportVo? by lazy {
        val scoreReportVo = arguments?.getSerializable(KEY_SCORE_REPORT_VO) as? ScoreReportVo
        scoreReportVo
    }

    /**
     * Passed unchanged to BodyDetailActivity as its tag argument.
     */
    private val bodyInfoTag: String? by lazy {
        arguments?.getString(KEY_TIME_STRING)
    }

    /**
     * Passed only to BodyDetailActivity in openBodyDetail.
     */
    private val weightInfo: WeightInfo? by lazy {
        val weightInfo = arguments?.getSerializable(KEY_WEIGHT_INFO) as? WeightInfo
        weightInfo
    }

    /**
     * Compared with == true everywhere, so a null value behaves like false and the number is drawn
     * without animation.
     */
    val showNumberAnim: Boolean? by lazy {
        arguments?.getBoolean(KEY_SHOW_NUMBER_ANIM)
    }

    val showIntoAnim: Boolean? by lazy {
        arguments?.getBoolean(KEY_SHOW_INTO_ANIM)
    }

    /**
     * 分享的样式
     */
    val shareType: Int? by lazy {
        // getInt returns 0 when the key is absent, which equals SHARE_TYPE_NONE; newInstance
        // always stores SHARE_TYPE_NONE here.
        val integer = arguments?.getInt(KEY_SHARE_TYPE)
        integer
    }

    /**
     * Family mode routes grid and shape clicks to the family detail screen instead of
     * BodyDetailActivity.
     */
    abstract val isFamilyMode: Boolean

    /**
     * Drives the three blur overlays, the grid highlight and whether score tips get a link
     * movement method.
     */
    abstract val isBlurEnabled: Boolean

    abstract val isScoreEnabled: Boolean

    abstract val isSuggestVisible: Boolean

    abstract val isUserLayoutVisible: Boolean

    abstract val isInfoBackgroundNeeded: Boolean

    abstract val isSingleDeviceMode: Boolean

    /**
     * Inverted by isSwipeEnabled.
     */
    abstract val isSwipeLocked: Boolean

    /**
     * When true, openBodyDetail ignores every click.
     */
    abstract val isTargetMode: Boolean

    /**
     * Applied to the bottom text of the weight number view in both the data and no-data branches
     * of refreshWeightView.
     */
    abstract val bottomGravity: Int

    abstract val bottomPadding: Int

    /**
     * Called by refreshWeightView before the number views are configured.
     */
    abstract fun updateCompareInfo()

    /**
     * Read once at first use and cached for the life of this instance, so a unit change made
     * elsewhere is not picked up until the fragment is recreated.
     */
    private val weightUnit: EnumWeightUnit by lazy {
        UserInfoUtil.getInstance().getWeightUnit()
    }

    private val isDecimalEnabled: Boolean by lazy {
        UserInfoUtil.getInstance().hasTwoDecimalPrecision()
    }

    /**
     * One Runnable instance is kept so scheduleAnimCheck and onDestroy can remove exactly the
     * callback that was posted.
     */
    val playRunnable: Runnable by lazy {
        Runnable { this.playXiaoqingPag() }
    }

    /**
     * Recomputed on each read from the current user's stored unit code and turned into a string
     * resource.
     */
    val weightUnitLabel: String
        get() {
            val label = ResourceUtils.getString(EnumWeightUnit.get(currentUser.unit).getName())
            return label
        }

    fun setOnScrollListener(listener: (Boolean) -> Unit) {
        scrollListener = listener
    }

    /**
     * Applies the cached unit and two-decimal setting; bindBodyCompose uses it for both real and
     * sample values.
     */
    fun getWeightBigDecimal(weightNum: Float): BigDecimal {
        return NumberUtils.weightToBigDecimal(weightUnit, weightNum, isDecimalEnabled)
    }

    /**
     * Ages 18 to 80 inclusive show the score card and hide the plain text; any other age, for
     * example 17 or 81, does the opposite.
     */
    fun updateScoreVisibility() {
        if (currentUser.age >= 18 && currentUser.age <= 80) {
            binding.clBodyscore.visibility = View.VISIBLE
            binding.tvBodyData.visibility = View.GONE
            return
        }
        binding.clBodyscore.visibility = View.GONE
        binding.tvBodyData.visibility = View.VISIBLE
    }

    /**
     * Does nothing for a null chart. Weight and BMI are rounded to two places, is_body_scale is
     * true only when fat is above zero, and weight_comparison is always 0; a JSONException is
     * printed and the event is not sent.
     */
    private fun uploadShareRecord(weightChart: WeightChart?, shareRecord: String) {
        val result = weightChart ?: return
        try {
            val resultJson = JSONObject()
            resultJson.put("weight", NumberUtils.roundHalfUp(result.weight, 2))
            resultJson.put("BMI", NumberUtils.roundHalfUp(result.bmi, 2))
            resultJson.put("weight_comparison", 0)
            resultJson.put("is_body_scale", result.fat > 0.0f)
            resultJson.put("share_type", shareRecord)
            SensorsTracker.getInstance().trackWeightShare(resultJson)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Needs currentUser to be set. For ages outside 18 to 80 the grid becomes a single column, the
     * age tip is shown and the composition and shape cards are hidden; updateScoreVisibility then
     * applies the same age test to the score card.
     */
    private fun initView() {
        val typeface = FontCache.getBoldTypeface(context)
        val age = currentUser.age
        if (age >= 18 && currentUser.age <= 80) {
            // Two columns, matching the span count given to GridSpacingItemDecoration below.
            binding.rcyBodydetail.layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        } else {
            binding.rcyBodydetail.layoutManager = GridLayoutManager(context, 1, RecyclerView.VERTICAL, false)
            binding.tvTipsCheckAge.visibility = View.VISIBLE
            binding.clWeightCompose.visibility = View.GONE
            binding.clBodyShape.visibility = View.GONE
        }
        updateScoreVisibility()
        binding.tvScore.typeface = typeface

        // 添加DecorationItem
        binding.rcyBodydetail.addItemDecoration(
            GridSpacingItemDecoration(2, DensityUtils.dpToPx(context, 10.0f), false, false, true)
        )
        bodyDetailItemGridAdapter = BodyDetailAdapter(requireContext(), currentUser, object : BodyDetailAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int, adapter: RecyclerView.Adapter<*>?) {
                // visitor account
                if (currentUser.userId == 199999999) return
                // getOrNull turns a position outside the list into null, which onBodyItemClick
                // maps to BMI.
                val item = bodyDetailItemGridAdapter.items.getOrNull(position)
                onBodyItemClick(view, position, item)
            }
        })
        bodyDetailItemGridAdapter.setHighlightEnabled(this.isBlurEnabled)
        binding.rcyBodydetail.adapter = bodyDetailItemGridAdapter
        binding.tvComposeWeightValue.setTypeface(typeface)
        binding.tvComposeWaterValue.setTypeface(typeface)
        binding.tvComposeFatValue.setTypeface(typeface)
        binding.tvComposeProteinValue.setTypeface(typeface)
        binding.tvComposeBoneValue.setTypeface(typeface)
        // The same unit label goes under all five composition rows, because every value is
        // converted with the same unit.
        val unitName = this.weightUnitLabel
        binding.tvComposeWeightUnit.setText(unitName)
        binding.tvComposeWaterUnit.setText(unitName)
        binding.tvComposeFatUnit.setText(unitName)
        binding.tvComposeProteinUnit.setText(unitName)
        binding.tvComposeBoneUnit.setText(unitName)
        // Also loads the animation file, so it has to run before any playback is scheduled.
        initScrollListener()
        // Each blur view blurs the card it is set up on with radius 4 and is hidden entirely when
        // blur is off.
        binding.blurViewScore.visibility = if (this.isBlurEnabled) View.VISIBLE else View.GONE
        binding.blurViewScore.setupWith(binding.clBodyscore).setBlurRadius(4f).setBlurEnabled(this.isBlurEnabled)
        binding.blurViewCompose.visibility = if (this.isBlurEnabled) View.VISIBLE else View.GONE
        binding.blurViewCompose.setupWith(binding.clWeightCompose).setBlurRadius(4f).setBlurEnabled(this.isBlurEnabled)
        binding.blurViewShape.visibility = if (this.isBlurEnabled) View.VISIBLE else View.GONE
        binding.blurViewShape.setupWith(binding.clBodyShape).setBlurRadius(4f).setBlurEnabled(this.isBlurEnabled)
        // Clipping each blur view to its background outline makes the blurred layer follow the
        // background shape instead of its rectangular bounds.
        binding.blurViewScore.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.blurViewScore.clipToOutline = true
        binding.blurViewCompose.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.blurViewCompose.clipToOutline = true
        binding.blurViewShape.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.blurViewShape.clipToOutline = true
    }

    /**
     * Trims the value to two decimals where it has three or more, then formats it with the cached
     * unit and precision.
     */
    private fun formatWeightString(weight: Float): String {
        return NumberUtils.weightToString(
            weightUnit, trimWeightDecimals(weight), isDecimalEnabled
        )
    }

    @SuppressLint("SetTextI18n")
    override fun showBodyRatio(ratios: AffineMatrix) = bindBodyCompose(BodyCompose(ratios))

    /**
     * When hasScale is exactly false (not null), fixed sample numbers are shown for each component
     * whose real value is above zero and nothing else is bound.
     */
    fun bindBodyCompose(bodyCompose: BodyCompose) {
        if (hasScale == false) {
            // sample values shown when the user has no scale
            if (bodyCompose.weight > 0.0f) {
                binding.tvComposeWeightValue.setText(getWeightBigDecimal(75.3f).toString())
            }
            if (bodyCompose.water > 0.0f) {
                binding.tvComposeWaterValue.setText(getWeightBigDecimal(40.12f).toString())
            }
            if (bodyCompose.fat > 0.0f) {
                binding.tvComposeFatValue.setText(getWeightBigDecimal(18.24f).toString())
            }
            if (bodyCompose.protein > 0.0f) {
                binding.tvComposeProteinValue.setText(getWeightBigDecimal(12.0f).toString())
            }
            if (bodyCompose.bone > 0.0f) {
                binding.tvComposeBoneValue.setText(getWeightBigDecimal(3.03f).toString())
            }
            return
        }
        // i keeps the positions and alphas lists aligned when a ratio is zero and its band is
        // skipped.
        var i = 0
        val positions = ArrayList<Float>()
        val alphas = ArrayList<Float>()
        if (bodyCompose.waterRatio > 0.0f) {
            // Each position is where a band starts, counted down from the top as a fraction. For
            // water 55, fat 20, protein 15 and bone 5 the values are 0.05, 0.60, 0.80 and 0.95,
            // with alphas 0.9, 0.7, 0.5 and 0.3.
            val position =
                (100 - bodyCompose.waterRatio - bodyCompose.fatRatio - bodyCompose.proteinRatio - bodyCompose.boneRatio) / 100.0f
            positions.add(i, position)
            alphas.add(i, 0.9f)
            i++
        }
        if (bodyCompose.fatRatio > 0.0f) {
            val position = (100 - bodyCompose.fatRatio - bodyCompose.proteinRatio - bodyCompose.boneRatio) / 100.0f
            positions.add(i, position)
            alphas.add(i, 0.7f)
            i++
        }
        if (bodyCompose.proteinRatio > 0.0f) {
            val position = (100 - bodyCompose.proteinRatio - bodyCompose.boneRatio) / 100.0f
            positions.add(i, position)
            alphas.add(i, 0.5f)
            i++
        }
        if (bodyCompose.boneRatio > 0.0f) {
            val position = (100 - bodyCompose.boneRatio) / 100.0f
            positions.add(i, position)
            alphas.add(i, 0.3f)
            i++
        }
        // The filled outline stays hidden (updateBodyPartImages hid it) unless at least one ratio
        // was positive.
        if (!positions.isEmpty() && !alphas.isEmpty()) {
            binding.ivBodyPartFull.visibility = View.VISIBLE
            binding.partAlphaView.setData(positions, alphas)
        }
        // Each component is kept as the rounded value that is displayed, so the water figure below
        // is computed from the numbers the user sees, for example 70.0 minus 14.0, 11.0 and 3.0
        // gives 42.0; a missing component counts as 0.
        val weightValue: Float
        if (bodyCompose.weight > 0.0f) {
            val weightDecimal = getWeightBigDecimal(bodyCompose.weight)
            weightValue = weightDecimal.toFloat()
            binding.tvComposeWeightValue.setText(weightDecimal.toString())
        } else {
            weightValue = 0.0f
        }
        val fatValue: Float
        if (bodyCompose.fat > 0.0f) {
            val fatDecimal = getWeightBigDecimal(bodyCompose.fat)
            fatValue = fatDecimal.toFloat()
            binding.tvComposeFatValue.setText(fatDecimal.toString())
        } else {
            fatValue = 0.0f
        }
        val proteinValue: Float
        if (bodyCompose.protein > 0.0f) {
            val proteinDecimal = getWeightBigDecimal(bodyCompose.protein)
            proteinValue = proteinDecimal.toFloat()
            binding.tvComposeProteinValue.setText(proteinDecimal.toString())
        } else {
            proteinValue = 0.0f
        }
        val boneValue: Float
        if (bodyCompose.bone > 0.0f) {
            val boneDecimal = getWeightBigDecimal(bodyCompose.bone)
            boneValue = boneDecimal.toFloat()
            binding.tvComposeBoneValue.setText(boneDecimal.toString())
        } else {
            boneValue = 0.0f
        }
        if (bodyCompose.water > 0.0f) {
            // water is what remains of the weight after fat, protein and bone
            val waterValue = weightValue - fatValue - proteinValue - boneValue
            // Only the water row is formatted by formatWeightDisplay rather than by
            // BigDecimal.toString.
            binding.tvComposeWaterValue.setText(NumberUtils.formatWeightDisplay(weightUnit, waterValue, isDecimalEnabled))
        }
    }

    /**
     * Empty here; showVisitorDesc calls it after writing the visitor text.
     */
    override fun onVisitorTipsShown() {
    }

    /**
     * Empty here; onDestroy and the weighing-close event call it.
     */
    override fun releaseVisitorState() {
    }

    /**
     * Converts the status bar height from pixels to dp, rounded to two places and then to an
     * integer, and sends it as the page's nav height; for example 96 px at density 3.0 gives 32.
     */
    override fun onBelriMexClick() {
        if (checkStateInvalid()) return
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(BaseApplication.mContext)
        val density = BaseApplication.mContext.resources.displayMetrics.density
        val height = NumberUtils.roundToInt(NumberUtils.roundHalfUp(statusBarHeight * 1.0f / density, 2))
        FileLogger.logError("=============statusBarHeight=${statusBarHeight}density = ${density} height${height}")
        val url = "https://web.example/belriMex?hideNavbar=1&hideTitle=1&navHeight=$height"
        WebViewNavigator.openMainWithType(requireContext(), url, 37)
        SensorsTracker.getInstance().trackTinyPlanClick("身体数据详情页进入")
    }

    /**
     * Removing before posting collapses calls less than 200 ms apart into a single playback
     * attempt.
     */
    fun scheduleAnimCheck() {
        ActivityStack.getInstance().getHandler().removeCallbacks(playRunnable)
        ActivityStack.getInstance().getHandler().postDelayed(playRunnable, 200L)
    }

    /**
     * Runs after a delay, so it checks that the activity still exists and is not finishing, and it
     * does not restart a view that is already playing.
     */
    fun playXiaoqingPag() {
        if (activity != null && !requireActivity().isFinishing) {
            val pagXiaoqing = binding.pagXiaoqing
            if (!pagXiaoqing.isPlaying) {
                pagXiaoqing.play()
            }
        }
    }

    /**
     * Called from onStop so the animation does not keep running while the page is not visible.
     */
    fun stopXiaoqingPag() {
        binding.pagXiaoqing.stop()
    }

    override fun onTargetLoaded() = updateSuggestUi()

    /**
     * Hides the card and stops when suggestions are off. The weight shown falls back from the
     * presenter's share data to the target's start weight, then to 0.
     */
    fun updateSuggestUi() {
        if (checkStateInvalid()) return
        binding.clBodySuggest.visibility = if (isSuggestVisible) View.VISIBLE else View.GONE
        if (!isSuggestVisible) return
        val target = physicalPresenter.target
        val chartWeight = physicalPresenter.dataForShare?.weight
            ?: target?.startWeight ?: 0f
        // isVip recomputes the membership from its stored end time on every call, so the decision
        // below uses the latest membership state.
        val isPlus = RepositoryProvider.getRepository(PlusMemberService.DEFAULT).isVip()
        // A user counts as having a device only if the device list is non-empty.
        val noDevice = DeviceType.deviceInfo.getDeviceList().isEmpty()
        val plusWithDevice = isPlus && !noDevice
        // With a target of targetType 2, or with status 0, only target type 2 counts as AI; any
        // other status, or no target at all, counts as AI when the user is a plus member with at
        // least one device.
        isAiTarget = if (target != null) {
            if (target.targetType == 2) {
                target.type == 2
            } else if (target.status != 0) {
                plusWithDevice
            } else {
                target.type == 2
            }
        } else {
            plusWithDevice
        }
        // INVISIBLE rather than GONE keeps the animation view's size, so the layout and the height
        // check in the scroll listener stay the same when the static image is shown instead.
        binding.pagXiaoqing.visibility = if (isAiTarget) View.INVISIBLE else View.VISIBLE
        binding.imgXiaoqing.setImageResource(
            if (isAiTarget) R.drawable.ic_physical_weight_target_xiaoqing_ai
            else R.drawable.ic_physical_weight_target_xiaoqing
        )
        binding.imgXiaoqing.visibility = if (isAiTarget) View.VISIBLE else View.INVISIBLE
        binding.tvVelroNoType.text = ResourceUtils.getString(
            if (isAiTarget) R.string.physical_weight_target_ai else R.string.physical_weight_target
        )
        // Binds the card from the target, the chosen weight and the current unit label.
        TargetCardHolder(
            binding.clBodySuggest, binding.tvSuggestTarget, binding.tvSuggestTargetSub,
            target, chartWeight, weightUnitLabel
        ).bindTarget()
    }

    override fun canShowBelriMex(): Boolean = isScoreEnabled

    /**
     * Hiding re-runs the normal score display.
     */
    override fun hideBelriMex() = updateScoreDisplay()

    /**
     * Only the main user (PUId 0) or a visitor reaches the score text. Records from the manual,
     * repair or health-sync sources keep the previous text, and both report and chart are needed.
     */
    fun updateScoreDisplay() {
        if (checkStateInvalid()) return
        if (isScoreEnabled) {
            updateScoreVisibility()
        } else {
            binding.clBodyscore.visibility = View.GONE
        }
        if (currentUser.getPUId() != 0 && !isVisitor) return
        if (weightChart?.dataSource == EnumDataSource.TYPE_MANUALLY_ADD.getVal()) return
        if (weightChart?.dataSource == EnumDataSource.TYPE_REPAIR_ADD.getVal()) return
        if (weightChart?.dataSource == EnumDataSource.TYPE_HEALTH_SYNC_ADD.getVal()) return
        val report = scoreReport ?: return
        val chart = weightChart ?: return
        // The shape comes from BMI, fat and the user; the brief text and the rounded total are
        // shown only when isScoreValid passes, otherwise an empty detail and "--".
        val rawType = BodyFormulaUtil.classifyBodyShape(chart.bmi, chart.fat, currentUser)
        val shape = EnumBodyShape.get(rawType, currentUser.sex)
        binding.tvScoreDetail.text = if (isScoreValid()) shape.getBriefContent() else ""
        binding.tvScore.text = if (isScoreValid()) {
            NumberUtils.roundToInt(report.scoreTotal).toString()
        } else "--"
    }

    /**
     * type is the grid position for grid clicks and 13 for shape clicks, so in family mode a click
     * on position 10 opens nothing; outside family mode type is ignored and the composition
     * decides the detail page.
     */
    fun openBodyDetail(type: Int, composition: EnumBodyComposition?) {
        if (isTargetMode) return
        if (!isFamilyMode) {
            BodyDetailActivity.start(context, "", composition, weightChart, weightInfo, bodyInfoTag)
            return
        }
        if (type == 10) return
        ScaleFamilyMemberBodyDetailActivity.to(context, weightChart, type)
    }

    /**
     * Hides the filled outline until bindBodyCompose finds a positive ratio. Sex 1 selects the
     * male images; every other value selects the female ones.
     */
    fun updateBodyPartImages() {
        binding.ivBodyPartFull.visibility = View.GONE
        if (currentUser.sex.toInt() == 1) {
            binding.ivBodyPartEmpty.setImageResource(R.drawable.body_part_empty_male)
            binding.ivBodyPartFull.setImageResource(R.drawable.body_part_full_male)
        } else {
            binding.ivBodyPartEmpty.setImageResource(R.drawable.body_part_empty_female)
            binding.ivBodyPartFull.setImageResource(R.drawable.body_part_full_female)
        }
        binding.tvComposeTips.text = String.format(
            getString(R.string.weight_compare_tips),
            UserInfoUtil.getInstance().getWeightUnitName()
        )
    }

    /**
     * bottomPadding comes from the subclass; share temporarily overrides it for one host.
     */
    fun updatePaddingBottom() {
        binding.clPhysicalScroolroot.setPadding(0, 0, 0, bottomPadding)
    }

    override fun setVisitorVisible(visible: Boolean) {
        binding.clVisitor.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Uses the same card visibility and user gating as updateScoreDisplay. The score reads "--"
     * when there is no chart or isScoreValid fails.
     */
    override fun showBelriMexScore(bodyScore: String, tips: SpannableStringBuilder) {
        if (checkStateInvalid()) return
        if (isScoreEnabled) {
            updateScoreVisibility()
        } else {
            binding.clBodyscore.visibility = View.GONE
        }
        if (currentUser.getPUId() != 0 && !isVisitor) return
        val txt = if (weightChart != null) {
            if (isScoreValid()) bodyScore else "--"
        } else {
            "--"
        }
        binding.tvScore.text = txt
        binding.tvScoreDetail.text = tips
        // A transparent highlight removes the tap background on link spans in the tips.
        binding.tvScoreDetail.setHighlightColor(0)
        // Links in the tips become clickable only when blur is off.
        if (!isBlurEnabled) {
            binding.tvScoreDetail.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun isSwipeEnabled(): Boolean = !isSwipeLocked

    /**
     * A null item (no data at that position) opens the BMI detail.
     */
    fun onBodyItemClick(view: View?, position: Int, item: BodyCompositionItem?) {
        val composition = item?.composition ?: EnumBodyComposition.BMI
        openBodyDetail(position, composition)
    }

    override fun showItems(list: ArrayList<BodyCompositionItem>) {
        bodyDetailItemGridAdapter.submitItems(list)
    }

    /**
     * Both the treemap and its enclosing card open the body-shape detail with type 13.
     */
    fun initBodyShape() {
        binding.shapeView.bind(
            weightChart,
            scoreReport,
            currentUser,
            object : SomatoTypeTreemapView.OnTreemapClickListener {
                override fun onTreemapClick() {
                    openBodyDetail(13, EnumBodyComposition.BODY_SHAPE)
                }
            })
        binding.clBodyShape.setOnClickListener {
            openBodyDetail(13, EnumBodyComposition.BODY_SHAPE)
        }
    }

    /**
     * Only the header is refreshed; values already shown for the previous user stay until they are
     * bound again.
     */
    fun updateUser(currentUser: UserBase) {
        this.currentUser = currentUser
        this.updateUserInfo()
    }

    /**
     * Runs only for a visitor with no chart. The description string must contain a comma: the text
     * before the last comma is made bold and 16sp.
     */
    fun showVisitorDesc() {
        if (!this.isVisitor || this.weightChart != null) return
        this.setVisitorVisible(this.isVisitor)
        val descText = this.getString(R.string.scale_device_search_desc)
        val splitIndex = descText.lastIndexOf(",")
        val spannable = SpannableString(descText)
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, splitIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            AbsoluteSizeSpan(DensityUtils.spToPx(this.context, 16f)),
            0,
            splitIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvVisitorDesc.text = spannable
        this.onVisitorTipsShown()
    }

    /**
     * Visible only when shareType equals SHARE_TYPE_NONE, which holds for every fragment built by
     * newInstance and also when the argument is missing.
     */
    fun updatePermissionVisible() {
        val view = binding.tvPermission
        view.visibility = if (this.shareType == SHARE_TYPE_NONE) View.VISIBLE else View.GONE
    }

    /**
     * Membership changes re-run the suggestion logic, which reads the membership state again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHaoqingPlusStatusUpdateEvent(event: PlusMemberEvents.HaoqingPlusStatusUpdateEvent) {
        this.updateSuggestUi()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBelriMexStartEvent(event: WebViewEventBusIds.BelriMexStartEvent) {
        FileLogger.debug("scale", "收到web微计划开始事件 >>>>>>>> 刷新")
        this.physicalPresenter.showBelriMex(this.scoreReport, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewTargetStatusRefreshEvent(event: ShareHolders.ModeHolder) {
        this.physicalPresenter.loadTargetAndWeight(this.currentUser)
    }

    /**
     * The header layout follows isUserLayoutVisible, but its contents are filled only for users
     * with a non-zero PUId.
     */
    private fun updateUserInfo() {
        FileLogger.debug("scale", "refreshUserInfo11111 " + this.currentUser)
        binding.clUserLayout.visibility = if (this.isUserLayoutVisible) View.VISIBLE else View.GONE
        if (this.currentUser.getPUId() != 0) {
            binding.imgUserEdit.visibility = View.VISIBLE
            // Without an avatar a placeholder is drawn and the first character of the real name is
            // overlaid; the emptiness check keeps substring(0, 1) in range.
            if (TextUtils.isEmpty(this.currentUser.avatarUrl)) {
                binding.imgUserHead.loadImage("", R.drawable.family_main_member_color_bg)
                binding.tvUserSimplename.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(this.currentUser.realName)) {
                    binding.tvUserSimplename.text = this.currentUser.realName.substring(0, 1)
                }
            } else {
                binding.tvUserSimplename.visibility = View.GONE
                binding.imgUserHead.loadImage(
                    this.currentUser.avatarUrl,
                    R.drawable.family_main_member_color_bg
                )
            }
            binding.tvUsername.text = this.currentUser.realName
            // The listener reads currentUser when tapped, so it opens the profile of whoever is
            // set at that time; petMark 1 is passed as a boolean flag.
            binding.imgUserHead.setOnClickListener {
                val context = this@PhysicalFragment.context
                if (context != null) {
                    UserProfileRouter.openProfile(
                        context,
                        this@PhysicalFragment.currentUser.isMainUser,
                        this@PhysicalFragment.currentUser,
                        this@PhysicalFragment.currentUser.petMark == 1
                    )
                }
            }
        }
    }

    /**
     * Three cases: with a chart the weight and date are drawn; a visitor with no chart has the
     * weight block hidden; otherwise zero is shown with no-data texts in both number views.
     */
    fun refreshWeightView() {
        if (this.isInfoBackgroundNeeded) {
            binding.scaleWeightinfo.background = this.resources
                .getDrawable(com.fenvatia.haoqing.base.view.R.drawable.shape_white_15_bg)
        }
        this.updateCompareInfo()
        binding.weightCompareResultView.setThemeBlue()
        binding.weightCompareResultView.setGravity(Gravity.CENTER_HORIZONTAL)
        val data = this.weightChart
        if (data != null) {
            FileLogger.debug("scale1", "refreshWeightNum datat!!!" + data)
            val layoutParams = binding.weightImageNumView.layoutParams
            // A fixed height of 148 dp is set for the number view whenever a chart is present.
            layoutParams.height = DensityUtils.dpToPx(this.context, 148f)
            binding.weightImageNumView.layoutParams = layoutParams
            binding.weightImageNumView.setNoData(false)
            binding.weightImageNumView.setNumber(this.formatWeightString(data.weight))
            val dateText = MagicWeightViewNew.formatDateText(data.createTime)
            binding.weightImageNumView.setShowBottomText(true)
            binding.weightImageNumView.setShowUnit(true)
            binding.weightImageNumView.setShowBottomIcon(false)
            binding.weightImageNumView.setBottomGravity(this.bottomGravity)
            binding.weightImageNumView.setBottomText(dateText)
            if (this.showNumberAnim == true) {
                binding.weightImageNumView.startNumberAnimation(this.weightUnit, this.isDecimalEnabled)
            } else {
                binding.weightImageNumView.postInvalidate()
            }
            // Because newInstance always stores SHARE_TYPE_NONE, single-device subclasses return
            // here and keep the background, the comparison view and the date text; all others
            // clear the background and hide both.
            if (this.isSingleDeviceMode && this.shareType != SHARE_TYPE_DEFAULT) {
                return
            }
            binding.scaleWeightinfo.setBackgroundColor(
                ContextCompat.getColor(this.requireContext(), com.fenvatia.haoqing.base.view.R.color.transparent)
            )
            binding.weightCompareResultView.visibility = View.GONE
            binding.weightImageNumView.setShowBottomText(false)
            binding.weightImageNumView.postInvalidate()
        } else if (this.isVisitor) {
            binding.scaleWeightinfo.visibility = View.GONE
        } else {
            FileLogger.debug("scale1", "not datat!!!")
            val emptyNumberStr = this.formatWeightString(0.0f)
            binding.weightImageNumView.setNumber(emptyNumberStr)
            binding.weightImageNumView.setNoData(false)
            binding.weightImageNumView.setShowBottomText(true)
            binding.weightImageNumView.setShowUnit(true)
            binding.weightImageNumView.setShowBottomIcon(false)
            binding.weightImageNumView.setBottomGravity(this.bottomGravity)
            binding.weightImageNumView.setBottomText(ResourceUtils.getString(R.string.main_no_device_no_weight))
            binding.weightCompareResultView.setNumber(emptyNumberStr)
            binding.weightCompareResultView.setShowBottomText(true)
            binding.weightCompareResultView.setBottomText(
                ResourceUtils.getString(com.fenvatia.haoqing.scale.export.R.string.weight_compare_no_data)
            )
            binding.weightCompareResultView.postInvalidate()
        }
    }

    /**
     * The animation file is loaded only when a context is available. On every scroll the listener
     * reports whether the vertical offset changed, then checks whether the laid-out animation view
     * is still on screen.
     */
    private fun initScrollListener() {
        val context = this.context
        if (context != null) {
            binding.pagXiaoqing.composition = PAGFile.Load(context.assets, "pag/xiaoqing.pag")
        }
        binding.svPhysical.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                val currentScrollHit = Rect()
                // The rect receives the scroll view's hit rect, but getLocalVisibleRect below
                // overwrites it; only the boolean result is used.
                v?.getHitRect(currentScrollHit)
                this.scrollListener(Math.abs(scrollY - oldScrollY) > 0)
                if (!this.checkStateInvalid()) {
                    val pagXiao = binding.pagXiaoqing
                    // A height of 0 means the view is not laid out yet, so its visibility is not
                    // judged.
                    if (pagXiao.height != 0) {
                        if (!pagXiao.getLocalVisibleRect(currentScrollHit)) {
                            this.xiaoqingVisible = false
                        } else if (!this.xiaoqingVisible) {
                            this.scheduleAnimCheck()
                            this.xiaoqingVisible = true
                        }
                    }
                }
            })
    }

    /**
     * Releases any earlier helper so only one refresh stream updates the views. The first callback
     * draws the comparison text, or no-data when it is empty, and is skipped when the fragment
     * state is invalid.
     */
    private fun initCompareHelper() {
        this.weightCompareHelper?.release()
        this.weightCompareHelper = WeightCompareHelper(
            BaseApplication.mContext,
            { compareText, weightText, isUp ->
                if (!this@PhysicalFragment.checkStateInvalid() && binding.weightCompareResultView != null) {
                    if (StringUtil.isNullOrEmpty(compareText)) {
                        binding.weightCompareResultView.setNoData(true)
                    } else {
                        binding.weightCompareResultView.setNoData(false)
                        binding.weightCompareResultView.setNumber(compareText)
                        binding.weightCompareResultView.setShowBottomText(true)
                        binding.weightCompareResultView.setBottomText(weightText)
                        binding.weightCompareResultView.setUp(isUp)
                    }
                    if (this@PhysicalFragment.showNumberAnim == true) {
                        binding.weightCompareResultView.animateNumber(
                            this@PhysicalFragment.weightUnit,
                            this@PhysicalFragment.isDecimalEnabled
                        )
                    } else {
                        binding.weightCompareResultView.invalidate()
                    }
                }
            },
            { compareText, chart, info ->
                ActivityStack.getInstance().postDelayed(Runnable {
                    FileLogger.debug("scale1", "refreshCompareResult $compareText")
                    this@PhysicalFragment.physicalPresenter.refreshCompareResult(compareText!!, chart!!, info)
                }, 200L)
            })
        // Starts the comparison for this user and chart; a null chart is passed through unchanged.
        this.weightCompareHelper?.postRefresh(this.currentUser.userId, this.weightChart)
    }

    override fun onStop() {
        super.onStop()
        this.stopXiaoqingPag()
    }

    /**
     * The isRegistered check avoids registering twice, which EventBus rejects with an exception.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        this.setPresenter(this.physicalPresenter)
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Chooses the share layout by the host activity's simple class name; hosts with other names
     * share nothing. For the family member host the header is hidden and padding reduced to 5 dp
     * for the capture, then restored to visible and 150 dp in the completion callback.
     */
    override fun share(activity: Activity) {
        if (this.checkStateInvalid()) return
        val activityName = activity.javaClass.simpleName
        if (activityName == "ScaleFamilyMemberMainActivity") {
            binding.clUserLayout.visibility = View.GONE
            binding.clPhysicalScroolroot.setPadding(
                0,
                0,
                0,
                DensityUtils.dpToPx(this.context, 5f)
            )
            WeightShareHelper(activity).shareBodyComposition(
                binding.svPhysical,
                this.weightChart,
                this.currentUser
            ) {
                binding.clUserLayout.visibility = View.VISIBLE
                binding.clPhysicalScroolroot.setPadding(
                    0,
                    0,
                    0,
                    DensityUtils.dpToPx(this.context, 150f)
                )
            }
        } else if (activityName == "NewPhysicalDataActivity") {
            // The static image is forced visible for the capture and then set back according to
            // isAiTarget.
            binding.imgXiaoqing.visibility = View.VISIBLE
            WeightShareHelper(activity).shareBodyComposition(
                binding.svPhysical,
                this.weightChart,
                this.currentUser
            ) {
                binding.imgXiaoqing.visibility =
                    if (this.isAiTarget) View.VISIBLE else View.INVISIBLE
            }
        } else if (activityName == "NewWeightHistoryDetailActivity") {
            // The weight block is hidden first, and the share starts 100 ms later so the layout
            // change is applied before the views are captured.
            binding.scaleWeightinfo.visibility = View.GONE
            ActivityStack.getInstance().postDelayed(Runnable {
                WeightShareHelper(activity).shareWeightDetails(
                    binding.svPhysical,
                    binding.scaleWeightinfo,
                    binding.svShareRoot,
                    binding.shareRoot,
                    this.weightChart,
                    this.currentUser
                )
            }, 100L)
        }
    }

    /**
     * Needs fat of at least 5 and age 18 or more; with no chart fat counts as 0, so the score is
     * invalid. For example fat 4.9 gives false and fat 5.0 at age 30 gives true.
     */
    fun isScoreValid(): Boolean {
        val data = this.weightChart
        val fatValue = if (data != null) data.fat else 0.0f
        return !(fatValue < 5.0f) && this.currentUser.age >= 18
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareSuccess(event: ShareHolders.NamedCount) {
        // count carries the share module's fromType (BaseShareDialog posts it).
        if (event.count == 16) {
            // Only share events with count 16 are uploaded, tagged with the platform name.
            this.uploadShareRecord(this.weightChart, event.platformName)
        }
    }

    /**
     * Order matters: currentUser must be set before initView reads the age, isVisitor must be set
     * before showVisitorDesc and refreshWeightView read it, and the compare helper and presenter
     * are started only after the views they update have been set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.currentUser = this.arguments?.getSerializable(KEY_USER) as UserBase
        this.initView()
        // visitor account
        this.isVisitor = this.currentUser.userId == 199999999
        this.showVisitorDesc()
        this.updateBodyPartImages()
        this.updatePaddingBottom()
        this.updateUserInfo()
        this.refreshWeightView()
        this.initCompareHelper()
        this.physicalPresenter.bindData(this.currentUser, this.weightChart, this.scoreReport, this.hasFat, this.isSensors)
        this.initBodyShape()
        this.updatePermissionVisible()
    }

    /**
     * Unregisters first so no event reaches a destroyed fragment, then releases the helper and
     * presenter and removes any pending animation runnable so it cannot fire after destruction.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        this.weightCompareHelper?.release()
        this.weightCompareHelper = null
        this.physicalPresenter.onDestroy()
        this.releaseVisitorState()
        ActivityStack.getInstance().getHandler().removeCallbacks(this.playRunnable)
        super.onDestroy()
    }

    /**
     * Only visitors react; for them the visitor state is released when weighing closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScaleWeighingCloseRefreshView(event: ScaleModels.ChartShareData?) {
        if (this.isVisitor) {
            FileLogger.debug("scale", "onScaleWeighingCloseRefreshView isVisitor stop!!....")
            this.releaseVisitorState()
        }
    }

    /**
     * Each resume retries playback after the 200 ms delay; playXiaoqingPag itself skips a view
     * that is already playing.
     */
    override fun onResume() {
        super.onResume()
        this.scheduleAnimCheck()
    }

    // 小数点后有3位及以上时四舍五入保留两位
    private fun trimWeightDecimals(value: Float): Float {
        // Counts digits after the dot in the float's string form: 72.345 has three digits and goes
        // through roundHalfUp to two places, 72.5 and 72.35 are returned unchanged, and values of
        // zero or below are never changed.
        var trimmed = value
        if (trimmed > 0f) {
            val text = trimmed.toString()
            val dotIndex = text.indexOf(".")
            if (dotIndex > 0) {
                val floatStr = text.substring(dotIndex.plus(1))
                if (floatStr.length >= 3) {
                    trimmed = NumberUtils.roundHalfUp(trimmed, 2)
                }
            }
        }
        return trimmed
    }

    /**
     * Argument keys shared by newInstance and the lazy properties; each key must match on both
     * sides for a value to reach the fragment.
     */
    companion object {
        const val KEY_WEIGHT_CHART = "key_weightchart"

        const val KEY_HAS_FAT = "key_hasfat"

        const val KEY_HAS_SCALE = "key_hasscale"

        const val KEY_IS_SENSORS = "key_issensors"

        const val KEY_SCORE_REPORT_VO = "key_scorereportvo"

        const val KEY_TIME_STRING = "key_timestring"

        const val KEY_WEIGHT_INFO = "key_weightinfo"

        const val KEY_SHOW_NUMBER_ANIM = "key_shownumberanim"

        const val KEY_SHOW_INTO_ANIM = "key_showintoanim"

        const val KEY_SHARE_TYPE = "key_sharetype"

        /**
         * Only refreshWeightView compares against this value, for single-device mode.
         */
        const val SHARE_TYPE_DEFAULT = 1

        const val SHARE_TYPE_NONE = 0

        const val KEY_USER = "key_user"

        /**
         * activityType 101 and 103 create the family-member page, 102 the history page, and any
         * other value the default page. Every input goes into the bundle, and the share type is
         * always SHARE_TYPE_NONE.
         */
        @JvmStatic
        fun newInstance(
            activity: ActivityInfo2,
            userBase: UserBase,
            chart: WeightChart?,
            hasFat: Boolean,
            hasScale: Boolean,
            isSensors: Boolean,
            report: ScoreReportVo?,
            timeString: String?,
            weightInfo: WeightInfo?,
            showNumberAnim: Boolean,
            showIntoAnim: Boolean
        ): PhysicalFragment {
            val fragment: PhysicalFragment = when (activity.activityType) {
                101, 103 -> FamilyMemberPhysicalFragment()
                102 -> HistoryPhysicalFragment()
                else -> DefaultPhysicalFragment()
            }
            val bundle = Bundle().apply {
                putSerializable(KEY_USER, userBase)
                putSerializable(KEY_WEIGHT_CHART, chart)
                putBoolean(KEY_HAS_FAT, hasFat)
                putBoolean(KEY_HAS_SCALE, hasScale)
                putBoolean(KEY_IS_SENSORS, isSensors)
                putSerializable(KEY_SCORE_REPORT_VO, report)
                putString(KEY_TIME_STRING, timeString)
                putSerializable(KEY_WEIGHT_INFO, weightInfo)
                putBoolean(KEY_SHOW_NUMBER_ANIM, showNumberAnim)
                putBoolean(KEY_SHOW_INTO_ANIM, showIntoAnim)
                putInt(KEY_SHARE_TYPE, SHARE_TYPE_NONE)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}

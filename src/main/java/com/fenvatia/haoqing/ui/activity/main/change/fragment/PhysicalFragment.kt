/*
 * Serves as the shared base for the body-data screens: a fragment that draws one weighing record,
 * its comparison with earlier data, a body score, a body-composition breakdown, a shape treemap
 * and a target card. newInstance picks a concrete subclass from the host's activity type and packs
 * every input into the arguments Bundle, which lazy properties read back on first use.
 * onViewCreated reads the user, runs the refresh steps in a fixed order and hands the record to
 * PhysicalFragmentPresenter through refreshAll; the PhysicalFragmentView overrides further down
 * are where loaded results are drawn. Subclasses steer layout and behaviour through the abstract
 * flag methods. EventBus events, registered in onCreate and unregistered in onDestroy, trigger
 * partial reloads in between.
 */
package com.fenvatia.haoqing.ui.activity.main.change.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import logging.Logger
import bodydata.BodyDetailItem
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatia.haoqing.account.export.aroute.AccountRouter
import com.fenvatia.haoqing.common.BodyCompositionCalculator
import com.fenvatia.haoqing.common.EnumBodyShape
import com.fenvatia.haoqing.common.EnumDataSource
import com.fenvatia.haoqing.common.FontUtils
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.common.WeightCompareHelper
import com.fenvatia.haoqing.device.export.DeviceType
import com.fenvatia.haoqing.device.export.deviceInfo
import com.fenvatia.haoqing.logic.LogicEvents
import com.fenvatia.haoqing.logic.bean.ScoreReportVo
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.bean.WeightInfo
import analytics2.SensorsTracker
import com.fenvatia.haoqing.member.export.HaoqingPlusMember
import com.fenvatia.haoqing.member.export.instance
import com.fenvatia.scale.R
import app.scale.config.ScaleModels
import com.fenvatia.haoqing.scale.activity.family.bodydetail.ScaleFamilyMemberBodyDetailActivity
import com.fenvatia.haoqing.scale.databinding.FragmentPhysicalDataBinding
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds
import com.fenvatia.haoqing.ui.activity.main.body.BodyDetailActivity
import com.fenvatia.haoqing.ui.activity.main.body.EnumBodyComposition
import com.fenvatia.haoqing.ui.activity.main.change.BodyComposition
import com.fenvatia.haoqing.ui.activity.main.change.fragment.adapter.BodyDetailItemGridAdapter
import com.fenvatia.haoqing.ui.activity.main.change.fragment.child.BodyDetailFragment
import com.fenvatia.haoqing.ui.activity.main.change.fragment.child.VisitorModeFragment
import com.fenvatia.haoqing.ui.activity.main.change.fragment.child.WeightHistoryFragment
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.view.SomatoTypeTreemapView
import com.fenvatia.haoqing.ui.view.main.imagenumview.MagicWeightViewNew
import com.fenvatia.haoqing.webview.export.aroute.WebRouter
import com.fenvatia.imageselector.decoration.GridSpacingItemDecoration
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.DensityUtils
import com.fenvatia.utils.common.EnumWeightUnit
import com.fenvatia.utils.common.NumberUtils
import com.fenvatia.utils.common.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import org.libpag.PAGFile
import plusevent.HaoqingPlusEvents
import java.math.BigDecimal

/**
 * 描述：身体详情 基类
 **/
abstract class PhysicalFragment : BaseMVPViewBindingFragment<PhysicalFragmentPresenter, FragmentPhysicalDataBinding>(),
        PhysicalFragmentContract.PhysicalFragmentView, PhysicalViewListener,
        PhysicalUiCallback {
    /**
     * Holds the argument keys and the factory that every subclass instance is created through.
     */
    companion object {

        /**
         * Each key is written once by newInstance and read by one lazy property below, so the put
         * and get value types must match.
         */
        const val KEY_USER = "key_user"
        const val KEY_WEIGHTCHART = "key_weightchart"
        const val KEY_HASFAT = "key_hasfat"
        const val KEY_HASSCALE = "key_hasscale"
        const val KEY_ISSENSORS = "key_issensors"
        const val KEY_SCOREREPORTVO = "key_scorereportvo"
        const val KEY_TIMESTRING = "key_timestring"
        const val KEY_WEIGHTINFO = "key_weightinfo"
        const val KEY_SHOWNUMBERANIM = "key_shownumberanim"
        const val KEY_SHOWINTOANIM = "key_showintoanim"
        const val KEY_SHARETYPE = "key_sharetype"

        const val FLAG_ENABLED = 1
        const val FLAG_DISABLED = 0

        /**
         * Maps the host's activity type to a subclass: 101 and 103 give BodyDetailFragment, 102
         * gives WeightHistoryFragment, and any other value gives VisitorModeFragment.
         */
        @JvmStatic
        fun newInstance(activity: ChangeHostActivity, user: UserBase, weightChart: WeightChart?, hasFat: Boolean, hasScale: Boolean, isSensors: Boolean, scoreReportVo: ScoreReportVo?, timeString: String?, weightInfo: WeightInfo?,
                        showNumberAnim: Boolean, showIntoAnim: Boolean): PhysicalFragment {
            val fragment: PhysicalFragment = when (activity.getActivityType()) {
                101, 103
                ->     // 身体详情
                    BodyDetailFragment()
                102 ->     // 历史记录详情
                    WeightHistoryFragment()
                else -> VisitorModeFragment()
            }
            // Nullable chart, report, time and info go in as null; the lazy readers then yield
            // null through their safe casts.
            val b = Bundle()
            b.putSerializable(KEY_USER, user)
            b.putSerializable(KEY_WEIGHTCHART, weightChart)
            b.putBoolean(KEY_HASFAT, hasFat)
            b.putBoolean(KEY_HASSCALE, hasScale)
            b.putBoolean(KEY_ISSENSORS, isSensors)
            b.putSerializable(KEY_SCOREREPORTVO, scoreReportVo)
            b.putString(KEY_TIMESTRING, timeString)
            b.putSerializable(KEY_WEIGHTINFO, weightInfo)
            b.putBoolean(KEY_SHOWNUMBERANIM, showNumberAnim)
            b.putBoolean(KEY_SHOWINTOANIM, showIntoAnim)
            // The factory always stores 0, so refreshPermissionView shows tvPermission and
            // refreshWeightView's shareType == 1 branch is reached only when isCompareVisible() is
            // false.
            b.putInt(KEY_SHARETYPE, 0)
            fragment.arguments = b
            return fragment
        }
    }

    /**
     * Built in initView; calling showChartData before initView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bodyDetailAdapter: BodyDetailItemGridAdapter

    /**
     * Created on first access, which is the setPresenter call in onCreate, so the base class and
     * this class share one instance.
     */
    private val presenter: PhysicalFragmentPresenter by lazy { PhysicalFragmentPresenter(this) }


    /**
     * Set from KEY_USER in onViewCreated and replaced by updateCurrentUser; any read before
     * onViewCreated throws.
     */
    lateinit var currentUser: UserBase


    /**
     * Each lazy reads arguments once. The Boolean and Int readers are nullable because arguments
     * may be null, which is why callers test them with == true, == false or == 0 instead of using
     * them directly as conditions.
     */
    private val weightChart: WeightChart? by lazy { arguments?.getSerializable(KEY_WEIGHTCHART) as? WeightChart }
    private val hasFat by lazy { arguments?.getBoolean(KEY_HASFAT) }
    val hasScale by lazy { arguments?.getBoolean(KEY_HASSCALE) }
    private val scoreReportVo by lazy { arguments?.getSerializable(KEY_SCOREREPORTVO) as? ScoreReportVo }
    private val timeString by lazy { arguments?.getString(KEY_TIMESTRING) }
    private val weightInfo by lazy { arguments?.getSerializable(KEY_WEIGHTINFO) as? WeightInfo }
    private val showNumberAnim by lazy { arguments?.getBoolean(KEY_SHOWNUMBERANIM) }
    private val showIntoAnim by lazy { arguments?.getBoolean(KEY_SHOWINTOANIM) }
    private val shareType by lazy { arguments?.getInt(KEY_SHARETYPE) }
    /**
     * Both are read from UserManager once per fragment instance; a later change of the user's unit
     * setting does not reach an instance that already read them.
     */
    private val unit by lazy { UserManager.getInstance().unit }
    private val isKgUnitSupportDouble by lazy { UserManager.getInstance().isKgUnitSupportDouble }
    private val isSensors by lazy { arguments?.getBoolean(KEY_ISSENSORS) }
    /**
     * Stays false until onViewCreated sets it after initView, so code run inside initView sees
     * false.
     */
    private var isVisitor = false
    /**
     * Replaced on every loadWeightCompare after stopping the previous one, and stopped and cleared
     * in onDestroy.
     */
    private var weightCompareHelper: WeightCompareHelper? = null
    /**
     * Latch so that scrolling schedules the PAG animation only once each time pagXiaoqing comes
     * into view; it resets when the view scrolls out.
     */
    private var scrollAnimPlayed = false
    /**
     * Written by showEmptyState and read when a share capture restores imgXiaoqing.
     */
    private var isAiTarget = false

    /**
     * Subclass hooks; the base class reads them during setup and in the show methods, so they must
     * answer before onViewCreated finishes.
     */
    abstract fun initWeightView()
    abstract fun isBodyDetailDisabled(): Boolean
    abstract fun getBottomGravity(): Int
    abstract fun getBottomPadding(): Int
    abstract fun isFamilyMember(): Boolean
    abstract fun isBlurEnabled(): Boolean
    abstract fun isBodyScoreEnabled(): Boolean
    abstract fun isTargetEnabled(): Boolean
    abstract fun isUserLayoutVisible(): Boolean
    abstract fun hasWhiteBackground(): Boolean
    abstract fun isCompareVisible(): Boolean
    abstract fun isShareEnabled(): Boolean

    /**
     * Called on every scroll callback with true when the vertical position changed and false when
     * it did not.
     */
    private var scrollListener: ((Boolean) -> Unit)? = null

    fun setScrollListener(listener: (Boolean) -> Unit) {
        scrollListener = listener
    }

    /**
     * The header only shows avatar, name and the edit icon for users with a non-zero pUId; with
     * pUId 0 only the layout visibility is set.
     */
    private fun refreshUserInfo() {
        Logger.i("scale", "refreshUserInfo11111 $currentUser")
        binding.clUserLayout.visibility = if (isUserLayoutVisible()) View.VISIBLE else View.GONE
        if (currentUser.pUId != 0) {
            binding.imgUserEdit.visibility = View.VISIBLE
            // With no avatar URL a placeholder is loaded and the first character of realName is
            // shown as an initial, unless realName is empty.
            if (TextUtils.isEmpty(currentUser.avatarUrl)) {
                binding.imgUserHead.loadAvatar("", R.drawable.family_main_member_color_bg)
                binding.tvUserSimplename.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(currentUser.realName)) {
                    binding.tvUserSimplename.text = currentUser.getRealName()!!.substring(0, 1)
                }
            } else {
                binding.tvUserSimplename.visibility = View.GONE
                binding.imgUserHead.loadAvatar(currentUser.avatarUrl, R.drawable.family_main_member_color_bg)
            }
            binding.tvUsername.text = currentUser.realName
            // Tapping the avatar opens the user-info page through AccountRouter, passing the
            // main-user flag and whether getPetMark() equals 1.
            binding.imgUserHead.setOnClickListener { view ->
                context?.let { AccountRouter.openUserInfo(it, currentUser.isMainUser, currentUser, currentUser.getPetMark() == 1) }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

    }

    /**
     * Acts only in visitor mode with no weighing record, showing the visitor block with a partly
     * styled description.
     */
    private fun refreshVisitorView() {

        if (!isVisitor) {
            return
        }
        if (weightChart != null) {
            return
        }
        setVisitorVisible(true)
        val content = getString(R.string.scale_device_search_desc)
        // The styled range ends at the last comma: for "abc, def" the index is 3, so only "abc"
        // becomes bold and 16sp.
        val size = content.lastIndexOf(",")
        val spannableString = SpannableString(content)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, size, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val absoluteSizeSpan = AbsoluteSizeSpan(DensityUtils.sp2px(context, 16f))
        spannableString.setSpan(absoluteSizeSpan, 0, size, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvVisitorDesc.text = spannableString
        // Hook for subclasses; the base implementation below is empty.
        onVisitorModeChanged()
    }

    override fun onVisitorModeChanged() {}

    override fun setVisitorVisible(visible: Boolean) {
        binding.clVisitor.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Stopping the old helper first keeps a single helper delivering callbacks. The first callback
     * draws the comparison result; the second schedules a presenter rebind.
     */
    private fun loadWeightCompare() {
        weightCompareHelper?.stop()
        weightCompareHelper = WeightCompareHelper(
                BaseApplication.mContext,
                { timeStr, bottomStr, isUp -> updateCompareResult(timeStr, bottomStr, isUp) },
                { timeStr, chart, info -> postCompareRefresh(timeStr, chart, info) }
        )
        weightCompareHelper!!.start(currentUser.userId, weightChart)
    }

    /**
     * The helper can answer after the view is gone, so the state check comes first. An empty
     * timeStr switches the comparison view to its no-data state.
     */
    private fun updateCompareResult(timeStr: String, bottomStr: String, isUp: Boolean) {
        if (checkStateInvalid() || binding.weightCompareResultView == null) return
        if (StringUtils.isEmpty(timeStr)) {
            binding.weightCompareResultView.setNoData(true)
        } else {
            binding.weightCompareResultView.setNoData(false)
            binding.weightCompareResultView.setNumber(timeStr)
            binding.weightCompareResultView.setShowBottomText(true)
            binding.weightCompareResultView.setBottomText(bottomStr)
            binding.weightCompareResultView.setUp(isUp)
        }
        // With number animation on, the view animates to its new value in the current unit;
        // otherwise it only redraws.
        if (showNumberAnim == true) {
            binding.weightCompareResultView.updateWithUnit(unit, isKgUnitSupportDouble)
        } else {
            binding.weightCompareResultView.invalidate()
        }
    }

    /**
     * Rebinds through the presenter after a 200 ms delay posted via ActivityStack; chart must be
     * non-null when the task runs.
     */
    private fun postCompareRefresh(timeStr: String, chart: WeightChart?, info: WeightInfo?) {
        ActivityStack.getInstance().postDelayed({
            Logger.i("scale1", "refreshCompareResult $timeStr")
            presenter.bindWeightData(timeStr, chart!!, info)
        }, 200)
    }

    /**
     * Rounds first, then formats the value in the user's unit.
     */
    private fun formatWeight(weight: Float): String {
        return NumberUtils.formatWeightToString(unit, roundWeight(weight), isKgUnitSupportDouble)
    }

    // Rounds to two decimals when the value has three or more decimal digits
    private fun roundWeight(weight: Float): Float {
        // The decimal count comes from the Float's string form: 65.125f prints as "65.125", three
        // digits, so NumberUtils.round(65.125f, 2) is returned; 65.5f prints "65.5" and is
        // returned unchanged. Zero and negative values skip the check.
        var w = weight
        if (w > 0) {
            val temp = "" + w
            val index = temp.indexOf(".")
            if (index > 0) {
                val decimal = temp.substring(index + 1)
                if (decimal.length >= 3) {
                    w = NumberUtils.round(w, 2)
                }
            }
        }
        return w
    }

    /**
     * Converts a kilogram value to a BigDecimal in the user's unit; its toString is what the
     * composition labels show.
     */
    private fun toDisplayWeight(kg: Float): BigDecimal {
        return NumberUtils.formatWeightToBigDecimal(unit, kg, isKgUnitSupportDouble)
    }


    /**
     * Fills the weight block from the record, or with zero placeholders when there is none.
     */
    private fun refreshWeightView() {
        if (hasWhiteBackground()) {
            binding.scaleWeightinfo.background = resources.getDrawable(R.drawable.shape_white_15_bg)
        }
        // The subclass sets up its weight view before the comparison view is reset and centred.
        initWeightView()
        binding.weightCompareResultView.reset()
        binding.weightCompareResultView.setGravity(Gravity.CENTER_HORIZONTAL)

        val chart = weightChart
        if (chart != null) {
            Logger.i("scale1", "refreshWeightNum datat!!!$chart")
            // The 148 dp height is applied only when a record exists.
            val params = binding.weightImageNumView.layoutParams
            params.height = DensityUtils.dp2px(context, 148f)
            binding.weightImageNumView.layoutParams = params
            binding.weightImageNumView.setNoData(false)
            binding.weightImageNumView.setNumber(formatWeight(chart.weight))
            // The bottom line under the weight is the record's creation time, formatted by
            // MagicWeightViewNew.
            val bottomStr = MagicWeightViewNew.formatTime(chart.createTime)
            binding.weightImageNumView.setShowBottomText(true)
            binding.weightImageNumView.setShowUnit(true)
            binding.weightImageNumView.setShowBottomIcon(false)
            binding.weightImageNumView.setBottomGravity(getBottomGravity())
            binding.weightImageNumView.setBottomText(bottomStr)
            if (showNumberAnim == true) {
                binding.weightImageNumView.updateNumberWithUnit(unit, isKgUnitSupportDouble)
            } else {
                binding.weightImageNumView.postInvalidate()
            }
            // When comparison is hidden, or shareType is 1, the block turns transparent, the
            // comparison view is removed and the time line under the weight is hidden.
            if (!isCompareVisible() || shareType == 1) {
                binding.scaleWeightinfo.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
                binding.weightCompareResultView.visibility = View.GONE
                binding.weightImageNumView.setShowBottomText(false)
                binding.weightImageNumView.postInvalidate()
            }
        } else {
            // Visitors without a record get no weight block at all, and the zero placeholders
            // below are skipped.
            if (isVisitor) {
                binding.scaleWeightinfo.visibility = View.GONE
                return
            }
            Logger.i("scale1", "not datat!!!")
            // Non-visitors without a record see 0 in their unit, the no-weight text, and a no-data
            // hint in the comparison view.
            binding.weightImageNumView.setNumber(formatWeight(0f))
            binding.weightImageNumView.setNoData(false)
            binding.weightImageNumView.setShowBottomText(true)
            binding.weightImageNumView.setShowUnit(true)
            binding.weightImageNumView.setShowBottomIcon(false)
            binding.weightImageNumView.setBottomGravity(getBottomGravity())
            binding.weightImageNumView.setBottomText(ResourceUtils.getString(R.string.main_no_device_no_weight))
            binding.weightCompareResultView.setNumber(formatWeight(0f))
            binding.weightCompareResultView.setShowBottomText(true)
            binding.weightCompareResultView.setBottomText(ResourceUtils.getString(R.string.weight_compare_no_data))
            binding.weightCompareResultView.postInvalidate()
        }
    }


    /**
     * A missing record counts as fat 0. Fat 4.9 at age 30 gives false, fat 20 at age 17 gives
     * false, and fat 20 at age 18 gives true.
     */
    private fun canShowScore(): Boolean {
        return !((weightChart?.fat
                ?: 0f) < 5.0f) && currentUser.getAge() >= 18
    }

    /**
     * The range 18..80 is inclusive: age 80 shows the score block, while age 81 or 17 shows the
     * plain body-data text instead.
     */
    private fun refreshBodyScoreVisibility() {
        if (currentUser.getAge() in 18..80) {
            binding!!.clBodyscore.visibility = View.VISIBLE
            binding!!.tvBodyData.visibility = View.GONE
        } else {
            binding!!.clBodyscore.visibility = View.GONE
            binding!!.tvBodyData.visibility = View.VISIBLE
        }
    }

    /**
     * One shared Runnable, so removeCallbacks can cancel a pending run before a new one is posted.
     */
    private val animTask: Runnable by lazy { Runnable { playXiaoqing() } }

    /**
     * Debounces playback: a second call within 200 ms replaces the pending run instead of adding
     * another.
     */
    private fun scheduleAnimCheck() {
        ActivityStack.getInstance().handler.removeCallbacks(animTask)
        ActivityStack.getInstance().handler.postDelayed(animTask, 200)
    }

    /**
     * Plays the PAG animation unless the fragment is detached, the activity is finishing, or it is
     * already playing.
     */
    private fun playXiaoqing() {

        // getLifecycleActivity is checked first so that requireActivity is never reached while
        // detached, where it would throw.
        if (getLifecycleActivity() == null || requireActivity().isFinishing) {
            return
        }
        if (binding.pagXiaoqing.isPlaying) {
            return
        }
        binding.pagXiaoqing.play()
    }

    private fun stopXiaoqing() {
        binding.pagXiaoqing.stop()
    }

    /**
     * Derived from currentUser.unit, whereas the numbers on this screen use the unit read from
     * UserManager.
     */
    val unitName: String
        get() = ResourceUtils.getString(EnumWeightUnit.get(currentUser.unit.toInt()).getName())

    /**
     * Sends nothing without a record. Weight and BMI are rounded to two places, is_body_scale is
     * true when fat is above 0, and weight_comparison is always 0. A JSONException is only
     * printed.
     */
    private fun reportShare(chart: WeightChart?, type: String?) {
        if (chart == null) {
            return
        }
        val json = JSONObject()
        try {
            json.put("weight", NumberUtils.round(chart.weight, 2))
            json.put("BMI", NumberUtils.round(chart.bmi, 2))
            json.put("weight_comparison", 0)
            json.put("is_body_scale", chart.fat > 0)
            json.put("share_type", type)
            SensorsTracker.getInstance().trackJson(json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The presenter is handed to the base class before its onCreate runs; the isRegistered check
     * prevents a second registration, which EventBus rejects.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setPresenter(presenter)
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregistering first stops events from arriving during teardown; removing animTask stops a
     * pending playXiaoqing from running after the fragment is destroyed.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        weightCompareHelper?.stop()
        weightCompareHelper = null
        presenter.onDestroy()
        stopAnim()
        ActivityStack.getInstance().handler.removeCallbacks(animTask)
        super.onDestroy()
    }

    /**
     * Default is a no-op; subclasses override it to stop their own animations.
     */
    override fun stopAnim() {}

    /**
     * A change in Plus membership status redraws the target card, whose AI flag depends on
     * membership.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHaoqingPlusStatusUpdateEvent(event: HaoqingPlusEvents.StatusUpdateEvent) {
        showEmptyState()
    }

    /**
     * Reloads the score report from the stored value, passing true as the presenter's second
     * argument.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBelriMexStartEvent(event: WebViewEventBusIds.BelriMexStartEvent) {
        Logger.i("scale", "收到web微计划开始事件 >>>>>>>> 刷新")
        presenter.loadScoreReport(scoreReportVo, true)
    }

    /**
     * Reloads the target for the current user; the result is drawn by showEmptyState.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewTargetStatusRefreshEvent(event: LogicEvents.NewTargetStatusRefreshEvent) {
        presenter.loadNewTarget(currentUser)
    }

    /**
     * Only visitor mode reacts, by stopping animations; the event's content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScaleWeighingCloseRefreshView(event: ScaleModels.ChartShareData?) {
        if (isVisitor) {
            Logger.i("scale", "onScaleWeighingCloseRefreshView isVisitor stop!!....")
            stopAnim()
        }
    }

    /**
     * Only share events of type 16 are reported, together with the platform name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareSuccess(event: LogicEvents.ShareSuccessEvent) {
        if (event.type == 16) {
            reportShare(weightChart, event.platformName)
        }
    }

    /**
     * Order matters: currentUser must exist before initView reads its age. isVisitor is set after
     * initView but before refreshVisitorView and refreshWeightView, which read it.
     * refreshBodyPartImages hides ivBodyPartFull before the presenter's results can show it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast is non-null, so a missing KEY_USER argument throws here.
        currentUser = arguments?.getSerializable(KEY_USER) as UserBase
        initView()
        // A userId of 199999999 puts the fragment in visitor mode.
        isVisitor = currentUser.userId == 199999999
        refreshVisitorView()
        refreshBodyPartImages()
        updateBottomPadding()
        refreshUserInfo()
        refreshWeightView()
        loadWeightCompare()
        presenter.refreshAll(currentUser, weightChart, scoreReportVo, hasFat, isSensors)
        initShapeView()
        refreshPermissionView()
    }

    /**
     * Ages 18..80 get a two-column grid; other ages get one column, the age tip, and no
     * composition or shape sections.
     */
    private fun initView() {
        val typeface = FontUtils.getTypeface(context)
        if (currentUser.getAge() in 18..80) {
            binding.rcyBodydetail.layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        } else {
            binding.rcyBodydetail.layoutManager = GridLayoutManager(context, 1, RecyclerView.VERTICAL, false)
            binding.tvTipsCheckAge.visibility = View.VISIBLE
            binding.clWeightCompose.visibility = View.GONE
            binding.clBodyShape.visibility = View.GONE
        }
        refreshBodyScoreVisibility()
        binding.tvScore.typeface = typeface
        binding.rcyBodydetail.addItemDecoration(GridSpacingItemDecoration(2, DensityUtils.dp2px(context, 10f), false, false, true))

        // Clicks are ignored for userId 199999999. getOrNull gives null for an out-of-range
        // position, which onBodyDetailItemClick maps to BMI.
        bodyDetailAdapter = BodyDetailItemGridAdapter(requireContext(), currentUser, object : BodyDetailItemGridAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int, adapter: RecyclerView.Adapter<*>?) {
                if (currentUser.getUserId() == 199999999) {
                    return
                }
                val bodyDetailItem = bodyDetailAdapter.getItems().getOrNull(position) as BodyDetailItem?
                onBodyDetailItemClick(view, position, bodyDetailItem)
            }
        })
        // The blur flag is set before the adapter is attached, so the first bind already uses it.
        bodyDetailAdapter.isBlurEnabled = isBlurEnabled()
        binding.rcyBodydetail.adapter = bodyDetailAdapter

        binding.tvComposeWeightValue.typeface = typeface
        binding.tvComposeWaterValue.typeface = typeface
        binding.tvComposeFatValue.typeface = typeface
        binding.tvComposeProteinValue.typeface = typeface
        binding.tvComposeBoneValue.typeface = typeface

        // Copied to a local so the getter resolves the string once for all five labels.
        val unitName = unitName
        binding.tvComposeWeightUnit.text = unitName
        binding.tvComposeWaterUnit.text = unitName
        binding.tvComposeFatUnit.text = unitName
        binding.tvComposeProteinUnit.text = unitName
        binding.tvComposeBoneUnit.text = unitName
        // Loads the PAG animation and installs the scroll tracking that starts it.
        initScrollListener()

        // Each of the three overlays is visible only when blur is enabled and blurs its own
        // section at radius 4.
        binding.blurViewScore.visibility = if (isBlurEnabled()) View.VISIBLE else View.GONE
        binding.blurViewScore.setBlurredView(binding.clBodyscore)
                .setBlurRadius(4f)
                .setBlurEnabled(isBlurEnabled())
        binding.blurViewCompose.visibility = if (isBlurEnabled()) View.VISIBLE else View.GONE
        binding.blurViewCompose.setBlurredView(binding.clWeightCompose)
                .setBlurRadius(4f)
                .setBlurEnabled(isBlurEnabled())
        binding.blurViewShape.visibility = if (isBlurEnabled()) View.VISIBLE else View.GONE
        binding.blurViewShape.setBlurredView(binding.clBodyShape)
                .setBlurRadius(4f)
                .setBlurEnabled(isBlurEnabled())

        // Clipping each overlay to its background outline keeps the blur inside the section's
        // background shape.
        binding.blurViewScore.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.blurViewScore.clipToOutline = true
        binding.blurViewCompose.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.blurViewCompose.clipToOutline = true
        binding.blurViewShape.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.blurViewShape.clipToOutline = true
    }

    /**
     * Both the treemap's own click and a click on its container open the detail at position 13
     * with BODY_SHAPE.
     */
    private fun initShapeView() {
        binding.shapeView.setData(weightChart, scoreReportVo, currentUser, object : SomatoTypeTreemapView.ShapeClickListener {
            override fun onClick() {
                openBodyDetail(13, EnumBodyComposition.BODY_SHAPE)
            }
        })
        binding.clBodyShape.setOnClickListener {
            openBodyDetail(13, EnumBodyComposition.BODY_SHAPE)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Visible only when shareType is 0, which is what the factory stores.
     */
    private fun refreshPermissionView() {
        binding.tvPermission.visibility = if (shareType == 0) View.VISIBLE else View.GONE
    }

    /**
     * Chooses a capture method by the host activity's simple class name; any other name does
     * nothing.
     */
    override fun showShareDialog(activity: Activity) {
        if (checkStateInvalid()) {
            return
        }
        val pageName = activity.javaClass.simpleName
        // The user header is hidden and the bottom padding cut to 5 dp for the capture; the
        // callback restores them with a fixed 150 dp, not getBottomPadding().
        if (pageName == "ScaleFamilyMemberMainActivity") {
            binding.clUserLayout.visibility = View.GONE
            binding.clPhysicalScroolroot.setPadding(0, 0, 0, DensityUtils.dp2px(context, 5f))
            ShareHelper(activity).shareScrollView(binding.svPhysical, weightChart, currentUser) {
                binding.clUserLayout.visibility = View.VISIBLE
                binding.clPhysicalScroolroot.setPadding(0, 0, 0, DensityUtils.dp2px(context, 150f))
            }
        } else if (pageName == "NewPhysicalDataActivity") {
            // The static image is forced visible for the capture; the callback puts back the
            // visibility that showEmptyState chose from isAiTarget.
            binding.imgXiaoqing.visibility = View.VISIBLE
            ShareHelper(activity).shareScrollView(binding.svPhysical, weightChart, currentUser) {
                binding.imgXiaoqing.visibility = if (isAiTarget) View.VISIBLE else View.INVISIBLE
            }
        } else if (pageName == "NewWeightHistoryDetailActivity") {
            // The weight block is hidden and the capture runs 100 ms later; this branch restores
            // nothing afterwards.
            binding.scaleWeightinfo.visibility = View.GONE
            ActivityStack.getInstance().postDelayed({
                ShareHelper(activity).shareWithWeightInfo(binding.svPhysical, binding.scaleWeightinfo, binding.svShareRoot, binding.shareRoot, weightChart, currentUser)
            }, 100)
        }
    }

    /**
     * Reports the subclass's share flag.
     */
    override fun isAttached(): Boolean {
        return isShareEnabled()
    }

    @SuppressLint("SetTextI18n")
    override fun showTargetCallback(bodyComposition: BodyComposition) {
        // Only an explicit false takes this branch: each component whose field is positive shows a
        // fixed kilogram value converted to the display unit, e.g. 75.30 for weight.
        if (hasScale == false) {
            if (bodyComposition.i() > 0) {
                val w = 75.30f
                binding.tvComposeWeightValue.text = toDisplayWeight(w).toString()
            }

            if (bodyComposition.h() > 0) {
                val water = 40.12f
                binding.tvComposeWaterValue.text = toDisplayWeight(water).toString()
            }

            if (bodyComposition.d() > 0) {
                val fat = 18.24f
                binding.tvComposeFatValue.text = toDisplayWeight(fat).toString()
            }

            if (bodyComposition.f() > 0) {
                val protein = 12.0f
                binding.tvComposeProteinValue.text = toDisplayWeight(protein).toString()
            }

            if (bodyComposition.b() > 0) {
                val bone = 3.03f
                binding.tvComposeBoneValue.text = toDisplayWeight(bone).toString()
            }
        } else {
            var weight = 0.0f
            var water = 0.0f
            var fat = 0.0f
            var protein = 0.0f
            var bone = 0.0f

            // Each ratio is 100 minus that field and the ones after it, over 100. With g=10, c=20,
            // e=30, a=5 the ratios are 0.35, 0.45, 0.65 and 0.95, paired with heights 0.9, 0.7,
            // 0.5 and 0.3. Non-positive fields add no entry.
            val ratios = ArrayList<Float>()
            val heightRatios = ArrayList<Float>()
            if (bodyComposition.g() > 0) {
                ratios.add((100f - bodyComposition.g() -
                        bodyComposition.c() -
                        bodyComposition.e() -
                        bodyComposition.a()) / 100f)
                heightRatios.add(0.9f)
            }

            if (bodyComposition.c() > 0) {
                ratios.add((100f - bodyComposition.c() -
                        bodyComposition.e() -
                        bodyComposition.a()) / 100f)
                heightRatios.add(0.7f)
            }

            if (bodyComposition.e() > 0) {
                ratios.add((100f - bodyComposition.e() -
                        bodyComposition.a()) / 100f)
                heightRatios.add(0.5f)
            }

            if (bodyComposition.a() > 0) {
                ratios.add((100f - bodyComposition.a()) / 100f)
                heightRatios.add(0.3f)
            }

            // Both lists grow together, so the full-body image is shown only when at least one
            // field was positive.
            if (ratios.isNotEmpty() && heightRatios.isNotEmpty()) {
                binding.ivBodyPartFull.visibility = View.VISIBLE
                binding.partAlphaView.setData(ratios, heightRatios)
            }

            // Each value is converted to the display unit; its float is kept so water can be
            // derived below.
            if (bodyComposition.i() > 0) {
                val decimal = toDisplayWeight(bodyComposition.i())
                weight = decimal.toFloat()
                binding.tvComposeWeightValue.text = decimal.toString()
            }

            if (bodyComposition.d() > 0) {
                val decimal = toDisplayWeight(bodyComposition.d())
                fat = decimal.toFloat()
                binding.tvComposeFatValue.text = decimal.toString()
            }

            if (bodyComposition.f() > 0) {
                val decimal = toDisplayWeight(bodyComposition.f())
                protein = decimal.toFloat()
                binding.tvComposeProteinValue.text = decimal.toString()
            }

            if (bodyComposition.b() > 0) {
                val decimal = toDisplayWeight(bodyComposition.b())
                bone = decimal.toFloat()
                binding.tvComposeBoneValue.text = decimal.toString()
            }

            // Water is computed, not taken from h(): weight 70, fat 15, protein 11 and bone 3 give
            // 41 in the display unit. Components whose field is not positive count as 0.
            if (bodyComposition.h() > 0) {
                water = weight - fat - protein - bone
                binding.tvComposeWaterValue.text = NumberUtils.formatWeightText(unit, water, isKgUnitSupportDouble)
            }
        }
    }

    /**
     * Replaces the grid's items with the presenter's list.
     */
    override fun showChartData(chartList: ArrayList<BodyDetailItem>) {
        bodyDetailAdapter.setItems(chartList)
    }

    /**
     * Score visibility is updated first. The text is written only for visitors or users with pUId
     * 0, and it becomes "--" when there is no record or canShowScore fails.
     */
    override fun showDesc(scoreValue: String, scoreInfo: SpannableStringBuilder) {
        if (checkStateInvalid()) {
            return
        }
        if (isBodyScoreEnabled()) {
            refreshBodyScoreVisibility()
        } else {
            binding.clBodyscore.visibility = View.GONE
        }
        if (currentUser.pUId != 0 && !isVisitor) {
            return
        }
        var value = scoreValue
        if (weightChart == null) {
            value = "--"
        } else if (!canShowScore()) {
            value = "--"
        }
        binding.tvScore.text = value
        binding.tvScoreDetail.setText(scoreInfo)
        // A zero highlight colour makes tapped links not highlight; links react to taps only when
        // the card is not blurred.
        binding.tvScoreDetail.highlightColor = 0
        if (!isBlurEnabled()) {
            binding.tvScoreDetail.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Converts the status bar height to dp for the page's navHeight parameter: 72 px at density
     * 3.0 gives 24. It then opens the page through WebRouter with code 37 and tracks the
     * page-entry event.
     */
    override fun showLoading() {
        if (checkStateInvalid()) {
            return
        }
        val statuBarHeight = StatusBarUtils.getStatusBarHeight(BaseApplication.mContext)
        val density = BaseApplication.mContext.getResources().getDisplayMetrics().density
        val statuBarHeightdp = NumberUtils.toInt(NumberUtils.round(1.0f * statuBarHeight / density, 2))
        Logger.d("=============statusBarHeight=" + statuBarHeight + "density = " + density + " height" + statuBarHeightdp)
        val url = "https://plan.example/belriMex?hideNavbar=1&hideTitle=1&navHeight=" + statuBarHeightdp
        WebRouter.open(requireContext(), url, 37)
        SensorsTracker.getInstance().track("身体数据详情页进入")
    }

    /**
     * Uses the same visibility update and pUId/visitor guard as showDesc.
     */
    override fun hideLoading() {
        if (checkStateInvalid()) {
            return
        }
        if (isBodyScoreEnabled()) {
            refreshBodyScoreVisibility()
        } else {
            binding.clBodyscore.visibility = View.GONE
        }
        if (currentUser.pUId != 0 && !isVisitor) {
            return
        }
        // && binds tighter than ||, so this matches a non-null record whose source is either
        // manual add or repair; those keep whatever score text is already shown.
        if (weightChart != null && weightChart!!.dataSource == EnumDataSource.TYPE_MANUALLY_ADD.getVal() || weightChart != null && weightChart!!.dataSource == EnumDataSource.TYPE_REPAIR_ADD.getVal()) {
            // Manually added or repaired data keeps the current score view
        } else if (scoreReportVo != null && weightChart != null) {
            // Requires both the report and the record. The shape comes from BMI, fat and the user
            // and is resolved by sex; when canShowScore fails, the detail is empty and the score
            // is "--".
            val shape = EnumBodyShape.get(BodyCompositionCalculator.getBodyShape(weightChart!!.bmi, weightChart!!.fat, currentUser), currentUser.sex)
            binding.tvScoreDetail.text = if (canShowScore()) shape.briefContent else ""
            var score = "--"
            if (canShowScore()) {
                score = NumberUtils.toInt(scoreReportVo!!.scoreTotal).toString()
            }
            binding.tvScore.text = score
        }
    }


    /**
     * A null item falls back to BMI; the grid position is passed on unchanged.
     */
    fun onBodyDetailItemClick(view: View?, position: Int, item: BodyDetailItem?) {
        val composition = item?.composition ?: EnumBodyComposition.BMI
        openBodyDetail(position, composition)
    }

    override fun onResume() {
        super.onResume()
        // onResume schedules the animation check and onStop stops playback, so it plays only while
        // the screen is in the foreground.
        scheduleAnimCheck()
    }

    override fun onStop() {
        super.onStop()
        stopXiaoqing()
    }

    /**
     * Only the header is redrawn; the other sections keep the data they already show.
     */
    fun updateCurrentUser(user: UserBase) {
        currentUser = user
        refreshUserInfo()
    }

    /**
     * 打开body详情
     */
    private fun openBodyDetail(position: Int, composition: EnumBodyComposition) {
        // Disabled subclasses open nothing. Family members go by grid position, and position 10
        // opens nothing; everyone else goes by composition.
        if (isBodyDetailDisabled()) {
            return
        }
        if (isFamilyMember()) {
            if (position == 10) {
                return
            }
            ScaleFamilyMemberBodyDetailActivity.to(context, weightChart, position)
        } else {
            BodyDetailActivity.start(context, "", composition, weightChart, weightInfo, timeString)
        }
    }

    /**
     * Hides the full-body overlay until showTargetCallback has ratios. Sex 1 selects the _male
     * drawables and any other value the _female ones.
     */
    private fun refreshBodyPartImages() {
        binding.ivBodyPartFull.visibility = View.GONE
        if (currentUser.getSex() == 1) {
            binding.ivBodyPartEmpty.setImageResource(R.drawable.body_part_empty_male)
            binding.ivBodyPartFull.setImageResource(R.drawable.body_part_full_male)
        } else {
            binding.ivBodyPartEmpty.setImageResource(R.drawable.body_part_empty_female)
            binding.ivBodyPartFull.setImageResource(R.drawable.body_part_full_female)
        }
        // The tip uses UserManager's user name, not currentUser's.
        binding.tvComposeTips.text = String.format(getString(R.string.weight_compare_tips), UserManager.getInstance().getUserName())
    }

    private fun updateBottomPadding() {
        binding.clPhysicalScroolroot.setPadding(0, 0, 0, getBottomPadding())
    }

    /**
     * The PAG file is loaded only when a context is available.
     */
    private fun initScrollListener() {
        context?.let {
            val pagFile = PAGFile.Load(it.assets, "pag/xiaoqing.pag")
            binding.pagXiaoqing.setComposition(pagFile)
        }
        binding.svPhysical.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
            val rect = Rect()
            v.getHitRect(rect)
            // Any change in scrollY counts as movement; a callback without vertical change reports
            // false.
            if (Math.abs(scrollY - oldScrollY) > 0) {
                scrollListener?.invoke(true)
            } else {
                scrollListener?.invoke(false)
            }
            // Visibility tracking stops here once the view state is invalid, after the listener
            // has already been told.
            if (checkStateInvalid()) {
                return@OnScrollChangeListener
            }
            // Height 0 means the PAG view has not been laid out yet, so its visibility cannot be
            // judged.
            if (binding.pagXiaoqing.height == 0) {
                return@OnScrollChangeListener
            }
            // getLocalVisibleRect is true while any part of the view is on screen. Playback is
            // scheduled once per entry, and leaving clears the latch so the next entry plays it
            // again.
            if (binding.pagXiaoqing.getLocalVisibleRect(rect)) {
                if (!scrollAnimPlayed) {
                    scheduleAnimCheck()
                    scrollAnimPlayed = true
                }
            } else {
                scrollAnimPlayed = false
            }
        })
    }

    /**
     * The target card shows only when the subclass enables targets; otherwise it is hidden and
     * nothing else runs.
     */
    override fun showEmptyState() {
        if (checkStateInvalid()) {
            return
        }
        binding.clBodySuggest.visibility = if (isTargetEnabled()) View.VISIBLE else View.GONE
        if (!isTargetEnabled()) {
            return
        }
        val target = presenter.getVelroNo()
        val weight = presenter.getWeightChart()
        // The start weight comes from the presenter's record, then the target's start weight, then
        // 0.
        val startWeight = if (weight != null) weight.weight
        else target?.getStartWeight() ?: 0f

        // Membership is refreshed before its Plus flag is read.
        HaoqingPlusMember.instance.refresh()
        val isPlus = HaoqingPlusMember.instance.isPlusEnabled()
        val deviceVisible = isPlus && !DeviceType.deviceInfo.getDeviceList().isEmpty()
        // With targetType 2, or status 0, the AI flag is type == 2; otherwise, or with no target,
        // it is true only for Plus members with at least one device.
        isAiTarget = target?.let {
            if (it.targetType == 2) {
                it.type == 2
            } else {
                if (it.status == 0) {
                    it.type == 2
                } else {
                    deviceVisible
                }
            }
        } ?: deviceVisible
        // The animated and static images swap: AI targets hide the PAG view but keep its space
        // (INVISIBLE) and show the AI image.
        binding.pagXiaoqing.visibility = if (isAiTarget) View.INVISIBLE else View.VISIBLE
        binding.imgXiaoqing.setImageResource(if (isAiTarget) R.drawable.ic_physical_weight_target_xiaoqing_ai else R.drawable.ic_physical_weight_target_xiaoqing)
        binding.imgXiaoqing.visibility = if (isAiTarget) View.VISIBLE else View.INVISIBLE
        binding.tvVelroNoType.text = ResourceUtils.getString(if (isAiTarget) R.string.physical_weight_target_ai else R.string.physical_weight_target)
        // The handler fills the card's target texts from the target, start weight and unit name.
        val targetHandler = PhysicalVelroNoHandler(binding.clBodySuggest, binding.tvSuggestTarget, binding.tvSuggestTargetSub, target, startWeight, unitName)
        targetHandler.refresh()
    }

}

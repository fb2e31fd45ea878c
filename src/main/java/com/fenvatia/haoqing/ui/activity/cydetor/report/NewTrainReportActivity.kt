/*
 * Shows the report of a finished training plan, loaded by the user-train id carried in the
 * launching intent. onCreate asks the presenter for the report, and the presenter answers through
 * the TrainReportView callbacks that fill the summary, the burn bar chart and the weight, muscle
 * and fat curves. showTrainData stores the start and end date labels that the three curve
 * callbacks pass on; until it has run they pass null. showBurnChar splits the burn total into
 * exchange units, and taps on the change layout step through them using changeUnits and
 * changeIndex. Sharing captures the report content view as a bitmap and opens a share sheet with
 * it.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.report

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.share4.ViewBitmapCapture
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.cydetor.R
import com.fenvatia.haoqing.cydetor.databinding.ActivityTrainReportNewBinding
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean
import com.fenvatia.haoqing.logic.share.PublishTypeEnum
import com.fenvatia.haoqing.logic.share.config.YMShareConfig
import com.fenvatia.haoqing.logic.share.config.YMShareKeyboardConfig
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainReportBean
import com.fenvatia.haoqing.ui.activity.cydetor.home.ProgressTextFormatter
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainTarget
import com.fenvatia.haoqing.ui.activity.cydetor.view.reportbar.ReportBarBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.utils.common.EnumDateFormatter
import com.fenvatia.utils.common.EnumWeightUnit
import cydetor.reportbar.BurnBarAdapter
import app.util2.ShareImageUtil
import app.share2.ShareLauncher
import java.util.Date
import kotlin.math.abs
import time.format.TimeFormatter
import app.date.DateUtils2
import app.date.DensityUtils
import app.date.NumberUtils
import app.date.StringUtil
import app.util7.FontCache
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import app.util7.TouchAreaHelper
import app.util7.UserInfoUtil
import app.ui.setThrottledClickListener

/**
 * Implements TrainReportView so the presenter from createPresenter can push each part of the
 * report into the screen as it arrives.
 */
class NewTrainReportActivity() : BaseMVPViewBindingActivity<TrainReportPresenter, ActivityTrainReportNewBinding>(),
    TrainReportContract.TrainReportView {
    /**
     * Kept as a separate Lazy so the intent is read only when trainId is first used, which happens
     * in onCreate.
     */
    private val trainIdLazy = lazy { readTrainId() }
    private val trainId: Int by trainIdLazy
    /**
     * Scroll distance of 50dp, converted to pixels, at which the title bar switches from
     * transparent to white.
     */
    val scrollRange: Int by lazy { DensityUtils.dpToPx(this, 50f) }
    val digitTypeface: Typeface by lazy { FontCache.getBoldTypeface(this) }
    val textTypeface: Typeface by lazy { FontCache.getRegularTypeface(this) }
    /**
     * Its maxValue is set in showBurnChar just before the list is handed over, so the adapter
     * already has it when the new list arrives.
     */
    val burnBarAdapter: BurnBarAdapter by lazy { BurnBarAdapter(0) }
    private val weightUnitLazy = lazy { UserInfoUtil.getInstance().weightUnit }
    private val weightUnit: EnumWeightUnit by weightUnitLazy
    private val showDecimal: Boolean by lazy { UserInfoUtil.getInstance().hasTwoDecimalPrecision() }
    /**
     * Set only by showTrainData; the share module name falls back to an empty name while this is
     * still null.
     */
    private var trainReport: TrainReportBean? = null
    private var weightBars: List<ReportBarBean>? = null
    private var changeUnits: List<TrainChangeUnitBean>? = null
    /**
     * Grows by one on each accepted tap and is never reset; refreshChangeUnit wraps it with a
     * modulo.
     */
    private var changeIndex = 0
    /**
     * Start and end labels for the curve axes, formatted from the report's second-based
     * timestamps.
     */
    private var startDateText: String? = null
    private var endDateText: String? = null
    /**
     * Sum of all burn bar values, shown as the total and used to pick the exchange units.
     */
    private var totalBurn = 0

    override fun createPresenter(): TrainReportPresenter = TrainReportPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        // The report is requested with the id from the intent, which is 0 when the extra is
        // missing.
        mPresenter.loadReport(trainId)
        initView()
        binding.ivShare.setThrottledClickListener { shareReport() }
        // The title bar turns opaque once the content has scrolled a full threshold (integer ratio)
        binding.trainReportView.trainReportView.setOnScrollChangeListener { _, scrollY, _, _ ->
            val alpha = if (scrollY <= 0) 0f else if (scrollY >= scrollRange) 1f else (scrollY / scrollRange).toFloat()
            val alphaColor = if (alpha == 0f) Color.TRANSPARENT else Color.WHITE
            binding.layoutTitle.setBackgroundColor(alphaColor)
        }
    }

    /**
     * A missing intent or a missing extra both give 0.
     */
    private fun readTrainId(): Int = intent?.getIntExtra(EXTRA_USER_TRAIN_ID, 0) ?: 0

    /**
     * Counters use the bold font and the value labels the regular one; all three body unit labels
     * show the user's weight unit name.
     */
    private fun initView() {
        binding.trainReportView.tvCourseTrainCountDay.typeface = digitTypeface
        binding.trainReportView.tvCourseBurn.typeface = digitTypeface
        binding.trainReportView.tvCourseDuration.typeface = digitTypeface
        binding.trainReportView.tvPlanProgressValue.typeface = textTypeface
        binding.trainReportView.tvBurn.typeface = textTypeface
        binding.trainReportView.tvWeight.typeface = textTypeface
        binding.trainReportView.tvMuscle.typeface = textTypeface
        binding.trainReportView.tvFat.typeface = textTypeface
        binding.trainReportView.tvWeightUnit.text = UserInfoUtil.getInstance().weightUnitName
        binding.trainReportView.tvMuscleUnit.text = UserInfoUtil.getInstance().weightUnitName
        binding.trainReportView.tvFatUnit.text = UserInfoUtil.getInstance().weightUnitName
        initBurnBar()
        bindUserInfo()
    }

    private fun bindUserInfo() {
        val userBase = UserInfoUtil.getInstance().getCurrentUser()
        binding.trainReportView.shareUserNickname.text = userBase.realName
        // A null or empty avatar URL is passed as an empty string, so loadAvatar never receives
        // null.
        val url = if (StringUtil.isNullOrEmpty(userBase.avatarUrl)) "" else userBase.avatarUrl
        // The placeholder follows sex: the value 1 picks the male drawable and any other value the
        // female one.
        if (userBase.sex == "1".toShort()) {
            binding.trainReportView.shareUserImg.loadAvatar(url, com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg)
        } else {
            binding.trainReportView.shareUserImg.loadAvatar(url, com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg)
        }
    }

    fun initBurnBar() {
        // Horizontal scrolling is switched off, so every bar has to fit on screen; showBurnChar
        // sizes the gaps to fill the width.
        binding.trainReportView.rvBurnBar.layoutManager = object : LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean = false
        }
        binding.trainReportView.rvBurnBar.adapter = burnBarAdapter
        // Rapid repeat taps are ignored. With no units yet, or only one, there is nothing to
        // switch to, so a tip toast is shown instead of advancing the index.
        binding.trainReportView.layoutChange.setOnClickListener {
            if (TouchAreaHelper.isRapidRepeat(it.id)) {
                return@setOnClickListener
            }
            val units = changeUnits
            if (units == null) {
                showChangeUnitTip()
            } else if (units.size <= 1) {
                showChangeUnitTip()
            } else {
                changeIndex++
                refreshChangeUnit()
            }
        }
    }

    /**
     * Contract hook mapped to the base activity's loading dialog helpers.
     */
    override fun showLoadDialog() {
        this.showLoadDialog(false)
    }

    override fun dismissLoadDialog() {
        this.hideLoadDialog()
    }

    /**
     * Fills the summary header and plan progress. Timestamps are in seconds and are multiplied by
     * 1000 because Date takes milliseconds.
     */
    override fun showTrainData(trainReportBean: TrainReportBean) {
        trainReport = trainReportBean
        startDateText = DateUtils2.format2(Date(trainReportBean.startDate * 1000L), EnumDateFormatter.DATE_DOT_MONTH)
        endDateText = DateUtils2.format2(Date(trainReportBean.endDate * 1000L), EnumDateFormatter.DATE_DOT_MONTH)
        binding.trainReportView.shareTime.text = DateUtils2.formatWithPattern(Date(trainReportBean.endDate * 1000L), EnumDateFormatter.DATE_DOT_YEAR.formatter)
        // The muscle section is hidden when the plan goal maps to REDUCE_FAT and shown for any
        // other goal.
        binding.trainReportView.layoutTrainMuscle.visibility = if (TrainTarget.getTrainTarget(trainReportBean.goal) == TrainTarget.REDUCE_FAT) View.GONE else View.VISIBLE
        // A coursePer of exactly 100 picks the progress title; any other value picks the end
        // title.
        binding.trainReportView.tvTrainReportStatus.text = if (trainReportBean.coursePer == 100) {
            ResourceUtils.getString(R.string.sport_plan_progress_title)
        } else {
            ResourceUtils.getString(R.string.sport_plan_end_title)
        }
        binding.trainReportView.tvTrainName.text = trainReportBean.name
        binding.trainReportView.tvTrainPlanDuration.text = trainReportBean.dateRange
        binding.trainReportView.ivSummaryReportRank.setBackgroundResource(EnumTrainDesign.getInstance(trainReportBean.rank).imgId)
        binding.trainReportView.tvCourseTrainCountDay.text = trainReportBean.dayCount.toString()
        binding.trainReportView.tvCourseBurn.text = NumberUtils.roundIntToInt(trainReportBean.fatBurningCount).toString()
        binding.trainReportView.tvCourseDuration.text = TimeFormatter.IMPL.formatMinutes(trainReportBean.trainTimeCount)
        // Reports with versionCode below 3 show plain percent progress without the day unit; later
        // ones count finished days.
        binding.trainReportView.tvProgressDayUnit.visibility = if (trainReportBean.versionCode < 3) View.GONE else View.VISIBLE
        // Both branches yield a 0–100 value. For the old format it is coursePer as is, labelled
        // like " 85%". For the new format, 7 finished days out of 9 gives 0.777…, rounded half up
        // to 0.78, so about 78, labelled " 7/9".
        val progress = if (trainReportBean.versionCode < 3) {
            binding.trainReportView.tvPlanProgress.text = " " + trainReportBean.coursePer.toString() + "%"
            trainReportBean.coursePer.toLong()
        } else {
            binding.trainReportView.tvPlanProgress.text = " " + trainReportBean.finishDayCount.toString() + "/" + trainReportBean.trainDay.toString()
            // A trainDay of zero or less is treated as 1 so the division never divides by zero.
            val trainDay = if (trainReportBean.trainDay <= 0) 1 else trainReportBean.trainDay
            (NumberUtils.roundHalfUp(trainReportBean.finishDayCount * (1.0f / (trainDay * 1.0f)), 2) * 100L).toLong()
        }
        // The percent label and the progress bar, whose maximum is 100, share the same value.
        ProgressTextFormatter.setPercentTextWithSize(this, progress.toString(), binding.trainReportView.tvPlanProgressValue, 10f)
        binding.trainReportView.planProgress.setMaxValue(100L).setProgressValue(progress).invalidate()
    }

    /**
     * Fills the burn bar chart, its axis labels and the burn total, then recomputes the exchange
     * units.
     */
    override fun showBurnChar(barBeans: List<ReportBarBean>) {
        val maxValueItem = barBeans.maxByOrNull { it.values }
        val maxValue = maxValueItem?.values ?: 0
        // An all-zero or empty list shows the empty hint. The chart group becomes INVISIBLE rather
        // than GONE, so it still keeps its space.
        binding.trainReportView.tvBurnEmpty.visibility = if (maxValue > 0) View.GONE else View.VISIBLE
        binding.trainReportView.groupBurn.visibility = if (maxValue > 0) View.VISIBLE else View.INVISIBLE
        // An empty list stops here, leaving the adapter, labels and exchange units as they were.
        if (barBeans.isEmpty()) {
            return
        }
        // Subtracts four 16dp margins, two 4dp insets and 6dp for each bar from the screen width,
        // leaving the room shared among the gaps.
        val availableWidth = DensityUtils.screenWidth(this) - DensityUtils.dpToPx(this, 16f) * 4 -
            DensityUtils.dpToPx(this, 4f) * 2 -
            DensityUtils.dpToPx(this, 6f) * barBeans.size
        // Gaps number one fewer than bars, so 7 bars share the space over 6 gaps. A single bar
        // divides by 1 rather than by 0.
        val spacing = availableWidth / (barBeans.size - 1).coerceAtLeast(1)
        binding.trainReportView.rvBurnBar.addItemDecoration(com.fenvatia.haoqing.ui.activity.cydetor.view.NewTrainReportView.BarSpacingDecoration(spacing))
        burnBarAdapter.maxValue = maxValue
        binding.trainReportView.tvBurnLimitValue.text = "${maxValue}千卡"
        burnBarAdapter.setList(barBeans)
        // First and last showTime label the two ends of the axis; the early return guarantees at
        // least one bar.
        binding.trainReportView.tvBurnStartDate.text = barBeans[0].showTime
        binding.trainReportView.tvBurnEndDate.text = barBeans[barBeans.size - 1].showTime
        totalBurn = barBeans.sumOf { it.values }
        binding.trainReportView.tvBurn.text = totalBurn.toString()
        // The burn total is split into exchange units, and refreshChangeUnit shows the one at the
        // current index.
        changeUnits = TrainBurnUnitSplitter.splitIntoUnits(totalBurn)
        refreshChangeUnit()
    }

    /**
     * Kept in weightBars. The curve gets the full list, the positive readings and the date labels
     * from showTrainData.
     */
    override fun showWeightChar(barBeans: List<ReportBarBean>) {
        weightBars = barBeans
        binding.trainReportView.curveViewWeight.setData(barBeans, barBeans.filter { it.valuesF > 0 }, startDateText, endDateText)
        val nonZeroBars = barBeans.filter { it.valuesF > 0f }
        // A change needs at least two positive readings. Otherwise the value shows as zero and the
        // arrow is hidden.
        if (nonZeroBars.size > 1) {
            binding.trainReportView.ivWeightChange.visibility = View.VISIBLE
            val last = barBeans.lastOrNull { it.valuesF > 0f }?.valuesF ?: 0f
            val first = barBeans.firstOrNull { it.valuesF > 0f }?.valuesF ?: 0f
            // Last positive minus first positive: from 70.5 to 68.0 gives -2.5, which shows the
            // down arrow and the text for 2.5. A difference of exactly zero also shows the down
            // arrow.
            val diff = last - first
            if (diff > 0f) {
                binding.trainReportView.ivWeightChange.setImageResource(R.drawable.ic_sport_plan_report_up)
            } else {
                binding.trainReportView.ivWeightChange.setImageResource(R.drawable.ic_sport_plan_report_down)
            }
            binding.trainReportView.tvWeight.text = NumberUtils.formatWeightDisplay(weightUnit, abs(diff), showDecimal)
        } else {
            binding.trainReportView.tvWeight.text = NumberUtils.formatWeightDisplay(weightUnit, 0f, showDecimal)
            binding.trainReportView.ivWeightChange.visibility = View.GONE
        }
    }

    /**
     * Same rule as the weight curve, applied to muscle: the first and last positive readings give
     * the direction and size of the change.
     */
    override fun showWeightMuscleChar(barBeans: List<ReportBarBean>) {
        binding.trainReportView.curveViewMuscle.setData(barBeans, barBeans.filter { it.valuesF > 0 }, startDateText, endDateText)
        val nonZeroBars = barBeans.filter { it.valuesF > 0f }
        if (nonZeroBars.size > 1) {
            binding.trainReportView.ivMuscleChange.visibility = View.VISIBLE
            val last = barBeans.lastOrNull { it.valuesF > 0f }?.valuesF ?: 0f
            val first = barBeans.firstOrNull { it.valuesF > 0f }?.valuesF ?: 0f
            val diff = last - first
            if (diff > 0f) {
                binding.trainReportView.ivMuscleChange.setImageResource(R.drawable.ic_sport_plan_report_up)
            } else {
                binding.trainReportView.ivMuscleChange.setImageResource(R.drawable.ic_sport_plan_report_down)
            }
            binding.trainReportView.tvMuscle.text = NumberUtils.formatWeightDisplay(weightUnit, abs(diff), showDecimal)
        } else {
            binding.trainReportView.tvMuscle.text = NumberUtils.formatWeightDisplay(weightUnit, 0f, showDecimal)
            binding.trainReportView.ivMuscleChange.visibility = View.GONE
        }
    }

    /**
     * Same rule again for fat, with its own curve, arrow and value label.
     */
    override fun showWeightFatChar(barBeans: List<ReportBarBean>) {
        binding.trainReportView.curveViewFat.setData(barBeans, barBeans.filter { it.valuesF > 0 }, startDateText, endDateText)
        val nonZeroBars = barBeans.filter { it.valuesF > 0f }
        if (nonZeroBars.size > 1) {
            binding.trainReportView.ivFatChange.visibility = View.VISIBLE
            val last = barBeans.lastOrNull { it.valuesF > 0f }?.valuesF ?: 0f
            val first = barBeans.firstOrNull { it.valuesF > 0f }?.valuesF ?: 0f
            val diff = last - first
            if (diff > 0f) {
                binding.trainReportView.ivFatChange.setImageResource(R.drawable.ic_sport_plan_report_up)
            } else {
                binding.trainReportView.ivFatChange.setImageResource(R.drawable.ic_sport_plan_report_down)
            }
            binding.trainReportView.tvFat.text = NumberUtils.formatWeightDisplay(weightUnit, abs(diff), showDecimal)
        } else {
            binding.trainReportView.tvFat.text = NumberUtils.formatWeightDisplay(weightUnit, 0f, showDecimal)
            binding.trainReportView.ivFatChange.visibility = View.GONE
        }
    }

    fun showChangeUnitTip() {
        this.showToast(R.string.custom_train_report_burn_change_tip)
    }

    /**
     * Shows the exchange unit at the current index and hides the change layout when there are no
     * units.
     */
    fun refreshChangeUnit() {
        val units = changeUnits
        binding.trainReportView.layoutChange.visibility = if (units?.isNotEmpty() == true) View.VISIBLE else View.GONE
        if (units.isNullOrEmpty()) {
            return
        }
        // The modulo wraps the ever-growing index: with 3 units, a changeIndex of 4 shows the unit
        // at position 1.
        val bean = units[changeIndex % units.size]
        binding.trainReportView.ivFoodLogo.setBackgroundResource(bean.changUnit.imgId)
        // Reads, for example, " × 2" followed by the unit's name, next to that unit's image.
        binding.trainReportView.tvFoodNum.text = " × ${bean.num}${bean.changUnit.unit}"
    }

    @SuppressLint("CheckResult")
    private fun shareReport() {
        // This view is hidden so it is left out of the captured image; the share dismiss action,
        // or a failed capture, shows it again.
        binding.trainReportView.tvChangUnit.visibility = View.GONE
        // The image path is created before capturing and handed to the share config with the
        // bitmap.
        val shareImgPath = ShareImageUtil.createSportPlanPicPath(application)
        ViewBitmapCapture().captureBitmap(binding.trainReportView.trainReportContentView)
            .subscribe(object : SimpleDisposableObserver<Bitmap>(this) {
                override fun onStart() {
                    super.onStart()
                    showLoadDialog(false)
                }

                // The dialog is hidden first. An activity that is already finishing gets no share
                // sheet.
                override fun onNext(bitmap: Bitmap) {
                    super.onNext(bitmap)
                    hideLoadDialog()
                    if (isFinishing) {
                        return
                    }
                    val shareKeyboardConfig = YMShareKeyboardConfig(false, true)
                    // The module name comes from the loaded report, or is empty when none has
                    // arrived.
                    val module = ShareModuleBean(11, "运动计划完成", trainReport?.name ?: "")
                    // Image path, bitmap, max size 800 and a dismiss action are set on the
                    // builder; the dismiss action shows the exchange unit view again after the
                    // sheet closes.
                    val shareConfig = YMShareConfig.Builder(this@NewTrainReportActivity, 2, module, ShareCategoryEnum.SCROLL, PublishTypeEnum.NORMAL, shareKeyboardConfig)
                        .withImagePath(shareImgPath)
                        .withShareBitmap(bitmap)
                        .withShareMaxSize(800)
                        .withDismissAction { restoreChangeUnitView(this@NewTrainReportActivity) }
                        .build()
                    ShareLauncher(this@NewTrainReportActivity, supportFragmentManager, shareConfig).showShare()
                }

                // On a failed capture the dialog is hidden and the hidden view is restored, since
                // no share sheet will run the dismiss action.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    hideLoadDialog()
                    restoreChangeUnitView(this@NewTrainReportActivity)
                }
            })
    }

    /**
     * Takes the activity explicitly so the share callbacks can call it with the outer instance.
     */
    private fun restoreChangeUnitView(activity: NewTrainReportActivity) {
        activity.binding.trainReportView.tvChangUnit.visibility = View.VISIBLE
    }

    companion object {
        const val EXTRA_USER_TRAIN_ID = "USER_TRAIN_ID"

        @JvmStatic
        fun start(context: Context, userTrainId: Int) {
            val intent = Intent(context, NewTrainReportActivity::class.java)
            intent.putExtra(EXTRA_USER_TRAIN_ID, userTrainId)
            context.startActivity(intent)
        }
    }
}

/*
 * Shows the report for a finished training plan. onCreate asks the presenter to load the report
 * for the id taken from the intent, and the presenter answers through the show* callbacks, which
 * fill the summary, a non-scrolling burn bar chart and three body-composition curves.
 * showTrainData stores the formatted start and end dates that the curve callbacks hand to their
 * charts, so it has to run first or the curves get null dates. The burn total becomes a list of
 * change units the user cycles by tapping. shareReport captures the content view as a bitmap and
 * opens a share dialog, hiding the unit switch while it does so.
 */
package com.fenvatia.scale.ui.activity.cydetor.report

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.scale.common.ContextSubscriber
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.databinding.ActivityTrainReportNewBinding
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.lib.util.FileUtils
import com.fenvatia.scale.lib.util.FontUtil
import com.fenvatia.scale.logic.sensors.ShareModuleBean
import com.fenvatia.scale.logic.share.PublishTypeEnum
import com.fenvatia.scale.logic.share.ShareDialog
import com.fenvatia.scale.logic.share.config.YMShareConfig
import com.fenvatia.scale.logic.share.config.YMShareKeyboardConfig
import com.fenvatia.scale.logic.share.enums.ShareCategoryEnum
import com.fenvatia.scale.ui.activity.cydetor.bean.TrainReportBean
import com.fenvatia.scale.ui.activity.cydetor.home.TrainProgressHelper
import com.fenvatia.scale.ui.activity.cydetor.set.TrainTarget
import com.fenvatia.scale.ui.activity.cydetor.view.reportbar.ReportBarBean
import com.fenvatia.scale.ui.activity.main.setting.statistics.sport.SportFormatter
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.EnumDateFormatter
import com.fenvatia.utils.common.NumberUtils
import com.fenvatia.utils.common.StringUtils
import unnamed.ViewBitmapCapturer
import java.util.Date
import kotlin.math.abs

/**
 * Implements the contract's view side; the presenter built in createPresenter holds this activity
 * and pushes data back through the overridden show* and dialog methods.
 */
class NewTrainReportActivity :
    BaseMVPViewBindingActivity<NewTrainReportPresenter, ActivityTrainReportNewBinding>(),
    NewTrainReportContract.NewTrainReportView {

    /**
     * Read once on first access; a missing extra or a null intent yields 0, which is still passed
     * to loadTrainReport.
     */
    private val userTrainId by lazy {
        intent?.getIntExtra(EXTRA_USER_TRAIN_ID, 0) ?: 0
    }

    /**
     * Title bar height in pixels, used as the upper bound when the scroll listener computes its
     * fraction.
     */
    private val titleHeight by lazy {
        DensityUtil2.dpToPx(84f)
    }

    private var reportBean: TrainReportBean? = null

    /**
     * Grows by one on each tap and is never reset; refreshChangeUnit takes it modulo the list
     * size, so with 3 units an index of 4 shows entry 1.
     */
    private var changeUnitIndex = 0
    private var changeUnits: List<TrainChangeUnitBean>? = null

    /**
     * Set by showTrainData in day.month format and passed to every curve chart as its axis labels.
     */
    private var startDateText: String? = null
    private var endDateText: String? = null
    private var weightBars: List<ReportBarBean>? = null

    /**
     * Sum of the daily burn values from showBurnChar, and the input to ChangeUnitResolver.
     */
    private var totalBurn = 0

    private val burnAdapter by lazy {
        NewTrainReportBurnAdapter()
    }

    private val boldTypeface by lazy {
        FontUtil.getBoldTypeface(this)
    }

    private val normalTypeface by lazy {
        FontUtil.getNormalTypeface(this)
    }

    override fun createPresenter(): NewTrainReportPresenter {
        return NewTrainReportPresenter(this)
    }

    override fun dismissLoadDialog() {
        hideLoadDialog()
    }

    override fun showLoadDialog() {
        showLoadDialog(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarDarkMode(this, true)

        // Results arrive later through showTrainData and the chart callbacks below.
        mPresenter.loadTrainReport(userTrainId)

        initView()

        binding.ivShare.click {
            shareReport()
        }
        // The fraction is clamped to 0..1, but the background only tells zero from non-zero:
        // scrollY 0 gives transparent, while scrollY 1 already gives white.
        binding.trainReportView.trainReportView.setOnScrollChangeListener { _, scrollY, _, _ ->
            // the title bar turns white once scrolled past its height
            val fraction = if (scrollY <= 0)
                0f
            else if (scrollY >= titleHeight)
                1f
            else
                (scrollY / titleHeight).toFloat()
            binding.layoutTitle.setBackgroundColor(
                if (fraction == 0f) Color.TRANSPARENT else Color.WHITE
            )
        }
    }

    /**
     * Sets fonts and unit labels, then gives the burn RecyclerView its layout manager and adapter
     * so showBurnChar only has to fill data.
     */
    private fun initView() {
        binding.trainReportView.apply {
            tvCourseTrainCountDay.setTypeface(boldTypeface)
            tvCourseBurn.setTypeface(boldTypeface)
            tvCourseDuration.setTypeface(boldTypeface)

            tvPlanProgressValue.setTypeface(normalTypeface)
            tvBurn.setTypeface(normalTypeface)
            tvWeight.setTypeface(normalTypeface)
            tvMuscle.setTypeface(normalTypeface)
            tvFat.setTypeface(normalTypeface)

            // The same weight unit labels the weight, muscle and fat change values.
            tvWeightUnit.text = UserManager.getInstance().getWeightUnit()
            tvMuscleUnit.text = UserManager.getInstance().getWeightUnit()
            tvFatUnit.text = UserManager.getInstance().getWeightUnit()
        }
        setupBurnBar()
        bindUserInfo()
    }


    override fun showTrainData(trainReportBean: TrainReportBean) {
        reportBean = trainReportBean
        // startDate and endDate are in seconds; the Long literal makes the multiply a Long, so a
        // value such as 1,700,000,000 times 1000 does not overflow Int.
        startDateText = DateUtils2.formatDate(Date(trainReportBean.startDate * 1000L), EnumDateFormatter.DATE_DOT_MONTH)
        endDateText = DateUtils2.formatDate(Date(trainReportBean.endDate * 1000L), EnumDateFormatter.DATE_DOT_MONTH)

        binding.trainReportView.apply {
            shareTime.text = DateUtils2.formatDateByPattern(
                Date(trainReportBean.endDate * 1000L),
                EnumDateFormatter.DATE_DOT_YEAR.formatter
            )
            // The muscle section is hidden only when the goal maps to REDUCE_FAT; every other goal
            // shows it.
            layoutTrainMuscle.visibility =
                if (TrainTarget.fromValue(trainReportBean.goal) == TrainTarget.REDUCE_FAT) View.GONE else View.VISIBLE
            // coursePer of exactly 100 selects the first label; any other value selects the
            // second.
            tvTrainReportStatus.text = if (trainReportBean.coursePer == 100) "已完成" else "计划已结束"
            tvTrainName.text = trainReportBean.name
            tvTrainPlanDuration.text = trainReportBean.dateRange
            // The rank is mapped through EnumTrainDesign to the badge drawable.
            ivSummaryReportRank.setBackgroundResource(EnumTrainDesign.getInstance(trainReportBean.rank).imgId)
            tvCourseTrainCountDay.text = trainReportBean.dayCount.toString()
            tvCourseBurn.text = NumberUtils.toIntValue(trainReportBean.fatBurningCount).toString()
            tvCourseDuration.text = SportFormatter.formatDuration(trainReportBean.trainTimeCount)
            // From versionCode 3, progress is counted in days, so the day unit is shown.
            tvProgressDayUnit.visibility = if (trainReportBean.versionCode >= 3) View.VISIBLE else View.GONE

            // Before version 3 the server percentage is used as is. Otherwise finished days are
            // divided by planned days, and a trainDay of 0 or less is treated as 1 so the division
            // never uses zero. For example, 3 of 4 days gives 3 × 0.25 = 0.75, rounded to 0.75,
            // times 100 = 75.
            val per: Long = if (trainReportBean.versionCode < 3) {
                tvPlanProgress.text = " ${trainReportBean.coursePer}%"
                trainReportBean.coursePer.toLong()
            } else {
                tvPlanProgress.text = " ${trainReportBean.finishDayCount}/${trainReportBean.trainDay}"
                val trainDay = if (trainReportBean.trainDay > 0)  trainReportBean.trainDay else 1
                (NumberUtils.round(trainReportBean.finishDayCount * (1f / (trainDay.toFloat() * 1f)), 2) * 100).toLong()
            }
            // The text and the bar both show per; the bar's total of 100 makes per a percentage.
            TrainProgressHelper.setProgressText(this@NewTrainReportActivity, per.toString(), tvPlanProgressValue, 10f)

            planProgress.setTotal(100L)
                .setCurrent(per)
                .update()
        }
    }

    /**
     * 分享报告图片
     */
    @SuppressLint("CheckResult")
    private fun shareReport() {
        // The unit switch is hidden so it is left out of the captured image. It is shown again
        // when the share dialog is dismissed, or when the capture fails.
        binding.trainReportView.tvChangUnit.visibility = View.GONE
        // Cache path the share config uses for the captured image.
        val imagePath = FileUtils.getImageCachePath(MainApplication.mContext)
        // The capture result flows through a ContextSubscriber: onBegin shows loading, onNext
        // builds and shows the share dialog, and onError hides loading and restores the unit
        // switch.
        ViewBitmapCapturer().capture(
            binding.trainReportView.trainReportContentView
        ).subscribe(object : ContextSubscriber<Bitmap>(this) {
            override fun onBegin() {
                super.onBegin()
                showLoadDialog(false)
            }

            override fun onNext(bitmap: Bitmap) {
                super.onNext(bitmap)
                hideLoadDialog()

                // No dialog is shown once the activity is finishing.
                if (isFinishing) {
                    return
                }

                // The plan name falls back to an empty string when no report has been loaded yet.
                val shareModuleBean = ShareModuleBean(11, "运动计划完成", reportBean?.name ?: "")
                // The dismiss action is what makes the unit switch visible again after a
                // successful capture.
                val config = YMShareConfig.Builder(
                    this@NewTrainReportActivity,
                    2,
                    shareModuleBean,
                    ShareCategoryEnum.SCROLL,
                    PublishTypeEnum.NORMAL,
                    YMShareKeyboardConfig(false, true)
                ).withImagePath(imagePath)
                    .withShareBitmap(bitmap)
                    .withShareMaxSize(800)
                    .withDismissAction {
                        binding.trainReportView.tvChangUnit.visibility = View.VISIBLE
                    }
                    .build()

                ShareDialog(
                    this@NewTrainReportActivity,
                    supportFragmentManager,
                    config
                ).show()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                hideLoadDialog()
                binding.trainReportView.tvChangUnit.visibility = View.VISIBLE
            }
        })
    }

    /**
     * maxValue is the largest daily burn, or 0 for an empty list. With it at 0, the chart group
     * turns INVISIBLE (keeping its space) and the empty text appears.
     */
    override fun showBurnChar(barBeans: List<ReportBarBean>) {
        // show empty view
        val maxValue = barBeans.maxByOrNull { it.values }?.values ?: 0
        binding.trainReportView.groupBurn.visibility = if (maxValue > 0) View.VISIBLE else View.INVISIBLE
        binding.trainReportView.tvBurnEmpty.visibility = if (maxValue <= 0) View.VISIBLE else View.GONE

        // Visibility is settled before this return, so an empty list still shows the empty text.
        if (barBeans.isEmpty()) return

        val barSize = barBeans.size
        // Screen width minus four 16dp margins, two 4dp paddings and one 6dp bar per entry, shared
        // among the gaps between bars; one bar divides by 1. At density 3 on a 1080px screen with
        // 7 bars: (1080 − 192 − 24 − 126) / 6 = 123px.
        val spaceSize =
            (DensityUtil2.getScreenWidth() - DensityUtil2.dpToPx(16f).times(4) - DensityUtil2.dpToPx(
                4f
            ).times(2) - DensityUtil2.dpToPx(6f).times(barSize)) / (barSize - 1).coerceAtLeast(1)
        binding.trainReportView.rvBurnBar
            .addItemDecoration(BurnBarSpacing(spaceSize))
        // The maximum goes to the adapter before the list, and the same value labels the top of
        // the chart.
        burnAdapter.setMaxValue(maxValue)
        binding.trainReportView.tvBurnLimitValue.text = "${maxValue}千卡"
        burnAdapter.setList(barBeans)

        binding.trainReportView.tvBurnStartDate.text = barBeans[0].getShowTime()
        binding.trainReportView.tvBurnEndDate.text =
            barBeans[barSize - 1].getShowTime()

        // The total feeds ChangeUnitResolver, and refreshChangeUnit then shows the entry at the
        // current index.
        totalBurn = barBeans.sumOf { it.values }

        binding.trainReportView.tvBurn.text = totalBurn.toString()
        changeUnits = ChangeUnitResolver.getChangeUnits(totalBurn)
        refreshChangeUnit()
    }

    /**
     * Zero values count as missing readings. The change is the last positive value minus the first
     * positive one, shown only when there are at least two. For example, 70.4 then 68.9 gives
     * −1.5: the down icon and the text 1.5. A change of exactly 0 also gets the down icon.
     */
    override fun showWeightChar(barBeans: List<ReportBarBean>) {
        weightBars = barBeans
        with(binding.trainReportView.curveViewWeight
        ) {
            setData(barBeans, barBeans.filter { it.valuesF > 0 }, startDateText, endDateText)
        }
        val value = barBeans.filter { it.valuesF > 0 }
        if (value.size > 1) {
            binding.trainReportView.ivWeightChange.visibility = View.VISIBLE
            val change = barBeans.lastOrNull { it.valuesF > 0 }?.valuesF?.minus(
                barBeans.firstOrNull { it.valuesF > 0 }?.valuesF ?: 0f
            ) ?: 0f
            if (change > 0) {
                binding.trainReportView.ivWeightChange.setImageResource(R.drawable.ic_sport_plan_report_up)
            } else {
                binding.trainReportView.ivWeightChange.setImageResource(R.drawable.ic_sport_plan_report_down)
            }
            binding.trainReportView.tvWeight.text = abs(NumberUtils.round(change, 1)).toString()
        } else {
            binding.trainReportView.ivWeightChange.visibility = View.GONE
        }
    }

    /**
     * Same change logic as showWeightChar, applied to fat readings and the fat views.
     */
    override fun showWeightFatChar(barBeans: List<ReportBarBean>) {
        with(binding.trainReportView.curveViewFat
        ) {
            setData(barBeans, barBeans.filter { it.valuesF > 0 }, startDateText, endDateText)
        }

        val value = barBeans.filter { it.valuesF > 0 }
        if (value.size > 1) {
            binding.trainReportView.ivFatChange.visibility = View.VISIBLE
            val change = barBeans.lastOrNull { it.valuesF > 0 }?.valuesF?.minus(
                barBeans.firstOrNull { it.valuesF > 0 }?.valuesF ?: 0f
            ) ?: 0f
            if (change > 0) {
                binding.trainReportView.ivFatChange.setImageResource(R.drawable.ic_sport_plan_report_up)
            } else {
                binding.trainReportView.ivFatChange.setImageResource(R.drawable.ic_sport_plan_report_down)
            }
            binding.trainReportView.tvFat.text = abs(NumberUtils.round(change, 1)).toString()
        } else {
            binding.trainReportView.ivFatChange.visibility = View.GONE
        }
    }

    /**
     * Same change logic as showWeightChar, applied to muscle readings and the muscle views.
     */
    override fun showWeightMuscleChar(barBeans: List<ReportBarBean>) {
        with(binding.trainReportView.curveViewMuscle
        ) {
            setData(barBeans, barBeans.filter { it.valuesF > 0 }, startDateText, endDateText)
        }
        val value = barBeans.filter { it.valuesF > 0 }
        if (value.size > 1) {
            binding.trainReportView.ivMuscleChange.visibility = View.VISIBLE
            val change = barBeans.lastOrNull { it.valuesF > 0 }?.valuesF?.minus(
                barBeans.firstOrNull { it.valuesF > 0 }?.valuesF ?: 0f
            ) ?: 0f

            if (change > 0) {
                binding.trainReportView.ivMuscleChange.setImageResource(R.drawable.ic_sport_plan_report_up)
            } else {
                binding.trainReportView.ivMuscleChange.setImageResource(R.drawable.ic_sport_plan_report_down)
            }
            binding.trainReportView.tvMuscle.text = abs(NumberUtils.round(change, 1)).toString()
        } else {
            binding.trainReportView.ivMuscleChange.visibility = View.GONE
        }
    }

    private fun setupBurnBar() {
        // Horizontal scrolling is disabled, so every bar must fit on screen; the spacing from
        // showBurnChar sizes the gaps to make that so.
        val layoutManager = object : LinearLayoutManager(this, HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                // 禁止滑动
                return false
            }
        }

        binding.trainReportView.rvBurnBar.layoutManager = layoutManager
        binding.trainReportView.rvBurnBar.adapter = burnAdapter

        // Fast repeat taps are ignored. With two or more units a tap moves to the next one; with
        // one unit or none it shows a tip toast.
        binding.trainReportView.layoutChange.setOnClickListener { view ->
            if (ClickUtils.isFastClick(view.id)) {
                return@setOnClickListener
            }
            val units = changeUnits
            if (units != null && units.size > 1) {
                changeUnitIndex++
                refreshChangeUnit()
            } else {
                showBurnChangeTip()
            }
        }
    }

    private fun showBurnChangeTip() {
        showToast(R.string.custom_train_report_burn_change_tip)
    }

    /**
     * The switch is hidden when there are no units. Otherwise the index wraps by modulo, so with 2
     * units an index of 5 shows entry 1.
     */
    private fun refreshChangeUnit() {
        binding.trainReportView.layoutChange.visibility = if (changeUnits.isNullOrEmpty())
            View.GONE
        else View.VISIBLE

        val units = changeUnits
        if (units.isNullOrEmpty()) return
        val changeData = units[changeUnitIndex % units.size]
        binding.trainReportView.ivFoodLogo.setBackgroundResource(changeData.changUnit.imgId)
        binding.trainReportView.tvFoodNum.text = " × ${changeData.num}${changeData.changUnit.unit}"
    }

    /**
     * 个人信息
     */
    private fun bindUserInfo() {
        // An empty avatar URL is replaced by an empty string before loading; the sex only picks
        // the placeholder drawable.
        val userBase = UserManager.getInstance().getCurrentUser()
        binding.trainReportView.shareUserNickname.text = userBase.getRealName()

        var photoUrl = ""
        if (!StringUtils.isEmpty(userBase.getAvatarUrl())) {
            photoUrl = userBase.getAvatarUrl()
        }

        // A sex value of 1 selects the male background drawable; any other value selects the
        // female one.
        if (userBase.getSex() == "1".toShort()) {
            binding.trainReportView.shareUserImg
                .loadAvatar(photoUrl, R.drawable.setting_male_bg)
        } else {
            binding.trainReportView.shareUserImg
                .loadAvatar(photoUrl, R.drawable.setting_female_bg)
        }
    }

    companion object {
        private const val EXTRA_USER_TRAIN_ID = "USER_TRAIN_ID"

        /**
         * Builds the intent with the plan id under EXTRA_USER_TRAIN_ID, the key read back by
         * userTrainId.
         */
        @JvmStatic
        fun start(context: Context, userTrainId: Int) {
            val intent = Intent(
                context,
                NewTrainReportActivity::class.java
            )
            intent.putExtra(EXTRA_USER_TRAIN_ID, userTrainId)
            context.startActivity(intent)
        }
    }
}

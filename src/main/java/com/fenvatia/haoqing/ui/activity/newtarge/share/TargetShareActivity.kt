/*
 * Shows the result page of a weight-goal plan and lets the user share it as an image. onCreate
 * registers with EventBus and asks the presenter to load. The presenter's showTargetPlan callback
 * stores the plan and title colour, then fills the card and draws the chart. Its
 * showTargetPlanError callback shows a dialog that closes the page. Sharing renders a separate
 * TargetShareView to a bitmap through an RxJava chain and hands it to ShareLauncher. The
 * subscription is kept in shareDisposable so onDestroy can dispose it before leaving EventBus.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.share

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.app.databinding.TargetShareLayoutBinding
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.db.WeightChartDBManager
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean
import com.fenvatia.haoqing.logic.share.config.YMShareConfig
import com.fenvatia.haoqing.logic.share.config.YMShareKeyboardConfig
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum
import com.fenvatia.haoqing.logic.share.PublishTypeEnum
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.ui.activity.cydetor.view.reportbar.ReportBarBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo
import com.fenvatia.scale.R
import com.fenvatia.utils.common.EnumDateFormatter
import com.fenvatia.utils.common.EnumWeightUnit
import app.util7.DisplayUtils
import app.util7.StatusBarUtils
import app.util7.UserInfoUtil
import target.NewTargetClearHistoryEvent
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.expendfunction.getColorCompat
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import numberformat.NumberFormatUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.locator.AppRouter
import app.util2.ShareImageUtil
import app.share2.ShareLauncher
import app.date.DateUtils2
import app.date.NumberUtils
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

@Route(path = "/appmodule/activity/targetshare")
class TargetShareActivity : BaseMVPViewBindingActivity<TargetSharePresenter, TargetShareLayoutBinding>(),
    TargetShareContract.View2 {

    /**
     * Null until showTargetPlan runs. initView and shareTargetImage both do nothing while it is
     * null.
     */
    private var targetPlan: NewTargetBean? = null

    /**
     * Set in showTargetPlan from the plan status: orange-named colour when status is 1, grey-named
     * otherwise. The scroll listener paints the title bar with it once the page has scrolled.
     */
    @ColorInt
    private var titleColor: Int = -1

    /**
     * Filled in initView from UserManager and appended after every weight shown on the card.
     */
    private var unitName: String = ""
    /**
     * Holds the share chain's subscription from onSubscribe, so onDestroy can cancel a capture
     * still pending when the page closes.
     */
    private var shareDisposable: Disposable? = null

    /**
     * Read once, on first use, and reused for every conversion on the card and in TargetShareView.
     */
    private val weightUnit: EnumWeightUnit by lazy { UserInfoUtil.getInstance().weightUnit }

    /**
     * Passed only as weightToString/weightToBigDecimal's isUseDecimal (two places for kg), so it is read from
     * the user's kg-precision setting: UserInfoUtil.isImperialUnit, which the page named, stands nowhere.
     */
    private val imperialFlag: Boolean by lazy { UserManager.getInstance().isKgUnitSupportDouble }

    /**
     * Returns the lazily read flag. Every weight conversion on this page goes through here.
     */
    private fun isImperial(): Boolean = imperialFlag

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, false)
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mPresenter.share()

        initScrollListener()
    }

    private fun initScrollListener() {
        // Scroll distance in pixels after which the title bar counts as fully opaque. The pixel
        // value depends on screen density.
        val mTitleBarAlphaMinY = DisplayUtils.dpToPx(50f)
        // alphaY is a fraction from 0 to 1. Only whether it is zero is used, though. At scrollY 0
        // the bar is transparent; at any positive scroll it takes titleColor. For example, with a
        // threshold of 100 px, scrollY 25 gives 0.25, which still selects titleColor.
        binding.contentScroll.setOnScrollChangeListener { scrollX, scrollY, oldScrollX, oldScrollY ->
            val alphaY: Float = when {
                scrollY <= 0 -> {
                    StatusBarUtils.setFullScreenTransparent(this, false)
                    0f
                }
                scrollY < mTitleBarAlphaMinY -> {
                    StatusBarUtils.setFullScreenTransparent(this, false)
                    scrollY.toFloat() / mTitleBarAlphaMinY
                }
                else -> {
                    StatusBarUtils.setFullScreenTransparent(this, false)
                    1f
                }
            }
            binding.layoutTitle.setBackgroundColor(if (alphaY == 0f) 0 else titleColor)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Builds the whole card from the stored plan. It is called from showTargetPlan after
        // targetPlan and titleColor are set.
        targetPlan?.let { plan ->
            binding.contentScroll.visibility = View.VISIBLE

            // Status 1 selects the success texts, the background and the real-finish-date row. Any
            // other status selects the failure layout.
            val isTargetOk = plan.status == 1
            val type = if (plan.targetType == 1) {
                getString(R.string.new_target_detail_down)
            } else {
                getString(R.string.new_target_detail_up)
            }

            binding.card.apply {
                qrcodeLayout.layoutScaleLogoShareBottom.visibility = View.GONE
                getString(R.string.new_target_detail_down)
            }

            // The content string is a format pattern. String.format inserts the direction text
            // (down or up) chosen from targetType.
            val title = if (isTargetOk) getString(R.string.share_target_success_title)
            else getString(R.string.share_target_fail_title)
            val content = if (isTargetOk) getString(R.string.share_target_success_content)
            else getString(R.string.share_target_fail_content)
            val mid = String.format(content, type)
            binding.targetShareTitle.setRightText(getString(R.string.health_sign_in_more_sign_in_history))
            binding.shareTargetStateTitleTv.text = title
            binding.shareTargetStateContentTv.text = mid

            unitName = UserManager.getInstance().currentUnitName

            // On success the real finish date is shown and the gap to the goal is hidden. On
            // failure it is the reverse, and the planned date is relabelled as the original
            // planned date.
            if (isTargetOk) {
                binding.targetShareActivityBg.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.new_target_weight_success_bg)
                )
                binding.card.harePlanRealfinishdayLayout.visibility = View.VISIBLE
                // Plan dates are in epoch seconds. Multiplying by 1000L gives the milliseconds
                // java.util.Date expects, computed in Long.
                binding.card.sharePlanRealfinishdayValue.text = DateUtils2.formatWithPattern(
                    java.util.Date(plan.realEndDate * 1000L), EnumDateFormatter.DATE_YEAR_MONTH_DAY.formatter,
                )
                binding.card.sharePlanGotargetLayout.visibility = View.GONE
                binding.card.sharePlanFinishday.text = "计划达成日"
            } else {
                binding.targetShareActivityBg.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.new_target_weight_fail_bg)
                )
                binding.card.harePlanRealfinishdayLayout.visibility = View.GONE
                binding.card.sharePlanGotargetLayout.visibility = View.VISIBLE
                binding.card.sharePlanFinishday.text = "原计划达成日"
            }

            binding.card.sharePlanReduceweight.text = getString(R.string.new_target_detail_plan_text) + type + "速度"
            // Weekly pace is the daily change times seven, with 3 passed as the scale before unit
            // conversion. For example, 0.1 per day becomes 0.7 per week.
            val weeklyWeight = NumberUtils.roundHalfUp(plan.dailySubWeight * 7f, 3)
            val weightValue = NumberUtils.weightToString(weightUnit, weeklyWeight, isImperial())
            binding.card.sharePlanReduceweightValue.text = "$weightValue$unitName" + "/" + getString(R.string.week)
            binding.card.sharePlanFinishdayValue.text = DateUtils2.formatWithPattern(
                java.util.Date(plan.planEndDate * 1000L), EnumDateFormatter.DATE_YEAR_MONTH_DAY.formatter,
            )

            // All three weights are converted to the display unit before any subtraction.
            // Differences then match the numbers the user sees on the card.
            val startBg = NumberUtils.weightToBigDecimal(weightUnit, plan.startWeight, isImperial())
            val realEndBg = NumberUtils.weightToBigDecimal(weightUnit, plan.realEndWeight, isImperial())
            val planEndBg = NumberUtils.weightToBigDecimal(weightUnit, plan.planEndWeight, isImperial())
            // Distance between the actual end weight and the planned end weight. It is shown in
            // the go-target row, which is visible only on failure.
            val realSubPlan = abs(realEndBg.toFloat() - planEndBg.toFloat())

            binding.card.sharePlanStartweightValue.text = startBg.toString() + unitName
            binding.card.sharePlanNowweightValue.text = realEndBg.toString() + unitName
            binding.card.sharePlanGotargetValue.text =
                NumberUtils.formatWeightDisplay(weightUnit, realSubPlan, isImperial()) + unitName
            binding.card.sharePlanLostweight.text = getString(R.string.share_target_range) + type

            // targetStart is how far the user actually moved. planStartEnd is how far the plan
            // asked them to move.
            val targetStart = abs(startBg.toFloat() - realEndBg.toFloat())
            val planStartEnd = abs(startBg.toFloat() - planEndBg.toFloat())
            // Share of the planned change that was achieved. For example, 4 moved out of 5 planned
            // gives 0.8. A zero planned change yields 0 instead of dividing by zero.
            val proportion = if (planStartEnd > 0) NumberUtils.roundHalfUp(targetStart / planStartEnd, 2) else 0f
            binding.card.sharePlanLostweightValue.text =
                NumberUtils.formatWeightDisplay(weightUnit, targetStart, isImperial()) + unitName +
                        "，超过 ${NumberFormatUtil.formatPercent(proportion)} % 用户"
            // Both click handlers read state at click time. The share icon rebuilds the image from
            // targetPlan on each tap.
            binding.card.targetShareImg.click {
                shareTargetImage()
            }
            binding.targetShareTitle.getRightTextView().click {
                AppRouter.openTargetHistory(this@TargetShareActivity)
            }

            drawChart(plan)
        }
    }

    /**
     * 分享图片
     */
    @SuppressLint("CheckResult")
    fun shareTargetImage() {
        // Returns at once if no plan has loaded yet.
        val plan = targetPlan ?: return
        val imagePath = ShareImageUtil.createVelroNoPicPath(MainApplication.mContext)
        // A fresh view separate from the on-screen card, built from the same plan, unit and flag,
        // is what gets captured.
        val shareView = TargetShareView(this, plan, weightUnit, isImperial())
        // Waits 200 ms before capturing. The capture step is then moved to the main thread,
        // because measuring and drawing a view happens there.
        Observable.timer(200, TimeUnit.MILLISECONDS)
            .flatMap {
                Observable.just(shareView)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                if (it == null) {
                    Observable.error<Bitmap>(Throwable("shareView is null or activity is finish"))
                }
                //生成bitmap
                Observable.just(
                    ShareImageUtil.captureViewWithMeasureSpec(shareView, -1, WRAP_CONTENT, 0)
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(object : Observer<Bitmap> {
                // Showing the loading dialog here means it appears as soon as the chain starts.
                // onNext or onError hides it again.
                override fun onSubscribe(d: Disposable) {
                    shareDisposable = d
                    showLoadDialog(false)
                }

                override fun onNext(o: Bitmap) {
                    hideLoadDialog()
                    // The bitmap from the capture and the path from createVelroNoPicPath both go
                    // into the share config. ShareLauncher then opens the share UI over this
                    // activity's fragment manager.
                    val keyConfig = YMShareKeyboardConfig(false, true)
                    val shareData = ShareModuleBean(
                        11,
                        "体重目标报告",
                        "体重目标报告",
                    )
                    val shareConfig =
                        YMShareConfig.Builder(
                            this@TargetShareActivity,
                            2,
                            shareData,
                            ShareCategoryEnum.SCROLL,
                            PublishTypeEnum.NORMAL,
                            keyConfig,
                        )
                            .withImagePath(imagePath)
                            .withShareBitmap(o)
                            .build()
                    val shareLauncher = ShareLauncher(
                        this@TargetShareActivity,
                        this@TargetShareActivity.supportFragmentManager,
                        shareConfig,
                    )
                    shareLauncher.showShare()
                }

                // A failed capture only closes the loading dialog. No message is shown.
                override fun onError(e: Throwable) {
                    hideLoadDialog()
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Builds the two series for the chart. actualList holds each adjustment record's start point
     * plus the planned end point. planList holds the plan's start weight followed by recorded
     * weights from the database.
     */
    fun drawChart(bean: NewTargetBean) {
        // 调整记录
        val actualList = ArrayList<ReportBarBean>()
        bean.ajustRecord?.forEachIndexed { _, ajustRecordBean ->
            ReportBarBean().apply {
                date = Date(ajustRecordBean.startDate * 1000L)
                valuesF = ajustRecordBean.startWeight
                actualList.add(this)
            }
        }
        // 终点
        ReportBarBean().apply {
            date = Date(bean.planEndDate * 1000L)
            valuesF = bean.planEndWeight
            actualList.add(this)
        }

        // 实际
        val planList = ArrayList<ReportBarBean>()
        // The query range is given as day numbers in DATE_NUM form, from the plan's start day to
        // its end day.
        val startDate = DateUtils2.formatAsInt(Date(bean.planStartDate * 1000L), EnumDateFormatter.DATE_NUM)
        val endDate = DateUtils2.formatAsInt(Date(bean.planEndDate * 1000L), EnumDateFormatter.DATE_NUM)
        val chartData = WeightChartDBManager(
            this,
            11,
            arrayOf<Any>(
                UserInfoUtil.getInstance().storedUId, startDate, endDate
            )
        ).query(WeightChart::class.java)
        // Sorted using WeightChart's own ordering before the points are appended after the start
        // point.
        Collections.sort(chartData)
        // 起点
        ReportBarBean().apply {
            date = Date(bean.planStartDate * 1000L)
            valuesF = bean.startWeight
            planList.add(this)
        }
        chartData.forEachIndexed { _, weightChart ->
            val pointDate = DateUtils2.parse2(weightChart.dateNum.toString(), EnumDateFormatter.DATE_NUM)
            val xValue = DateUtils2.formatWithPattern(pointDate, EnumDateFormatter.DATE_MONTH_NUM_1.formatter)
            ReportBarBean(xValue, weightChart.weight).apply {
                date = pointDate
                planList.add(this)
            }

        }
        // Adds one so both end days are counted. For example, if daysBetween gives 27, the chart
        // spans 28 days.
        val days = DateUtils2.daysBetween(Date(bean.planStartDate * 1000L), Date(bean.planEndDate * 1000L)) + 1
        binding.card.chartView.setNeedDrawDotted(false)
        binding.card.chartView.setData(actualList, planList, bean.totalWeek, days)
    }

    /**
     * Any clear-history event closes this page. It is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewTargetClearHistoryEvent(event: NewTargetClearHistoryEvent) {
        finish()
    }

    override fun showLoading(isShow: Boolean) {
        if (isShow) showLoadDialog(true) else hideLoadDialog()
    }

    override fun showShareWindows() {
    }

    /**
     * Colour is set before initView, because the scroll listener reads titleColor at any later
     * scroll.
     */
    override fun showTargetPlan(targetBean: NewTargetBean) {
        targetPlan = targetBean
        titleColor = if (targetBean.status == 1) {
            this.getColorCompat(R.color.color_FEA723)
        } else {
            this.getColorCompat(R.color.color_8B8F96)
        }
        initView()
    }

    /**
     * The dialog has only a confirm button and cannot be cancelled. The only way out is
     * confirming, which finishes the activity.
     */
    override fun showTargetPlanError(msg: String) {
        val dialog = YmDialogYesNo(this, msg)
        dialog.setBtnNoVisible(false)
            .setBtnYesText(getString(R.string.sure)) { dialogInterface, _ ->
                dialogInterface.dismiss()
                finish()
            }
        dialog.setCancelable(false)
        // Skipped while finishing, since showing a dialog over a closing window can throw.
        if (!isFinishing) {
            dialog.show()
        }
    }

    override fun createPresenter(): TargetSharePresenter = TargetSharePresenter(this, this)

    /**
     * The share subscription is disposed first, so the capture chain cannot call back into the
     * page after it is destroyed.
     */
    override fun onDestroy() {
        shareDisposable?.dispose()
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}

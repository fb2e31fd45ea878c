/*
 * Shows the outcome of a weight-target plan as a shareable page and lets the user share it as an
 * image. onCreate asks the presenter to load the plan, and showTargetPlan is the callback that
 * stores the bean, chooses the accent colour and fills the page through initView and drawChart.
 * The stored targetBean is shared by the page builders and by share(), which renders a
 * TargetShareView to a bitmap through an RxJava chain and opens a ShareDialog with it. The one
 * disposable that chain creates is kept so onDestroy can cancel it, and an EventBus event that
 * clears the target history closes the screen.
 */
package com.fenvatia.scale.ui.activity.newtarge.share

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.databinding.TargetShareLayoutBinding
import com.fenvatia.scale.lib.util.FileUtils
import com.fenvatia.scale.logic.bean.WeightChart
import com.fenvatia.scale.logic.sensors.ShareModuleBean
import com.fenvatia.scale.logic.share.config.YMShareConfig
import com.fenvatia.scale.logic.share.config.YMShareKeyboardConfig
import com.fenvatia.scale.logic.share.ShareDialog
import com.fenvatia.scale.logic.share.enums.ShareCategoryEnum
import com.fenvatia.scale.ui.activity.cydetor.view.reportbar.ReportBarBean
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.scale.ui.activity.newtarge.help.TargetCalculator
import com.fenvatia.scale.ui.activity.newtarge.history.TargetHistoryActivity
import com.fenvatia.scale.ui.activity.main.appscore.AppScoreHelper
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.dialog.ConfirmDialog
import com.fenvatia.scale.expendfunction.getColorCompat
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.utils.common.EnumDateFormatter
import com.fenvatia.utils.common.NumberUtils
import com.fenvatia.utils.common.DateUtils2

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.Collections
import java.util.Date
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.EventMessages
import unnamed.IoScheduler
import unnamed.MainScheduler
import unnamed.WeightChartDao

class TargetShareActivity : BaseMVPViewBindingActivity<TargetSharePresenter, TargetShareLayoutBinding>(), TargetShareContract.NewTargetDetailView {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TargetShareActivity()::class.java))
        }
    }

    /**
     * The presenter gets this activity both as its Context and as the view that receives
     * showTargetPlan, showTargetPlanError and showLoading.
     */
    override fun createPresenter() = TargetSharePresenter(this, this)

    /**
     * Null until showTargetPlan runs; initView and share() do nothing while it is null.
     */
    private var targetBean: NewTargetBean? = null
    private var unitName = ""
    /**
     * White only until a plan arrives; showTargetPlan then sets it to the success or failure
     * colour, which the scroll listener paints behind the title.
     */
    private var titleColor: Int = Color.WHITE
    /**
     * Set in onSubscribe of the share chain so onDestroy can cancel a render that is still
     * pending.
     */
    private var shareDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarStyle(this, false)
        // The check keeps a second register call from reaching EventBus, which rejects a
        // subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Loading starts before the scroll listener is attached; the page content is only filled
        // once showTargetPlan supplies a bean.
        mPresenter.loadTargetPlan()
        setupScrollListener()
    }

    private fun setupScrollListener() {
        //滚动颜色渐变区间
        var dis = DensityUtil2.dpToPx(50f)
        // The title bar is transparent only while scrollY is zero or less; any scroll above zero
        // shows the full titleColor. For example, with dis at 150 px a scrollY of 30 gives a
        // percent of 0.2 and still paints titleColor.
        binding.contentScroll.setOnScrollChangeListener { _, scrollY, _, _ ->
            var percent: Float
            if (scrollY <= 0) {
                percent = 0f
                StatusBarUtil.setStatusBarStyle(this, false)
            } else if (scrollY >= dis) {
                percent = 1f
                StatusBarUtil.setStatusBarStyle(this, false)
            } else {
                percent = scrollY.toFloat() / dis
                StatusBarUtil.setStatusBarStyle(this, false)
            }
            var color = if (percent == 0f) {
                Color.TRANSPARENT
            } else {
                titleColor
            }
            binding.layoutTitle.setBackgroundColor(color)
        }
    }

    override fun onDestroy() {
        // The share subscription is disposed before the activity tears down, so a bitmap that
        // finishes later does not open a dialog on a destroyed screen.
        shareDisposable?.dispose()
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Released on every destroy, whether or not a share ever happened.
        AppScoreHelper.release()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewTargetClearHistoryEvent(event: EventMessages.NewTargetClearHistoryEvent) {
        finish()
    }


    override fun showTargetPlan(targetBean: NewTargetBean) {
        this@TargetShareActivity.targetBean = targetBean
        // Status 1 means the plan succeeded; that case gets the orange colour and every other
        // status gets grey.
        titleColor = if (targetBean.status == 1) getColorCompat(
            this,
            R.color.color_FEA723
        ) else getColorCompat(this, R.color.color_8B8F96)
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        targetBean?.let { bean ->
            binding.contentScroll.visibility = View.VISIBLE
            val isSuccess = bean.status == 1
            // targetType 1 is treated as a weight-loss plan and picks the "down" wording; any
            // other value picks "up". The same flag switches the sign of every difference computed
            // below.
            val flag = bean.targetType == 1
            val direction =
                if (flag) getString(R.string.new_target_detail_down) else getString(R.string.new_target_detail_up)
            binding.card.qrcodeLayout.layoutScaleLogoShareBottom.visibility = View.GONE
            getString(R.string.new_target_detail_down)

            val stateTitle = if (isSuccess) getString(R.string.share_target_success_title) else getString(
                            R.string.share_target_fail_title)
            val format = if (isSuccess) getString(R.string.share_target_success_content) else getString(
                R.string.share_target_fail_content)
            // The chosen success or failure template gets the direction word substituted into its
            // format placeholder.
            val stateContent = String.format(format, direction)

            binding.targetShareTitle.rightText =
                getString(R.string.health_sign_in_more_sign_in_history)
            binding.shareTargetStateTitleTv.text = stateTitle
            binding.shareTargetStateContentTv.text = stateContent
            unitName = UserManager.getInstance().currentUnitName
            if (isSuccess) {
                binding.targetShareActivityBg.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.new_target_weight_success_bg
                    )
                )

                binding.card.harePlanRealfinishdayLayout.visibility = View.VISIBLE
                binding.card.sharePlanRealfinishdayValue.text =
                    DateUtils2.formatDate(
                        Date(bean.realEndDate * 1000L), EnumDateFormatter.DATE_YEAR_MONTH_DAY
                    )
                // A successful plan shows the real finish date and hides the overshoot row; a
                // failed plan does the reverse.
                binding.card.sharePlanGotargetLayout.visibility = View.GONE
                binding.card.sharePlanFinishday.text = "计划达成日"
            } else {
                binding.targetShareActivityBg.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.new_target_weight_fail_bg
                    )
                )

                binding.card.harePlanRealfinishdayLayout.visibility = View.GONE
                binding.card.sharePlanGotargetLayout.visibility = View.VISIBLE
                binding.card.sharePlanFinishday.text = "原计划达成日"
            }
            binding.card.sharePlanReduceweight.text =
                getString(R.string.new_target_detail_plan_text) + direction + "速度"
            // The daily amount is kept to two decimals before it is multiplied by 7, then rounded
            // again to one decimal for display. For example, 0.143 per day becomes 0.14, then 0.98
            // per week before the unit change.
            val weekWeight = DensityUtil2.convertWeight(DensityUtil2.keepDecimals(bean.dailySubWeight, 2) * 7f)
            binding.card.sharePlanReduceweightValue.text =
                "${NumberUtils.roundFloat(weekWeight, 1)}$unitName/" + getString(R.string.week)
            binding.card.sharePlanFinishdayValue.text = DateUtils2.formatDate(
                Date(bean.planEndDate * 1000L), EnumDateFormatter.DATE_YEAR_MONTH_DAY
            )
            val startWeight = DensityUtil2.convertWeight(bean.startWeight)
            val nowWeight = DensityUtil2.convertWeight(bean.realEndWeight)
            val targetWeight = DensityUtil2.convertWeight(bean.planEndWeight)
            //预计超过的阈值
            var overWeight =
                if (flag) nowWeight - targetWeight else targetWeight - nowWeight
            binding.card.sharePlanStartweightValue.text = "$startWeight${unitName}"
            binding.card.sharePlanNowweightValue.text = "$nowWeight${unitName}"
            binding.card.sharePlanGotargetValue.text =
                "${NumberUtils.roundFloat(overWeight, 1)}${unitName}"
            binding.card.sharePlanLostweight.text =
                getString(R.string.share_target_range) + direction
            //总共减去的体重
            val totalOverWeight = if (flag) startWeight - nowWeight else nowWeight - startWeight
            //计划减重总重量
            val targetTotalOverWeight = if (flag) startWeight - targetWeight else targetWeight - startWeight
            // The guard skips the division when the planned change is zero or points the wrong
            // way, and shows 0 instead. For example, start 80, target 70 and current 72 give 8 /
            // 10 = 0.8.
            var overPercent =
                if (targetTotalOverWeight > 0) NumberUtils.roundFloat(
                    totalOverWeight / targetTotalOverWeight,
                    2
                ) else 0f
            // The progress ratio, not a percentage, is passed to TargetCalculator, which produces
            // the number shown before the "% of users" text.
            binding.card.sharePlanLostweightValue.text =
                "${NumberUtils.roundFloat(totalOverWeight, 1)}${unitName}，超过 ${
                    TargetCalculator.calculateExceedPercent(
                        overPercent
                    )
                } % 用户"

            // The listeners are attached again each time showTargetPlan runs; a later attach
            // replaces the earlier one.
            binding.card.targetShareImg.click {
                share()
            }
            binding.targetShareTitle.rightTextView.click {
                TargetHistoryActivity.start(this@TargetShareActivity)
            }
            drawChart(bean)
        }
    }

    private fun drawChart(bean: NewTargetBean) {
        val targetLines = mutableListOf<ReportBarBean>()
        // Each plan adjustment adds a point at its start date and start weight, so the target line
        // bends wherever the plan was changed.
        bean.ajustRecord?.let { list ->
            for (i in 0 until list.size) {
                val it = list[i]
                val line = ReportBarBean()
                line.date = Date(it.startDate * 1000L)
                line.valuesF = it.startWeight
                targetLines.add(line)
            }
        }
        val endTargetLine = ReportBarBean()
        endTargetLine.date = Date(bean.planEndDate * 1000L)
        endTargetLine.valuesF = bean.planEndWeight
        // The planned end point is always appended last, so the target line has at least one point
        // even with no adjustments.
        targetLines.add(endTargetLine)

        val list = mutableListOf<ReportBarBean>()
        val dateStart =
            DateUtils2.toDateNum(Date(bean.planStartDate * 1000L), EnumDateFormatter.DATE_NUM)
        val dateEnd =
            DateUtils2.toDateNum(Date(bean.planEndDate * 1000L), EnumDateFormatter.DATE_NUM)
        // weights of the current user between the plan's start and end date numbers
        val weights = WeightChartDao(
            this,
            11,
            arrayOf<Any>(UserManager.getInstance().userId, dateStart, dateEnd)
        ).query(WeightChart::class.java)
        // Sorting depends on how WeightChart defines its natural order; the chart gets the
        // readings in that order.
        Collections.sort(weights)

        val startTargetBean = ReportBarBean()
        startTargetBean.date = Date(bean.planStartDate * 1000L)
        startTargetBean.valuesF = bean.startWeight
        // The plan's starting weight is put first, so the measured line begins at the plan start
        // even when no reading exists for that day.
        list.add(startTargetBean)

        for (i in 0 until weights.size) {
            // Each dateNum is parsed back into a Date, both to place the point and to build its
            // month label.
            val date = DateUtils2.parseDate(weights[i].dateNum.toString(), EnumDateFormatter.DATE_NUM)
            val dateStr = DateUtils2.formatDatePattern(
                date,
                EnumDateFormatter.DATE_MONTH_NUM_1.formatter
            )
            val reportBarBean = ReportBarBean(dateStr, weights[i].weight)
            reportBarBean.date = date
            list.add(reportBarBean)
        }
        // The +1 counts both end days. For example, a plan whose start and end are 29 days apart
        // spans 30 days.
        val totalDay = DateUtils2.daysBetween(
            Date(bean.planStartDate * 1000L),
            Date(bean.planEndDate * 1000L)
        ) + 1
        binding.card.chartView.setNeedDrawDotted(false)
        binding.card.chartView.setChartData(
            targetLines, list, bean.totalWeek, totalDay
        )
    }


    override fun showShareWindows() {
    }

    override fun showTargetPlanError(msg: String) {
        val dialog = ConfirmDialog(this, msg)
        // With no cancel button and a non-cancelable dialog, the only way out is confirm, which
        // also closes the activity.
        dialog.setCancelVisible(false).setConfirmButton(getString(R.string.sure))
        { dialog: DialogInterface, which: Int -> onErrorDialogConfirm(dialog, which) }
        dialog.setCancelable(false)
        // The dialog is not shown when the activity is already finishing, because its window would
        // be going away.
        if (!isFinishing) {
            dialog.show()
        }
    }

    private fun onErrorDialogConfirm(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        finish()
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            showLoadDialog(true)
        } else {
            hideLoadDialog()
        }
    }

    @SuppressLint("CheckResult")
    private fun share() {
        // share() can be reached only after initView has run, but the check still covers a null
        // bean before the `!!` below.
        if (targetBean == null) {
            return
        }
        val path = FileUtils.getShareImagePath(MainApplication.mContext)
        val shareTargetBgView = TargetShareView(this, targetBean!!)
        // The 200 ms timer delays the render briefly before the view is drawn. The bitmap is drawn
        // after a switch to the main thread, and the result is delivered on the main thread again.
        Observable.timer(200, TimeUnit.MILLISECONDS)
            .flatMap { wrapShareView(shareTargetBgView, it) }
            .observeOn(MainScheduler.mainThread())
            .flatMap { view -> renderShareBitmap(shareTargetBgView, view) }
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
            .unsubscribeOn(IoScheduler.io())
            .subscribe(object : Observer<Bitmap> {
                // The loading dialog opens as soon as the chain is subscribed and is closed in
                // onNext or onError.
                override fun onSubscribe(disposable: Disposable) {
                    shareDisposable = disposable
                    showLoadDialog(false)
                }

                override fun onNext(bitmap: Bitmap) {
                    hideLoadDialog()
                    val shareDialog = ShareDialog(
                        this@TargetShareActivity, supportFragmentManager, YMShareConfig.Builder(
                            this@TargetShareActivity,
                            2,
                            ShareModuleBean(
                                11,
                                "体重目标报告",
                                "体重目标报告"
                            ),
                            ShareCategoryEnum.SCROLL,
                            shareKeyboardConfig = YMShareKeyboardConfig(false, true)
                        ).withImagePath(path).withShareBitmap(bitmap)
                            .build()
                    )
                    shareDialog.show()
                }

                override fun onError(throwable: Throwable) {
                    // A failed render only hides the loading dialog; the user sees no message and
                    // no share dialog.
                    hideLoadDialog()
                }

                override fun onComplete() {
                }
            })
    }

    private fun renderShareBitmap(
        shareTargetBgView: TargetShareView,
        view: View?
    ): ObservableSource<Bitmap> {
        if (view == null) {
            Observable.error<Bitmap>(Throwable("shareView is null or activity is finish"))
        }
        // Measures shareTargetBgView at full width with a height that wraps its content, then
        // draws it into the bitmap that is emitted.
        return Observable.just(
            FileUtils.viewToBitmap(
                shareTargetBgView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                0
            )
        )
    }

    private fun wrapShareView(
        shareTargetBgView: TargetShareView,
        it: Long
    ): ObservableSource<TargetShareView> {
        // The timer tick is ignored; this only turns the delay into an emission of the share view
        // so the next step can render it.
        return Observable.just(
            shareTargetBgView
        )
    }

}

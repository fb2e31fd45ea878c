/*
 * Draws a share card for a completed weight target: the user's avatar and name, an optional
 * slogan, a summary of weight changed and days taken, and a chart. Callers must pass the target
 * through setData before initData runs, because initData does nothing without it. The chart joins
 * two series: planned points from the adjust records plus the plan end, and actual points from the
 * start weight plus stored weight rows inside the plan's date range. All child views are bound
 * once during construction, and a flower animation is started 500 ms after the data is shown.
 */
package com.fenvatia.scale.ui.activity.newtarge.share

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.scale.expendfunction.appendSpannedText
import com.fenvatia.haoqing.logic.bean.WeightChart
import app.loader.Loader as ShareView
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.cydetor.view.reportbar.ReportBarBean
import com.fenvatia.scale.ui.activity.newtarge.charview.NewTargetDetailCharView
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.scale.ui.view.AvatarView
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView
import com.fenvatia.scale.ui.view.lottie.LottieAnimHelper
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.EnumDateFormatter
import com.fenvatia.utils.common.NumberUtils
import kotlin.math.abs
import unnamed.WeightChartDao
import java.util.Date

/**
 * Implements the ShareView contract through initData and load; load does nothing here.
 */
class TargetCompleteShareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ShareView {

    /**
     * If this is still null, initData returns without touching any view.
     */
    private var targetBean: NewTargetBean? = null
    private lateinit var chartView: NewTargetDetailCharView
    private lateinit var headImg: AvatarView
    private lateinit var nameTv: TextView
    private lateinit var scrollLayout: NestedScrollView
    private lateinit var shareLayout: ConstraintLayout
    /**
     * Nullable, so a layout without the flower view simply skips the animation.
     */
    private var flowerLayout: CustomLottieView? = null

    private lateinit var declarationTv: TextView
    private lateinit var declarationLayout: ConstraintLayout
    private lateinit var processTv: TextView

    init {
        initViews()
    }

    private fun initViews() {
        // Every findViewById below depends on this layout being inflated into this view first.
        inflate(context, R.layout.layout_target_completed_share_view, this)
        headImg = this.findViewById(R.id.iv_target_completed_share_dialog_head)
        nameTv = this.findViewById(R.id.tv_target_completed_share_dialog_name)
        declarationTv = this.findViewById(R.id.tv_declaration_target_completed_share_dialog)
        declarationLayout = this.findViewById(R.id.new_target_declaration_layout)
        processTv = this.findViewById(R.id.tv_target_completed_process)

        shareLayout = this.findViewById(R.id.target_completed_share_layout)
        scrollLayout = this.findViewById(R.id.animLayout)
        chartView = this.findViewById(R.id.chartView)
        flowerLayout = this.findViewById(R.id.flower_layout)

    }


    private fun drawWeightChart(bean: NewTargetBean) {
        val reportBars = arrayListOf<ReportBarBean>()

        // Planned series: each adjust record adds its start date and start weight. Timestamps are
        // in seconds, so 1700000000 becomes 1700000000000 ms.
        val list = bean.ajustRecord
        list?.let {
            it.indices.forEach { textNum ->
                val recordItem = it[textNum]
                val ajustBean = ReportBarBean()
                ajustBean.date = Date(recordItem.startDate.toLong() * 1000)
                ajustBean.valuesF = recordItem.startWeight
                reportBars.add(ajustBean)
            }
        }
        // The plan end point is added last, so the planned series always ends at the target
        // weight.
        val currBean = ReportBarBean()
        currBean.date = Date(bean.planEndDate.toLong() * 1000)
        currBean.valuesF = bean.planEndWeight
        reportBars.add(currBean)
        val reportAccessories = arrayListOf<ReportBarBean>()
        val start = DateUtils2.dateToNum(
            Date(bean.planStartDate.toLong() * 1000),
            EnumDateFormatter.DATE_NUM
        )
        val end = DateUtils2.dateToNum(
            Date(bean.planEndDate.toLong() * 1000),
            EnumDateFormatter.DATE_NUM
        )
        // Rows are queried for the current user between the plan's start and end date numbers.
        val dbData = WeightChartDao(
            context, 11, arrayOf(
                UserManager.getInstance().userId,
                start,
                end
            )
        ).query(WeightChart::class.java)

        // Reverses the rows in place; realData refers to the same list.
        dbData.reverse()
        val realData = dbData

        // The actual series starts at the plan start date with the starting weight, ahead of the
        // stored rows.
        val actualBean = ReportBarBean()
        actualBean.date = Date(bean.planStartDate.toLong() * 1000)
        actualBean.valuesF = bean.startWeight.toFloat()
        reportAccessories.add(actualBean)
        // Each row's dateNum is parsed back to a Date, and its label is formatted with
        // DATE_MONTH_NUM_1.
        realData.indices.forEach { index ->
            val date = DateUtils2.parseDate(
                realData[index].dateNum.toString(),
                EnumDateFormatter.DATE_NUM
            )
            val realBean = ReportBarBean(
                DateUtils2.formatDate(
                    date,
                    EnumDateFormatter.DATE_MONTH_NUM_1.formatter
                ),
                (realData[index].weight)
            )
            realBean.date = date
            reportAccessories.add(realBean)
        }


        // The +1 makes the count include both the start day and the end day.
        val dayCount =
            DateUtils2.daysBetween(
                Date(bean.planStartDate.toLong() * 1000),
                Date(bean.planEndDate.toLong() * 1000)
            ) + 1
        // Turned off before setData so the chart is drawn without the dotted line.
        chartView.needDrawDotted = false
        chartView.setData(reportBars, reportAccessories, bean.totalWeek, dayCount)
    }

    override fun initData() {
        val bean = targetBean ?: return
        val userBase = UserManager.getInstance().userBase
        // Sex 1 picks the male default avatar; any other value picks the female one.
        val avatarDefault =
            if (userBase.sex == 1) R.drawable.setting_male_bg else R.drawable.setting_female_bg
        headImg.loadAvatarUrl(userBase.avatarUrl, avatarDefault)
        nameTv.text = userBase.realName
        // The slogan row is only ever made visible here and never hidden, so a reused view keeps
        // its earlier visibility when the slogan is null.
        bean.slogan?.let {
            declarationLayout.visibility = View.VISIBLE
            declarationTv.text = bean.slogan
        }
        // targetType 0 picks the gain label and any other value the loss label. abs drops the
        // sign, so a start of 70 and an end of 65.5 show 4.5 in the user's unit. The day count
        // runs from planStartDate to realEndDate plus one, while the chart uses planEndDate.
        processTv.appendSpannedText(if (bean.targetType == 0) "累计增重" else "累计减重 ")
            .appendSpannedText(
                NumberUtils.formatWeightByUnit(
                    UserManager.getInstance().weightUnit, abs(bean.realEndWeight - bean.startWeight), 1
                ).toString(),
                ContextCompat.getColor(context, R.color.app_theme_blue),
                26f, FontUtils.getTypeface(context), true
            )
            .appendSpannedText(" " + UserManager.getInstance().weightUnitName)
            .appendSpannedText(
                "，计划持续 "
            )
            .appendSpannedText(
                (DateUtils2.daysBetweenTimestamps(bean.planStartDate, bean.realEndDate) + 1).toString(),
                ContextCompat.getColor(context, R.color.app_theme_blue),
                26f, FontUtils.getTypeface(context), true
            )
            .appendSpannedText(
                " 天"
            )
        // The chart is drawn after the text, from the same bean.
        drawWeightChart(bean)
        // Delayed by 500 ms through ActivityStack; nothing plays if flowerLayout is null.
        ActivityStack.getInstance().runDelayed({ playFlowerAnimation() }, 500L)
    }

    private fun playFlowerAnimation() {
        flowerLayout?.let {
            LottieAnimHelper(it).prepare().play()
        }
    }

    /**
     * Only stores the bean; nothing is shown until initData runs.
     */
    fun setData(bean: NewTargetBean?) {
        targetBean = bean
    }

    override fun load() {
    }

}

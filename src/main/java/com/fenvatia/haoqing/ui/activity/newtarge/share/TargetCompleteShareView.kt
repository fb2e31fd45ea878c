/*
 * Renders a target-completion share card from a NewTargetBean: the user's avatar and name,
 * optional slogan, a styled progress sentence, a weight chart and a delayed flower animation.
 * Callers pass the bean with setData and then call initData; initData does nothing while no bean
 * is set. initViews inflates the layout in the constructor, so every view field is assigned before
 * any data method runs. The chart draws two series: correction points built from the target's
 * adjust records, and stored weight records queried for the plan's date range.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.share

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import app.date.DateUtils2
import app.date.NumberUtils
import android.os.Handler
import android.os.Looper
import app.loader.Loader
import app.ui.appendStyledText
import app.util7.FontCache
import app.util7.UserInfoUtil

import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.db.WeightChartDBManager
import com.fenvatia.haoqing.ui.activity.cydetor.view.reportbar.ReportBarBean
import com.fenvatia.haoqing.ui.activity.newtarge.charview.NewTargetDetailCharView
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.view.AvatarView
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView
import com.fenvatia.haoqing.ui.view.lottie.LottieAnimPlayer
import com.fenvatia.scale.R
import com.fenvatia.utils.common.EnumDateFormatter

import java.util.Date


/**
 * 目标完成图片分享页面
 */
class TargetCompleteShareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defYStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defYStyleAttr), Loader {

    /**
     * Stays null until setData runs; while it is null, initData leaves every view untouched.
     */
    private var targetBean: NewTargetBean? = null//目标详情

    private lateinit var headImg: AvatarView//个人头像
    private lateinit var nameTv: TextView//个人名字
    private lateinit var declarationTv: TextView//个人宣言
    private lateinit var declarationLayout: ConstraintLayout//个人宣言区域
    private lateinit var processTv: TextView//目标完成进度语句
    private lateinit var shareLayout: ConstraintLayout//分享区域
    private lateinit var animScroll: NestedScrollView//动画区域
    private lateinit var chartView: NewTargetDetailCharView//曲线图
    /**
     * Nullable, so playFlowerAnimation does nothing when no flower view is found.
     */
    private var flowerView: CustomLottieView? = null//花朵动画区域

    init {
        initViews()
    }

    private fun initViews(){
        // Attaches the layout as children of this view; the lookups below depend on it.
        inflate(context, R.layout.layout_target_completed_share_view, this)
        headImg = findViewById(R.id.iv_target_completed_share_dialog_head)
        nameTv = findViewById(R.id.tv_target_completed_share_dialog_name)
        declarationTv = findViewById(R.id.tv_declaration_target_completed_share_dialog)
        declarationLayout = findViewById(R.id.new_target_declaration_layout)
        processTv = findViewById(R.id.tv_target_completed_process)
        shareLayout = findViewById(R.id.target_completed_share_layout)
        animScroll = findViewById(R.id.animLayout)
        chartView = findViewById(R.id.chartView)
        flowerView = findViewById(R.id.flower_layout)
    }

    /**
     * Builds two point lists: userCorrection (adjust-record start points, then the plan end) and
     * weiArray (the plan start, then stored records).
     */
    private fun showWeightChart(targetBean: NewTargetBean){
        val userCorrection: MutableList<ReportBarBean> = mutableListOf()
        targetBean.ajustRecord?.forEach { itemTime ->
            ReportBarBean().also { item ->
                item.date = Date(itemTime.startDate * 1000L)
                item.valuesF = itemTime.startWeight
                userCorrection.add(item)
            }
        }
        val endBean = ReportBarBean()
        endBean.date = Date(targetBean.planEndDate * 1000L)
        endBean.valuesF = targetBean.planEndWeight
        // The plan end point is appended last, so the correction series ends at the planned end
        // weight.
        userCorrection.add(endBean)

        // 计算权重纪录
        val weiArray: MutableList<ReportBarBean> = mutableListOf()
        // Both plan bounds are converted to DATE_NUM integers, which bound the database query
        // below.
        val startDateInt: Int = DateUtils2.formatAsInt(Date(targetBean.planStartDate * 1000L), EnumDateFormatter.DATE_NUM)
        val endDateInt: Int = DateUtils2.formatAsInt(Date(targetBean.planEndDate * 1000L), EnumDateFormatter.DATE_NUM)

        val weightRecord: MutableList<WeightChart> = WeightChartDBManager(
            context,
            11,
            UserInfoUtil.getInstance().getStoredUId(),
            startDateInt,
            endDateInt
        ).query(WeightChart::class.java)!!
        // Reverses the query's order in place before the records are appended after the start
        // point.
        weightRecord.reverse()
        val startDateBean = ReportBarBean()
        startDateBean.date = Date(targetBean.planStartDate * 1000L)
        startDateBean.valuesF = targetBean.startWeight
        // The plan's start weight is always the first actual-weight point.
        weiArray.add(startDateBean)

        for (i in weightRecord.indices) {
            // Each record's dateNum is parsed back into a Date, and its label is formatted with
            // DATE_MONTH_NUM_1.
            val date: Date = DateUtils2.parse2(weightRecord[i].dateNum.toString(), EnumDateFormatter.DATE_NUM)
            val strDetailSelDate: String = DateUtils2.formatWithPattern(date, EnumDateFormatter.DATE_MONTH_NUM_1.formatter)
            val detailChartBar = ReportBarBean(strDetailSelDate, weightRecord[i].weight)
            detailChartBar.date = date
            weiArray.add(detailChartBar)
        }

        // Counts days inclusively: if daysBetween returns 6, the chart receives 7.
        val selectDayDiff: Int = DateUtils2.daysBetween(Date(targetBean.planStartDate * 1000L), Date(targetBean.planEndDate * 1000L)) + 1
        chartView.setNeedDrawDotted(false)
        chartView.setData(userCorrection, weiArray, targetBean.totalWeek, selectDayDiff)
    }

    private fun playFlowerAnimation(){
        this.flowerView?.let {
            LottieAnimPlayer(it).playVelroNoCompleted().showAnimation()
        }
    }

    /**
     * Left empty; all view filling happens in initData.
     */
    override fun load() {
    }

    override fun initData() {
        targetBean?.let { targetBean ->
            // 用户资料
            val user = UserInfoUtil.getInstance().currentUser
            headImg.loadAvatarBitmap(user.avatarUrl,
                if (user.sex.toInt() == 1) R.drawable.setting_male_bg else R.drawable.setting_female_bg)
            nameTv.text = user.realName
            // 宣言
            targetBean.slogan?.let {
                // Shown only when a slogan exists; it is never hidden here, so its layout
                // visibility applies otherwise.
                declarationLayout.visibility = View.VISIBLE
                declarationTv.text = targetBean.slogan
            }
            // 进度
            val weightUnit = UserInfoUtil.getInstance().weightUnit
            val hasTwoDecimal = UserInfoUtil.getInstance().hasTwoDecimalPrecision()
            // Both weights are converted to the display unit before taking the absolute
            // difference, so gain and loss both show as positive, e.g. 70.0 and 65.5 give 4.5.
            val weightChange = Math.abs(NumberUtils.weightToFloat(weightUnit, targetBean.startWeight, hasTwoDecimal) -
                    NumberUtils.weightToFloat(weightUnit, targetBean.realEndWeight, hasTwoDecimal))
            val weightChanged = NumberUtils.formatWeightDisplay(weightUnit, weightChange, hasTwoDecimal)
            // targetType 0 selects the gain label; any other value selects the loss label.
            val buidAddOrSubtract = processTv.appendStyledText(if (targetBean.targetType == 0) "累计增重" else "累计减重 ")
            // Counts from the plan start to the real end date inclusively, unlike the chart, which
            // uses the planned end.
            val day = DateUtils2.daysBetween(targetBean.planStartDate, targetBean.realEndDate) + 1
            buidAddOrSubtract.appendStyledText(weightChanged!!, ContextCompat.getColor(context, R.color.app_theme_blue),
                26f, FontCache.getRegularTypeface(context), true)
                .appendStyledText(" ${UserInfoUtil.getInstance().weightUnitName}")
                .appendStyledText("，计划持续 ")
                .appendStyledText(day.toString(), ContextCompat.getColor(context, R.color.app_theme_blue),
                    26f, FontCache.getRegularTypeface(context), true)
                .appendStyledText(" 天")

            showWeightChart(targetBean)
            // Runs on the main looper after 500 ms, once the chart has been given its data.
            Handler(Looper.getMainLooper()).postDelayed({
                playFlowerAnimation()
            }, 500L)
        }
    }

    /**
     * Only stores the bean; nothing is displayed until initData is called.
     */
    fun setData(targetBean: NewTargetBean?){
        this.targetBean = targetBean
    }
}

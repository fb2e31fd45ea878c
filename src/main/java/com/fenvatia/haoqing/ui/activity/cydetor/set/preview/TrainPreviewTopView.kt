/*
 * Builds the header of the training preview screen. It inflates a fixed layout into this frame,
 * styles its counters, and picks a background by screen type and user gender. `bindData` fills the
 * text fields and stores the plan detail. The notification controls and the calorie tip bubble
 * read that stored detail later when clicked. The bubble is built lazily on first use and then
 * toggled between visible and gone, with its text recomputed on each click.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.preview

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.util7.FontCache
import app.util7.UserInfoUtil
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.haoqing.ui.activity.cydetor.notify.SportPlanAlertHelper
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainDuration
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainGrade
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainSetBean
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainTarget
import com.fenvatia.haoqing.ui.view.BubbleLayout
import fold.FoldUtil
import com.fenvatia.haoqing.ui.ActivityStack
import app.date.DensityUtils
import app.date.NumberUtils
import com.fenvatia.haoqing.expendfunction.batchViewOnClick

@StabilityInferred(parameters = 0)
class TrainPreviewTopView : FrameLayout {
    var tvPlanName: TextView? = null
    var tvPlanDuration: TextView? = null
    var tvTrainWeekCountDay: TextView? = null
    var tvTrainCountDay: TextView? = null
    var tvCountBurn: TextView? = null
    var tvCountDuration: TextView? = null
    var tvTrainGrade: TextView? = null
    var layoutTrainNotify: LinearLayout? = null
    var tvTrainNotifyTime: TextView? = null
    var switchTrainNotify: Switch? = null
    var layoutSwitchNotify: FrameLayout? = null
    var ivTrainPreviewBg: ImageView? = null
    var ivTrainPreviewBgMask: ImageView? = null
    var parentLayout: ConstraintLayout? = null
    var tipsImg: ImageView? = null
    var tv_train_count_burn_title: TextView? = null
    var tv_train_count_burn_unit: TextView? = null
    private var energyText: TextView? = null

    /**
     * Null until `bindData` runs; while null, the bubble shows 0 and the notification list checks
     * fail, so neither the alert switch nor the time picker is used.
     */
    private var trainDetail: TrainDetailBean? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs, defStyleAttr)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Inflating with `this` as root attaches the content to this frame, so the `findViewById`
        // calls below search this view's own tree.
        val view = LayoutInflater.from(context).inflate(R.layout.train_preview_top_content, this)
        parentLayout = view.findViewById<ConstraintLayout>(R.id.parentLayout)
        tipsImg = view.findViewById<ImageView>(R.id.tipsImg)
        tv_train_count_burn_title = view.findViewById<TextView>(R.id.tv_train_count_burn_title)
        tv_train_count_burn_unit = view.findViewById<TextView>(R.id.tv_train_count_burn_unit)
        tvPlanName = view.findViewById<TextView>(R.id.tv_plan_name)
        tvPlanDuration = view.findViewById<TextView>(R.id.tv_plan_duration)
        tvTrainWeekCountDay = view.findViewById<TextView>(R.id.tv_train_week_count_day)
        tvTrainCountDay = view.findViewById<TextView>(R.id.tv_train_count_day)
        tvCountBurn = view.findViewById<TextView>(R.id.tv_train_count_burn)
        tvTrainGrade = view.findViewById<TextView>(R.id.tv_train_count_grade)
        tvCountDuration = view.findViewById<TextView>(R.id.tv_train_count_duration)
        layoutTrainNotify = view.findViewById<LinearLayout>(R.id.layout_train_notify)
        tvTrainNotifyTime = view.findViewById<TextView>(R.id.tv_train_notify_time)
        switchTrainNotify = view.findViewById<Switch>(R.id.train_switch)
        layoutSwitchNotify = view.findViewById<FrameLayout>(R.id.layout_switch)
        ivTrainPreviewBg = view.findViewById<ImageView>(R.id.iv_train_preview_bg)
        ivTrainPreviewBgMask = view.findViewById<ImageView>(R.id.iv_train_preview_bg_mask)

        // 折叠屏判断
        useWideRatio = FoldUtil.isFoldScreen(ActivityStack.getInstance().getTopActivity())
        // Must run after `ivTrainPreviewBg` is looked up, because it edits that view's layout
        // params. The `useWideRatio` initializer ran before this constructor body, so the value
        // just set is kept.
        updateBgRatio()

        setTypeFaceBold(
            tvTrainWeekCountDay,
            tvCountBurn,
            tvCountDuration,
            tvTrainCountDay,
            tvTrainGrade
        )
        bindClickListeners()
        updateBgByGender()

        // Posting defers the click binding until the message queue runs, after the inflated views
        // are attached.
        tipsImg?.post {
            bindTipsClicks(context)
        }

    }

    private fun bindTipsClicks(context: Context) {
        // 绑定自身及底部说明 TextView 的点击，点击后切换气泡显示
        arrayOf<View?>(tipsImg, tv_train_count_burn_title, tv_train_count_burn_unit, tvCountBurn)
            .batchViewOnClick(200L) {
                // The offsets are recomputed on every click, so the bubble follows the icon's
                // current position.
                val padding = DensityUtils.dp2px(context, 10.0f)
                val triangleWidth = DensityUtils.dp2px(context, 16.0f)
                // Reading `bubbleLayout` here builds it on first use. At a density of 2, x is the
                // icon's x + 20 − 24 + 16/2, which is the icon's x + 4. y is the icon's y plus its
                // parent's top plus 32.
                tipsImg?.let {
                    // 根据提示图标位置定位气泡
                    bubbleLayout.x =
                        it.x + padding - bubbleLayout.lookPosition + bubbleLayout.lookWidth / 2
                    bubbleLayout.y =
                        it.y + ((it.parent as? View)?.top ?: 0) + triangleWidth
                }

                // The text is refreshed here because `trainDetail` may change after the bubble was
                // built. For example, an `estimatedBurn` of 385 gives 385 / 7700 × 1000 = 50,
                // shown as "50".
                energyText?.text = String.format(
                    context.getString(R.string.energy_consume),
                    NumberUtils.roundToIntString((trainDetail?.estimatedBurn?.toFloat() ?: 0f) / 7700 * 1000)
                )

                // Each accepted click flips between `VISIBLE` and `GONE`; the 200 ms argument
                // spaces out repeated taps.
                if (bubbleLayout.visibility == View.VISIBLE) {
                    bubbleLayout.visibility = View.GONE
                } else {
                    bubbleLayout.visibility = View.VISIBLE
                }
            }
    }

    /**
     * Added to `parentLayout` on creation; if `parentLayout` is null, the bubble is built but
     * never attached.
     */
    private val bubbleLayout: BubbleLayout by lazy {
        val padding = DensityUtils.dp2px(context, 10.0f)
        val dp12 = DensityUtils.dp2px(context, 12.0f)
        val dp16 = DensityUtils.dp2px(context, 16.0f)
        val dp20 = DensityUtils.dp2px(context, 20.0f)
        val dp5 = DensityUtils.dp2px(context, 5.0f)

        BubbleLayout(context).also { layout ->
            layout.id = R.id.id_train_preview_top_bubble
            // Adding the view before setting its sizes gives it default layout params, so
            // `layoutParams` is non-null when `width` and `height` are set below.
            parentLayout?.addView(layout)

            layout.bubbleColor =
                ContextCompat.getColor(context, com.fenvatia.haoqing.base.view.R.color.black_90)
            // 气泡圆角
            layout.bubbleRadius = DensityUtils.dp2px(context, 4.0f)
            // 气泡三角位于顶部
            layout.look = BubbleLayout.Look.TOP
            // 宽高自适应内容
            layout.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // 气泡的三角形小箭头长度
            layout.lookLength = dp5
            // 三角形底边长
            layout.lookWidth = dp16 / 2
            // 三角相对气泡左侧的位置
            layout.lookPosition = dp12

            val layoutContent = LinearLayout(context)
            // Added first so that `layoutParams` exists before its width and height are changed.
            layout.addView(layoutContent)
            layoutContent.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutContent.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutContent.orientation = LinearLayout.HORIZONTAL
            // 气泡内部文本 View
            energyText = TextView(context).also { textView ->
                textView.text = String.format(
                    context.getString(R.string.energy_consume),
                    NumberUtils.roundToIntString((trainDetail?.estimatedBurn?.toFloat() ?: 0f) / 7700 * 1000)
                )
                textView.setTextColor(
                    ContextCompat.getColor(context, com.fenvatia.haoqing.resource.skin.R.color.white)
                )
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                textView.gravity = Gravity.CENTER
                textView.setPadding(dp16, dp12, dp5, dp12)
                layoutContent.addView(textView)
            }

            ImageView(context).also { imageView ->
                layoutContent.addView(imageView)
                // The image is already inside the `LinearLayout`, so its params are
                // `LinearLayout.LayoutParams`; the casts that set gravity and margin below rely on
                // this.
                imageView.layoutParams.width = dp20
                imageView.layoutParams.height = dp20
                (imageView.layoutParams as LinearLayout.LayoutParams).gravity =
                    Gravity.CENTER
                (imageView.layoutParams as LinearLayout.LayoutParams).setMarginEnd(dp16)
                imageView.setImageResource(R.drawable.icon_fat)
            }

            // Sets the same starting position that the click handler recomputes.
            tipsImg?.let {
                layout.x = it.x + padding - layout.lookPosition + layout.lookWidth / 2
                layout.y = it.y + ((it.parent as? View)?.top ?: 0) + dp16
            }
        }
    }

    fun bindClickListeners() {

        layoutSwitchNotify?.setOnClickListener {
            // When notifications are not ready, the click does nothing: neither the switch nor the
            // label changes.
            if (!SportPlanAlertHelper.checkNotificationReady(context)) return@setOnClickListener

            val currentState = switchTrainNotify?.isChecked ?: false

            // The alert setting is saved only when the plan has courses, but the switch and the
            // label below flip in either case.
            trainDetail?.userTrainEveryCourseList?.takeIf { it.isNotEmpty() }?.let {
                SportPlanAlertHelper.setSportPlanAlertSwitch(!currentState)
            }

            switchTrainNotify?.isChecked = !currentState
            tvTrainNotifyTime?.isSelected = !currentState
            tvTrainNotifyTime?.isEnabled = !currentState
        }

        // Opens the time picker only for a plan with courses; closing its popup refreshes the
        // label text.
        tvTrainNotifyTime?.setOnClickListener { clickedView ->
            trainDetail?.userTrainEveryCourseList?.takeIf { it.isNotEmpty() }?.let {
                SportPlanAlertHelper.showTimePicker(
                    clickedView,
                    SportPlanAlertUtil.toSportPlanAlerts(trainDetail!!.userTrainEveryCourseList)
                )?.getPopupWindow()
                    ?.setOnDismissListener {
                        refreshNotifyTime()
                    }
            }
        }
    }

    private fun refreshNotifyTime() {
        // The label is a fixed prefix followed by whatever reminder time `formatRemindTime`
        // returns.
        tvTrainNotifyTime?.text = "运动提醒(运动日) " + SportPlanAlertHelper.formatRemindTime()
    }

    fun updateBgByGender() {
        // A `sex` value of 1 selects the male background; any other value, 0 included, selects the
        // female one.
        if (UserInfoUtil.getInstance().getCurrentUser().sex.toInt() == 1) {
            ivTrainPreviewBg?.setImageResource(R.drawable.ic_custom_train_preview_male_bg)
        } else {
            ivTrainPreviewBg?.setImageResource(R.drawable.ic_custom_train_preview_female_bg)
        }
    }

    private fun setTypeFaceBold(vararg tv: TextView?) {
        // Null entries are skipped, so views missing from the layout cause no error.
        tv.forEach {
            it?.typeface = FontCache.getBoldTypeface(context)
        }
    }

    // 折叠屏使用宽比例
    private var useWideRatio = false
    /**
     * Rechecks the fold state after a configuration change, such as folding or unfolding, and
     * reapplies the background ratio.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        useWideRatio = FoldUtil.isFoldScreen(ActivityStack.getInstance().getTopActivity())
        updateBgRatio()
    }

    /**
     * The "h," prefix makes the height follow the width: at a width of 1000 px, 5:4 gives a height
     * of 800 and 1:1 gives 1000.
     */
    fun updateBgRatio() {
        val params = ivTrainPreviewBg?.layoutParams as ConstraintLayout.LayoutParams
        if (useWideRatio) {
            params.dimensionRatio = "h,5:4"
        } else {
            params.dimensionRatio = "h,1:1"
        }
    }

    /**
     * Always replaces the stored detail, even with null. Null beans leave the shown texts
     * unchanged.
     */
    fun bindData(trainDetailBean: TrainDetailBean?, trainSetBean: TrainSetBean?) {
        this.trainDetail = trainDetailBean
        trainDetailBean?.run {
            tvPlanName?.text = name
            tvPlanDuration?.text = dateRange
            tvTrainCountDay?.text = this.trainDay.toString()
            tvCountDuration?.text =
                TrainDuration.getTrainDuration(this.durationEachTrain).duration.toString()
            tvCountBurn?.text = this.estimatedBurn.toString()
            // A plan whose goal is `KEEP` shows "-" instead of a grade level.
            tvTrainGrade?.text =
                if (this.goal == TrainTarget.KEEP.goal) {
                    "-"
                } else {
                    TrainGrade.getTrainGrade(this.sportRate).levelName
                }
        }
        trainSetBean?.run {
            // The weekly day count comes from the settings bean, not from the plan detail.
            tvTrainWeekCountDay?.text = this.weekdayCount.toString()
        }
    }
}

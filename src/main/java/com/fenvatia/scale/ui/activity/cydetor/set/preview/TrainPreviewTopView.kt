/*
 * Builds the header of a training-plan preview: it inflates a fixed layout, caches its child views
 * in fields, sizes the background images to a screen-wide square and picks the background from the
 * user's sex. After that, bind fills the text fields and stores the TrainDetailBean. Later taps
 * read that stored bean: the reminder switch, the course-time picker and the calorie bubble all
 * depend on it. The bubble is created lazily on the first tap of a burn-related view, then shown
 * or hidden on each tap after that.
 */
package com.fenvatia.scale.ui.activity.cydetor.set.preview

import android.content.Context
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

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.common.UserManager
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.scale.lib.util.FontUtil
import com.fenvatia.scale.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.scale.ui.activity.cydetor.notify.TrainNotifyHelper
import com.fenvatia.scale.ui.activity.cydetor.set.TrainDuration
import com.fenvatia.scale.ui.activity.cydetor.set.TrainGrade
import com.fenvatia.scale.ui.activity.cydetor.set.TrainSetBean
import com.fenvatia.scale.ui.activity.cydetor.set.TrainTarget
import com.fenvatia.scale.ui.view.BubbleLayout
import com.fenvatia.utils.common.DensityUtil
import com.fenvatia.utils.common.NumberUtils
import com.fenvatia.utils.common.ScreenUtils

/**
 * Only the two- and three-argument constructors exist; the two-argument one passes a default style
 * of 0, so the view can be inflated from XML.
 */
class TrainPreviewTopView constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    var tvPlanName: TextView? = null

    var tvPlanDuration: TextView? = null

    var tvTrainWeekCountDay: TextView? = null

    var tvTrainCountDay: TextView? = null

    var tvCountBurn: TextView? = null

    var tvCountDuration: TextView? = null

    var tvTrainGrade: TextView? = null

    var layoutTrainNotify: LinearLayout? = null

    var tvTrainNotifyTime: TextView? = null

    /**
     * Its checked state is changed from the layoutSwitchNotify click handler, which also copies
     * the new state onto tvTrainNotifyTime.
     */
    var switchTrainNotify: Switch? = null // 用于持有引用
    var layoutSwitchNotify: FrameLayout? = null
    var ivTrainPreviewBg : ImageView ?= null // 背景
    var ivTrainPreviewBgMask : ImageView ?= null // 背景
    var parentLayout: ConstraintLayout? = null
    var tipsImg: ImageView? = null
    var tv_train_count_burn_title: TextView? = null
    var tv_train_count_burn_unit: TextView? = null

    /**
     * Set only by bind and null until then; the handlers treat a null bean like an empty course
     * list, and the bubble treats it as zero burn.
     */
    private var trainDetail: TrainDetailBean? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        initView(context, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        LayoutInflater.from(context).inflate(R.layout.train_preview_top_content, this).apply {
            // 初始化头部布局
            parentLayout = this.findViewById(R.id.parentLayout)
            tipsImg = this.findViewById(R.id.tipsImg)
            tv_train_count_burn_title = this.findViewById(R.id.tv_train_count_burn_title)
            tv_train_count_burn_unit = this.findViewById(R.id.tv_train_count_burn_unit)

            tvPlanName = this.findViewById(R.id.tv_plan_name)
            tvPlanDuration = this.findViewById(R.id.tv_plan_duration)
            tvTrainWeekCountDay = this.findViewById(R.id.tv_train_week_count_day)
            tvTrainCountDay = this.findViewById(R.id.tv_train_count_day)
            tvCountBurn = this.findViewById(R.id.tv_train_count_burn)
            tvTrainGrade = this.findViewById(R.id.tv_train_count_grade) // 课程强度
            tvCountDuration = this.findViewById(R.id.tv_train_count_duration)
            layoutTrainNotify = this.findViewById(R.id.layout_train_notify)
            tvTrainNotifyTime = this.findViewById(R.id.tv_train_notify_time)
            switchTrainNotify = this.findViewById(R.id.train_switch)
            layoutSwitchNotify = this.findViewById(R.id.layout_switch)
            ivTrainPreviewBg = this.findViewById(R.id.iv_train_preview_bg)
            ivTrainPreviewBgMask = this.findViewById(R.id.iv_train_preview_bg_mask)

            val width = ScreenUtils.getScreenWidth(getContext())
            // One params object is given to both images, so background and mask always cover the
            // same width-by-width square.
            val layoutParams = ConstraintLayout.LayoutParams(width, width)
            ivTrainPreviewBg?.layoutParams = layoutParams
            ivTrainPreviewBgMask?.layoutParams = layoutParams

            // 设置字体
            setTypeFaceBold(tvTrainWeekCountDay, tvCountBurn, tvCountDuration, tvTrainCountDay, tvTrainGrade)
            // 设置点击事件
            bindClickListeners()
            updateBgByGender()
            // Posting runs the tap wiring on a later pass of the view's message queue, after
            // construction has finished.
            tipsImg?.post{
                animateTipsIn()
            }
        }
    }

    private fun bindClickListeners() {
        // When TrainNotifyHelper reports that notifications are not allowed, the tap is ignored
        // and nothing changes.
        layoutSwitchNotify?.setOnClickListener { v ->
            if (!TrainNotifyHelper.isNotifyAllowed(context)) {
                return@setOnClickListener
            }
            val originalState = switchTrainNotify?.isChecked == true
            val list = trainDetail?.userTrainEveryCourseList
            // The helper's notifyEnabled is only written when there are courses, but the switch
            // and the label below flip in both cases.
            if (list.isNullOrEmpty()) {
                //列表为空不能改变提醒设置
            }else{
                //列表不为空，才能改变提醒设置
                TrainNotifyHelper.notifyEnabled = !originalState
            }
            switchTrainNotify?.isChecked = !originalState
            tvTrainNotifyTime?.isSelected = !originalState
            // A disabled label does not fire its click listener, so the course picker is reachable
            // only while the switch is on.
            tvTrainNotifyTime?.isEnabled = !originalState
        }

        tvTrainNotifyTime?.setOnClickListener {
            val list = trainDetail?.userTrainEveryCourseList
            if (!list.isNullOrEmpty()) {
                // The !! cannot fail here, because a non-empty list means trainDetail was
                // non-null.
                val picker = TrainNotifyHelper.showCoursePicker(
                    it, TrainPreviewConverter.toPickerData(trainDetail!!.userTrainEveryCourseList)
                )
                // After the picker closes, the label is rebuilt from the helper, so any time
                // chosen in the picker is shown.
                picker?.popupWindow?.setOnDismissListener {
                    updateNotifyTimeText()
                }
            }
            //没数据不处理点击事件
        }
    }

    private fun updateNotifyTimeText() {

        // The text is a fixed prefix followed by whatever notifyDateText returns at this moment.
        tvTrainNotifyTime?.text = "运动提醒(运动日) " +  TrainNotifyHelper.notifyDateText()
    }

    private fun updateBgByGender(){
        // Only sex value 1 selects the male background; any other value, including 0, gets the
        // female one.
        val  gender = UserManager.getInstance().getUser().sex
        if(gender == 1){
            ivTrainPreviewBg?.setImageResource(R.drawable.ic_custom_train_preview_male_bg)
        }else{
            ivTrainPreviewBg?.setImageResource(R.drawable.ic_custom_train_preview_female_bg)
        }
    }

    /**
     * Built on first access and added to parentLayout at that moment. Its text and position are
     * computed once then, from the trainDetail and tipsImg position current at that time.
     */
    private val bubbleLayout: BubbleLayout by lazy {
        val dp10px2 = DensityUtil.dp2px(context,10f)
        val dp12px2 = DensityUtil.dp2px(context,12f)
        val dp16px2 = DensityUtil.dp2px(context,16f)
        val dp20px2 = DensityUtil.dp2px(context,20f)
        val dp5px2 = DensityUtil.dp2px(context,5f)
        BubbleLayout(context).apply {
            parentLayout?.addView(this)

            setBubbleColor(ContextCompat.getColor(context, R.color.black_90))
            setBubbleRadius(DensityUtil2.dpToPx(4f))
            setLook(BubbleLayout.Look.TOP)
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setLookLength(dp5px2)
            // The arrow is half of 16dp wide (8dp) and sits 12dp along the edge.
            lookWidth = dp16px2/2
            lookPosition = dp12px2
            // 先加入父布局，才能设置 layoutParams
            val contentLayout = LinearLayout(context)
            addView(contentLayout)
            contentLayout.apply {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                orientation = LinearLayout.HORIZONTAL
                addView(TextView(context).apply {
                    text = String.format(
                            context.getString(R.string.energy_consume),
                            NumberUtils.formatNumber((trainDetail?.estimatedBurn?:0f)/7700*1000)
                        )

                    setTextColor(ContextCompat.getColor(context, R.color.white))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    gravity = Gravity.CENTER
                    setPadding(dp16px2,dp12px2,dp5px2,dp12px2)
                })
                val fatIcon = ImageView(context)
                addView(fatIcon)
                fatIcon.apply {
                    layoutParams.width = dp20px2
                    layoutParams.height = dp20px2
                    (layoutParams as LinearLayout.LayoutParams).apply {
                        gravity = Gravity.CENTER
                        marginEnd = dp16px2
                    }
                    setImageResource(R.drawable.icon_fat)
                }
            }
            tipsImg?.let {
                // In dp this is tipsImg.x + 10 − 12 + 8/2, so the bubble's left edge ends up 2dp
                // right of tipsImg.
                x = (it.x + dp10px2 - lookPosition + lookWidth / 2)
                // tipsImg.y is relative to its own parent, so adding that parent's top shifts it
                // one level up, and the bubble goes 16dp below that point.
                y = (it.y + ((it.parent as? View)?.top ?: 0)) + dp16px2
            }
        }
    }
    // 点击消耗相关控件时切换气泡的显示
    private fun animateTipsIn() {
        // All four views share one handler. Reading bubbleLayout inside it is what first builds
        // the bubble, and each later call switches it between VISIBLE and GONE.
        batchViewOnClick(
            arrayOf(
                tipsImg,
                tv_train_count_burn_title,
                tv_train_count_burn_unit,
                tvCountBurn,
            ),
            200,
        ) {
            if(bubbleLayout.visibility == VISIBLE){
                bubbleLayout.visibility = GONE
            }else{
                bubbleLayout.visibility = VISIBLE
            }
        }
    }
    private fun setTypeFaceBold(vararg targetTv: TextView?) {
        for (tv in targetTv) {
            // Null entries are skipped, and the bold typeface is fetched once per view.
            tv?.typeface = FontUtil.getBoldTypeface(getContext())
        }
    }

    /**
     * Either argument may be null. A null argument leaves its fields showing what the last bind
     * set, but trainDetail is stored even when null, which empties the course list used by the
     * handlers.
     */
    fun bind(trainDetail: TrainDetailBean?, bean: TrainSetBean?) {
        this.trainDetail = trainDetail

        if (trainDetail != null) {
            tvPlanName?.text = trainDetail.name
            tvPlanDuration?.text = trainDetail.dateRange
            tvTrainCountDay?.text = trainDetail.trainDay.toString()
            // The stored duration value is mapped through TrainDuration.of, and that entry's
            // duration is shown instead of the raw number.
            tvCountDuration?.text = TrainDuration.of(trainDetail.durationEachTrain).duration.toString()
            tvCountBurn?.text = trainDetail.estimatedBurn.toString()
            // Plans whose goal equals the KEEP target show "-" in place of a grade derived from
            // sportRate.
            tvTrainGrade?.text = if (trainDetail.goal == TrainTarget.KEEP.goal) {
                "-"
            } else {
                TrainGrade.of(trainDetail.sportRate).levelName
            }
        }
        if (bean != null) {
            tvTrainWeekCountDay?.text = bean.weekdayCount.toString()
        }
    }
}

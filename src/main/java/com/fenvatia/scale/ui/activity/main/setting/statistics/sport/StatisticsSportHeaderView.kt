/*
 * Fills the header of a sport or relax statistics page: a time label, one or two main values with
 * unit titles, up to four sub-values and a foldable rope-target row. It works in two steps. First,
 * a bind call for the sport or relax type sets titles, placeholder values, text size, alignment
 * and which constraint groups are visible. Then an update call with the same type fills in the
 * values from a chart page bean for the chosen date type. The update methods only write the views
 * that the matching bind branch set up, so bind must run again whenever the type changes.
 */
package com.fenvatia.scale.ui.activity.main.setting.statistics.sport

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsSportChartPageBean
import com.fenvatia.scale.ui.activity.main.setting.statistics.relax.StatisticsRelaxType
import com.fenvatia.scale.ui.view.rope.RopeV2Enums
import com.fenvatia.utils.common.NumberUtils

/**
 * A FrameLayout that inflates its layout into itself. Every child reference is nullable and is set
 * once in initViews, and every later access uses a safe call, so a view id missing from the layout
 * leaves that field null and its writes are skipped.
 */
class StatisticsSportHeaderView : FrameLayout {
    /**
     * Shows chartData.getDisplayTime(dateType), written by both update methods.
     */
    private var timeView: TextView? = null

    /**
     * Container for the rope goal. Both bind methods and updateRelaxData hide it, while
     * updateSportData shows it only when ropeAim is above zero. Tapping it folds the count line
     * open or shut.
     */
    private var ropeTargetLayout: LinearLayout? = null
    private var ropeTargetStateText: TextView? = null
    private var ropeTargetStateIcon: ImageView? = null
    /**
     * The foldable part of the rope row. Its visibility is the only open/closed state that
     * toggleRopeTarget reads.
     */
    private var ropeTargetCountText: TextView? = null

    // 主数据及其单位
    private var currentValueText: TextView? = null
    /**
     * Unit title for the first main value, set per type by the bind methods.
     */
    private var currentValueUnitText: TextView? = null
    /**
     * Second main value, made visible through value2Group only for the fascia gun relax type and
     * SPORT_TYPE_RECORD.
     */
    private var currentValue2Text: TextView? = null
    private var currentValue2UnitText: TextView? = null


    // 底部全部数据 xml 放置了包括分组的数据位置，按照顺序添加，例如点击某个运动模型，只展示其中几组数据
    //数据1
    private var currentSub1Text: TextView? = null
    /**
     * Sub titles are set per type, so the same slot can hold a count, a duration, a pace or a burn
     * value.
     */
    private var currentSub1TitleText: TextView? = null

    //数据 2
    private var currentSub2Text: TextView? = null
    private var currentSub2TitleText: TextView? = null

    //数据 3
    private var currentSub3Text: TextView? = null
    private var currentSub3TitleText: TextView? = null

    //数据 4
    private var currentSub4Text: TextView? = null
    private var currentSub4TitleText: TextView? = null

    //分组
    private var value2Group: Group? = null
    /**
     * Each group shows or hides a value together with its title. Every configured bind branch sets
     * all five groups, so nothing visible from an earlier type stays on screen.
     */
    private var sub1Group: Group? = null
    private var sub2Group: Group? = null
    private var sub3Group: Group? = null
    private var sub4Group: Group? = null


    /**
     * The code constructor passes a null AttributeSet, so the view falls back to default
     * attributes.
     */
    constructor(context: Context) : this(context, null)

    /**
     * The XML constructor passes defStyleAttr 0. Both chain into the three-argument constructor,
     * which alone calls initViews.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        // Runs once per instance, and all child fields are null until it returns.
        initViews(context, attrs, defStyleAttr)
    }

    private fun initViews(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) {
        // With a non-null root the layout is attached to this FrameLayout and the root is
        // returned, so each findViewById below searches the inflated children.
        val view: View = LayoutInflater.from(context).inflate(
            R.layout.statistics_sport_current_select,
            this
        )

        timeView = view.findViewById(R.id.tv_current_time)

        //跳绳目标
        ropeTargetLayout = view.findViewById(R.id.layout_rope_target)
        ropeTargetStateText = view.findViewById(R.id.tv_rope_target_state)
        ropeTargetStateIcon = view.findViewById(R.id.iv_rope_target_state)
        ropeTargetCountText = view.findViewById(R.id.tv_rope_target_count)

        //第一个主要数据
        currentValueText = view.findViewById(R.id.tv_current_value)
        currentValueUnitText = view.findViewById(R.id.tv_current_value_unit)
        currentValue2Text = view.findViewById(R.id.tv_current_value2)
        currentValue2UnitText = view.findViewById(R.id.tv_current_value2_unit)

        //第二个次要数据
        currentSub1Text = view.findViewById(R.id.tv_current_sub1)
        currentSub1TitleText = view.findViewById(R.id.tv_current_sub1_title)
        currentSub2Text = view.findViewById(R.id.tv_current_sub2)
        currentSub2TitleText = view.findViewById(R.id.tv_current_sub2_title)
        currentSub3Text = view.findViewById(R.id.tv_current_sub3)
        currentSub3TitleText = view.findViewById(R.id.tv_current_sub3_title)
        currentSub4Text = view.findViewById(R.id.tv_current_sub4)
        currentSub4TitleText = view.findViewById(R.id.tv_current_sub4_title)
        //分组
        value2Group = view.findViewById(R.id.group_value2)
        sub1Group = view.findViewById(R.id.group_sub1)
        sub2Group = view.findViewById(R.id.group_sub2)
        sub3Group = view.findViewById(R.id.group_sub3)
        sub4Group = view.findViewById(R.id.group_sub4)

        // Only the numeric value views get the custom typeface, while titles and units keep the
        // layout's font.
        currentValueText?.typeface = FontUtils.getTypeface(context)
        currentValue2Text?.typeface = FontUtils.getTypeface(context)
        currentSub1Text?.typeface = FontUtils.getTypeface(context)
        currentSub2Text?.typeface = FontUtils.getTypeface(context)
        currentSub3Text?.typeface = FontUtils.getTypeface(context)
        currentSub4Text?.typeface = FontUtils.getTypeface(context)

        // The whole row is the tap target, not just the arrow icon.
        ropeTargetLayout?.setOnClickListener { v -> toggleRopeTarget(v) }

    }

    /**
     * 折叠式跳绳目标
     */
    @SensorsDataInstrumented
    private fun toggleRopeTarget(view: View) {
        // Any state other than VISIBLE counts as folded, so this branch expands. fillAfter keeps
        // the rotated icon and the moved text in their end position after the animation. The text
        // becomes visible right away, so the slide-in plays on a shown view.
        if (ropeTargetCountText?.visibility != VISIBLE) {
            val rotateAnimation =
                AnimationUtils.loadAnimation(context, R.anim.rotate_180)
            rotateAnimation.fillAfter = true
            val smallIconDownAnimation =
                AnimationUtils.loadAnimation(context, R.anim.small_icon_down)
            smallIconDownAnimation.fillAfter = true

            ropeTargetStateIcon?.startAnimation(rotateAnimation)
            ropeTargetCountText?.startAnimation(smallIconDownAnimation)
            ropeTargetCountText?.visibility = VISIBLE
        } else {
            // Fold branch: the count text stays visible while both reverse animations run. It is
            // set to GONE only when the icon's reverse rotation ends, so the slide-back stays
            // visible to the user.
            val rotate180Animation =
                AnimationUtils.loadAnimation(context, R.anim.rotate_reverse180)
            rotate180Animation.fillAfter = true
            val smallIconAnimation =
                AnimationUtils.loadAnimation(context, R.anim.small_icon_down_reverse)
            smallIconAnimation.fillAfter = true
            rotate180Animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    ropeTargetCountText?.visibility = GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
            ropeTargetStateIcon?.startAnimation(rotate180Animation)
            ropeTargetCountText?.startAnimation(smallIconAnimation)

        }
        // The click is reported to the SensorsData tracker after either branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Only the fascia gun type is set up: duration as the main value and the total count as the
     * second main value, with all sub groups and the rope row hidden. Any other relax type leaves
     * the views as the previous bind left them.
     */
    fun bindRelaxType(relaxType: StatisticsRelaxType) {
        when (relaxType) {
            StatisticsRelaxType.RELAX_TYPE_FASCIA_GUN -> {
                currentValueUnitText?.setText(R.string.statistics_duration_title)
                currentValue2UnitText?.setText(R.string.statistics_relax_total_count_title)
                currentValueText?.text = "0"
                currentValue2Text?.text = "0"
                value2Group?.isVisible = true
                sub1Group?.isVisible = false
                sub2Group?.isVisible = false
                sub3Group?.isVisible = false
                sub4Group?.isVisible = false
                ropeTargetLayout?.isVisible = false
                ropeTargetCountText?.isVisible = false
            }

            else -> {

            }
        }
    }

    /**
     * Resets the header to zeroed placeholders for the given sport type. updateSportData with the
     * same type must follow to show real numbers. Any type not listed leaves the views unchanged.
     */
    fun bindSportType(sportType: StatisticsSportType) {
        when (sportType) {
            // ALL, COURSE and EMS use the same layout: duration as the main value, then count and
            // burn in the first two sub slots.
            StatisticsSportType.SPORT_TYPE_ALL -> {
                currentValueUnitText?.setText(R.string.statistics_duration_title)
                currentSub1TitleText?.setText(R.string.statistics_count_title)
                currentSub2TitleText?.setText(R.string.statistics_burn_title)
                currentValueText?.text = "0"
                currentSub1Text?.text = "0"
                currentSub2Text?.text = "0"
                value2Group?.isVisible = false
                sub1Group?.isVisible = true
                sub2Group?.isVisible = true
                sub3Group?.isVisible = false
                sub4Group?.isVisible = false
                ropeTargetLayout?.isVisible = false
                ropeTargetCountText?.isVisible = false
            }

            StatisticsSportType.SPORT_TYPE_COURSE -> {
                currentValueUnitText?.setText(R.string.statistics_duration_title)
                currentSub1TitleText?.setText(R.string.statistics_count_title)
                currentSub2TitleText?.setText(R.string.statistics_burn_title)
                currentValueText?.text = "0"
                currentSub1Text?.text = "0"
                currentSub2Text?.text = "0"
                value2Group?.isVisible = false
                sub1Group?.isVisible = true
                sub2Group?.isVisible = true
                sub3Group?.isVisible = false
                sub4Group?.isVisible = false
                ropeTargetLayout?.isVisible = false
                ropeTargetCountText?.isVisible = false

            }
            // Running is the only type that uses all four sub slots. Distance in kilometers is the
            // main value, and the slots hold run count, duration, average pace and burn. The
            // duration placeholder uses the hh:mm:ss form, and pace shows dashes until data
            // arrives.
            StatisticsSportType.SPORT_TYPE_RUN -> {
                currentValueUnitText?.setText(R.string.statistics_sport_km)
                currentSub1TitleText?.setText(R.string.statistics_sport_run_count)
                currentSub2TitleText?.setText(R.string.statistics_duration_title_no_unit)
                currentSub3TitleText?.setText(R.string.statistics_sport_average_pace)
                currentSub4TitleText?.setText(R.string.statistics_burn_title)
                currentValueText?.text = "0"
                currentSub1Text?.text = "0"
                currentSub2Text?.text = "00:00:00"
                currentSub3Text?.text = "--"
                currentSub4Text?.text = "0"

                // The four sub values get a fixed 26sp size so that four columns fit across the
                // row.
                currentSub1Text?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f)
                currentSub2Text?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f)
                currentSub3Text?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f)
                currentSub4Text?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f)

                value2Group?.isVisible = false
                sub1Group?.isVisible = true
                sub2Group?.isVisible = true
                sub3Group?.isVisible = true
                sub4Group?.isVisible = true
                ropeTargetLayout?.isVisible = false
                ropeTargetCountText?.isVisible = false
                // The outer columns are aligned to the edges: slot 1 to the start and slot 4 to
                // the end.
                currentSub1Text?.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                currentSub1TitleText?.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                currentSub4Text?.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                currentSub4TitleText?.gravity = Gravity.END or Gravity.CENTER_VERTICAL


            }

            // Rope layout: the jump count is the main value, with duration, training count and
            // burn in three sub slots. Slot 3 is the right-hand column here, so it gets end
            // alignment instead of slot 4.
            StatisticsSportType.SPORT_TYPE_ROPE -> {
                currentValueUnitText?.setText(R.string.statistics_sport_rope_count)
                currentSub1TitleText?.setText(R.string.statistics_duration_title)
                currentSub2TitleText?.setText(R.string.statistics_sport_train_count)
                currentSub3TitleText?.setText(R.string.statistics_burn_title)
                currentValueText?.text = "0"
                currentSub1Text?.text = "0"
                currentSub2Text?.text = "0"
                currentSub3Text?.text = "0"
                // The target line is pre-filled with a goal of 0. updateSportData rewrites it with
                // ropeAim.
                ropeTargetCountText?.text =
                    String.format(
                        context.getString(R.string.statistics_sport_rope_target),
                        0
                    )
                value2Group?.isVisible = false
                sub1Group?.isVisible = true
                sub2Group?.isVisible = true
                sub3Group?.isVisible = true
                sub4Group?.isVisible = false
                // The rope row starts hidden even for rope. Only updateSportData shows it, and
                // only when ropeAim is above zero.
                ropeTargetLayout?.isVisible = false
                ropeTargetCountText?.isVisible = false
                currentSub1Text?.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                currentSub1TitleText?.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                currentSub3Text?.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                currentSub3TitleText?.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }
            StatisticsSportType.SPORT_TYPE_EMS -> {
                currentValueUnitText?.setText(R.string.statistics_duration_title)
                currentSub1TitleText?.setText(R.string.statistics_count_title)
                currentSub2TitleText?.setText(R.string.statistics_burn_title)
                currentValueText?.text = "0"
                currentSub1Text?.text = "0"
                currentSub2Text?.text = "0"
                value2Group?.isVisible = false
                sub1Group?.isVisible = true
                sub2Group?.isVisible = true
                sub3Group?.isVisible = false
                sub4Group?.isVisible = false
                ropeTargetLayout?.isVisible = false
                ropeTargetCountText?.isVisible = false
            }
            // Record type uses the two main values instead of sub slots: the count in the first
            // and burn in the second.
            StatisticsSportType.SPORT_TYPE_RECORD -> {
                currentValueUnitText?.setText(R.string.statistics_sport_punch_count)
                currentValue2UnitText?.setText(R.string.statistics_burn_title)
                currentValueText?.text = "0"
                currentValue2Text?.text = "0"
                value2Group?.isVisible = true
                sub1Group?.isVisible = false
                sub2Group?.isVisible = false
                sub3Group?.isVisible = false
                sub4Group?.isVisible = false
                ropeTargetLayout?.isVisible = false
                ropeTargetCountText?.isVisible = false
            }
            else -> {

            }
        }
    }

    /**
     * Writes the time label and the fascia gun values: minutes in the first main value and count
     * in the second. Other relax types get only the time label.
     */
    fun updateRelaxData(
        dateType: RopeV2Enums.DateType,
        relaxType: StatisticsRelaxType,
        chartData: StatisticsSportChartPageBean
    ) {
        timeView?.text = chartData.getDisplayTime(dateType)
        // The rope row never applies to relax data, so it is hidden on every update.
        ropeTargetLayout?.isVisible = false
        when (relaxType) {
            StatisticsRelaxType.RELAX_TYPE_FASCIA_GUN -> {
                currentValue2Text?.text = chartData.count.toString()
                currentValueText?.text = chartData.minute
            }

            else -> {

            }
        }
    }

    /**
     * The rope goal state is worked out for every sport type, but the row becomes visible only
     * when ropeAim is above zero. Each branch then writes the same slots that bindSportType set up
     * for that type.
     */
    fun updateSportData(
        dateType: RopeV2Enums.DateType,
        sportType: StatisticsSportType,
        chartData: StatisticsSportChartPageBean
    ) {
        //处理数据分支
        timeView?.text = chartData.getDisplayTime(dateType)

        ropeTargetLayout?.isVisible = chartData.ropeAim > 0
        // A count equal to or above the aim is selected: with ropeAim 100, a ropeCount of 99 shows
        // the failure text and 100 shows success.
        val selected = chartData.ropeCount >= chartData.ropeAim
        // The row and both texts get the same selected flag, so any state-dependent backgrounds or
        // text colors on them follow the goal result.
        ropeTargetLayout?.isSelected = selected
        ropeTargetStateText?.isSelected = selected
        ropeTargetCountText?.isSelected = selected
        // Each update folds the count line closed without animation, so the next tap takes the
        // expand branch of toggleRopeTarget.
        ropeTargetCountText?.visibility = View.GONE

        //图片的颜色也要更换，从图标
        ropeTargetStateIcon?.let {
            // mutate() gives the icon its own drawable state, so the tint does not spread to other
            // users of the same drawable resource.
            it.drawable?.mutate()?.let { drawable ->
                val wrappedDrawable = DrawableCompat.wrap(drawable)
                // Reads the flag just set on the state text. A reached goal tints the icon with
                // the theme blue and puts the wrapped drawable back on the icon. Otherwise the
                // theme text color is used.
                if (ropeTargetStateText?.isSelected == true) {
                    DrawableCompat.setTint(
                        wrappedDrawable,
                        ContextCompat.getColor(MainApplication.mContext, R.color.skin_new_theme_blue)
                    )
                    ropeTargetStateIcon?.let { icon ->
                        icon.setImageDrawable(wrappedDrawable)
                    }
                } else {
                    DrawableCompat.setTint(
                        wrappedDrawable,
                        ContextCompat.getColor(MainApplication.mContext, R.color.theme_text_color)
                    )
                }
            }
        }


        // The state text follows the same selected flag: the success text when the goal is
        // reached, the failure text otherwise.
        ropeTargetStateText?.apply {
            if (isSelected) {
                setText(context.getString(R.string.statistics_sport_rope_target_success))
            } else {
                setText(context.getString(R.string.statistics_sport_rope_target_failure))
            }
        }


        when (sportType) {
            // ALL, COURSE and EMS fill the same three fields: minutes, record count and burn.
            StatisticsSportType.SPORT_TYPE_ALL -> {
                //所有数据从 chartBean 中取
                currentValueText?.text = chartData.minute
                currentSub1Text?.text = chartData.recordCount.toString()
                currentSub2Text?.text = chartData.burn_2.toString()
            }

            StatisticsSportType.SPORT_TYPE_COURSE -> {
                currentValueText?.text = chartData.minute
                currentSub1Text?.text = chartData.recordCount.toString()
                currentSub2Text?.text = chartData.burn_2.toString()
            }

            StatisticsSportType.SPORT_TYPE_RUN -> {
                // 距离按米返回，显示为公里
                if (chartData.distance < 0) {
                    currentValueText?.text = "0.00"
                } else currentValueText?.text = NumberUtils.formatFloat(
                    (chartData.distance.toFloat() / 1000), 2
                )
                currentSub1Text?.text = chartData.recordCount.toString() //仅仅是运动次数，不是心率组段
                // Duration and pace come already formatted from the bean, replacing the 00:00:00
                // and -- placeholders.
                currentSub2Text?.text = chartData.hourMinuteSecond
                currentSub3Text?.text = chartData.displaySpace
                currentSub4Text?.text = chartData.burn_2.toString()
            }

            StatisticsSportType.SPORT_TYPE_ROPE -> {
                // The jump count fills the main value, and minutes move to the first sub slot for
                // this type.
                currentValueText?.text = chartData.ropeCount.toString()
                currentSub1Text?.text = chartData.minute
                currentSub2Text?.text = chartData.recordCount.toString()
                currentSub3Text?.text = chartData.burn_2.toString()

                // The target line shows ropeAim through the resource format string. For example,
                // an aim of 100 is formatted in place of the 0 set at bind time.
                ropeTargetCountText?.text =
                    String.format(
                        context.getString(R.string.statistics_sport_rope_target),
                        chartData.ropeAim
                    )
            }

            StatisticsSportType.SPORT_TYPE_EMS -> {
                currentValueText?.text = chartData.minute
                currentSub1Text?.text =
                    chartData.recordCount.toString()
                currentSub2Text?.text = chartData.burn_2.toString()
            }

            //拳击
            StatisticsSportType.SPORT_TYPE_RECORD -> {
                // Record type writes burn to the second main value and the record count to the
                // first, matching the two units set by bindSportType.
                currentValue2Text?.text = chartData.burn_2.toString()
                currentValueText?.text = chartData.recordCount.toString()
            }

            else -> {

            }
        }
    }
}

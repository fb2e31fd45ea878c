/*
 * A three-column hour/minute/second wheel selector: construction inflates a layout holding three
 * WheelPicker views, each inside its own ConstraintLayout, and fills them with zero-padded number
 * strings. One shared selection listener serves all three wheels and tells them apart by view id.
 * Every selection is forwarded at once to NumChangeListener. The integer, string and position
 * caches are updated only while the matching listener is registered, and those listeners only hear
 * of them when the owner calls notifyTimeChanged, notifyStringChanged or notifyPositionChanged.
 */
package com.fenvatia.maiwidget.ui.wheel

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.fenvatia.maiwidget.R
import density.DensityConverter

/**
 * 三项滚轮选择组件
 *
 */
class ThreeWheelPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in initView, which runs from the init block, so these are ready once construction
     * finishes.
     */
    lateinit var mWheelHour: WheelPicker
    lateinit var mWheelMinute: WheelPicker
    lateinit var mWheelSecond: WheelPicker
    /**
     * Hiding one of these wrappers removes its column from the layout; nothing here ever makes a
     * hidden column visible again.
     */
    lateinit var mWheelHourLayout: ConstraintLayout
    lateinit var mWheelMinuteLayout: ConstraintLayout
    lateinit var mWheelSecondLayout: ConstraintLayout

    /**
     * Read by notifyTimeChanged. The selection listener updates them only while a NumInputListener
     * is set, but setTimeFromSeconds writes them regardless.
     */
    var integerDataH = 0
    var integerDataM = 0
    var integerDataS = 0
    /**
     * Indices into each wheel's data, cached only while a PositionListener is set.
     */
    private var positionH = 0
    private var positionM = 0
    private var positionS = 0

    // 字体
    private var typeface: Typeface? = null

    private var numChangeListener: NumChangeListener? = null
    private var numInputListener: NumInputListener? = null
    private var stingInputListener: StingInputListener? = null
    private var positionListener: PositionListener? = null

    /**
     * Stay empty until a selection arrives with a StingInputListener set, or until
     * setSecondRangeAndSelect or setSecondData fills the second one.
     */
    private var stringDataH = ""
    private var stringDataM = ""
    private var stringDataS = ""

    /**
     * Each branch parses the item with toInt, so the wheel data must be decimal digit strings. Ids
     * other than the three wheels are ignored.
     */
    var listener: WheelPicker.OnItemSelectedListener =
        WheelPicker.OnItemSelectedListener { picker, data, position ->
            when {
                picker.id == R.id.rope_common_time_picker_wheel_hour -> {
                    if (numInputListener != null) {
                        integerDataH = data.toString().toInt()
                    }
                    if (stingInputListener != null) {
                        stringDataH = data.toString()
                    }
                    if (positionListener != null) {
                        positionH = position
                    }
                    // Fires on every hour selection, whether or not any caching listener is
                    // registered.
                    numChangeListener?.onHourChanged(data.toString().toInt())
                }
                picker.id == R.id.rope_common_time_picker_wheel_minute -> {
                    if (numInputListener != null) {
                        integerDataM = data.toString().toInt()
                    }
                    if (stingInputListener != null) {
                        stringDataM = data.toString()
                    }
                    if (positionListener != null) {
                        positionM = position
                    }
                    numChangeListener?.onMinuteChanged(data.toString().toInt())
                }
                picker.id == R.id.rope_common_time_picker_wheel_second -> {
                    if (numInputListener != null) {
                        integerDataS = data.toString().toInt()
                    }
                    if (stingInputListener != null) {
                        stringDataS = data.toString()
                    }
                    if (positionListener != null) {
                        positionS = position
                    }
                    numChangeListener?.onSecondChanged(data.toString().toInt())
                }
                else -> {
                }
            }
        }

    /**
     * Example: createRange(5, 7) gives ["05", "06", "07"], and createRange(3, 1) gives an empty
     * list. The result is never null despite its type. Values of 100 or more keep all their
     * digits, so 120 becomes "120".
     */
    fun createRange(start: Int, end: Int): List<String>? {
        val list = mutableListOf<String>()

        if (start <= end) {
            for (i in start..end) {
                list.add(String.format("%02d", i))
            }
        }
        return list
    }

    /**
     * 建立数据绑定与回调封装
     */
    fun initWheels() {
        // Hours run from 00 to 23, so each position equals its hour value; setTimeFromSeconds
        // relies on that.
        mWheelHour.data = createRange(0, 23)
        mWheelHour.setSelectedItemPosition(0)
        mWheelHour.onItemSelectedListener = listener
        mWheelHour.setSelectBackground(true)
        mWheelHour.setSelectBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.widget_white_F8F9FB
            )
        )
        mWheelHour.isFocusableInTouchMode = true


        mWheelMinute.data = createRange(0, 59)
        mWheelMinute.setSelectedItemPosition(0)
        mWheelMinute.onItemSelectedListener = listener
        mWheelMinute.setSelectBackground(true)
        mWheelMinute.setSelectBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.widget_white_F8F9FB
            )
        )
        mWheelMinute.isFocusableInTouchMode = true

        mWheelSecond.data = createRange(0, 59)
        mWheelSecond.setSelectedItemPosition(0)
        mWheelSecond.onItemSelectedListener = listener
        mWheelSecond.setSelectBackground(true)
        mWheelSecond.setSelectBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.widget_white_F8F9FB
            )
        )
        mWheelSecond.isFocusableInTouchMode = true
    }


    @Suppress("UNUSED_PARAMETER")
    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // Passing this as the root attaches the inflated children directly to this LinearLayout.
        val mView =
            LayoutInflater.from(context).inflate(R.layout.widget_layout_time_selection_control, this)
        mWheelHour = mView.findViewById(R.id.rope_common_time_picker_wheel_hour)
        mWheelMinute = mView.findViewById(R.id.rope_common_time_picker_wheel_minute)
        mWheelSecond = mView.findViewById(R.id.rope_common_time_picker_wheel_second)
        mWheelHourLayout = mView.findViewById(R.id.rope_common_time_picker_wheel_hour_layout)
        mWheelMinuteLayout = mView.findViewById(R.id.rope_common_time_picker_wheel_minute_layout)
        mWheelSecondLayout = mView.findViewById(R.id.rope_common_time_picker_wheel_second_layout)
        // Must come after every findViewById above, because initWheels touches all three wheels.
        initWheels()
    }


    /**
     * 通知时间发生改变
     */
    fun notifyTimeChanged() {
        // Sends the cached values as they are. With no selection since setup they are 0, or
        // whatever setTimeFromSeconds or setSecondRangeAndSelect last wrote.
        numInputListener?.onTimeChanged(integerDataH, integerDataM, integerDataS)
    }

    /**
     * 通知滚轮位置固定
     */
    fun notifyPositionChanged() {
        positionListener?.onPositionChanged(positionH, positionM, positionS)
    }

    /**
     * 通知滚轮字符变化
     */
    fun notifyStringChanged() {
        stingInputListener?.onStringChanged(stringDataH, stringDataM, stringDataS)
    }

    /**
     * 直接通过秒设置选择时间
     */
    fun setTimeFromSeconds(
        isHour: Boolean,
        isMinute: Boolean,
        isSecond: Boolean,
        timeSecond: Int
    ) {
        // A hidden column still receives a position and value below.
        if (!isHour) {
            mWheelHourLayout.visibility = View.GONE
        }
        if (!isMinute) {
            mWheelMinuteLayout.visibility = View.GONE
        }
        if (!isSecond) {
            mWheelSecondLayout.visibility = View.GONE
        }

        // Example: timeSecond = 3725 gives H = 1, M = 125 / 60 = 2, and S = 3725 - 3600 - 120 = 5.
        integerDataH = timeSecond / 3600
        integerDataM = (timeSecond % 3600) / 60
        integerDataS = timeSecond - integerDataH * 3600 - integerDataM * 60


        // Each value is used directly as a position, which works because every range starts at 0.
        // The value must lie within the wheel's current list.
        mWheelHour.setSelectedItemPosition(integerDataH)
        mWheelMinute.setSelectedItemPosition(integerDataM)
        mWheelSecond.setSelectedItemPosition(integerDataS)
    }

    /**
     * 设置仅有秒范围与默认值
     */
    @Suppress("UNUSED_PARAMETER")
    fun setSecondRangeAndSelect(
        secondString: String?,
        secondListStart: Int,
        secondListEnd: Int,
        defaultData: String?
    ) {
        mWheelHourLayout.visibility = View.GONE
        mWheelMinuteLayout.visibility = View.GONE

        // secondString is never read. Only the second column is left visible.
        mWheelSecond.data = createRange(secondListStart, secondListEnd)
        for (i in 0 until mWheelSecond.data.size) {
            // Matches against the formatted strings, so the default must be written like "05", not
            // "5". If nothing matches, the selection and caches are left as they were.
            if (mWheelSecond.data[i] != defaultData) {
                continue
            }
            mWheelSecond.setSelectedItemPosition(i)
            // Caches follow the same listener-gated rule as the selection listener.
            if (numInputListener != null) {
                integerDataS = mWheelSecond.data[i].toString().toInt()
            }
            if (stingInputListener != null) {
                stringDataS = mWheelSecond.data[i].toString()
            }
            break
        }
    }

    /**
     * 项目默认设置仅有秒的自定义刻度值
     */
    fun setSecondData(data: List<String>, defaultData: String) {
        // Unlike setSecondRangeAndSelect, this accepts any text, always sets stringDataS on a
        // match, and never touches integerDataS.
        mWheelHourLayout.visibility = View.GONE
        mWheelMinuteLayout.visibility = View.GONE
        // Clears any typeface applied through setTypeface for this wheel only.
        mWheelSecond.typeface = null
        mWheelSecond.data = data
        for (i in data.indices) {
            when {
                data[i] == defaultData -> {
                    mWheelSecond.setSelectedItemPosition(i)
                    stringDataS = defaultData
                    return
                }
                else -> {
                }
            }
        }
    }


    /**
     * Example: setMaxHour(99) installs 00 to 99. The current selection and caches are not adjusted
     * here.
     */
    fun setMaxHour(loadingDurationMax: Int) {
        mWheelHour.data = createRange(0, loadingDurationMax)
    }


    fun setMaxMinute(loadingDurationMax: Int) {
        mWheelMinute.data = createRange(0, loadingDurationMax)

    }


    fun setNumChangeListener(numChangeListener: NumChangeListener) {
        this.numChangeListener = numChangeListener
    }

    fun setNumInputListener(numInputListener: NumInputListener) {
        this.numInputListener = numInputListener
    }

    fun setPositionListener(stingInputListener: PositionListener) {
        this.positionListener = stingInputListener
    }

    fun setStingInputListener(stingInputListener: StingInputListener) {
        this.stingInputListener = stingInputListener
    }

    /**
     * Applies the same typeface to all three wheels. Calling setSecondData afterwards clears it
     * from the second wheel.
     */
    fun setTypeface(typeface: Typeface) {
        this.typeface = typeface
        mWheelHour.typeface = typeface
        mWheelMinute.typeface = typeface
        mWheelSecond.typeface = typeface
    }


    /**
     * Converts sp to pixels with DensityConverter and gives all three wheels the same item text
     * size.
     */
    fun setWheelTextSizeSp(sp: Int) {
        val px = DensityConverter.spToPx(
            context,
            sp.toFloat()
        )
        mWheelHour.itemTextSize = px.toFloat()
        mWheelMinute.itemTextSize = px.toFloat()
        mWheelSecond.itemTextSize = px.toFloat()
    }

    /**
     * Property initializers and init blocks run in declaration order, so listener is already
     * assigned when initWheels installs it.
     */
    init {
        initView(context, attrs, defStyleAttr)
    }


    /**
     * 数字滚动需要回调的类
     */
    interface NumInputListener {
        /**
         * Receives the cached integers from notifyTimeChanged, not live wheel values.
         */
        fun onTimeChanged(h: Int, m: Int, s: Int)
    }

    /**
     * 字符滚轮抓取的变化
     */
    interface StingInputListener {
        /**
         * The strings are the wheels' item text: two-digit numbers unless setSecondData supplied
         * other entries.
         */
        fun onStringChanged(h: String?, m: String?, s: String?)
    }


    /**
     * 数字变化监听器
     */
    interface NumChangeListener {
        /**
         * Called from the selection listener as soon as the hour wheel settles on an item.
         */
        fun onHourChanged(h: Int)

        fun onMinuteChanged(m: Int)

        fun onSecondChanged(s: Int)
    }


    /**
     * 选定时间监听器
     */
    interface OnWheelSelectedListener {
        fun onWheelSelected(hour: Int, minute: Int, second: Int)
    }


    /**
     * 位置监听器
     */
    interface PositionListener {
        /**
         * Receives wheel indices, which match the values only for ranges starting at 0.
         */
        fun onPositionChanged(h: Int, m: Int, s: Int)
    }
}

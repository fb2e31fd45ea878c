/*
 * A time picker made of three wheel pickers for hours, minutes and seconds, which is inflated and
 * wired up in the constructor. One shared item-selected callback handles every wheel and tells
 * them apart by view id. It reports to NumChangeListener at once. For each of the other three
 * listeners that is registered, it caches the value as an int, a string or a position. The notify
 * methods later push those cached values out, so listeners must be set before the user scrolls.
 * The setter methods can hide columns, preselect a total given in seconds, or replace the items in
 * the seconds column.
 */
package com.fenvatia.haoqing.ui.activity.setting.smartlock

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.fenvatia.maiwidget.ui.wheel.WheelPicker
import com.fenvatia.scale.R
import density.DensityConverter

@StabilityInferred(parameters = 0)
class DisableTImePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var mWheelHour: WheelPicker
    private lateinit var mWheelMinute: WheelPicker
    private lateinit var mWheelSecond: WheelPicker
    private lateinit var mWheelHourLayout: ConstraintLayout
    private lateinit var mWheelMinuteLayout: ConstraintLayout
    private lateinit var mWheelSecondLayout: ConstraintLayout
    /**
     * The last selected hour, minute and second as ints. The wheel callback updates them only
     * while a NumInputListener is set, and setTimeFromSeconds writes them directly.
     */
    var integerDataH = 0
    var integerDataM = 0
    var integerDataS = 0
    /**
     * Wheel indices, recorded only while a PositionListener is set. They equal the values while a
     * range starts at 0, but differ after setSecondRange with a nonzero min.
     */
    private var positionHour = 0
    private var positionMinute = 0
    private var positionSecond = 0
    private var typeface: Typeface? = null
    private var numChangeListener: NumChangeListener? = null
    private var numInputListener: NumInputListener? = null
    private var stringInputListener: StringInputListener? = null
    private var positionListener: PositionListener? = null
    /**
     * Raw zero-padded item text, cached only while a StringInputListener is set, except that
     * setSecondData writes secondString regardless.
     */
    private var hourString = ""
    private var minuteString = ""
    private var secondString = ""
    
    /**
     * Fires once per wheel selection, straight from the callback, without waiting for any notify
     * call.
     */
    interface NumChangeListener {
        fun onHourChanged(hour: Int)
        fun onMinuteChanged(minute: Int)
        fun onSecondChanged(second: Int)
    }
    
    /**
     * Pull-style listener: its callback runs only when the matching notify method is called, using
     * values cached since it was registered.
     */
    fun interface NumInputListener {
        fun onTimeInput(hour: Int, minute: Int, second: Int)
    }
    
    fun interface StringInputListener {
        fun onStringInput(hour: String?, minute: String?, second: String?)
    }
    
    fun interface PositionListener {
        fun onPositionChanged(hour: Int, minute: Int, second: Int)
    }
    
    /**
     * 创建范围列表
     */
    fun createRange(start: Int, end: Int): List<String> {
        // Each value is zero-padded to two digits, so 0..3 gives "00", "01", "02", "03". Values
        // such as 100 keep all their digits, and a start greater than end yields an empty list.
        return (start..end).map { String.format("%02d", it) }
    }
    
    /**
     * 初始化视图
     */
    fun initViews(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Inflating with this view as root attaches the layout's children directly to this
        // LinearLayout, so the findViewById calls below resolve against it.
        LayoutInflater.from(context).inflate(R.layout.widget_layout_disalbe_time_selection, this)
        mWheelHour = findViewById(R.id.rope_common_time_picker_wheel_hour)
        mWheelMinute = findViewById(R.id.rope_common_time_picker_wheel_minute)
        mWheelSecond = findViewById(R.id.rope_common_time_picker_wheel_second)
        mWheelHourLayout = findViewById(R.id.rope_common_time_picker_wheel_hour_layout)
        mWheelMinuteLayout = findViewById(R.id.rope_common_time_picker_wheel_minute_layout)
        mWheelSecondLayout = findViewById(R.id.rope_common_time_picker_wheel_second_layout)
        setupWheels()
    }
    
    /**
     * 设置滚轮
     */
    fun setupWheels() {
        // Hours 00-23 and minutes and seconds 00-59 start at index 0, so index equals value until
        // setMaxHour, setMaxMinute or setSecondRange replace the data.
        mWheelHour.setData(createRange(0, 23))
        mWheelHour.selectedItemPosition = 0
        // All three wheels share one listener, which tells them apart by view id.
        mWheelHour.setOnItemSelectedListener(listener)
        mWheelHour.setSelectBackground(true)
        mWheelHour.setSelectBackgroundColor(ContextCompat.getColor(context, R.color.color_F8F9FB))
        mWheelHour.setFocusableInTouchMode(true)
        mWheelMinute.setData(createRange(0, 59))
        mWheelMinute.selectedItemPosition = 0
        mWheelMinute.setOnItemSelectedListener(listener)
        mWheelMinute.setSelectBackground(true)
        mWheelMinute.setSelectBackgroundColor(ContextCompat.getColor(context, R.color.color_F8F9FB))
        mWheelMinute.setFocusableInTouchMode(true)
        mWheelSecond.setData(createRange(0, 59))
        mWheelSecond.selectedItemPosition = 0
        mWheelSecond.setOnItemSelectedListener(listener)
        mWheelSecond.setSelectBackground(true)
        mWheelSecond.setSelectBackgroundColor(ContextCompat.getColor(context, R.color.color_F8F9FB));
        mWheelSecond.setFocusableInTouchMode(true)
    }
    
    /**
     * Kotlin runs property initializers and init blocks from top to bottom, so this property must
     * stay above the init block, or setupWheels would register a listener that is not yet
     * assigned.
     */
    var listener: WheelPicker.OnItemSelectedListener = WheelPicker.OnItemSelectedListener { view: WheelPicker, data: Any, position: Int ->
        when (view.getId()) {
            R.id.rope_common_time_picker_wheel_hour -> {
                // The let only checks that a listener is registered. The value itself is parsed
                // from the zero-padded item text, so "07" becomes 7.
                numInputListener?.let {
                    integerDataH = data.toString().toInt()
                }
                stringInputListener?.let {
                    hourString = data.toString()
                }
                positionListener?.let {
                    positionHour = position
                }
                // The safe call skips the parse entirely when no NumChangeListener is set.
                numChangeListener?.onHourChanged(data.toString().toInt())
            }
            R.id.rope_common_time_picker_wheel_minute -> {
                numInputListener?.let {
                    integerDataM = data.toString().toInt()
                }
                stringInputListener?.let {
                    minuteString = data.toString()
                }
                positionListener?.let {
                    positionMinute = position
                }
                numChangeListener?.onMinuteChanged(data.toString().toInt());

            }
            R.id.rope_common_time_picker_wheel_second -> {
                numInputListener?.let {
                    integerDataS = data.toString().toInt()
                }
                stringInputListener?.let {
                    secondString = data.toString()
                }
                positionListener?.let {
                    positionSecond = position
                }
                numChangeListener?.onSecondChanged(data.toString().toInt());

            }
        }
    }
    
    init {
        initViews(context, attrs, defStyleAttr)
    }
    
    /**
     * 通知输入变化
     */
    fun notifyNumInput() {
        // Reports the cached ints. A wheel that was not scrolled while a NumInputListener was
        // registered stays at 0 unless setTimeFromSeconds set it.
        numInputListener?.onTimeInput(integerDataH, integerDataM, integerDataS)
    }
    
    /**
     * 通知位置变化
     */
    fun notifyPositionChanged() {
        positionListener?.onPositionChanged(positionHour, positionMinute, positionSecond)
    }
    
    /**
     * 通知字符串输入变化
     */
    fun notifyStringInput() {
        stringInputListener?.onStringInput(hourString, minuteString, secondString)
    }
    
    /**
     * 设置时间从秒数
     */
    fun setTimeFromSeconds(showHour: Boolean, showMinute: Boolean, showSecond: Boolean, seconds: Int) {
        // Columns are only ever hidden here, so a later call with true does not make them visible
        // again.
        if (!showHour) {
            mWheelHourLayout.visibility = GONE
        }
        if (!showMinute) {
            mWheelMinuteLayout.visibility = GONE
        }
        if (!showSecond) {
            mWheelSecondLayout.visibility = GONE
        }
        // Splits the total into parts: 3725 seconds gives 1 h, 2 min and 5 s. For non-negative
        // input, the seconds line's subtraction gives the same result as taking seconds modulo 60.
        integerDataH = seconds / 3600
        integerDataM = seconds % 3600 / 60
        integerDataS = seconds - integerDataH * 3600 - integerDataM * 60
        // Positions equal values because the default ranges start at 00. The string and position
        // caches are not updated here.
        mWheelHour.selectedItemPosition = integerDataH
        mWheelMinute.selectedItemPosition = integerDataM
        mWheelSecond.selectedItemPosition = integerDataS
    }
    
    /**
     * 设置秒数范围
     */
    fun setSecondRange(unit: String?, min: Int, max: Int, defaultData: String?) {
        // Leaves only the seconds column visible, with items from min to max.
        mWheelHourLayout.visibility = GONE
        mWheelMinuteLayout.visibility = GONE
        mWheelSecond.setData(createRange(min, max))
        // The default must match the zero-padded form: min 5, max 10 and default "07" select index
        // 2, while "7" matches nothing and leaves the selection unchanged.
        for (i in mWheelSecond.data.indices) {
            if (mWheelSecond.data[i] == defaultData) {
                mWheelSecond.selectedItemPosition = i
                // As in the wheel callback, caches are written only for listeners already
                // registered, so set listeners before calling this.
                numInputListener?.let {
                    integerDataS = mWheelSecond.data[i].toString().toInt()
                }
                stringInputListener?.let {
                    secondString = mWheelSecond.data[i].toString()
                }
                break
            }
        }
    }
    
    /**
     * 设置秒数数据
     */
    fun setSecondData(data: List<String>, defaultData: String) {
        // The seconds column takes arbitrary strings and its typeface is cleared to null. For the
        // default, only secondString is set, not integerDataS.
        mWheelHourLayout.visibility = GONE
        mWheelMinuteLayout.visibility = GONE
        mWheelSecond.setTypeface(null)
        mWheelSecond.setData(data)
        for (i in data.indices) {
            if ((data[i] == defaultData)) {
                mWheelSecond.selectedItemPosition = i
                secondString = defaultData
                break
            }
        }
    }
    
    /**
     * 设置最大小时数
     */
    fun setMaxHour(maxHour: Int) {
        // Replaces the hour items with 00..maxHour and leaves the current selection and
        // integerDataH as they are.
        mWheelHour.setData(createRange(0, maxHour))
    }
    
    /**
     * 设置最大分钟数
     */
    fun setMaxMinute(maxMinute: Int) {
        mWheelMinute.setData(createRange(0, maxMinute))
    }
    
    fun setNumChangeListener(numChangeListener: NumChangeListener) {
        this.numChangeListener = numChangeListener
    }
    
    fun setNumInputListener(numInputListener: NumInputListener) {
        this.numInputListener = numInputListener
    }
    
    fun setPositionListener(stingInputListener: PositionListener) {
        positionListener = stingInputListener
    }
    
    fun setStingInputListener(stingInputListener: StringInputListener) {
        stringInputListener = stingInputListener
    }
    
    /**
     * 设置字体
     */
    fun setTypeface(typeface: Typeface) {
        // Stored and applied to all three wheels. A later setSecondData clears the typeface on the
        // seconds wheel.
        this.typeface = typeface
        mWheelHour.setTypeface(typeface)
        mWheelMinute.setTypeface(typeface)
        mWheelSecond.setTypeface(typeface)
    }
    
    /**
     * 设置滚轮文字大小(sp)
     */
    fun setWheelTextSizeSp(sp: Int) {
        // Converts sp to pixels once for the current context and applies the same size to every
        // wheel.
        val px = DensityConverter.spToPx(getContext(), sp.toFloat())
        mWheelHour.setItemTextSize(px.toFloat())
        mWheelMinute.setItemTextSize(px.toFloat())
        mWheelSecond.setItemTextSize(px.toFloat())
    }
}

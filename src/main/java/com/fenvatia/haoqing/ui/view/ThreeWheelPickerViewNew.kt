/*
 * Shows a full-screen popup with up to three wheel columns, unit labels and a title over a dimmed
 * background, and reports the chosen values back to the caller. Callers fill the columns with
 * setWheelData, may set match functions, then open it with showWithSelection or showFromRoot.
 * Every wheel reports to one shared listener, which writes the column's number, position and label
 * into dataCache. Save reads that cache, calls each listener that has been set, and starts the
 * fade-out, whose end dismisses the window. initViews runs inside init, so the lateinit views are
 * ready before any setter is called.
 */
package com.fenvatia.haoqing.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.PopupWindowCompat
import com.fenvatia.scale.R
import com.fenvatia.maiwidget.ui.wheel.WheelPicker
import app.date.DensityUtils

/**
 * 三列WheelPicker选择器（扩展版PopupWindow）
 */

class ThreeWheelPickerViewNew(context: Context?) : PopupWindow(context) {
    /**
     * Inflated layout used as the popup's content; showWithSelection also uses it as the anchor
     * for showAtLocation.
     */
    private var rootView: View
    private lateinit var mContentView: View //弹窗布局View

    private lateinit var mWheelFirstLayout: ConstraintLayout
    private lateinit var mWheelSecondLayout: ConstraintLayout
    private lateinit var mWheelThirdLayout: ConstraintLayout

    private lateinit var unitFirstTv: TextView
    private lateinit var unitSecondTv: TextView
    private lateinit var unitThirdTv: TextView

    private lateinit var mBgView: ConstraintLayout


    /**
     * A new instance is made on every show and dismiss, so the dismiss listener is attached only
     * to that fade-out animation.
     */
    private lateinit var mAlphaAnim: AlphaAnimation //背景渐隐渐变

    //弹窗内容从底部滑入动画
    private val contentAnimation by lazy {
        // Y moves from one full content height below (RELATIVE_TO_SELF 1f) to 0 while X stays at
        // 0, so the panel slides up into place; being lazy, the same instance is reused on every
        // show.
        val animation = TranslateAnimation(
            Animation.ABSOLUTE,
            0f,
            Animation.ABSOLUTE,
            0f,
            Animation.RELATIVE_TO_SELF,
            1f,
            Animation.ABSOLUTE,
            0f
        )
        animation.duration = 250
        animation
    }

    private lateinit var mTitleTv: TextView
    private lateinit var mWheelFirst: WheelPicker
    private lateinit var mWheelSecond: WheelPicker
    private lateinit var mWheelThird: WheelPicker

    /**
     * Holds the last selection of each column. It is not cleared between shows, so a column that
     * is neither scrolled nor matched keeps whatever was written last.
     */
    private val dataCache by lazy {
        ThreeWheelPickerDataCache()
    }
    private var timeSelectedListener: OnTimeSelectedListener? = null

    private var stringSelectedListener: OnStringSelectedListener? = null

    private var intervalSelectedListener: OnIntervalSelectedListener?= null

    /**
     * Routes by view id to the right cache fields; a picker with any other id is ignored. Example:
     * item "08" at position 8 stores 8, 8 and "08".
     */
    private var wheelItemSelectedListener: WheelPicker.OnItemSelectedListener =
        WheelPicker.OnItemSelectedListener { picker, item, position ->
            //滑动监听
            if(picker.id == R.id.common_three_picker_wheel_hour){
                //小时滚动列
                dataCache.apply {
                    // A label that does not parse as an Int, such as "abc", is stored as 0, so
                    // onTimeSelected cannot tell it apart from a real 0.
                    dataFirstInt = item.toString().toIntOrNull()?:0
                    dataFirstPosition = position
                    dataFirstString = item.toString()
                }
            }else if(picker.id == R.id.common_three_picker_wheel_minute){
                //分钟滚动列
                dataCache.apply {
                    dataSecondInt = item.toString().toIntOrNull()?:0
                    dataSecondPosition = position
                    dataSecondString = item.toString()
                }
            }else if(picker.id == R.id.common_three_picker_wheel_second){
                //秒滚动列
                dataCache.apply {
                    dataThirdInt = item.toString().toIntOrNull()?:0
                    dataThirdPosition = position
                    dataThirdString = item.toString()
                }
            }
        }



    /**
     * Each returns the label its column should scroll to in showWithSelection; the default ""
     * matches only an item equal to the empty string.
     */
    private var matchFunFirst: () -> String = {
        ""
    }

    private var matchFunSecond: () -> String = {
        ""
    }

    private var matchFunThird: () -> String = {
        ""
    }

    init {
        //基础设置
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.argb(0, 0, 0, 0)))
        rootView = LayoutInflater.from(context).inflate(
            R.layout.common_three_picker_layout, null
        )

        rootView.isClickable = true
        contentView = rootView
        PopupWindowCompat.setWindowLayoutType(
            this,
            WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL
        )

        isClippingEnabled = false //不裁剪到屏幕范围内

        initViews() //初始化

    }

    /**
     * The functions are only stored here; showWithSelection calls them once for each item it
     * checks, so they should be cheap and return the same value each time.
     */
    fun setMatchFunctions(
        matchFunFirst: () -> String = { "" },
        matchFunSecond: () -> String = { "" },
        matchFunThird: () -> String = { "" }
    ) {
        this.matchFunFirst = matchFunFirst
        this.matchFunSecond = matchFunSecond
        this.matchFunThird = matchFunThird
    }

    /**
     * A null argument changes nothing. An empty list hides that column's layout instead of loading
     * it, and this method never makes a hidden layout visible again.
     */
    fun setWheelData(wheelItemData: WheelItemData?){
        wheelItemData?.apply {
            val dataFirst = this.dataFirst
            // The unit label is set only when the column has data, so a hidden column keeps its
            // label text from the layout.
            if(dataFirst.isNotEmpty()){
                mWheelFirst.setData(dataFirst)
                unitFirstTv.text = dataUnitFirst
            }else{
                mWheelFirstLayout.visibility = View.GONE
            }

            val dataSecond = this.dataSecond
            if(dataSecond.isNotEmpty()){
                mWheelSecond.setData(dataSecond)
                unitSecondTv.text = dataUnitSecond
            }else{
                mWheelSecondLayout.visibility = View.GONE
            }

            val dataThird = this.dataThird
            if(dataThird.isNotEmpty()){
                mWheelThird.setData(dataThird)
                unitThirdTv.text = dataUnitThird
            }else{
                mWheelThirdLayout.visibility = View.GONE
            }
        }
    }

    fun setOnTimeSelectedListener(listener:OnTimeSelectedListener?){
        timeSelectedListener = listener
    }

    fun setOnIntervalSelectedListener(listener:OnIntervalSelectedListener?){
        intervalSelectedListener = listener
    }

    fun setOnStringSelectedListener(listener:OnStringSelectedListener?){
        stringSelectedListener = listener
    }


    /**
     * 设置标题
     */
    fun setTitle(title: String) {
        mTitleTv.text = title
    }

    /**
     * 设置滚动字体大小
     * @param size Int 单位sp
     */
    fun setItemTextSize(size: Int) {
        // Converted to pixels once, so all three columns use the same size.
        val textSizePx = DensityUtils.spToPx(rootView.context, size.toFloat())
        mWheelFirst.setItemTextSize(textSizePx)
        mWheelSecond.setItemTextSize(textSizePx)
        mWheelThird.setItemTextSize(textSizePx)
    }


    /**
     * 显示带列表数据选中操作
     * 显示定位到匹配项
     */
    fun showWithSelection() {
        // Same entry animations as showFromRoot, followed by matching each column against its
        // match function.
        super.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
        mAlphaAnim = AlphaAnimation(0f, 1f)
        mAlphaAnim.duration = 250L

        //弹窗内容布局动画
        mContentView.startAnimation(contentAnimation)
        //背景渐变动画
        mBgView.clearAnimation()
        mBgView.startAnimation(mAlphaAnim)


        //设置选择匹配项
        if (this::mWheelFirst.isInitialized) {
            mWheelFirst.data?.let {
                var matchDataFirst: Any? = ""
                // indexOfFirst stops at the first equal item, so matchDataFirst ends up holding
                // that item. Example: data ["8","9","10"] with matchFunFirst returning "10" gives
                // index 2 and "10". Null items never match.
                val matchIndexFirst = it.indexOfFirst { data ->
                    matchDataFirst = data
                    data?.equals(matchFunFirst()) ?: false
                }
                // With no match the index is -1, so the wheel and the cache stay as they were.
                if (matchIndexFirst >= 0 && matchDataFirst != null) {
                    mWheelFirst.selectedItemPosition = matchIndexFirst
                    // Calling the shared listener directly writes the cache the same way a scroll
                    // does, so save reports the matched value even if the user never touches this
                    // column.
                    wheelItemSelectedListener.onItemSelected(mWheelFirst, matchDataFirst, matchIndexFirst)
                }
            }
        }

        if (this::mWheelSecond.isInitialized) {
            mWheelSecond.data?.let {
                var matchDataSecond: Any? = ""
                val matchIndexSecond = it.indexOfFirst { data ->
                    matchDataSecond = data
                    data?.equals(matchFunSecond()) ?: false
                }
                if (matchIndexSecond >= 0 && matchDataSecond != null) {
                    mWheelSecond.selectedItemPosition = matchIndexSecond
                    wheelItemSelectedListener.onItemSelected(mWheelSecond, matchDataSecond, matchIndexSecond)
                }
            }
        }

        if (this::mWheelThird.isInitialized) {
            mWheelThird.data?.let {
                var matchDataThird: Any? = ""
                val matchIndexThird = it.indexOfFirst { data ->
                    matchDataThird = data
                    data?.equals(matchFunThird()) ?: false
                }
                if (matchIndexThird >= 0 && matchDataThird != null) {
                    mWheelThird.selectedItemPosition = matchIndexThird
                    wheelItemSelectedListener.onItemSelected(mWheelThird, matchDataThird, matchIndexThird)
                }
            }
        }
    }


    /**
     * 显示并执行动画
     */
    fun showFromRoot(root: View) {
        // Shows over the given root with the entry animations but does no matching, so the cache
        // keeps its earlier contents.
        super.showAtLocation(root, Gravity.BOTTOM, 0, 0)
        mAlphaAnim = AlphaAnimation(0f, 1f)
        mAlphaAnim.duration = 250L

        //弹窗内容布局动画
        mContentView.startAnimation(contentAnimation)
        //背景渐变动画
        mBgView.clearAnimation()
        mBgView.startAnimation(mAlphaAnim)
    }

    /**
     * 消失并执行动画
     */
    fun startDismissAnimation() {
        /**
         * 背景渐隐渐变
         */
        mAlphaAnim = AlphaAnimation(1f, 0f)
        mAlphaAnim.duration = 250L
        // The window is dismissed only when the background fade ends; the content panel gets no
        // exit animation and disappears with the window.
        mAlphaAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                this@ThreeWheelPickerViewNew.dismiss()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        // Cancels any fade still running before the new one starts.
        mBgView.clearAnimation()
        mBgView.startAnimation(mAlphaAnim)
    }


    /**
     * 绑定点击监听
     */
    private fun bindClickListeners() {
        // Back and the top view both close the popup without calling any selection listener.
        rootView.findViewById<TextView>(R.id.common_three_picker_btn_back_tv)
            ?.setOnClickListener {
                startDismissAnimation()
            }
        rootView.findViewById<LinearLayout>(R.id.common_three_picker_top_view)
            ?.setOnClickListener {
                startDismissAnimation()
            }
        rootView.findViewById<TextView>(R.id.common_three_picker_btn_save_tv)
            ?.setOnClickListener {
                // Listeners are called in this order: time, string, interval. Each gets the same
                // cached selection in its own form: parsed numbers, raw labels or list positions.
                dataCache.apply {
                    timeSelectedListener?.onTimeSelected(dataFirstInt,dataSecondInt,dataThirdInt)
                    stringSelectedListener?.onStringSelected(dataFirstString,dataSecondString,dataThirdString)
                    intervalSelectedListener?.onIntervalSelected(dataFirstPosition,dataSecondPosition,dataThirdPosition)
                }
                startDismissAnimation()
            }
    }


    private fun initViews() {
        unitFirstTv = rootView.findViewById(R.id.common_three_picker_wheel_tv_hour)
        unitSecondTv = rootView.findViewById(R.id.common_three_picker_wheel_tv_minute)
        unitThirdTv = rootView.findViewById(R.id.common_three_picker_wheel_tv_second)

        mBgView = rootView.findViewById(R.id.common_three_picker_bg_view)
        // Default dim colour; setBgViewColor can replace it after construction.
        mBgView.setBackgroundColor(
            ContextCompat.getColor(
                rootView.context,
                R.color.black_50
            )
        )

        mTitleTv = rootView.findViewById(R.id.common_three_picker_title_tv)

        mContentView = rootView.findViewById(R.id.common_three_picker_content)

        mWheelFirst = rootView.findViewById(R.id.common_three_picker_wheel_hour)
        mWheelFirstLayout = rootView.findViewById(R.id.common_three_picker_wheel_hour_layout)
        // Every wheel starts at position 0. This does not write the cache, which is updated only
        // by the shared listener.
        mWheelFirst.selectedItemPosition = 0
        mWheelFirst.setOnItemSelectedListener(wheelItemSelectedListener)
        mWheelFirst.setSelectBackground(true)
        // Falls back to colour 0 when the wheel has no context.
        mWheelFirst.setSelectBackgroundColor(
            mWheelFirst.context?.let { it1 ->
                ContextCompat.getColor(
                    it1,
                    R.color.white_F8F9FB
                )
            } ?: 0
        )
        mWheelFirst.isFocusableInTouchMode = true

        mWheelSecond = rootView.findViewById(R.id.common_three_picker_wheel_minute)
        mWheelSecondLayout = rootView.findViewById(R.id.common_three_picker_wheel_minute_layout)
        mWheelSecond.selectedItemPosition = 0
        mWheelSecond.setOnItemSelectedListener(wheelItemSelectedListener)
        mWheelSecond.setSelectBackground(true)
        mWheelSecond.setSelectBackgroundColor(
            mWheelSecond.context?.let { it1 ->
                ContextCompat.getColor(
                    it1,
                    R.color.white_F8F9FB
                )
            } ?: 0
        )
        mWheelSecond.isFocusableInTouchMode = true

        mWheelThird = rootView.findViewById(R.id.common_three_picker_wheel_second)
        mWheelThirdLayout = rootView.findViewById(R.id.common_three_picker_wheel_second_layout)
        mWheelThird.selectedItemPosition = 0
        mWheelThird.setOnItemSelectedListener(wheelItemSelectedListener)
        mWheelThird.setSelectBackground(true)
        mWheelThird.setSelectBackgroundColor(
            mWheelThird.context?.let { it1 ->
                ContextCompat.getColor(
                    it1,
                    R.color.white_F8F9FB
                )
            } ?: 0
        )
        mWheelThird.isFocusableInTouchMode = true

        //初始化监听器
        bindClickListeners()
    }

    /**
     * 设置背景色
     */
    fun setBgViewColor(color: Int) {
        // Replaces the black_50 dim set in initViews.
        mBgView.setBackgroundColor(color)
    }

    /**
     * Builds label lists suitable for setWheelData.
     */
    companion object WheelRangeHelper {
        /**
         * 创建补零数组范围
         * @param start Int 开始值
         * @param end Int 结束值
         */
        fun buildRange(start: Int, end: Int): List<String> {
            // Both ends are included, and start greater than end gives an empty list. Example:
            // buildRange(8, 11) gives "8", "9", "10", "11"; values from 0 to 9 use "%d", so they
            // have no leading zero.
            return mutableListOf<String>().apply {
                var loop = start
                while (loop <= end) {
                    if (loop > 9) {
                        add("${String.format("%02d", loop)}")
                    } else {
                        add("${String.format("%d", loop)}")
                    }
                    loop++
                }
            }
        }
    }


    /**
     * Receives the labels parsed to Int, with 0 for any label that does not parse.
     */
    interface OnTimeSelectedListener{
        fun onTimeSelected(hour:Int,minute:Int,second:Int)
    }
    /**
     * Receives the raw labels exactly as the wheels held them.
     */
    interface OnStringSelectedListener{
        fun onStringSelected(hour:String?,minute:String?,second:String?)
    }
    /**
     * Receives list positions, not values: for a column built with buildRange(1, 12), choosing "3"
     * reports 2.
     */
    interface OnIntervalSelectedListener{
        fun onIntervalSelected(hour:Int,minute:Int,second:Int)
    }
}

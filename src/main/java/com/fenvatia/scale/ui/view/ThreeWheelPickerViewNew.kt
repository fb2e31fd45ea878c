/*
 * Shows a full-screen popup with up to three scrolling wheels. Its content panel slides up from
 * the bottom while a dimmed background fades in and out. Each wheel reports selections to one
 * shared listener, which stores the chosen text, its integer form and its position in a cache slot
 * picked by the wheel's id. The save button later passes those cached values to whichever of three
 * result listeners are set. Callers construct it, fill it through setData, optionally set match
 * functions and listeners, then call show, which also preselects the first item equal to each
 * match function's result.
 */
package com.fenvatia.scale.ui.view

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
import com.fenvatia.utils.common.DensityUtil

/**
 * The constructor inflates and wires every view, so all setters below can be called right after
 * construction and before show.
 */
class ThreeWheelPickerViewNew(context: Context?) : PopupWindow(context) {
    private  var mView: View
    /**
     * show, showAtView and dismissWithFade each assign a new fade to this field, so it holds only
     * the latest one.
     */
    private lateinit var mAlphaAnim: AlphaAnimation//alpha透明度动画
    private var intSelectionListener: IntSelectionListener? = null
    private var stringSelectionListener: StringSelectionListener? = null
    private var positionSelectionListener:PositionSelectionListener?=null

    /**
     * show and showAtView share this animation, which is built on first use. It moves the content
     * panel from one of its own heights below its final place up into place over 250 ms.
     */
    private val mPopupAnim: Animation by lazy {
        TranslateAnimation(
            TranslateAnimation.ABSOLUTE, 0f, TranslateAnimation.ABSOLUTE, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.ABSOLUTE, 0f
        ).apply {
            duration = 250
        }
    }
    //滚轮
    private lateinit var mWheelFirst: WheelPicker
    private lateinit var mWheelFirstLayout: ConstraintLayout //左侧滚轮外层容器（决定是否显示左侧滚轮）
    private lateinit var mWheelSecond: WheelPicker
    private lateinit var mWheelSecondLayout: ConstraintLayout //第二个滚轮外层容器（决定是否显示第二个滚轮）
    private lateinit var mWheelThird:WheelPicker
    private lateinit var  mWheelThirdLayout:ConstraintLayout

    private lateinit var mTitleTv:TextView
    private lateinit var mBgView:ConstraintLayout
    private lateinit var mContentView:View

    private lateinit var unitFirstTv : TextView
    private lateinit var unitSecondTv : TextView
    private lateinit var unitThirdTv : TextView

    //缓存滚轮选择控件结果
    private val mCacheData: ThreeWheelPickerDataCache by lazy {
        ThreeWheelPickerDataCache()
    }

    /**
     * Branches on the picker's view id, so a picker with any other id changes nothing. For
     * example, "08" caches 8, 0-based position and "08". A non-numeric item caches 0 as its
     * integer but keeps its text and position.
     */
    private val itemSelectedListener = WheelPicker.OnItemSelectedListener { picker, data, position ->
        if (picker.id == R.id.common_three_picker_wheel_hour) {
            mCacheData.dataFirstInt = try {
                data.toString().toInt()
            } catch (e: Exception) {
                0
            }
            mCacheData.dataFirstPosition = position
            mCacheData.dataFirstString = data.toString()
        } else if (picker.id == R.id.common_three_picker_wheel_minute) {
            mCacheData.dataSecondInt = try {
                data.toString().toInt()
            } catch (e: Exception) {
                0
            }
            mCacheData.dataSecondPosition = position
            mCacheData.dataSecondString = data.toString()
        } else if (picker.id == R.id.common_three_picker_wheel_second) {
            mCacheData.dataThirdInt = try {
                data.toString().toInt()
            } catch (e: Exception) {
                0
            }
            mCacheData.dataThirdPosition = position
            mCacheData.dataThirdString = data.toString()
        }
    }

    /**
     * show calls these to find the item each wheel should preselect. They stay as these defaults
     * until setMatchFunctions replaces them.
     */
    private var firstMatchFun:() ->String={""}
    private var secondMatchFun:() ->String={""}
    private var thirdMatchFun:()->String={""}

    /**
     * mView must be assigned before initViews, because initViews looks up every child in it. The
     * fully transparent popup background lets the layout's own dimmed background view show
     * through.
     */
    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        //设置PopWindow的背景
        setBackgroundDrawable(ColorDrawable(Color.argb(0, 0, 0, 0)))
        val layout = LayoutInflater.from(context).inflate(R.layout.common_three_picker_layout, null)
        mView = layout
        mView.isClickable = true
        contentView=mView
        PopupWindowCompat.setWindowLayoutType(this, WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL)
        initViews()

    }

    /**
     * initViews calls this, and a second call only replaces the same handlers. The back text and
     * the top area both close the popup without calling any result listener.
     */
    fun initClickListeners() {
        mView.findViewById<TextView>(R.id.common_three_picker_btn_back_tv)?.setOnClickListener {
            this.dismissWithFade()
        }

        mView.findViewById<LinearLayout>(R.id.common_three_picker_top_view)?.setOnClickListener {
            this.dismissWithFade()
        }

        // Calls every non-null listener from the same cache, in the order int, string, position,
        // and only then starts the fade. A wheel that was never selected reports whatever
        // ThreeWheelPickerDataCache starts with.
        mView.findViewById<TextView>(R.id.common_three_picker_btn_save_tv)?.setOnClickListener {
            intSelectionListener?.onSelected(mCacheData.dataFirstInt, mCacheData.dataSecondInt, mCacheData.dataThirdInt)
            stringSelectionListener?.onSelected(mCacheData.dataFirstString,mCacheData.dataSecondString,mCacheData.dataThirdString)
            positionSelectionListener?.onSelected(mCacheData.dataFirstPosition,mCacheData.dataSecondPosition,mCacheData.dataThirdPosition)
            this.dismissWithFade()
        }
    }


    /**
     * Only the background view fades; the content panel is not animated out. The popup stays
     * showing for the 250 ms fade and closes only in onAnimationEnd. clearAnimation first stops a
     * background fade still running from show.
     */
    fun dismissWithFade() {
        mAlphaAnim = AlphaAnimation(1f, 0f).apply {
            duration = 250
        }
        mAlphaAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                dismiss()
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        mBgView.clearAnimation()
        mBgView.startAnimation(mAlphaAnim)
    }

    /**
     * init runs this, so every lateinit view field is set before any public method can be called.
     * The ids named hour, minute and second map to the first, second and third wheel.
     */
    fun initViews() {
        //各滚轮的单位TextView
        unitFirstTv = mView.findViewById(R.id.common_three_picker_wheel_tv_hour)
        unitSecondTv = mView.findViewById(R.id.common_three_picker_wheel_tv_minute)
        unitThirdTv = mView.findViewById(R.id.common_three_picker_wheel_tv_second)

        //背景View
        mBgView = mView.findViewById(R.id.common_three_picker_bg_view)
        mBgView.setBackgroundColor(ContextCompat.getColor(mView.context,R.color.black_50))

        mTitleTv = mView.findViewById(R.id.common_three_picker_title_tv)

        mContentView=mView.findViewById(R.id.common_three_picker_content)

        //整个滚轮布局
        mWheelFirst = mView.findViewById(R.id.common_three_picker_wheel_hour)
        mWheelFirstLayout = mView.findViewById(R.id.common_three_picker_wheel_hour_layout)
        mWheelFirst.apply {
            // Every wheel starts at position 0.
            setSelectedItemPosition(0)
            setOnItemSelectedListener(itemSelectedListener)
            setSelectBackground(true)
            // Without a context the highlight color falls back to 0.
            setSelectBackgroundColor(context?.let { ContextCompat.getColor(it, R.color.white_F8F9FB) } ?: 0)
            setFocusableInTouchMode(true)
        }

        mWheelSecond = mView.findViewById(R.id.common_three_picker_wheel_minute)
        mWheelSecondLayout = mView.findViewById(R.id.common_three_picker_wheel_minute_layout)
        mWheelSecond.apply {
            setSelectedItemPosition(0)
            setOnItemSelectedListener(itemSelectedListener)
            setSelectBackground(true)
            setSelectBackgroundColor(context?.let { ContextCompat.getColor(it, R.color.white_F8F9FB) } ?: 0)
            setFocusableInTouchMode(true)
        }

        mWheelThird = mView.findViewById(R.id.common_three_picker_wheel_second)
        mWheelThirdLayout = mView.findViewById(R.id.common_three_picker_wheel_second_layout)
        mWheelThird.apply {
            setSelectedItemPosition(0)
            setOnItemSelectedListener(itemSelectedListener)
            setSelectBackground(true)
            setSelectBackgroundColor(context?.let { ContextCompat.getColor(it, R.color.white_F8F9FB) } ?: 0)
            setFocusableInTouchMode(true)
        }

        initClickListeners()
    }

    fun setBgColor(bgColor:Int){
        mBgView.setBackgroundColor(bgColor)

    }

    /**
     * A null argument changes nothing. A non-empty list replaces that wheel's items and sets its
     * unit label. An empty list only hides the wheel's outer container and leaves its earlier
     * items and unit text as they were.
     */
    fun setData(data: WheelItemData?) {
        data?.let {
            if (it.getDataFirst().isNotEmpty()) {
                mWheelFirst.data = it.getDataFirst()
                unitFirstTv.text = it.getDataUnitFirst()

            } else {
                mWheelFirstLayout.visibility = View.GONE
            }

            if (it.getDataSecond().isNotEmpty()) {
                mWheelSecond.data = it.getDataSecond()
                unitSecondTv.text = it.getDataUnitSecond()
            } else {
                mWheelSecondLayout.visibility = View.GONE
            }

            if (it.getDataThird().isNotEmpty()) {
                mWheelThird.data = it.getDataThird()
                unitThirdTv.text = it.getDataUnitThird()
            } else {
                mWheelThirdLayout.visibility = View.GONE
            }
        }
    }

    fun setOnIntSelectedListener(listener: IntSelectionListener?) {
        this.intSelectionListener = listener
    }

    fun setOnStringSelectedListener(listener: StringSelectionListener?) {

        this.stringSelectionListener = listener
    }
    fun setOnPositionSelectedListener(listener :PositionSelectionListener?){

        this.positionSelectionListener = listener
    }

    fun setTitle(string: String) {
        mTitleTv.setText(string)
    }

    /** 设置字体大小 */
    fun setItemTextSize(size: Int) {
        // The size is converted by DensityUtil.sizeToPx once, and the same result goes to all
        // three wheels, hidden ones included.
        DensityUtil.sizeToPx(mView.context, size).apply {
            mWheelFirst.setItemTextSize(this)
            mWheelSecond.setItemTextSize(this)
            mWheelThird.setItemTextSize(this)
        }
    }


    /** 滚轮选择结果监听器 */
    fun interface IntSelectionListener {

        /**
         * Receives the cached integer forms, in which a non-numeric item arrives as 0.
         */
        fun onSelected(intDataFirst: Int, intDataSecond : Int, intDataThird:Int)
    }

    fun interface StringSelectionListener{
        /**
         * Receives the cached text of each wheel's selected item.
         */
        fun onSelected(stringDataFirst: String?,stringDataSecond:String?,stringDataThird: String?)
    }

    fun interface PositionSelectionListener{
        /**
         * Receives each wheel's 0-based index into the list it was given.
         */
        fun onSelected(dataFirstPosition: Int, dataSecondPosition: Int, dataThirdPosition:Int)
    }

    /**
     * Unlike showAtView, this anchors on the popup's own view and then preselects items. Match
     * functions must therefore be set before this call, because they are evaluated here and not
     * when they are set.
     */
    fun show() {

        this.showAtLocation(mView, Gravity.BOTTOM, 0, 0)
        mAlphaAnim = AlphaAnimation(0f, 1f).apply {
            duration = 250
        }
        mContentView.startAnimation(mPopupAnim)
        mBgView.clearAnimation()
        mBgView.startAnimation(mAlphaAnim)

        //选中第一个与匹配函数返回值相同的项
        if (::mWheelFirst.isInitialized) {
            // Calls firstMatchFun once for each non-null item until one matches, comparing with
            // ==, so only an item equal to the returned String is chosen. With items "09", "10",
            // "11" and a function returning "10", position 1 is selected and the cache gets "10",
            // 10 and 1.
            mWheelFirst.data?.let { data ->
                var dataFirstPosition = -1
                var dataFirstString: Any? = ""
                for ((index, any) in data.withIndex()) {
                    if (any != null) {

                        if (any == firstMatchFun()) {
                            dataFirstPosition = index
                            dataFirstString = any
                            break
                        }
                    }
                }
                // No match leaves the index at -1, and then the wheel and the cached result stay
                // as they were.
                if (dataFirstPosition >= 0&&dataFirstString!=null) {
                    mWheelFirst.setSelectedItemPosition(dataFirstPosition)
                    // Calling the shared listener directly writes the preselected value into the
                    // cache, so saving without scrolling still reports it.
                    itemSelectedListener.onItemSelected(mWheelFirst,dataFirstString,dataFirstPosition)
                }
            }
        }


        if (::mWheelSecond.isInitialized) {
            mWheelSecond.data?.let { data ->
                var dataSecondPosition = -1
                var dataSecondString: Any? = ""
                for ((index, any) in data.withIndex()) {
                    if (any != null) {

                        if (any == this.secondMatchFun()) {
                            dataSecondPosition = index
                            dataSecondString = any
                            break
                        }
                    }
                }
                // Same search, selection and cache update as the first wheel, using
                // secondMatchFun.
                if (dataSecondPosition >= 0&&dataSecondString!=null) {
                    mWheelSecond.setSelectedItemPosition(dataSecondPosition)
                    itemSelectedListener.onItemSelected(mWheelSecond,dataSecondString,dataSecondPosition)
                }
            }
        }

        if (::mWheelThird.isInitialized) {
            mWheelThird.data?.let { data ->
                var dataThirdPosition = -1
                var dataThirdString: Any? = ""
                for ((index, any) in data.withIndex()) {
                    if (any != null){

                        if (any == this.thirdMatchFun()){
                            dataThirdPosition = index
                            dataThirdString = any
                            break
                        }
                    }
                }
                // Same search, selection and cache update as the first wheel, using thirdMatchFun.
                if (dataThirdPosition >= 0&&dataThirdString!=null) {
                    mWheelThird.setSelectedItemPosition(dataThirdPosition)
                    itemSelectedListener.onItemSelected(mWheelThird,dataThirdString,dataThirdPosition)
                }
            }
        }

    }

    /**
     * Shows against an anchor the caller supplies, with the same two animations, but skips
     * match-based preselection. The wheels keep their current positions and the cache keeps its
     * current values.
     */
    fun showAtView(root:View){
        this.showAtLocation(root, Gravity.BOTTOM, 0, 0)
        mAlphaAnim = AlphaAnimation(0f, 1f).apply {
            duration = 250
        }
        mContentView.startAnimation(mPopupAnim)
        mBgView.clearAnimation()
        mBgView.startAnimation(mAlphaAnim)
    }

    /**
     * Each parameter defaults to a function returning an empty string, so a call that leaves one
     * out replaces that wheel's matcher with that default.
     */
    fun setMatchFunctions(matchFunFirst:()->String ={""},
                          matchFunSecond:()->String={""},
                          matchFunThird:()->String={""}){

        this.firstMatchFun=matchFunFirst
        this.secondMatchFun=matchFunSecond
        this.thirdMatchFun=matchFunThird
    }

    companion object {

        /**
         * Builds the inclusive range min..max as text. Numbers above 9 go through %02d and smaller
         * ones through %d, so buildRange(8, 11) gives "8", "9", "10", "11" without zero padding.
         * When min is greater than max the list is empty.
         */
        fun buildRange(min: Int, max: Int): MutableList<String> {
            val res = ArrayList<String>()
            for (i in min..max) {
                if (i > 9)
                    String.format("%02d", i).run { res.add(this) }
                else
                    String.format("%d", i).run { res.add(this) }
            }
            return res
        }

    }



}

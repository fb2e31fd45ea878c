/*
 * Shows a page where the user types a whole-number drink amount on a custom keyboard. Depending on
 * the page type in the launch intent, it either adds a drink record at a chosen time of day or
 * passes the amount to the presenter's deleteRecord. start packs the page type, default amount,
 * drink bean and date into extras, which lazy properties read back. onCreate runs initView, which
 * sets the limit before setupKeyboard hands it to the keyboard. The keyboard callbacks keep
 * numText current and the time picker keeps timeSeconds; the confirm click combines both.
 */
package com.fenvatia.haoqing.health.drink

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.TextView
import android.widget.Toast
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.DrinkData
import com.fenvatia.haoqing.health.databinding.ActivityHealthDrinkAddBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.maiwidget.ui.toast.JaldeLioParams
import com.fenvatia.maiwidget.ui.wheel.ThreeWheelPickerView
import com.fenvatia.maiwidget.ui.wheel.TimeWheelPickerView
import app.date.DateUtils2
import display.DensityUtil
import com.fenvatia.haoqing.ui.view.keyboard.KeyboardListener
import widget.toast.CustomToastStyle
import jaldelio.JaldeLio
import app.util7.FontCache
import app.util7.ResourceUtils
import kotlin.jvm.JvmStatic
import java.text.SimpleDateFormat
import java.util.Calendar

@SuppressLint("SimpleDateFormat")
class DrinkAddActivity : BaseMVPViewBindingActivity<DrinkRecordPresenter, ActivityHealthDrinkAddBinding>(),
    DrinkContract.DrinkView {

    /**
     * Stays 0 unless pageType matches one of the two known types. It must be set before
     * setupKeyboard reads it, which is why initView assigns it first.
     */
    private var maxValue = 0
    private var isAnimating = false

    // 复用的Toast
    private var toast: Toast? = null
    /**
     * Stays null until initShakeAnimation runs from initView, so onOverMax depends on initView
     * having run.
     */
    private var shakeAnimation: TranslateAnimation? = null
    /**
     * Falls back to 0, which equals TYPE_QUICK_ADD, when the extra is missing.
     */
    private val pageType: Int by lazy {
        intent.getIntExtra(KEY_PAGE_TYPE, 0)
    }

    private val drinkInfo: DrinkData.DrinkInfoBean by lazy {
        // The cast is to a non-null type, so the extra must be present; start always puts one.
        intent.getSerializableExtra(KEY_DRINK_INFO) as DrinkData.DrinkInfoBean
    }

    private val customDate: CustomDate by lazy {
        intent.getSerializableExtra(KEY_CUSTOM_DATE) as CustomDate
    }

    private val defaultNum: Int by lazy {
        intent.getIntExtra(KEY_DEFAULT_NUM, 0)
    }

    /**
     * Seconds since midnight for the chosen time. For example, 14:30 gives 14*3600 + 30*60 =
     * 52200.
     */
    private var timeSeconds: Int = 0

    /**
     * Raw digits from the keyboard. It becomes empty after a clear, and the confirm check then
     * treats it as 0.
     */
    private var numText: String = ""
    private var isFirstInput = true

    private val toastBgDrawable by lazy {
        ResourceUtils.getDrawable3(com.fenvatia.haoqing.base.view.R.drawable.input_toast_bg, null)
    }

    private val toastStyle by lazy {
        CustomToastStyle(Gravity.CENTER, DensityUtil.dp2px(28f), toastBgDrawable)
    }

    private val calendar: Calendar by lazy {
        Calendar.getInstance()
    }

    private fun initView() {
        initShakeAnimation()
        if (pageType == TYPE_QUICK_ADD) {
            binding.tvTitle.visibility = View.GONE
            binding.llTime.visibility = View.VISIBLE
            maxValue = 99999
        } else if (pageType == TYPE_CHANGE_CAPACITY) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.llTime.visibility = View.GONE
            maxValue = 5000
        }

        setupKeyboard()

        // Both the label and timeSeconds come from the clock at page creation. The seconds are
        // dropped, so 14:30:45 becomes 52200.
        binding.tvTime.text = SimpleDateFormat("HH:mm").format(calendar.timeInMillis)
        timeSeconds = calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60

        binding.bgMainView.setOnClickListener {
            onClickEvent(it)
        }

        binding.llCancel.setOnClickListener {
            onClickEvent(it)
        }

        binding.llSure.setOnClickListener {
            onClickEvent(it)
        }

        binding.llTime.setOnClickListener {
            onClickEvent(it)
        }
    }

    private fun setTime() {
        val timePicker = TimeWheelPickerView(this)
        timePicker.getPopupWindow()
            .showAtLocation(
                binding.llTime,
                Gravity.BOTTOM,
                0,
                0
            )

        //设置自定义样式
        val judgeTextColor = resources.getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color)
        timePicker.setTextColor(judgeTextColor)
        timePicker.setTitle(getString(R.string.modification_time))
        timePicker.setTypeface(FontCache.getBoldTypeface(this))
        timePicker.setTimeFromSeconds(
            true, true, false, timeSeconds
        )

        //监听时间变化回调
        timePicker.setNumInputListener(object : ThreeWheelPickerView.NumInputListener {
            @SuppressLint("")
            override fun onTimeChanged(year: Int, month: Int, day: Int) {
                // The callback's year and month parameters carry the hour and minute here. For
                // example, 8 and 5 give 28800 + 300 = 29100, shown as "8:05". The hour is not
                // zero-padded, unlike the initial HH:mm label.
                timeSeconds = year * 3600 + month * 60
                binding.tvTime.text = "$year:${String.format("%02d",month)}"
            }
        })
        // The picker is moved to the present hour and minute only when the record date's
        // start-of-day seconds equal today's.
        if (customDate.toZeoDateUnix() == DateUtils2.startOfDaySeconds(calendar.timeInMillis)){
            timePicker.setCurrentTime(calendar.get(Calendar.HOUR_OF_DAY),calendar.get(Calendar.MINUTE))
        }
    }

    private fun setupKeyboard() {
        // The display and keyboard start at defaultNum, so a default of 0 shows "0" and confirm
        // stays blocked until a digit is typed.
        numText = defaultNum.toString()
        updateNumDisplay(numText)
        binding.customKeyboardLayout.setDefaultNum(defaultNum.toFloat())
        // No decimals and no dot key, so the amount is always a whole number, capped at maxValue.
        binding.customKeyboardLayout.setDecimalNum(0)
        binding.customKeyboardLayout.setShowDot(false)
        binding.customKeyboardLayout.setmMax(maxValue.toFloat())

        // 设置键盘监听
        binding.customKeyboardLayout.setKeyboardListener(object : KeyboardListener {
            override fun onInputChanged(numStr: String, moneyNum: Float) {
                numText = numStr
                updateNumDisplay(numText)
            }

            override fun onOverMax(max: Float) {
                if (pageType == TYPE_QUICK_ADD){
                    val showMeg = ResourceUtils.getString(R.string.the_upper_limit_has_been_reached)
                    showToast2(showMeg)
                } else if (pageType == TYPE_CHANGE_CAPACITY){
                    // The limit arrives as a Float, so 5000 is formatted as "5000.0".
                    val showMeg = ResourceUtils.getFormattedString(R.string.drink_size_max, max.toString())
                    showToast2(showMeg)
                }
                binding.tvNum.startAnimation(shakeAnimation);
            }

            // Returning false lets every key through to the keyboard.
            override fun interceptInput(value: String): Boolean {
                return false
            }

            override fun onClear() {
                numText = ""
                updateNumDisplay(numText)
            }
        })
    }

    private fun updateNumDisplay(text: String) {
        binding.tvNum.text = text
    }

    /**
     * The shake moves the amount label horizontally between -5dp and +5dp in 150 ms legs. With 6
     * reversing repeats there are 7 passes, about 1050 ms in total. fillAfter keeps the label at
     * the final offset.
     */
    private fun initShakeAnimation() {
        shakeAnimation = TranslateAnimation(
                DensityUtil.dp2px(-5f).toFloat(), DensityUtil.dp2px(5f).toFloat(), 0f, 0f
            ).apply {
                fillAfter = true
            }

        shakeAnimation?.duration = 150
        shakeAnimation?.repeatCount = 6
        shakeAnimation?.repeatMode = Animation.REVERSE
    }

    companion object {
        const val KEY_PAGE_TYPE = "key_page_type"
        const val KEY_DRINK_INFO = "key_drink_info"
        const val KEY_CUSTOM_DATE = "key_custom_date"
        const val KEY_DEFAULT_NUM = "key_default_num"

        // 页面类型
        const val TYPE_QUICK_ADD = 0         // 快速添加
        const val TYPE_CHANGE_CAPACITY = 1   // 定制饮品水量克数

        /**
         * 启动方法
         */
        @JvmStatic
        fun start(
            activity: Activity,
            pageType: Int,
            defaultNum: Int = 0,
            drinkInfoBean: DrinkData.DrinkInfoBean = DrinkData.DrinkInfoBean(),
            customDate: CustomDate,
        ) {
            // Every extra the lazy properties read is written here, so pages opened through start
            // never hit the non-null casts with missing data.
            val intent = Intent(activity, DrinkAddActivity::class.java).apply {
                putExtra(KEY_PAGE_TYPE, pageType)
                putExtra(KEY_DEFAULT_NUM, defaultNum)
                putExtra(KEY_DRINK_INFO, drinkInfoBean)
                putExtra(KEY_CUSTOM_DATE, customDate)
            }
            activity.startActivity(intent)
            // Disables the system transition so that only the view animations play; finish does
            // the same on exit.
            activity.overridePendingTransition(0, 0)
        }
    }

    /**
     * 带动画的关闭
     */
    private fun exitWithAnimation(){
        val animation = AnimationUtils.loadAnimation(this, R.anim.dialog_out_anim)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            // Closes the page only after the exit animation completes, so the content can slide
            // out first.
            override fun onAnimationEnd(animation: Animation) {
                finish()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        binding.contentView.startAnimation(animation)
    }

    private var toastMessageView: TextView? = null

    /**
     * The first call creates the toast through JaldeLio and caches it along with its message view.
     * Later calls only swap the text and show the cached toast again. If the message view was not
     * found, those later calls show nothing.
     */
    private fun showToast2(tips: String) {
        if (toast == null) {
            val toastInfo = JaldeLio.show(JaldeLioParams(tips, Toast.LENGTH_SHORT, toastStyle))
            toast = toastInfo
            toastInfo?.view?.let {
                toastMessageView = it.findViewById<TextView>(android.R.id.message)
            }
        } else {
            toastMessageView?.let {
                it.text = tips
                toast?.show()
            }
        }
    }

    override fun context(): Context = this

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun isFinish(): Boolean {
        // Reports isFinishing as the presenter-facing finish state.
        return if (isFinishing) {
            true
        } else {
            false
        }
    }
    
    /**
     * 点击事件处理
     */
    fun onClickEvent(view: View) {
        when(view.id) {
            R.id.bgMainView,
            R.id.ll_cancel -> {
                exitWithAnimation()
            }
            R.id.ll_time -> {
                setTime()
            }
            R.id.ll_sure -> {
                // 清空输入后按 0 处理
                if ((numText.toIntOrNull() ?: 0) == 0){
                    val tips = ResourceUtils.getFormattedString(R.string.drink_size_min, "1")
                    showToast2(tips)
                } else {
                    if (pageType == TYPE_QUICK_ADD) {
                        // The record time is the date's start-of-day seconds plus the chosen time
                        // of day. For example, start of day D with 08:05 gives D + 29100.
                        val useDate = customDate.toZeoDateUnix() + timeSeconds
                        mPresenter.addDrinkRecord(useDate.toLong(), numText.toInt(), drinkInfo)
                    } else if (pageType == TYPE_CHANGE_CAPACITY){
                        // 调整水量
                        mPresenter.deleteRecord(numText.toInt())
                    }
                }
            }
        }
    }

    /**
     * Sets up the views and listeners first, then plays the entry animation on the content view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        binding.contentView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.dialog_in_anim))
    }

    /**
     * The presenter receives this activity as its view; context and isFinish serve its calls.
     */
    override fun createPresenter(): DrinkRecordPresenter = DrinkRecordPresenter(this)
}

/*
 * A bottom-sheet style screen with a custom numeric keyboard for entering a drink amount, either
 * as a quick-add record at a chosen time of day or as a new capacity. It is launched through
 * start(), which packs the page type, starting number, drink info and date into extras that the
 * lazy properties read back. Each key press edits the string currentInput, which is validated and
 * shown in tvNum. Every click is dispatched by view id in onClickEvent: confirming hands the
 * whole-number amount to the presenter, and cancelling or tapping the background plays an exit
 * animation before finishing.
 */
package com.fenvatia.scale.ui.activity.health.drink

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.TextView
import android.widget.Toast
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.maiwidget.ui.wheel.WheelPickerPopup
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.scale.common.keyboard.KeyboardListener
import com.fenvatia.scale.databinding.ActivityHealthDrinkAddBinding
import com.fenvatia.scale.ui.activity.health.bean.DrinkData
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CustomDate
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.dialog.UnitPickerDialog
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.DensityUtil
import java.text.SimpleDateFormat
import java.util.Calendar

class DrinkAddActivity :
    BaseMVPViewBindingActivity<DrinkPresenter, ActivityHealthDrinkAddBinding>(),
    DrinkContract.View {
    /**
     * 页面类型 0 快速添加饮水 1 修改饮水容量
     */
    private val pageType by lazy { intent.getIntExtra(KEY_PAGE_TYPE, TYPE_QUICK_ADD) }

    /**
     * start() always puts this extra, with a fresh DrinkInfoBean by default, so the cast holds
     * when the page is opened through start().
     */
    private val drinkInfoBean by lazy { intent.getSerializableExtra(KEY_DRINK_INFO) as DrinkData.DrinkInfoBean }
    /**
     * start() requires a customDate, so this extra is present when launched that way; it is the
     * day the record belongs to.
     */
    private val customDate by lazy { intent.getSerializableExtra(KEY_CUSTOM_DATE) as CustomDate }

    //默认显示
    private val defaultNum by lazy { intent.getIntExtra(KEY_DEFAULT_NUM, 0) }

    /**
     * Holds the digits as typed, including a trailing ".", such as "12.", so it is kept as a
     * string rather than a number.
     */
    private var currentInput = "0" //当前输入

    /**
     * While true, the next key replaces the shown number instead of appending to it. It starts
     * true, so the first key overwrites the default, for example 250 followed by "3" gives "3".
     */
    private var inputReset = true //键盘输入重置

    /**
     * Chosen time as seconds since midnight, with seconds dropped, for example 14:05 gives 50700;
     * it is added to the day's zero timestamp on confirm.
     */
    private var secondOfDay: Int = 0

    private var valueChanged = false

    /**
     * Set in initView to 99999 for quick add or 5000 for capacity; for any other page type it
     * stays 0, so every nonzero entry is rejected.
     */
    private var maxValue = 0 //最大值
    private var toastText: TextView? = null

    private var toast: Toast? = null
    /**
     * Captured on first access in initView, so "now" means the moment the page opened, for both
     * the initial time and the picker's selected time.
     */
    private val calendar by lazy { Calendar.getInstance() }

    private var shakeAnimation: TranslateAnimation? = null


    companion object {
        /**
         * 页面类型 0 快速添加饮水 1 修改饮水容量
         */
        const val KEY_PAGE_TYPE = "key_page_type"

        @JvmStatic
        fun start(
            activity: Activity,
            pageType: Int,
            defaultNum: Int = 0,
            drinkInfoBean: DrinkData.DrinkInfoBean = DrinkData.DrinkInfoBean(),
            customDate: CustomDate,
        ) {
            // Both transition animations are set to 0 because the page plays its own in and out
            // animations on contentView.
            val starter = Intent(activity, DrinkAddActivity::class.java)
            starter.putExtra(KEY_PAGE_TYPE, pageType)
            starter.putExtra(KEY_DEFAULT_NUM, defaultNum)
            starter.putExtra(KEY_DRINK_INFO, drinkInfoBean)
            starter.putExtra(KEY_CUSTOM_DATE, customDate)
            activity.startActivity(starter)
            activity.overridePendingTransition(0, 0)
        }

        /**
         * 快速添加饮水
         */
        const val TYPE_QUICK_ADD = 0

        /**
         * 修改饮水容量
         */
        const val TYPE_CHANGE_CAPACITY = 1

        const val KEY_DEFAULT_NUM = "key_default_num"
        const val KEY_DRINK_INFO = "key_drink_info"
        const val KEY_CUSTOM_DATE = "key_custom_date"
    }

    /*
  设置 键盘事件
   */
    private fun setupKeyboard() {
        // The default is shown, but inputReset stays true, so the first key press replaces it.
        currentInput = defaultNum.toString()
        showNumber(currentInput)
        binding.customKeyboardLayout.setKeyboardListener(object : KeyboardListener {
            override fun onReset() {
                currentInput = "0"
                showNumber(currentInput)
                inputReset = true
            }

            // A value of "" means backspace and "." means decimal point; anything else is
            // appended.
            override fun onKeyInput(value: String) {
                var tempInput = value
                valueChanged = true
                if (inputReset) {
                    currentInput = if (currentInput.isEmpty()) "0" else currentInput
                    // valueChanged is cleared again when the number being replaced still equals
                    // the default.
                    if (currentInput.toFloat() == defaultNum.toFloat()) {
                        valueChanged = false
                    }
                    currentInput = ""
                }
                // A leading "." becomes "0.", and a second "." is ignored by returning before
                // anything changes.
                if (tempInput == ".") {
                    if (currentInput.isEmpty()) {
                        tempInput = "0."
                    } else if (currentInput.contains(".")) {
                        // 小数点已存在
                        return
                    }
                }
                // Backspace drops one character, and an empty result falls back to "0".
                if (tempInput == "" && currentInput.isNotEmpty()) {
                    currentInput = currentInput.substring(0, currentInput.length - 1)
                    currentInput = if (currentInput.isEmpty()) "0" else currentInput
                }
                currentInput += tempInput
                // Scans for a "." with at least two characters after it and cuts to one decimal
                // place, for example "12.34" has its "." at index 2, so it is cut to "12.3".
                for (i in currentInput.length - 3 downTo 0) {
                    if (currentInput[i] == '.') {
                        currentInput = currentInput.substring(0, i + 2)
                    }
                }
                // Reaching "0" re-arms the reset, so the next digit does not produce something
                // like "05".
                if (currentInput == "0" || currentInput.isEmpty()) {
                    currentInput = "0"
                    inputReset = true
                } else {
                    inputReset = false
                }
                // An entry over the limit loses its last character and is not redrawn, for example
                // "5001" with a limit of 5000 falls back to "500". A toast and a shake of tvNum
                // follow.
                if (currentInput.isNotEmpty() && currentInput.toFloat() > maxValue) {
                    currentInput = currentInput.substring(0, currentInput.length - 1)

                    if (pageType == 0) {
                        toastText!!.text =
                            getString(R.string.the_upper_limit_has_been_reached)
                        toast!!.show()
                    } else if (pageType == 1) {
                        toastText!!.text =
                            getString(R.string.drink_size_max, maxValue.toString())
                        toast!!.show()
                    }
                    binding.tvNum.startAnimation(shakeAnimation)
                    return
                }

                showNumber(currentInput)
            }

            override fun onUnitChanged(unitBean: UnitPickerDialog.UnitOption) {}
        })
    }

    override fun context(): Context {
        return this
    }

    /**
     * Each wrapper runs the shared dispatcher first and then reports the click to the analytics
     * helper.
     */
    @SensorsDataInstrumented
    private fun onBackgroundClick(view: View) {
        onClickEvent(view)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onCancelClick(view: View) {
        onClickEvent(view)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onSureClick(view: View) {
        onClickEvent(view)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SuppressLint("SimpleDateFormat")
    private fun initView() {
        // The custom toast layout is inflated once and reused; later messages only change
        // toastText.
        val toastRoot = LayoutInflater.from(this).inflate(R.layout.input_toast, null)
        toastText = toastRoot.findViewById<View>(R.id.input_tv) as TextView
        toastText?.text = ""
        setupToast(toastRoot)
        // setupToast runs first because the keyboard callbacks use toast, toastText and
        // shakeAnimation, which must already be set.
        setupKeyboard()
        binding.customKeyboardLayout.initKeyboard()
        if (pageType == TYPE_QUICK_ADD) {
            binding.tvTitle.visibility = View.GONE
            binding.llTime.visibility = View.VISIBLE
            maxValue = 99999
        } else if (pageType == TYPE_CHANGE_CAPACITY) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.llTime.visibility = View.GONE
            maxValue = 5000
        }
        // The label is zero-padded here, for example "09:05", while the picker callback writes an
        // unpadded hour such as "9:05".
        binding.tvTime.text = SimpleDateFormat("HH:mm").format(calendar.getTimeInMillis())
        secondOfDay = calendar[Calendar.HOUR_OF_DAY] * 3600 + calendar[Calendar.MINUTE] * 60
        binding.bgMainView.setOnClickListener { view: View ->
            onBackgroundClick(view)
        }
        binding.llCancel.setOnClickListener { view: View ->
            onCancelClick(view)
        }
        binding.llSure.setOnClickListener { view: View ->
            onSureClick(view)
        }
        binding.llTime.setOnClickListener { view: View ->
            onTimeClick(view)
        }
    }

    @SensorsDataInstrumented
    private fun onTimeClick(view: View) {
        onClickEvent(view)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun showNumber(newValue: String) {
        binding.tvNum.text = newValue
    }

    private fun setupToast(toastView: View) {
        toast = Toast(this)
        toast?.view = toastView
        toast?.duration = Toast.LENGTH_SHORT
        toast?.setGravity(
            Gravity.CENTER,
            0,
            DensityUtil.dp2px(this, 28f)
        )
        // Moves from -5dp to +5dp for 150 ms with 6 reversing repeats, so there are seven passes
        // of about 1050 ms in all.
        shakeAnimation = TranslateAnimation(
            DensityUtil2.dp2px(-5f).toFloat(),
            DensityUtil2.dp2px(5f).toFloat(),
            0f,
            0f
        )
        // fillAfter keeps the view at the last frame's offset once the shake ends.
        shakeAnimation?.fillAfter = true
        shakeAnimation?.duration = 150
        shakeAnimation?.repeatCount = 6
        shakeAnimation?.repeatMode = Animation.REVERSE
    }

    /**
     * The system transition is disabled so the exit is only the dialog_out_anim played by
     * exitWithAnimation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun isFinish(): Boolean {
        return isFinishing
    }

    /**
     * This dispatcher is reached through the instrumented wrappers for the background, cancel,
     * confirm and time views.
     */
    fun onClickEvent(view: View) {
        when (view.id) {
            R.id.bgMainView -> exitWithAnimation()
            R.id.ll_cancel -> exitWithAnimation()

            R.id.ll_sure -> {
                // The amount is cut to a whole number, so entries such as "0.5" count as 0 and are
                // rejected with the minimum of 1.
                if (currentInput.toFloat().toInt() == 0) {
                    toastText!!.text =
                        getString(R.string.drink_size_min, "1")
                    toast!!.show()
                    return
                }
                // For example, a date of midnight plus a secondOfDay of 50700 gives a timestamp
                // for 14:05 on that day.
                if (pageType == TYPE_QUICK_ADD) {
                    //0点的时间戳
                    val dateUnix = customDate.toZeoDateUnix()
                    //用户选择的时间
                    val timeForHoldDrinkAmount = dateUnix + secondOfDay
                    mPresenter.addDrinkRecord(
                        timeForHoldDrinkAmount,
                        currentInput.toFloat().toInt(),
                        drinkInfoBean
                    )
                } else if (pageType == TYPE_CHANGE_CAPACITY) {
                    // In capacity mode the truncated amount, such as 250 from "250.7", is passed
                    // to deleteDrink with no timestamp.
                    mPresenter.deleteDrink(currentInput.toFloat().toInt())
                }
            }

            R.id.ll_time -> setTime()
        }
    }

    /**
     * finish() is called only when the out animation ends, so the sheet animates away before the
     * page closes.
     */
    private fun exitWithAnimation() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.dialog_out_anim)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                finish()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.contentView.startAnimation(animation)
    }

    private fun setTime() {
        val weight =
            WheelPickerPopup(this)
        weight.popupWindow.showAtLocation(binding.llTime, Gravity.BOTTOM, 0, 0)
        weight.setTextColor(resources.getColor(R.color.menstrual_text_color))
        weight.setTitle(getString(R.string.modification_time))
        weight.setTypeface(FontUtils.getTypeface(this))
        // The picker is given the current secondOfDay; its callback then overwrites secondOfDay
        // and the label with the chosen hour and minute.
        weight.setDisplayOptions(true, true, false, secondOfDay)
        weight.setOnTimeChangedListener { hour, minute, second ->
            secondOfDay = hour * 3600 + minute * 60
            binding.tvTime.text = "${hour}:${String.format("%02d", minute)}"
        }
        // 设置回显
        if (customDate.toZeoDateUnix() == DateUtils2.getZeroDateUnix(calendar.timeInMillis)) {
            // This runs only when customDate is today, and passes the hour and minute captured
            // when the page opened.
            weight.setSelectedTime(
                calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE]
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // The in animation starts after initView, so contentView already holds the starting number
        // and time when it slides in.
        val animation = AnimationUtils.loadAnimation(this, R.anim.dialog_in_anim)
        binding.contentView.startAnimation(animation)
    }

    override fun createPresenter(): DrinkPresenter {
        return DrinkPresenter(this)
    }
}

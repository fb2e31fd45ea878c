/*
 * Lets the user pick a daily start and end time in a bottom sheet, check the span and save it.
 * create() builds the dialog, and onCreateView opens the sheet fully, inflates the binding and
 * then runs initView, which needs that binding. initView loads both pickers with defaults and
 * wires the two buttons. On confirm, the pickers' hours and minutes go through isDurationValid. A
 * span of at least 15 minutes is saved as LockAppDuration JSON through LockedAppsRepository and
 * reported to the listener; a shorter one shows a toast and keeps the dialog open.
 */
package com.fenvatia.haoqing.ui.activity.setting.smartlock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import applock.LockedAppsRepository
import com.alibaba.fastjson.JSON
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenvatia.haoqing.app.databinding.DialogSelectDisableTimeBinding
import com.fenvatia.haoqing.ui.activity.setting.smartlock.domain.LockAppDuration
import com.fenvatia.scale.R
import app.dialog.BaseBottomSheetDialog
import toast.ToastUtil
import app.ui.setThrottledClickListener
import app.util7.FontCache
import app.util7.ResourceUtils
import java.util.Calendar

/**
 * 选择禁用时间的dialog。
 */
class DisableTimeDialog: BaseBottomSheetDialog() {

    companion object Factory {
        /**
         * Sets an empty Bundle as arguments, so the dialog carries no input and always starts from
         * the default times.
         */
        fun create(): DisableTimeDialog {
            val dialog = DisableTimeDialog()
            val args = Bundle()
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * onCancel fires only from the cancel button. onConfirm fires only after a valid span has been
     * saved, not when the sheet is dismissed some other way.
     */
    interface DurationListener{
        fun onCancel()
        fun onConfirm()
    }

    override fun getTheme(): Int {
        return R.style.CommonBottomDialog
    }

    /**
     * Assigned in onCreateView before initView runs, so reading it before the view is created
     * throws.
     */
    lateinit var binding: DialogSelectDisableTimeBinding

    var listener:DurationListener?=null

    /**
     * Created on first use, which is the first valid confirm.
     */
    private val store: LockedAppsRepository by lazy {
        LockedAppsRepository()
    }

    // 默认时长 从左到右 18:00至次日6:00
    private val defaultStartSeconds: Int=18 * 60 * 60
    /**
     * The times are seconds after midnight: start 18*3600 = 64800 and end 6*3600 = 21600. The end
     * is earlier than the start, so the default span crosses midnight and lasts 12 hours.
     */
    private val defaultEndSeconds: Int=6 * 60 * 60

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If the dialog is not a BottomSheetDialog, the cast gives null and the sheet keeps its
        // default behavior.
        val dialog = dialog as? BottomSheetDialog
        dialog?.behavior?.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding = DialogSelectDisableTimeBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setNavigationBarColor(ResourceUtils.getAppColor(R.color.white))

    }

    private fun initView(){
        binding.startTimePicker.setTimeFromSeconds(true, true, false, defaultStartSeconds)
        binding.startTimePicker.setTypeface(FontCache.getBoldTypeface(context))
        // Both input listeners do nothing; the chosen time is read from integerDataH and
        // integerDataM only when confirm is clicked.
        binding.startTimePicker.setNumInputListener(object :DisableTImePickerView.NumInputListener{
            override fun onTimeInput(hour: Int, minute: Int, second: Int) {
            }
        })
        binding.endTimePicker.setTimeFromSeconds(true, true, false, defaultEndSeconds)
        binding.endTimePicker.setTypeface(FontCache.getBoldTypeface(context))
        binding.endTimePicker.setNumInputListener(object :DisableTImePickerView.NumInputListener{
            override fun onTimeInput(hour: Int, minute: Int, second: Int) {
            }
        })
        // Cancel saves nothing.
        binding.tvCancel.setThrottledClickListener {
            listener?.onCancel()
            dismiss()
        }

        binding.tvConfirm.setThrottledClickListener {
            // Only hours and minutes are read, so any seconds shown in the pickers are ignored.
            val startHour: Int = binding.startTimePicker.integerDataH
            val startMinute: Int = binding.startTimePicker.integerDataM
            val endHour: Int = binding.endTimePicker.integerDataH
            val endMinute: Int = binding.endTimePicker.integerDataM
            if(isDurationValid(startHour,startMinute, endHour, endMinute)) {
                val duration = LockAppDuration(
                    startLockHour = startHour,
                    startLockMinute = startMinute,
                    endLockHour = endHour,
                    endLockMinute = endMinute
                )
                // The JSON uses the four field names of LockAppDuration, so any reader of the
                // stored string depends on those names.
                val durationJson = JSON.toJSONString(duration)
                store.setLockDuration(durationJson)
                // Runs after setLockDuration has been called.
                listener?.onConfirm()
                dismiss()
            }else{
                ToastUtil.makeToast(R.string.smart_lock_select_disable_duration_invalid)
            }
        }
    }

    /**
     * Both times are put on today's date, and an end earlier than the start moves to the next day.
     * For example, 22:00 to 01:00 becomes 180 minutes and is valid, while 10:00 to 10:10 is 10
     * minutes and is rejected. When start equals end, the end is not before the start, so the span
     * is 0 and is rejected.
     */
    fun isDurationValid(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int): Boolean {
        // 用 Calendar 设置具体日期（避免跨天问题）
        val startTime = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, startHour)
            set(Calendar.MINUTE, startMinute)
            set(Calendar.SECOND, 0) // 秒设为0，忽略秒级误差
        }

        val endTime = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, endHour)
            set(Calendar.MINUTE, endMinute)
            set(Calendar.SECOND, 0)
        }

        // 处理跨天：若结束时间早于开始时间，默认是次日（如 22:00 → 01:00）
        if (endTime.before(startTime)) {
            // For 22:00 to 01:00, this makes the end 01:00 on the next day.
            endTime.add(Calendar.DAY_OF_MONTH, 1) // 结束时间加1天
        }

        // 计算时长（毫秒转分钟）
        val durationMinutes =
            (endTime.timeInMillis - startTime.timeInMillis) / (60 * 1000)

        // 校验时长 ≥ 15分钟
        return durationMinutes >= 15
    }

}

/*
 * Renders the screen shown over a locked app: icon, title, description, button text and an
 * end-time line, each chosen by SmartLockType. showLockedApp records the package name that
 * showLockEndTime later uses to look up the app's display name in LockedAppsRepository. If a show
 * method is called directly, it uses the earlier name or an empty one. Each lock type gets its end
 * time a different way: the calories type passes a fixed string, the disciplined type adds the
 * fasting service's duration to a start time of day, and the fasting type reads a stored JSON
 * LockAppDuration. The host supplies the confirm action through setConfirmClickListener.
 */
package com.fenvatia.haoqing.ui.activity.setting.smartlock

import com.fenvatia.utils.common.StringUtils

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.app.databinding.ActivityLockAppBinding
import com.fenvatia.haoqing.ui.activity.setting.smartlock.domain.LockAppDuration
import com.fenvatia.haoqing.ui.activity.setting.smartlock.domain.LockedAppInfo
import com.fenvatia.haoqing.ui.activity.setting.smartlock.domain.SmartLockType
import com.fenvatia.scale.R

import java.util.Calendar

import app.registry.ServiceRegistry
import app.util7.UserInfoUtil
import applock.LockedAppsRepository

/**
 * 纯视图容器，只负责显示锁定界面的 UI
 * 不包含附加功能（如启动其他服务等）
 */
class AppLockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent set to true adds the layout's views as direct children of this
     * ConstraintLayout.
     */
    private val binding = ActivityLockAppBinding.inflate(LayoutInflater.from(context), this, true)
    private var lockAppPackageName: String = ""
    private var lockType: SmartLockType = SmartLockType.CALORIES_EXCEEDED
    /**
     * The repository is created lazily, on the first end-time or duration lookup.
     */
    private val lockedAppsRepository by lazy { LockedAppsRepository() }

    /**
     * 显示锁定应用的 UI
     * @param lockAppPackageName 被锁定的应用包名
     * @param lockType 锁定类型
     */
    fun showLockedApp(lockAppPackageName: String, lockType: SmartLockType) {
        this.lockAppPackageName = lockAppPackageName
        this.lockType = lockType

        // 根据锁定类型显示对应的 UI
        when (lockType) {
            SmartLockType.CALORIES_EXCEEDED -> showCaloriesExceededLock()
            SmartLockType.DISCIPLINED -> showDisciplinedLock()
            SmartLockType.FASTING -> showFastingLock()
        }
    }

    fun showCaloriesExceededLock() {
        binding.ivHaoqing.setImageResource(SmartLockType.CALORIES_EXCEEDED.iconResId)
        binding.tvTitle.setText(context.getString(SmartLockType.CALORIES_EXCEEDED.titleResId))
        binding.tvDesc.setText(context.getString(R.string.smart_lock_app_locked_desc))
        binding.tvConfirm.setText(context.getString(SmartLockType.CALORIES_EXCEEDED.actionTextResId))
        // This type does not compute an end time; it passes a fixed string to the shared
        // formatter.
        showLockEndTime("00\uff1a00")
    }


    @SuppressLint("DefaultLocale")
    fun showDisciplinedLock() {
        binding.ivHaoqing.setImageResource(SmartLockType.DISCIPLINED.iconResId)
        binding.tvTitle.setText(context.getString(SmartLockType.DISCIPLINED.titleResId))
        binding.tvDesc.setText(context.getString(R.string.smart_lock_app_locked_desc))
        binding.tvConfirm.setText(context.getString(SmartLockType.DISCIPLINED.actionTextResId))

        // 集中自律：根据开始时间和时长计算结束时间

        val userId = UserInfoUtil.getInstance().getUserId()
        val disciplineStartTime =
            ServiceRegistry.getInstance().getFasting().getFastingStartSeconds(userId)
        val disciplineStartDuration =
            ServiceRegistry.getInstance().getFasting().getFastingDurationMinutes(userId)

        // The start value is treated as seconds since midnight; for example, 27000 splits into
        // hour 7, minute 30, second 0.
        val startHour = (disciplineStartTime / 3600).toInt()
        val startMinute = ((disciplineStartTime % 3600) / 60).toInt()
        val startSecond = (disciplineStartTime % 60).toInt()


        // The Calendar starts at the current moment, so only the time of day is replaced; the date
        // stays today and the milliseconds are kept.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, startHour)
        calendar.set(Calendar.MINUTE, startMinute)
        calendar.set(Calendar.SECOND, startSecond)

        // Adding 960 minutes to 07:30:00 gives 23:30, while 1080 minutes rolls past midnight to
        // 01:30 the next day; only the hour and minute are displayed.
        calendar.add(Calendar.SECOND, disciplineStartDuration.toInt() * 60)

        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        calendar.get(Calendar.SECOND)

        // This uses the default locale's format, which is why the method suppresses the
        // DefaultLocale lint warning.
        val time = String.format("%02d:%02d", hour, minute)

        showLockEndTime(time)
    }

    fun showLockEndTime(endTime: String) {
        // findLockedApp returns a JSON string; when it is null or empty, the name stays blank and
        // the time line is still shown.
        val lockedApInfoString = lockedAppsRepository.findLockedApp(lockAppPackageName)
        val appName = if (!lockedApInfoString.isNullOrEmpty()){
            val lockedAppInfo = JSON.parseObject(lockedApInfoString, LockedAppInfo::class.java)
            lockedAppInfo.name
        } else {
            ""
        }
        // endTime and appName fill the resource string's two format arguments, in that order.
        binding.tvTime.setText(context.getString(R.string.smart_lock_locked_duration_desc, endTime, appName))
    }

    @SuppressLint("DefaultLocale")
    fun showFastingLock() {
        binding.ivHaoqing.setImageResource(SmartLockType.FASTING.iconResId)
        binding.tvTitle.setText(context.getString(SmartLockType.FASTING.titleResId))
        binding.tvDesc.setText(context.getString(R.string.smart_lock_app_locked_desc))
        binding.tvConfirm.setText(context.getString(SmartLockType.FASTING.actionTextResId))

        // 空腹锁定：显示锁定的结束时间
        val durationJson = lockedAppsRepository.getLockDuration()
        // When no duration is stored, showLockEndTime is not called, so tvTime keeps whatever text
        // it had before.
        if (!StringUtils.isEmpty(durationJson)) {
            // 解析JSON
            val duration = JSON.parseObject(durationJson, LockAppDuration::class.java)
            // For example, endLockHour 6 and endLockMinute 5 give "06:05".
            val endTime = String.format("%02d:%02d",duration.endLockHour, duration.endLockMinute)
            showLockEndTime(endTime)
        }
    }

    /**
     * 设置确认按钮的点击监听器
     * @param listener 按钮点击监听器
     */
    fun setConfirmClickListener(listener: View.OnClickListener) {
        // Each call replaces the previous listener; the view itself assigns no action to the
        // button.
        binding.tvConfirm.setOnClickListener(listener)
    }
}

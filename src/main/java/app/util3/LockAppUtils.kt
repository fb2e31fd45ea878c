/*
 * Decides whether AppLockService should run, based on the stored lock switches and the list of
 * selected apps. updateAppLockService asks hasLockedApps, which needs at least one selected app
 * plus the calorie, fasting or custom-duration switch, and then starts or stops the service. Start
 * and stop each check isServiceRunning first, so repeated calls neither launch a second instance
 * nor stop a stopped service. Each check builds a fresh LockedAppsRepository and reads the current
 * stored values; this object keeps no state of its own. The fasting and calorie helpers answer
 * whether a lock condition currently applies.
 */
package app.util3

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import app.fasting4.FastingTimeCalculator
import app.logging.FileLogger
import app.registry.ServiceRegistry
import applock.LockedAppsRepository
import com.fenvatia.haoqing.ui.activity.setting.smartlock.serives.AppLockService
import app.util7.UserInfoUtil

object LockAppUtils {
    const val TAG = "LockAppUtils"

    /**
     * Can be called after any switch or app-list change, since the start and stop paths each skip
     * work when the service is already in the target state.
     */
    fun updateAppLockService(context: Context) {
        // 开关任意一个开启 && app选中了记录，开始监听，否则停止监听；
        if (hasLockedApps()) {
            startAppLockService2(context)
        } else {
            stopAppLockService2(context)
        }
    }

    fun isCalorieExcessLocked(): Boolean {
        val calorieExcessLock =  LockedAppsRepository().isCalorieExcessSwitchOn()
        FileLogger.d(TAG, "checkCalorieExcessMonitoring() calorieExcessLock:$calorieExcessLock")
        // 超标量开启监听
        return calorieExcessLock
    }

    fun isCustomLockActive(): Boolean {
        val customLockDuration = LockedAppsRepository().getLockDuration()
        // A null or empty duration string counts as no custom lock.
        val customLock = !customLockDuration.isNullOrEmpty()
        FileLogger.d(TAG, "checkCustomMonitoring() customLockDuration:$customLock")
        return customLock
    }

    fun isFastingLocked(): Boolean {
        val fastingLock = LockedAppsRepository().isFastingPeriodSwitchOn()
        FileLogger.d(TAG, "checkFastingMonitoring() fastingLock:$fastingLock")
        return fastingLock
    }

    fun hasLockedApps(): Boolean {
        // 有选中的app才需要监听一个列表，否则不监听；
        val hasLockedApps = LockedAppsRepository().getLockedApps().isNotEmpty()
                && (isCalorieExcessLocked() || isFastingLocked() || isCustomLockActive())

        FileLogger.d(TAG, "checkLockedApp() hasLockedApps:$hasLockedApps")

        return hasLockedApps
    }

    // 判断是否是第三方应用
    fun isThirdPartyApp(appInfo: ApplicationInfo): Boolean {
        // 排除特定的包名
        val excludedPackages = setOf(
            "com.fenvatia.scale",
        )

        // Any package outside this set returns true; the ApplicationInfo flags are never
        // consulted.
        if (appInfo.packageName in excludedPackages) {
            return false
        }
        return true
    }

    fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Matches by class name only; a null list from the system is treated as not running.
        val runningServices = activityManager.getRunningServices(Integer.MAX_VALUE)
        runningServices?.forEach {
            if (serviceClass.name == it.service.className) {
                return true
            }
        }
        return false
    }

    // 今日是否还有剩余可用热量
    fun hasCaloriesLeft(): Boolean {
        // For example, a stored -300 returns true and 0 returns false, so exactly meeting the plan
        // counts as none left.
        val todayCaloriesLeft = LockedAppsRepository().getTodayCaloriesLeft()
        FileLogger.d(TAG, "fastingIsValid() todayCaloriesLeft:$todayCaloriesLeft")
        // The stored value is intake minus plan, so only a negative value leaves calories.
        return todayCaloriesLeft < 0
    }

    fun isFastingStageActive(): Boolean {
        val userId = UserInfoUtil.getInstance().getStoredUId()
        // 是否已开启辟谷
        val fastingIsValid = ServiceRegistry.getInstance().fasting.isFastingValid(userId)

        // 计算剩余时间（秒）
        val remainingTimeInSeconds =
            ServiceRegistry.getInstance().fasting.getFastingStartSeconds(userId)
        // Splits the seconds into hours, minutes and seconds; for example, 3725 becomes 1, 2 and
        // 5.
        val remainingHours = (remainingTimeInSeconds / 3600).toInt()
        val remainingMinutes = ((remainingTimeInSeconds % 3600) / 60).toInt()
        val remainingSeconds = (remainingTimeInSeconds % 60).toInt() // 计算剩余秒数

        // 获取当前阶段类型
        val stageType =
            ServiceRegistry.getInstance().fasting.getFastingDurationMinutes(userId)

        // 计算并获取是否在阶段范围内
        val isInFastingStage =
            FastingTimeCalculator.checkFastingState(
                remainingHours,
                remainingMinutes,
                remainingSeconds,
                stageType
            ).first
        FileLogger.d(
            TAG,
            "fastingIsValid() fastingIsValid:$fastingIsValid; isInFastingStage:$isInFastingStage"
        )
        // Every fasting value is fetched and checkFastingState runs even when fastingIsValid is
        // false; only the first element of its returned pair is used.
        return fastingIsValid && isInFastingStage
    }

    fun startAppLockService2(context: Context) {
        // Starts the service only when no instance is running.
        if (isServiceRunning(context, AppLockService::class.java)) {
            FileLogger.d(TAG, "startAppLockService() isServiceRunning")
        } else {
            FileLogger.d(TAG, "startAppLockService() not isServiceRunning")
            AppLockService.start(context)
        }
    }

    fun stopAppLockService2(context: Context) {
        if (isServiceRunning(context, AppLockService::class.java)) {
            FileLogger.d(TAG, "stopAppLockService() isServiceRunning")
            // Stops the service only when an instance is found.
            AppLockService.stop(context)
        } else {
            FileLogger.d(TAG, "stopAppLockService() not isServiceRunning")
        }
    }

}

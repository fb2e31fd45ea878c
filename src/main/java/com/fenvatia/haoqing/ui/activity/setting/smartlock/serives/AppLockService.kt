/*
 * Runs a check on the main looper once a second for as long as the service lives. Each check finds
 * the last app moved to the foreground from usage events and skips this app and the app already
 * covered. Otherwise it removes any earlier cover and, if the app is in LockedAppsRepository and a
 * lock rule holds, adds a full-screen AppLockView as an overlay window. showLock and hideLock
 * always set and clear lockView and lockedPackage together, while lastForeground carries over from
 * one check to the next.
 */
package com.fenvatia.haoqing.ui.activity.setting.smartlock.serives

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.WindowManager
import app.util3.LockAppUtils
import app.util3.UsagePermissionUtils
import applock.LockedAppsRepository
import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.ui.activity.setting.smartlock.AppLockView
import com.fenvatia.haoqing.ui.activity.setting.smartlock.domain.LockAppDuration
import com.fenvatia.haoqing.ui.activity.setting.smartlock.domain.SmartLockType
import java.util.Calendar

/**
 * Smart app lock: every second it looks which app is in front; when that app is one the user
 * locked and a lock applies (calories used up, a fasting stage, or inside the chosen time span),
 * it covers the screen with the lock view, whose button goes back to the home screen.
 */
class AppLockService : Hilt_AppLockService() {

    companion object {
        /**
         * The period of the foreground check; each run reschedules itself this far ahead.
         */
        private const val CHECK_INTERVAL_MS = 1000L

        @JvmStatic
        fun start(context: Context) {
            context.startService(Intent(context, AppLockService::class.java))
        }

        @JvmStatic
        fun stop(context: Context) {
            context.stopService(Intent(context, AppLockService::class.java))
        }
    }

    private val handler = Handler(Looper.getMainLooper())
    private val repository = LockedAppsRepository()
    private var lockView: AppLockView? = null
    private var lockedPackage: String? = null
    /**
     * Kept across checks so that a query window with no foreground event still yields the last
     * known app.
     */
    private var lastForeground: String? = null

    private val check = object : Runnable {
        override fun run() {
            checkForegroundApp()
            // Rescheduling after the check means runs never overlap and the period counts from the
            // end of each check.
            handler.postDelayed(this, CHECK_INTERVAL_MS)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Posted rather than run directly, so the first check happens after onCreate returns.
        handler.post(check)
    }

    override fun onDestroy() {
        // Pending checks are removed first, so none runs after cleanup and adds a view again.
        handler.removeCallbacks(check)
        hideLock()
        super.onDestroy()
    }

    private fun checkForegroundApp() {
        val foreground = foregroundPackage() ?: return
        // This app in front, or the app already covered, leaves the current cover as it is, so a
        // locked app is not covered again every second.
        if (foreground == packageName || foreground == lockedPackage) {
            return
        }
        // Any other app clears the old cover first, so switching from a locked app to an unlocked
        // one removes the overlay.
        hideLock()
        if (repository.findLockedApp(foreground).isNullOrEmpty()) {
            return
        }
        val type = lockType() ?: return
        showLock(foreground, type)
    }

    /** The lock that applies now, or null. */
    private fun lockType(): SmartLockType? = when {
        // The rules are tried in order. When the calorie and fasting locks both hold, the view
        // shows CALORIES_EXCEEDED.
        LockAppUtils.isCalorieExcessLocked() && !LockAppUtils.hasCaloriesLeft() -> SmartLockType.CALORIES_EXCEEDED
        LockAppUtils.isFastingLocked() && LockAppUtils.isFastingStageActive() -> SmartLockType.FASTING
        LockAppUtils.isCustomLockActive() && inLockDuration() -> SmartLockType.DISCIPLINED
        else -> null
    }

    /** Whether the time of day lies in the chosen span (a span past midnight wraps). */
    private fun inLockDuration(): Boolean {
        val json = repository.getLockDuration()
        if (json.isNullOrEmpty()) return false
        val duration = JSON.parseObject(json, LockAppDuration::class.java) ?: return false
        // Minutes since midnight, for example 21:30 becomes 1290.
        val now = Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }
        val start = duration.startLockHour * 60 + duration.startLockMinute
        val end = duration.endLockHour * 60 + duration.endLockMinute
        // For example, 22:00 to 07:00 gives start 1320 and end 420. Since start is greater than
        // end, 23:00 (1380) and 06:00 (360) are inside, but 12:00 (720) is not. The end is
        // exclusive, and start equal to end matches no time.
        return if (start <= end) now in start until end else now >= start || now < end
    }

    /** The package last moved to the foreground, as seen by the checks so far. */
    private fun foregroundPackage(): String? {
        // Without usage access the result is null and the check does nothing.
        if (!UsagePermissionUtils.hasUsageStatsPermission(this)) return null
        val manager = getSystemService(Context.USAGE_STATS_SERVICE) as? UsageStatsManager ?: return null
        val end = System.currentTimeMillis()
        // Only the last 60 seconds of events are read. They come in time order, so the last
        // MOVE_TO_FOREGROUND wins.
        val events = manager.queryEvents(end - 60_000L, end) ?: return null
        // One Event object is reused and refilled by each getNextEvent.
        val event = UsageEvents.Event()
        while (events.hasNextEvent()) {
            events.getNextEvent(event)
            if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                lastForeground = event.packageName
            }
        }
        return lastForeground
    }

    private fun showLock(packageName: String, type: SmartLockType) {
        // Without overlay permission nothing is shown and lockedPackage stays null, so the next
        // check tries again.
        if (!UsagePermissionUtils.hasOverlayPermission()) return
        val view = AppLockView(this)
        view.showLockedApp(packageName, type)
        view.setConfirmClickListener {
            hideLock()
            // The cover is removed before the home screen opens. NEW_TASK is needed to start an
            // activity from a service.
            startActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE,
            0,
            PixelFormat.TRANSLUCENT
        )
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(view, params)
        lockView = view
        lockedPackage = packageName
    }

    private fun hideLock() {
        lockView?.let { (getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(it) }
        lockView = null
        lockedPackage = null
    }
}

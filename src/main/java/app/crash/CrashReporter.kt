/*
 * Sets up Bugly crash reporting from the application context, then lets callers tag reports with a
 * user id and post exceptions they caught themselves. initCrashReport fills a UserStrategy with
 * channel, version, package, device id and a device model string before handing it to CrashReport,
 * so it should run before the other two calls.
 */
package app.crash

import android.content.Context
import com.tencent.bugly.crashreport.CrashReport
import kotlin.jvm.JvmStatic
import device.AndroidUtils

/**
 * Bugly 崩溃上报：初始化、异常上报与用户标识设置。
 */
class CrashReporter {

    companion object {

        @JvmStatic
        fun initCrashReport(context: Context?) {
            // A null context returns at once, leaving crash reporting uninitialized.
            val applicationContext = context?.applicationContext ?: return
            val strategy = CrashReport.UserStrategy(applicationContext)
            strategy.setAppChannel(AndroidUtils.getChannel(applicationContext))
            strategy.setAppVersion(AndroidUtils.getVersionName(applicationContext))
            strategy.setAppPackageName(applicationContext.packageName)
            strategy.setDeviceID(AndroidUtils.getDeviceId(applicationContext))
            // The model string is manufacturer, model and device detail joined by single spaces,
            // for example "Maker X1 detail".
            strategy.setDeviceModel(
                StringBuilder(AndroidUtils.getManufacturer()).append(" ").append(AndroidUtils.getModel()).append(" ")
                    .append(AndroidUtils.getDeviceDetail(applicationContext)).toString()
            )
            // Reports are delayed by 10000 ms, and both ANR trace capture and main-stack recording
            // are turned off.
            strategy.setAppReportDelay(10000L)
            strategy.setEnableCatchAnrTrace(false)
            strategy.setEnableRecordAnrMainStack(false)
            CrashReport.setIsDevelopmentDevice(applicationContext, false)
            CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false, strategy)
        }

        @JvmStatic
        fun setUserId(userId: Int) {
            // Bugly takes a string id, so 42 is sent as "42".
            CrashReport.setUserId(userId.toString())
        }

        fun reportCaughtException(throwable: Throwable?) {
            // A null throwable is dropped without reporting anything.
            throwable ?: return
            CrashReport.postCatchedException(throwable)
        }
    }
}

/*
 * Checks the overlay and usage-stats permissions and opens the system screen where usage access is
 * granted. The usage check reads the app's own uid and package through AppOpsManager.
 */
package app.util3

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.fenvatia.haoqing.ui.ActivityStack

object UsagePermissionUtils{
    @SuppressLint("NewApi")
    fun hasOverlayPermission(): Boolean {
        // canDrawOverlays needs API 23, which the NewApi suppression covers; the context comes
        // from ActivityStack, not from a parameter.
        return Settings.canDrawOverlays(ActivityStack.getInstance().getCurrentContext())
    }

    // 检查是否有权限获取应用使用数据
    fun hasUsageStatsPermission(context: Context): Boolean {
        return try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
            val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager

            appOpsManager.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                applicationInfo.uid,
                applicationInfo.packageName
            )
            // checkOpNoThrow returns a mode instead of throwing, and only MODE_ALLOWED counts, so
            // MODE_DEFAULT gives false.
            val mode = appOpsManager.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                applicationInfo.uid,
                applicationInfo.packageName
            )

            mode == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed package lookup or any other exception is reported as no permission.
            false
        }
    }

    // 打开使用统计权限设置
    fun openUsageAccessSettings(context: Context) {
        val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        // The user's choice is not reported back, so callers must call hasUsageStatsPermission
        // again afterwards.
        context.startActivity(intent)
    }

}

/*
 * Stores and reads an offline notice for the running feature. A JSON config holding offlineTime in
 * epoch seconds and an optional offlineText is parsed, checked and written to RunningPreferences.
 * Later reads rebuild a Snapshot from those preferences, and pending or expired is judged against
 * the current time in seconds. A null, blank, malformed or non-positive config instead stores time
 * 0 with the default text.
 */
package jalderio

import android.content.Context
import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.running.R
import com.fenvatia.haoqing.running.preferences.RunningPreferences
import toast.AppToast
import kotlin.jvm.JvmStatic

internal object JaldeRioConfig {

    internal const val CONFIG_KEY = "running_offline_config"
    internal const val OFFLINE_REQUEST_CODE = 27001

    data class Snapshot(
        val hasConfig: Boolean,
        val offlineTime: Long,
        val offlineText: String
    ) {
        /**
         * Example: with offlineTime 1000, now 999 counts as pending and now 1000 counts as
         * expired, while a time of 0 is neither.
         */
        fun isPendingAt(nowSeconds: Long): Boolean = hasConfig && offlineTime > 0 && offlineTime > nowSeconds

        fun isExpiredAt(nowSeconds: Long): Boolean = hasConfig && offlineTime > 0 && offlineTime <= nowSeconds
    }

    @JvmStatic
    fun applyOfflineConfig(
        context: Context,
        config: String?
    ): Boolean {
        val defaultOfflineText = context.getString(R.string.running_default_offline_text)
        val snapshot = parseSnapshot(config, defaultOfflineText)
        if (snapshot == null) {
            resetOfflineConfig(context)
            return false
        }
        saveOfflineConfig(snapshot.offlineTime, snapshot.offlineText)
        return true
    }

    @JvmStatic
    fun showOfflineToastIfNeeded(context: Context): Boolean {
        // The toast is skipped only while the offline time is still ahead, so it shows when there
        // is no config, the time is 0, or the time has passed.
        if (isPending(context)) {
            return false
        }
        AppToast.makeToast(context.getString(R.string.running_offline_toast_text))
        return true
    }

    @JvmStatic
    fun getOfflineText(context: Context): String = loadSnapshot(context).offlineText

    @JvmStatic
    fun isExpired(context: Context): Boolean = loadSnapshot(context).isExpiredAt(System.currentTimeMillis() / 1000)

    @JvmStatic
    fun isPending(context: Context): Boolean = loadSnapshot(context).isPendingAt(System.currentTimeMillis() / 1000)

    @JvmStatic
    fun resetOfflineConfig(context: Context) {
        val defaultOfflineText = context.getString(R.string.running_default_offline_text)
        // Time 0 makes both isPendingAt and isExpiredAt false, whatever hasConfig holds.
        saveOfflineConfig(0L, defaultOfflineText)
    }

    private fun parseSnapshot(
        config: String?,
        defaultOfflineText: String
    ): Snapshot? {
        if (config.isNullOrBlank()) {
            return null
        }

        return try {
            val configJson = JSON.parseObject(config) ?: return null
            // offlineTime must be a JSON number: the string "1000" fails the cast, and 1000.5
            // fails toLongOrNull, so either one rejects the whole config.
            val offlineTime = (configJson["offlineTime"] as? Number)?.toString()?.toLongOrNull() ?: return null
            if (offlineTime <= 0L) {
                return null
            }
            // A missing, non-string or blank offlineText falls back to the default text without
            // rejecting the config.
            val offlineText = (configJson["offlineText"] as? String)
                ?.takeIf { it.isNotBlank() }
                ?: defaultOfflineText
            Snapshot(true, offlineTime, offlineText)
        } catch (_: Exception) {
            null
        }
    }

    @JvmStatic
    fun loadSnapshot(context: Context): Snapshot {
        val preferences = RunningPreferences.instance
        val hasConfig = preferences.hasOfflineConfig
        val offlineTime = preferences.offlineTime
        // Blank or null stored text is replaced by the default resource string.
        val offlineText = preferences.offlineContent.takeIf { !it.isNullOrBlank() }
            ?: context.getString(R.string.running_default_offline_text)

        return Snapshot(hasConfig, offlineTime, offlineText)
    }

    private fun saveOfflineConfig(offlineTime: Long, offlineText: String) {
        RunningPreferences.instance.updateRecord(offlineTime, offlineText)
    }
}

/*
 * Answers step-counting questions. Sensor support and step-count enablement are delegated to
 * StepCountCheckUtil, while the setting-record and notification switches are booleans in the
 * "step_db" preference store. Both switches read true until one is explicitly set to false.
 */
package app.persistence

import android.content.Context
import com.fenvatia.haoqing.running.service.utils.StepCountCheckUtil
import com.fenvatia.haoqing.ui.base.BaseModel

class StepSettingCache : BaseModel() {
    companion object {
        /** The forms Java callers read the companion under. */
        @JvmField
        val helper = this

        @JvmField
        val INSTANCE = this

        fun isSupported(context: Context): Boolean = StepCountCheckUtil.hasStepSensor(context)

        fun isStepCountEnabled(context: Context): Boolean = StepCountCheckUtil.isStepCountEnabled(context)

        /**
         * Alias of isStepCountEnabled.
         */
        fun isEnabled(context: Context): Boolean = isStepCountEnabled(context)

        fun isSettingRecordEnabled(context: Context): Boolean {
            // Defaults to true, so a user who never touched the switch is treated as enabled.
            return PreferenceUtils.getBoolean2(context, dbName, settingRecordKey, true)
        }

        fun setSettingRecordEnabled(context: Context, isRemind: Boolean) {
            PreferenceUtils.putBoolean(
                context, dbName,
                settingRecordKey, isRemind
            )
        }

        fun isNotifyEnabled(context: Context): Boolean {
            // Same default as the setting record: true until setNotifyEnabled stores false.
            return PreferenceUtils.getBoolean2(context, dbName, notifyRecordKey, true)
        }

        fun setNotifyEnabled(context: Context, isRemind: Boolean) {
            PreferenceUtils.putBoolean(
                context, dbName,
                notifyRecordKey, isRemind
            )
        }

        /**
         * Both switches share this store, each under its own key constant below.
         */
        private const val dbName = "step_db"

        private const val settingRecordKey = "key_step_setting_record"

        private const val notifyRecordKey = "key_step_setting_notify_record"
    }
}

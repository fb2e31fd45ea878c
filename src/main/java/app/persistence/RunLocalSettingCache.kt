package app.persistence

import android.content.Context
import com.fenvatia.haoqing.running.preferences.RunningPreferences
import com.fenvatia.haoqing.ui.base.BaseModel

/**
 * title 跑步本地配置
 */
class RunLocalSettingCache : BaseModel() {
    companion object {
        /** The forms Java callers read the companion under. */
        @JvmField
        val helper = this

        @JvmField
        val INSTANCE = this

        /** The runner's info as JSON, kept for the running service. */
        fun getUserInfoJson(context: Context?): String = RunningPreferences.instance.userData

        fun saveUserInfo(context: Context?, json: String) {
            RunningPreferences.instance.setUserData(json)
        }

        /** The running state: "1" once a run was settled on its own, "0" when cleared. */
        fun getState(context: Context?): String = RunningPreferences.instance.autoStop

        fun save(context: Context?, state: String) {
            RunningPreferences.instance.setAutoStop(state)
        }

        fun saveRunningState(context: Context?, state: String) = save(context, state)

        fun getStepValue(context: Context?): String {
            val stepValue = RunningPreferences.instance.getStepValue()
            // A blank stride value reads as "0" rather than empty.
            return if (stepValue.isBlank()) "0" else stepValue
        }

        /**
         * 保存步幅设置
         */
        fun saveStepValue(context: Context?, json: String = "") {
            // Called without json, this stores an empty string, which getStepValue then reads as
            // "0".
            RunningPreferences.instance.saveStepValue(json)
        }

        /**
         * 获取步幅记录
         */
        fun getStepRecord(context: Context?): String {
            val stepRecord = RunningPreferences.instance.getStepRecord()
            // Unlike getStepValue, a blank record comes back empty, not "0".
            return if (stepRecord.isBlank()) "" else stepRecord
        }

        /**
         * 保存步幅记录
         */
        fun saveStepRecord(context: Context?, json: String = "") {
            RunningPreferences.instance.saveStepRecord(json)
        }
    }
}

/*
 * Persists challenge data per course through RunningPreferences. The target level and the
 * finished-group count are stored as decimal strings and parsed back to Int, with a blank value
 * meaning 0. A target JSON is kept per course and sport type, and both its reads and writes are
 * logged.
 */
package app.persistence

import android.content.Context
import com.fenvatia.haoqing.running.preferences.RunningPreferences
import com.fenvatia.haoqing.ui.base.BaseModel
import logging.Logger

/**
 * title: 挑战目标持久化
 */
class RunTargetCache : BaseModel() {
    companion object {
        /** The form Java callers read the companion under. */
        @JvmField
        val helper = this

        /**
         * A blank stored level gives 0 and "5" gives 5; a non-numeric string would make toInt
         * throw NumberFormatException.
         */
        fun getTargetLevel(context: Context, courseId: Int): Int {
            RunningPreferences.instance.getTargetLevel(courseId)
            val settingKeyValue = RunningPreferences.instance.getTargetLevel(courseId)
            return if (settingKeyValue.isBlank()) 0 else settingKeyValue.toInt()
        }

        /**
         * 保存 挑战等级
         */
        fun saveTargetLevel(
            context: Context,
            courseId: Int,
            finishCount: Int
        ) {
            // Stored as a decimal string so getTargetLevel can parse it back, e.g. 3 becomes "3"
            // and reads back as 3.
            RunningPreferences.instance.saveTargetLevel(courseId, finishCount.toString())
        }

        /**
         * 保存 历史完成组数
         */
        fun saveTargetCount(
            context: Context,
            courseId: Int,
            finishCount: Int
        ) {
            RunningPreferences.instance.saveTargetCount(courseId, finishCount.toString())
        }

        /**
         * 保存目标 json
         */
        fun saveTargetJson(
            context: Context,
            courseId: Int,
            sportId: Int,
            json: String = ""
        ) {
            // Logs the full JSON with course and sport ids under a "runner42:" prefix.
            Logger.d("runner42:saveTarget " + courseId + " type:" + sportId + " json:" + json)
            RunningPreferences.instance.setTarget(courseId, sportId, json)
        }

        /**
         *  课程目标json
         */
        fun getTarget(
            context: Context,
            courseId: Int,
            sportId: Int
        ): String {
            val result = RunningPreferences.instance.getTarget(courseId, sportId)
            Logger.d("runner42:getTarget " + courseId + " type:" + sportId + " json:"+ result+ " context:"+ context)
            // A blank result is returned as "", so callers test one empty form.
            return if (result.isBlank()) "" else result
        }

        /**
         *  课程目标次数
         */
        fun getTargetCount(context: Context, courseId: Int): Int {
            // Parsed like the level: blank gives 0, and any other text must be a valid integer.
            val finishCurCount = RunningPreferences.instance.getTargetCount(courseId)
            return if (finishCurCount.isBlank()) 0 else finishCurCount.toInt()
        }
    }
}

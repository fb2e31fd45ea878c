/*
 * Persists running-related strings, one flag and one timestamp in a single named preference store,
 * committing each write at once. Most values are per slot: a setter and its getter build the same
 * key by appending an int to a constant from PreferenceKeys. For targets and step data they append
 * two ints with a colon between them. A read finds the value only when given the same numbers as
 * the write, and falls back to "", false or 0L for keys never written. One shared instance is
 * reached through the companion's instance, which defers to InstanceHolder.
 */
package com.fenvatia.haoqing.running.preferences

import android.content.Context

import com.fenvatia.utils.preferences.DefaultOuterPreferences

import device.AndroidUtils

class RunningPreferences(context: Context?) : DefaultOuterPreferences(context) {
    /**
     * The constants sit in the interface's companion, so callers name them as
     * PreferenceKeys.KEY_... with no instance needed.
     */
    interface PreferenceKeys {
        companion object {
            /**
             * Not a data key: this is the value that getPreferenceName returns.
             */
            const val DB_NAME: String = "run_db"

            /** 设置对应数据的键。  */
            const val KEY_SETTING_DATA: String = "key_run_setting_data"
            /** 第一行对应数据的键。  */
            const val KEY_FIRST_DATA: String = "key_run_first_data"
            /** 主目标对应数据的键。  */
            const val KEY_HOMEPATH_DATA: String = "key_run_homepath_data"

            /** 目标对应数据的键。  */
            const val KEY_TARGET_DATA: String = "key_run_target_data"

            /** 配速记录值对应数据的键。  */
            const val KEY_MAXPACE_DATA: String = "key_run_maxpace_data"

            /** 距离记录值对应数据的键。  */
            const val KEY_MAXDISTANCE_DATA: String = "key_run_maxdistance_data"

            /** 用户设置对应数据的键。  */
            const val KEY_USER_DATA: String = "key_run_user_data"

            /** 自动暂停对应数据的键。  */
            const val KEY_AUTO_STOP: String = "key_run_auto_stop"

            /** 跑后离线数据记录标识  */
            const val KEY_OFFLINE_CONFIG: String = "key_running_offline_config"

            /** 跑后离线数据记录时间  */
            const val KEY_OFFLINE_TIME: String = "key_running_offline_time"

            /** 跑后离线数据记录内容  */
            const val KEY_OFFLINE_TEXT: String = "key_running_offline_text"

            /** 挑战等级 / 历史完成组数（按课程）  */
            const val KEY_TARGET_LEVEL: String = "key_run_target_level"
            /**
             * Like KEY_TARGET_LEVEL, this gets the course id appended; course 7 gives
             * "key_run_target_count7".
             */
            const val KEY_TARGET_COUNT: String = "key_run_target_count"

            /** 本地步数值与步数记录  */
            const val KEY_STEP_VALUE: String = "key_run_step_value"
            /**
             * Unlike KEY_STEP_DATA, this key and KEY_STEP_VALUE take no suffix, so each holds a
             * single value that every save replaces.
             */
            const val KEY_STEP_RECORD: String = "key_run_step_record"

            /** 每次跑步的步数数据（按跑步 id 与步数）  */
            const val KEY_STEP_DATA: String = "key_run_step_data"
        }
    }

    /**
     * A Kotlin object is initialised on first access, so the single RunningPreferences is built
     * then, with whatever context AndroidUtils returns at that moment.
     */
    object InstanceHolder {
        private val instance = RunningPreferences(AndroidUtils.getInstance().getContext())

        fun getInstance() = instance
    }

    /**
     * The key is the constant plus value; 2 gives "key_run_homepath_data2", and getHomePath needs
     * the same value to read it back.
     */
    fun setHomePath(value: Int, runFirstData: String) {
        preferences.putString(PreferenceKeys.KEY_HOMEPATH_DATA + value, runFirstData).commit()
    }

    fun getHomePath(value: Int): String {
        return preferences.getString(PreferenceKeys.KEY_HOMEPATH_DATA + value, "")
    }

    fun setAutoStop(json: String) {
        preferences.putString(PreferenceKeys.KEY_AUTO_STOP, json).commit()
    }

    /**
     * Returns "" until setAutoStop has stored something, so an empty string means no auto-stop
     * setting was saved.
     */
    val autoStop: String
        get() = preferences.getString(PreferenceKeys.KEY_AUTO_STOP, "")

    /**
     * pos is appended with no separator, so 0 and 10 use "key_run_setting_data0" and
     * "key_run_setting_data10".
     */
    fun setSettingData(pos: Int, runSettingData: String) {
        preferences.putString(PreferenceKeys.KEY_SETTING_DATA + pos, runSettingData).commit()
    }

    fun getSettingData(pos: Int): String {
        return preferences.getString(PreferenceKeys.KEY_SETTING_DATA + pos, "")
    }

    /**
     * Overwrites the stored value unconditionally, with no comparison against the previous record.
     */
    fun setMaxDistance(pos: Int, maxDistance: String) {
        preferences.putString(PreferenceKeys.KEY_MAXDISTANCE_DATA + pos, maxDistance).commit()
    }

    fun getMaxDistance(pos: Int): String {
        return preferences.getString(PreferenceKeys.KEY_MAXDISTANCE_DATA + pos, "")
    }

    /**
     * Also overwrites without comparing, keyed per pos in the same way as setMaxDistance.
     */
    fun setMaxPace(pos: Int, maxPace: String) {
        preferences.putString(PreferenceKeys.KEY_MAXPACE_DATA + pos, maxPace).commit()
    }

    fun getMaxPace(pos: Int): String {
        return preferences.getString(PreferenceKeys.KEY_MAXPACE_DATA + pos, "")
    }

    /**
     * Uses one fixed key with no suffix, so each call replaces the previous user data.
     */
    fun setUserData(json: String) {
        preferences.putString(PreferenceKeys.KEY_USER_DATA, json).commit()
    }

    val userData: String
        get() = preferences.getString(PreferenceKeys.KEY_USER_DATA, "")

    /**
     * Uses the same key scheme as setSettingData, under KEY_FIRST_DATA.
     */
    fun setFirstData(pos: Int, runFirstData: String) {
        preferences.putString(PreferenceKeys.KEY_FIRST_DATA + pos, runFirstData).commit()
    }

    fun getFirstData(pos: Int): String {
        return preferences.getString(PreferenceKeys.KEY_FIRST_DATA + pos, "")
    }

    /**
     * 跑步完成后离线数据记录
     *
     * @param time        离线数据记录时间
     * @param offlineText 离线数据记录内容
     */
    fun updateRecord(time: Long, offlineText: String) {
        // All three values go into one chain with a single commit, so the flag, the time and the
        // text are written together.
        preferences.putBoolean(PreferenceKeys.KEY_OFFLINE_CONFIG, true)
            .putLong(PreferenceKeys.KEY_OFFLINE_TIME, time)
            .putString(PreferenceKeys.KEY_OFFLINE_TEXT, offlineText)
            .commit()
    }

    /**
     * Stays false until updateRecord has run at least once.
     */
    val hasOfflineConfig: Boolean
        get() = preferences.getBoolean(PreferenceKeys.KEY_OFFLINE_CONFIG, false)

    /**
     * Returns 0L when no offline record was ever made.
     */
    val offlineTime: Long
        get() = preferences.getLong(PreferenceKeys.KEY_OFFLINE_TIME, 0L)

    val offlineContent: String
        get() = preferences.getString(PreferenceKeys.KEY_OFFLINE_TEXT, "")

    fun setTarget(arch: Int, slaveArch: Int, json: String) {
        // The colon keeps keys apart: 3 and 11 give
        // "key_run_target_data3:11", while 31 and 1 give "key_run_target_data31:1".
        preferences.putString(PreferenceKeys.KEY_TARGET_DATA + arch + ":" + slaveArch, json)
            .commit()
    }

    /**
     * Reads the key that setTarget writes. Returns "" if it was never written.
     */
    fun getTarget(arch: Int, slaveArch: Int): String {
        return preferences.getString(
            PreferenceKeys.KEY_TARGET_DATA + arch + ":" + slaveArch, ""
        )
    }

    /** Writes under "id:count", read back by getStepData with the same pair. */
    fun saveStepData(runId: Int, stepCount: Int, json: String) {
        preferences.putString(PreferenceKeys.KEY_STEP_DATA + runId + ":" + stepCount, json).commit()
    }

    fun getStepData(runId: Int, stepCount: Int): String {
        return preferences.getString(PreferenceKeys.KEY_STEP_DATA + runId + ":" + stepCount, "")
    }

    /**
     * The level is kept as a string per course; courseId 3 writes "key_run_target_level3".
     */
    fun saveTargetLevel(courseId: Int, level: String) {
        preferences.putString(PreferenceKeys.KEY_TARGET_LEVEL + courseId, level).commit()
    }

    fun getTargetLevel(courseId: Int): String {
        return preferences.getString(PreferenceKeys.KEY_TARGET_LEVEL + courseId, "")
    }

    fun saveTargetCount(courseId: Int, count: String) {
        preferences.putString(PreferenceKeys.KEY_TARGET_COUNT + courseId, count).commit()
    }

    fun getTargetCount(courseId: Int): String {
        return preferences.getString(PreferenceKeys.KEY_TARGET_COUNT + courseId, "")
    }

    fun saveStepValue(json: String) {
        preferences.putString(PreferenceKeys.KEY_STEP_VALUE, json).commit()
    }

    fun getStepValue(): String = preferences.getString(PreferenceKeys.KEY_STEP_VALUE, "")

    fun saveStepRecord(json: String) {
        preferences.putString(PreferenceKeys.KEY_STEP_RECORD, json).commit()
    }

    fun getStepRecord(): String = preferences.getString(PreferenceKeys.KEY_STEP_RECORD, "")

    /**
     * Shorthand for InstanceHolder.getInstance(); every read returns the same object.
     */
    companion object {
        val instance: RunningPreferences
            get() = InstanceHolder.getInstance()
    }

    /**
     * Supplies DB_NAME, "run_db", through the base class's getPreferenceName hook.
     */
    override fun getPreferenceName(): String {
        return PreferenceKeys.DB_NAME
    }
}

/*
 * Implements KeyValueStore over the integral_v2_sp store, building each key from the numeric key,
 * a middle segment that depends on the value type, and the user id.
 */
package com.fenvatia.haoqing.db.preferences.integral

import android.content.Context

import app.storage2.KeyValueStore

import com.fenvatia.utils.preferences.DefaultOuterPreferences

/**
 * 积分V2 SP 本地存储
 */
class IntegralV2Preferences(context: Context) : DefaultOuterPreferences(context), KeyValueStore {

    companion object {
        const val PREFERENCE_NAME = "integral_v2_sp"

        const val KEY_DAILY_TASK_DATE = "daily_task_date" // 每日任务-任务完成时间id

        const val KEY_UNIQUE_TASK_DATE = "unique_task_date" // 单次任务-完成标记
    }

    override fun getPreferenceName(): String {
        return PREFERENCE_NAME
    }

    /**
     * Key 5 for user 12 becomes 5daily_task_date12. getLong reads the same key and returns 0L when
     * it is absent.
     */
    override fun putLong(userId: Int, key: Int, value: Long) {
        getPreferences().putLong(key.toString() + KEY_DAILY_TASK_DATE + userId, value).apply()
    }

    override fun getLong(userId: Int, key: Int): Long {
        return getPreferences()
            .getLong(key.toString() + KEY_DAILY_TASK_DATE + userId, 0L)
    }

    /**
     * The unique_task_date segment keeps boolean entries apart from long entries with the same key
     * and user, and an unset entry reads false.
     */
    override fun putBoolean(userId: Int, key: Int, value: Boolean) {
        getPreferences().putBoolean(key.toString() + KEY_UNIQUE_TASK_DATE + userId, value).apply()
    }

    override fun getBoolean(userId: Int, key: Int): Boolean {
        return getPreferences()
            .getBoolean(key.toString() + KEY_UNIQUE_TASK_DATE + userId, false)
    }
}

/*
 * Saves the notification switches and the fasting window (duration in minutes, start in seconds,
 * validity) for each fasting through the BleDeviceCallback methods. Every key is a fixed constant
 * with the fastingId appended, so each fasting id gets its own seven entries in the fasting_sp
 * store. Each getter or setter reads or writes one entry. saveNotificationFlags and
 * saveFastingWindow write several entries in one chain that ends in a single apply.
 */
package com.fenvatia.haoqing.db.preferences.fasting

import android.content.Context

import com.fenvatia.utils.preferences.DefaultOuterPreferences

import fastingstore.BleDeviceCallback

/**
 * 禁食 SP 本地存储
 */
class FastingPreferences(context: Context) : DefaultOuterPreferences(context), BleDeviceCallback {

    companion object {
        const val PREFERENCE_NAME = "fasting_sp"

        /**
         * These constants are prefixes, not full keys: fastingId 3 with this prefix gives
         * FASTING_START_NOTIFICATION3.
         */
        const val KEY_FASTING_START_NOTIFICATION = "FASTING_START_NOTIFICATION"
        const val KEY_FASTING_STOP_NOTIFICATION = "FASTING_STOP_NOTIFICATION"
        const val KEY_MEAL_START_NOTIFICATION = "MEAL_START_NOTIFICATION"
        const val KEY_MEAL_STOP_NOTIFICATION = "MEAL_STOP_NOTIFICATION"
        const val KEY_FASTING_DURATION_MINUTES = "FASTING_DURATION_MINUTES"
        const val KEY_FASTING_START_SECONDS = "FASTING_START_SECONDS"
        const val KEY_FASTING_IS_VALID = "FASTING_IS_VALID"
    }

    override fun getPreferenceName(): String {
        return PREFERENCE_NAME
    }

    /**
     * All four notification switches default to true, so a fasting id that was never saved reports
     * every notification as on.
     */
    override fun isFastingStartNotification(fastingId: Int): Boolean {
        return getPreferences().getBoolean(KEY_FASTING_START_NOTIFICATION + fastingId, true)
    }

    override fun setFastingStartNotification(fastingId: Int, isOpen: Boolean) {
        getPreferences().putBoolean(KEY_FASTING_START_NOTIFICATION + fastingId, isOpen).apply()
    }

    override fun isFastingStopNotification(fastingId: Int): Boolean {
        return getPreferences().getBoolean(KEY_FASTING_STOP_NOTIFICATION + fastingId, true)
    }

    override fun setFastingStopNotification(fastingId: Int, isOpen: Boolean) {
        getPreferences().putBoolean(KEY_FASTING_STOP_NOTIFICATION + fastingId, isOpen).apply()
    }

    override fun isMealStartNotification(fastingId: Int): Boolean {
        return getPreferences().getBoolean(KEY_MEAL_START_NOTIFICATION + fastingId, true)
    }

    override fun setMealStartNotification(fastingId: Int, isOpen: Boolean) {
        getPreferences().putBoolean(KEY_MEAL_START_NOTIFICATION + fastingId, isOpen).apply()
    }

    override fun isMealStopNotification(fastingId: Int): Boolean {
        return getPreferences().getBoolean(KEY_MEAL_STOP_NOTIFICATION + fastingId, true)
    }

    override fun setMealStopNotification(fastingId: Int, isOpen: Boolean) {
        getPreferences().putBoolean(KEY_MEAL_STOP_NOTIFICATION + fastingId, isOpen).apply()
    }

    /**
     * Duration and start time both fall back to 0L when nothing was stored for this id, so the
     * returned value alone does not tell an unsaved window from a saved zero.
     */
    override fun getFastingDurationMinutes(fastingId: Int): Long {
        return getPreferences().getLong(KEY_FASTING_DURATION_MINUTES + fastingId, 0L)
    }

    override fun setFastingDurationMinutes(fastingId: Int, durationMinutes: Long) {
        getPreferences().putLong(KEY_FASTING_DURATION_MINUTES + fastingId, durationMinutes).apply()
    }

    override fun getFastingStartSeconds(fastingId: Int): Long {
        return getPreferences().getLong(KEY_FASTING_START_SECONDS + fastingId, 0L)
    }

    override fun setFastingStartSeconds(fastingId: Int, startSeconds: Long) {
        getPreferences().putLong(KEY_FASTING_START_SECONDS + fastingId, startSeconds).apply()
    }

    override fun setFastingValid(fastingId: Int, isValid: Boolean) {
        getPreferences().putBoolean(KEY_FASTING_IS_VALID + fastingId, isValid).apply()
    }

    /**
     * Validity defaults to false, unlike the notification switches, so an id with no saved window
     * counts as not valid.
     */
    override fun isFastingValid(fastingId: Int): Boolean {
        return getPreferences().getBoolean(KEY_FASTING_IS_VALID + fastingId, false)
    }

    override fun saveNotificationFlags(
        fastingId: Int,
        fastingStart: Boolean,
        fastingStop: Boolean,
        mealStart: Boolean,
        mealStop: Boolean,
    ) {
        // One edit chain sets all four switches and a single apply covers them, storing the same
        // keys the four separate setters use.
        getPreferences()
            .putBoolean(KEY_FASTING_START_NOTIFICATION + fastingId, fastingStart)
            .putBoolean(KEY_FASTING_STOP_NOTIFICATION + fastingId, fastingStop)
            .putBoolean(KEY_MEAL_START_NOTIFICATION + fastingId, mealStart)
            .putBoolean(KEY_MEAL_STOP_NOTIFICATION + fastingId, mealStop)
            .apply()
    }

    override fun saveFastingWindow(
        fastingId: Int,
        durationMinutes: Long,
        startSeconds: Long,
        isValid: Boolean,
    ) {
        // Writes the same three keys as the duration, start and validity setters, so
        // getFastingDurationMinutes, getFastingStartSeconds and isFastingValid read back what is
        // saved here.
        getPreferences()
            .putLong(KEY_FASTING_DURATION_MINUTES + fastingId, durationMinutes)
            .putLong(KEY_FASTING_START_SECONDS + fastingId, startSeconds)
            .putBoolean(KEY_FASTING_IS_VALID + fastingId, isValid)
            .apply()
    }
}

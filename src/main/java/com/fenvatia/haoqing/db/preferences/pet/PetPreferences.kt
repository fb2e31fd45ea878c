/*
 * Caches pet values in the "pet_sp" store, building each key by appending the caller's flag to a
 * fixed prefix, so each flag has its own slot; flag 3 with petYKey gives "pet_y3". Getters and
 * setters pair up by prefix: getInt3 with setInt, isFlagSet with setBoolean, getBoolean4 with
 * setFlag, getLong4 with setLong, and getLongNamed with setLongNamed. Every write goes through
 * apply.
 */
package com.fenvatia.haoqing.db.preferences.pet

import android.content.Context

import com.fenvatia.utils.preferences.DefaultOuterPreferences

import app.settings3.SettingsStore

/**
 * 宠物功能本地数据缓存
 */
class PetPreferences(context: Context) : DefaultOuterPreferences(context), SettingsStore {

    companion object {

        const val prefName = "pet_sp"

        const val petYKey = "pet_y"

        const val halfBodyKey = "is_half_body"

        const val formKey = "pet_form"

        const val mallPageTaskKey = "PET_MALL_PAGE_TASK"

        const val reminderShowDateKeyPrefix = "pet_reminder_show_date_"
    }

    override fun getPreferenceName(): String {
        return prefName
    }

    /**
     * The fallback comes from the caller rather than a fixed value.
     */
    override fun getInt3(flag: Int, defaultInt: Int): Int {
        return preferences.getInt("${petYKey}${flag}", defaultInt)
    }

    override fun setInt(flag : Int, value : Int) {
        preferences.putInt("${petYKey}${flag}", value).apply()
    }

    override fun isFlagSet(flag: Int): Boolean {
        return preferences.getBoolean("${halfBodyKey}${flag}", false)
    }

    /**
     * Unlike the half-body flag, an unset form flag reads true.
     */
    override fun getBoolean4(flag: Int): Boolean {
        return preferences.getBoolean("${formKey}${flag}", true)
    }

    override fun setFlag(flag: Int, value: Boolean) {
        preferences.putBoolean("${formKey}${flag}", value).apply()
    }

    override fun setLong(flag: Int, value: Long) {
        preferences.putLong("${mallPageTaskKey}${flag}", value).apply()
    }

    override fun getLong4(flag: Int): Long {
        return preferences.getLong("${mallPageTaskKey}${flag}", 0L)
    }

    override fun setBoolean(flag: Int, value: Boolean) {
        preferences.putBoolean("${halfBodyKey}${flag}",value).apply()
    }

    /**
     * The key joins the flag and reminderKey with an underscore: flag 2 and "daily" give
     * "pet_reminder_show_date_2_daily". It reads 0 until setLongNamed stores a value.
     */
    override fun getLongNamed(flag: Int, reminderKey: String): Long {
        return preferences.getLong("${reminderShowDateKeyPrefix}${flag}_${reminderKey}", 0L)
    }

    override fun setLongNamed(flag: Int, reminderKey: String, value: Long) {
        preferences.putLong("${reminderShowDateKeyPrefix}${flag}_${reminderKey}", value).apply()
    }
}

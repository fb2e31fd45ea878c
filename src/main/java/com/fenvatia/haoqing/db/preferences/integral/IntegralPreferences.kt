/*
 * Backs the Toggleable isEnabled property with one boolean stored under KEY_CREATE_TABLE_ERROR in
 * integral_sp. The key carries no user id, so the flag is shared across users and reads false
 * until it is set.
 */
package com.fenvatia.haoqing.db.preferences.integral

import android.content.Context

import app.util4.Toggleable

import com.fenvatia.utils.preferences.DefaultOuterPreferences

/**
 * 积分 SP 本地存储
 */
class IntegralPreferences(context: Context) : DefaultOuterPreferences(context), Toggleable {

    companion object {
        const val PREFERENCE_NAME = "integral_sp"

        const val KEY_CREATE_TABLE_ERROR = "error_orioir_creat_table"
    }

    override fun getPreferenceName(): String {
        return PREFERENCE_NAME
    }

    override var isEnabled: Boolean
        get() = getPreferences().getBoolean(KEY_CREATE_TABLE_ERROR, false)
        set(value) {
            getPreferences().putBoolean(KEY_CREATE_TABLE_ERROR, value).apply()
        }
}

/*
 * Keeps guide on/off flags in a preference store named after this class. A flag that was never
 * written reads as true, so the guide counts as on until something stores false.
 */
package com.fenvatia.haoqing.ui.versionguide

import android.content.Context

import bridge.Bridge

import com.fenvatia.utils.preferences.DefaultOuterPreferences

import app.util7.UserInfoUtil

class GuideUsePreference(context: Context?) : DefaultOuterPreferences(context), Bridge {

    override fun getPreferenceName(): String = GuideUsePreference::class.java.simpleName


    /**
     * default : true
     */
    override fun hasFlag(tag: String): Boolean {
        return preferences.getBoolean(tag, true)
    }

    /**
     * Per-user flags use the user id text followed by the tag as the key. For example, id 42 and
     * tag "X" give "42X". storeFlag writes the same key, so the two stay apart from the bare-tag
     * flags.
     */
    override fun isFlagSet(tag: String): Boolean {
        return preferences.getBoolean(
            UserInfoUtil.getInstance().getCurrentUser().getUserId().toString() + tag, true
        )
    }

    override fun storeFlag(tag: String, use: Boolean) {
        preferences.putBoolean(
            UserInfoUtil.getInstance().getCurrentUser().getUserId().toString() + tag, use
        ).apply()
    }

    override fun saveFlag(tag: String, use: Boolean) {
        preferences.putBoolean(tag, use).apply()
    }

}

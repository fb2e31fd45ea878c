/*
 * Stores and reads raw string values for StringResolver in the shared fenvatia file, and the
 * companion exposes one process-wide instance.
 */
package com.fenvatia.haoqing.db.preferences.mall

import android.content.Context

import app.text2.StringResolver

import com.fenvatia.utils.preferences.DefaultOuterPreferences

import device.AndroidUtils

/**
 * 商城 SP 本地存储
 */
class MallPreferences(context: Context?) : DefaultOuterPreferences(context), StringResolver {

    companion object {
        const val KEY_MALL_REGEX = "mall_regex"

        const val KEY_MALL_COMMENT = "mall_comment"

        /**
         * SharedHolder is a Kotlin object, so its instance is built from the context in
         * AndroidUtils on first access and every later read returns that same instance.
         */
        val instance: MallPreferences
            get() = SharedHolder.preferences
    }

    /**
     * Shares the "fenvatia" file, so keys passed to save and resolve are used as given.
     */
    override fun getPreferenceName(): String {
        return "fenvatia"
    }

    override fun save(key: String, value: String) {
        getPreferences()
            .putString(key, value)
            .commit()
    }

    override fun resolve(key: String): String {
        // A missing key resolves to an empty string, not null.
        return getPreferences().getString(key, "")
    }

    object SharedHolder {
        val preferences = MallPreferences(AndroidUtils.getInstance().getContext())
    }
}

/*
 * Keeps recipe data in the "recipe_sp" store as three index-keyed families, each with its own
 * prefix. Longs under plusMemberEndTimeKey go through getLongValue and setLongValue. Strings under
 * detailKey go through getStringValue and setStringValue. Longs under dateTimestampKey go through
 * getLongValueAt and setLongValueAt. The index is appended to the prefix, so index 1 gives
 * "key_recipe_detail1". Unset values read 0 or the empty string.
 */
package com.fenvatia.haoqing.db.preferences.recipe

import android.content.Context

import com.fenvatia.utils.preferences.DefaultOuterPreferences

import app.settings.KeyValueStore

class RecipePreferences(context: Context) : DefaultOuterPreferences(context), KeyValueStore {

    companion object {

        const val prefName = "recipe_sp"

        const val dateTimestampKey = "key_recipe_date_timestamp"

        const val detailKey = "key_recipe_detail"

        const val plusMemberEndTimeKey = "key_plus_member_end_time"
    }

    override fun getPreferenceName(): String {
        return prefName
    }

    /**
     * Uses a different prefix from getLongValueAt, so the same index reads two separate longs.
     */
    override fun getLongValue(index: Int): Long {
        return preferences.getLong("${plusMemberEndTimeKey}$index", 0)
    }

    override fun setLongValue(index: Int, value: Long) {
        preferences.putLong("${plusMemberEndTimeKey}$index", value).apply()
    }

    override fun getStringValue(index: Int): String {
        return preferences.getString("${detailKey}$index", "")
    }

    /**
     * A null value is stored as the empty string, so getStringValue cannot tell null, empty and
     * unset apart.
     */
    override fun setStringValue(index: Int, value: String?) {
        preferences.putString("${detailKey}$index", value.orEmpty()).apply()
    }

    override fun getLongValueAt(index: Int): Long {
        return preferences.getLong("${dateTimestampKey}$index", 0L)
    }

    override fun setLongValueAt(index: Int, value: Long) {
        preferences.putLong("${dateTimestampKey}$index", value).apply()
    }
}

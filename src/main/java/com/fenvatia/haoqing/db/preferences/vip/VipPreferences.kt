/*
 * Persists popup and exit state in the VIP member preferences store. It holds one label string, a
 * boolean flag per index, and two integer counters per index under separate prefixes. Each setter
 * writes the key its paired getter reads.
 */
package com.fenvatia.haoqing.db.preferences.vip

import android.content.Context
import com.fenvatia.utils.preferences.DefaultOuterPreferences
import app.view.CourseSelector

class VipPreferences(context: Context) : DefaultOuterPreferences(context),
    CourseSelector {
    override fun setLabel(value: String?) {
        // A null or blank value removes the entry rather than storing it, so getLabel then returns
        // the empty default.
        if (value.isNullOrBlank()) {
            getPreferences().remove(POPUP_FREQUENCY_KEY).apply()
        } else {
            getPreferences().putString(
                POPUP_FREQUENCY_KEY,
                value
            ).apply()
        }
    }

    override fun getLabel(): String? {
        return getPreferences().getString(POPUP_FREQUENCY_KEY, "")
    }

    override fun isSelected(index: Int): Boolean {
        // Flags default to false. setRepeatCount only ever sets true, so nothing here clears a
        // flag once it is set.
        return getPreferences().getBoolean(POPUP_NEW_USER_KEY + index, false)
    }

    override fun setRepeatCount(index: Int) {
        getPreferences().putBoolean(POPUP_NEW_USER_KEY + index, true).apply()
    }

    override fun getPreferenceName(): String = PREFERENCE_NAME


    override fun getCountAt(position: Int): Int {
        // Uses the exit-time prefix plus the position, and reads 0 until setRange writes that
        // index.
        return getPreferences().getInt(EXIT_TIME_KEY + position, 0)
    }

    override fun setRange(index: Int, value: Int) {
        getPreferences().putInt(EXIT_TIME_KEY + index, value).apply()
    }

    override fun getValueAt(index: Int): Int {
        // A separate counter under the popup-count prefix, written by updateRange. It is also 0
        // when unset, and setRange does not touch it.
        return getPreferences().getInt(POPUP_COUNT_KEY + index, 0)
    }

    override fun updateRange(index: Int, value: Int) {
        getPreferences().putInt(POPUP_COUNT_KEY + index, value).apply()
    }

    companion object {


        const val PREFERENCE_NAME = "vip_member_sp"
        const val EXIT_TIME_KEY = "vip_member_exit_time"
        const val POPUP_COUNT_KEY = "plus_member_popup_count"
        const val POPUP_FREQUENCY_KEY = "plus_member_popup_frequency"
        const val POPUP_NEW_USER_KEY = "plus_member_popup_new_user"
    }
}

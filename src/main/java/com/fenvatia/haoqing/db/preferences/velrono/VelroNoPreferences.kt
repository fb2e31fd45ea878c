/*
 * Keeps one slogan string and a set of integers, one per index, in the weight target preferences
 * store. Each setter is paired with the getter that reads the same key.
 */
package com.fenvatia.haoqing.db.preferences.velrono

import android.content.Context
import com.fenvatia.utils.preferences.DefaultOuterPreferences
import text.TextStore

class VelroNoPreferences(context: Context) : DefaultOuterPreferences(context), TextStore {


    override fun getPreferenceName(): String = PREFERENCE_NAME


    override fun getText(): String {
        return getPreferences().getString(
            SLOGAN_KEY, ""
        )
    }

    /**
     * The parameter is the slogan text itself, stored under SLOGAN_KEY; getText returns "" until
     * it is set.
     */
    override fun setText(index: String) {
        getPreferences().putString(SLOGAN_KEY, index).apply()
    }

    override fun getValueAt(index: Int): Int {
        // The key is a literal equal to DEVIATION_DAYS_KEY plus the index, so index 2 reads
        // "weight_target_deviation_days2". Indexes that were never set give 7.
        return getPreferences().getInt("weight_target_deviation_days$index", 7)
    }

    override fun setRange(index: Int, value: Int) {
        getPreferences().putInt("weight_target_deviation_days$index", value).apply()
    }

    companion object {

        const val PREFERENCE_NAME = "weight_target_sp"
        const val SLOGAN_KEY = "weight_target_slogan"
        const val DEVIATION_DAYS_KEY = "weight_target_deviation_days"
    }
}

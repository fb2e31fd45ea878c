/*
 * Stores register-flow choices and per-flag status booleans in the "RegisterPreferences" store.
 * Selected ids are kept as one comma-joined string under a key that begins with storedUId and ends
 * with chooseKey. Each flag-keyed boolean is written and read under the same prefix. setExpanded
 * writes guidelineRemindKey and isSelected reads it. setSelectedState writes minorsRiskStatusKey
 * and contains reads it. isChecked and setChecked share sleepMeditationStatusKey.
 */
package com.fenvatia.haoqing.db.preferences.register

import android.content.Context

import com.fenvatia.utils.preferences.DefaultOuterPreferences

import registerstore.RegisterPreferencesFacade

import app.util7.UserInfoUtil

class RegisterPreferences(context: Context?) : DefaultOuterPreferences(context), RegisterPreferencesFacade {

    companion object {

        const val prefName = "RegisterPreferences"

        const val chooseKey = "register_choose"

        const val guidelineRemindKey = "user_guideline_remind"

        const val sleepMeditationStatusKey = "main_sleep_meditation_status"

        const val minorsRiskStatusKey = "minors_risk_status"

    }

    override fun getSelectedIds(): Set<Int> {
        // Any token that is not a plain integer throws and the whole set becomes empty. An unset
        // value is "", which splits into one empty token and so also yields an empty set. "1,2,2"
        // gives {1,2}, while "1, 2" gives an empty set because toInt does not trim spaces.
        return try {
            val selectedIds = HashSet<Int>()
            val stringSet = preferences.getString("${UserInfoUtil.getInstance().storedUId}${chooseKey}", "")
            stringSet.split(",").forEach { selectedIds.add(it.toInt()) }
            selectedIds
        } catch (e: Exception) {
            HashSet()
        }
    }

    /**
     * Stores the string unchanged; getSelectedIds can only read it back as comma-separated
     * integers with no spaces.
     */
    override fun onMessage(saveSet: String) {
        preferences.putString("${UserInfoUtil.getInstance().storedUId}${chooseKey}", saveSet).apply()
    }

    override fun isSelected(flag: Int): Boolean {
        return preferences.getBoolean("${guidelineRemindKey}${flag}", false)
    }

    override fun setSelectedState(flag: Int, value: Boolean) {
        preferences.putBoolean("${minorsRiskStatusKey}${flag}", value).apply()
    }

    override fun contains(flag: Int): Boolean {
        return preferences.getBoolean("${minorsRiskStatusKey}${flag}", false)
    }

    /**
     * Unlike the other flags here, an unset sleep-meditation status reads true.
     */
    override fun isChecked(flag: Int): Boolean {
        return preferences.getBoolean("${sleepMeditationStatusKey}${flag}", true)
    }

    override fun setChecked(flag: Int, value: Boolean) {
        preferences.putBoolean("${sleepMeditationStatusKey}${flag}", value).apply()
    }

    override fun setExpanded(flag: Int, value: Boolean) {
        preferences.putBoolean("${guidelineRemindKey}${flag}", value).apply()
    }

    /**
     * Clears every guide-remind flag that setExpanded wrote, so isSelected reads false again for each.
     */
    fun resetGuideState() {
        // The keys are filtered into a separate list before any removal, so the loop does not walk
        // the live map while entries are removed.
        preferences.sharedPreferences.all.keys.filter { it.startsWith(guidelineRemindKey) }.forEach { preferences.remove(it) }
        // A single apply saves all the removals together.
        preferences.apply()
    }

    override fun getPreferenceName(): String {
        return prefName
    }
}

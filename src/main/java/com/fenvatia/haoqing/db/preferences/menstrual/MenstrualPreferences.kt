/*
 * Persists the menstrual feature's settings in the store named by PreferenceKeys.prefName, using
 * keys from the nested PreferenceKeys holder. The settings JSON and the guide-shown flag are kept
 * per user by appending storedUId to the key. The home index, home tab index and game-guide flag
 * use bare keys shared by every user. Every write goes through commit; saveSetJson and
 * setIsGuideShow hand back its Boolean result to the caller.
 */
package com.fenvatia.haoqing.db.preferences.menstrual

import android.content.Context

import com.fenvatia.utils.preferences.DefaultOuterPreferences

import menstrualstore.MenstrualPreferences2Facade

import app.util7.UserInfoUtil

class MenstrualPreferences(context: Context) : DefaultOuterPreferences(context), MenstrualPreferences2Facade {


    override fun getPreferenceName(): String {
        return PreferenceKeys.prefName
    }

    /**
     * Reads the per-user entry that saveSetJson writes; with nothing stored for this storedUId the
     * default is the empty string.
     */
    override fun getSetJson(): String {
        return preferences.getString(
            "${PreferenceKeys.setJsonKey}${UserInfoUtil.getInstance().storedUId}", ""
        )!!
    }

    override fun getHomeSelectIndex(): Int {
        // The template yields the bare key, so this reads the same entry setHomeSelectIndex
        // writes, with 0 when unset.
        return preferences.getInt("${PreferenceKeys.homeSelectIndexKey}", 0)
    }

    override fun setHomeSelectIndex(index: Int) {
        preferences.putInt(PreferenceKeys.homeSelectIndexKey, index).commit()
    }

    override fun setGameGuide(isShow: Boolean) {
        preferences.putBoolean(PreferenceKeys.gameGuideKey, isShow).commit()
    }

    override fun isGameGuide(): Boolean {
        return preferences.getBoolean(PreferenceKeys.gameGuideKey, false)
    }

    override fun getHomeTabSelectIndex(): Int {
        return preferences.getInt("${PreferenceKeys.homeTabSelectIndexKey}", 0)
    }

    override fun setHomeTabSelectIndex(index: Int) {
        preferences.putInt(PreferenceKeys.homeTabSelectIndexKey, index).commit()
    }

    /**
     * An unset flag and a stored false both read false here; hasShowGuide is the call that tells
     * them apart.
     */
    override fun getIsGuideShow(): Boolean {
        return preferences.getBoolean("${PreferenceKeys.guideShowKey}${UserInfoUtil.getInstance().storedUId}", false)
    }

    override fun setIsGuideShow(isGuide: Boolean): Boolean {
        return preferences.putBoolean(
            "${PreferenceKeys.guideShowKey}${UserInfoUtil.getInstance().storedUId}", isGuide
        ).commit()
    }

    override fun saveSetJson(setBean: String): Boolean {
        return preferences.putString(PreferenceKeys.setJsonKey + UserInfoUtil.getInstance().storedUId, setBean)
            .commit()
    }

    /**
     * Checks only that the key exists, so after setIsGuideShow(false) this returns true while
     * getIsGuideShow returns false.
     */
    override fun hasShowGuide(): Boolean {
        return preferences.contains("${PreferenceKeys.guideShowKey}${UserInfoUtil.getInstance().storedUId}")
    }

    /**
     * The companion is named instance, so the keys can be reached as PreferenceKeys.setJsonKey or
     * through PreferenceKeys.instance.
     */
    interface PreferenceKeys {

        companion object instance {

            const val prefName = "menstrual_sp"

            const val setJsonKey = "menstrual_set_json"

            const val guideShowKey = "menstrual_guide_show"

            const val homeTabSelectIndexKey = "taldalix_home_tab_select_index"

            const val homeSelectIndexKey = "taldalix_home_select_index"

            const val gameGuideKey = "taldalix_game_guide"
        }
    }
}

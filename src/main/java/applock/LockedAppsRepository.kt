/*
 * Stores app-lock settings and the set of locked apps in an MMKV store opened in multi-process
 * mode, with every key suffixed by the current user's id so each user keeps separate values. Each
 * locked app is one string entry, read as JSON with a packageName field. Every read and write
 * first goes through getPrefs, which on first use moves the old SharedPreferences file of the same
 * name into MMKV. Set changes copy the stored set, edit the copy and write it back only when it
 * changed.
 */
package applock

import android.content.Context
import android.content.SharedPreferences
import appcontext.AppContextHolder
import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV
import app.util7.UserInfoUtil

class LockedAppsRepository {

    /**
     * Off by default; the key is built from the current user id at each call, so after a user
     * switch this reads a different entry.
     */
    fun isCalorieExcessSwitchOn(): Boolean {
        return getPrefs().getBoolean(
            KEY_CALORIE_EXCESS_SWITCH + UserInfoUtil.getInstance().currentUser.userId,
            false
        )
    }

    fun setCalorieExcessSwitch(on: Boolean) {
        val editor = getPrefs().edit()
        editor.putBoolean(KEY_CALORIE_EXCESS_SWITCH + UserInfoUtil.getInstance().currentUser.userId, on)
        editor.apply()
    }

    fun isFastingPeriodSwitchOn(): Boolean {
        return getPrefs().getBoolean(
            KEY_FASTING_PERIOD_SWITCH + UserInfoUtil.getInstance().currentUser.userId,
            false
        )
    }

    fun setFastingPeriodSwitch(on: Boolean) {
        val editor = getPrefs().edit()
        editor.putBoolean(KEY_FASTING_PERIOD_SWITCH + UserInfoUtil.getInstance().currentUser.userId, on)
        editor.apply()
    }

    fun setTodayCaloriesLeft(left: Int) {
        val editor = getPrefs().edit()
        editor.putInt(KEY_TODAY_CALORIES_LEFT + UserInfoUtil.getInstance().currentUser.userId, left)
        editor.apply()
    }

    /**
     * Returns 0 when nothing was stored for this user.
     */
    fun getTodayCaloriesLeft(): Int {
        return getPrefs().getInt(KEY_TODAY_CALORIES_LEFT + UserInfoUtil.getInstance().currentUser.userId, 0)
    }

    fun setLockDuration(duration: String) {
        val editor = getPrefs().edit()
        editor.putString(KEY_LOCK_APP_DURATION + UserInfoUtil.getInstance().currentUser.userId, duration)
        editor.apply()
    }

    /**
     * Returns an empty string, not null, when no duration was stored for this user.
     */
    fun getLockDuration(): String? {
        return getPrefs().getString(KEY_LOCK_APP_DURATION + UserInfoUtil.getInstance().currentUser.userId, "")
    }

    companion object {
        const val PREFS_NAME = "app_lock_prefs"
        const val KEY_LOCKED_APPS = "locked_apps"
        const val KEY_LOCK_APP_DURATION = "key_lock_app_duration"
        const val KEY_CALORIE_EXCESS_SWITCH = "key_calorie_excess_switch"
        const val KEY_FASTING_PERIOD_SWITCH = "key_fasting_period_switch"
        const val KEY_TODAY_CALORIES_LEFT = "key_today_calories_left"

        /** The packageName field of a stored entry, which is the JSON of a LockedAppInfo. */
        fun lockedPackageName(entry: String): String? {
            // The safe call turns a null parse result into a null name, which never equals the
            // non-empty packageName compared in findLockedApp.
            return JSON.parseObject(entry)?.getString("packageName")
        }
    }

    /**
     * Returns the whole stored entry whose packageName field matches, null when none matches, and
     * an empty string rather than null for an empty packageName.
     */
    fun findLockedApp(packageName: String): String? {
        return if (packageName.isNotEmpty()) {
            // Each entry's packageName field is compared exactly.
            getLockedApps().find { lockedPackageName(it) == packageName }
        } else {
            ""
        }
    }

    fun getLockedApps(): Set<String> {
        // The elvis guards against a null from the platform call; every mutator copies the result
        // with toMutableSet before changing it, so the returned set itself is never modified.
        val set = getPrefs().getStringSet(KEY_LOCKED_APPS + UserInfoUtil.getInstance().currentUser.userId, emptySet())
        return set ?: emptySet()
    }

    fun addLockedApp(appInfo: String) {
        // Blank entries are never stored. A duplicate makes add return false, so nothing is
        // written; e.g. with {A} stored, adding A leaves the store untouched.
        if (appInfo.isBlank()) return

        val currentLockedApps = getLockedApps().toMutableSet()
        val changed = currentLockedApps.add(appInfo)

        if (changed) {
            val editor = getPrefs().edit()
            editor.putStringSet(KEY_LOCKED_APPS + UserInfoUtil.getInstance().currentUser.userId, currentLockedApps)
            editor.apply()
        }
    }

    fun addLockedApps(appInfos: Set<String>) {
        // Blank entries are dropped first; if none remain, the store is neither read nor written.
        val validPackageNames = appInfos.filter { it.isNotBlank() }.toSet()
        if (validPackageNames.isEmpty()) return

        val currentLockedApps = getLockedApps().toMutableSet()
        // changed is true when at least one entry was new; entries already present stay stored
        // once.
        val changed = currentLockedApps.addAll(validPackageNames)

        if (changed) {
            val editor = getPrefs().edit()
            editor.putStringSet(KEY_LOCKED_APPS + UserInfoUtil.getInstance().currentUser.userId, currentLockedApps)
            editor.apply()
        }
    }

    fun removeLockedApp(appInfo: String) {
        val currentLockedApps = getLockedApps().toMutableSet()
        // Removal needs an exact entry, unlike the containment match in isAppLocked.
        val changed = currentLockedApps.remove(appInfo)

        if (changed) {
            val editor = getPrefs().edit()
            editor.putStringSet(KEY_LOCKED_APPS + UserInfoUtil.getInstance().currentUser.userId, currentLockedApps)
            editor.apply()
        }
    }

    fun removeLockedApps(appInfos: Set<String>) {
        val currentLockedApps = getLockedApps().toMutableSet()
        // Entries not present are ignored; the write happens only if at least one entry was
        // removed.
        val changed = currentLockedApps.removeAll(appInfos)

        if (changed) {
            val editor = getPrefs().edit()
            editor.putStringSet(KEY_LOCKED_APPS + UserInfoUtil.getInstance().currentUser.userId, currentLockedApps)
            editor.apply()
        }
    }

    fun clearLockedApps() {
        val editor = getPrefs().edit()
        // Writes an empty set for the current user only, leaving other users' lists and the other
        // settings in place.
        editor.putStringSet(KEY_LOCKED_APPS + UserInfoUtil.getInstance().currentUser.userId, emptySet<String>())
        editor.apply()
    }

    fun isAppLocked(packageName: String): Boolean {
        return if (packageName.isNotEmpty()) {
            // Any entry whose text contains packageName counts, so the match can also hit text
            // outside the packageName field.
            getLockedApps().any { it.contains(packageName) }
        } else {
            false
        }
    }

    fun getPrefsName(): String {
        return PREFS_NAME
    }

    fun getPrefs(): SharedPreferences {
        // MULTI_PROCESS_MODE lets other processes of the app open the same store by this ID.
        val mmkv = MMKV.mmkvWithID(getPrefsName(), MMKV.MULTI_PROCESS_MODE)
        // Migrate the old SharedPreferences into MMKV once
        if (!mmkv.decodeBool(getPrefsName(), false)) {
            val context: Context = AppContextHolder.getAppContext()
            val sharedPreferences = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE)
            mmkv.importFromSharedPreferences(sharedPreferences)
            // The done flag lives in MMKV under the prefs name itself and is set only after the
            // import, so a failure before this line makes the next call try the migration again.
            mmkv.encode(getPrefsName(), true)

            // The old file is emptied only after the flag is set, so later calls neither re-import
            // it nor find stale values in it.
            sharedPreferences.edit().clear().apply()
        }
        // MMKV implements SharedPreferences, so callers use the standard get and edit methods on
        // it.
        return mmkv
    }


}

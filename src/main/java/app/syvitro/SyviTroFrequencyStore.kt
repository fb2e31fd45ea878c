/*
 * Records per user and reminder key that a reminder was shown by storing DateUtils2.todaySeconds()
 * in the pet settings, so the flag holds only while that value stays the same.
 */
package app.syvitro

import app.date.DateUtils2
import app.registry.ServiceRegistry
import app.settings3.SettingsStore

class SyviTroFrequencyStore(
    private val preferences: SettingsStore = ServiceRegistry.getInstance().petPreferences,
) {

    // A reminder counts as shown when its stored day value equals today's.
    fun hasReminderShown(userId: Int, reminderKey: String): Boolean =
        preferences.getLongNamed(userId, reminderKey) == getNowMillis()


    /**
     * Overwrites any earlier value for the key.
     */
    fun markReminderShown(userId: Int, reminderKey: String) {
        preferences.setLongNamed(userId, reminderKey, getNowMillis())
    }

    private fun getNowMillis(): Long = DateUtils2.todaySeconds().toLong()

}

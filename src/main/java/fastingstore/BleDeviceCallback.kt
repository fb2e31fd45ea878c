/*
 * Declares a settings store keyed by fastingId, one set of values per fasting plan. It holds four
 * reminder switches (fasting start and stop, meal start and stop), the fasting window's length and
 * start, and a validity flag. Each single value has its own getter and setter, and the two save
 * methods write several of them in one call.
 */
package fastingstore

/** What FastingPreferences offers as a settings store. */
interface BleDeviceCallback {
    fun isFastingStartNotification(fastingId: Int): Boolean
    fun setFastingStartNotification(fastingId: Int, isOpen: Boolean)
    fun isFastingStopNotification(fastingId: Int): Boolean
    fun setFastingStopNotification(fastingId: Int, isOpen: Boolean)
    fun isMealStartNotification(fastingId: Int): Boolean
    fun setMealStartNotification(fastingId: Int, isOpen: Boolean)
    fun isMealStopNotification(fastingId: Int): Boolean
    fun setMealStopNotification(fastingId: Int, isOpen: Boolean)
    /**
     * The duration is in minutes but the start is in seconds, so a 16-hour fast is 960 here.
     */
    fun getFastingDurationMinutes(fastingId: Int): Long
    fun setFastingDurationMinutes(fastingId: Int, durationMinutes: Long)
    fun getFastingStartSeconds(fastingId: Int): Long
    fun setFastingStartSeconds(fastingId: Int, startSeconds: Long)
    fun setFastingValid(fastingId: Int, isValid: Boolean)
    fun isFastingValid(fastingId: Int): Boolean
    /**
     * Writes the same four switches as the single setters, in one call.
     */
    fun saveNotificationFlags(fastingId: Int, fastingStart: Boolean, fastingStop: Boolean, mealStart: Boolean, mealStop: Boolean)
    fun saveFastingWindow(fastingId: Int, durationMinutes: Long, startSeconds: Long, isValid: Boolean)
}

package app.prefs2

/** What CommunityPreferences offers as a settings store. */
interface FlagStore {
    fun setEnabled(userId: Int, enabled: Boolean)
    fun isEnabled(userId: Int): Boolean
    fun setTimestamp(userId: Int, time: Long)
    fun getTimestamp(userId: Int): Long
}

package medalstore

/** What MedalPreferences offers as a settings store. */
interface MedalSyncFacade {
    fun getProgress(): Int
    fun getDuration(): Long
    fun isPlaying(): Boolean
    fun setDuration(duration: Long)
    fun setVolume(volume: Int)
    fun setMuted(muted: Boolean)
}

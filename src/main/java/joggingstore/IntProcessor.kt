package joggingstore

/** What JoggingPreferences offers as a settings store. */
interface IntProcessor {
    fun getJoggingDuration(uId: Int): Int
    fun setJoggingDuration(uId: Int, value: Int)
    fun getJoggingBpm(uId: Int): Int
    fun setJoggingBpm(uId: Int, value: Int)
}

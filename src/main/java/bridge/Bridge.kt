package bridge

/** What GuideUsePreference offers as a settings store. */
interface Bridge {
    fun hasFlag(tag: String): Boolean
    fun isFlagSet(tag: String): Boolean
    fun storeFlag(tag: String, use: Boolean)
    fun saveFlag(tag: String, use: Boolean)
}

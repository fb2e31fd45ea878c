package petstore

/** What PetPreferences offers as a settings store. */
interface PetPreferencesFacade {
    fun getInt3(flag: Int, defaultInt: Int): Int
    fun setInt(flag : Int, value : Int)
    fun isFlagSet(flag: Int): Boolean
    fun getBoolean4(flag: Int): Boolean
    fun setFlag(flag: Int, value: Boolean)
    fun setLong(flag: Int, value: Long)
    fun getLong4(flag: Int): Long
    fun setBoolean(flag: Int, value: Boolean)
    fun getLongNamed(flag: Int, reminderKey: String): Long
    fun setLongNamed(flag: Int, reminderKey: String, value: Long)
}

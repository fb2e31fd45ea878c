package recipestore

/** What RecipePreferences offers as a settings store. */
interface RecipePreferencesFacade {
    fun getLongValue(index: Int): Long
    fun setLongValue(index: Int, value: Long)
    fun getStringValue(index: Int): String
    fun setStringValue(index: Int, value: String?)
    fun getLongValueAt(index: Int): Long
    fun setLongValueAt(index: Int, value: Long)
}

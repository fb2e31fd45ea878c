package registerstore

/** What RegisterPreferences offers as a settings store. */
interface RegisterPreferencesFacade {
    fun getSelectedIds(): Set<Int>
    fun onMessage(saveSet: String)
    fun isSelected(flag: Int): Boolean
    fun setSelectedState(flag: Int, value: Boolean)
    fun contains(flag: Int): Boolean
    fun isChecked(flag: Int): Boolean
    fun setChecked(flag: Int, value: Boolean)
    fun setExpanded(flag: Int, value: Boolean)
}

package menstrualstore

/** What MenstrualPreferences offers as a settings store (menstrual settings, Taldalix home state). */
interface MenstrualPreferences2Facade {
    fun getSetJson(): String
    fun saveSetJson(setBean: String): Boolean
    fun getHomeSelectIndex(): Int
    fun setHomeSelectIndex(index: Int)
    fun setGameGuide(isShow: Boolean)
    fun isGameGuide(): Boolean
    fun getHomeTabSelectIndex(): Int
    fun setHomeTabSelectIndex(index: Int)
    fun getIsGuideShow(): Boolean
    fun setIsGuideShow(isGuide: Boolean): Boolean
    fun hasShowGuide(): Boolean
}

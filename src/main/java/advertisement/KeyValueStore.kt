package advertisement

/** What AdvertisementPreferences offers as a settings store. */
interface KeyValueStore {
    fun getStringById(typeId:Int):String
    fun setStringById(typeId:Int,adJson:String?)
    fun saveValue(vipHomeNoticeKey: String?, kettingModelJson: String?)
    fun loadValue(vipHomeNoticeKey: String?): String
}

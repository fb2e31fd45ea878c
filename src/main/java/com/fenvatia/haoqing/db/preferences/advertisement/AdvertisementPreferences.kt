/*
 * Stores strings in a preferences file named after this class through the preferences object from
 * the base class. Ad list JSON is cached per type id under a fixed prefix, and shown-key lists are
 * kept under a caller key plus a fixed suffix.
 */
package com.fenvatia.haoqing.db.preferences.advertisement

import android.content.Context
import com.fenvatia.utils.preferences.DefaultOuterPreferences
import store.KeyValueStore

class AdvertisementPreferences(authContext: Context?) : DefaultOuterPreferences(authContext),KeyValueStore {



    companion object {
        // 广告
        const val FLAG_SHOW_KEY_LIST = "flag_show_key_list"
        const val TYPE_AD_HOME_TAB = "type_ad_home_tab"
        const val TYPE_AD_HOME_SLIDE = "type_ad_home_slide"
        const val TYPE_AD_SPORT_PLAN_SLIDE = "type_ad_sport_plan_slide"
        const val TYPE_AD_LIST_CACHE_JSON = "type_ad_list_cache_json"
    }

    /**
     * The name comes from the class's simple name, so renaming the class changes the file read.
     */
    override fun getPreferenceName(): String = AdvertisementPreferences::class.java.simpleName

    override fun getStringById(typeId:Int):String{
        // For typeId 3 the key is "type_ad_list_cache_json3", and a missing entry returns "".
        return preferences.getString(TYPE_AD_LIST_CACHE_JSON+typeId,"")
    }

    override fun setStringById(typeId:Int,adJson:String?){
        preferences.putString(TYPE_AD_LIST_CACHE_JSON+typeId,adJson).apply()
    }


    /**
     * 存放已显示状态下的key列表
     */
    override fun saveValue(vipHomeNoticeKey: String?, kettingModelJson: String?) {
        // For key "home" the stored key is "homeflag_show_key_list". A null key is joined as the
        // text "null".
        preferences.putString(vipHomeNoticeKey + FLAG_SHOW_KEY_LIST, kettingModelJson).apply()
    }

    /**
     * 获得已显示key列表
     */
    override fun loadValue(vipHomeNoticeKey: String?): String {
        return preferences.getString(
            vipHomeNoticeKey + FLAG_SHOW_KEY_LIST, ""
        )
    }
}

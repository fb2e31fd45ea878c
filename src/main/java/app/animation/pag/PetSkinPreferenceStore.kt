/*
 * Keeps one skin cache entry per uid under the current module id in SkinPreference, as JSON plus
 * the extracted folder path; saving and clearing do nothing when no SkinPreference instance is
 * available.
 */
package app.animation.pag

import com.fenvatia.haoqing.pet.skin.model.PetSkinCacheBean
import com.fenvatia.skin.lib.preferences.SkinPreference

/**
 * SkinPreference 适配层，按 uid 保存皮肤缓存 JSON 与解压目录。
 */
internal class PetSkinPreferenceStore {

    fun getCache(uid: Int): PetSkinCacheBean? {
        val json = SkinPreference.getInstance()?.getSkinJson(uid, PetSkinConstants.getModuleId())
        return PetSkinCacheBean.fromJson(json)
    }

    fun saveCache(uid: Int, cacheBean: PetSkinCacheBean) {
        val pref = SkinPreference.getInstance() ?: return
        pref.saveSkinJson(cacheBean.toJson(), uid, PetSkinConstants.getModuleId())
        pref.setModulePath(uid, PetSkinConstants.getModuleId(), cacheBean.unzipDir)
    }

    fun clearPreference(uid: Int) {
        val pref = SkinPreference.getInstance() ?: return

        // Clearing overwrites both values for the uid instead of removing them.
        pref.saveSkinJson("", uid, PetSkinConstants.getModuleId())
        pref.setModulePath(uid, PetSkinConstants.getModuleId(), "")
    }
}

/*
 * Shows the drink module's skins. showModuleSkins stores the drink skin in use in the view model,
 * then fills settingState with the given list marked against that module. Log output is tagged
 * with FRAGMENT_NAME.
 */
package com.fenvatia.haoqing.skin.fragment

import com.fenvatia.haoqing.skin.bean.SkinCenterListBean
import com.fenvatia.skin.lib.preferences.SkinModule
import skin.sync.ThemeSkinSyncManager
import skin.sync.skinSyncManager

class ThemeSkinCenterDrinkSkinFragment : ThemeSkinCenterBaseSkinFragment() {
    val FRAGMENT_NAME = "ThemeSkinCenterDrinkSkinFragment"

    override fun initViews() {
        super.initViews()
    }

    override fun getLogTag(): String {
        return FRAGMENT_NAME
    }

    fun showModuleSkins(themeSkinListBean: SkinCenterListBean) {
        // Both calls use SkinModule.DRINK's moduleId, whatever skins the bean holds.
        getViewModel().setUsedSkin(ThemeSkinSyncManager.skinSyncManager.loadUsedSkin(SkinModule.DRINK.moduleId))
        getViewModel().settingState.setList(ThemeSkinSyncManager.skinSyncManager.markUsedSkins(themeSkinListBean.skins,SkinModule.DRINK.moduleId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Declares the contract for the drink settings screen: the presenter loads the drink skin list and
 * fetches theme skin downloads, and the view receives the list, the loading state, errors,
 * download prompts and the skin to apply.
 */
package com.fenvatia.haoqing.health.drink.setting

import android.content.Context

import com.fenvatia.haoqing.skin.export.bean.DownloadInfo
import com.fenvatia.haoqing.skin.export.bean.SkinBean
import com.fenvatia.haoqing.ui.base.IBasePresenter
import skinfile.SkinFileInfo

class DrinkSettingContract {
    interface Presenter : IBasePresenter {
        fun loadDrinkSkinList()
        fun downloadThemeSkin(themeId: Int, skinId: Int)
        fun onDestroy()
    }



    interface DrinkSettingView {
        fun showDrinkSkinList(drinkSkinList: List<SkinBean>?)
        fun showOrHideLoading(isShow: Boolean)
        fun showError(message: String)
        fun showDownloadTip(downloadInfo: DownloadInfo)
        fun useSkin(fileInfo: SkinFileInfo)
        fun finish()
        fun isFinish(): Boolean
        fun context(): Context
    }
}

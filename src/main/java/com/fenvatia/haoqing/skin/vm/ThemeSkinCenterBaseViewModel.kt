/*
 * Holds the current user's id, read from UserManager once on first access, a nullable used-skin
 * slot that callers assign, and a lazily created TabTypeTwoListAdapter.
 */
package com.fenvatia.haoqing.skin.vm

import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.skin.adapter.TabTypeTwoListAdapter
import com.fenvatia.haoqing.skin.bean.SkinCenterUsedSkinBean
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel

class ThemeSkinCenterBaseViewModel : BaseViewModel() {
    val userId by lazy {
        UserManager.getInstance().getUser().userId
    }

    var usedSkin: SkinCenterUsedSkinBean? = null

    val tabTypeTwoListAdapter by lazy {
        TabTypeTwoListAdapter()
    }
}

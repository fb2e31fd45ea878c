/*
 * Reads users from UserBaseQuery and hands them to the view. A null result becomes an empty list,
 * so refreshScaleFamilyList never receives null.
 */
package com.fenvatia.haoqing.ui.activity.loginusermanager.scale.manage

import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.ui.base.BasePresenter
import user.UserBaseQuery

class ScaleFamilyManagePresenter(val view: ScaleManageContract.ScaleFamilyListListener) : BasePresenter(), ScaleManageContract.ScaleManageAction {

    val repository: UserBaseQuery by lazy { UserBaseQuery() }

    override fun onCompleted() {
        val familyList: MutableList<UserBase>? = repository.loadUsers()
        view.refreshScaleFamilyList(familyList ?: arrayListOf())
    }

}

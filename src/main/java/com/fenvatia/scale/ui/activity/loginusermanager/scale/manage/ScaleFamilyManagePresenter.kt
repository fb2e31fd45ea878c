/*
 * Forwards the lazily built model's user list to the view whenever loadData runs.
 */
package com.fenvatia.scale.ui.activity.loginusermanager.scale.manage

import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter

class ScaleFamilyManagePresenter(private val view: ScaleFamilyManageContract.View2) : BaseDestroyPresenter(),
    ScaleFamilyManageContract.FamilyManagePresenterContract {

    private val model by lazy { ScaleFamilyModel() }

    override fun loadData() {
        // A null list is replaced by an empty one, so the view never receives null.
        view.refreshScaleFamilyList(model.userList ?: arrayListOf())
    }
}

/*
 * Defines the two sides of a weigh-with-a-baby screen: a Presenter the screen calls into, and a
 * ScaleWithBabyView the presenter calls back. In ScaleWithBabyPresenter, init must run before the
 * user-selection calls, and readings flow from the scale listener to the onShow/onWeighting
 * callbacks, then to the user dialogs and finishActivity.
 */
package com.fenvatia.haoqing.scale.activity.family.baby

import android.content.Context
import android.content.Intent
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.ui.base.IBasePresenter

class ScaleWithBabyContract {
    interface Presenter : IBasePresenter {
        fun timeout()

        fun showUserSelection()

        fun onUserSelected(userBase: UserBase)

        fun init()

        fun release()

        fun formatWeight(weight: Float): String

        fun convertWeight(weight: Float): Float
    }

    interface ScaleWithBabyView {
        fun getIntent(): Intent

        fun showOpenBabyModelToast()

        fun getContext(): Context

        fun isPetMode(): Boolean

        fun showUnit(unitName: String)

        fun showDisConnectDialog()

        fun showManWeightView()

        fun showChildWeightView(isPetMode: Boolean)

        fun onShowChildResult(weight: Float, weightUnitName: String)

        fun onShowManBabyWeightResult(weight: Float, allWeight: Float, weightUnitName: String, isShowAllWeight: Boolean)

        fun onShowManWeightResult(weight: Float, weightUnitName: String)

        /**
         * isShowAll is true once an adult weight has been stored, so the view can tell the first
         * weighing from the combined one.
         */
        fun onWeightingV2(weight: Float, isShowAll: Boolean, mac: String, weightUnitName: String)

        fun showAddUserDialog()

        fun showChargingDialog()

        /**
         * size is the count of every queried user before filtering, not the length of arrayList.
         */
        fun showChoiceUserDialog(arrayList: List<UserBase>, size: Int)

        fun showLoading()

        fun hideLoading()

        fun finishActivity()
    }
}

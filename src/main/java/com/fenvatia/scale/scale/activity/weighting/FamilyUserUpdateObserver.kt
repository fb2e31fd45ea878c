/*
 * Handles the server's reply to a family member's profile update. When the result code is zero, it
 * stores the user locally and then sends a copy to the bound scale, carrying the scale's current
 * weight unit. Failures only go to the presenter's log.
 */
package com.fenvatia.scale.scale.activity.weighting

import android.content.Context

import com.fenvatia.haoqing.common.SimpleDisposableObserver as ContextSubscriber
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.scale.ui.activity.loginusermanager.scale.bean.ScaleFamilyListBean

import unnamed.DeviceManager

/**
 * 家庭用户信息更新观察者
 */
class FamilyUserUpdateObserver(
    private val baseUser: UserBase,
    private val presenter: ScaleWeighingPresenter,
    mContext: Context
) : ContextSubscriber<HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean>>(mContext) {

    override fun onNext(data: HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean>) {
        // Only code 0 counts as accepted. Any other code leaves local storage and the scale
        // untouched, and nothing is logged.
        if (data.result.code == 0) {
            UserManager.getInstance().saveUser(baseUser)

            try {
                // The unit is set on a clone, so the stored baseUser keeps its own unit value.
                val user = baseUser.clone() as UserBase
                val deviceBean = DeviceManager.getCommonBean()
                user.unit = deviceBean.weightUnit.toShort()
                DeviceManager.updateDeviceUser(user, deviceBean.macNo, null)
            } catch (e: CloneNotSupportedException) {
                e.printStackTrace()
            }
        }
    }

    override fun onError(e: Throwable) {
        presenter.mailLog.log("上传子用户信息修改异常:${e.message}")
    }
}

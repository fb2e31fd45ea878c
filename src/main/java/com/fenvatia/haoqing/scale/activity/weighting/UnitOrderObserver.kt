/*
 * Handles the reply to WeightingPresenter.uploadUserInfo. For any delivered response with a
 * non-null user, a copy carrying the current device's weight unit is passed to
 * BleDeviceHelper.addOrQueryUser under that device's macNo. Errors go to the base observer, since
 * onError is not overridden.
 */
package com.fenvatia.haoqing.scale.activity.weighting

import android.content.Context
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.device.bean.DeviceCommonBean
import com.fenvatia.haoqing.logic.bean.UserBase
import app.devicecontrol.BleDeviceHelper

class UnitOrderObserver(val userBase: UserBase?,cxt:Context) : SimpleDisposableObserver<HttpResponse<*>>(cxt) {
    override fun onNext(t: HttpResponse<*>) {
        userBase?.let {
            val bean: DeviceCommonBean = BleDeviceHelper.getCurrentDevice()
            val macNo = bean.macNo
            try {
                val user = it.clone() as UserBase
                user.setUnit(bean.weightUnit.toShort())
                BleDeviceHelper.addOrQueryUser(user, macNo, null)
            } catch (e: CloneNotSupportedException) {
                e.printStackTrace()
            }
        }
    }
}

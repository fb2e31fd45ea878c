/*
 * After the server saves the main user's profile, sends a clone of it to the scale at the stored
 * MAC, using the device's weight unit. A null user does nothing.
 */
package com.fenvatia.scale.scale.activity.weighting

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.logic.bean.UserBase

import unnamed.BaseObserver
import unnamed.DeviceManager

/**
 * 保存用户信息观察者
 */
class SaveUserObserver(private val baseUser: UserBase?) : BaseObserver<HttpResponse<*>>() {

    override fun onSuccess(data: Any) {
        baseUser?.let { user ->
            val deviceBean = DeviceManager.getCommonBean()
            val mac = deviceBean.macNo

            try {
                // Cloning keeps the unit change off the caller's user object.
                val userNew = user.clone() as UserBase
                userNew.unit = deviceBean.weightUnit.toShort()
                DeviceManager.updateDeviceUser(userNew, mac, null)
            } catch (e: CloneNotSupportedException) {
                e.printStackTrace()
            }
        }
    }
}

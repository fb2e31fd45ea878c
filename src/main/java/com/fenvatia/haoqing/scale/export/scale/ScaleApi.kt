package com.fenvatia.haoqing.scale.export.scale

import app.device.ScaleBluetooth
import com.fenvatia.haoqing.logic.bean.UserBase

/** Tells the connected scale of changes to the family's users. */
interface ScaleApi {
    /** Writes the changed user to the connected scale. */
    fun onUserUpdated(user: UserBase)

    /** Removes the deleted user from the connected scale. */
    fun onUserDeleted(user: UserBase)

    /** Stops the scale search. */
    fun stopScan()

    /** Stands for the type in `ScaleApi.getInstance()` (Java: `ScaleApi.instance`). */
    companion object instance
}

/** The scale API over the app's scale Bluetooth bridge. */
class ScaleUserApi(private val bluetooth: ScaleBluetooth) : ScaleApi {
    override fun onUserUpdated(user: UserBase) = bluetooth.syncUser(user)

    override fun onUserDeleted(user: UserBase) = bluetooth.bindUser(user)

    override fun stopScan() = bluetooth.stopScan()
}

package com.fenvatia.haoqing.device.export

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.logic.bean.YmDevicesBean
import com.fenvatia.scale.ui.activity.device.bean.DeviceBindBean
import io.reactivex.Observable

/** The user's bound devices on the server (`DeviceRepository.deviceState`). */
interface DeviceRepository {
    fun bindDevice(mac: String?, deviceName: String, bindType: Int = 0, func: String? = null): Observable<HttpResponse<DeviceBindBean>>

    /** The bound devices, fetched anew. */
    fun getDevices(): Observable<ArrayList<YmDevicesBean>>

    fun deleteDevice(bindId: Long, productId: Long): Observable<Boolean>

    companion object
}

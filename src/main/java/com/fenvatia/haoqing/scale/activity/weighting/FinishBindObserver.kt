/*
 * Handles the reply to the user edit that WeightingPresenter.finishBind sends after resetting a
 * baseline weight. Any delivered response, whatever its code, leads to a copy of the user being
 * sent to the scale through BleDeviceHelper.addOrQueryUser under the presenter's macAddress. The
 * unit comes from the current device or, for a first Mini5 binding, is kilograms. Errors are only
 * logged.
 */
package com.fenvatia.haoqing.scale.activity.weighting

import android.content.Context
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.device.bean.DeviceCommonBean
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.utils.common.EnumWeightUnit
import com.fenvatia.haoqing.device.export.DeviceType
import com.fenvatia.haoqing.device.export.deviceInfo
import app.devicecontrol.BleDeviceHelper
import app.devicecontrol.ScaleCheckLogger
import app.date.StringUtil

class FinishBindObserver(val userBase: UserBase?, val presenter: WeightingPresenter,cxt:Context) : SimpleDisposableObserver<HttpResponse<*>>(cxt) {

    override fun onNext(t: HttpResponse<*>) {
        // A null user makes the response a no-op.
        userBase?.let {
            val bean: DeviceCommonBean = BleDeviceHelper.getCurrentDevice()
            val isMini5Device =
                DeviceType.deviceInfo.isMini5(presenter.deviceName ?: "")
            try {
                val user = it.clone() as UserBase
                // An empty macNo means no current device is known, so the copy keeps its own unit.
                if (!StringUtil.isNullOrEmpty(bean.macNo)) {
                    user.setUnit(bean.weightUnit.toShort())
                }
                // The log below treats a presenter macAddress that differs from the current
                // device's macNo as the binding flow. For example, a Mini5 weighed under a new
                // address gets kilograms even if the stored device uses another unit. This check
                // runs after the one above, so it wins.
                if (isMini5Device && presenter.macAddress != bean.macNo) {
                    user.setUnit(EnumWeightUnit.UNIT_KG.`val`.toShort()) //首次绑定时，需要一 个默认值 默认值为 kg
                }
                ScaleCheckLogger.logInfo("完成绑定，更新用户基准体重  是否Mini5设备： $isMini5Device  是否绑定流程： ${presenter.macAddress != bean.macNo}，" +
                        "设置秤单位 sendUnitOrder id:${user.userId} unit: ${user.unit} height:${user.height}")
                // macAddress is used here rather than bean.macNo, so during binding the user goes
                // to the scale that was just weighed.
                BleDeviceHelper.addOrQueryUser(user, presenter.macAddress, null)
            } catch (e: CloneNotSupportedException) {
                e.printStackTrace()
            }
        }
    }

    override fun onError(e: Throwable) {
        presenter.logger.log("finishBind:修改基准用户信息异常 fail!！！！" + e.message)
    }

}

/*
 * Handles the reply to a family-member profile edit sent by WeightingPresenter.updateFamilyMember.
 * On a success code it records the member as the family user, then passes a copy carrying the
 * current scale's weight unit to BleDeviceHelper.addOrQueryUser. Failures are only logged through
 * the presenter's logger.
 */
package com.fenvatia.haoqing.scale.activity.weighting

import android.content.Context
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.device.bean.DeviceCommonBean
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.ui.activity.loginusermanager.scale.bean.ScaleFamilyListBean
import app.devicecontrol.BleDeviceHelper
import app.util7.UserInfoUtil

class FamilyUpdateObserver(val userBase: UserBase,val presenter: WeightingPresenter,cxt: Context) : SimpleDisposableObserver<HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean>>(cxt) {

    override fun onNext(t: HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean>) {
        var result = t
        // Any nonzero code leaves both the stored family user and the scale untouched, and nothing
        // is logged for it.
        if(result.result.code == 0) {
            UserInfoUtil.getInstance().setFamilyUser(userBase)
            try {
                val user = userBase.clone() as UserBase
                val bean: DeviceCommonBean = BleDeviceHelper.getCurrentDevice()
                // The unit comes from the currently selected device, and the user is sent under
                // that device's macNo, not the presenter's macAddress.
                user.setUnit(bean.weightUnit.toShort())
                BleDeviceHelper.addOrQueryUser(user, bean.macNo, null)
            } catch (e: CloneNotSupportedException) {
                e.printStackTrace()
            }
        }
    }

    override fun onError(e: Throwable) {
        presenter.logger.log("上传子用户信息修改异常:" + e.message)
    }
}

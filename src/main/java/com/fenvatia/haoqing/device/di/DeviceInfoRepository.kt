/*
 * Supplies product names, images, groups and the bound-device list for the DeviceProductRepository
 * contract, and routes a chosen product type to the screen that starts its pairing or use. Lookups
 * forward to the provider objects, and getDeviceList hands back the binding repository's
 * Observable. setProductGroup tests the type against the scale, grip and EMS providers in that
 * order, so the first match decides the route, and any other type opens the generic device search.
 */
package com.fenvatia.haoqing.device.di

import com.fenvatia.haoqing.ui.ActivityStack
import android.content.Context
import android.os.Bundle
import com.fenvatia.haoqing.device.R
import com.fenvatia.haoqing.device.ui.guide.DeviceSearchGuideActivity
import com.fenvatia.haoqing.device.ui.search.DeviceSearchActivity
import com.fenvatia.haoqing.ems.export.event.EmsExportEventBusIds
import com.fenvatia.haoqing.ems.export.startEmsMainActivity
import com.fenvatia.haoqing.logic.bean.YmDevicesBean
import com.fenvatia.haoqing.ui.dialog.NewYmDialogYesNo
import dagger.hilt.android.qualifiers.ApplicationContext
import app.devices.dao.DeviceBindingRepository
import galtelin.AppDeviceInfoProvider
import galtelin.EmsDeviceInfoProvider
import galtelin.FasciaDeviceInfoProvider
import galtelin.GripDeviceInfoProvider
import galtelin.RopeDeviceInfoProvider
import galtelin.ScaleDeviceInfoProvider
import device.export.DeviceProductRepository
import org.greenrobot.eventbus.EventBus
import io.reactivex.Observable
import app.config7.TaldaLixRouter
import app.util7.PermissionHelper
import app.util7.UserInfoUtil
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceInfoRepository @Inject constructor(
    @ApplicationContext val context: Context
) : DeviceProductRepository {

    override fun getProductName(mac: String?) = AppDeviceInfoProvider.getProductNameByDevice(mac)

    override fun getProductImage(mac: String?) = AppDeviceInfoProvider.getPictureUrl(mac)

    override fun getCurrentProductGroup() = RopeDeviceInfoProvider.getProductGroup()

    override fun getDefaultProductGroup() = FasciaDeviceInfoProvider.getProductGroup()

    override fun getProductGroups() = AppDeviceInfoProvider.getProductList()

    override fun getProductTime(mac: String?) = AppDeviceInfoProvider.getGroupIdByMac(mac)

    override fun getProductKeys() = ScaleDeviceInfoProvider.instance.getDeviceNames()

    /**
     * Both values are constants; nothing in this class derives or updates them.
     */
    override fun getSyncTime(): Long = 4

    override fun getLastBindTime(): Long =5


    override fun getDeviceList(): Observable<ArrayList<YmDevicesBean>> {
        // A new DeviceBindingRepository is built on every call, and its Observable is returned as
        // is.
        return DeviceBindingRepository().getBindDeviceList()
    }

    override fun setProductGroup(productType: Int) {
        // This local context is the top activity and shadows the injected application context, so
        // dialogs and activities start from the visible screen. It can be null, and the !! uses
        // below then throw.
        val context = ActivityStack.getInstance().topActivity
        // When PermissionHelper.checkBleAndGpsReady(true) returns false, no branch runs and the
        // call does nothing.
        if (PermissionHelper.checkBleAndGpsReady(true)) {
            if (ScaleDeviceInfoProvider.instance
                    .matchesType(productType.toLong())
            ) {
                DeviceSearchGuideActivity.start(context!!)
            } else if (GripDeviceInfoProvider
                    .matchesType(productType.toLong())
            ) {
                // With no grip device bound, the bind flow opens. Otherwise a one-button dialog
                // shows the device_taldalix_has_binded_tips text instead of opening the bind flow.
                if (GripDeviceInfoProvider.getDeviceCommonList().size == 0) {
                    TaldaLixRouter.openBind(context!!)
                } else {
                    val dialogYesNo: NewYmDialogYesNo =
                        NewYmDialogYesNo(context)
                    dialogYesNo.builderTitleTvWord(context.getString(R.string.device_taldalix_has_binded_tips))
                        .builderTitleTvSize(14)
                    dialogYesNo.builderSingleRightTvWord(context.getString(com.fenvatia.haoqing.base.view.R.string.sure))
                    // The single button only dismisses the dialog; no further action follows.
                    dialogYesNo.builderOnClickListener {
                        dialogYesNo.dismiss()
                    }
                    if (!dialogYesNo.isShowing) {
                        dialogYesNo.showDialog()
                    }
                }
            } else if (EmsDeviceInfoProvider.matchesType(productType.toLong())) {
                val bundle = Bundle()
                // The EMS screen receives the user built by UserInfoUtil.createEmsUser() under the
                // "user" key.
                bundle.putParcelable("user", UserInfoUtil.createEmsUser())
                startEmsMainActivity(context!!, bundle)
                // Posted as sticky, so the EMS screen receives it once it registers.
                EventBus.getDefault().postSticky(EmsExportEventBusIds.FromTypeStatusEvent())
            } else {
                // Handles any type no provider matched, passed on as a Long. The context is passed
                // without !!, so a null top activity reaches gotoActivity as is.
                DeviceSearchActivity.gotoActivity(context, productType.toLong())
            }
        }
    }
}

/*
 * Decides where a tap on a device group leads once the Bluetooth permission result arrives; a
 * denied result does nothing. Groups are tested in order. Scale groups open the search guide. Grip
 * groups either open binding or, when a grip device is already listed, show a one-button dialog.
 * EMS groups open the EMS main screen with a user bundle. Every other group opens the device
 * search for that id.
 */
package com.fenvatia.haoqing.device.ui.group.adapter;

import android.os.Bundle;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.device.R;
import com.fenvatia.haoqing.device.ui.guide.DeviceSearchGuideActivity;
import com.fenvatia.haoqing.device.ui.search.DeviceSearchActivity;
import com.fenvatia.haoqing.ems.export.EmsRouterKt;
import com.fenvatia.haoqing.ems.export.event.EmsExportEventBusIds;
import com.fenvatia.haoqing.ui.dialog.NewYmDialogYesNo;

import io.reactivex.functions.Consumer;

import galtelin.EmsDeviceInfoProvider;
import galtelin.GripDeviceInfoProvider;
import galtelin.ScaleDeviceInfoProvider;

import app.config7.TaldaLixRouter;

import app.util7.UserInfoUtil;

public class PermissionResultListener implements Consumer<Boolean> {
    public final DeviceGroupListAdapter adapter;
    /**
     * The group id of the tapped row, tested against each provider's matchesType.
     */
    public final long groupId;
    
    public PermissionResultListener(DeviceGroupListAdapter adapter, long groupId) {
        this.adapter = adapter;
        this.groupId = groupId;
    }
    
    @Override
    public void accept(Boolean isGranted) throws Exception {
        if (isGranted) {
            if (ScaleDeviceInfoProvider.INSTANCE.matchesType(groupId)) {
                DeviceSearchGuideActivity.Companion.start(DeviceGroupListAdapter.context(adapter));
            } else {
                if (GripDeviceInfoProvider.INSTANCE.matchesType(groupId)) {
                    // Binding opens only when the common grip device list is empty; otherwise a
                    // dialog with the has-bound tip text is shown and nothing is opened.
                    if (GripDeviceInfoProvider.INSTANCE.getDeviceCommonList().size() == 0) {
                        TaldaLixRouter.INSTANCE.openBind(DeviceGroupListAdapter.context(adapter));
                    } else {
                        NewYmDialogYesNo dialog = new NewYmDialogYesNo(DeviceGroupListAdapter.context(adapter));
                        dialog.builderTitleTvWord(DeviceGroupListAdapter.context(adapter).getString(R.string.device_taldalix_has_binded_tips)).builderTitleTvSize(14);
                        dialog.builderSingleRightTvWord(DeviceGroupListAdapter.context(adapter).getString(com.fenvatia.haoqing.base.view.R.string.sure));
                        dialog.builderOnClickListener(view -> {
                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        });
                        if (!dialog.isShowing()) {
                            dialog.showDialog();
                        }
                    }
                    // Returns so a grip group never reaches the EMS or search branches.
                    return;
                }
                if (EmsDeviceInfoProvider.INSTANCE.matchesType(groupId)) {
                    final Bundle extras = new Bundle();
                    extras.putParcelable("user", UserInfoUtil.createEmsUser());
                    EmsRouterKt.startEmsMainActivity(DeviceGroupListAdapter.context(adapter), extras);
                    // Posted sticky after the activity is started, so a subscriber that registers
                    // later still receives the latest FromTypeStatusEvent.
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(new EmsExportEventBusIds.FromTypeStatusEvent());
                } else {
                    DeviceSearchActivity.gotoActivity(DeviceGroupListAdapter.context(adapter), groupId);
                }
            }
        }
    }
}

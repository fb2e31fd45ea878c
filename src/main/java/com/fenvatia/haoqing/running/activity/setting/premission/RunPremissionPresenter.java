/*
 * Picks a permission type code from BgRunPermissionHelper flags, requests guide image URLs for it
 * through RunningRepository and passes a copy of the list to the view's refreshImageData. This
 * only happens when the response result code is 0; errors and other codes are only logged.
 */
package com.fenvatia.haoqing.running.activity.setting.premission;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.running.RunningRepository;

import permission.BgRunPermissionHelper;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

public class RunPremissionPresenter implements PremissionContract.PremissionPresenter {
    public PremissionContract.PremissionView view;

    public RunPremissionPresenter(PremissionContract.PremissionView premissionView) {
        this.view = premissionView;
    }

    /**
     * Static accessor through which the anonymous observer reaches the view.
     */
    public static PremissionContract.PremissionView getView(RunPremissionPresenter presenter) {
        return presenter.view;
    }

    /**
     * Flags are checked in a fixed order and the first match wins, so a device that both blocks
     * notifications and is in high-power mode requests type 5, not 2. No flag gives 0.
     */
    @Override
    public void init() {
        // Permission type code requested from the server, by device restriction
        int permissionType = BgRunPermissionHelper.isNotificationBlocked() ? 5 : BgRunPermissionHelper.isAutoStartBlocked() ? 4 : BgRunPermissionHelper.isUnrestricted() ? 3 : BgRunPermissionHelper.isHighPowerMode() ? 2 : BgRunPermissionHelper.isRestrictedMode() ? 1 : 0;
        Logger.error("morgan:RunPremissionPresenter init type:" + permissionType);
        new RunningRepository().fetchSettingPermission(permissionType).subscribe(new SimpleDisposableObserver<HttpResponse<List<String>>>(this.view.getContext()) {
            @Override
            public void onError(Throwable th2) {
                Logger.error("morgan:getSettingPremission onError" + th2.getLocalizedMessage());
            }

            @Override
            public void onNext(HttpResponse<List<String>> httpResponse) {
                // Code 0 is treated as success; any other code leaves the view untouched.
                if (httpResponse.getResult().getCode() == 0) {
                    Logger.error("morgan:getSettingPremission onSuccess objectKey:" + httpResponse.getData().toString());
                    // The data is copied into a new ArrayList before being handed to the view.
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.addAll(httpResponse.getData());
                    RunPremissionPresenter.getView(RunPremissionPresenter.this).refreshImageData(arrayList);
                    return;
                }
                Logger.error("morgan:getSettingPremission errrorrrr");
            }
        });
    }

    /**
     * Empty; nothing is released here.
     */
    @Override
    public void onDestory() {
    }
}

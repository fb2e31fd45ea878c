package com.fenvatia.ble.fota;

import app.ble2.FotaRequestFactory;

/**
 * Makes the upgrade task for a device, as FotaPresenter picks them: the scales take app.ble2's
 * FotaUpgradeTask, every other device its FotaTask.
 */
public final class FotaTaskFactory {
    private final FotaRequestFactory factory = new FotaRequestFactory();

    public FotaTask createForScale(FotaRequest request) {
        return new FotaTask(factory.createUpgradeTask(request.request));
    }

    public FotaTask createForOther(FotaRequest request) {
        return new FotaTask(factory.createTask(request.request));
    }
}

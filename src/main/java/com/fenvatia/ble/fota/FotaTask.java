package com.fenvatia.ble.fota;

import app.ble2.FotaCall;

/** One firmware upgrade run, made by {@link FotaTaskFactory}: the app.ble2 call it holds. */
public final class FotaTask {
    private final FotaCall call;

    FotaTask(FotaCall call) {
        this.call = call;
    }

    /** Starts the upgrade; throws IllegalStateException if the file or the connection is missing. */
    public void execute() {
        call.execute();
    }

    public void cancel() {
        call.cancel();
    }
}

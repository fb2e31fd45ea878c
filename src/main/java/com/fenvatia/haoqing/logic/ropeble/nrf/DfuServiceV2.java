/*
 * Runs DFU for DfuHandler with library debug logging off; tapping its notification opens
 * NotificationActivityV2.
 */
package com.fenvatia.haoqing.logic.ropeble.nrf;

import android.app.Activity;

import no.nordicsemi.android.dfu.DfuBaseService;

public class DfuServiceV2 extends DfuBaseService {

    @Override
    public Class<? extends Activity> getNotificationTarget() {
        return NotificationActivityV2.class;
    }

    @Override
    public boolean isDebug() {
        return false;
    }
}

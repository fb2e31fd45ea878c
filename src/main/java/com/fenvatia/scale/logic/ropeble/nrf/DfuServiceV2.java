/*
 * Nordic DFU service subclass that names the activity opened from its progress notification and
 * turns the library's debug mode off.
 */
package com.fenvatia.scale.logic.ropeble.nrf;
import com.fenvatia.haoqing.logic.ropeble.nrf.NotificationActivityV2;

import android.app.Activity;

import no.nordicsemi.android.dfu.DfuBaseService;

public class DfuServiceV2 extends DfuBaseService {
    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return NotificationActivityV2.class;
    }

    @Override
    protected boolean isDebug() {
        return false;
    }
}

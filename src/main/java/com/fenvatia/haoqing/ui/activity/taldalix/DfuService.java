/*
 * Plugs the Nordic DFU library's background service into the app. Its progress notifications open
 * DfuNotificationActivity, and the library's debug mode is off.
 */
package com.fenvatia.haoqing.ui.activity.taldalix;

import android.app.Activity;

import firmware.DfuNotificationActivity;

import no.nordicsemi.android.dfu.DfuBaseService;

public class DfuService extends DfuBaseService {

  @Override public Class<? extends Activity> getNotificationTarget() {
    return DfuNotificationActivity.class;
  }

  @Override public boolean isDebug() {
    return false;
  }
}

package com.fenvatia.haoqing.logic.ropeble.nrf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import rope.v2.RopeRouter;

/***
 * dfu升级通知
 */
public class NotificationActivityV2 extends Activity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The notification extras reach the upgrade screen only when this activity is the task
        // root.
        super.onCreate(savedInstanceState);
        // If this activity is the root activity of the task, the app is not running
        if (isTaskRoot()) {
            // Start the app
            RopeRouter.openUpgradeV2(this, getIntent().getExtras());
        }
        // A trampoline only: it closes itself so no blank screen stays on the back stack
        finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Analytics hook for intents delivered to an existing instance; these extras are not
        // forwarded.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}

/*
 * Drives the device center and rename screens under Robolectric while every HTTP request fails.
 * Each test signs a user in and lets DeviceRouter start the screen. It takes that Intent back from
 * the application's shadow and swaps the shared OkHttpClient for one whose interceptor throws,
 * then builds the activity from the Intent. Results arrive off the main thread, so the tests poll
 * with short sleeps while idling the main looper. Each test restores the client and resets
 * ApiManager2 in a finally block, so later tests don't inherit the offline setup.
 */
package com.fenvatia.haoqing.device.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.device.bean.DeviceCommonBean;
import com.fenvatia.haoqing.device.ui.DeviceRenameActivity;
import com.fenvatia.haoqing.device.ui.group.DeviceGroupListActivity;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import device.export.DeviceRouter;
import okhttp3.OkHttpClient;

/** Device center: when the bound-device list can't be fetched it shows the no-device state, whose add button opens the device types to add; renaming offline starts from the shown name and stays after the failed save. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeviceMainActivityTest {

    @Test
    public void offlineItShowsNoDevicesAndBothAddsOpenTheDeviceTypes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9250, "Zheng");
        // Makes binding to the wearable service action fail under Robolectric, so the screen can't
        // reach that service during the test.
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        DeviceRouter.startDeviceMain(app);
        // Under Robolectric the start is only recorded; the Intent is taken back so the activity
        // can be built from it with whatever extras the router set.
        Intent started = shadowOf(app).getNextStartedActivity();
        // No network: the device list request fails, no host is asked.
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        // Done after the client swap, so requests go through the failing interceptor rather than a
        // client captured earlier.
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            DeviceMainActivity devices = Robolectric.buildActivity(DeviceMainActivity.class, started).setup().get();
            View bound = devices.findViewById(R.id.device_main_equipment_bind_layout);
            // Up to 50 rounds of 20 ms, about one second, for the failed request's result to be
            // posted and the bound list hidden.
            for (int i = 0; i < 50 && bound.getVisibility() != View.GONE; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(View.GONE, bound.getVisibility());
            assertEquals(View.VISIBLE, devices.findViewById(R.id.device_main_no_device_layout).getVisibility());

            devices.findViewById(R.id.device_main_no_device_add_btn).performClick();
            assertEquals(DeviceGroupListActivity.class.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());

            // The title's add icon opens them too.
            devices.findViewById(com.fenvatia.haoqing.base.view.R.ViewIds.id_right_iv).performClick();
            assertEquals(DeviceGroupListActivity.class.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            // Advances the main looper clock by one second, so delayed work queued by the clicks
            // runs inside this test.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        } finally {
            // Restores the shared client and drops the offline Retrofit, so the next test starts
            // from the normal setup.
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    @Test
    public void renamingOfflineShowsTheProductNameForABlankNicknameAndStaysAfterTheFailedSave() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9251, "Zheng");
        DeviceCommonBean rope = new DeviceCommonBean();
        // A nickname of two spaces counts as blank: the name field is expected to show the product
        // name instead.
        rope.setNickName("  ");
        rope.setProductName("Smart Rope");
        rope.setBindId(77);
        DeviceRouter.startDeviceRename(app, rope);
        Intent started = shadowOf(app).getNextStartedActivity();
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            DeviceRenameActivity rename = Robolectric.buildActivity(DeviceRenameActivity.class, started).setup().get();
            TextView name = rename.findViewById(R.id.et_device_name);
            assertEquals("Smart Rope", name.getText().toString());

            name.setText("Gym rope");
            ((CustomTitleView) rename.findViewById(R.id.title_view)).getRightTextView().performClick();
            // The loading dialog is up straight after the tap, which shows the save request is in
            // flight.
            assertTrue(rename.isShowLoadDialog());
            for (int i = 0; i < 50 && rename.isShowLoadDialog(); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertFalse(rename.isShowLoadDialog());
            // The dialog closed but the screen did not finish, so a failed save leaves the user on
            // the rename screen.
            assertFalse(rename.isFinishing());
            // Lets the save button's tap throttle (TouchAreaHelper, static) run out, so no later test inherits it.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }
}

package com.fenvatia.haoqing.scale.activity.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.device.bean.DeviceCommonBean;
import com.fenvatia.scale.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import app.extras.ScaleRouter;
import galtelin.ScaleDeviceInfoProvider;

/**
 * Job 10, scale settings: the settings page of the bound scale, opened through its route as the device list opens
 * it, shows the scale's name and the rows its model has (a mini5: heart rate, small objects, units; no broadcast
 * compatible mode; a broadcast scale: that mode and no units).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScaleMainActivityTest {

    @After
    public void noScale() {
        ScaleDeviceInfoProvider.INSTANCE.updateDevices(Collections.emptyList());
    }

    @Test
    public void aBoundMini5AndThenABroadcastScaleShowTheirSettingsRows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9176, "Zhao");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        DeviceCommonBean scale = new DeviceCommonBean();
        scale.setDeviceName(ScaleDeviceInfoProvider.scaleMini5Name);
        scale.setMacNo("C8:47:8C:00:00:10");
        scale.setNickName("Bathroom scale");
        scale.setProductName("Scale mini5");
        scale.setCurrentUse(true);
        ScaleDeviceInfoProvider.INSTANCE.updateDevices(Collections.singletonList(scale));

        ScaleRouter.openScaleMain(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ScaleMainActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<ScaleMainActivity> controller = Robolectric.buildActivity(ScaleMainActivity.class, started).setup();
        ScaleMainActivity page = controller.get();
        ShadowLooper.idleMainLooper();

        assertEquals("Bathroom scale", page.nameText.getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.scale_heart_rate_layout).getVisibility());
        assertEquals(View.VISIBLE, page.smallObjectsLayout.getVisibility());
        assertEquals(View.VISIBLE, page.unitLayout.getVisibility());
        assertEquals(View.GONE, page.compatibleLayout.getVisibility());

        // A broadcast scale, named as its advertisement names it, becomes the one in use: back on the page, it shows
        // the broadcast compatible row and no unit setting.
        DeviceCommonBean broadcast = new DeviceCommonBean();
        broadcast.setDeviceName("FENVATIA-ADV-10-3");
        broadcast.setMacNo("C8:47:8C:00:00:11");
        broadcast.setCurrentUse(true);
        ScaleDeviceInfoProvider.INSTANCE.updateDevices(Collections.singletonList(broadcast));
        controller.pause().resume();
        assertEquals(View.VISIBLE, page.compatibleLayout.getVisibility());
        assertEquals(View.GONE, page.unitLayout.getVisibility());
    }
}

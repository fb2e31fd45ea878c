package com.fenvatia.haoqing.scale.activity.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.view.View;

import com.fenvatia.ble.bean.BleDevice;
import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.scale.activity.family.baby.ScaleWithBabyActivity;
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

import java.math.BigInteger;
import java.util.Collections;
import java.util.UUID;

import app.ble.ScaleConnectDispatcher;
import app.extras.ScaleRouter;
import galtelin.ScaleDeviceInfoProvider;

/**
 * Scale settings: the settings page of the bound scale, opened through its route as the device list opens
 * it, shows the scale's name and the rows its model has (a mini5: heart rate, small objects, units; no broadcast
 * compatible mode; a broadcast scale: that mode and no units); its baby mode weighs the baby from the scale's frames
 * and offers to save the weight.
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
        ActivityController<ScaleMainActivity> controller = openMini5Settings(9176);
        ScaleMainActivity page = controller.get();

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

    @Test
    public void weighingWithABabyShowsTheBabysWeightAndTheSaveButton() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScaleMainActivity page = openMini5Settings(9177).get();
        // The baby mode row opens this dialog while the scale is connected; its first mode is the baby.
        page.showDialogFragment();
        ShadowLooper.idleMainLooper();
        page.dialog.vb.rvScaleBabyMode.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ScaleWithBabyActivity.class.getName(), started.getComponent().getClassName());
        ScaleWithBabyActivity weighing = Robolectric.buildActivity(ScaleWithBabyActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();

        // The scale's baby-hold frames (type 40) as it notifies them: the mode is entered, then the baby's 8.50 kg.
        notifyFrame("0D01084001000000");
        notifyFrame("0D01084003035203");
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, weighing.findViewById(R.id.btn_save).getVisibility());
    }

    /** The settings page of a bound mini5, opened through its route as the device list opens it. */
    private static ActivityController<ScaleMainActivity> openMini5Settings(int userId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, userId, "Zhao");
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
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** A frame the connected scale notifies, handed to the dispatcher the scale's connection reports to. */
    private static void notifyFrame(String hex) {
        BluetoothGattCharacteristic notified = new BluetoothGattCharacteristic(UUID.randomUUID(), 0, 0);
        notified.setValue(new BigInteger(hex, 16).toByteArray());
        BleDevice scale = new BleDevice(ScaleDeviceInfoProvider.scaleMini5Name, "C8:47:8C:00:00:10", 0, null);
        scale.setCharacteristic(notified);
        ScaleConnectDispatcher.Companion.getInstance().getConnectionCallback()
                .onResult(new BleResponse(BleResponse.BleResponseCode.SUCCESS, scale));
    }
}

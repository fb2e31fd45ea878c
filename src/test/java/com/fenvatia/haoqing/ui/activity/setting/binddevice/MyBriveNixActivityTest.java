/*
 * Exercises the scale alarm page in three cases. The first two open it through openAlarm with only
 * a signed-in user, once with no clock and once with a clock held by BindDeviceManager, and read
 * the time and day labels. The third builds a simulated BLE session: a bound scale in
 * ScaleDeviceInfoProvider, granted permissions and location, and a connection whose GATT offers
 * one write-and-notify characteristic. It then waits for the sync writes, opens the scale settings
 * and the alarm page, and feeds an answer packet through the GATT callback. The tests that set
 * shared singletons reset them in finally.
 */
package com.fenvatia.haoqing.ui.activity.setting.binddevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import com.fenvatia.ble.bean.BleDevice;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.device.bean.DeviceCommonBean;
import com.fenvatia.haoqing.scale.activity.main.ScaleMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.ble.broadcast.ScaleConnectionFactory;
import app.ble.broadcast.ScaleRequest;
import app.ble.packet.ScaleBleInstance;
import app.devicecontrol.BleDeviceHelper;
import app.extras.ScaleRouter;
import app.packet.HexUtil;
import galtelin.ScaleDeviceInfoProvider;

import brivenix.BindDeviceManager;
import brivenix.BriveNixBean;

/**
 * The scale's alarm clock: with no scale connected the page shows the clock it holds (its time and repeat
 * days) or the default weekday 07:00 alarm, and closes since the scale can't be asked; a connected scale whose
 * settings show the alarm row is asked for its clock, and the page shows the scale's answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyBriveNixActivityTest {

    @Test
    public void withoutAClockThePageShowsTheWeekdaySevenOClockAlarmAndCloses() throws Exception {
        MyBriveNixActivity page = openAlarm(9011);
        // The default is 07:00 on days 2 to 6. Each day label is "one week N" plus a space, so the
        // text ends in a space.
        assertEquals("07:00", page.alertTimeText.getText().toString());
        assertEquals("one week 2 one week 3 one week 4 one week 5 one week 6 ", page.alertDateText.getText().toString());
        // With no scale to ask, the page finishes after showing the default.
        assertTrue(page.isFinishing());
    }

    @Test
    public void aHeldClockShowsItsTimeAndRepeatDays() throws Exception {
        BriveNixBean clock = new BriveNixBean();
        // The time is shown exactly as stored, with no leading zero added.
        clock.setAlertTime("6:05");
        // Each of the seven characters stands for one day; the '1's at positions 1 and 7 give "one
        // week 1 one week 7 ".
        clock.setCycleType("1000001");
        clock.setStatus(1);
        BindDeviceManager.getInstance().setCurrentClock(clock);
        try {
            MyBriveNixActivity page = openAlarm(9012);
            assertEquals("6:05", page.alertTimeText.getText().toString());
            assertEquals("one week 1 one week 7 ", page.alertDateText.getText().toString());
        } finally {
            // The held clock is cleared so later tests see the default again.
            BindDeviceManager.getInstance().setCurrentClock(null);
        }
    }

    @Test
    public void aConnectedScaleWithTheAlarmRowAnswersThePagesQuery() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9013, "Zhou");
        // Robolectric makes a bind to this action fail, so the page's bind attempt returns at
        // once.
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        // The Bluetooth scan/connect and location permissions are granted and location is switched
        // on, since scanning and connecting on current Android need them.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager location = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        location.setLocationEnabled(true);
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        String mac = "C8:47:8C:00:00:12";
        DeviceCommonBean bound = new DeviceCommonBean();
        bound.setDeviceName(ScaleDeviceInfoProvider.ismw2Name);
        bound.setMacNo(mac);
        bound.setProductName("Scale W2");
        bound.setCurrentUse(true);
        // The same mac ties together the bound device, the scan request, the BLE device and the
        // GATT read below.
        ScaleDeviceInfoProvider.INSTANCE.updateDevices(Collections.singletonList(bound));
        BleDeviceHelper.releaseDevice(app);
        BluetoothAdapter adapter = BleManager.getInstance().getAdapter3();
        // Enabled on the BleManager's own adapter, the one the connection code gets its remote
        // device from.
        shadowOf(adapter).setEnabled(true);
        try {
            // The scale manager's search for the scale in use (ScaleDeviceManager.connectScale), and the connection
            // the dispatcher makes when the scan hears it; the scale takes it and offers its service.
            new ScaleConnectionFactory().create(new ScaleRequest.Builder(mac).build()).attach(app);
            ScaleBleInstance.Companion.getInstance().connectDevice(
                    new BleDevice(ScaleDeviceInfoProvider.ismw2Name, mac, -50, new byte[]{2, 1, 6}), 10000);
            // Idling lets the connect request reach the shadow device, so its first GATT exists at
            // index 0.
            ShadowLooper.idleMainLooper();
            ShadowBluetoothDevice scale = shadowOf(adapter.getRemoteDevice(mac));
            BluetoothGatt gatt = scale.getBluetoothGatts().get(0);
            // The UUIDs are random, so nothing depends on their values; the characteristic allows
            // write and notify, the two directions the query and the answer use.
            BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic port = new BluetoothGattCharacteristic(UUID.randomUUID(),
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
            service.addCharacteristic(port);
            shadowOf(gatt).addDiscoverableService(service);
            // Reporting the connection lets the stack discover the service added above.
            scale.simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
            // Waits up to 100 rounds of 20 ms real time, each advancing the looper 100 ms, until
            // the instance has characteristics stored under this mac.
            for (int i = 0; i < 100 && !ScaleBleInstance.Companion.getInstance().getCharacteristicBeans().containsKey(mac); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            // The connection's sync writes its packets in real time, the time (type 11) last; the page's query follows.
            for (int i = 0; i < 500 && (shadowOf(gatt).getLatestWrittenBytes() == null
                    || shadowOf(gatt).getLatestWrittenBytes()[2] != 0x11); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            // Three more looper seconds let any delayed step after the sync run before the page
            // opens.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

            // The scale's settings show the alarm row, which opens the alarm page; the page asks the scale for its clock.
            ScaleRouter.openScaleMain(app);
            // openScaleMain starts its screen from the application, so the application's shadow
            // holds the intent.
            ScaleMainActivity settings = Robolectric.buildActivity(ScaleMainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            ShadowLooper.idleMainLooper();
            assertEquals(View.VISIBLE, settings.alarmLayout.getVisibility());
            settings.alarmLayout.performClick();
            MyBriveNixActivity page = Robolectric.buildActivity(MyBriveNixActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
            ShadowLooper.idleMainLooper();
            // The last write is the page's query; it starts with the same head byte 0D as the
            // answer below.
            assertEquals("0D042622", HexUtil.formatHex(shadowOf(gatt).getLatestWrittenBytes()));

            // The scale answers (head 0D, version 15, length 0A, type 36): days 2, 4 and 6 (2A), on, ring 1, 6:40.
            port.setValue(HexUtil.hexToBytes("0D150A362A010106282D"));
            // Calling the callback directly stands in for the scale notifying on the
            // characteristic.
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, port);
            ShadowLooper.idleMainLooper();
            assertEquals("6:40", page.alertTimeText.getText().toString());
            assertEquals("one week 2 one week 4 one week 6 ", page.alertDateText.getText().toString());
        } finally {
            // Clock, connected flag, BLE session and bound devices are all reset, so later tests
            // in the process start without a scale.
            BindDeviceManager.getInstance().setCurrentClock(null);
            BindDeviceManager.getInstance().setConnected(false);
            BleDeviceHelper.resetDeviceSession();
            ScaleDeviceInfoProvider.INSTANCE.updateDevices(Collections.emptyList());
        }
    }

    /** Opens the page as the scale page does. */
    static MyBriveNixActivity openAlarm(int userId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, userId, "Zhou");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        // The page is built from an explicit intent with no extras, after the same unbindable
        // declaration the connected test uses.
        return Robolectric.buildActivity(MyBriveNixActivity.class, new Intent(app, MyBriveNixActivity.class)).setup().get();
    }
}

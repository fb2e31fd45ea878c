/*
 * Drives the scale search and bind page under Robolectric, opening it through the ARouter route
 * "/scale/activity/scalesearch" and building the activity from the recorded intent. Scanner
 * states, broadcast records and connections reach the page through the shared
 * `ScaleConnectDispatcher` singleton, or through the shadow Bluetooth adapter. Each test signs in
 * its own user id and ends by pausing, stopping and destroying the page, so its callbacks leave
 * the shared dispatcher. The tests that replace the shared HTTP client or the product list restore
 * them in `finally`, even when an assertion fails.
 */
package com.fenvatia.haoqing.scale.activity.searchnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.device.bean.DeviceProductGroupBean;
import com.fenvatia.scale.R;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.devicecontrol.BleDeviceHelper;
import com.fenvatia.ble.core.BleManager;
import galtelin.ScaleDeviceInfoProvider;

import app.dialog.WeightChangeConfirmDialog;
import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ble.ScaleConnectDispatcher;
import com.fenvatia.ble.bean.BleResponse;

/**
 * Find and bind a scale: when the phone's scanner refuses a scan as too frequent, the
 * search page shows the bind-failed page with that reason, and Retry takes it back to searching; a weighing from a
 * new broadcast scale, confirmed as the user's, asks to bind it, and offline the failed page says there is no network;
 * a scale the app knows by name, heard by the phone's scan, is connected and the page says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewScaleSearchActivityTest {

    @Test
    public void aRefusedScanShowsTheFailedPageAndRetrySearchesAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9010, "Li");
        // Robolectric then makes a bind to this action return false, so the page runs without that
        // service connected.
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        ARouter.getInstance().build("/scale/activity/scalesearch").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivityController<NewScaleSearchActivity> page = Robolectric.buildActivity(NewScaleSearchActivity.class, started).setup();
        NewScaleSearchActivity search = page.get();
        ShadowLooper.idleMainLooper();

        // The refusal is reported to the shared dispatcher that the open page has registered with.
        ScaleConnectDispatcher.Companion.getInstance().dispatchScanState(BleResponse.BleScannerCode.SCANTOOFREQUENTLY);
        ShadowLooper.idleMainLooper();
        assertNotNull(search.getFailFragment());
        // The tip text is compared exactly, so any change to the message string breaks this test.
        assertEquals("\u626b\u63cf\u8fc7\u4e8e\u9891\u7e41\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5",
                ((TextView) search.getFailFragment().getView().findViewById(R.id.scale_search_bind_fail_tips_tv)).getText().toString());

        search.getFailFragment().getView().findViewById(R.id.scale_search_bind_fail_retry_btn).performClick();
        ShadowLooper.idleMainLooper();
        // Retry removes the failed page, so the getter returns null again.
        assertNull(search.getFailFragment());
        // Leaving the page unregisters its scanner callbacks from the shared dispatcher.
        page.pause().stop().destroy();
    }

    @Test
    public void aSecondBindAfterAFailureShowsTheBoundPageAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9012, "Li");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        ARouter.getInstance().build("/scale/activity/scalesearch").navigation(app);
        ActivityController<NewScaleSearchActivity> page =
                Robolectric.buildActivity(NewScaleSearchActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        NewScaleSearchActivity search = page.get();
        ShadowLooper.idleMainLooper();

        // Bound, then a failed attempt takes the page, then a second bind succeeds.
        search.showSuccessFragment(1L, "C8:47:8C:00:00:41", ScaleDeviceInfoProvider.scale3Name);
        ShadowLooper.idleMainLooper();
        // The reason text is arbitrary; only the switch to the failed page matters here.
        search.showFailFragment("x");
        ShadowLooper.idleMainLooper();
        search.showSuccessFragment(2L, "C8:47:8C:00:00:42", ScaleDeviceInfoProvider.scale3Name);
        ShadowLooper.idleMainLooper();
        // `isAdded` checks that the success page is attached again after the failure, not just
        // that a reference remains.
        assertTrue(search.getSuccessFragment().isAdded());
        page.pause().stop().destroy();
    }

    @Test
    public void backLeavesTheSearchPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9011, "Li");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        ARouter.getInstance().build("/scale/activity/scalesearch").navigation(app);
        ActivityController<NewScaleSearchActivity> page =
                Robolectric.buildActivity(NewScaleSearchActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();

        // The title has no working back arrow here, so Back is the way off the page.
        page.get().onBackPressed();
        // `isFinishing` is true once the activity has called `finish`.
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
    }

    @Test
    public void aWeighingOnANewScaleConfirmedAsTheUserAsksToBindAndOfflineShowsTheFailedPage() throws Exception {
        // The shared client is kept so the `finally` block can put it back.
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        // The interceptor throws on every request, so each call fails as if offline.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        // The client is swapped before `initRetrofit`, so the Retrofit instance is built on the
        // failing client.
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            Application app = RuntimeEnvironment.getApplication();
            SignedInUser.signIn(app, 9025, "Li");
            shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
            ARouter.getInstance().build("/scale/activity/scalesearch").navigation(app);
            ActivityController<NewScaleSearchActivity> page =
                    Robolectric.buildActivity(NewScaleSearchActivity.class, shadowOf(app).getNextStartedActivity()).setup();
            NewScaleSearchActivity search = page.get();
            ShadowLooper.idleMainLooper();

            // A broadcast scale's advertisement: a live reading (flag 1), then the final 70.00 kg (flag 3).
            String head = "000000000000000000000000000000" + "0A30" + "0000";
            // Two records from the same address: the live one starts a weighing and the final one
            // completes it.
            ScaleConnectDispatcher.Companion.getInstance().handleBroadcastRecord("AA:BB:CC:DD:EE:01", head + "01" + "1B58" + "0000");
            ScaleConnectDispatcher.Companion.getInstance().handleBroadcastRecord("AA:BB:CC:DD:EE:01", head + "03" + "1B58" + "0000");
            ShadowLooper.idleMainLooper();

            // 70 kg is far from the user's (unset) base weight, so the page asks whether it was them.
            WeightChangeConfirmDialog isItYou = (WeightChangeConfirmDialog)
                    search.getSupportFragmentManager().findFragmentByTag("mBindIntelligentPopup");
            // Confirms that the weighing was the user's, which starts the bind request.
            isItYou.getView().findViewById(R.id.tv_confirm).performClick();
            // The request fails off the main thread; each round sleeps 20 ms and then runs the
            // main looper, for up to 100 rounds, until the failed page appears.
            for (int i = 0; i < 100 && search.getFailFragment() == null; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertNotNull(search.getFailFragment());
            // The tip must be the app's no-network string, not a generic failure.
            assertEquals(search.getString(R.string.not_network),
                    ((TextView) search.getFailFragment().getView().findViewById(R.id.scale_search_bind_fail_tips_tv)).getText().toString());
            page.pause().stop().destroy();
        } finally {
            // Restores the shared client and drops the Retrofit built on the failing one, so the
            // offline client does not carry into later tests.
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    @Test
    public void aKnownScaleHeardByTheScanIsConnected() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9027, "Li");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        // Permissions, location and Bluetooth are all set on before the page opens, so it can
        // start a scan.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager location = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        location.setLocationEnabled(true);
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Bluetooth on, and the scale manager set up as the main screen's start sets it up.
        BleDeviceHelper.releaseDevice(app);
        BluetoothAdapter adapter = BleManager.getInstance().getAdapter3();
        shadowOf(adapter).setEnabled(true);
        // The product list the app keeps from its server names the SCALE-3 by its Bluetooth name.
        DeviceProductGroupBean.ProductBean product = new DeviceProductGroupBean.ProductBean();
        // Device names are given as a bracketed list string.
        product.setDeviceNames("[" + ScaleDeviceInfoProvider.scale3Name + "]");
        DeviceProductGroupBean scales = new DeviceProductGroupBean();
        scales.setProducts(Collections.singletonList(product));
        // The product list reaches the provider before the page opens, so the scanned name is
        // recognized.
        ScaleDeviceInfoProvider.INSTANCE.onProductGroupChanged(scales);
        try {
            ARouter.getInstance().build("/scale/activity/scalesearch").navigation(app);
            ActivityController<NewScaleSearchActivity> page =
                    Robolectric.buildActivity(NewScaleSearchActivity.class, shadowOf(app).getNextStartedActivity()).setup();
            // Waits until the page has registered an LE scan callback with the shadow adapter: up
            // to 100 rounds of 20 ms real time and 100 ms on the main looper.
            for (int i = 0; i < 100 && shadowOf(adapter).getLeScanCallbacks().isEmpty(); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }

            // The phone's scan hears a SCALE-3 advertising its name.
            String mac = "C8:47:8C:00:00:31";
            ShadowBluetoothDevice scale = shadowOf(adapter.getRemoteDevice(mac));
            scale.setName(ScaleDeviceInfoProvider.scale3Name);
            byte[] name = ScaleDeviceInfoProvider.scale3Name.getBytes(StandardCharsets.US_ASCII);
            // The array holds two length-prefixed entries: three bytes for the first, then a
            // length byte, a type byte and the name. The name entry's length byte counts its type
            // byte plus the name, so it is `name.length + 1`.
            byte[] ad = new byte[5 + name.length];
            ad[0] = 2; ad[1] = 0x01; ad[2] = 0x06; ad[3] = (byte) (name.length + 1); ad[4] = 0x09;
            System.arraycopy(name, 0, ad, 5, name.length);
            // `getSingleLeScanCallback` expects exactly one registered scan callback; −50 is the
            // signal strength passed with the result.
            shadowOf(adapter).getSingleLeScanCallback().onLeScan(adapter.getRemoteDevice(mac), -50, ad);
            ShadowLooper.idleMainLooper();
            // Exactly one GATT client on the device shows the page tried to connect to the scale
            // once.
            assertEquals(1, scale.getBluetoothGatts().size());

            // The scale takes the connection and offers its service: the page tells the user it is connected.
            BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            // The characteristic can be both written and notified, so the connection has a channel
            // each way.
            service.addCharacteristic(new BluetoothGattCharacteristic(UUID.randomUUID(),
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0));
            // The service is added to the GATT that the page opened, so discovery after connecting
            // finds it.
            shadowOf(scale.getBluetoothGatts().get(0)).addDiscoverableService(service);
            scale.simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
            String told = "\u5df2\u8fde\u63a5\u8bbe\u5907 \uff1a" + mac;
            // Waits for the toast naming the connected address, since the connection steps run
            // across threads and posted messages.
            for (int i = 0; i < 100 && !told.equals(ShadowToast.getTextOfLatestToast()); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            assertEquals(told, ShadowToast.getTextOfLatestToast());
            page.pause().stop().destroy();
        } finally {
            // Clears the device session and the product list even when an assertion fails.
            BleDeviceHelper.resetDeviceSession();
            ScaleDeviceInfoProvider.INSTANCE.release();
        }
    }
}

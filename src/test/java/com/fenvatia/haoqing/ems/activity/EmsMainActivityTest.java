package com.fenvatia.haoqing.ems.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.fenvatia.ble.core.BleManager;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.ReflectionHelpers;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenvatia.haoqing.Launch;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.ems.EmsUserInfo;
import com.fenvatia.haoqing.ems.preferences.EmsPreferences;
import com.fenvatia.haoqing.ems.R;
import com.fenvatia.haoqing.ems.activity.home.EmsHomeFragment;
import com.fenvatia.haoqing.ems.activity.home.devices.jacket.JacketFragment;
import com.fenvatia.haoqing.ems.activity.home.devices.leg.LegFragment;
import com.fenvatia.haoqing.ems.activity.home.setting.EmsSettingActivity;
import com.fenvatia.haoqing.ems.activity.report.EmsReportFragment;
import com.fenvatia.haoqing.ems.activity.search.EmsSearchActivity;
import com.fenvatia.haoqing.ems.export.event.EmsExportEventBusIds;
import com.fenvatia.haoqing.ems.export.EmsRouterKt;
import com.fenvatia.haoqing.ems.net.EmsConfig;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.weight.WeightInfoService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import app.util7.UserInfoUtil;
import okhttp3.OkHttpClient;
import org.greenrobot.eventbus.EventBus;
import android.view.View;
import android.widget.LinearLayout;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** EMS training device: the device center opens the EMS home for the signed-in user; its tabs switch between training and report, the report a row for each garment with the server's totals, starting a garment with none bound asks to bind first, and adding a device opens the search; a user who has weighed is shown the bind guide at the +, whose tip closes it; opened by the device center's +, the home opens the search, whose close leaves both screens; a first-time user who binds the first suit from the search is shown the bind-success guide; the leg suit's settings show their two tabs, and the second switches the page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EmsMainActivityTest {

    /** The homes a test opened, closed after it as the user leaves them: an open home would take the next test's bind. */
    private static final List<ActivityController<EmsMainActivity>> OPENED = new ArrayList<>();

    @After
    public void closeTheHomes() {
        for (ActivityController<EmsMainActivity> home : OPENED) {
            home.pause().stop().destroy();
        }
        OPENED.clear();
    }

    @Test
    public void opensForTheUserAndTheReportTabShowsTheUsersReport() throws Exception {
        EmsMainActivity ems = open(9230);
        assertEquals(9230, EmsConfig.getEmsUserInfo().getUserId());
        assertTrue(shown(ems) instanceof EmsHomeFragment);

        ems.findViewById(R.id.tab_ems_report_layout).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(ems) instanceof EmsReportFragment);
        assertEquals("Qian", ((TextView) ems.findViewById(R.id.ems_report_username)).getText().toString());
    }

    @Test
    public void startingTheJacketWithNoDeviceBoundAsksToBindFirst() throws Exception {
        EmsMainActivity ems = open(9232);
        Fragment jacket = null;
        for (Fragment f : shown(ems).getChildFragmentManager().getFragments()) {
            if (f instanceof JacketFragment) {
                jacket = f;
            }
        }
        jacket.getView().findViewById(R.id.ems_devices_control_layout).performClick();
        ShadowLooper.idleMainLooper();
        // The user's failing requests may toast too; the bind prompt has to be among the toasts.
        assertTrue(ShadowToast.showedToast("请先完成设备绑定！"));
    }

    @Test
    public void addingADeviceWithBluetoothOnAndPermittedOpensTheSearch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        EmsMainActivity ems = open(9231);

        ems.findViewById(R.id.ems_home_adddevice_img).performClick();
        Intent search = null;
        for (int i = 0; i < 50 && search == null; i++) {
            ShadowLooper.idleMainLooper();
            search = shadowOf(app).getNextStartedActivity();
            Thread.sleep(search == null ? 20 : 0);
        }
        assertEquals(EmsSearchActivity.class.getName(), search.getComponent().getClassName());
    }

    @Test
    public void fromTheDeviceCenterThePlusOpensTheSearchWhoseCloseLeavesBothScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Me, smart hardware, +, EMS suits: the device center's sticky status event makes the home open the search.
        EmsMainActivity ems = open(9233, new EmsExportEventBusIds.FromTypeStatusEvent());
        Intent search = null;
        for (int i = 0; i < 50 && search == null; i++) {
            ShadowLooper.idleMainLooper();
            search = shadowOf(app).getNextStartedActivity();
            Thread.sleep(search == null ? 20 : 0);
        }
        assertEquals(EmsSearchActivity.class.getName(), search.getComponent().getClassName());
        EmsSearchActivity page = Robolectric.buildActivity(EmsSearchActivity.class, search).setup().get();
        ShadowLooper.idleMainLooper();

        page.findViewById(R.id.ems_search_closebtn).performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(ems.isFinishing());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aUserWhoHasWeighedIsShownTheBindGuideWhoseTipClosesIt() throws Exception {
        EmsMainActivity ems = open(9234, null, 72.5f);
        // A second after the home opens, once its + button is laid out.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View tip = ems.getWindow().getDecorView().findViewById(R.id.tips_layout);
        assertNotNull(tip);
        try {
            tip.performClick();
            ShadowLooper.idleMainLooper();
            assertNull(ems.getWindow().getDecorView().findViewById(R.id.tips_layout));
        } finally {
            // The closed guide is kept in a preference store held for the whole run: the next test's user sees it.
            EmsPreferences.Companion.instance().saveShowGuide("");
        }
    }

    @Test
    public void aFirstTimeUserWhoBindsTheFirstSuitIsShownTheBindSuccessGuide() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        EmsMainActivity ems = open(9235);
        // The adapter the home's start took for the EMS Bluetooth.
        BluetoothAdapter adapter = BleManager.getInstance().getAdapter3();
        ems.findViewById(R.id.ems_home_adddevice_img).performClick();
        Intent search = Launch.startedBy(app, ems);
        ActivityController<EmsSearchActivity> page = Robolectric.buildActivity(EmsSearchActivity.class, search).setup();
        // The server binds the suit and lists it as the user's device; every other request fails as offline.
        String mac = "C8:47:8C:00:00:35";
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            String path = chain.request().url().encodedPath();
            String body = path.endsWith("device/v3/bind.d") ? "{\"result\":{\"code\":0},\"data\":{}}"
                    : path.endsWith("device/list.json") ? "{\"result\":{\"code\":0},\"data\":[{\"macNo\":\"" + mac
                    + "\",\"deviceName\":\"YM-EMS-0035\",\"type\":1,\"subType\":1}]}" : null;
            if (body == null) {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            // The scan hears the suit; the user taps it in the result list.
            ShadowBluetoothDevice suit = shadowOf(adapter.getRemoteDevice(mac));
            suit.setName("YM-EMS-0035");
            for (int i = 0; i < 500 && shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty(); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            byte[] ad = {2, 0x01, 0x06};
            ScanResult heard = new ScanResult(adapter.getRemoteDevice(mac), ReflectionHelpers.callStaticMethod(ScanRecord.class,
                    "parseFromBytes", ReflectionHelpers.ClassParameter.from(byte[].class, ad)), -50, 0);
            shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next().onScanResult(1, heard);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            RecyclerView list = ((DialogFragment) page.get().getSupportFragmentManager().findFragmentByTag("EmsSearchResultDialog"))
                    .getView().findViewById(R.id.ems_search_result_rcy);
            list.getChildAt(0).performClick();
            for (int i = 0; i < 500 && suit.getBluetoothGatts().isEmpty(); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            // The suit takes the connection, offers its service and, asked, tells its info (cmd 4: version 1.2.3, 80% power, mode 1).
            BluetoothGatt gatt = suit.getBluetoothGatts().get(0);
            BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
            service.addCharacteristic(notify);
            service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattCharacteristic.PROPERTY_WRITE, 0));
            shadowOf(gatt).addDiscoverableService(service);
            suit.simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            notify.setValue(new byte[]{(byte) 0xAA, 0x0E, 0x04, 1, 2, 3, 0, 80, 0, 0, 1, 0, 0, 0});
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
            // Bound: the search page closes, and the home shows its bind-success guide.
            for (int i = 0; i < 500 && !page.get().isFinishing(); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            page.pause().stop().destroy();
            View guide = null;
            for (int i = 0; i < 500 && guide == null; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                guide = ems.getWindow().getDecorView().findViewById(R.id.guide_1);
            }
            assertNotNull(guide);
            assertEquals(View.VISIBLE, guide.getVisibility());
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    @Test
    public void theLegSuitsSettingsShowTheirTabsAndTheSecondSwitchesThePage() throws Exception {
        EmsMainActivity ems = open(9236);
        Fragment leg = null;
        for (Fragment f : shown(ems).getChildFragmentManager().getFragments()) {
            if (f instanceof LegFragment) {
                leg = f;
            }
        }
        leg.getView().findViewById(R.id.ems_devices_leg_setting_btn).performClick();
        EmsSettingActivity settings = Robolectric.buildActivity(EmsSettingActivity.class, shadowOf(ems).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // Left leg and right leg; the user taps the right leg.
        LinearLayout tabs = settings.findViewById(R.id.ems_device_tab_layout);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(2, tabs.getChildCount());
        assertTrue(tabs.getHeight() > 0);
        tabs.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewPager) settings.findViewById(R.id.emd_devices_setting_viewpager_content)).getCurrentItem());
        assertEquals(View.VISIBLE, tabs.getChildAt(1).findViewById(R.id.ems_setting_tab_index).getVisibility());
    }

    private static EmsMainActivity open(int userId) throws Exception {
        return open(userId, null);
    }

    private static EmsMainActivity open(int userId, Object stickyEvent) throws Exception {
        return open(userId, stickyEvent, 0f);
    }

    /** Opened as the device center does for an EMS group (PermissionResultListener): by route, the user under "user" (its weight from the last weighing, if any), with its sticky event if any. */
    private static EmsMainActivity open(int userId, Object stickyEvent, float weighed) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, userId, "Qian");
        if (weighed > 0) {
            // The user's last weighing gives the EMS user its weight (UserInfoUtil.createEmsUser).
            WeightInfo weighing = new WeightInfo();
            weighing.setUserId(userId);
            weighing.setWeight(weighed);
            weighing.setCreateTime(new java.util.Date());
            new WeightInfoService(app).save(weighing, false);
        }
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        Bundle extras = new Bundle();
        extras.putParcelable("user", UserInfoUtil.createEmsUser());
        EmsRouterKt.startEmsMainActivity(app, extras);
        Intent started = shadowOf(app).getNextStartedActivity();
        // No network: the device-config refresh the screen starts fails, no host is asked.
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            ActivityController<EmsMainActivity> home = Robolectric.buildActivity(EmsMainActivity.class, started).setup();
            OPENED.add(home);
            EmsMainActivity ems = home.get();
            ShadowLooper.idleMainLooper();
            if (stickyEvent != null) {
                // Posted once the screen is up (screens of earlier tests still listen on the bus and would take it first).
                EventBus.getDefault().postSticky(stickyEvent);
                ShadowLooper.idleMainLooper();
            }
            return ems;
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    private static Fragment shown(EmsMainActivity ems) {
        for (Fragment f : ems.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void theReportShowsARowForEachGarmentWithItsTotals() throws Exception {
        EmsMainActivity ems = open(9233);
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        // The totals as the server answers them (type 2, the pants); everything else fails as offline.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().endsWith("daily/all.json")) {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":[{\"type\":2,\"calory\":120,"
                            + "\"duration\":600,\"totalDays\":3}]}", MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            ems.findViewById(R.id.tab_ems_report_layout).performClick();
            ShadowLooper.idleMainLooper();
            LinearLayout rows = ems.findViewById(R.id.ems_report_itemlist_layout);
            assertEquals(4, rows.getChildCount());
            View pants = rows.getChildAt(1);
            for (int i = 0; i < 250 && text(pants, R.id.ems_report_alluser_value).equals("0"); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertEquals("120", text(pants, R.id.ems_report_alluser_value));
            assertEquals("10", text(pants, R.id.ems_report_usertime_value));
            assertEquals("3", text(pants, R.id.ems_report_traintimes_value));
            assertEquals("0", text(rows.getChildAt(0), R.id.ems_report_alluser_value));
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

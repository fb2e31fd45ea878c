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
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.ems.EmsUserInfo;
import com.fenvatia.haoqing.ems.preferences.EmsPreferences;
import com.fenvatia.haoqing.ems.R;
import com.fenvatia.haoqing.ems.activity.home.EmsHomeFragment;
import com.fenvatia.haoqing.ems.activity.home.devices.jacket.JacketFragment;
import com.fenvatia.haoqing.ems.activity.report.EmsReportFragment;
import com.fenvatia.haoqing.ems.activity.search.EmsSearchActivity;
import com.fenvatia.haoqing.ems.export.event.EmsExportEventBusIds;
import com.fenvatia.haoqing.ems.export.EmsRouterKt;
import com.fenvatia.haoqing.ems.net.EmsConfig;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.weight.WeightInfoService;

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

/** Job 30, EMS training device: the device center opens the EMS home for the signed-in user; its tabs switch between training and report, the report a row for each garment with the server's totals, starting a garment with none bound asks to bind first, and adding a device opens the search; a user who has weighed is shown the bind guide at the +, whose tip closes it; opened by the device center's +, the home opens the search, whose close leaves both screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EmsMainActivityTest {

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
            EmsMainActivity ems = Robolectric.buildActivity(EmsMainActivity.class, started).setup().get();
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

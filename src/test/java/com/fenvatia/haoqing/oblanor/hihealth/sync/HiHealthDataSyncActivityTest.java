package com.fenvatia.haoqing.oblanor.hihealth.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.fenvatia.haoqing.Launch;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.WeightBaseService;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.oblanor.hihealth.HiHealthPermissionActivity;
import com.fenvatia.haoqing.oblanor.export.arouter.HiHealthSyncType;
import com.fenvatia.haoqing.running.service.bean.RunStepBean;
import com.fenvatia.haoqing.ui.activity.main.InputWeightActivity;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.haoqing.ui.activity.setting.SettingActivity;
import com.fenvatia.scale.R;
import com.huawei.hihealthkit.HiHealthDataQuery;
import com.huawei.hihealthkit.HiHealthDataQueryOption;
import com.huawei.hihealthkit.data.HiHealthSetData;
import com.huawei.hihealthkit.data.store.HiHealthDataStore;
import com.samsung.android.sdk.healthdata.HealthData;
import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthDataStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.date.DateUtils2;
import app.oblanor.route.HiHealthNavigator;
import app.util7.TouchAreaHelper;
import healthsync.HealthSyncNavigator;
import shealth.SHealthDataController;
import steprecord.StepRecordQuery;

/** Weight sync from the phone's health platform: once the user grants on Huawei's page, a weight typed in the app is written to Huawei Health, and its weight page reads the platform's readings back and offers those the app doesn't have; the weight page explains itself and offers nothing to sync while the platform holds no readings; a reading the user already has as a weighing is not offered; on a Samsung phone with Samsung Health, once the user turns it on in settings and grants, a weight typed in the app reaches Samsung Health, and the steps it counted today become the day's steps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HiHealthDataSyncActivityTest {

    @Test
    public void aWeightTypedInTheAppIsWrittenToHuaweiHealthOnceGranted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9651, "Zhao");
        // A new process: its tap throttles start empty (an earlier test's save tap leaves its flag set).
        TouchAreaHelper.clearThrottleFlags();
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        // Settings, "Huawei Health": the user grants what the page asks on Huawei's sign-in screen.
        HiHealthNavigator.openPermission(app);
        ActivityController<HiHealthPermissionActivity> opened = Robolectric.buildActivity(HiHealthPermissionActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        HiHealthPermissionActivity page = opened.get();
        TextView action = page.findViewById(R.id.tv_hw_health_action);
        for (int i = 0; i < 100 && action.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(app.getString(R.string.hw_health_grant_permission), action.getText().toString());
        action.performClick();
        Intent signIn = shadowOf(page).getNextStartedActivityForResult().intent;
        Activity bridge = Robolectric.buildActivity(Class.forName(signIn.getComponent().getClassName()).asSubclass(Activity.class), signIn).setup().get();
        shadowOf(page).receiveResult(signIn, shadowOf(bridge).getResultCode(), shadowOf(bridge).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_sync_health_data).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.layout_grant_permission).getVisibility());
        opened.pause().stop().destroy();

        // Back on the home card, the user types 68.5 kg; the app writes it to Huawei Health.
        ActivityController<NewMainActivity> home = Robolectric.buildActivity(NewMainActivity.class).setup();
        NewMainActivity main = home.get();
        ShadowLooper.idleMainLooper();
        long typed = System.currentTimeMillis();
        typeOnTheHomeCard(main);
        List<Object> written = new ArrayList<>();
        for (int i = 0; i < 500 && written.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            HiHealthDataStore.execQuery(app, new HiHealthDataQuery(10006, typed, System.currentTimeMillis(), new HiHealthDataQueryOption()), 30,
                    (code, data) -> written.addAll((List<?>) data));
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, written.size());
        assertEquals(68.5, ((Number) ((HiHealthSetData) written.get(0)).getMap().get(2004)).doubleValue(), 0.001);

        // Huawei Health also holds yesterday morning's 69.2 kg from another scale. The weight page reads the platform's
        // readings back and offers that one to sync (the weighing the app already has is not offered again).
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        yesterday.set(Calendar.HOUR_OF_DAY, 8);
        Map<Integer, Double> reading = new HashMap<>();
        reading.put(2004, 69.2);
        reading.put(2022, 23.4);
        HiHealthDataStore.saveSample(app, new HiHealthSetData(10006, reading, yesterday.getTimeInMillis(), yesterday.getTimeInMillis()), null);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the screens started on their own
        }
        HealthSyncNavigator.openSync(app, HiHealthSyncType.WEIGHT);
        HiHealthDataSyncActivity sync = Robolectric.buildActivity(HiHealthDataSyncActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        HiHealthDataSyncViewModel model = new ViewModelProvider(sync).get(HiHealthDataSyncViewModel.class);
        for (int i = 0; i < 500 && (model.getSyncListData().getValue() == null || model.getSyncListData().getValue().isEmpty()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        List<HiHealthSyncData> offered = model.getSyncListData().getValue();
        assertTrue(offered.stream().anyMatch(item -> Math.abs(item.getHealthWeightInfo().getWeight() - 69.2f) < 0.01f));
        sync.findViewById(R.id.tv_select_all).performClick();
        assertEquals(app.getString(R.string.hw_health_sync_data_count, offered.size()), ((TextView) sync.findViewById(R.id.tv_sync)).getText().toString());
        home.pause().stop().destroy();
    }

    @Test
    public void weightPageOffersNeitherMissingNorAlreadyStoredReadings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9605, "Zheng");
        HealthSyncNavigator.openSync(app, HiHealthSyncType.WEIGHT);
        HiHealthDataSyncActivity sync = Robolectric.buildActivity(HiHealthDataSyncActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.hw_health_sync_weight_data_explain),
                ((TextView) sync.findViewById(R.id.tv_sync_data_explain)).getText().toString());
        assertEquals(app.getString(R.string.hw_health_sync_data_count, 0),
                ((TextView) sync.findViewById(R.id.tv_sync)).getText().toString());
        sync.findViewById(R.id.tv_select_all).performClick();
        assertFalse(sync.findViewById(R.id.iv_select_all).isSelected());

        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.MARCH, 10, 8, 0, 0);
        day.set(Calendar.MILLISECOND, 0);
        long morning = day.getTimeInMillis();
        WeightInfo weighed = new WeightInfo();
        weighed.setUserId(9605);
        weighed.setWeight(61.0f);
        weighed.setCreateTime(new Date(morning));
        // A reading the user already has as a weighing (same instant) is not offered again. Readings that are
        // offered are turned into weighings by the body formula, a native library the JVM cannot load.
        HiHealthDataSyncViewModel model = new ViewModelProvider(sync).get(HiHealthDataSyncViewModel.class);
        List<HiHealthSyncData> items = model.buildWeightItems(
                Collections.singletonList(new HiHealthWeightBean(morning, 61.0f, 20.6f)), Collections.singletonList(weighed));
        assertTrue(items.isEmpty());
    }

    @Test
    public void aWeightTypedInTheAppReachesSamsungHealthOnceTheUserTurnsItOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9653, "Qian");
        NewMainActivity main = turnOnSamsungHealth(app);

        // Back on the main screen, a weight typed on the home card's keyboard.
        typeOnTheHomeCard(main);

        // Samsung Health has it, read as the app reads it: its weight, at the second the weighing is stored with.
        HealthDataStore samsung = new HealthDataStore(app, null);
        samsung.connectService();
        Cursor[] weights = new Cursor[1];
        for (int i = 0; i < 500 && (weights[0] == null || weights[0].getCount() == 0); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            WeightChart stored = new WeightBaseService(app).getLatestChart(9653);
            if (stored != null) {
                long at = stored.getCreateTime().getTime();
                new HealthDataResolver(samsung, null).read(new HealthDataResolver.ReadRequest.Builder()
                        .setDataType("com.samsung.health.weight").setProperties(new String[]{"weight", "start_time"})
                        .setFilter(HealthDataResolver.Filter.and(HealthDataResolver.Filter.greaterThanEquals("start_time", at),
                                HealthDataResolver.Filter.lessThanEquals("start_time", at + 999)))
                        .build()).setResultListener(read -> weights[0] = read.getResultCursor());
                ShadowLooper.idleMainLooper();
            }
        }
        assertTrue(weights[0] != null && weights[0].getCount() == 1 && weights[0].moveToFirst());
        assertEquals(68.5f, weights[0].getFloat(weights[0].getColumnIndex("weight")), 0.001f);
    }

    @Test
    public void stepsSamsungHealthCountedTodayBecomeTheDaysStepsOnceTheUserTurnsItOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9654, "Wei");
        // Samsung Health has counted a walk of 4321 steps just now.
        installSamsungHealth(app);
        HealthDataStore samsung = new HealthDataStore(app, null);
        samsung.connectService();
        ShadowLooper.idleMainLooper();
        long now = System.currentTimeMillis();
        HealthData walk = new HealthData();
        walk.putLong("count", 4321);
        walk.putFloat("distance", 3100f);
        walk.putLong("start_time", now - 1000);
        walk.putLong("end_time", now);
        HealthDataResolver.InsertRequest counted = new HealthDataResolver.InsertRequest.Builder().setDataType("com.samsung.health.step_count").build();
        counted.addHealthData(Collections.singletonList(walk));
        new HealthDataResolver(samsung, null).insert(counted);

        turnOnSamsungHealth(app);
        String kept = null;
        for (int i = 0; i < 500 && !"4321".equals(kept); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            List<RunStepBean> today = new StepRecordQuery().queryByDate(app, DateUtils2.getDateNum(new Date())).blockingFirst();
            kept = today.isEmpty() ? null : today.get(0).getSteps();
        }
        assertEquals("4321", kept);
    }

    /** The home card's record-weight bubble: 68.5 typed on its keyboard and saved. */
    private static void typeOnTheHomeCard(NewMainActivity main) {
        main.getSupportFragmentManager().findFragmentByTag("Main1").getView().findViewById(R.id.bubble_record_weight_guide).performClick();
        InputWeightActivity input = Robolectric.buildActivity(InputWeightActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        for (int key : new int[]{R.id.key_six, R.id.key_eight, R.id.key_dot, R.id.key_five}) {
            input.findViewById(key).performClick();
        }
        input.findViewById(R.id.btn_save_Layout).performClick();
    }

    /** A Samsung phone with Samsung Health installed. */
    private static void installSamsungHealth(Application app) {
        ShadowBuild.setBrand("samsung");
        PackageInfo samsungHealth = new PackageInfo();
        samsungHealth.packageName = SHealthDataController.SHEALTH_PACKAGE;
        samsungHealth.applicationInfo = new ApplicationInfo();
        samsungHealth.applicationInfo.packageName = SHealthDataController.SHEALTH_PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(samsungHealth);
    }

    /**
     * On that phone, from the launcher to the main screen, then settings (the Me tab's gear), "Samsung Health": the
     * user grants what the app asks, and the row then reads synced. Returns the main screen.
     */
    private static NewMainActivity turnOnSamsungHealth(Application app) throws Exception {
        installSamsungHealth(app);
        NewMainActivity main = (NewMainActivity) Launch.fromLauncher(app, NewMainActivity.class);
        ShadowLooper.idleMainLooper();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen started on its own
        }
        SettingActivity.start(main);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.setting_shealth).performClick();
        ShadowLooper.idleMainLooper();
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.hadSync), ((TextView) settings.findViewById(R.id.dec_shealth_state)).getText().toString());
        return main;
    }
}

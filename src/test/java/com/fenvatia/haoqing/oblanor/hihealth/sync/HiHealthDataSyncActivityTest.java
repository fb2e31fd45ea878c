package com.fenvatia.haoqing.oblanor.hihealth.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.oblanor.hihealth.HiHealthPermissionActivity;
import com.fenvatia.haoqing.oblanor.export.arouter.HiHealthSyncType;
import com.fenvatia.haoqing.ui.activity.main.InputWeightActivity;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.scale.R;
import com.huawei.hihealthkit.HiHealthDataQuery;
import com.huawei.hihealthkit.HiHealthDataQueryOption;
import com.huawei.hihealthkit.data.HiHealthSetData;
import com.huawei.hihealthkit.data.store.HiHealthDataStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.oblanor.route.HiHealthNavigator;
import app.util7.TouchAreaHelper;
import healthsync.HealthSyncNavigator;

/** Job 65, weight sync from the phone's health platform: once the user grants on Huawei's page, a weight typed in the app is written to Huawei Health; the weight page explains itself and offers nothing to sync (its read of today's Huawei readings resumes empty at once); a reading the user already has as a weighing is not offered. */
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
        main.getSupportFragmentManager().findFragmentByTag("Main1").getView().findViewById(R.id.bubble_record_weight_guide).performClick();
        InputWeightActivity input = Robolectric.buildActivity(InputWeightActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        for (int key : new int[]{R.id.key_six, R.id.key_eight, R.id.key_dot, R.id.key_five}) {
            input.findViewById(key).performClick();
        }
        long typed = System.currentTimeMillis();
        input.findViewById(R.id.btn_save_Layout).performClick();
        List<Object> written = new ArrayList<>();
        for (int i = 0; i < 50 && written.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            HiHealthDataStore.execQuery(app, new HiHealthDataQuery(10006, typed, System.currentTimeMillis(), new HiHealthDataQueryOption()), 30,
                    (code, data) -> written.addAll((List<?>) data));
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, written.size());
        assertEquals(68.5, ((Number) ((HiHealthSetData) written.get(0)).getMap().get(2004)).doubleValue(), 0.001);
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
}

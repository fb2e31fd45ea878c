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
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.oblanor.route.HiHealthNavigator;
import healthsync.HealthSyncNavigator;

/** Job 65, weight sync from the phone's health platform: on a phone without Huawei's platform, granting on its page ends in its not-available state; the weight page explains itself and offers nothing to sync while the platform gives no readings; a reading the user already has as a weighing is not offered. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HiHealthDataSyncActivityTest {

    @Test
    public void onAPhoneWithoutHuaweisPlatformGrantingEndsNotAvailable() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9651, "Zhao");
        // Settings, "Huawei Health".
        HiHealthNavigator.openPermission(app);
        HiHealthPermissionActivity page = Robolectric.buildActivity(HiHealthPermissionActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TextView action = page.findViewById(R.id.tv_hw_health_action);
        for (int i = 0; i < 100 && action.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(app.getString(R.string.hw_health_grant_permission), action.getText().toString());

        action.performClick();
        Intent signIn = shadowOf(page).getNextStartedActivityForResult().intent;
        // The sign-in screen answers as on a phone without Huawei's platform.
        Activity bridge = Robolectric.buildActivity(Class.forName(signIn.getComponent().getClassName()).asSubclass(Activity.class), signIn).setup().get();
        assertTrue(bridge.isFinishing());
        shadowOf(page).receiveResult(signIn, shadowOf(bridge).getResultCode(), shadowOf(bridge).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_grant_permission).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.layout_sync_health_data).getVisibility());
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

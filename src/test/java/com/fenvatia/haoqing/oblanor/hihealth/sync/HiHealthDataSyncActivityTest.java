package com.fenvatia.haoqing.oblanor.hihealth.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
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

import healthsync.HealthSyncNavigator;

/** Job 65, weight sync from the phone's health platform: the weight page explains itself and offers nothing to sync while the platform gives no readings; a reading the user already has as a weighing is not offered. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HiHealthDataSyncActivityTest {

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

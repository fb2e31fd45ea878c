package com.fenvatia.haoqing.scale.activity.weighting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.util7.TouchAreaHelper;

import com.fenvatia.haoqing.Launch;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.common.EnumDataSource;
import com.fenvatia.haoqing.common.EnumFormulaFromType;
import com.fenvatia.haoqing.logic.bean.WeightBle;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.ui.activity.main.body.BodyCompositionFragment;
import com.fenvatia.haoqing.ui.activity.main.body.BodyDetailActivity;
import com.fenvatia.haoqing.ui.activity.main.body.EnumBodyComposition;
import com.fenvatia.haoqing.WeightBaseService;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.ui.activity.main.InputWeightActivity;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.WelcomeActivity;

import app.ble.ScaleConnectDispatcher;
import app.date.NumberUtils;
import app.util7.BodyFormulaUtil;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import androidx.fragment.app.Fragment;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Weighing: a final reading from a broadcast scale reaches the main screen's weighing view and is stored;
 * an adult's, with the scale's resistance, with its body composition, which its report shows; a reading
 * without resistance gets the reduced record; a live reading just after an unfinished weighing is cleared keeps the
 * weighing shown;
 * a weight typed on the home card's keyboard is stored as the user's latest weighing, and one typed for today at a
 * time later than now is not stored in the future; the keyboard drops a key that goes over 150 kg and keeps one decimal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScaleWeighingViewTest {

    @Test
    public void aScaleReadingOnTheMainScreenIsStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserBase child = SignedInUser.signIn(app, 9026, "Sun");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        // A child's first weighing is saved at once: the fat and pulse checks are for adults only.
        child.setBirthday(20150601);
        ActivityController<NewMainActivity> main = Robolectric.buildActivity(NewMainActivity.class).setup();
        ShadowLooper.idleMainLooper();

        // A broadcast scale's advertisement: a live reading (flag 1), then the final 70.60 kg (flag 3).
        String head = "000000000000000000000000000000" + "0A30" + "0000";
        ScaleConnectDispatcher.Companion.getInstance().handleBroadcastRecord("AA:BB:CC:DD:EE:02", head + "01" + "1B94" + "0000");
        ScaleConnectDispatcher.Companion.getInstance().handleBroadcastRecord("AA:BB:CC:DD:EE:02", head + "03" + "1B94" + "0000");
        WeightChart latest = null;
        for (int i = 0; i < 100 && latest == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            latest = new WeightBaseService(app).getLatestChart(9026);
        }
        assertNotNull(latest);
        assertEquals(70.6f, latest.getWeight(), 0.001f);
        // Leaving the main screen takes its weighing view off the shared scale dispatcher.
        main.pause().stop().destroy();
    }

    @Test
    public void aReadingJustAfterAnUnfinishedWeighingIsClearedKeepsTheWeighingShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9028, "Sun");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        // Animation frames wait for the test's clock, so the waits below are the user's.
        ShadowChoreographer.setPaused(true);
        ActivityController<NewMainActivity> main = Robolectric.buildActivity(NewMainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        View weighing = main.get().getWeightView().findViewById(R.id.weighting_layout);

        // A broadcast scale's live reading shows the weighing.
        String live = "000000000000000000000000000000" + "0A30" + "0000" + "01" + "1B94" + "0000";
        ScaleConnectDispatcher.Companion.getInstance().handleBroadcastRecord("AA:BB:CC:DD:EE:04", live);
        pass(1000);
        assertEquals(View.VISIBLE, weighing.getVisibility());
        // No final reading comes: 8 s after the last reading the unfinished weighing is cleared and its exit begins.
        pass(7100);
        // The user steps on again within the exit's 400 ms; the weighing stays shown.
        ScaleConnectDispatcher.Companion.getInstance().handleBroadcastRecord("AA:BB:CC:DD:EE:04", live);
        pass(1000);
        assertEquals(View.VISIBLE, weighing.getVisibility());
        main.pause().stop().destroy();
    }

    /** Lets time pass in 10 ms steps, so the animations run frame by frame as on a phone. */
    private static void pass(long millis) {
        for (long t = 0; t < millis; t += 10) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void anAdultsWeighingIsStoredWithItsBodyCompositionWhichItsReportShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A man of 172 cm born in 1990, on the main screen from the launcher.
        SignedInUser.signIn(app, 9041, "Sun");
        Intent next = Launch.startedBy(app, Launch.fromLauncher(app, WelcomeActivity.class));
        while (!NewMainActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = Launch.startedBy(app, Launch.open(next));
        }
        ActivityController<NewMainActivity> screen = Robolectric.buildActivity(NewMainActivity.class, next).setup();
        NewMainActivity main = screen.get();
        ShadowLooper.idleMainLooper();

        // A broadcast scale's live reading, then its final 70.60 kg at a resistance of 500 ohm.
        String head = "000000000000000000000000000000" + "0A30" + "0000";
        ScaleConnectDispatcher.Companion.getInstance().handleBroadcastRecord("AA:BB:CC:DD:EE:03", head + "01" + "1B94" + "01F4");
        ScaleConnectDispatcher.Companion.getInstance().handleBroadcastRecord("AA:BB:CC:DD:EE:03", head + "03" + "1B94" + "01F4");
        WeightChart latest = null;
        for (int i = 0; i < 100 && latest == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            latest = new WeightBaseService(app).getLatestChart(9041);
        }
        assertNotNull(latest);
        assertEquals(70.6f, latest.getWeight(), 0.001f);
        // Body fat from weight, height and resistance; the BMR from the fat-free mass that leaves.
        assertEquals(23.7f, latest.getFat(), 0.001f);
        assertEquals(370 + 21.6f * 70.6f * (1 - 0.237f), latest.getBmr(), 1f);
        assertTrue(latest.getMuscle() > 0 && latest.getWater() > 0 && latest.getBone() > 0 && latest.getSomaAge() > 0);

        // The home card's fat block opens the report of that weighing; each page shows its value.
        ShadowLooper.idleMainLooper();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen started on its own
        }
        main.getSupportFragmentManager().findFragmentByTag("Main1").getView().findViewById(R.id.body_param_fat_layout).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(BodyDetailActivity.class.getName(), started.getComponent().getClassName());
        BodyDetailActivity report = Robolectric.buildActivity(BodyDetailActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("23.7", shown(report, EnumBodyComposition.FAT));
        assertEquals(NumberUtils.formatFloatHalfUp(latest.getMuscle(), 1), shown(report, EnumBodyComposition.MUSCLE));
        assertEquals(NumberUtils.formatFloatHalfUp(latest.getWater(), 1), shown(report, EnumBodyComposition.WATER));
        assertEquals(NumberUtils.formatFloatHalfUp(latest.getBone() / latest.getWeight() * 100, 1), shown(report, EnumBodyComposition.BONE));
        assertEquals(String.valueOf(NumberUtils.roundToInt(latest.getBmr())), shown(report, EnumBodyComposition.BMR));
        assertEquals(String.valueOf(latest.getSomaAge()), shown(report, EnumBodyComposition.BODY_AGE));
        screen.pause().stop().destroy();
    }

    /** Mend BodyFormulaUtil.java: a full record stored the lean body mass as its fat mass. */
    @Test
    public void anAdultsWeighingIsStoredWithItsFatMass() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A man of 172 cm born in 1990.
        SignedInUser.signIn(app, 9043, "Sun");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        ActivityController<NewMainActivity> main = Robolectric.buildActivity(NewMainActivity.class).setup();
        ShadowLooper.idleMainLooper();

        // A broadcast scale's live reading, then its final 70.60 kg at a resistance of 500 ohm: 23.7 % body fat.
        String head = "000000000000000000000000000000" + "0A30" + "0000";
        ScaleConnectDispatcher.Companion.getInstance().handleBroadcastRecord("AA:BB:CC:DD:EE:05", head + "01" + "1B94" + "01F4");
        ScaleConnectDispatcher.Companion.getInstance().handleBroadcastRecord("AA:BB:CC:DD:EE:05", head + "03" + "1B94" + "01F4");
        WeightInfo stored = null;
        for (int i = 0; i < 100 && stored == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            stored = new WeightBaseService(app).getLatestWeightInfo(9043);
        }
        assertNotNull(stored);
        assertEquals(23.7f, stored.getFat(), 0.001f);
        // Fat mass is the fat's share of the weight; the rest is the lean body mass.
        assertEquals(16.73f, stored.getFatMass(), 0.001f);
        assertEquals(53.87f, stored.getLeanBodyMass(), 0.001f);
        main.pause().stop().destroy();
    }

    @Test
    public void aWeighingWithoutResistanceGetsTheReducedRecord() {
        UserBase adult = new UserBase();
        adult.setUserId(9042);
        adult.setSex((short) 1);
        adult.setHeight(172);
        adult.setBirthday(19900615);
        WeightBle reading = new WeightBle();
        reading.setWeight(70.6f);
        reading.setResistance(0);
        WeightInfo record = BodyFormulaUtil.buildWeightInfo(adult, reading, EnumFormulaFromType.FROM_MAIN, false);
        assertEquals(0f, record.getFat(), 0f);
        assertEquals(0f, record.getMuscle(), 0f);
        assertEquals(0f, record.getWater(), 0f);
        assertEquals(EnumDataSource.TYPE_RESISTANCE_ZERO.getVal(), record.getDataSource());
        assertEquals(23.9f, record.getBmi(), 0.05f);
        assertTrue(record.getBmr() > 0);
    }

    /** The value a report page shows, the page selected as a swipe selects it. */
    private static String shown(BodyDetailActivity report, EnumBodyComposition composition) {
        report.viewPager.setCurrentItem(report.adapter.compositions.indexOf(composition));
        ShadowLooper.idleMainLooper();
        for (Fragment page : report.getSupportFragmentManager().getFragments()) {
            if (page instanceof BodyCompositionFragment && ((BodyCompositionFragment) page).bodyComposition == composition) {
                return ((TextView) ((BodyCompositionFragment) page).scoreView.findViewById(R.id.tv_value)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void aWeightTypedFromTheHomeCardIsStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9009, "Sun");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("Main1");
        ShadowLooper.idleMainLooper();

        home.getView().findViewById(R.id.bubble_record_weight_guide).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(InputWeightActivity.class.getName(), started.getComponent().getClassName());
        InputWeightActivity input = Robolectric.buildActivity(InputWeightActivity.class, started).setup().get();
        for (int key : new int[]{R.id.key_six, R.id.key_eight, R.id.key_dot, R.id.key_five}) {
            input.findViewById(key).performClick();
        }
        assertEquals("68.5", ((TextView) input.findViewById(R.id.tv_num)).getText().toString());
        input.findViewById(R.id.btn_save_Layout).performClick();

        WeightChart latest = null;
        for (int i = 0; i < 50 && latest == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            latest = new WeightBaseService(app).getLatestChart(9009);
        }
        assertNotNull(latest);
        assertEquals(68.5f, latest.getWeight(), 0.001f);
    }

    @Test
    public void aWeightTypedForTodayAtALaterTimeIsNotStoredInTheFuture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9027, "Sun");
        // Another test's save leaves the button's throttle set; this run starts with none.
        TouchAreaHelper.clearThrottleFlags();
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("Main1");
        ShadowLooper.idleMainLooper();
        home.getView().findViewById(R.id.bubble_record_weight_guide).performClick();
        InputWeightActivity input = Robolectric.buildActivity(InputWeightActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();

        // 23:59 is later than now, except in a day's last minute.
        Calendar now = Calendar.getInstance();
        // On the time step: yesterday, 23:59 (a past day allows any time), then back to today.
        input.findViewById(R.id.ll_repair_weight_time).performClick();
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DATE, -1);
        pickDate(input, yesterday);
        input.findViewById(R.id.tv_select_repair_time).performClick();
        ShadowLooper.idleMainLooper();
        View clock = input.getSupportFragmentManager().findFragmentByTag("dateWheel").getView();
        turn(clock, R.id.id_hour_wheel, 23);
        turn(clock, R.id.id_minute_wheel, 59);
        clock.findViewById(R.id.btn_save_Layout).performClick();
        ShadowLooper.idleMainLooper();
        pickDate(input, now);
        // Confirms the time, then types 68.5 and saves (a second after, past the button's throttle).
        input.findViewById(R.id.btn_save_Layout).performClick();
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        for (int key : new int[]{R.id.key_six, R.id.key_eight, R.id.key_dot, R.id.key_five}) {
            input.findViewById(key).performClick();
        }
        input.findViewById(R.id.btn_save_Layout).performClick();

        WeightChart latest = null;
        for (int i = 0; i < 50 && latest == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            latest = new WeightBaseService(app).getLatestChart(9027);
        }
        assertNotNull(latest);
        assertEquals(68.5f, latest.getWeight(), 0.001f);
        assertTrue("stored at " + latest.getCreateTime(), latest.getCreateTime().getTime() <= System.currentTimeMillis());
    }

    /** Picks a day on the screen's date wheels (years from 2018) and confirms it, as a user does. */
    private static void pickDate(InputWeightActivity input, Calendar day) {
        input.findViewById(R.id.tv_select_repair_date).performClick();
        ShadowLooper.idleMainLooper();
        View wheels = input.getSupportFragmentManager().findFragmentByTag("dateWheel").getView();
        turn(wheels, R.id.id_year_wheel, day.get(Calendar.YEAR) - 2018);
        turn(wheels, R.id.id_month_wheel, day.get(Calendar.MONTH));
        turn(wheels, R.id.id_date_wheel, day.get(Calendar.DAY_OF_MONTH) - 1);
        wheels.findViewById(R.id.btn_save_Layout).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Stops a wheel on a position, as a user's scroll does. */
    private static void turn(View dialog, int wheelId, int position) {
        WheelPicker wheel = dialog.findViewById(wheelId);
        wheel.setSelectedItemPosition(position);
        wheel.getOnItemSelectedListener().onItemSelected(wheel, wheel.getData().get(position), position);
    }

    @Test
    public void theKeyboardDropsAKeyOver150AndKeepsOneDecimal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9024, "Chen");
        Intent intent = new Intent(app, InputWeightActivity.class).putExtra("fromType", 999);
        InputWeightActivity input = Robolectric.buildActivity(InputWeightActivity.class, intent).setup().get();
        TextView shown = input.findViewById(R.id.tv_num);
        for (int key : new int[]{R.id.key_one, R.id.key_five, R.id.key_one}) {
            input.findViewById(key).performClick();
        }
        assertEquals("15", shown.getText().toString());
        for (int key : new int[]{R.id.key_dot, R.id.key_two, R.id.key_seven}) {
            input.findViewById(key).performClick();
        }
        assertEquals("15.2", shown.getText().toString());
    }
}

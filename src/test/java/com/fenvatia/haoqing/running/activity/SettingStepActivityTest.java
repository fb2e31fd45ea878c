/*
 * Runs the step settings screen and the step service under Robolectric, each test signing in its
 * own user id first so stored settings and step records stay apart. The two screen tests open the
 * activity the way the program does, through the navigator's route, and then drive its switches.
 * The step tests feed sensor events by hand: straight into a `StepCounter`, or into the counter
 * held by a created and bound `SportStepService`. The service tests then wait for the service's
 * callback, since today's stored total loads off the main thread before any steps are sent.
 */
package com.fenvatia.haoqing.running.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.DialogFragment;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.running.service.SportStepService;
import com.fenvatia.haoqing.running.service.step.StepCounter;
import com.fenvatia.steplibrary.IStepCallBack;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.util.List;
import java.util.concurrent.TimeUnit;
import com.fenvatia.haoqing.running.service.bean.RunStepBean;
import app.util7.DateUtils2;
import steprecord.StepRecordQuery;

import app.locator.RunNavigator;
import app.persistence.StepSettingCache;

/**
 * Step settings: turning step recording off also turns the step notification off, both stored; without
 * the activity permission the notification shows off, and turning it on asks first and falls back when the
 * request is dismissed; the step counter counts only the steps after its first sensor reading, and the step service
 * sends a bound client the counted steps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingStepActivityTest {

    @Test
    public void recordingOffTurnsTheNotificationOffAndBothStayStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9110, "Wu");
        // The granted permission is what lets the notification switch start checked here; the next
        // test leaves it out and the switch starts off.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        SettingStepActivity settings = openByRoute();
        CompoundButton record = settings.findViewById(R.id.step_record_switch);
        CompoundButton notify = settings.findViewById(R.id.step_notification_switch);
        assertTrue(record.isChecked() && notify.isChecked());

        record.performClick();
        // Two simulated seconds let any delayed work from the click run before the switch and the
        // stored flags are read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(notify.isChecked());
        // INVISIBLE rather than GONE, so the helper row is hidden but still takes its space.
        assertEquals(View.INVISIBLE, settings.findViewById(R.id.layout_step_notification_helper).getVisibility());
        assertFalse(StepSettingCache.Companion.isSettingRecordEnabled(app));
        assertFalse(StepSettingCache.Companion.isNotifyEnabled(app));

        // A second screen opened the same way reads the stored setting back, so the record switch
        // is still off after a restart.
        assertFalse(((CompoundButton) openByRoute().findViewById(R.id.step_record_switch)).isChecked());
    }

    @Test
    public void withoutThePermissionTheNotificationAsksAndFallsBackWhenDismissed() throws Exception {
        SignedInUser.signIn(RuntimeEnvironment.getApplication(), 9111, "Wu");
        SettingStepActivity settings = openByRoute();
        CompoundButton notify = settings.findViewById(R.id.step_notification_switch);
        // No permission is granted in this test, so the switch shows off even though notification
        // may be stored as on.
        assertFalse(notify.isChecked());

        notify.performClick();
        ShadowLooper.idleMainLooper();
        // The permission prompt is a dialog fragment, found by its tag in the activity's fragment
        // manager.
        DialogFragment ask = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("NewThemeTipDialog");
        assertNotNull(ask);
        // Dismissing the prompt declines it without granting the permission.
        ask.dismiss();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(notify.isChecked());
        // The switch falls back to off but stays clickable, so the user can ask again.
        assertTrue(notify.isClickable());
    }

    /** Opens the screen as the program does (RunNavigator.openSetPSetting, its ARouter route). */
    private static SettingStepActivity openByRoute() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric records the navigator's start request instead of launching it; the next line
        // takes that intent.
        RunNavigator.openSetPSetting(app);
        Intent next = shadowOf(app).getNextStartedActivity();
        // Checks that the route resolves to this activity before the activity is built from the
        // intent.
        assertEquals(SettingStepActivity.class.getName(), next.getComponent().getClassName());
        // `setup` drives create, start and resume, so the switches hold their initial state.
        SettingStepActivity settings = Robolectric.buildActivity(SettingStepActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return settings;
    }

    @Test
    public void theStepCounterCountsOnlyStepsAfterItsFirstReading() throws Exception {
        SignedInUser.signIn(RuntimeEnvironment.getApplication(), 9112, "Wu");
        // The step service's counter, fed by the phone's step counter sensor (a running total since boot).
        StepCounter counter = new StepCounter(RuntimeEnvironment.getApplication());
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        // The first reading, 5000, becomes the baseline, and 5013 − 5000 = 13. The −1 reading
        // between them leaves the baseline in place; taking it as a new baseline would give 5013 −
        // (−1) = 5014.
        for (float total : new float[]{5000, 5010, -1, 5013}) {
            counter.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor).setTimestamp(1).setValues(new float[]{total}).build());
        }
        assertEquals(13, counter.getCurrentStep());
    }

    @Test
    public void aClientOfTheStepServiceGetsTheCountedSteps() throws Exception {
        SignedInUser.signIn(RuntimeEnvironment.getApplication(), 9113, "Wu");
        // The step service as a client binds it; its callback receives (steps, type 0) after each save.
        SportStepService service = Robolectric.buildService(SportStepService.class).create().bind().get();
        // −1 marks that no callback has come yet and is the condition of the wait loop below.
        int[] received = {-1, -1};
        service.binder.registerStepCallBack(new IStepCallBack.Stub() {
            @Override
            public void callBack(int step, int type) {
                received[0] = step;
                received[1] = type;
            }
        });
        // Today's stored total loads off the main thread (3 s), then is saved and sent.
        for (int i = 0; i < 100 && received[0] < 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // The first value sent is today's stored total, before any new steps.
        int stored = received[0];
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        // 5000 is the baseline and 5013 adds 13 steps on top of the stored total.
        for (float total : new float[]{5000, 5013}) {
            service.stepCounter.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor).setTimestamp(1).setValues(new float[]{total}).build());
        }
        // The save runs 3 s after the last step.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("steps", stored + 13, received[0]);
        assertEquals("type", 0, received[1]);
    }

    @Test
    public void stepsTakenWhileTodaysTotalLoadsAreAddedToIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9114, "Wu");
        // `blockingFirst` waits for the query, giving today's stored record before the service
        // starts.
        List<RunStepBean> today = new StepRecordQuery().queryByDate(app, Integer.parseInt(DateUtils2.Companion.getTodayDate())).blockingFirst();
        // An empty result means no record yet, so 0; steps are stored as a string.
        int stored = today.isEmpty() ? 0 : Integer.parseInt(today.get(0).getSteps());
        SportStepService service = Robolectric.buildService(SportStepService.class).create().bind().get();
        int[] received = {-1};
        service.binder.registerStepCallBack(new IStepCallBack.Stub() {
            @Override
            public void callBack(int step, int type) {
                received[0] = step;
            }
        });
        // The user walks 13 steps while today's stored total is still loading (3 s).
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        // The steps arrive right after creation, while the 3 s load of today's total is still
        // running.
        for (float total : new float[]{5000, 5013}) {
            service.stepCounter.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor).setTimestamp(1).setValues(new float[]{total}).build());
        }
        for (int i = 0; i < 100 && received[0] < 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // The 13 early steps must be added to the loaded total, not replaced by it.
        assertEquals(stored + 13, received[0]);
    }
}

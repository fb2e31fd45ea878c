/*
 * Drives the super-slow jogging screen and its BPM setting screen. Each test signs in a fresh user
 * id and either opens JoggingMainActivity through AppRouter or builds JoggingBpmSettingActivity
 * from its create intent. It then reads back selection state, shown text, toasts, activity
 * results, and the BPM stored per user id in ServiceRegistry's jogging store. The duration is set
 * by answering the setting screen's startActivityForResult with a chosen minute count. The second
 * openByRoute in the preset test reads the stored BPM back through a new activity.
 */
package com.fenvatia.haoqing.ui.activity.main.jogging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.ui.activity.main.jogging.bpm.JoggingBpmSettingActivity;
import com.fenvatia.haoqing.ui.activity.main.jogging.duration.JoggingDurationSettingActivity;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.locator.AppRouter;
import app.registry.ServiceRegistry;

/**
 * Super-slow jogging: the screen opens by its route at the user's stored 15 minutes and 150 BPM; a BPM
 * preset tapped is selected and kept for the next visit; a duration chosen on the setting screen is shown only
 * within 1 to 360 minutes; a custom BPM loses its leading zeros and is taken only from 50 to 300.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class JoggingMainActivityTest {

    @Test
    public void aTappedBpmPresetIsSelectedAndKeptForTheNextVisit() throws Exception {
        SignedInUser.signIn(RuntimeEnvironment.getApplication(), 9100, "Lin");
        JoggingMainActivity jogging = openByRoute();
        assertEquals("15:00", ((TextView) jogging.findViewById(R.id.tv_jogging_duration_progress)).getText().toString());
        // Before any choice, a new user sees the defaults: 15:00 and the 150 preset selected.
        assertTrue(jogging.findViewById(R.id.tv_bpm_150).isSelected());

        // Idling lets posted work finish before the store is read; the tapped 180 is saved under
        // id 9100.
        jogging.findViewById(R.id.tv_bpm_180).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(jogging.findViewById(R.id.tv_bpm_180).isSelected());
        assertFalse(jogging.findViewById(R.id.tv_bpm_150).isSelected());
        assertEquals(180, ServiceRegistry.getInstance().getJogging().getJoggingBpm(9100));

        // A second activity opened by route reads the stored 180, so that preset is selected
        // without a tap.
        assertTrue(openByRoute().findViewById(R.id.tv_bpm_180).isSelected());
    }

    @Test
    public void aChosenDurationIsShownOnlyWithinOneToSixHours() throws Exception {
        SignedInUser.signIn(RuntimeEnvironment.getApplication(), 9101, "Lin");
        JoggingMainActivity jogging = openByRoute();
        TextView shown = jogging.findViewById(R.id.tv_jogging_duration_progress);
        // 361 and 0 lie outside 1 to 360 and are ignored, leaving 15:00. 360 is the top edge and
        // is shown as 360:00, minutes then seconds.
        chooseDuration(jogging, 361);
        assertEquals("15:00", shown.getText().toString());
        chooseDuration(jogging, 0);
        assertEquals("15:00", shown.getText().toString());
        chooseDuration(jogging, 360);
        assertEquals("360:00", shown.getText().toString());
    }

    /** Taps the duration ring and lets the setting screen it opens answer with the minutes. */
    private static void chooseDuration(JoggingMainActivity jogging, int minutes) {
        // Each call first runs the main looper a second ahead, letting work from the previous
        // choice finish before the ring is tapped again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        jogging.findViewById(R.id.jogging_progress_view).performClick();
        // The ring starts the duration setting screen for a result. Its intent is taken here
        // instead of running that screen.
        Intent setting = shadowOf(jogging).getNextStartedActivityForResult().intent;
        assertEquals(JoggingDurationSettingActivity.class.getName(), setting.getComponent().getClassName());
        // Delivers RESULT_OK with the minutes under intent_key_jogging_duration back to the
        // jogging screen, just as the setting screen's answer would arrive.
        shadowOf(jogging).receiveResult(setting, Activity.RESULT_OK, new Intent().putExtra("intent_key_jogging_duration", minutes));
        ShadowLooper.idleMainLooper();
    }

    /** Opens the screen as the program does (AppRouter.openJoggingMain, its ARouter route). */
    private static JoggingMainActivity openByRoute() {
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.openJoggingMain(app);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(JoggingMainActivity.class.getName(), next.getComponent().getClassName());
        JoggingMainActivity jogging = Robolectric.buildActivity(JoggingMainActivity.class, next).setup().get();
        // Runs work posted during creation before the test reads the screen.
        ShadowLooper.idleMainLooper();
        return jogging;
    }

    @Test
    public void aCustomBpmLosesItsLeadingZerosAndIsTakenOnlyFromFiftyToThreeHundred() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9102, "Lin");
        // What the jogging screen's "more" opens (JoggingBpmSettingActivity.create with the current BPM).
        JoggingBpmSettingActivity setting = Robolectric.buildActivity(JoggingBpmSettingActivity.class,
                JoggingBpmSettingActivity.Companion.create(app, 150)).setup().get();
        EditText custom = setting.findViewById(R.id.et_custom);
        // The leading zero is stripped as the text is set, leaving 301. That is above 300, so
        // confirming shows the range toast and the screen stays open.
        custom.setText("0301");
        assertEquals("301", custom.getText().toString());
        setting.findViewById(R.id.tv_confirm).performClick();
        assertEquals(setting.getString(R.string.jogging_custom_stride_rate_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(setting.isFinishing());

        // "050" becomes 50, the lower edge, and is accepted. It is saved for 9102 and returned as
        // RESULT_OK with the BPM under intent_key_jogging_bpm.
        custom.setText("050");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        setting.findViewById(R.id.tv_confirm).performClick();
        assertEquals(50, ServiceRegistry.getInstance().getJogging().getJoggingBpm(9102));
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        assertEquals(50, shadowOf(setting).getResultIntent().getIntExtra("intent_key_jogging_bpm", -1));
    }

    @Test
    public void aShortcutBpmTappedOverACustomValueIsKeptAndConfirmed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9103, "Lin");
        // 155 is no preset, so the custom field opens holding it.
        JoggingBpmSettingActivity setting = Robolectric.buildActivity(JoggingBpmSettingActivity.class,
                JoggingBpmSettingActivity.Companion.create(app, 155)).setup().get();
        // The preset tapped over the custom 155 becomes the selection, so confirm saves and
        // returns 180 instead of the field's 155.
        setting.findViewById(R.id.tv_bpm_180).performClick();
        assertTrue(setting.findViewById(R.id.tv_bpm_180).isSelected());
        setting.findViewById(R.id.tv_confirm).performClick();
        assertEquals(180, ServiceRegistry.getInstance().getJogging().getJoggingBpm(9103));
        assertEquals(180, shadowOf(setting).getResultIntent().getIntExtra("intent_key_jogging_bpm", -1));
    }
}

/*
 * Covers the app-lock screens using Robolectric's package manager and the LockedAppsRepository
 * store. installNotes adds a single launcher app, and SelectAppActivity lists it once awaitList
 * has waited for the package read off the main thread. The tests then tick rows, press confirm or
 * back, and read the repository afterwards. The discipline-time test shows DisableTimeDialog on a
 * FragmentActivity, turns its wheels through turn(), and checks the toast and the stored duration
 * JSON.
 */
package com.fenvatia.haoqing.ui.activity.setting.smartlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.ui.activity.setting.smartlock.domain.LockedAppInfo;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

import applock.LockedAppsRepository;

/** Smart app lock: the installed apps are listed without the app itself; an app ticked and confirmed is stored as locked for the user and shows ticked at the next opening, while leaving by back stores nothing; a discipline time under a quarter hour is refused, the default night 18:00-06:00 is stored. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SelectAppActivityTest {

    @Test
    public void aTickedAppIsLockedOnlyWhenConfirmed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9604, "Wu");
        installNotes(app);

        SelectAppActivity first = Robolectric.buildActivity(SelectAppActivity.class).setup().get();
        RecyclerView list = awaitList(first);
        // Exactly one row: since the app itself is not listed, Notes is the only entry.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Notes", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        list.getChildAt(0).performClick();
        // The row was ticked, but leaving by back stores nothing, so the set is still empty.
        first.onBackPressed();
        assertTrue(new LockedAppsRepository().getLockedApps().isEmpty());

        SelectAppActivity second = Robolectric.buildActivity(SelectAppActivity.class).setup().get();
        list = awaitList(second);
        // The next opening shows the row unticked, confirming the back press saved no lock.
        assertEquals(false, ((CheckBox) list.getChildAt(0).findViewById(R.id.cb_select)).isChecked());
        list.getChildAt(0).performClick();
        second.findViewById(R.id.tv_confirm).performClick();
        // Confirm both stores the lock and closes the screen.
        assertTrue(second.isFinishing());
        Set<String> locked = new LockedAppsRepository().getLockedApps();
        assertEquals(1, locked.size());
        // Entries are strings, such as the JSON of a LockedAppInfo, so the check looks for the
        // package name inside one.
        assertTrue(locked.iterator().next().contains("com.example.notes"));

        list = awaitList(Robolectric.buildActivity(SelectAppActivity.class).setup().get());
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.cb_select)).isChecked());
    }

    @Test
    public void anAppRenamedSinceItWasLockedIsUnlockedWhenUnticked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9605, "Wu");
        installNotes(app);
        // Locked while the app was still called "Notizen".
        new LockedAppsRepository().addLockedApp(JSON.toJSONString(new LockedAppInfo("Notizen", "com.example.notes", "")));

        SelectAppActivity screen = Robolectric.buildActivity(SelectAppActivity.class).setup().get();
        RecyclerView list = awaitList(screen);
        // The row shows ticked even though the installed label is now "Notes", so the label change
        // does not stop the match.
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.cb_select)).isChecked());
        list.getChildAt(0).performClick();
        screen.findViewById(R.id.tv_confirm).performClick();
        // Unticking and confirming removes the entry saved under the old label.
        assertTrue(new LockedAppsRepository().getLockedApps().isEmpty());
    }

    /** Installs a launcher app labelled "Notes" (com.example.notes). */
    private static void installNotes(Application app) {
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.example.notes";
        notes.applicationInfo = new ApplicationInfo();
        notes.applicationInfo.packageName = "com.example.notes";
        notes.applicationInfo.nonLocalizedLabel = "Notes";
        // The package entry carries the label, but on its own it is not a launcher app.
        packages.installPackage(notes);
        // A declared activity with a MAIN/LAUNCHER filter is what lets a launcher-intent query
        // find the package.
        ComponentName main = new ComponentName("com.example.notes", "com.example.notes.Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);
    }

    @Test
    public void aDisciplineTimeShorterThanAQuarterHourIsRefusedAndTheDefaultNightIsStored() throws Exception {
        SignedInUser.signIn(RuntimeEnvironment.getApplication(), 9613, "Qin");
        FragmentActivity settings = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DisableTimeDialog times = DisableTimeDialog.Factory.create();
        // Shown under the tag "disableTime", which the final check uses to see the sheet has gone.
        times.show(settings.getSupportFragmentManager(), "disableTime");
        ShadowLooper.idleMainLooper();
        View sheet = times.getView();

        // From the default 18:00, the end wheels turned to 18:10: ten minutes are too short.
        turn(sheet.findViewById(R.id.endTimePicker), R.id.rope_common_time_picker_wheel_hour, 18);
        turn(sheet.findViewById(R.id.endTimePicker), R.id.rope_common_time_picker_wheel_minute, 10);
        sheet.findViewById(R.id.tv_confirm).performClick();
        assertEquals(settings.getString(R.string.smart_lock_select_disable_duration_invalid), ShadowToast.getTextOfLatestToast());
        // After the refusal the stored duration is still the empty string.
        assertEquals("", new LockedAppsRepository().getLockDuration());

        // The refused sheet is dismissed, and a new one offers the defaults again.
        times.dismiss();
        ShadowLooper.idleMainLooper();

        // Confirmed as offered, the night from 18:00 to 06:00 is stored and the sheet closes.
        DisableTimeDialog again = DisableTimeDialog.Factory.create();
        again.show(settings.getSupportFragmentManager(), "disableTime");
        ShadowLooper.idleMainLooper();
        // Confirming untouched wheels stores 18:00 to 06:00, which crosses midnight and lasts
        // twelve hours.
        again.getView().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        JSONObject night = JSON.parseObject(new LockedAppsRepository().getLockDuration());
        assertEquals(18, night.getIntValue("startLockHour"));
        assertEquals(0, night.getIntValue("startLockMinute"));
        assertEquals(6, night.getIntValue("endLockHour"));
        assertEquals(0, night.getIntValue("endLockMinute"));
        // After a successful confirm the sheet is gone from the fragment manager.
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("disableTime"));
    }

    /** Stops a wheel of the time picker on a value, as a user's scroll does. */
    private static void turn(View picker, int wheelId, int value) {
        WheelPicker wheel = picker.findViewById(wheelId);
        // The listener is called directly, with value as both the item's text and its position.
        wheel.getOnItemSelectedListener().onItemSelected(wheel, String.valueOf(value), value);
    }

    /** The app list once it has loaded (the packages are read off the main thread). */
    private static RecyclerView awaitList(SelectAppActivity screen) throws Exception {
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Up to 100 rounds of 20 ms. Each round measures and lays out the list at 1080 by 1920,
        // because a RecyclerView creates its child rows only during layout; without that, the
        // child count stays 0.
        for (int i = 0; i < 100 && list.getChildCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
        }
        return list;
    }
}

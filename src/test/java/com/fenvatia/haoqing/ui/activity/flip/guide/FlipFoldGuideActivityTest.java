/*
 * The first test sets the static MiuiMultiDisplayTypeInfo.flip flag and writes "device_posture"
 * into global settings, and the guide follows that value: with 1 it stays on its pages, with 0 it
 * finishes at once and starts login. The flag is reset in finally because it is static and would
 * otherwise carry into later tests in the process. The second test saves a weighing for the
 * signed-in user through WeightInfoService, hosts FlipFoldHomeFragment in a bare activity, and
 * polls the fat label until it shows the rounded value.
 */
package com.fenvatia.haoqing.ui.activity.flip.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.account.login.LoginMvvmActivity;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.weight.WeightInfoService;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.rallevio.FlipFoldHomeFragment;
import miui.util.MiuiMultiDisplayTypeInfo;

/** The cover-screen guide of a closed flip phone: four pages with a dot each, the last page trades the dots for the login button, which opens login; an opened phone leaves the guide for login at once; the cover home shows the last weighing's fat, and dashes for what it lacks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FlipFoldGuideActivityTest {

    @Test
    public void theLastPageShowsLoginInsteadOfDotsAndLoginOpens() {
        Application app = RuntimeEnvironment.getApplication();
        MiuiMultiDisplayTypeInfo.flip = true;
        try {
            Settings.Global.putInt(app.getContentResolver(), "device_posture", 1);
            // With posture 1 the guide must stay open.
            FlipFoldGuideActivity guide = Robolectric.buildActivity(FlipFoldGuideActivity.class).setup().get();
            assertFalse(guide.isFinishing());
            ViewGroup dots = guide.findViewById(R.id.flip_fold_guide_indicator_layout);
            View login = guide.findViewById(R.id.tv_flip_fold_guide_login);
            // The first page shows four dots with the first one selected, and the login button is
            // still hidden.
            assertEquals(4, dots.getChildCount());
            assertTrue(dots.getChildAt(0).isSelected());
            assertEquals(View.GONE, login.getVisibility());

            RecyclerView pages = guide.findViewById(R.id.rv_flip_fold_guide);
            // Position 3 is the last of the four pages (0-based); idling the looper across 3
            // seconds lets the smooth scroll finish, and the page change then reaches the
            // indicator and the login button.
            pages.smoothScrollToPosition(3);
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertEquals(View.VISIBLE, login.getVisibility());
            assertEquals(View.GONE, dots.getVisibility());

            login.performClick();
            Intent next = shadowOf(guide).getNextStartedActivity();
            assertEquals(LoginMvvmActivity.class.getName(), next.getComponent().getClassName());

            // Posture 0 is written and a new activity is built, so this guide reads the changed
            // value from its start.
            Settings.Global.putInt(app.getContentResolver(), "device_posture", 0);
            FlipFoldGuideActivity opened = Robolectric.buildActivity(FlipFoldGuideActivity.class).setup().get();
            assertTrue(opened.isFinishing());
            assertEquals(LoginMvvmActivity.class.getName(), shadowOf(opened).getNextStartedActivity().getComponent().getClassName());
        } finally {
            MiuiMultiDisplayTypeInfo.flip = false;
        }
    }

    @Test
    public void theCoverHomeShowsTheLastWeighingsFatAndDashesForWhatIsMissing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9615, "Lu");
        WeightInfo weighing = new WeightInfo();
        weighing.setUserId(9615);
        weighing.setWeight(66.4f);
        weighing.setFat(21.36f);
        // The weighing is dated an hour back (3,600,000 ms), so it lies in the past as a real last
        // weighing would.
        weighing.setCreateTime(new Date(System.currentTimeMillis() - 3_600_000L));
        new WeightInfoService(app).save(weighing, false);

        FragmentActivity cover = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FlipFoldHomeFragment home = FlipFoldHomeFragment.Companion.create();
        cover.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        TextView fat = home.getView().findViewById(R.id.tv_weight_fat_value);
        // 21.36 shown to one decimal reads "21.4"; the label fills only after the fragment has
        // loaded its data, so the loop polls up to 50 times, 20 ms apart.
        for (int i = 0; i < 50 && !"21.4".contentEquals(fat.getText()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("21.4", fat.getText().toString());
        // Muscle was never set on the weighing, so its label shows "--".
        assertEquals("--", ((TextView) home.getView().findViewById(R.id.tv_weight_muscle_value)).getText().toString());
    }
}

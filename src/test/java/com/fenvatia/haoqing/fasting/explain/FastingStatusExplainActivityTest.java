/*
 * Opens the fasting stage explanation through FastingRouteKt.navigateToExplain and checks which
 * stage it shows. Under Robolectric the route only records a started intent on the application,
 * and each test builds the activity from that intent, so the stage index reaches the screen
 * through that intent. Index 3 must show the stage 4 name and duration strings, and index 0 must
 * show the stage 1 name with the adapter's first item selected. The index is therefore zero-based,
 * while the string resources are numbered from 1.
 */
package com.fenvatia.haoqing.fasting.explain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;



import app.fasting.route.FastingRouteKt;

/**
 * Intermittent fasting (see FastingMainActivityTest): the stage explanation opened from the fasting timer
 * for a stage, the first one too, shows that stage.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FastingStatusExplainActivityTest {

    @Test
    public void opensOnTheAskedStageAndDescribesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9305, "Zheng");
        // navigateToExplain starts the screen from the application, and getNextStartedActivity
        // hands that intent to buildActivity.
        FastingRouteKt.navigateToExplain(app, 3);
        FastingStatusExplainActivity explain = Robolectric.buildActivity(FastingStatusExplainActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Ten idles of 200 ms move the main looper clock forward by 2 s in all, so work posted
        // with a delay inside that window runs before the asserts.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertEquals(app.getString(R.string.fasting_status_stage_4),
                ((TextView) explain.findViewById(R.id.tv_fasting_status_stage)).getText().toString());
        assertEquals(app.getString(R.string.fasting_status_duration_4),
                ((TextView) explain.findViewById(R.id.tv_fasting_status_duration)).getText().toString());
    }

    @Test
    public void opensOnTheFirstStageAndDescribesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9311, "He");
        FastingRouteKt.navigateToExplain(app, 0);
        FastingStatusExplainActivity explain = Robolectric.buildActivity(FastingStatusExplainActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertEquals(app.getString(R.string.fasting_status_stage_1),
                ((TextView) explain.findViewById(R.id.tv_fasting_status_stage)).getText().toString());
        // For index 0 the list's first item must be marked selected, so the list highlights the
        // opened stage as well as the header text.
        assertTrue(explain.getAdapter().getItem(0).getSelect());
    }
}

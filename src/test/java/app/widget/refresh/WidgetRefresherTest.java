/*
 * Checks that WidgetRefresher.releaseTasks cancels a recipe refresh that is already scheduled.
 * Through Robolectric's shadow of the application, it counts broadcasts with the recipe refresh
 * action before and after.
 */
package app.widget.refresh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import com.fenvatia.haoqing.widgets.recipe.WidgetRecipeRectangleProvider;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Home-screen widgets: the app's teardown stops every widget refresh it had scheduled. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WidgetRefresherTest {

    @Test
    public void aRecipeRefreshScheduledBeforeTeardownIsNotSentAfterIt() {
        Application app = RuntimeEnvironment.getApplication();
        // A recipe widget exists for the whole test, and idling the looper lets anything its setup
        // sends go out before the baseline count.
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(WidgetRecipeRectangleProvider.class, R.layout.app_widget_recipe_layout_4_2);
        ShadowLooper.idleMainLooper();
        int before = recipeBroadcasts(app);

        // The release follows the schedule at once, before the looper runs, so the task is still
        // pending when it is released.
        WidgetRefresher.INSTANCE.scheduleRecipe(500L);
        WidgetRefresher.INSTANCE.releaseTasks();
        // Runs the main looper's tasks that are due within one second, so an unchanged count means
        // no recipe refresh went out.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(before, recipeBroadcasts(app));
    }

    private static int recipeBroadcasts(Application app) {
        int count = 0;
        // Counts every broadcast with that action sent so far, so only the difference from the
        // baseline shows what the test caused.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (WidgetRefresher.ACTION_REFRESH_RECIPE.equals(sent.getAction())) {
                count++;
            }
        }
        return count;
    }
}

/*
 * Tests the splash activity. serverOffersAnImagePage swaps the shared client for one that answers
 * only the launcher path, with one image page valid from an hour before now to an hour after, and
 * it raises the launch's wait limit. The @After method puts the wait limit back and, if a test
 * swapped the client, restores it and resets Retrofit. The other tests build the activity directly
 * from intent extras. The last test registers the test instance on EventBus so onLeave counts
 * ShareHolders.Flag events.
 */
package com.fenvatia.haoqing.ui.activity.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenvatia.haoqing.Launch;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.logic.advertisement.bean.LauncherPageBean;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.scale.R;

import app.login.LauncherPageControl;
import app.share.ShareHolders;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The splash page: at a signed-in launch the server's image page counts down by the second and skip opens the main screen; a third-party splash without fill leaves; a relaunch ignores back and leaves without opening main again; tapping the link at once leaves only once. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LauncherPageActivityTest {

    private OkHttpClient shared;
    /**
     * The static timeout is read when the test instance is created, before any test changes it, so
     * restoreClient can reset it.
     */
    private final int timeout = LauncherPageControl.timeoutMillis;

    @After
    public void restoreClient() {
        LauncherPageControl.timeoutMillis = timeout;
        // shared is set only by serverOffersAnImagePage, so tests that never swapped the client
        // skip the restore.
        if (shared != null) {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }

    /** The server's launcher answer (AdvertisementHttpService.getLauncherAd) holds one running image page; every other call fails. */
    private void serverOffersAnImagePage() {
        // The page's times are in seconds, and the window from now-3600 to now+3600 keeps the page
        // running during the test.
        long now = System.currentTimeMillis() / 1000;
        String launchers = "{\"result\":{\"code\":0},\"data\":{\"launchers\":[{\"id\":31,\"mediaType\":1,\"showSkip\":1,"
                + "\"showDuration\":5,\"startTime\":" + (now - 3600) + ",\"endTime\":" + (now + 3600) + "}]}}";
        // The launch waits for this answer 2 s of real time only, which a slow machine's first request can take.
        LauncherPageControl.timeoutMillis = 10_000;
        // The original client is kept in a field so the @After method can restore it even if the
        // test fails.
        shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().endsWith("/ad/launcher.json")) {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(launchers, MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
    }

    @Test
    public void countsDownThenSkipOpensMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 1101, "Tang");
        serverOffersAnImagePage();
        // A signed-in launch asks the server for a launcher page and opens it.
        LauncherPageActivity activity = (LauncherPageActivity) Launch.fromLauncher(app, LauncherPageActivity.class);
        TextView countdown = activity.findViewById(R.id.launcherpage_timecount_tv);
        assertEquals("5s", countdown.getText().toString());

        ShadowLooper.idleMainLooper(2300, TimeUnit.MILLISECONDS);
        assertEquals("3s", countdown.getText().toString());

        activity.findViewById(R.id.launcherpage_jump_ll).performClick();
        // The skip click must start the main screen and finish the splash.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the main screen opens by its route", next);
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thirdPartySplashWithNoFillLeavesOnceResumed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LauncherPageActivity.class)
                .putExtra("adPlacementId", "splash-placement");
        LauncherPageActivity activity = Robolectric.buildActivity(LauncherPageActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.splash_ad_container).getVisibility());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void relaunchFromBackgroundSkipsBackWithoutOpeningMainAgain() {
        LauncherPageBean page = new LauncherPageBean();
        page.setMediaType(1);
        page.setShowSkip(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LauncherPageActivity.class)
                .putExtra("pageBean", page).putExtra("isFromBacktage", true);
        LauncherPageActivity activity = Robolectric.buildActivity(LauncherPageActivity.class, intent).setup().get();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.launcherpage_jump_ll).getVisibility());
        activity.findViewById(R.id.launcherpage_jump_ll).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * The count of ShareHolders.Flag events received while this test instance is registered.
     */
    private int leavings;

    @Subscribe
    public void onLeave(ShareHolders.Flag flag) {
        leavings++;
    }

    /**
     * The link is tapped at once. The clock then moves 6 s, past the 3 s showDuration, so both the
     * tap and the countdown's end have had a chance to leave, and exactly one Flag event must
     * arrive.
     */
    @Test
    public void tappingTheLinkAtOnceLeavesOnlyOnce() {
        LauncherPageBean page = new LauncherPageBean();
        page.setMediaType(1);
        page.setShowDuration(3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LauncherPageActivity.class).putExtra("pageBean", page);
        LauncherPageActivity activity = Robolectric.buildActivity(LauncherPageActivity.class, intent).setup().get();
        EventBus.getDefault().register(this);

        activity.findViewById(R.id.linkLayout).performClick();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        // The instance is unregistered before the assert, so a failing assert does not leave it
        // registered on the default bus.
        EventBus.getDefault().unregister(this);
        assertEquals(1, leavings);
    }
}

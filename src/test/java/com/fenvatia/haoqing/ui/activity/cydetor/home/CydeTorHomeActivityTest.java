/*
 * Every test runs with the shared HTTP client replaced by one that fails each request; the swap is
 * done in the @Before method and undone in the @After method. The first test has CydeTorRouter
 * start the plan home, builds the home from that started intent, then posts IntHolder events on
 * the default EventBus to see which value starts the course home. The second builds the exit
 * screen with a plan id, lays its reason list out by hand so rows exist, picks a reason, confirms,
 * and waits for the failure toast.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.course.home.CourseHomeActivity;
import com.fenvatia.haoqing.ui.activity.cydetor.exit.CydeTorExitActivity;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.scale.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import app.locator.Wrappers;
import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import cydetor.route.CydeTorRouter;
import okhttp3.OkHttpClient;

/**
 * The custom training plan: its home opens by its route under the plan type's name, and the plan's
 * "to courses" signal (2) opens the course home while other values leave it be; leaving the plan offline, a
 * reason picked, says it failed and stays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CydeTorHomeActivityTest {

    private OkHttpClient shared;

    @Before
    public void noNetwork() {
        // No network: the program's shared client fails every call, no host is asked.
        shared = HttpClientHolder.getHttpClient();
        // Each request through this client throws, so no call made by the screens can reach a
        // server.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
    }

    @After
    public void network() {
        HttpClientHolder.setHttpClient(shared);
        // The field is nulled so no Retrofit instance built on the failing client outlives the
        // test.
        ApiManager2.getInstance().retrofit = null;
        ApiManager2.getInstance().clear();
    }

    @Test
    public void opensUnderThePlanTypeNameAndItsCourseSignalOpensTheCourseHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9160, "Tang");
        // The route is opened from the application context, so its intent is read from the
        // application's shadow and then used to build the home.
        CydeTorRouter.openTrainHome(app, "Fat loss");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CydeTorHomeActivity.class.getName(), next.getComponent().getClassName());
        CydeTorHomeActivity home = Robolectric.buildActivity(CydeTorHomeActivity.class, next).setup().get();
        // Idling the main looper lets posted work run before the title text is read.
        ShadowLooper.idleMainLooper();
        CustomTitleView title = home.findViewById(R.id.title);
        assertEquals("Fat loss", title.titleText.getText().toString());

        // Value 1 starts nothing, while 2 starts CourseHomeActivity, which shows that only that
        // value opens the course home.
        EventBus.getDefault().post(new Wrappers.IntHolder(1));
        assertNull(shadowOf(home).getNextStartedActivity());
        EventBus.getDefault().post(new Wrappers.IntHolder(2));
        assertEquals(CourseHomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingThePlanOfflineAfterPickingAReasonFailsAndStays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9161, "Tang");
        // The intent the plan home's menu starts (CydeTorExitActivity.start with the plan's userTrainId).
        Intent leave = new Intent(app, CydeTorExitActivity.class).putExtra(CydeTorExitActivity.EXTRA_TRAIN_ID, 12);
        // Plan id 12 goes in the extra that CydeTorExitActivity reads for the plan to leave.
        CydeTorExitActivity exit = Robolectric.buildActivity(CydeTorExitActivity.class, leave).setup().get();
        RecyclerView reasons = exit.findViewById(R.id.rv_exit_reason);
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these two calls getChildAt(1) would have no row to click.
        reasons.measure(1080, 1920);
        reasons.layout(0, 0, 1080, 1920);
        // Row 0 is the header; row 1 is the first reason.
        reasons.getChildAt(1).performClick();
        exit.findViewById(R.id.tv_confirm).performClick();
        // The request fails on another thread, so the loop polls up to 100 times, 20 ms apart,
        // about 2 seconds in all, until any toast has been shown.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        assertEquals(exit.getString(R.string.sport_plan_exit_failure), ShadowToast.getTextOfLatestToast());
        // The failed exit must leave the user on this screen.
        assertFalse(exit.isFinishing());
    }
}

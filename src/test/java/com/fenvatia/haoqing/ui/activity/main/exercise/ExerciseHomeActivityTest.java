/*
 * Runs the exercise hub offline. A @Before method swaps the program's shared OkHttpClient for one
 * whose interceptor throws on every request, and rebuilds ApiManager2's Retrofit on it; an @After
 * method puts the saved client back. Each test opens the hub through AppRouter, builds the started
 * intent into an activity, then inspects its fragments list, the children of the tab row and the
 * intents it starts. The offline config set through JaldeRioConfig decides whether a running page
 * is listed, and showLesMillsEntry inserts or drops a page at index 2.
 */
package com.fenvatia.haoqing.ui.activity.main.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.course.bean.CourseLesMillsEntryBean;
import com.fenvatia.haoqing.ui.activity.rank.ui.RankActivity;
import com.fenvatia.scale.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.locator.AppRouter;
import app.pritarel.RunMainFragment;
import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import course.home.LesmillsFragment;
import jalderio.JaldeRioConfig;
import okhttp3.OkHttpClient;

/**
 * The exercise hub: offline it holds the plan and course pages, a tab tap turns the page and the rank
 * entry opens the rank of the page shown; the Les Mills page the server offers goes third, before running.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExerciseHomeActivityTest {

    /**
     * The client in use before each test, kept so network() can restore it.
     */
    private OkHttpClient shared;

    @Before
    public void noNetwork() {
        // No network: the program's shared client fails every call, no host is asked.
        shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        // initRetrofit runs after setHttpClient, so the rebuilt Retrofit uses the throwing client.
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
    }

    @After
    public void network() {
        HttpClientHolder.setHttpClient(shared);
        // Setting retrofit back to null undoes the initRetrofit from noNetwork, so the offline
        // instance is not left for later tests.
        ApiManager2.getInstance().retrofit = null;
        ApiManager2.getInstance().clear();
    }

    @Test
    public void offlineTheHubShowsPlanAndCourseAndATabTapTurnsThePage() throws Exception {
        SignedInUser.signIn(RuntimeEnvironment.getApplication(), 9130, "Xu");
        JaldeRioConfig.resetOfflineConfig(RuntimeEnvironment.getApplication()); // what earlier tests' servers set stays
        ExerciseHomeActivity hub = openByRoute();
        LinearLayout tabs = hub.findViewById(R.id.exercise_tab_layout);
        // With the reset offline config the hub holds only two pages, and the fourth tab (index 3)
        // is hidden.
        assertEquals(2, hub.fragments.size());
        assertEquals(View.GONE, tabs.getChildAt(3).getVisibility());

        // performClick runs the tab's listener directly, so the pager moves without idling. The
        // tab_index marker then shows on tab 1 and hides on tab 0.
        tabs.getChildAt(1).performClick();
        assertEquals(1, hub.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, tabs.getChildAt(1).findViewById(R.id.tab_index).getVisibility());
        assertEquals(View.GONE, tabs.getChildAt(0).findViewById(R.id.tab_index).getVisibility());
    }

    @Test
    public void lesMillsGoesBeforeRunningAndTheRunningRankOpensFromItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9131, "Xu");
        // offlineTime is set one day (86400 s) past now, in seconds; for example, now 1,000,000
        // gives 1,086,400. With this config the hub lists a RunMainFragment as its third page.
        JaldeRioConfig.applyOfflineConfig(app, "{\"offlineTime\":" + (System.currentTimeMillis() / 1000 + 86400) + "}");
        ExerciseHomeActivity hub = openByRoute();
        assertTrue(hub.fragments.get(2) instanceof RunMainFragment);

        CourseLesMillsEntryBean entry = new CourseLesMillsEntryBean();
        entry.setShowEntry(1);
        // Showing the entry inserts LesmillsFragment at index 2 and pushes the running page to
        // index 3.
        hub.showLesMillsEntry(entry);
        assertTrue(hub.fragments.get(2) instanceof LesmillsFragment);
        assertTrue(hub.fragments.get(3) instanceof RunMainFragment);

        LinearLayout tabs = hub.findViewById(R.id.exercise_tab_layout);
        tabs.getChildAt(3).performClick();
        // Tab 3 is now the running page. Two seconds of looper time let the page change finish
        // before the rank entry is tapped.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        hub.findViewById(R.id.rankLayout).performClick();
        Intent rank = shadowOf(hub).getNextStartedActivity();
        assertEquals(RankActivity.class.getName(), rank.getComponent().getClassName());
        // The rank opens for the page shown: sport type 3 while the running page is current.
        assertEquals(3, rank.getIntExtra(RankActivity.SPORT_TYPE_KEY, 0));

        entry.setShowEntry(0);
        // showEntry 0 removes the inserted page again, so three pages remain and tab 2 is hidden.
        hub.showLesMillsEntry(entry);
        assertEquals(3, hub.fragments.size());
        assertEquals(View.GONE, tabs.getChildAt(2).getVisibility());
    }

    /** Opens the hub as the program does (AppRouter.openExerciseHome, its ARouter route). */
    private static ExerciseHomeActivity openByRoute() {
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.openExerciseHome(app);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ExerciseHomeActivity.class.getName(), next.getComponent().getClassName());
        ExerciseHomeActivity hub = Robolectric.buildActivity(ExerciseHomeActivity.class, next).setup().get();
        // Runs work posted during creation before the test reads the hub.
        ShadowLooper.idleMainLooper();
        return hub;
    }
}

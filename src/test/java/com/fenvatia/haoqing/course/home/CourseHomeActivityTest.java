package com.fenvatia.haoqing.course.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.course.search.CourseSearchActivity;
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
import java.util.Arrays;

import app.registry.ServiceRegistry;
import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import course.router.CourseNavigator;
import okhttp3.OkHttpClient;

/**
 * Job 21, video courses: the course home opens by its route and its search opens the course search with the
 * user's weight, the default for a man who never weighed being 75 kg; searches made offline are kept newest
 * first, each once, until the history is cleared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CourseHomeActivityTest {

    private OkHttpClient shared;

    @Before
    public void noNetwork() {
        // No network: the program's shared client fails every call, no host is asked.
        shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
    }

    @After
    public void network() {
        HttpClientHolder.setHttpClient(shared);
        ApiManager2.getInstance().retrofit = null;
        ApiManager2.getInstance().clear();
    }

    @Test
    public void searchOpensTheCourseSearchWithTheUsersWeight() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9140, "He");
        CourseNavigator.INSTANCE.navigateToCourseHome(app);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CourseHomeActivity.class.getName(), next.getComponent().getClassName());
        CourseHomeActivity home = Robolectric.buildActivity(CourseHomeActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();

        home.findViewById(R.id.iv_search).performClick();
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(CourseSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(75f, search.getFloatExtra("weight", 0f), 0f);
    }

    @Test
    public void offlineSearchesAreKeptNewestFirstOnceEachAndTheHistoryClears() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9141, "He");
        Intent open = new Intent(app, CourseSearchActivity.class).putExtra("weight", 75f);
        CourseSearchActivity search = Robolectric.buildActivity(CourseSearchActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        EditText input = search.findViewById(R.id.et_exercise_diet_search_input);
        for (String word : new String[]{"yoga", "run", "yoga"}) {
            input.setText(word);
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            // The search fails (no network), which lets the next one through.
            for (int i = 0; i < 100 && search.searching; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
        }
        assertEquals(Arrays.asList("yoga", "run"), search.historyAdapter.historyList);

        search.findViewById(R.id.iv_clear_history).performClick();
        assertEquals(View.GONE, search.findViewById(R.id.rv_search_history_list).getVisibility());
        assertTrue(ServiceRegistry.getInstance().getOldHelp().getCourseSearchHistory().isEmpty());
    }
}

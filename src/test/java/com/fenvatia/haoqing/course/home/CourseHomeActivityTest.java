package com.fenvatia.haoqing.course.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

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

import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import course.router.CourseNavigator;
import okhttp3.OkHttpClient;

/**
 * Job 21, video courses: the course home opens by its route and its search opens the course search with the
 * user's weight, the default for a man who never weighed being 75 kg.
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
}

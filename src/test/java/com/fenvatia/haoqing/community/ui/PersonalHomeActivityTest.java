package com.fenvatia.haoqing.community.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.maiwidget.ui.dialog.BottomDialog;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.OkHttpClient;

/** Job 47, the personal home page: on one's own page the text menu replaces the more icon and the follow button, and a tap on the cover offers to change the background. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PersonalHomeActivityTest {

    @Test
    public void ownPageOffersTheMenuAndABackgroundChange() throws Exception {
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            Application app = RuntimeEnvironment.getApplication();
            SignedInUser.signIn(app, 9447, "Zhou");
            ARouter.getInstance().build("/communitymodule/activity/bbshomepage").withString("key_id", "9447").navigation(app);
            Intent started = shadowOf(app).getNextStartedActivity();
            PersonalHomeActivity home = Robolectric.buildActivity(PersonalHomeActivity.class, started).setup().get();
            ShadowLooper.idleMainLooper();

            assertEquals(View.GONE, home.findViewById(R.id.iv_right_more).getVisibility());
            assertEquals(View.VISIBLE, home.findViewById(R.id.tv_right_more).getVisibility());
            assertEquals(View.GONE, home.findViewById(R.id.follow_status).getVisibility());

            home.findViewById(R.id.iv_head).performClick();
            assertTrue(ShadowDialog.getLatestDialog() instanceof BottomDialog);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }
}

/*
 * Opens the target share page through its app route with every network call stubbed: one OkHttp
 * interceptor answers only the target plan request with a fixed reached plan and fails all others
 * as offline. The page is built from the intent the route started. The test then runs main-thread
 * work until the plan's weights appear, and checks the start and end values. The shared HTTP
 * client and the API layer's cached state are swapped for the test and put back in teardown.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.scale.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import app.locator.AppRouter;
import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Weight target share: a reached target's share page, opened through its route as the home card opens it,
 * shows the plan's start weight and the weight it ended on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TargetShareActivityTest {

    /**
     * Captured when the test instance is created, before the test swaps the client, so teardown
     * can restore it.
     */
    private final OkHttpClient shared = HttpClientHolder.getHttpClient();

    @After
    public void network() {
        HttpClientHolder.setHttpClient(shared);
        // Dropping the built Retrofit and clearing the cache makes the next caller rebuild the API
        // layer on the restored client instead of the stub.
        ApiManager2.getInstance().retrofit = null;
        ApiManager2.getInstance().clear();
    }

    @Test
    public void aReachedTargetShowsItsStartAndEndWeights() throws Exception {
        // The plan as the server answers it; everything else fails as offline.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            // Any other path throws, which OkHttp reports to the caller as a failed request.
            if (!chain.request().url().encodedPath().endsWith("getTargetPlan.json")) {
                throw new IOException("offline");
            }
            // The start weight is 80, and the real and planned end weights are both 72; the checks
            // below expect them with one decimal, as 80.0 and 72.0.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":{\"planId\":5,\"status\":1,\"targetType\":1,"
                            + "\"startWeight\":80,\"realEndWeight\":72,\"planEndWeight\":72,\"dailySubWeight\":0.1,"
                            + "\"planStartDate\":1760000000,\"planEndDate\":1767000000,\"realEndDate\":1766000000,\"totalWeek\":12}}",
                            MediaType.get("application/json"))).build();
        }).build());
        // Rebuilt after the stub client is set, so the page's request goes through it.
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9174, "Wu");
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");

        AppRouter.openTargetShare(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TargetShareActivity.class.getName(), started.getComponent().getClassName());
        TargetShareActivity page = Robolectric.buildActivity(TargetShareActivity.class, started).setup().get();
        TextView start = page.findViewById(R.id.share_plan_startweight_value);
        // Polls at most 100 times at 20 ms each, about 2 s in all. Each round runs posted
        // main-thread work, and the loop stops once the reply has filled in the start weight.
        for (int i = 0; i < 100 && start.getText().length() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(start.getText().toString(), start.getText().toString().startsWith("80.0"));
        TextView now = page.findViewById(R.id.share_plan_nowweight_value);
        assertTrue(now.getText().toString(), now.getText().toString().startsWith("72.0"));
    }
}

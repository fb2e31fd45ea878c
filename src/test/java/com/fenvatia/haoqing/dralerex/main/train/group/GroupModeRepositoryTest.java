/*
 * Checks that GroupModeRepository.getGroupTrains completes with no item and no error when the
 * group-list request answers code 0 with no data. An OkHttp interceptor takes the place of the
 * network: it answers that one path and throws for every other. ApiManager2 is rebuilt over that
 * client so the repository's requests go through it. The finally block puts back the shared client
 * and drops the Retrofit built here, so later tests start from their own setup.
 */
package com.fenvatia.haoqing.dralerex.main.train.group;

import android.app.Application;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.dralerex.bean.RopeV2TrainGroupGetTotalBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import io.reactivex.observers.TestObserver;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The rope's training groups from the server: an answer that holds no groups ends the list with none, not with an error. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GroupModeRepositoryTest {

    @Test
    public void anAnswerWithoutGroupsEndsWithNone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9230, "Lu");
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            // Any other path throws an IOException, so no request from this test reaches a real
            // host.
            if (!chain.request().url().encodedPath().endsWith("/user/v2/list_group_mode.json")) {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0}}", MediaType.get("application/json"))).build();
        }).build());
        // initRetrofit must follow setHttpClient, so the Retrofit instance is built over the
        // intercepting client and not the shared one.
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            TestObserver<RopeV2TrainGroupGetTotalBean> groups = new GroupModeRepository().getGroupTrains().test();
            // Waits about 5 s at most (250 rounds of 20 ms) and idles the main looper each round
            // so results posted there are delivered; it stops as soon as the observer terminates.
            for (int i = 0; i < 250 && !groups.isTerminated(); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            // Together, the three asserts state the expected end: completion with no value and no
            // error. If the wait ran out first, assertComplete fails.
            groups.assertNoErrors();
            groups.assertComplete();
            groups.assertNoValues();
        } finally {
            HttpClientHolder.setHttpClient(shared);
            // Dropping the Retrofit after restoring the client keeps the instance built over the
            // test's interceptor from being used after this test.
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }
}

/*
 * Checks that a push command makes the app bind the signed-in user for push again. The test swaps
 * the shared HTTP client for one whose interceptor answers every request itself, hands the service
 * a command, and waits on a latch that only a bindJpush.d request releases. The @After method puts
 * the original client back, so later tests start from it.
 */
package com.fenvatia.haoqing.push;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenvatia.haoqing.SignedInUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import cn.jpush.android.api.CmdMessage;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The push service's commands: the refresh command keeps the signed-in user reachable by push.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageServiceTest {

    /**
     * The client in place when the test instance is created; it is kept so restoreClient can
     * reinstall it.
     */
    private final OkHttpClient shared = HttpClientHolder.getHttpClient();

    @After
    public void restoreClient() {
        HttpClientHolder.setHttpClient(shared);
        // Nulling retrofit and clearing the manager drops anything built over the intercepting
        // client.
        ApiManager2.getInstance().retrofit = null;
        ApiManager2.getInstance().clear();
    }

    @Test
    public void theRefreshCommandRegistersTheSignedInUserForPushAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9701, "Zhou");
        CountDownLatch registered = new CountDownLatch(1);
        // Every request gets a 200 response with result code 0 and never reaches a network; only a
        // path ending in bindJpush.d counts the latch down.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("bindJpush.d")) {
                registered.countDown();
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0}}", MediaType.get("application/json"))).build();
        }).build());
        // Retrofit is rebuilt after the swap so that API calls go through the interceptor.
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();

        CmdMessage refresh = new CmdMessage();
        // Command 2008 is sent with no other fields set; the test passes only if a bind request
        // follows.
        refresh.cmd = 2008;
        new PushMessageService().onCommandResult(app, refresh);

        // The bind may be sent from another thread, so the test waits up to five seconds instead
        // of checking at once.
        assertTrue(registered.await(5, TimeUnit.SECONDS));
    }
}

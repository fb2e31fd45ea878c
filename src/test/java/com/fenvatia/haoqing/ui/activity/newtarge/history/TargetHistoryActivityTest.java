/*
 * A Robolectric test checks the plan history screen's delete against a stub network. The stub
 * answers the history request with two plans (ids 11 and 12), answers the delete with success and
 * fails any other request. The test confirms the first row's delete, then long-presses the second
 * row and cancels its dialog before the answer arrives. It polls until one row remains and expects
 * plan 12 to be that row. After each test the saved HTTP client is restored and Retrofit is reset.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import org.junit.After;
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
import target.history.TargetHistoryAdapter;
import app.util7.HttpClientHolder;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Past plans: a confirmed delete removes the row that was confirmed, even when another row is
 * long-pressed and its dialog cancelled before the server answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TargetHistoryActivityTest {

    /**
     * Captured when the test instance is built, before the test swaps in its stub, so the method
     * below can restore the real client.
     */
    private final OkHttpClient shared = HttpClientHolder.getHttpClient();

    /**
     * Runs after each test, pass or fail. It puts back the saved client, nulls Retrofit and clears
     * ApiManager2 so the stub is not used by later tests.
     */
    @After
    public void network() {
        HttpClientHolder.setHttpClient(shared);
        ApiManager2.getInstance().retrofit = null;
        ApiManager2.getInstance().clear();
    }

    @Test
    public void theConfirmedRowIsDeletedNotTheLastLongPressedOne() throws Exception {
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            String path = chain.request().url().encodedPath();
            String body;
            if (path.endsWith("getTargetPlanHistory.json")) {
                body = "{\"result\":{\"code\":0},\"data\":[{\"planId\":11,\"status\":1,\"targetType\":1,\"startDate\":1750000000,"
                        + "\"endDate\":1755000000,\"startWeight\":80,\"endWeight\":75},{\"planId\":12,\"status\":1,\"targetType\":1,"
                        + "\"startDate\":1740000000,\"endDate\":1745000000,\"startWeight\":85,\"endWeight\":80}]}";
            } else if (path.endsWith("deletePlan.d")) {
                body = "{\"result\":{\"code\":0}}";
            } else {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9175, "Qi");
        // Declares the wearable service action unbindable so the page's attempt to bind it fails
        // within the test.
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");

        TargetHistoryActivity page = Robolectric.buildActivity(TargetHistoryActivity.class,
                new Intent(app, TargetHistoryActivity.class)).setup().get();
        TargetHistoryAdapter adapter = page.getAdapter();
        // Waits up to 100 × 20 ms = 2 s for both plans from the stub history to be in the adapter.
        for (int i = 0; i < 100 && adapter.getData().size() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, adapter.getData().size());

        // The first row's delete is confirmed; before the answer, the second row is long-pressed and cancelled.
        adapter.getOnItemLongClickListener().onItemLongClick(adapter, page.getWindow().getDecorView(), 0);
        ((YmDialogYesNo) ShadowDialog.getLatestDialog()).getDlgNoBtnView().performClick();
        // The no-button click just above is what confirms the first row's delete in this dialog.
        // This second long-press opens a new dialog for row 1, and cancel dismisses it without
        // deleting.
        adapter.getOnItemLongClickListener().onItemLongClick(adapter, page.getWindow().getDecorView(), 1);
        ShadowDialog.getLatestDialog().cancel();

        // Polls up to 2 s for a row to leave. Plan 12 remaining shows that row 0 (plan 11), the
        // confirmed one, was removed.
        for (int i = 0; i < 100 && adapter.getData().size() > 1; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, adapter.getData().size());
        assertEquals(12, adapter.getData().get(0).getPlanId());
    }
}
